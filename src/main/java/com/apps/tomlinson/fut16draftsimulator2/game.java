/*
 * Plays out a finished match as a six-second animation. onCreate reads the user's team, the
 * opponent club code, the win flag and the final score from the launching intent, builds
 * per-position player pools, and draws the opponent badge and the captain's card onto one shared
 * full-screen bitmap. generateEvents then fills events with one scorer per goal. A main-thread
 * Handler posts a kickoff label, 91 minute ticks, one runnable per goal at a random delay under
 * 6000 ms, and the BACK button at 6500 ms. createCard and createInfo build small card bitmaps from
 * images that getBitmap fetches, and they share the paint, smallSize and smallcanvas fields.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Random;

public class game extends Activity {
    /**
     * One generator drives every random choice here: scorer picks, goal timings and choose's club
     * picks.
     */
    Random rand = new Random();

    RelativeLayout relativeLayout;

    /**
     * A single Paint is shared by onCreate's drawing, the Handler runnables, createCard and
     * createInfo. Each of them sets text size and colour before drawing, because the previous user
     * leaves it changed.
     */
    Paint paint = new Paint();
    /**
     * Combined position pools built in onCreate with join. generateEvents scans att, mid and def
     * for the opponent's players when it picks opposition scorers.
     */
    String[] att;
    String[] mid;
    String[] def;
    String[] all;

    /**
     * Per-position lists from Players. createCard and createInfo derive a card's position label
     * from membership in these lists, so an entry found in none of them gets an empty label and no
     * club badge.
     */
    String[] gks;
    String[] cbs;
    String[] lbs;
    String[] rbs;
    String[] rms;
    String[] lms;
    String[] cdms;
    String[] cams;
    String[] cms;
    String[] rws;
    String[] lws;
    String[] sts;
    String[] cfs;

    /**
     * Opponent club code from the intent. It is compared, uppercased, with the six characters
     * before each entry's last character, and it is used as-is as the image name of the opponent's
     * badge.
     */
    String oppo;
    /**
     * The team entry with the highest two-digit rating among the first eleven, set in onCreate.
     * Its card is drawn in the top-left corner.
     */
    String capt;

    int red;
    int red2;
    int yellow;
    int green;
    int blue;
    int white;
    int silver;
    int bronze;
    int legCol;
    int gold;
    int black;
    int lightBlue;
    int orange;
    int darkBlue;
    int rating1;
    int rating2;
    int rating3;
    int rating4;
    int rating5;
    int rating6;
    int backing1;
    int backing2;
    int backing3;
    int backing4;


    /**
     * Set by generateEvents. true means the user's goals fill the front of events, false means the
     * opponent's do. On a drawn score neither branch there fires, so it keeps this initial value.
     */
    Boolean home = true;

    /**
     * One player entry per goal, built by generateEvents. index counts the goal rows already drawn
     * and moves the next row down the screen.
     */
    String[] events;
    int index = 0;

    /**
     * Scratch bitmap and canvas that createCard and createInfo replace on every call. Each call
     * returns the bitmap it just made, so an earlier result stays valid.
     */
    Bitmap smallSize;
    Canvas smallcanvas;
    BitmapFactory.Options options = new BitmapFactory.Options();



    /**
     * Running score shown in scoreView. Slot 0 is the user's goals, drawn in the left column, and
     * slot 1 is the opponent's, drawn in the right, whatever the value of home.
     */
    int[] curScore = {0,0};

    /**
     * Three tiers of six-character club codes, read only by choose, which draws from them.
     */
    String[][] teamRankings = {{"manutd", "mancit", "arsena", "chelse", "realma", "barcel", "atleti", "bayern", "dortmu", "pariss", "juvent"},
            {"totten", "leices", "westha", "liverp", "sevill", "valenc", "bilbao", "wolfsb", "bayerl", "schalk", "mgladb", "fcport", "galata", "napoli"},
            {"everto", "southa", "stokec", "stuttg", "fenerb", "ajaxxx", "marsei", "olympi", "interm", "acmila", "lazioo", "sporti"}};



    /**
     * After the fitting in onCreate these hold the drawing area, not the full screen. Every
     * position and size below is a fraction of them.
     */
    int screenWidth;
    int screenHeight;

    /**
     * Directory checked first by getBitmap, ahead of the packaged drawables.
     */
    String cachePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        Bundle bundle = getIntent().getExtras();
        // The trailing slash lets getBitmap append an image name and ".png" directly.
        cachePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/Images/";



        screenHeight = getResources().getDisplayMetrics().heightPixels;     // height of phone screen
        screenWidth = getResources().getDisplayMetrics().widthPixels;       // width of phone screen

        int paddingy = 0;
        int paddingx = 0;


        // A screen taller than 1440x2560 takes the first branch, any other the second. The two
        // branches together fit the drawing area to a 1440x2560 portrait shape and pad the rest
        // evenly.
        if (screenHeight > screenWidth * 2560 / 1440) {
            // Example: on a 1080x2340 screen the fitted height is 1080*2560/1440 = 1920, so
            // paddingy is 420 and screenHeight becomes 1920.
            paddingy = screenHeight - screenWidth * 2560/1440;
            screenHeight = screenWidth * 2560/1440;
        }
        // Integer division, so this holds whenever the height is less than twice the width.
        // Example: 1920/1080 = 1 gives paddingx = 1080 - 1920*1440/2560 = 0, leaving a 1080x1920
        // screen unchanged.
        if (screenHeight / screenWidth <= 1) {
            paddingx = screenWidth - screenHeight * 1440/2560;
            screenWidth = screenHeight * 1440/2560;
        }

        relativeLayout = (RelativeLayout) findViewById(R.id.root);
        // The spare space is split equally on both sides, which centres the fitted drawing area.
        relativeLayout.setPadding(paddingx / 2, paddingy / 2, paddingx / 2, paddingy / 2);






        black = ContextCompat.getColor(this, R.color.black);
        orange = ContextCompat.getColor(this, R.color.orange);
        white = ContextCompat.getColor(this, R.color.white);
        lightBlue = ContextCompat.getColor(this, R.color.lightBlue);
        darkBlue = ContextCompat.getColor(this, R.color.darkBlue);
        red = ContextCompat.getColor(this, R.color.red);
        red2 = ContextCompat.getColor(this, R.color.red2);
        yellow = ContextCompat.getColor(this, R.color.yellow);
        green = ContextCompat.getColor(this, R.color.green);
        blue = ContextCompat.getColor(this, R.color.blue);
        silver = ContextCompat.getColor(this, R.color.silver);
        legCol = ContextCompat.getColor(this, R.color.leg);
        gold = ContextCompat.getColor(this, R.color.gold);
        bronze = ContextCompat.getColor(this, R.color.bronze);
        rating1 = ContextCompat.getColor(this, R.color.rating1);
        rating2 = ContextCompat.getColor(this, R.color.rating2);
        rating3 = ContextCompat.getColor(this, R.color.rating3);
        rating4 = ContextCompat.getColor(this, R.color.rating4);
        rating5 = ContextCompat.getColor(this, R.color.rating5);
        rating6 = ContextCompat.getColor(this, R.color.rating6);
        backing1 = ContextCompat.getColor(this, R.color.backing1);
        backing2 = ContextCompat.getColor(this, R.color.backing2);
        backing3 = ContextCompat.getColor(this, R.color.backing3);
        backing4 = ContextCompat.getColor(this, R.color.backing4);


        // The position lists must be filled before the joins below, before createCard draws the
        // captain and before generateEvents searches the pools.
        final Players p = new Players();
        gks = p.gks(this);
        cbs = p.cbs(this);
        lbs = p.lbs(this);
        rbs = p.rbs(this);
        rms = p.rms(this);
        lms = p.lms(this);
        cdms = p.cdms(this);
        cms = p.cms(this);
        cams = p.cams(this);
        rws = p.rws(this);
        lws = p.lws(this);
        sts = p.sts(this);
        // join copies in argument order, so each pool lists its first list's entries first.
        // Example: cfs holds all of sts, then all of cams.
        cfs = join(sts, cams);
        att = join(sts, rws, lws);
        mid = join(cms, cams, cdms, rms, lms);
        def = join(cbs, lbs, rbs);

        all = join(gks, def, mid, att);

        // Expected extras: "team" with at least eleven entries, "win", "oppo" and "score" as a
        // two-int array. Their use below assumes every one of them is present.
        String[] team = bundle.getStringArray("team");
        Boolean win = bundle.getBoolean("win");
        oppo = bundle.getString("oppo");
        final int[] score = bundle.getIntArray("score");

        int rat = 0;
        // Takes the rating from the first two characters of each entry. The >= lets a later player
        // win a tie. Example: ratings 85, 88 and 88 at indices 2, 5 and 9 make index 9 the
        // captain.
        for (int i = 0; i < 11; i++) {
            if (Integer.parseInt(team[i].substring(0,2)) >= rat) {
                rat = Integer.parseInt(team[i].substring(0,2));
                capt = team[i];
            }
        }

        final Typeface theFont= Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        paint.setTypeface(theFont);

        // Every static and timed drawing goes onto this one bitmap. Each runnable calls
        // setImageBitmap again afterwards so the ImageView shows the change.
        final Bitmap fullsize = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(fullsize);

        final ImageView fullImage = new ImageView(this);
        fullImage.setMinimumWidth(screenWidth);
        fullImage.setMinimumHeight(screenHeight);

        // scoreView is centred: 11/32 of the width, then 10/32 wide, leaves 11/32 on the right. It
        // sits just below the strip that holds the kickoff label.
        final TextView scoreView = new TextView(this);
        final TextView minuteView = new TextView(this);

        scoreView.setTypeface(theFont);
        scoreView.setBackgroundColor(white);
        scoreView.setTextColor(black);
        scoreView.setTextSize(30);
        scoreView.setGravity(Gravity.CENTER);
        scoreView.setWidth(screenWidth * 10/32);
        scoreView.setX(screenWidth * 11/32);
        scoreView.setY(screenHeight/40 + screenWidth/16);
        scoreView.setHeight(screenWidth/8);
        scoreView.setText(String.valueOf(0) + " - " + String.valueOf(0));

        relativeLayout.addView(scoreView);

        minuteView.setTypeface(theFont);
        minuteView.setBackgroundColor(white);
        minuteView.setTextColor(black);
        minuteView.setWidth(screenWidth * 4/32);
        minuteView.setHeight(screenWidth/16);
        minuteView.setY(screenWidth * 8/32);
        minuteView.setX(screenWidth * 14/32);
        minuteView.setText("0'");
        minuteView.setGravity(Gravity.CENTER);
        relativeLayout.addView(minuteView);


        Button Continue = new Button(this);
        Continue.setTypeface(theFont);
        Continue.setText("Continue");
        Continue.setBackgroundColor(white);
        Continue.setTextColor(black);
        Continue.setWidth(screenWidth * 10/32);
        Continue.setHeight(screenWidth/8);


        // Hidden until the final runnable places it below the last goal row and shows it. Its
        // click ends the activity, which makes it the only way out.
        final Button back = new Button(this);
        back.setTypeface(theFont);
        back.setText("BACK");
        back.setTextColor(black);
        back.setTextSize(25);
        back.setHeight(screenHeight/17);
        back.setWidth(screenWidth/3);
        back.setVisibility(View.INVISIBLE);
        back.setBackgroundColor(white);
        back.setPadding(0, 0, 0, 0);
        back.setX(screenWidth/3);
        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }


                });
        relativeLayout.addView(back);


        back.setVisibility(View.INVISIBLE);

        options.inSampleSize = 2;

        Bitmap badge = getBitmap(oppo);
        // Keeps the image's aspect ratio at a quarter of the screen width. Example: a 200x240
        // badge on a 1080-wide area becomes 270 wide and 240*1080/800 = 324 high.
        int newY = badge.getHeight() * (screenWidth) /(badge.getWidth() * 4);
        badge = Bitmap.createScaledBitmap(badge, screenWidth/4, newY, true);

        // createCard reads screenWidth, screenHeight and the position lists, so it can only run
        // after both have been set up above.
        Bitmap card = createCard(capt);
        newY = card.getHeight() * (screenWidth) /(card.getWidth() * 4);
        card = Bitmap.createScaledBitmap(card, screenWidth/4, newY, true);
        // Badge goes at the top right (11/16 of the width) and the captain's card at the top left
        // (1/16), so the two frame the score box.
        canvas.drawBitmap(badge, screenWidth * 11/16, screenHeight/40, paint);
        canvas.drawBitmap(card, screenWidth/16, screenHeight/30 - screenHeight/40, paint);

        fullImage.setImageBitmap(fullsize);

        relativeLayout.addView(fullImage);
        // Must run before times is sized, because it creates events with one slot per goal.
        generateEvents(win, score, team);

        // Each goal gets its own delay in 0..5999 ms. The delays are independent, so goals can
        // fire in any order relative to their index.
        final int[] times = new int[events.length];
        for (int i = 0; i < events.length; i++) {
            times[i] = rand.nextInt(6000);
        }

        // Created on the UI thread, so every posted runnable runs there and may touch the views
        // and the shared canvas directly.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                paint.setColor(white);
                paint.setTextSize(screenWidth * 60/1440);
                // The baseline sits in the free strip above the score box.
                canvas.drawText("Kickoff", (screenWidth/2 - paint.measureText("Kickoff", 0, 7)/2), screenHeight/40 + screenWidth/20, paint);
                fullImage.setImageBitmap(fullsize);
            }
        }, 0);

        for (int i = 0; i < 91; i++) { // Updates the minute display for each match minute

            final int on = i;
            // Minute i is shown at i*6000/91 ms. Example: minute 45 shows at 2967 ms and minute 90
            // at 5934 ms, so the ticker ends just before the latest possible goal delay.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    paint.setColor(black);
                    paint.setTextSize(screenWidth * 60/1440);

                    minuteView.setText(String.valueOf(on) + "'");

                }

            }, i * 6000/91);
        }

        for (int i = 0; i < events.length; i ++) {
            final int on = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // createCard changes paint's colour and size, so the paint is reset below only
                    // after the card has been built.
                    Bitmap card = createCard(events[on]);
                    // Scales the scorer's card to 5/32 of the width, keeping its aspect ratio.
                    int newY = card.getHeight() * 5 * (screenWidth) /(card.getWidth() * 32);
                    card = Bitmap.createScaledBitmap(card, screenWidth * 5/32, newY, true);

                    paint.setColor(white);
                    paint.setTextSize(screenWidth * 60/1440);
                    // The first score[0] events are the user's goals when home is true, and the
                    // first score[1] when it is false. Both cases credit curScore[0] and use the
                    // left column for the user.
                    if (home) {
                        if (on < score[0]) {
                            curScore[0]++;
                            scoreView.setText(String.valueOf(curScore[0]) + " - " + String.valueOf(curScore[1]));

                            // The label turns the delay into a minute from 1 to 90. Example: 3000
                            // ms gives 3000*90/6000 + 1 = 46'. Each row is 3/28 of the height
                            // below the previous one.
                            canvas.drawText(String.valueOf(times[on] * 90/6000 + 1) + "'", screenWidth * 10/32, screenHeight * 8/32 + index * 3 * screenHeight/28, paint);

                            canvas.drawBitmap(card, screenWidth * 7/64, screenHeight * 12/64 + index * 3 * screenHeight/28, paint);
                        }
                        else {
                            curScore[1]++;
                            scoreView.setText(String.valueOf(curScore[0]) + " - " + String.valueOf(curScore[1]));

                            canvas.drawText(String.valueOf(times[on] * 90/6000 + 1) + "'", screenWidth * 21/32, screenHeight * 8/32 + index * 3 * screenHeight/28, paint);
                            canvas.drawBitmap(card, screenWidth * 47/64, screenHeight * 12/64 + index * 3 * screenHeight/28, paint);

                        }
                    }
                    else {
                        // Mirror of the branch above, with score[1] as the count of the user's
                        // goals at the front of events.
                        if (on < score[1]) {
                            curScore[0]++;

                            canvas.drawText(String.valueOf(times[on] * 90/6000 + 1) + "'", screenWidth * 10/32, screenHeight * 8/32 + index * 3 * screenHeight/28, paint);

                            scoreView.setText(String.valueOf(curScore[0]) + " - " + String.valueOf(curScore[1]));

                            canvas.drawBitmap(card, screenWidth * 7/64, screenHeight * 12/64 + index * 3 * screenHeight/28, paint);
                        }
                        else {
                            curScore[1]++;
                            canvas.drawText(String.valueOf(times[on] * 90/6000 + 1) + "'", screenWidth * 21/32, screenHeight * 8/32 + index * 3 * screenHeight/28, paint);
                            scoreView.setText(String.valueOf(curScore[0]) + " - " + String.valueOf(curScore[1]));

                            canvas.drawBitmap(card, screenWidth * 47/64, screenHeight * 12/64 + index * 3 * screenHeight/28, paint);

                        }

                    }
                    // Cuts the entry down to its display name: the first six characters and the
                    // last seventeen are fields, not name. One trailing digit from 1 to 4 is then
                    // dropped. Example: a name part "A. Name2" is drawn as "A. Name".
                    String name = events[on].substring(6, events[on].length() - 17);
                    if (name.substring(name.length() - 1, name.length()).equals("1") || name.substring(name.length() - 1, name.length()).equals("2") || name.substring(name.length() - 1, name.length()).equals("3") || name.substring(name.length() - 1, name.length()).equals("4")) {
                        name = name.substring(0, name.length() - 1);
                    }

                    paint.setColor(white);
                    paint.setTextSize(screenWidth * 60/1440);
                    // Names longer than 14 characters drop from 60/1440 to 45/1440 of the width so
                    // they fit between the two columns.
                    if (name.length() > 14) {
                        paint.setTextSize(screenWidth * 45/1440);
                    }
                    canvas.drawText(name, screenWidth/2 - paint.measureText(name, 0, name.length())/2, screenHeight * 8/32 + index * 3 * screenHeight/28, paint);
                    fullImage.setImageBitmap(fullsize);
                    // Incremented in the order the runnables fire, not by event index, so rows run
                    // top to bottom in order of the minute shown.
                    index ++;


                }

            }, times[i]);
        }
        // 6500 ms comes after the latest possible goal delay of 5999 ms, so the button lands below
        // every drawn row.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                back.setY(screenHeight * 9/64 + index * 3 * screenHeight/28);
                back.setVisibility(View.VISIBLE);
            }

        }, 6500);



    }

    /**
     * Concatenates the arrays into a new one, in argument order. The overloads differ only in how
     * many arrays they take.
     */
    public String[] join(String[] l1, String [] l2) {

        int l1Size = l1.length;
        int l2Size = l2.length;
        String[] total = new String[l1Size + l2Size];
        System.arraycopy(l1, 0, total, 0, l1Size);
        System.arraycopy(l1, 0, total, 0, l1Size);
        System.arraycopy(l2, 0, total, l1Size, l2Size);
        return total;
    }
    public String[] join(String[] l1, String[] l2, String[] l3) {

        int l1Size = l1.length;
        int l2Size = l2.length;
        int l3Size = l3.length;
        String[] total = new String[l1Size + l2Size + l3Size];
        System.arraycopy(l1, 0, total, 0, l1Size);
        System.arraycopy(l2, 0, total, l1Size, l2Size);
        System.arraycopy(l3, 0, total, l1Size + l2Size, l3Size);
        return total;
    }
    public String[] join(String[] l1, String[] l2, String[] l3, String[] l4) {

        int l1Size = l1.length;
        int l2Size = l2.length;
        int l3Size = l3.length;
        int l4Size = l4.length;
        String[] total = new String[l1Size + l2Size + l3Size + l4Size];
        System.arraycopy(l1, 0, total, 0, l1Size);
        System.arraycopy(l2, 0, total, l1Size, l2Size);
        System.arraycopy(l3, 0, total, l1Size + l2Size, l3Size);
        System.arraycopy(l4, 0, total, l1Size + l2Size + l3Size, l4Size);
        return total;
    }
    public String[] join(String[] l1, String[] l2, String[] l3, String[] l4, String[] l5) {

        int l1Size = l1.length;
        int l2Size = l2.length;
        int l3Size = l3.length;
        int l4Size = l4.length;
        int l5Size = l5.length;
        String[] total = new String[l1Size + l2Size + l3Size + l4Size + l5Size];
        System.arraycopy(l1, 0, total, 0, l1Size);
        System.arraycopy(l2, 0, total, l1Size, l2Size);
        System.arraycopy(l3, 0, total, l1Size + l2Size, l3Size);
        System.arraycopy(l4, 0, total, l1Size + l2Size + l3Size, l4Size);
        System.arraycopy(l5, 0, total, l1Size + l2Size + l3Size + l4Size, l5Size);
        return total;
    }

    /**
     * Picks repeats distinct club codes from team, then overwrites one random slot with "comp".
     * For the loop to finish, repeats must be at least 1 and no larger than the number of distinct
     * codes.
     */
    public String[] choose(String[][] team, int repeats) {
        String[] pref_team = new String[repeats];
        int group;
        int index;

        for (int i = 0; i < repeats; i++) {
            // Each pick first chooses a tier with equal odds, then a code within it, so a code in
            // a smaller tier is more likely to be drawn.
            group = rand.nextInt(3);
            index = rand.nextInt(team[group].length);
            // Redraws until the code is not already chosen. Slots not yet filled are null and
            // never match a code.
            while (Arrays.asList(pref_team).contains(team[group][index])) {
                group = rand.nextInt(3);
                index = rand.nextInt(team[group].length);
            }
            pref_team[i] = team[group][index];

        }
        pref_team[rand.nextInt(repeats)] = "comp";
        return pref_team;
    }

    /**
     * Builds a card bitmap of 1/6 of the width by 1/9 of the height from an entry. The entry's
     * characters give the rating (0-1), the card type code (3-4), the name (6 up to length-17),
     * the country (length-12 to length-10) and the club (length-7 to length-2).
     */
    public final Bitmap createCard(String name) {
        final int width = screenWidth/6;
        final int height = screenHeight/9;
        smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        smallcanvas = new Canvas(smallSize);


        // These ifs do not chain, so when an entry appears in several lists the last matching test
        // wins. Example: an entry in both cams and sts is labelled "ST".
        String pos = "";
        if (Arrays.asList(gks).contains(name)) {
            pos = "GK";
        }

        if (Arrays.asList(lbs).contains(name)) {
            pos = "LB";
        }

        if (Arrays.asList(rbs).contains(name)) {
            pos = "RB";
        }

        if (Arrays.asList(cbs).contains(name)) {
            pos = "CB";
        }

        if (Arrays.asList(cdms).contains(name)) {
            pos = "CDM";
        }

        if (Arrays.asList(cms).contains(name)) {
            pos = "CM";
        }

        if (Arrays.asList(cams).contains(name)) {
            pos = "CAM";
        }

        if (Arrays.asList(lms).contains(name)) {
            pos = "LM";
        }

        if (Arrays.asList(rms).contains(name)) {
            pos = "RM";
        }

        if (Arrays.asList(lws).contains(name)) {
            pos = "LW";
        }

        if (Arrays.asList(rws).contains(name)) {
            pos = "RW";
        }

        if (Arrays.asList(sts).contains(name)) {
            pos = "ST";
        }

        Bitmap basic = null;
        Bitmap gkbasic = null;

        // The overlay images are loaded only when a position was found. The recycles at the end
        // test the same condition, so each loaded bitmap is freed exactly once.
        if (!pos.equals("")) {
            basic = getBitmap("basic");
            int newY = basic.getHeight() * (width) / (basic.getWidth() * 5);
            basic = Bitmap.createScaledBitmap(basic, width / 5, newY, true);

            gkbasic = getBitmap("gkbasic");
            newY = gkbasic.getHeight() * (width) / (gkbasic.getWidth() * 5);
            gkbasic = Bitmap.createScaledBitmap(gkbasic, width / 5, newY, true);
        }

        paint.setTextSize(width / 30);



        // The lowercased card type code names the background image. Its two letters also pick the
        // layout and the text colours below.
        String img = name.substring(3, 5).toLowerCase();

        // nameNumber is the text at the bottom of the card. One trailing digit from 1 to 5 is
        // stripped, and an initial of the form "X. " is removed. Example: "A. Name2" becomes
        // "NAME".
        String nameNumber = name.substring(6, name.length() - 17);
        if (nameNumber.substring(nameNumber.length() - 1, nameNumber.length()).equals("1") || nameNumber.substring(nameNumber.length() - 1, nameNumber.length()).equals("2") || nameNumber.substring(nameNumber.length() - 1, nameNumber.length()).equals("3") || nameNumber.substring(nameNumber.length() - 1, nameNumber.length()).equals("4") || nameNumber.substring(nameNumber.length() - 1, nameNumber.length()).equals("5")) {
            nameNumber = nameNumber.substring(0, nameNumber.length() - 1);

        }

        if (nameNumber.substring(1, 2).equals(".")) {
            nameNumber = nameNumber.substring(3, nameNumber.length());
        }

        nameNumber = nameNumber.toUpperCase();

        // Turns the name into the portrait's image name: dots and apostrophes are removed, spaces
        // and hyphens become underscores, and the result is lowercased. Example: "A. Name2"
        // becomes "a_name2".
        String cardName = name.substring(6, name.length() - 17);

        cardName = cardName.replaceAll("\\.", "");

        cardName = cardName.replaceAll(" ", "_");

        cardName = cardName.replaceAll("'", "");

        cardName = cardName.replaceAll("-", "_").toLowerCase();

        // Some card types add a suffix so they load their own portrait. Example: type "GI" turns
        // "a_name2" into "a_name2if". "SI" adds the same suffix.
        if (name.substring(3, 5).equals("GI")) {
            cardName = cardName + "if";
        }

        if (name.substring(3, 5).equals("SI")) {
            cardName = cardName + "if";
        }

        if (name.substring(3, 5).equals("G2")) {
            cardName = cardName + "2i";
        }

        if (name.substring(3, 5).equals("G3")) {
            cardName = cardName + "3i";
        }

        if (name.substring(3, 5).equals("G4")) {
            cardName = cardName + "4i";
        }

        if (name.substring(3, 5).equals("G5")) {
            cardName = cardName + "5i";
        }

        if (name.substring(3, 5).equals("HC")) {
            cardName = cardName + "hc";
        }

        if (name.substring(3, 5).equals("SH")) {
            cardName = cardName + "sh";
        }

        if (name.substring(3, 5).equals("TY")) {
            cardName = cardName + "ty";
        }

        if (name.substring(3, 5).equals("MO")) {
            cardName = cardName + "mo";
        }

        if (name.substring(3, 5).equals("M2")) {
            cardName = cardName + "m2";
        }

        if (name.substring(3, 5).equals("RB")) {
            cardName = cardName + "rb";
        }

        if (name.substring(3, 5).equals("GT")) {
            cardName = cardName + "gt";
        }

        if (name.substring(3, 5).equals("IM")) {
            cardName = cardName + "im";
        }


        // The country and club codes, lowercased, are the names of the flag and badge images.
        String country = name.substring(name.length() - 12, name.length() - 9).toLowerCase();

        String badge = name.substring(name.length() - 7, name.length() - 1).toLowerCase();

        options.inSampleSize = 1;


        Bitmap cardimg = getBitmap(img);
        // The background is scaled to the full card width and keeps its aspect ratio. The portrait
        // below is scaled to 57% of that width.
        int newY = cardimg.getHeight() * (width) / cardimg.getWidth();
        cardimg = Bitmap.createScaledBitmap(cardimg, width, newY, true);


        Bitmap pic = getBitmap(cardName);
        newY = pic.getHeight() * 57 * (width) / (pic.getWidth() * 100);
        pic = Bitmap.createScaledBitmap(pic, width * 57/100, newY, true);


        Bitmap club = null;
        options.inSampleSize = 1;

        // The club badge is skipped for an entry with no position, and so are the draw and the
        // recycle of it.
        if (!pos.equals("")) {
            club = getBitmap(badge);
            newY = (club.getHeight() * 11 * (width) / (club.getWidth() * 52));
            club = Bitmap.createScaledBitmap(club, width * 11/ 52, newY, true);
        }

        Bitmap flag = getBitmap(country);
        newY = flag.getHeight() * 11 * (width) / (flag.getWidth() * 54);
        flag = Bitmap.createScaledBitmap(flag, width * 11/ 54, newY, true);

        paint.setColor(black);


        // Type codes whose second letter is 'r' or 'n' use this layout. Every other type uses the
        // else branch, whose images sit slightly lower and whose rating text can be coloured.
        if (img.substring(1,2).equals("r") || img.substring(1,2).equals("n")) {

            paint.setTextSize(width * 13/78);

            smallcanvas.drawBitmap(cardimg, 0, height / 20, null);

            smallcanvas.drawBitmap(pic, width * 23/60, height * 21/100, null);

            if (!pos.equals("")) {
                smallcanvas.drawBitmap(club, width * 29 / 200, height * 60 / 160, null);
            }

            smallcanvas.drawBitmap(flag, width * 15/ 100, height * 84/ 160, null);

            // The first two characters are the rating. It is drawn near the top left, with the
            // position label centred under it at 47/192 of the width.
            smallcanvas.drawText(name.substring(0, 2), width * 15/96, height * 26/96, paint);

            paint.setTextSize(width*8/78);
            float middle = paint.measureText(pos, 0, pos.length());
            smallcanvas.drawText(pos, width * 47/192 - middle/2, height * 33/96, paint);

            // Goalkeepers get the gkbasic overlay and other players with a position get basic.
            // Both are centred horizontally at 39/48 of the height.
            if (Arrays.asList(gks).contains(name)) {
                smallcanvas.drawBitmap(gkbasic, width/2 - gkbasic.getWidth()/2, height * 39/48, null);
            }
            else if (!pos.equals("")) {
                smallcanvas.drawBitmap(basic, width/2 - basic.getWidth()/2, height * 39/48, null);
            }

        }
        else {
            paint.setTextSize(width * 13/78);

            smallcanvas.drawBitmap(cardimg, 0, height * 8/100, null);
            smallcanvas.drawBitmap(pic, width * 45/120, height * 9/40, null);
            if (!pos.equals("")) {
                smallcanvas.drawBitmap(club, width * 29/200, height * 64/160, null);
            }
            smallcanvas.drawBitmap(flag, width * 59/400, height * 89/160, null);


            if (Arrays.asList(gks).contains(name)) {
                smallcanvas.drawBitmap(gkbasic, width / 2 - gkbasic.getWidth() / 2, height * 39 / 48, null);
            } else if (!pos.equals("")) {
                smallcanvas.drawBitmap(basic, width / 2 - basic.getWidth() / 2, height * 39 / 48, null);
            }

            // Sets the rating's colour for special types. Types other than the five listed are
            // drawn black.
            if (img.substring(0,2).equals("ty")) {
                paint.setColor(blue);
            }
            if (img.substring(0,2).equals("gt")) {
                paint.setColor(gold);
            }

            if (img.substring(0,2).equals("rb")) {
                paint.setColor(white);
            }

            if (img.substring(0,2).equals("lg")) {
                paint.setColor(legCol);

            }

            if (img.substring(0,2).equals("im")) {
                paint.setColor(white);
            }

            if (!img.substring(0,2).equals("im") && !img.substring(0,2).equals("gt") && !img.substring(0,2).equals("lg") && !img.substring(0,2).equals("rb") && !img.substring(0,2).equals("ty")) {
                paint.setColor(black);
            }

            smallcanvas.drawText(name.substring(0, 2), width * 15 / 96, height * 30 / 96, paint);


            paint.setTextSize(width * 8 / 78);
            float middle = paint.measureText(pos, 0, pos.length());
            smallcanvas.drawText(pos, width * 47 / 192 - middle / 2, height * 37 / 96, paint);
        }


        // Text size shrinks with name length: under 8 characters gets 5/39 of the width, 8 to 13
        // gets 1/10, 14 to 17 gets 5/60, and over 17 gets 5/70. Length 14 passes two tests, and
        // the later one, 5/60, wins.
        if (nameNumber.length() < 8) {
            paint.setTextSize(width * 5/39);
        }


        if (nameNumber.length() > 7 && nameNumber.length() < 15) {
            paint.setTextSize(width/10);
        }


        if (nameNumber.length() > 13) {
            paint.setTextSize(width * 5/60);
        }


        if (nameNumber.length() > 17) {
            paint.setTextSize(width * 5/70);
        }




        // Measured before any colour is chosen. Colour does not change the width, so centring is
        // unaffected.
        float textWidth = paint.measureText(nameNumber, 0, nameNumber.length());
        // A chain of plain ifs, so if a code matches more than one, the last one sets the colour.
        // Codes that match none keep the colour left on the paint by the rating drawing above.
        if (img.substring(0,2).equals("bi")) {
            paint.setColor(bronze);
        }

        if (img.substring(0,2).equals("gt") || img.substring(0,2).equals("pt") || img.substring(0,2).equals("ft")) {
            paint.setColor(black);
        }

        if (img.substring(0,2).equals("si")) {
            paint.setColor(silver);
        }

        if (img.substring(0,2).equals("lg")) {
            paint.setColor(legCol);
        }

        if (img.substring(0,2).equals("gi") || img.substring(0,2).equals("g2") || img.substring(0,2).equals("g3") || img.substring(0,2).equals("g4") || img.substring(0,2).equals("g5") || img.substring(0,2).equals("g6")) {
            paint.setColor(gold);
        }

        if (img.substring(0,2).equals("ty")) {
            paint.setColor(blue);
        }

        if (img.substring(0,2).equals("rb") || img.substring(0,2).equals("im")) {
            paint.setColor(white);
        }

        if (img.substring(0,2).equals("sh") || img.substring(0,2).equals("hc") || img.substring(0,2).equals("mo") || img.substring(0,2).equals("m2")) {
            paint.setColor(black);
        }

        // These types draw the name in black and one ninety-sixth of the height higher (75/96)
        // than the others (19/24 = 76/96).
        if (img.substring(0,2).equals("pr") || img.substring(0,2).equals("pn") || img.substring(0,2).equals("gr") || img.substring(0,2).equals("gn") || img.substring(0,2).equals("sr") || img.substring(0,2).equals("sn") || img.substring(0,2).equals("br") || img.substring(0,2).equals("bn") ) {
            paint.setColor(black);
            smallcanvas.drawText(nameNumber, width/2 - textWidth/2, height * 75/96, paint);
        }
        else {
            smallcanvas.drawText(nameNumber, width / 2 - textWidth / 2, height * 19 / 24, paint);
        }

        // Frees the scaled images, which are no longer needed once they have been drawn onto
        // smallSize. smallSize itself is returned untouched.
        cardimg.recycle();
        pic.recycle();
        if (!pos.equals("")) {
            club.recycle();
            basic.recycle();
            gkbasic.recycle();
        }
        flag.recycle();


        return smallSize;
    }

    /**
     * Builds the back of a card, at the same size as createCard's: background, flag, club badge,
     * league text, country and club codes, and position label. It reads the same fixed offsets of
     * the entry as createCard.
     */
    public final Bitmap createInfo(String name) {
        final int width = screenWidth/6;
        final int height = screenHeight/9;

        paint.setTextSize(width / 30);


        smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        smallcanvas = new Canvas(smallSize);

        String img = name.substring(3, 5).toLowerCase();

        // The league is the single character at length-15. Country and club here are the raw
        // codes, before they are turned into text.
        String league = name.substring(name.length() - 15, name.length() - 14);
        String country = name.substring(name.length() - 12, name.length() - 9);
        String club = name.substring(name.length() - 7, name.length() - 1);

        // Unlike createCard, this is an else-if chain, so the first matching list wins. Example:
        // an entry in both cams and sts is labelled "CAM" here.
        String pos = "";
        if (Arrays.asList(gks).contains(name)) {
            pos = "GK";
        }

        else if (Arrays.asList(lbs).contains(name)) {
            pos = "LB";
        }

        else if (Arrays.asList(rbs).contains(name)) {
            pos = "RB";
        }

        else if (Arrays.asList(cbs).contains(name)) {
            pos = "CB";
        }

        else if (Arrays.asList(cdms).contains(name)) {
            pos = "CDM";
        }

        else if (Arrays.asList(cms).contains(name)) {
            pos = "CM";
        }
        else if (Arrays.asList(cams).contains(name)) {
            pos = "CAM";
        }

        else if (Arrays.asList(lms).contains(name)) {
            pos = "LM";
        }

        else if (Arrays.asList(rms).contains(name)) {
            pos = "RM";
        }

        else if (Arrays.asList(lws).contains(name)) {
            pos = "LW";
        }

        else if (Arrays.asList(rws).contains(name)) {
            pos = "RW";
        }

        else if (Arrays.asList(sts).contains(name)) {
            pos = "ST";
        }


        league = league.toUpperCase();


        country = country.toUpperCase();

        // Two club codes are replaced by shorter text before uppercasing. Example: "AJAXXX" is
        // shown as "AJAX".
        if (club.equals("NECCCC")) {
            club = "nec";
        }

        if (club.equals("AJAXXX")) {
            club = "ajax";
        }

        club = club.toUpperCase();

        String country_img = name.substring(name.length() - 12, name.length() - 9).toLowerCase();

        String badge = name.substring(name.length() - 7, name.length() - 1).toLowerCase();


        options.inSampleSize = 1;


        Bitmap card = getBitmap(img);
        int newY = card.getHeight() * (width) / card.getWidth();
        card = Bitmap.createScaledBitmap(card, width, newY, true);


        options.inSampleSize = 1;

        Bitmap logo = null;

        if (!pos.equals("")) {
            logo = getBitmap(badge);
            newY = (logo.getHeight() * 6 * (width) / (logo.getWidth() * 26));
            logo = Bitmap.createScaledBitmap(logo, width * 6/ 26, newY, true);
        }

        Bitmap flag = getBitmap(country_img);
        newY = flag.getHeight() * 6 * (width) / (flag.getWidth() * 27);
        flag = Bitmap.createScaledBitmap(flag, width * 6/ 27, newY, true);

        paint.setColor(black);
        paint.setTextSize(width * 8/39);

        // The bitmap is cleared to transparent before drawing, so areas the images leave uncovered
        // stay see-through.
        smallcanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // Same type split as in createCard. In this branch the badge is drawn only when a position
        // was found.
        if (img.substring(1,2).equals("r") || img.substring(1,2).equals("n")){
            smallcanvas.drawBitmap(card, 0, height / 20, null);

            if (!pos.equals("")) {
                smallcanvas.drawBitmap(logo, width / 10, height * 18 / 40, null);
            }

            smallcanvas.drawBitmap(flag, width / 10, height * 23 / 80, null);

        }
        else {
            smallcanvas.drawBitmap(card, 0, height * 8 / 100, null);
            smallcanvas.drawBitmap(logo, width * 4 / 40, height * 18 / 40, null);
            smallcanvas.drawBitmap(flag, width / 10, height * 23 / 80, null);

        }


        // Maps the league letter to its label. A letter outside this list is drawn as the bare
        // letter.
        if (league.equals("E")) {
            league = "ENG 1";
        }

        if (league.equals("N")) {
            league = "NED 1";
        }

        if (league.equals("G")) {
            league = "GER 1";
        }

        if (league.equals("S")) {
            league = "SPA 1";
        }

        if (league.equals("F")) {
            league = "FRA 1";
        }

        if (league.equals("I")) {
            league = "ITA 1";
        }
        if (league.equals("T")) {
            league = "TUR 1";
        }
        if (league.equals("U")) {
            league = "USA 1";
        }
        if (league.equals("P")) {
            league = "POR 1";
        }
        if (league.equals("R")) {
            league = "RUS 1";
        }
        if (league.equals("L")) {
            league = "LEGEND";
        }

        // The league, country and club codes all use this size. The position label at the end
        // keeps it too.
        paint.setTextSize(width * 5/39);

        float textWidth = paint.measureText(league, 0, league.length());
        if (img.substring(0,2).equals("bi")) {
            paint.setColor(bronze);
        }

        if (img.substring(0,2).equals("pt")) {
            paint.setColor(black);
        }

        if (img.substring(0,2).equals("gt") || img.substring(0,2).equals("ft")) {
            paint.setColor(black);
        }

        if (img.substring(0,2).equals("si")) {
            paint.setColor(silver);
        }

        if (img.substring(0,2).equals("lg")) {
            paint.setColor(legCol);
        }

        if (img.substring(0,2).equals("gi") || img.substring(0,2).equals("g2") || img.substring(0,2).equals("g3") || img.substring(0,2).equals("g4") || img.substring(0,2).equals("g5") || img.substring(0,2).equals("g6")) {
            paint.setColor(gold);
        }

        if (img.substring(0,2).equals("ty")) {
            paint.setColor(blue);
        }

        if (img.substring(0,2).equals("rb") || img.substring(0,2).equals("im")) {
            paint.setColor(white);
        }

        if (img.substring(0,2).equals("sh") || img.substring(0,2).equals("hc") || img.substring(0,2).equals("mo") || img.substring(0,2).equals("m2")) {
            paint.setColor(black);
        }

        if (img.substring(0,2).equals("pr") || img.substring(0,2).equals("pn") || img.substring(0,2).equals("gr") || img.substring(0,2).equals("gn") || img.substring(0,2).equals("sr") || img.substring(0,2).equals("sn") || img.substring(0,2).equals("br") || img.substring(0,2).equals("bn") ) {
            paint.setColor(black);
            smallcanvas.drawText(league, width/2 - textWidth/2, height * 75/96, paint);
        }
        else {
            smallcanvas.drawText(league, width / 2 - textWidth / 2, height * 19 / 24, paint);
        }

        // Country colour chain. It matches the league chain except that "gt" gives gold. Both
        // branches draw at 5/8 of the width and 40/96 of the height.
        textWidth = paint.measureText(country, 0, country.length());
        if (img.substring(0,2).equals("bi")) {
            paint.setColor(bronze);
        }

        if (img.substring(0,2).equals("pt") || img.substring(0,2).equals("ft")) {
            paint.setColor(black);
        }

        if (img.substring(0,2).equals("gt")) {
            paint.setColor(gold);
        }

        if (img.substring(0,2).equals("si")) {
            paint.setColor(silver);
        }

        if (img.substring(0,2).equals("lg")) {
            paint.setColor(legCol);
        }

        if (img.substring(0,2).equals("gi") || img.substring(0,2).equals("g2") || img.substring(0,2).equals("g3") || img.substring(0,2).equals("g4") || img.substring(0,2).equals("g5") || img.substring(0,2).equals("g6")) {
            paint.setColor(gold);
        }

        if (img.substring(0,2).equals("ty")) {
            paint.setColor(blue);
        }

        if (img.substring(0,2).equals("rb") || img.substring(0,2).equals("im")) {
            paint.setColor(white);
        }

        if (img.substring(0,2).equals("sh") || img.substring(0,2).equals("hc") || img.substring(0,2).equals("mo") || img.substring(0,2).equals("m2")) {
            paint.setColor(black);
        }
        if (img.substring(0,2).equals("pr") || img.substring(0,2).equals("pn") || img.substring(0,2).equals("gr") || img.substring(0,2).equals("gn") || img.substring(0,2).equals("sr") || img.substring(0,2).equals("sn") || img.substring(0,2).equals("br") || img.substring(0,2).equals("bn") ) {
            paint.setColor(black);
            smallcanvas.drawText(country, width * 5/8 - textWidth/2, height * 40/96, paint);
        }
        else {
            smallcanvas.drawText(country, width * 5/8 - textWidth/2, height * 40/96, paint);
        }

        // The club code uses the same colour rules as the country and sits lower, at 58/96 of the
        // height.
        textWidth = paint.measureText(club, 0, club.length());
        if (img.substring(0,2).equals("bi")) {
            paint.setColor(bronze);
        }

        if (img.substring(0,2).equals("pt") || img.substring(0, 2).equals("ft")) {
            paint.setColor(black);
        }

        if (img.substring(0,2).equals("gt")) {
            paint.setColor(gold);
        }

        if (img.substring(0,2).equals("si")) {
            paint.setColor(silver);
        }

        if (img.substring(0,2).equals("lg")) {
            paint.setColor(legCol);
        }

        if (img.substring(0,2).equals("gi") || img.substring(0,2).equals("g2") || img.substring(0,2).equals("g3") || img.substring(0,2).equals("g4") || img.substring(0,2).equals("g5") || img.substring(0,2).equals("g6")) {
            paint.setColor(gold);
        }

        if (img.substring(0,2).equals("ty")) {
            paint.setColor(blue);
        }

        if (img.substring(0,2).equals("rb") || img.substring(0,2).equals("im")) {
            paint.setColor(white);
        }

        if (img.substring(0,2).equals("sh") || img.substring(0,2).equals("hc") || img.substring(0,2).equals("mo") || img.substring(0,2).equals("m2")) {
            paint.setColor(black);
        }

        if (img.substring(0,2).equals("pr") || img.substring(0,2).equals("pn") || img.substring(0,2).equals("gr") || img.substring(0,2).equals("gn") || img.substring(0,2).equals("sr") || img.substring(0,2).equals("sn") || img.substring(0,2).equals("br") || img.substring(0,2).equals("bn") ) {
            paint.setColor(black);
            smallcanvas.drawText(club, width * 5/8 - textWidth/2, height * 58/96, paint);
        }
        else {
            smallcanvas.drawText(club, width * 5/8 - textWidth/2, height * 58/96, paint);
        }


        // The position label is black, except light blue for "ty" and gold for "gt". It is centred
        // at 19/40 of the width near the top.
        paint.setColor(black);
        if (img.substring(0,2).equals("ty")) {
            paint.setColor(lightBlue);
        }
        if (img.substring(0,2).equals("gt")) {
            paint.setColor(gold);
        }

        textWidth = paint.measureText(pos, 0, pos.length());
        smallcanvas.drawText(pos, width * 19/40 - textWidth/2, height * 23/96, paint);

        card.recycle();
        if (!pos.equals("")) {
            logo.recycle();
        }
        flag.recycle();


        return smallSize;
    }

    /**
     * Fills events with one player entry per goal. The user's scorers come from team and the
     * opponent's from the pools, filtered by oppo. It also sets home, which onCreate's runnables
     * use to tell the two groups apart.
     */
    public void generateEvents(Boolean win, int[] score, String[] team) {
        events = new String[score[0] + score[1]];

        // Each pool holds at most 40 of the opponent's players. Slots not filled stay null, and
        // the retry loops below skip them.
        String[] attackers = new String[40];
        String[] midfielders = new String[40];
        String[] defenders = new String[40];

        int indexer = 0;

        // Keeps the entries whose six-character club code, just before the last character, equals
        // oppo in upper case.
        for (int i = 0; i < att.length; i ++) {
            if (att[i].substring(att[i].length() - 7, att[i].length() - 1).equals(oppo.toUpperCase())) {
                attackers[indexer] = att[i];
                indexer++;
            }
        }

        indexer = 0;

        for (int i = 0; i < mid.length; i ++) {
            if (mid[i].substring(mid[i].length() - 7, mid[i].length() - 1).equals(oppo.toUpperCase())) {
                midfielders[indexer] = mid[i];
                indexer++;
            }
        }

        indexer = 0;

        for (int i = 0; i < def.length; i ++) {
            if (def[i].substring(def[i].length() - 7, def[i].length() - 1).equals(oppo.toUpperCase())) {
                defenders[indexer] = def[i];
                indexer++;
            }
        }

        // Both the win flag and the score order decide which side's goals come first. Example: win
        // with score {1, 3} sets home to false, so the user's three goals fill events[0..2].
        if (win) {
            if (score[0] > score[1]) {
                home = true;
            }
            if (score[0] < score[1]) {
                home = false;
            }

        }

        if (!win) {
            if (score[0] > score[1]) {
                home = false;
            }
            if (score[0] < score[1]) {
                home = true;
            }
        }

        if (home) {
            // User scorers are drawn from team indices 1 to 10, so the entry at index 0 never
            // scores. A player can score more than once.
            for (int i = 0; i < score[0]; i++) {
                events[i] = team[rand.nextInt(10) + 1];
            }

            for (int i = 0; i < score[1]; i++) {

                // An opposition goal goes to an attacker with odds 2/3, otherwise to a midfielder
                // with odds 1/2, otherwise to a defender. That gives odds of 2/3, 1/6 and 1/6.
                // Each retry loop ends only if its pool holds at least one entry.
                if (rand.nextInt(3) != 0) {
                    while (events[score[0] + i] == null) {
                        events[score[0] + i] = attackers[rand.nextInt(attackers.length)];
                    }

                }

                if (rand.nextInt(2) == 0) {
                    while (events[score[0] + i] == null) {
                        events[score[0] + i] = midfielders[rand.nextInt(midfielders.length)];
                    }

                }

                // The defender draw uses a range of 40, the same as the size of the defenders
                // array.
                while (events[score[0] + i] == null) {
                    events[score[0] + i] = defenders[rand.nextInt(attackers.length)];
                }

            }
        }

        else {
            // Mirror of the branch above, with score[1] as the number of user goals at the front
            // of events.
            for (int i = 0; i < score[1]; i++) {
                events[i] = team[rand.nextInt(10) + 1];
            }

            for (int i = 0; i < score[0]; i++) {

                if (rand.nextInt(3) != 0) {
                    while (events[score[1] + i] == null) {
                        events[score[1] + i] = attackers[rand.nextInt(attackers.length)];
                    }

                }

                if (rand.nextInt(2) == 0) {
                    while (events[score[1] + i] == null) {
                        events[score[1] + i] = midfielders[rand.nextInt(midfielders.length)];
                    }

                }

                while (events[score[1] + i] == null) {
                    events[score[1] + i] = defenders[rand.nextInt(attackers.length)];
                }

            }
        }
    }

    /**
     * The BACK button, shown after 6500 ms, is the only exit, since its click calls finish().
     */
    @Override
    public void onBackPressed() {
        // Prevent pressing back
    }

    /**
     * Looks an image up by name in three steps. It tries a PNG in cachePath first, then a drawable
     * resource with that name, then R.drawable.blank. Any exception in a step moves on to the next
     * one.
     */
    public Bitmap getBitmap(String name) {
        Bitmap bitmap;

        Resources resources = getResources();
        try {
            // When the file cannot be decoded the drawable comes back null, so getBitmap throws
            // and the catch moves on to the resource lookup.
            Drawable draw = Drawable.createFromPath(cachePath + name + ".png");
            BitmapDrawable bitmapDrawable = (BitmapDrawable) draw;
            bitmap = bitmapDrawable.getBitmap();
        }
        catch (Exception e) {
            try {
                // getIdentifier returns 0 for an unknown name, and looking up that id throws, so
                // control moves on to the blank image.
                Drawable draw = ContextCompat.getDrawable(getApplicationContext(), resources.getIdentifier(name, "drawable",  getPackageName()));
                BitmapDrawable bitmapDrawable = (BitmapDrawable) draw;
                bitmap = bitmapDrawable.getBitmap();
            }
            catch (Exception e1) {
                Drawable draw = ContextCompat.getDrawable(getApplicationContext(), R.drawable.blank);
                BitmapDrawable bitmapDrawable = (BitmapDrawable) draw;
                bitmap = bitmapDrawable.getBitmap();

            }
        }
        return bitmap;
    }
}
