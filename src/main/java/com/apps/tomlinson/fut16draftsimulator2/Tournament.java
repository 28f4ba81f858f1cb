/*
 * Runs a sixteen-team knockout bracket for the squad passed in through the intent extras, then
 * hands out reward packs. onCreate picks fifteen opponent codes from three tiers plus one "comp"
 * slot, draws the bracket lines and first-round badges onto one full-screen bitmap, and wires the
 * PLAY button. Each press calls playRound, which pairs neighbouring slots and defers to winner
 * whenever "comp" is in a pair. The surviving indices shrink teams and badges, and drawBadges
 * paints the survivors one level further in. A match involving "comp" is handed to the game
 * activity with a generated score. After round 5 the same button claims a pack set chosen by
 * finalround, and each pack launches the packs activity.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Random;

/**
 * Keeps all state in fields shared by onCreate, the click listeners it creates and onResume. The
 * listeners run after onCreate has returned, and round, teams, badges, score and finalround change
 * together on each press, so they must stay in step.
 */
public class Tournament extends Activity {
    /**
     * After onCreate these hold the clipped drawing area, not the raw display size. Every position
     * and size below is a fraction of them.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Index of "comp" in the starting 16-slot bracket, set by choose. Slots 0 to 7 form the top
     * half and 8 to 15 the bottom half, which decides which score entry holds "comp"'s goals.
     */
    int placement = 0;
    /**
     * Bracket level currently shown. It is 1 before any match, rises by one per PLAY press and
     * stops at 5, where only the champion remains and the button turns into the reward claim.
     */
    int round = 1;
    /**
     * Goal counts for the latest match. Entry 0 is drawn on the left of the final and entry 1 on
     * the right. When "comp" played, the entry for the half it started in holds its goals.
     */
    int[] score;
    Paint paint= new Paint();
    Bitmap[] badges;
    Button back;
    Random rand = new Random();
    /**
     * Number of matches "comp" has won; it rises only on a win. It selects the row of packs, so it
     * stays between 0 and 4 across the four rounds.
     */
    int finalround = 0;
    /**
     * Current bracket in slot order, halved each round so that slots 2i and 2i+1 always meet next.
     * badges is kept index-aligned with it.
     */
    String[] teams;
    /**
     * String of the highest-rated player in team; its card stands in for the "comp" badge.
     */
    String capt;
    /**
     * chem and rating arrive in the intent and are summed in winner to set "comp"'s odds.
     */
    int chem;
    BitmapFactory.Options options = new BitmapFactory.Options();
    int black;
    int green;
    int red;
    int red2;
    int white;
    int blue;
    int yellow;
    int silver;
    int bronze;
    int gold;
    int orange;
    int darkBlue;
    String[] all;
    String[] team;
    String[] gks;
    String[] cbs;
    String[] lbs;
    String[] rbs;
    String[] cdms;
    String[] cms;
    String[] cams;
    String[] mid;
    String[] rws;
    String[] lws;
    String[] sts;
    String[] cfs;
    /**
     * Code of the team "comp" faced in the latest round, written by winner and sent to the game
     * activity.
     */
    String oppo;
    /**
     * Packs still unopened. It starts at 1 so that the back button stays hidden until a reward set
     * has been chosen and every pack in it has been clicked.
     */
    int packsleft = 1;
    int rating;
    String[] att;
    String[] def;
    String[] rms;
    String[] lms;
    int lightBlue;
    /**
     * Scratch bitmap and canvas that createCard and createInfo replace on each call. Each call
     * returns a new bitmap, so results stored earlier, such as the "comp" badge, are not drawn
     * over.
     */
    Bitmap smallSize;
    Canvas smallcanvas;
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
     * Draws into the full-screen bracket bitmap. drawBadges and the final score add to it and
     * nothing is ever cleared, so earlier rounds stay visible.
     */
    Canvas canvas;
    /**
     * Three tiers of opponent codes; a team's tier is the index of the row that holds it.
     * playRound favours the lower index, so row 0 is the strongest. choose samples from all three
     * rows. A code absent from every row, such as "comp", ends up with tier 0 by default.
     */
    String[][] teamRankings = {{"manutd", "mancit", "arsena", "chelse", "realma", "barcel", "atleti", "bayern", "dortmu", "pariss", "juvent"}, {
            "totten", "leices", "westha", "liverp", "sevill", "valenc", "bilbao", "wolfsb", "bayerl",  "schalk", "mgladb", "fcport",  "galata", "napoli"}, {
            "everto", "southa", "stokec", "stuttg", "fenerb", "ajaxxx", "marsei", "olympi", "interm", "acmila", "lazioo", "sporti"},};
    Button play = null;
    int legCol;
    int spot;
    String cachePath;
    /**
     * newScreen records whether "comp" was still in the bracket before the current press, and win
     * whether it survived that press.
     */
    Boolean win;
    Boolean newScreen;
    /**
     * Reward table indexed by finalround. Each row lists alternative pack sets and one set is
     * drawn at random; for example, finalround 1 gives either three packs or a single pack with
     * equal chance.
     */
    public String[][][] packs = {{{"GOLD PACK","PREMIUM GOLD PACK"},{"GOLD PACK","GOLD PACK","GOLD PACK"}},
            {{"GOLD PACK","GOLD PACK","PREMIUM GOLD PACK"},{"JUMBO PREMIUM GOLD PACK"}},
            {{"JUMBO PREMIUM GOLD PACK","GOLD PACK"},{"PREMIUM GOLD PLAYERS PACK"},{"PREMIUM GOLD PACK","JUMBO PREMIUM GOLD PACK"}},
            {{"MEGA PACK","PREMIUM GOLD PACK"},{"RARE PLAYERS PACK"}},
            {{"RARE PLAYERS PACK","PREMIUM GOLD PACK","PREMIUM GOLD PACK"},{"JUMBO RARE PLAYERS PACK"},{"MEGA PACK","MEGA PACK","GOLD PACK"}}};
    /**
     * The drawn pack set. Its entries are rewritten to space-free names, which serve both as image
     * names and as the packOn extra.
     */
    String[] giftPacks;
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament);
        // The starting intent must carry chem, team and rating. team needs at least eleven
        // entries, each beginning with a two-digit rating, for the captain loop below.
        Bundle bundle = getIntent()
                .getExtras();
        chem = bundle.getInt("chem");
        team = bundle.getStringArray("team");
        rating = bundle.getInt("rating");
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Once the ad has been closed, the listener and the field are both dropped, so a closed ad
        // is never shown again from this activity.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.setAdListener(null);
                mInterstitialAd = null;
            }
        });
        // Starts loading the interstitial early so that it may be ready by the time finish runs.
        requestNewInterstitial();
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        int paddingy = 0;
        int paddingx = 0;
        // A screen taller than 1440:2560 is cut down in height. For 1080x2340, paddingy = 2340 -
        // 1080*2560/1440 = 420 and the height becomes 1920. The second test then sees 1920/1080 =
        // 1 and gives paddingx = 1080 - 1920*1440/2560 = 0.
        if(screenHeight > screenWidth * 2560 / 1440){
            paddingy = screenHeight - (screenWidth*2560/1440);
            screenHeight = screenWidth*2560/1440;
        }
        if(screenHeight / screenWidth <= 1){
            paddingx = screenWidth - (screenHeight*1440/2560);
            screenWidth = screenHeight*1440/2560;
        }
        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.root);
        // The padding is split evenly between opposite sides, which centres the clipped area. For
        // example, paddingy 420 gives 210 px at the top and 210 px at the bottom.
        relativeLayout.setPadding(paddingx/2,paddingy/2,paddingx/2,paddingy/2);
        // Position lists from Players, one array per position; createCard and createInfo look
        // players up in them to label a card.
        Players players = new Players();
        gks = players.gks(this);
        cbs = players.cbs(this);
        lbs = players.lbs(this);
        rbs = players.rbs(this);
        rms = players.rms(this);
        lms = players.lms(this);
        cdms = players.cdms(this);
        cms = players.cms(this);
        cams = players.cams(this);
        rws = players.rws(this);
        lws = players.lws(this);
        sts = players.sts(this);
        // Merges the position lists into groups in argument order; all stacks goalkeepers,
        // defenders, midfielders and attackers in that order.
        cfs = join(sts, cams);
        att = join(sts, rws,lws);
        mid = join(cms, cams, cdms,rms,lms);
        def = join(cbs,lbs,rbs);
        all = join(gks,def,mid,att);
        // Fills teams with 16 codes, one of them "comp", and sets placement as a side effect.
        teams = choose(teamRankings,16);
        // Folder for downloaded images inside the app's files directory. getBitmap tries it before
        // the bundled drawables.
        cachePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/Images/";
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
        rating1= ContextCompat.getColor(this, R.color.rating1);
        rating2 = ContextCompat.getColor(this, R.color.rating2);
        rating3 = ContextCompat.getColor(this, R.color.rating3);
        rating4 = ContextCompat.getColor(this, R.color.rating4);
        rating5 = ContextCompat.getColor(this, R.color.rating5);
        rating6 = ContextCompat.getColor(this, R.color.rating6);
        backing1= ContextCompat.getColor(this, R.color.backing1);
        backing2 = ContextCompat.getColor(this, R.color.backing2);
        backing3 = ContextCompat.getColor(this, R.color.backing3);
        backing4 = ContextCompat.getColor(this, R.color.backing4);
        final Typeface theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        // One bitmap of the clipped size holds the whole bracket. Everything is painted on it
        // through canvas, and fullImage only displays it.
        Bitmap fullsize = Bitmap.createBitmap(screenWidth,screenHeight,Bitmap.Config.ARGB_8888);
        score = new int[]{0, 0};
        canvas = new Canvas(fullsize);
        final ImageView fullImage = new ImageView(this);
        int rat = 0;
        // The highest rated player of the team becomes the captain shown as the team's badge
        for (int i = 0; i < 11; i++) {
            // The >= test lets a later player with the same rating replace an earlier one; for
            // example, ratings 85, 87, 87 make the third player captain. The first two characters
            // must parse as an integer.
            if (Integer.parseInt(team[i].substring(0, 2)) >= rat) {
                rat = Integer.parseInt(team[i].substring(0, 2));
                capt = team[i];
            }
        }
        options.inSampleSize = 2;
        // Stroke width scales with the area's width: 10 px at 1440 wide, and 1080*10/1440 = 7 px
        // at 1080 after integer division.
        paint.setStrokeWidth(screenWidth*10/1440);
        badges = new Bitmap[16];
        // Each crest is scaled to screenWidth/10 wide with its aspect kept. A 200x240 crest on a
        // 1080 area becomes 108 wide and 240*1080/2000 = 129 px tall. The "comp" slot instead gets
        // a card of the captain built by createCard.
        for (int i = 0; i < 16; i++) {
            if (teams[i].equals("comp")) {
                badges[i] = createCard(capt);
            } else {
                    badges [i] = getBitmap(teams[i]);
                int scale = badges[i].getHeight()*screenWidth / (badges[i].getWidth()*10);
                badges[i] = Bitmap.createScaledBitmap(badges[i],screenWidth/10,scale,true);
            }
        }
        // Round-one stubs. Slot i's badge starts at x = (i+1)*W/45 + i*W/10, leaving W/45 gaps
        // between W/10 badges. The line runs through the badge centre, W/20 further right, down to
        // H/8 at the top edge; the bottom edge mirrors this up to 7H/8 for slots 8 to 15.
        for (int i = 0; i < 8; i++) {
            paint.setColor(black);
            canvas.drawLine(screenWidth / 45 * (i + 1) + (i * 2 + 1) * screenWidth / 20, screenWidth / 20, screenWidth / 45 * (i + 1) + (i * 2 + 1) * screenWidth / 20, screenHeight / 8, paint);
            canvas.drawLine(screenWidth / 45 * (i + 1) + (i * 2 + 1) * screenWidth / 20, screenHeight - screenWidth / 20, screenWidth / 45 * (i + 1) + (i * 2 + 1) * screenWidth / 20, screenHeight * 7 / 8, paint);
        }
        // Each of the four pairs per half is joined at H/8, from the centre of badge 2i to the
        // centre of badge 2i+1. A drop at their midpoint, (4i+3)W/90 + (4i+2)W/20, leads to H/4,
        // where drawBadges later puts the round-2 badges; the bottom half mirrors this upward.
        for (int i = 0; i < 4; i++) {
            paint.setColor(black);
            canvas.drawLine(((i * 2) + 1) * screenWidth / 45 + ((4 * i) + 1) * screenWidth / 20, screenHeight / 8, ((i * 2) + 2) * screenWidth / 45 + ((i * 4) + 3) * screenWidth / 20, screenHeight / 8, paint);
            canvas.drawLine(((i * 4) + 3) * screenWidth / 90 + ((4 * i) + 2) * screenWidth / 20, screenHeight / 8, ((i * 4) + 3) * screenWidth / 90 + ((4 * i) + 2) * screenWidth / 20, screenHeight / 4, paint);
            canvas.drawLine(((i * 2) + 1) * screenWidth / 45 + ((4 * i) + 1) * screenWidth / 20, screenHeight - screenHeight / 8, ((i * 2) + 2) * screenWidth / 45 + ((i * 4) + 3) * screenWidth / 20, screenHeight - screenHeight / 8, paint);
            canvas.drawLine(((i * 4) + 3) * screenWidth / 90 + ((4 * i) + 2) * screenWidth / 20, screenHeight - screenHeight / 8, ((i * 4) + 3) * screenWidth / 90 + ((4 * i) + 2) * screenWidth / 20, screenHeight - screenHeight / 4, paint);
        }
        // Second level, same pattern: the H/4 midpoints are joined in pairs and a drop at their
        // centre runs to 3H/8, the row used for round-3 badges.
        for (int i = 0; i < 2; i++) {
            paint.setColor(black);
            canvas.drawLine(((8 * i) + 3) * screenWidth / 90 + ((8 * i) + 2) * screenWidth / 20, screenHeight / 4, ((8 * i) + 7) * screenWidth / 90 + (8 * i + 6) * screenWidth / 20, screenHeight / 4, paint);
            canvas.drawLine(((8 * i) + 5) * screenWidth / 90 + (8 * i + 4) * screenWidth / 20, screenHeight / 4, ((8 * i) + 5) * screenWidth / 90 + (8 * i + 4) * screenWidth / 20, screenHeight * 3 / 8, paint);
            canvas.drawLine(((8 * i) + 3) * screenWidth / 90 + (8 * i + 2) * screenWidth / 20, screenHeight - screenHeight / 4, ((8 * i) + 7) * screenWidth / 90 + (8 * i + 6) * screenWidth / 20, screenHeight - screenHeight / 4, paint);
            canvas.drawLine(((8 * i) + 5) * screenWidth / 90 + (8 * i + 4) * screenWidth / 20, screenHeight - screenHeight / 4, ((8 * i) + 5) * screenWidth / 90 + (8 * i + 4) * screenWidth / 20, screenHeight - screenHeight * 3 / 8, paint);
        }
        // Semifinal join: the two 3H/8 drops are linked and a centre line runs down to mid-screen.
        // The bottom half repeats this from 5H/8.
        canvas.drawLine(screenWidth * 5 / 90 + ((screenWidth * 4) / 20), screenHeight * 3 / 8, screenWidth * 13 / 90 + screenWidth * 12 / 20, screenHeight * 3 / 8, paint);
        canvas.drawLine((screenWidth / 2), screenHeight * 3 / 8, (screenWidth / 2), screenHeight / 2, paint);
        canvas.drawLine(screenWidth * 5 / 90 + ((screenWidth * 4) / 20), screenHeight * 5 / 8, screenWidth * 13 / 90 + screenWidth * 12 / 20, screenHeight * 5 / 8, paint);
        canvas.drawLine((screenWidth / 2), screenHeight * 5 / 8, (screenWidth / 2), screenHeight / 2, paint);
        // Slots 0 to 7 are drawn along the top edge and 8 to 15 along the bottom, so in every
        // round slot 2i meets slot 2i+1 on the same side. The "comp" card is placed W/100 higher
        // than crests in both rows.
        if (round == 1) {
            for (int i = 0; i < 8; i++) {
                if(teams[i].equals("comp")) {
                    canvas.drawBitmap(badges[i], (screenWidth / 45) * (i + 1) + i * screenWidth / 10, screenHeight / 100 - screenWidth/100, paint);
                    }
                else{canvas.drawBitmap(badges[i], (screenWidth / 45) * (i + 1) + i * screenWidth / 10, screenHeight / 100, paint);
                    }
                if(teams[i+8].equals("comp")) {
                    canvas.drawBitmap(badges[i+8], (screenWidth / 45) * (i + 1) + i * screenWidth / 10, screenHeight * 99 / 100 - screenWidth/10-screenWidth/100, paint);
                    }
                else{canvas.drawBitmap(badges[i+8], (screenWidth / 45) * (i + 1) + i * screenWidth / 10, screenHeight * 99 / 100 - screenWidth/10, paint);
                    }

            }
        }
        // Centre box for the final, spanning 5/16 to 11/16 of the width and 7/16 to 9/16 of the
        // height. The round-4 badges and the final score are drawn inside it.
        paint.setColor(white);
        canvas.drawRect((screenWidth * 5 / 16), (screenHeight * 7 / 16), (screenWidth * 11 / 16), (screenHeight * 9 / 16), paint);

        fullImage.setImageBitmap(fullsize);
        relativeLayout.addView(fullImage);


        // PLAY sits right of the centre box and EXIT left of it, both at 674/1600 of the height
        // plus H/80. The listener below branches on PLAY's text, which changes to "Claim Reward"
        // after the final.
        play = new Button(this);
        play.setText("PLAY");
        play.setHeight(screenHeight/10);
        play.setWidth(screenWidth*8/40);
        play.setX(screenWidth*88/120);
        play.setY(screenHeight*674/1600+screenHeight/80);
        play.setBackgroundColor(black);
        play.setTextColor(gold);
        play.setTextSize(18);
        relativeLayout.addView(play);
        Button exit = new Button(this);
        exit.setText("EXIT");
        exit.setHeight(screenHeight/10);
        exit.setWidth(screenWidth*8/40);
        exit.setX(screenWidth * 9/160);
        exit.setY(screenHeight*674/1600+screenHeight/80);
        exit.setBackgroundColor(black);
        exit.setTextColor(gold);
        exit.setTextSize(15);
        exit.setGravity(Gravity.CENTER);
        exit.setPadding(0,0,0,0);
        relativeLayout.addView(exit);
        View.OnClickListener exitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the finish override, which may show the interstitial.
                finish();
            }
        };
        exit.setOnClickListener(exitListener);
        // Reward panel covering the middle third of the screen, filled dark blue. It stays hidden
        // until the claim, when packcanvas draws pack images and names into its bitmap.
        ImageView packView = new ImageView(this);
        packView.setMaxHeight(screenHeight/3);
        packView.setMaxWidth(screenWidth);
        packView.setX(0);
        packView.setY(screenHeight/3);
        final Bitmap packsize = Bitmap.createBitmap(screenWidth,screenHeight/3,Bitmap.Config.ARGB_8888);
        final Canvas packcanvas = new Canvas(packsize);
        paint.setColor(darkBlue);
        packcanvas.drawRect(0,0,screenWidth,screenHeight/3,paint);
        packView.setImageBitmap(packsize);
        packView.setVisibility(View.INVISIBLE);
        relativeLayout.addView(packView);
        // Second exit button, placed above the pack panel. onResume shows it only once packsleft
        // reaches 0.
        back = new Button(this);
        back.setTypeface(theFont);
        back.setText("EXIT");
        back.setTextColor(black);
        back.setTextSize(25);
        back.setHeight(screenHeight/20);
        back.setWidth(screenWidth/4);
        back.setVisibility(View.INVISIBLE);
        back.setBackgroundColor(white);
        back.setY(screenHeight*23/66);
        back.setPadding(0,0,0,0);
        back.setX(screenWidth*3/8);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               finish();
            }
        });
        relativeLayout.addView(back);
        View.OnClickListener playListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any text other than "PLAY" means the final has been drawn and the press claims
                // the reward.
                if (play.getText().equals("PLAY")) {
                    if (round < 5) {
                        round++;
                    }
                    // Whether "comp" was still in the bracket before this round decides between
                    // launching a game and only updating the drawing.
                    if(Arrays.asList(teams).contains("comp")){
                        newScreen = true; }
                    else{ newScreen = false; }
                    // Number of survivors: 16/2^(round-1) gives 8, 4, 2 and 1 for rounds 2 to 5.
                    // This equals teams.length/2, the length of the array playRound returns.
                    int num = (int)(16/ Math.pow(2,round-1));
                    int[]left = playRound(teams);
                    String[] teams_new = new String[num];
                    Bitmap[] badges_new = new Bitmap[num];
                    // Survivors keep bracket order, so the winner of pair i lands in slot i and
                    // slots 2i and 2i+1 meet again next round. badges is rebuilt the same way to
                    // stay aligned with teams.
                    for (int i = 0; i < num; i++) {
                        teams_new[i] = teams[left[i]];
                        badges_new[i] = badges[left[i]];
                    }
                    teams = teams_new;
                    badges = badges_new;
                    if (newScreen) {
                        if (Arrays.asList(teams).contains("comp")) {
                            win = true;
                            finalround++;
                            // The winner scores 1 to 4, and the loser is redrawn from 0 to 3 until
                            // strictly lower; for example, winner 2 with a first loser draw of 3
                            // is redrawn until it is 0 or 1. A placement below 8 puts "comp"'s
                            // goals in entry 0, otherwise in entry 1.
                            if (placement < 8) {
                                score[0] = rand.nextInt(4)+1;
                                score[1] = rand.nextInt(4);
                                while (score[0] <= score[1]) {
                                    score[1] = rand.nextInt(4);
                                }
                            } else {
                                score[1] = rand.nextInt(4)+1;
                                score[0] = rand.nextInt(4);
                                while (score[1] <= score[0]) {
                                    score[0] = rand.nextInt(4);
                                }
                            }
                        } else {
                            // A loss mirrors the win case: the opponent's entry gets the higher
                            // count. For "comp" from the bottom half (placement above 7), entry 0
                            // is therefore ahead.
                            win = false;
                            if (placement > 7) {
                                score[0] = rand.nextInt(4)+1;
                                score[1] = rand.nextInt(4);
                                while (score[0] <= score[1]) {
                                    score[1] = rand.nextInt(4);
                                }
                            } else {
                                score[1] = rand.nextInt(4)+1;
                                score[0] = rand.nextInt(4);
                                while (score[1] <= score[0]) {
                                    score[0] = rand.nextInt(4);
                                }
                            }
                        }
                        // Prints both goal counts to standard output, which Android sends to the
                        // log.
                        System.out.println("EVENTS"+score[0]+score[1]);
                        // The new round's badges are painted before the game starts. oppo was set
                        // by winner during playRound, and the game activity receives it along with
                        // the squad, the result and the score.
                        drawBadges(round, badges);
                        Bundle bundle = new Bundle();
                        bundle.putString("oppo", oppo);
                        bundle.putStringArray("team", team);
                        bundle.putBoolean("win", win);
                        bundle.putIntArray("score", score);
                        Intent game1 = new Intent(Tournament.this, game.class);
                        game1.putExtras(bundle);
                        startActivity(game1);


                    } else {

                        // With "comp" out, a score is needed only for the final display. Both
                        // sides draw 1 to 4; while they tie, entry 0 is redrawn from 0 to 3 until
                        // it differs.
                        score[1] = rand.nextInt(4)+1;
                        score[0] = rand.nextInt(4)+1;
                        while (score[1] == score[0]) {
                            score[0] = rand.nextInt(4);
                        }
                        drawBadges(round, badges);
                        fullImage.setImageBitmap(fullsize);
                        // After the final, the digits are drawn left and right of centre, each
                        // centred by half the width of its first character. This matches single
                        // digits, which the 0 to 4 range guarantees. onResume draws the same when
                        // the final ran through the game activity.
                        if (round == 5) {
                            paint.setColor(black);
                            paint.setTextSize(screenWidth*70/1440);
                            play.setText("Claim Reward");
                            canvas.drawText(String.valueOf(score[0]), screenWidth*29/64 - (paint.measureText(String.valueOf(score[0]), 0, 1) / 2), screenHeight/2 + screenHeight/130, paint);
                            canvas.drawText(String.valueOf(score[1]), screenWidth*35/64 - (paint.measureText(String.valueOf(score[1]), 0, 1) / 2), screenHeight/2 + screenHeight/130, paint);

                        }


                    }
                }
                else{
                    // Disabling PLAY makes the reward claimable once. finalround picks the row of
                    // packs, and a random index picks one of its sets.
                    play.setEnabled(false);
                    giftPacks = packs[finalround][rand.nextInt(packs[finalround].length)];
                    paint.setColor(white);
                    paint.setTextSize(screenWidth*30/1440);
                    // Every pack in the set must be clicked before back appears.
                    packsleft = giftPacks.length;
                    for (int i = 0; i < giftPacks.length; i++) {
                        // Pack i is centred at W*(i+1)/(n+1); with three packs on a 1080 area the
                        // centres are 270, 540 and 810. Names sit at 6H/21 in the panel, below
                        // images drawn from H/12.
                        packcanvas.drawText(giftPacks[i], screenWidth*(i + 1) / (giftPacks.length + 1) - (paint.measureText(giftPacks[i], 0, giftPacks[i].length()) / 2), screenHeight * 6 / 21, paint);
                        // Strip spaces to get the pack's image name
                        for(int j = 0;j<giftPacks[i].length();j++){
                            if (giftPacks[i].substring(j,j+1).equals(" ")){
                                giftPacks[i] = giftPacks[i].substring(0, j) + giftPacks[i].substring(j + 1, giftPacks[i].length());
                            }
                        }
                        // The space-free name is lowercased for the image lookup; for example,
                        // "GOLD PACK" becomes "GOLDPACK" and then "goldpack".
                        Bitmap card = getBitmap( giftPacks[i].toLowerCase());
                        // The pack image is scaled to W/5 wide with its aspect kept, and its left
                        // edge is W/10 before the pack's centre.
                        int scale = card.getHeight()*screenWidth / (card.getWidth()*5);
                        card = Bitmap.createScaledBitmap(card,screenWidth/5,scale,true);
                        packcanvas.drawBitmap(card, (screenWidth * (i + 1) / (giftPacks.length + 1)) - screenWidth/10, screenHeight/12, paint);
                        // An invisible W/5 by H/5 click target over each pack image, with a white
                        // background at alpha 0. Its y of 5H/12 lies inside the panel, which
                        // starts at H/3.
                        final Button packButton = new Button(Tournament.this);
                        packButton.setBackgroundColor(white);
                        packButton.getBackground().setAlpha(0);
                        packButton.setWidth(screenWidth / 5);
                        packButton.setHeight(screenHeight / 5);
                        packButton.setX((screenWidth * (i + 1) / (giftPacks.length + 1)) - screenWidth / 10);
                        packButton.setY(screenHeight * 5 / 12);
                        // A final copy of i, so each listener keeps its own pack index.
                        final int packIndex = i;
                        View.OnClickListener packListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dims the clicked pack's column with translucent dark blue. Later
                                // setColor calls set a full ARGB value, so the alpha of 150 does
                                // not carry into drawing that sets a colour first.
                                paint.setColor(darkBlue);
                                paint.setAlpha(150);
                                packcanvas.drawRect(screenWidth * (packIndex + 1) / (giftPacks.length + 1) - screenWidth/10, 0, screenWidth * (packIndex + 2) / (giftPacks.length + 1) - screenWidth/10, screenHeight * 11 / 42, paint);
                                // Each button is disabled after its first click, so packsleft
                                // drops once per pack and reaches 0 exactly when all are opened.
                                // packOn carries the space-free pack name.
                                packsleft--;
                                Bundle bundle = new Bundle();
                                bundle.putString("packOn", giftPacks[packIndex]);
                                Intent packs1 = new Intent(Tournament.this, packs.class);
                                packs1.putExtras(bundle);
                                packButton.setEnabled(false);
                                startActivity(packs1);
                            }
                        };
                        packButton.setOnClickListener(packListener);
                        relativeLayout.addView(packButton);
                    }
                    packView.setImageBitmap(packsize);
                    // The panel appears only after every pack has been drawn into its bitmap.
                    packView.setVisibility(View.VISIBLE);
                }

            }
        };
        play.setOnClickListener(playListener);
    }
    /**
     * Paints the survivors of the round just played at the next bracket level. It uses the teams
     * field to find "comp" and takes the images from the badges passed in. Round 2 expects 8
     * entries, round 3 expects 4 and round 4 expects 2; any other round draws nothing.
     */
    public void drawBadges(int round,Bitmap []badges){

      // Entries 0 to 3 go on the top H/4 line and 4 to 7 on the bottom 3H/4 line. Each left edge
      // is W/20 before the midpoint drop, so a W/10 badge is centred over it, and each top is W/20
      // above the line.
      if (round ==2){
            for(int i = 0;i<4;i++) {
                if(teams[i].equals("comp")) {
                    canvas.drawBitmap(badges[i],(screenWidth*(3 + (4 * i)) / 90) + ((screenWidth*(4 * i) + screenWidth) / 20), screenHeight / 4 - screenWidth / 20 - screenWidth/100, paint);
                }
                else{canvas.drawBitmap(badges[i],(screenWidth*(3 + (4 * i)) / 90) + ((screenWidth*(4 * i) + screenWidth) / 20), screenHeight / 4 - screenWidth / 20, paint);
                }
                if(teams[i+4].equals("comp")) {
                    canvas.drawBitmap(badges[i+4],(screenWidth*(3 + (4 * i)) / 90) + ((screenWidth*(4 * i) + screenWidth) / 20), screenHeight * 3 / 4 - screenWidth / 20- screenWidth/100, paint);
                }
                else{canvas.drawBitmap(badges[i+4],(screenWidth*(3 + (4 * i)) / 90) + ((screenWidth*(4 * i) + screenWidth) / 20), screenHeight * 3 / 4 - screenWidth / 20, paint);
                }
            }
        }
        // Entries 0 and 1 go on the 3H/8 row and 2 and 3 on the 5H/8 row, centred on the semifinal
        // drops at 5W/90 + 4W/20 and 13W/90 + 12W/20.
        if (round ==3){
            for(int i = 0;i<2;i++) {
                if(teams[i].equals("comp")) {
                    canvas.drawBitmap(badges[i], (screenWidth*(5 + (8 * i)) / 90) + ((screenWidth*(3 + 8 * i)) / 20), screenHeight * 3 / 8 - screenWidth / 20- screenWidth/100, paint);
                }
                else{canvas.drawBitmap(badges[i], (screenWidth*(5 + (8 * i)) / 90) + ((screenWidth*(3 + 8 * i)) / 20), screenHeight * 3 / 8 - screenWidth / 20, paint);
                }
                if(teams[i+2].equals("comp")) {
                    canvas.drawBitmap(badges[i+2], (screenWidth*(5 + (8 * i)) / 90) + ((screenWidth*(3 + 8 * i)) / 20), screenHeight * 5 / 8 - screenWidth / 20- screenWidth/100, paint);
                }
                else{canvas.drawBitmap(badges[i+2], (screenWidth*(5 + (8 * i)) / 90) + ((screenWidth*(3 + 8 * i)) / 20), screenHeight * 5 / 8 - screenWidth / 20, paint);
                }
            }
        }
        // The finalists are centred at 6/16 and 10/16 of the width inside the centre box. The
        // top-half survivor, entry 0, is on the left, matching score entry 0.
        if (round ==4) {
            if(teams[0].equals("comp")) {
                canvas.drawBitmap(badges[0], (screenWidth * 6 / 16) - screenWidth / 20, screenHeight / 2 - screenWidth / 20- screenWidth/100, paint);
            }
            else{canvas.drawBitmap(badges[0], (screenWidth * 6 / 16) - screenWidth / 20, screenHeight / 2 - screenWidth / 20, paint);
            }
            if(teams[1].equals("comp")) {
                canvas.drawBitmap(badges[1], (screenWidth * 10 / 16) - screenWidth / 20, screenHeight / 2 - screenWidth / 20- screenWidth/100, paint);
            }
            else{canvas.drawBitmap(badges[1], (screenWidth * 10 / 16) - screenWidth / 20, screenHeight / 2 - screenWidth / 20, paint);
            }
        }

    }

    /**
     * Returns, for each pair (2i, 2i+1), the index of the winner in the array passed; the result
     * is half as long. Tiers are looked up first, and any team missing from every row keeps tier
     * 0.
     */
    public int[] playRound(String[] teams){
      int []left = new int[teams.length/2];
      int[] ranks = new int[teams.length];
      for(int i =0;i<teams.length;i++){
          for(int j =0;j<3;j++){
              if(Arrays.asList(teamRankings[j]).contains(teams[i])){
                  ranks[i] = j;
                  break;
              }
          }
      }

      for(int i =0;i<teams.length/2;i++){
          // A pair holding "comp" is settled by winner. winner looks the result up in the teams
          // field, which is the array passed here, so its index fits into left.
          if(teams[i*2].equals("comp")){
              spot = i*2;
              left[i] = winner(teams[(i*2)+1]);

          }
          else if(teams[(i*2)+1].equals("comp")){
              spot = (i*2)+1;
              left[i] = winner(teams[i*2]);
          }
          else{
          // Between two other teams, the lower tier index wins three times in four. For tiers 0
          // and 2, slot 2i goes through unless nextInt(4) returns 0. Equal tiers are a coin flip,
          // and exactly one of the three tests matches.
          if(ranks[i*2] < ranks[(i*2)+1]){
             if(rand.nextInt(4)==0){
              left[i]=i*2+1;
              }
              else{left[i]=i*2;}
          }
        if(ranks[i*2] > ranks[(i*2)+1]){
                if(rand.nextInt(4)==0){
                    left[i]=i*2;
                }
                else{left[i]=i*2+1;}
            }
          if(ranks[i*2] == ranks[(i*2)+1]){
                if(rand.nextInt(2)==0){
                    left[i]=i*2;
                }
                else{left[i]=i*2+1;}
            }
      }}
       return left;
    }

    // Decides the user's match; odds depend on the opponent's tier and chem + rating
    public int winner(String opponent){
        // oppo is stored before any outcome is drawn, so the game activity always learns this
        // round's opponent.
        oppo = opponent;
        int rank=0;
        String returned = "";
        // For each tier the bands of total cover every integer, so returned is always set. From
        // 188 upward "comp" always wins, whatever the tier.
        int total = chem + rating;
        for(int j =0;j<3;j++){
            if(Arrays.asList(teamRankings[j]).contains(oppo)){
                rank = j;
                break;
            }
        }
        // Against tier 2, "comp" wins with chance 1/5, 1/2, 2/3, 3/4, 5/6, 7/8, 19/20 and 24/25.
        // These apply to totals below 170, 170 to 175, 176 to 182, and exactly 183, 184, 185, 186
        // and 187.
        if(rank==2){
            if(total<170) {

                if (rand.nextInt(5) == 0) {
                    returned = "comp";
                } else {
                    returned = oppo;
                }
            }
            if(total<176 && total>169) {
                if (rand.nextInt(2) == 0) {
                    returned = "comp";
                } else {
                    returned = oppo;
                }
            }
            if(total>175 && total<183) {
                if (rand.nextInt(3) == 0) {
                    returned = oppo;
                } else {
                    returned = "comp";
                }
            }
            if(total==183) {
                if (rand.nextInt(4) == 0) {
                    returned = oppo;
                } else {
                    returned = "comp";
                }
            }
            if(total==184) {
                if (rand.nextInt(6) == 0) {
                    returned = oppo;
                } else {
                    returned = "comp";
                }
            }
            if(total==185) {
                if (rand.nextInt(8) == 0) {
                    returned = oppo;
                } else {
                    returned = "comp";
                }
            }
            if(total==186) {

                if (rand.nextInt(20) == 0) {
                    returned = oppo;
                } else {
                    returned = "comp";
                }
            }
            if(total==187) {

                if (rand.nextInt(25) == 0) {
                    returned = oppo;
                } else {
                    returned = "comp";
                }
            }
            if(total>=188) {
                returned = "comp";
            }
        }
        // Against tier 1, over the same bands, "comp" wins with chance 1/7, 1/3, 1/2, 3/4, 4/5,
        // 5/6, 14/15 and 19/20.
        if(rank==1){
            if(total<170) {

                if (rand.nextInt(7) == 0) {
                    returned = "comp";
                } else {
                    returned = oppo;
                }
            }
            if(total<176 && total >169) {
                if (rand.nextInt(3) == 0) {
                    returned = "comp";
                } else {
                    returned = oppo;
                }
            }
            if(total>175 && total<183) {
                if (rand.nextInt(2) == 0) {
                    returned = oppo;
                } else {
                    returned = "comp";
                }
            }
            if(total==183) {
                if (rand.nextInt(4) == 0) {
                    returned = oppo;
                } else {
                    returned = "comp";
                }
            }
            if(total==184) {
                if (rand.nextInt(5) == 0) {
                    returned = oppo;
                } else {
                    returned = "comp";
                }
            }
            if(total==185) {
                if (rand.nextInt(6) == 0) {
                    returned = oppo;
                } else {
                    returned = "comp";
                }
            }
            if(total==186) {
                if (rand.nextInt(15) == 0) {
                    returned = oppo;
                } else {
                    returned = "comp";
                }
            }
            if(total==187){
                if(rand.nextInt(20)==0) {
                    returned = oppo;
                }
                else{returned = "comp";}
            }
            if(total>=188) {
                returned = "comp";
            }
        }
        // Against tier 0 the steps are finer near the top. "comp" wins with chance 1/7 up to 180,
        // then 1/6, 1/4, 1/3, 1/3, 1/2, 3/4 and 6/7 for totals 181 to 187.
        if(rank ==0){
            if(total<=180) {
                if (rand.nextInt(7) == 0) {
                    returned = "comp";
                } else {
                    returned = oppo;
                }
            }
            if(total==181) {
                if (rand.nextInt(6) == 0) {
                    returned = "comp";
                } else {
                    returned = oppo;
                }
            }
            if(total==182) {
                if (rand.nextInt(4) == 0) {
                    returned = "comp";
                } else {
                    returned = oppo;
                }
            }
            if(total==183) {
                if (rand.nextInt(3) == 0) {
                    returned = "comp";
                } else {
                    returned = oppo;
                }
            }
            if(total==184) {
                if (rand.nextInt(3) == 0) {
                    returned = "comp";
                } else {
                    returned = oppo;
                }
            }
            if(total==185) {
                if (rand.nextInt(2) == 0) {
                    returned = oppo;
                } else {
                    returned = "comp";
                }
            }
            if(total==186) {
                if (rand.nextInt(4) == 0) {
                    returned = oppo;
                } else {
                    returned = "comp";
                }
            }
            if(total==187) {
                if (rand.nextInt(7) == 0) {
                    returned = oppo;
                } else {
                    returned = "comp";
                }
            }
            if(total>=188) {
                returned = "comp";
            }
        }
        // Returns the winner's slot in the teams field; for example, if "comp" sits at index 5 and
        // wins, 5 is returned and playRound stores it in left.
        return Arrays.asList(teams).indexOf(returned);



    }

    /**
     * Concatenates into a new array in argument order; for example, lengths 3 and 2 give 5 entries
     * with A's first. The inputs are left as they are.
     */
    public String[] join(String[] A, String[] B) {
        int aLen = A.length;
        int bLen = B.length;
        String[] C = new String[aLen+bLen];
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(B, 0, C, aLen, bLen);
        return C;
    }

    /**
     * Three-array form of join; entries follow the argument order A, B, D.
     */
    public String[] join(String[] A, String[] B, String[] D) {
        int aLen = A.length;
        int bLen = B.length;
        int cLen = D.length;
        String[] C = new String[aLen+bLen+cLen];
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(B, 0, C, aLen, bLen);
        System.arraycopy(D, 0, C, aLen+bLen, cLen);
        return C;
    }

    /**
     * Four-array form of join; offsets add up the preceding lengths.
     */
    public String[] join(String[] A, String[] B, String[] D, String[] E) {
        int aLen = A.length;
        int bLen = B.length;
        int cLen = D.length;
        int eLen = E.length;
        String[] C = new String[aLen+bLen+cLen+eLen];
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(B, 0, C, aLen, bLen);
        System.arraycopy(D, 0, C, aLen+bLen, cLen);
        System.arraycopy(E, 0, C, aLen+bLen+cLen, eLen);
        return C;
    }
    /**
     * Five-array form of join, used for the midfield group.
     */
    public String[] join(String[] A, String[] B, String[] D, String[] E, String[] F) {
        int aLen = A.length;
        int bLen = B.length;
        int cLen = D.length;
        int eLen = E.length;
        int fLen = F.length;
        String[] C = new String[aLen+bLen+cLen+eLen+fLen];
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(B, 0, C, aLen, bLen);
        System.arraycopy(D, 0, C, aLen+bLen, cLen);
        System.arraycopy(E, 0, C, aLen+bLen+cLen, eLen);
        System.arraycopy(F, 0, C, aLen+bLen+cLen+eLen, fLen);
        return C;
    }
    /**
     * Draws n distinct codes: a row is chosen uniformly, then a code within it, and the draw
     * repeats on duplicates. Rows have equal chance whatever their size, so a code in the 11-entry
     * row is likelier than one in the 14-entry row. The three rows hold 37 codes, so any n up to
     * 37 finishes.
     */
    public String[] choose(String[][] list, int n){

        String[] result = new String [n];
        for(int i =0;i<n;i++){
            int index1 = rand.nextInt(3);
            int index2 = rand.nextInt(list[index1].length);
            while(Arrays.asList(result).contains(list[index1][index2])){
                index1 = rand.nextInt(3);
                index2 = rand.nextInt(list[index1].length);
            }
            result[i] = list[index1][index2];

        }
        // The user's team takes a random slot in the bracket
        placement = rand.nextInt(n);
        // Overwriting one drawn code leaves 15 opponents plus "comp". placement is kept so that
        // scores can be given to the correct side.
        result[placement] = "comp";
        return result;

    }


    /**
     * Renders a player string as a card bitmap W/10 wide and H*6/90 tall, for example 108 by 128
     * on 1080x1920. The string is sliced at fixed offsets: characters 0-1 give the rating shown,
     * 3-4 the card code, 6 to length-17 the name, length-12 to length-9 the flag name and length-7
     * to length-1 the badge name.
     */
    public final Bitmap createCard(String player){
        int width = screenWidth/10;
        int height = screenHeight*6/90;
        smallSize = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        smallcanvas = new Canvas(smallSize);
        String positionName = "";
        // Every list is checked and later matches overwrite earlier ones, so a player in both cms
        // and sts is labelled ST. An empty label means the badge and the base strip are left out.
        if(Arrays.asList(gks).contains(player)){positionName = "GK";}
        if(Arrays.asList(lbs).contains(player)){positionName = "LB";}
        if(Arrays.asList(rbs).contains(player)){positionName = "RB";}
        if(Arrays.asList(cbs).contains(player)){positionName = "CB";}
        if(Arrays.asList(cdms).contains(player)){positionName = "CDM";}
        if(Arrays.asList(cms).contains(player)){positionName = "CM";}
        if(Arrays.asList(cams).contains(player)){positionName = "CAM";}
        if(Arrays.asList(lms).contains(player)){positionName = "LM";}
        if(Arrays.asList(rms).contains(player)){positionName = "RM";}
        if(Arrays.asList(lws).contains(player)){positionName = "LW";}
        if(Arrays.asList(rws).contains(player)){positionName = "RW";}
        if(Arrays.asList(sts).contains(player)){positionName = "ST";}
        Bitmap basic = null;
        Bitmap gkbasic = null;
        int scale;
        if(!positionName.equals("")) {
            // The base strips are scaled to a fifth of the card width; gkbasic is used for
            // goalkeepers and basic for other positions.
            basic = getBitmap("basic");
            scale = basic.getHeight() * width / (basic.getWidth() * 5);
            basic = Bitmap.createScaledBitmap(basic, width / 5, scale, true);
            gkbasic = getBitmap("gkbasic");
            scale = gkbasic.getHeight()*width / (gkbasic.getWidth() * 5);
            gkbasic = Bitmap.createScaledBitmap(gkbasic, width / 5, scale, true);
        }
        paint.setTextSize(width/30);
        final String cardName = player.substring(3, 5).toLowerCase();
        String playerName = player.substring(6, player.length() - 17);
        // A final digit from 1 to 5 is cut from the shown name, and when the second character is
        // '.' the first three are dropped. For example, "A. Bcd2" is shown as "BCD".
        if((playerName.substring(playerName.length() - 1, playerName.length()).equals("1"))||(playerName.substring(playerName.length() - 1, playerName.length()).equals("2")||(playerName.substring(playerName.length() - 1, playerName.length()).equals("3")||(playerName.substring(playerName.length() - 1, playerName.length()).equals("4")||(playerName.substring(playerName.length() - 1, playerName.length()).equals("5")))))){
            playerName = playerName.substring(0, playerName.length() - 1);}
        if(playerName.substring(1, 2).equals(".")) {
            playerName = playerName.substring(3, playerName.length());
        }
        playerName = playerName.toUpperCase();
        // The face image name comes from the raw name: dots and apostrophes are removed, spaces
        // and hyphens become underscores, then it is lowercased and a suffix for the card code is
        // added. For example, "A. B-c" gives "a_b_c".
        String imageName = player.substring(6, player.length()-17);
        imageName=imageName.replaceAll("\\.","");
        imageName=imageName.replaceAll(" ","_");
        imageName=imageName.replaceAll("'", "");
        imageName=imageName.replaceAll("-", "_");
        imageName=imageName.toLowerCase();
        if(player.substring(3,5).equals("GI")){imageName=imageName+"if";}
        if(player.substring(3,5).equals("SI")){imageName=imageName+"if";}
        if(player.substring(3,5).equals("G2")){imageName=imageName+"2i";}
        if(player.substring(3,5).equals("G3")){imageName=imageName+"3i";}
        if(player.substring(3,5).equals("G4")){imageName=imageName+"4i";}
        if(player.substring(3,5).equals("G5")){imageName=imageName+"5i";}
        if(player.substring(3,5).equals("HC")){imageName=imageName+"hc";}
        if(player.substring(3,5).equals("SH")){imageName=imageName+"sh";}
        if(player.substring(3,5).equals("TY")){imageName=imageName+"ty";}
        if(player.substring(3,5).equals("MO")){imageName=imageName+"mo";}
        if(player.substring(3,5).equals("M2")){imageName=imageName+"m2";}
        if(player.substring(3,5).equals("RB")){imageName=imageName+"rb";}
        if(player.substring(3,5).equals("GT")){imageName=imageName+"gt";}
        if(player.substring(3,5).equals("IM")){imageName=imageName+"im";}
        String flagName = player.substring(player.length() - 12, player.length() - 9).toLowerCase();
        String badgeName = player.substring(player.length() - 7, player.length()-1).toLowerCase();
        options.inSampleSize = 1;
        Bitmap card = getBitmap(cardName);
        // The card image fills the full width with its aspect kept. The face is scaled to 57% of
        // the width, the badge to 11/52 and the flag to 11/54.
        scale = card.getHeight()*width / card.getWidth();
        card = Bitmap.createScaledBitmap(card,width,scale,true);
        Bitmap face = getBitmap(imageName);
        scale = face.getHeight() * 57 * width/(face.getWidth() * 100);
        face = Bitmap.createScaledBitmap(face,width * 57/100, scale,true);
        Bitmap badge = null;
        options.inSampleSize = 1;
        if(!positionName.equals("")) {
             badge = getBitmap(badgeName);
            scale = badge.getHeight() * 11 * width / (badge.getWidth() * 52);
            badge = Bitmap.createScaledBitmap(badge, width * 11/52, scale, true);
        }
        Bitmap flag = getBitmap(flagName);
        scale = flag.getHeight() * 11 * width  / (flag.getWidth() * 54);
        flag = Bitmap.createScaledBitmap(flag, width * 11/54,scale, true);
        paint.setColor(black);
        // Card codes whose second letter is 'r' or 'n' use a second layout, with the card and
        // every overlay placed a little higher.
        if (!cardName.substring(1,2).equals("r") && !cardName.substring(1,2).equals("n")) {

            paint.setTextSize(width*13/78);
            smallcanvas.drawBitmap(card, 0, height*8/100, null);
            smallcanvas.drawBitmap(face, width * 45 / 120, height * 9 / 40, null);
            if(!positionName.equals("")) {
            smallcanvas.drawBitmap(badge, width * 29 / 200, height * 64 / 160, null);
            }
            smallcanvas.drawBitmap(flag, width * 59 / 400, height * 89 / 160, null);
            if(Arrays.asList(gks).contains(player)) {
                smallcanvas.drawBitmap(gkbasic, (width / 2) - (gkbasic.getWidth() / 2), height * 39/48, null);
            }
            else if(!positionName.equals("")) {
                smallcanvas.drawBitmap(basic, (width/2)-(basic.getWidth()/2), height * 39/48, null);
            }
            // Colour of the rating text by card code: five codes get their own colour and every
            // other code gets black.
            if(cardName.substring(0,2).equals("ty")){paint.setColor(blue);}
            if(cardName.substring(0,2).equals("gt")){paint.setColor(gold);}
            if(cardName.substring(0,2).equals("rb")){paint.setColor(white);}
            if(cardName.substring(0,2).equals("lg")){paint.setColor(legCol);}
            if(cardName.substring(0,2).equals("im")){paint.setColor(white);}
            if(!cardName.substring(0,2).equals("im") && !cardName.substring(0,2).equals("gt") && !cardName.substring(0,2).equals("lg") && !cardName.substring(0,2).equals("rb") && !cardName.substring(0,2).equals("ty")){paint.setColor(black);}
            smallcanvas.drawText(player.substring(0, 2), width * 15/96, height * 30 / 96, paint);
            paint.setTextSize(width*8/78);
            // The position label is centred at 47/192 of the width, using its measured width.
            float textCent = paint.measureText(positionName, 0, positionName.length());
            smallcanvas.drawText(positionName, width*47/192 - textCent / 2, height * 37/96, paint);
        } else {
            paint.setTextSize(width*13/78);
            smallcanvas.drawBitmap(card, 0, height*1/20, null);
            smallcanvas.drawBitmap(face, width * 23/ 60, height * 21/100, null);
            if(!positionName.equals("")) {
            smallcanvas.drawBitmap(badge, width * 29 / 200, height * 60 / 160, null);
            }
            smallcanvas.drawBitmap(flag, width * 15 / 100, height * 84 / 160, null);
            smallcanvas.drawText(player.substring(0, 2), width * 15/96, height * 26 / 96, paint);
            paint.setTextSize(width*8/78);
            float textCent = paint.measureText(positionName, 0, positionName.length());
            smallcanvas.drawText(positionName, width*47/192 - textCent / 2, height * 33/96, paint);
            if(Arrays.asList(gks).contains(player)) {
                smallcanvas.drawBitmap(gkbasic, (width / 2) - (gkbasic.getWidth() / 2), height * 39/48, null);
            }
            else if(!positionName.equals("")){
                smallcanvas.drawBitmap(basic, (width / 2) - (basic.getWidth() / 2), height * 39 / 48, null);
            }
        }

        // Longer names get smaller text. The checks overlap, so a 14-character name first gets
        // W/10 and then W*5/60, and from 18 characters W*5/70 applies because it runs last.
        if (playerName.length() < 8) {
            paint.setTextSize(width*5/39);
        }
        if ((playerName.length()) > 7 && (playerName.length() < 15)) {
            paint.setTextSize(width/10);
        }
        if ((playerName.length()) > 13) {
            paint.setTextSize(width*5/60);
        }
        if ((playerName.length()) > 17) {
            paint.setTextSize(width*5/70);
        }
        // The width is measured before the colour is chosen; colour does not change text width.
        float textCent = paint.measureText(playerName, 0, playerName.length());
        if(cardName.substring(0,2).equals("bi")){paint.setColor(bronze);}
        if(cardName.substring(0,2).equals("gt")||cardName.substring(0,2).equals("pt")||cardName.substring(0,2).equals("ft")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("si")){paint.setColor(silver);}
        if(cardName.substring(0,2).equals("lg")){paint.setColor(legCol);}
        if(cardName.substring(0,2).equals("gi")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g2")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g3")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g4")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g5")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g6")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("ty")){paint.setColor(blue);}
        if(cardName.substring(0,2).equals("rb")){paint.setColor(white);}
        if(cardName.substring(0,2).equals("im")){paint.setColor(white);}
        if(cardName.substring(0,2).equals("sh")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("hc")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("mo")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("m2")){paint.setColor(black);}
        // These eight card codes put the name slightly higher, at 75/96 of the height, in black;
        // all others keep the colour set above and use 19/24.
        if(cardName.substring(0,2).equals("pr")||(cardName.substring(0,2).equals("pn")||(cardName.substring(0,2).equals("gr")||(cardName.substring(0,2).equals("gn")||(cardName.substring(0,2).equals("sr")||(cardName.substring(0,2).equals("sn")||(cardName.substring(0,2).equals("br")||(cardName.substring(0,2).equals("bn")))))))))
        {
            paint.setColor(black);
            smallcanvas.drawText(playerName, width / 2 - textCent / 2, height * 75/96, paint);
        }
        else {
            smallcanvas.drawText(playerName, width / 2 - textCent / 2, height * 19/24, paint);
        }
        // The intermediate bitmaps are recycled once drawn into smallSize. badge, basic and
        // gkbasic exist only when a position was found, which is why they share that guard.
        card.recycle();
        face.recycle();
        if(!positionName.equals("")) {
            badge.recycle();
            basic.recycle();
            gkbasic.recycle();
        }
        flag.recycle();
        return smallSize;
    }
    /**
     * Renders the details side of a player string into a W/6 by H/9 bitmap: league label, country
     * code, club code and position over the card image with flag and badge. Unlike createCard, the
     * position lookup stops at the first list that contains the player.
     */
    public final Bitmap createInfo(String player){
        int width = screenWidth/6;
        int height = screenHeight/9;
        paint.setTextSize(width/30);
        smallSize = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        smallcanvas = new Canvas(smallSize);
        final String cardName = player.substring(3, 5).toLowerCase();
        // The league letter is read at length-15, and country and club come from the same offsets
        // that createCard uses for flag and badge.
        final String leagueName = (player.substring(player.length() - 15, player.length() - 14));
        final String countryName = (player.substring(player.length() - 12, player.length() - 9));
        final String clubName = (player.substring(player.length() - 7, player.length() - 1));
        String positionName = "";
        if(Arrays.asList(gks).contains(player)){positionName = "GK";}
        else if(Arrays.asList(lbs).contains(player)){positionName = "LB";}
        else if(Arrays.asList(rbs).contains(player)){positionName = "RB";}
        else if(Arrays.asList(cbs).contains(player)){positionName = "CB";}
        else if(Arrays.asList(cdms).contains(player)){positionName = "CDM";}
        else if(Arrays.asList(cms).contains(player)){positionName = "CM";}
        else if(Arrays.asList(cams).contains(player)){positionName = "CAM";}
        else if(Arrays.asList(lms).contains(player)){positionName = "LM";}
        else if(Arrays.asList(rms).contains(player)){positionName = "RM";}
        else if(Arrays.asList(lws).contains(player)){positionName = "LW";}
        else if(Arrays.asList(rws).contains(player)){positionName = "RW";}
        else if(Arrays.asList(sts).contains(player)){positionName = "ST";}
        String League = leagueName.toUpperCase();
        String Country = countryName.toUpperCase();
        String clubName1 = clubName;
        // Two six-letter club codes are replaced by shorter text before upper-casing; every other
        // code is shown as it is.
        if(clubName.equals("NECCCC")){clubName1 = "nec";}
        if(clubName.equals("AJAXXX")){clubName1 = "ajax";}
        clubName1 = clubName1.toUpperCase();
        String flagName = player.substring(player.length() - 12, player.length() - 9).toLowerCase();
        String badgeName = player.substring(player.length() - 7, player.length()-1).toLowerCase();
        options.inSampleSize = 1;
        Bitmap card = getBitmap(cardName);
        int scale = card.getHeight()*width / card.getWidth();
        card = Bitmap.createScaledBitmap(card,width,scale,true);
        options.inSampleSize = 1;
        Bitmap badge = null;
        if(!positionName.equals("")) {
            badge = getBitmap(badgeName);
            scale = badge.getHeight() * 6 * width / (badge.getWidth() * 26);
            badge = Bitmap.createScaledBitmap(badge, width * 6/26, scale, true);
        }
        Bitmap flag = getBitmap(flagName);
        scale = flag.getHeight() * 6 * width  / (flag.getWidth() * 27);
        flag = Bitmap.createScaledBitmap(flag, width * 6/27,scale, true);
        paint.setColor(black);
        paint.setTextSize(width*8/39);
        // Clears the fresh bitmap before drawing so that transparent parts of the card stay
        // transparent.
        smallcanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (!cardName.substring(1,2).equals("r") && !cardName.substring(1,2).equals("n")) {
            smallcanvas.drawBitmap(card, 0, height*8/100, null);
            if(!positionName.equals("")) {
            smallcanvas.drawBitmap(badge, width * 4/40, height * 18 / 40, null);
            }
            smallcanvas.drawBitmap(flag, width/10, height * 23 / 80, null);
        } else {
            smallcanvas.drawBitmap(card, 0, height/20, null);
            if(!positionName.equals("")) {
            smallcanvas.drawBitmap(badge, width / 10, height * 18/40, null);
            }
            smallcanvas.drawBitmap(flag, width/10, height * 23 / 80, null);
        }

        // Maps the league letter to a display label; an unmapped letter is shown on its own.
        if(League.equals("E")){League="ENG 1";}
        if(League.equals("N")){League="NED 1";}
        if(League.equals("G")){League="GER 1";}
        if(League.equals("S")){League="SPA 1";}
        if(League.equals("F")){League="FRA 1";}
        if(League.equals("I")){League="ITA 1";}
        if(League.equals("T")){League="TUR 1";}
        if(League.equals("U")){League="USA 1";}
        if(League.equals("P")){League="POR 1";}
        if(League.equals("R")){League="RUS 1";}
        if(League.equals("L")){League="LEGEND";}
        // This text size also applies to the country and club lines, since it is not reset before
        // them.
        paint.setTextSize(width*5/39);
        float textCent1 = paint.measureText(League, 0, League.length());
        if(cardName.substring(0,2).equals("bi")){paint.setColor(bronze);}
        if(cardName.substring(0,2).equals("pt")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("gt")||cardName.substring(0,2).equals("ft")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("si")){paint.setColor(silver);}
        if(cardName.substring(0,2).equals("lg")){paint.setColor(legCol);}
        if(cardName.substring(0,2).equals("gi")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g2")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g3")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g4")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g5")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g6")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("ty")){paint.setColor(blue);}
        if(cardName.substring(0,2).equals("rb")){paint.setColor(white);}
        if(cardName.substring(0,2).equals("im")){paint.setColor(white);}
        if(cardName.substring(0,2).equals("sh")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("hc")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("mo")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("m2")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("pr")||(cardName.substring(0,2).equals("pn")||(cardName.substring(0,2).equals("gr")||(cardName.substring(0,2).equals("gn")||(cardName.substring(0,2).equals("sr")||(cardName.substring(0,2).equals("sn")||(cardName.substring(0,2).equals("br")||(cardName.substring(0,2).equals("bn")))))))))
        {paint.setColor(black);smallcanvas.drawText(League, width/2 - textCent1/2, height*75/96, paint);}
        else {
            smallcanvas.drawText(League, width/2 - textCent1/2, height*19/24, paint);
        }
        float textCent2 = paint.measureText(Country, 0, Country.length());
        if(cardName.substring(0,2).equals("bi")){paint.setColor(bronze);}
        if(cardName.substring(0,2).equals("pt")||cardName.substring(0,2).equals("ft")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("gt")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("si")){paint.setColor(silver);}
        if(cardName.substring(0,2).equals("lg")){paint.setColor(legCol);}
        if(cardName.substring(0,2).equals("gi")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g2")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g3")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g4")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g5")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g6")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("ty")){paint.setColor(blue);}
        if(cardName.substring(0,2).equals("rb")){paint.setColor(white);}
        if(cardName.substring(0,2).equals("im")){paint.setColor(white);}
        if(cardName.substring(0,2).equals("sh")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("hc")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("mo")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("m2")){paint.setColor(black);}
        // Both branches draw at the same place; the only difference is that these eight codes
        // force black text.
        if(cardName.substring(0,2).equals("pr")||(cardName.substring(0,2).equals("pn")||(cardName.substring(0,2).equals("gr")||(cardName.substring(0,2).equals("gn")||(cardName.substring(0,2).equals("sr")||(cardName.substring(0,2).equals("sn")||(cardName.substring(0,2).equals("br")||(cardName.substring(0,2).equals("bn")))))))))
        {paint.setColor(black);smallcanvas.drawText(Country, width*5/8 - textCent2/2, height*40/96, paint);}
        else {
            smallcanvas.drawText(Country, width*5/8 - textCent2/2, height*40/96, paint);
        }
        float textCent3 = paint.measureText(clubName1, 0, clubName1.length());
        if(cardName.substring(0,2).equals("bi")){paint.setColor(bronze);}
        if(cardName.substring(0,2).equals("pt")||cardName.substring(0,2).equals("ft")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("gt")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("si")){paint.setColor(silver);}
        if(cardName.substring(0,2).equals("lg")){paint.setColor(legCol);}
        if(cardName.substring(0,2).equals("gi")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g2")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g3")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g4")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g5")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("g6")){paint.setColor(gold);}
        if(cardName.substring(0,2).equals("ty")){paint.setColor(blue);}
        if(cardName.substring(0,2).equals("rb")){paint.setColor(white);}
        if(cardName.substring(0,2).equals("im")){paint.setColor(white);}
        if(cardName.substring(0,2).equals("sh")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("hc")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("mo")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("m2")){paint.setColor(black);}
        if(cardName.substring(0,2).equals("pr")||(cardName.substring(0,2).equals("pn")||(cardName.substring(0,2).equals("gr")||(cardName.substring(0,2).equals("gn")||(cardName.substring(0,2).equals("sr")||(cardName.substring(0,2).equals("sn")||(cardName.substring(0,2).equals("br")||(cardName.substring(0,2).equals("bn")))))))))
        {paint.setColor(black);smallcanvas.drawText(clubName1, width*5/8 - textCent3/2, height*58/96, paint);}
        else {
            smallcanvas.drawText(clubName1, width*5/8 - textCent3/2, height*58/96, paint);
        }

        // The position label is black except for two card codes, which get light blue and gold.
        paint.setColor(black);
        if(cardName.substring(0,2).equals("ty")){paint.setColor(lightBlue);}
if(cardName.substring(0,2).equals("gt")){paint.setColor(gold);}
        float textCent = paint.measureText(positionName, 0, positionName.length());
        smallcanvas.drawText(positionName,width*19/40 - textCent/2,height*23/96,paint);
        // The badge exists only when a position was found, so its recycle is guarded the same way.
        card.recycle();
        if(!positionName.equals(""))
        {
            badge.recycle();

        }
        flag.recycle();
        return smallSize;
    }
@Override
    public void onResume() {
    super.onResume();
if(round == 5)
        {
            paint.setColor(black);
            paint.setTextSize(screenWidth*70/1440);
            play.setText("Claim Reward");

            canvas.drawText(String.valueOf(score[0]), screenWidth*29/64 - (paint.measureText(String.valueOf(score[0]), 0, 1) / 2), screenHeight/2 + screenHeight/130, paint);
            canvas.drawText(String.valueOf(score[1]), screenWidth*35/64 - (paint.measureText(String.valueOf(score[1]), 0, 1) / 2), screenHeight/2 + screenHeight/130, paint);
        }
        if(packsleft == 0){
                back.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Requests an ad only when none is loaded yet; the request is built with targeting values set
     * on the builder.
     */
    private void requestNewInterstitial() {
        if (!mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID").setGender(AdRequest.GENDER_MALE).setBirthday(new GregorianCalendar(1999, 1, 1).getTime()).build();
            mInterstitialAd.loadAd(adRequest);
        }
    }
    @Override
    public void finish() {
        // The activity is finished first, and an already loaded interstitial is then shown when r
        // is 0 or 2 of the three possible values.
        super.finish();

        // Show the interstitial on roughly two out of three exits
        if (mInterstitialAd.isLoaded()) {
            Random rand = new Random();
            int r = rand.nextInt(3);
            if (r != 1) {
                mInterstitialAd.show();
            }
        }

    }
    // Loads an image from the cache folder, then from the drawables, else the blank image
    public Bitmap getBitmap(String name){
        Resources resources = getResources();
        Bitmap returned;
        try {
            // createFromPath gives null when the file cannot be decoded, and calling getBitmap on
            // that null throws, which moves on to the drawable lookup.
            Drawable path = Drawable.createFromPath(cachePath + name + ".png");
            returned = ((BitmapDrawable)path).getBitmap();
        } catch (Exception e) {
            try {
                // getIdentifier returns 0 for an unknown name and getDrawable then throws, falling
                // back to the blank image. A drawable that is not a BitmapDrawable also ends up
                // there through the failed cast.
                Drawable path = ContextCompat.getDrawable(getApplicationContext(), resources.getIdentifier(name, "drawable", getPackageName()));
                returned = ((BitmapDrawable)path).getBitmap();
            }
            catch (Exception e2) {
                Drawable path = ContextCompat.getDrawable(getApplicationContext(), R.drawable.blank);
                returned = ((BitmapDrawable)path).getBitmap();
            }
        }
        return returned;

    }

}
