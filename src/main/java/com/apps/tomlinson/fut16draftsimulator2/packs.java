/*
 * Draws a random pack of card strings, plays a timed reveal of the pack's card with the largest
 * leading number, and then shows every card of the pack in a grid. onCreate letterboxes the screen
 * and loads the position arrays from Players. It reads previously saved cards from the myCards
 * file, fills emptyPack through getPack and renders each card with createCard. getPack picks cards
 * through nonrare and rareplayer, which in turn uses the rare and inform filters. Handler
 * callbacks from 100 to 2300 ms then build the reveal piece by piece on the shared smallcanvas and
 * finally paint the grid, while the pack's new cards are appended to myCards straight away. Card
 * strings are read by fixed character positions: a two-digit number at 0–2, a two-character type
 * code at 3–5, a name from 6 up to 17 characters before the end, and nation and badge image
 * prefixes near the end.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class packs extends Activity {

    Canvas canvas;
    Canvas smallcanvas;
    /**
     * One Paint is shared by every drawing step, so colour and text size carry over from one
     * drawText to the next unless reset; the name colouring depends on this for type codes it does
     * not list.
     */
    Paint paint = new Paint();
    /**
     * Target bitmap of the card being drawn; createCard replaces it on every call and returns it,
     * and the 100 ms callback replaces it again for the reveal image.
     */
    Bitmap smallSize;
    int screenHeight;
    int screenWidth;

    int black;
    int orange;
    int white;
    int lightBlue;
    int darkBlue;
    int red;
    int red2;
    int yellow;
    int green;
    int blue;
    int silver;
    int gold;
    int bronze;
    int legCol;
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
     * Reveal card size, set in the 100 ms callback to a quarter of the screen width and a sixth of
     * its height; the 600, 1100 and 1600 ms callbacks reuse it, so they depend on running after
     * that one. createCard declares locals with the same names.
     */
    int width;
    int height;

    /**
     * Card strings per position, filled from Players; a card's position label comes from which of
     * these arrays contains it.
     */
    String[] gks;
    String[] lbs;
    String[] rbs;
    String[] cbs;
    String[] lms;
    String[] cdms;
    String[] rms;
    String[] cams;
    String[] cms;
    String[] rws;
    String[] lws;
    String[] sts;
    String[] cfs;
    /**
     * Pools made by join; all holds gks, def, mid and att in that order and is the only array the
     * random pickers draw from.
     */
    String[] att;
    String[] mid;
    String[] def;
    String[] all;

    /**
     * packType comes from the "packOn" intent extra; capt is the card shown in the reveal, chosen
     * in the 100 ms callback.
     */
    String packType;
    String capt;

    /**
     * The drawn pack; its length is 5, 10, 15 or 20 depending on packType, and every entry is
     * distinct.
     */
    String[] emptyPack;

    /**
     * Lines of myCards as they were before this pack was appended; used to mark cards as new.
     */
    String[] cards;

    Random rand = new Random();

    BitmapFactory.Options options = new BitmapFactory.Options();

    List<String> list = new ArrayList<String>();

    /**
     * Directory getBitmap searches first for "<prefix>.png" before falling back to drawable
     * resources.
     */
    String cachePath = "/data/data/com.apps.tomlinson.fut16draftsimulator2/files/Images/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packs);
        Bundle extras = getIntent().getExtras();
        // packType must equal one of the seven names getPack handles; otherwise emptyPack stays
        // null and the later emptyPack.length calls fail.
        packType = extras.getString("packOn");

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        int paddingx = 0;
        int paddingy = 0;

        // Letterboxes the drawing area to a 1440x2560 portrait ratio. Any screen taller than that
        // takes the first branch. Example: 1080x2220 gives screenHeight 1080*2560/1440 = 1920 and
        // paddingy = 300.
        if (screenHeight > screenWidth * 2560 / 1440) {
            paddingy = screenHeight - ((screenWidth * 2560) / 1440);
            screenHeight = (screenWidth * 2560) / 1440;
        }
        // Integer division, so this branch runs whenever the height is less than twice the width,
        // and it narrows the width to height*1440/2560. Example: 1200x1920 gives 1920/1200 = 1,
        // paddingx = 1200 - 1080 = 120 and screenWidth 1080; after the first branch, 1080x2220
        // became 1080x1920, which gives paddingx 0.
        if (screenHeight / screenWidth <= 1) {
            paddingx = screenWidth - ((screenHeight * 1440) / 2560);
            screenWidth = (screenHeight * 1440) / 2560;
        }

        final RelativeLayout RL;
        RL = (RelativeLayout) findViewById(R.id.root);
        // Padding is split equally between opposite sides, so the screenWidth x screenHeight
        // drawing area is centred and every later coordinate is relative to it.
        RL.setPadding(paddingx / 2, paddingy / 2, paddingx / 2, paddingy / 2);

        Typeface theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");

        black = ContextCompat.getColor(packs.this, R.color.black);
        orange = ContextCompat.getColor(packs.this, R.color.orange);
        white = ContextCompat.getColor(packs.this, R.color.white);
        lightBlue = ContextCompat.getColor(packs.this, R.color.lightBlue);
        darkBlue = ContextCompat.getColor(packs.this, R.color.darkBlue);
        red = ContextCompat.getColor(packs.this, R.color.red);
        red2 = ContextCompat.getColor(packs.this, R.color.red2);
        yellow = ContextCompat.getColor(packs.this, R.color.yellow);
        green = ContextCompat.getColor(packs.this, R.color.green);
        blue = ContextCompat.getColor(packs.this, R.color.blue);
        silver = ContextCompat.getColor(packs.this, R.color.silver);
        legCol = ContextCompat.getColor(packs.this, R.color.leg);
        gold = ContextCompat.getColor(packs.this, R.color.gold);
        bronze = ContextCompat.getColor(packs.this, R.color.bronze);
        rating1 = ContextCompat.getColor(packs.this, R.color.rating1);
        rating2 = ContextCompat.getColor(packs.this, R.color.rating2);
        rating3 = ContextCompat.getColor(packs.this, R.color.rating3);
        rating4 = ContextCompat.getColor(packs.this, R.color.rating4);
        rating5 = ContextCompat.getColor(packs.this, R.color.rating5);
        rating6 = ContextCompat.getColor(packs.this, R.color.rating6);
        backing1 = ContextCompat.getColor(packs.this, R.color.backing1);
        backing2 = ContextCompat.getColor(packs.this, R.color.backing2);
        backing3 = ContextCompat.getColor(packs.this, R.color.backing3);
        backing4 = ContextCompat.getColor(packs.this, R.color.backing4);

        // Players supplies one card array per position; every array must be filled before join
        // builds all, since getPack draws from all.
        Players p = new Players();

        gks = p.gks(packs.this);
        cbs = p.cbs(packs.this);
        lbs = p.lbs(packs.this);
        rbs = p.rbs(packs.this);
        rms = p.rms(packs.this);

        lms = p.lms(packs.this);
        cdms = p.cdms(packs.this);
        cms = p.cms(packs.this);

        cams = p.cams(packs.this);
        rws = p.rws(packs.this);
        lws = p.lws(packs.this);
        sts = p.sts(packs.this);

        cfs = join(sts, cams);
        att = join(sts, rws, lws);
        mid = join(cms, cams, cdms, rms, lms);
        def = join(cbs, lbs, rbs);
        all = join(gks, def, mid, att);

        // Looks for a file named myCards in the app files directory; if none exists, myFile stays
        // null, the read below fails, the empty catch swallows it, and cards ends up empty, so
        // every drawn card counts as new.
        File myDir = getFilesDir();
        File myFile = null;
        int i;
        for (i = 0; i < myDir.list().length; i++) {
            if (myDir.list()[i].equals("myCards")) {
                myFile = myDir.listFiles()[i];
            }
        }
        try {
            BufferedReader reader = new BufferedReader(new FileReader(myFile));
            String tmp;
            while ((tmp = reader.readLine()) != null)
                list.add(tmp);
            reader.close();
        } catch (Throwable t) {
        }
        // This snapshot is taken before the pack is appended at the end of onCreate, so the grid's
        // "new" labels compare against the collection as it was before this pack.
        cards = list.toArray(new String[0]);

        // Holds the reveal card at 3/8 of the width and 1/4 of the height; it stays hidden until
        // the 100 ms callback has drawn the first layer.
        final ImageView flashImage = new ImageView(packs.this);
        flashImage.setX((screenWidth * 3) / 8);
        flashImage.setY(screenHeight / 4);
        flashImage.setVisibility(View.INVISIBLE);
        RL.addView(flashImage);

        // The button only closes the activity, and it is shown at 2300 ms once the grid is drawn.
        final Button back = new Button(packs.this);
        back.setTypeface(theFont);
        back.setText("BACK");
        back.setTextColor(black);
        back.setTextSize(25);
        back.setHeight(screenHeight / 16);
        back.setWidth(screenWidth / 3);
        back.setVisibility(View.INVISIBLE);
        back.setBackgroundColor(white);
        back.setY((screenHeight * 3) / 32);
        back.setPadding(0, 0, 0, 0);
        back.setX(screenWidth / 3);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RL.addView(back);

        final ImageView image = new ImageView(packs.this);
        image.setX(0);
        image.setY(0);
        image.setMaxHeight(screenHeight);
        image.setMaxWidth(screenWidth);
        // Full-screen bitmap for the grid; the local canvas draws onto it and image shows it, and
        // setImageBitmap is called again at 2300 ms so the drawn grid appears.
        final Bitmap fullsize = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(fullsize);
        image.setImageBitmap(fullsize);
        RL.addView(image);

        // getPack needs the all pool built above, and it must run before the card bitmaps are
        // created and before any callback reads emptyPack.
        getPack(packType);

        paint.setTypeface(theFont);

        // Every card bitmap is built now, before any callback runs; each createCard call allocates
        // a fresh bitmap, so the array entries stay independent of the later reveal drawing.
        final Bitmap[] packimages = new Bitmap[emptyPack.length];
        for (i = 0; i < emptyPack.length; i++) {
            packimages[i] = createCard(emptyPack[i]);
        }

        // The callbacks run on this thread's looper in delay order: first layer at 100 ms, badge
        // at 600, face at 1100, number and name at 1600, hiding at 2100 and the grid at 2300.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                int rat = 0;

                capt = "";

                // Picks the card with the largest leading number; because the test is >=, ties go
                // to the later card. Example: numbers 84, 87, 87 pick index 2.
                for (int i = 0; i < emptyPack.length; i++) {
                    if (Integer.parseInt(emptyPack[i].substring(0, 2)) >= rat) {
                        rat = Integer.parseInt(emptyPack[i].substring(0, 2));
                        capt = emptyPack[i];
                    }
                }

                width = screenWidth / 4;
                height = screenHeight / 6;

                // A new bitmap is made here so that the reveal does not draw over the last bitmap
                // createCard returned, which is still stored in packimages.
                smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                smallcanvas = new Canvas(smallSize);

                // Starts at "GK" and each later matching array overrides it, so a card listed
                // under several positions takes the last one checked, with ST last.
                String position = "GK";

                if (Arrays.asList(lbs).contains(capt))
                    position = "LB";
                if (Arrays.asList(rbs).contains(capt))
                    position = "RB";
                if (Arrays.asList(cbs).contains(capt))
                    position = "CB";
                if (Arrays.asList(cdms).contains(capt))
                    position = "CDM";
                if (Arrays.asList(cms).contains(capt))
                    position = "CM";
                if (Arrays.asList(cams).contains(capt))
                    position = "CAM";
                if (Arrays.asList(lms).contains(capt))
                    position = "LM";
                if (Arrays.asList(rms).contains(capt))
                    position = "RM";
                if (Arrays.asList(lws).contains(capt))
                    position = "LW";
                if (Arrays.asList(rws).contains(capt))
                    position = "RW";
                if (Arrays.asList(sts).contains(capt))
                    position = "ST";

                // The lowercased type code doubles as the image name of the card background; nat
                // is the three characters ending nine before the end, used as the nation image
                // name.
                String cardPrefix = capt.substring(3, 5).toLowerCase();
                String nat = capt.substring(capt.length() - 12, capt.length() - 9).toLowerCase();

                options.inSampleSize = 1;

                // Scales the background to the card width while keeping its aspect ratio. Example:
                // a 400x560 image with width 270 gives dh = 560*270/400 = 378.
                Bitmap card = getBitmap(cardPrefix);
                int dh = card.getHeight() * width;
                dh = dh / card.getWidth();
                card = Bitmap.createScaledBitmap(card, width, dh, true);

                // The nation image is scaled to 11/54 of the card width, with its height kept in
                // proportion.
                Bitmap nation = getBitmap(nat);
                dh = nation.getHeight() * 11 * width;
                dh = dh / (nation.getWidth() * 54);
                nation = Bitmap.createScaledBitmap(nation, (width * 11) / 54, dh, true);

                paint.setColor(black);

                float pPos;

                // cardPrefix's second character is capt's character 4; cards where it is "r" or
                // "n" use the else layout, with the background and elements placed slightly
                // higher.
                if (!cardPrefix.substring(1, 2).equals("r") && !cardPrefix.substring(1, 2).equals("n")) {

                    paint.setTextSize((width * 13) / 78);
                    smallcanvas.drawBitmap(card, 0, (height * 8) / 100, null);
                    smallcanvas.drawBitmap(nation, (width * 59) / 400, (height * 89) / 160, null);

                    // Position text colour follows the type code, and the last test resets to
                    // black for every other code; without it, the paint would keep the colour set
                    // earlier.
                    if (cardPrefix.substring(0, 2).equals("ty")) {
                        paint.setColor(blue);
                    }
                    if (cardPrefix.substring(0, 2).equals("rb")) {
                        paint.setColor(white);
                    }
                    if (cardPrefix.substring(0, 2).equals("lg")) {
                        paint.setColor(legCol);
                    }
                    if (cardPrefix.substring(0, 2).equals("gt")) {
                        paint.setColor(gold);
                    }
                    if ((!cardPrefix.substring(0, 2).equals("gt")) && (!cardPrefix.substring(0, 2).equals("lg")) && (!cardPrefix.substring(0, 2).equals("rb")) && (!cardPrefix.substring(0, 2).equals("ty"))) {
                        paint.setColor(black);
                    }

                    paint.setTextSize((width * 8) / 78);
                    pPos = paint.measureText(position, 0, position.length());
                    smallcanvas.drawText(position, (width * 47) / 192 - (pPos / 2), (height * 37) / 96, paint);
                } else {
                    paint.setTextSize((width * 13) / 78);
                    smallcanvas.drawBitmap(card, 0, height / 20, null);
                    smallcanvas.drawBitmap(nation, (width * 15) / 100, (height * 84) / 160, null);

                    paint.setTextSize((width * 8) / 78);
                    pPos = paint.measureText(position, 0, position.length());
                    smallcanvas.drawText(position, (width * 47) / 192 - (pPos / 2), (height * 33) / 96, paint);
                }

                // Only the scaled copies are recycled once drawn; smallSize keeps the drawn
                // pixels.
                card.recycle();
                nation.recycle();

                // Setting the same bitmap again makes the view show what was just drawn on
                // smallcanvas.
                flashImage.setImageBitmap(smallSize);
                flashImage.setVisibility(View.VISIBLE);
            }
        }, 100);


        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The badge image name is the six characters ending one before the end of the card
                // string.
                String badgePrefix = capt.substring(capt.length() - 7, capt.length() - 1).toLowerCase();
                options.inSampleSize = 1;

                // Scaled to 11/52 of the card width with its aspect ratio kept, then placed lower
                // for cards whose character 4 is not R or N, matching the two layouts used at 100
                // ms.
                Bitmap badge = getBitmap(badgePrefix);
                int dh = badge.getHeight() * 11 * width;
                dh = dh / (badge.getWidth() * 52);
                badge = Bitmap.createScaledBitmap(badge, (width * 11) / 52, dh, true);

                if (capt.substring(4, 5).equals("R") || capt.substring(4, 5).equals("N")) {
                    smallcanvas.drawBitmap(badge, (width * 29) / 200, (height * 60) / 160, null);
                } else {
                    smallcanvas.drawBitmap(badge, (width * 29) / 200, (height * 64) / 160, null);
                }
                badge.recycle();

                flashImage.setImageBitmap(smallSize);
            }

        }, 600);

        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Builds the face image name from the raw name: dots and apostrophes removed,
                // spaces and hyphens turned into underscores, all lowercase. A trailing digit
                // stays. Example: "X. Ab-Cd2" becomes "x_ab_cd2".
                String facePrefix = capt.substring(6, capt.length() - 17);
                facePrefix = facePrefix.replaceAll("\\.", "");
                facePrefix = facePrefix.replaceAll(" ", "_");
                facePrefix = facePrefix.replaceAll("'", "");
                facePrefix = facePrefix.replaceAll("-", "_").toLowerCase();

                // Only the listed type codes get a face suffix, the same ones createCard adds.
                if (capt.substring(3, 5).equals("GI")) {
                    facePrefix += "if";
                }
                if (capt.substring(3, 5).equals("SI")) {
                    facePrefix += "if";
                }
                if (capt.substring(3, 5).equals("G2")) {
                    facePrefix += "2i";
                }
                if (capt.substring(3, 5).equals("G3")) {
                    facePrefix += "3i";
                }
                if (capt.substring(3, 5).equals("G4")) {
                    facePrefix += "4i";
                }
                if (capt.substring(3, 5).equals("G5")) {
                    facePrefix += "5i";
                }
                if (capt.substring(3, 5).equals("HC")) {
                    facePrefix += "hc";
                }
                if (capt.substring(3, 5).equals("SH")) {
                    facePrefix += "sh";
                }
                if (capt.substring(3, 5).equals("TY")) {
                    facePrefix += "ty";
                }
                if (capt.substring(3, 5).equals("MO")) {
                    facePrefix += "mo";
                }
                if (capt.substring(3, 5).equals("M2")) {
                    facePrefix += "m2";
                }
                if (capt.substring(3, 5).equals("RB")) {
                    facePrefix += "rb";
                }
                if (capt.substring(3, 5).equals("GT")) {
                    facePrefix += "gt";
                }
                if (capt.substring(3, 5).equals("IM")) {
                    facePrefix += "im";
                }

                // The face is scaled to 57% of the card width, keeping its proportions, and offset
                // differently for the two layouts.
                Bitmap face = getBitmap(facePrefix);
                int dh = face.getHeight() * 57 * width / (face.getWidth() * 100);
                face = Bitmap.createScaledBitmap(face, (width * 57) / 100, dh, true);

                if (capt.substring(4, 5).equals("R") || capt.substring(4, 5).equals("N"))
                    smallcanvas.drawBitmap(face, (width * 23) / 60, (height * 21) / 100, null);
                else {
                    smallcanvas.drawBitmap(face, (width * 45) / 120, (height * 9) / 40, null);
                }

                face.recycle();

                flashImage.setImageBitmap(smallSize);
            }

        }, 1100);

        // Draws the leading number, the basic or gkBasic strip and the player name on top of the
        // layers already placed.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {


                // Both strips are loaded and scaled to a fifth of the card width, even though only
                // one is drawn; gks membership decides which.
                Bitmap basic = getBitmap("basic");
                int dh = basic.getHeight() * width;
                dh = dh / (basic.getWidth() * 5);
                basic = Bitmap.createScaledBitmap(basic, width / 5, dh, true);

                Bitmap gkBasic = getBitmap("gkbasic");
                dh = gkBasic.getHeight() * width;
                dh = dh / (gkBasic.getWidth() * 5);
                gkBasic = Bitmap.createScaledBitmap(gkBasic, width / 5, dh, true);

                // Cleans the display name: a trailing digit 1–5 is dropped, and if the second
                // character is "." the first three characters go. Example: "X. Abc2" becomes
                // "ABC".
                String name = capt.substring(6, capt.length() - 17);

                if (name.substring(name.length() - 1, name.length()).equals("1") || name.substring(name.length() - 1, name.length()).equals("2") || name.substring(name.length() - 1, name.length()).equals("3") || name.substring(name.length() - 1, name.length()).equals("4") || name.substring(name.length() - 1, name.length()).equals("5")) {
                    name = name.substring(0, name.length() - 1);
                }
                if (name.substring(1, 2).equals(".")) {
                    name = name.substring(3, name.length());
                }

                name = name.toUpperCase();

                paint.setColor(black);

                // In the R/N layout, the leading number is drawn in black slightly higher, at
                // 26/96 of the height instead of 30/96.
                if (capt.substring(4, 5).equals("R") || capt.substring(4, 5).equals("N")) {

                    paint.setTextSize((width * 13) / 78);
                    smallcanvas.drawText(capt.substring(0, 2), (width * 15) / 96, (height * 26) / 96, paint);

                    if (Arrays.asList(gks).contains(capt))
                        smallcanvas.drawBitmap(gkBasic, (width / 2) - (gkBasic.getWidth() / 2), (height * 39) / 48, null);
                    else {
                        smallcanvas.drawBitmap(basic, (width / 2) - (basic.getWidth() / 2), (height * 39) / 48, null);
                    }

                } else {

                    paint.setTextSize((width * 13) / 78);

                    if (Arrays.asList(gks).contains(capt))
                        smallcanvas.drawBitmap(gkBasic, (width / 2) - (gkBasic.getWidth() / 2), (height * 39) / 48, null);
                    else {
                        smallcanvas.drawBitmap(basic, (width / 2) - (basic.getWidth() / 2), (height * 39) / 48, null);
                    }

                    // Number colour follows the type code, and every other code falls back to
                    // black.
                    if (capt.substring(3, 5).equals("TY")) {
                        paint.setColor(blue);
                    }
                    if (capt.substring(3, 5).equals("RB")) {
                        paint.setColor(white);
                    }
                    if (capt.substring(3, 5).equals("LG")) {
                        paint.setColor(legCol);
                    }
                    if (capt.substring(3, 5).equals("GT")) {
                        paint.setColor(gold);
                    }
                    if ((!capt.substring(3, 5).equals("GT")) && (!capt.substring(3, 5).equals("LG")) && (!capt.substring(3, 5).equals("RB")) && (!capt.substring(3, 5).equals("TY"))) {
                        paint.setColor(black);
                    }

                    smallcanvas.drawText(capt.substring(0, 2), (width * 15) / 96, (height * 30) / 96, paint);

                    paint.setTextSize((width * 8) / 78);

                }

                // The checks overlap and the last match wins, which gives these sizes: up to 7
                // characters 5w/39, 8–13 w/10, 14–17 w/12 and 18 or more w/14. Example: w 270
                // gives 34, 27, 22 and 19 (integer division).
                if (name.length() < 8) {
                    paint.setTextSize((width * 5) / 39);
                }
                if (name.length() > 7 && name.length() < 15) {
                    paint.setTextSize(width / 10);
                }
                if (name.length() > 13) {
                    paint.setTextSize((width * 5) / 60);
                }
                if (name.length() > 17) {
                    paint.setTextSize((width * 5) / 70);
                }
                // The name is centred by subtracting half its measured width from the card's
                // midpoint.
                float pName = paint.measureText(name, 0, name.length());

                // The name is drawn only for the type codes listed in these checks, in the colours
                // createCard uses. SH, HC, MO and M2 keep whatever colour the paint already has.
                if (capt.substring(3, 5).equals("BI")) {
                    paint.setColor(bronze);
                    smallcanvas.drawText(name, (width / 2) - (pName / 2), (height * 19) / 24, paint);
                }
                if (capt.substring(3, 5).equals("PT") || capt.substring(3, 5).equals("GT") || capt.substring(3, 5).equals("FT")) {
                    paint.setColor(black);
                    smallcanvas.drawText(name, (width / 2) - (pName / 2), (height * 19) / 24, paint);
                }
                if (capt.substring(3, 5).equals("SI")) {
                    paint.setColor(silver);
                    smallcanvas.drawText(name, (width / 2) - (pName / 2), (height * 19) / 24, paint);
                }
                if (capt.substring(3, 5).equals("LG")) {
                    paint.setColor(legCol);
                    smallcanvas.drawText(name, (width / 2) - (pName / 2), (height * 19) / 24, paint);
                }
                if (capt.substring(3, 5).equals("GI") || capt.substring(3, 5).equals("G2") || capt.substring(3, 5).equals("G3") || capt.substring(3, 5).equals("G4") || capt.substring(3, 5).equals("G5") || capt.substring(3, 5).equals("G6")) {
                    paint.setColor(gold);
                    smallcanvas.drawText(name, (width / 2) - (pName / 2), (height * 19) / 24, paint);
                }
                if (capt.substring(3, 5).equals("TY")) {
                    paint.setColor(blue);
                    smallcanvas.drawText(name, (width / 2) - (pName / 2), (height * 19) / 24, paint);
                }
                if (capt.substring(3, 5).equals("RB") || capt.substring(3, 5).equals("IM")) {
                    paint.setColor(white);
                    smallcanvas.drawText(name, (width / 2) - (pName / 2), (height * 19) / 24, paint);
                }
                if (capt.substring(3, 5).equals("SH") || capt.substring(3, 5).equals("HC") || capt.substring(3, 5).equals("MO") || capt.substring(3, 5).equals("M2")) {
                    smallcanvas.drawText(name, (width / 2) - (pName / 2), (height * 19) / 24, paint);
                }
                // Codes with R or N in character 4 get their name at 75/96 of the height instead
                // of 76/96.
                if (capt.substring(3, 5).equals("PR") || capt.substring(3, 5).equals("PN") || capt.substring(3, 5).equals("GR") || capt.substring(3, 5).equals("GN") || capt.substring(3, 5).equals("SR") || capt.substring(3, 5).equals("SN") || capt.substring(3, 5).equals("BR") || capt.substring(3, 5).equals("BN")) {
                    paint.setColor(black);
                    smallcanvas.drawText(name, (width / 2) - (pName / 2), (height * 75) / 96, paint);
                }

                basic.recycle();
                gkBasic.recycle();
                flashImage.setImageBitmap(smallSize);
            }
        }, 1600);

        // Hides the reveal 500 ms after its last layer, just before the grid is drawn.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                flashImage.setVisibility(View.INVISIBLE);
            }
        }, 2100);

        // Lays the pack out in rows of five cells, each a fifth of the screen wide. Rows start at
        // a quarter of the height and are an eighth of the height apart. Red text marks cards not
        // in the collection.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {

                paint.setColor(red);
                paint.setTextSize(screenWidth / 30);

                int i;

                // The first row is always drawn; every pack size is a multiple of five, so each
                // extra row is filled completely.
                for (i = 0; i < 5; i++) {
                    canvas.drawBitmap(packimages[i], (screenWidth * i) / 5, screenHeight / 4, paint);
                    // The "new" label is centred in its cell: the cell left edge plus a tenth of
                    // the screen width, minus half the label width.
                    if (!Arrays.asList(cards).contains(emptyPack[i])) {
                        canvas.drawText("new", ((screenWidth * i) / 5) + (screenWidth / 10) - (paint.measureText("new") / 2), (screenHeight / 4) + (screenHeight / 30), paint);
                    }
                }
                if (emptyPack.length > 5) {
                    for (i = 5; i < 10; i++) {
                        canvas.drawBitmap(packimages[i], ((i - 5) * screenWidth) / 5, (screenHeight / 4) + (screenHeight / 8), paint);
                        if (!Arrays.asList(cards).contains(emptyPack[i])) {
                            canvas.drawText("new", ((i - 5) * (screenWidth) / 5) + (screenWidth / 10) - (paint.measureText("new") / 2), (screenHeight / 4) + (screenHeight / 8) + (screenHeight / 30), paint);
                        }
                    }
                }
                if (emptyPack.length > 10) {
                    for (i = 10; i < 15; i++) {
                        canvas.drawBitmap(packimages[i], ((i - 10) * screenWidth) / 5, (screenHeight / 4) + (screenHeight / 4), paint);
                        if (!Arrays.asList(cards).contains(emptyPack[i])) {
                            canvas.drawText("new", ((i - 10) * screenWidth / 5) + (screenWidth / 10) - (paint.measureText("new") / 2), (screenHeight / 4) + (screenHeight / 4) + (screenHeight / 30), paint);
                        }
                    }
                }
                if (emptyPack.length > 15) {
                    for (i = 15; i < 20; i++) {
                        canvas.drawBitmap(packimages[i], ((i - 15) * screenWidth) / 5, (screenHeight / 4) + ((screenHeight * 3) / 8), paint);
                        if (!Arrays.asList(cards).contains(emptyPack[i])) {
                            canvas.drawText("new", ((i - 15) * screenWidth / 5) + (screenWidth / 10) - (paint.measureText("new") / 2), (screenHeight / 4) + ((screenHeight * 3) / 8) + (screenHeight / 30), paint);
                        }
                    }
                }

                // Re-sets the bitmap so the view shows what was drawn on canvas.
                image.setImageBitmap(fullsize);

                back.setVisibility(View.VISIBLE);

            }
        }, 2300);

        // This runs during onCreate, before any callback, appending each drawn card not yet in the
        // collection. MODE_APPEND keeps earlier lines, and because emptyPack holds no duplicates,
        // each card is written at most once.
        try {
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("myCards", Context.MODE_APPEND));
            for (i = 0; i < emptyPack.length; i++) {
                if (!Arrays.asList(cards).contains(emptyPack[i])) {
                    out.write(emptyPack[i] + "\n");
                }
            }
            out.close();
        } catch (Throwable t) {
        }

    }

    /**
     * Looks up the image called prefix: first "<prefix>.png" under cachePath, then a drawable
     * resource of that name, then the blank drawable. An exception at any step moves on to the
     * next source, so a valid name is not needed to get a bitmap.
     */
    public Bitmap getBitmap(String prefix) {

        final Resources res = getResources();
        Bitmap cardImage;

        try {
            Drawable tempCardImage = Drawable.createFromPath(cachePath + prefix + ".png");
            BitmapDrawable tempCardImage2 = ((BitmapDrawable) tempCardImage);
            cardImage = tempCardImage2.getBitmap();
        } catch (Exception e) {
            try {
                Drawable tempCardImage = ContextCompat.getDrawable(getApplicationContext(), res.getIdentifier(prefix, "drawable", packs.this.getPackageName()));
                BitmapDrawable tempCardImage2 = ((BitmapDrawable) tempCardImage);
                cardImage = tempCardImage2.getBitmap();
            } catch (Exception d) {
                Drawable tempCardImage = ContextCompat.getDrawable(getApplicationContext(), R.drawable.blank);
                BitmapDrawable tempCardImage2 = ((BitmapDrawable) tempCardImage);
                cardImage = tempCardImage2.getBitmap();
            }
        }

        return cardImage;
    }

    /**
     * Fills emptyPack for the named pack: rareplayer slots come first, then nonrare slots. The
     * counts are GOLDPACK 1+4, PREMIUMGOLDPACK 2+3, JUMBOPREMIUMGOLDPACK 3+7,
     * PREMIUMGOLDPLAYERSPACK 5+5 and MEGAPACK 8+7. RAREPLAYERSPACK has 10 rareplayer slots and
     * JUMBORAREPLAYERSPACK has 20.
     */
    final void getPack(String pack) {

        int i;
        String cardSelected;

        if (pack.equals("GOLDPACK")) {
            emptyPack = new String[5];
            for (i = 0; i < 1; i++) {
                cardSelected = rareplayer();
                // Redraws until the card is not already in the pack; unfilled slots are still
                // null, which contains ignores for a non-null card.
                while (Arrays.asList(emptyPack).contains(cardSelected)) {
                    cardSelected = rareplayer();
                }
                emptyPack[i] = cardSelected;
            }
            for (i = 1; i < 5; i++) {
                cardSelected = nonrare();
                while (Arrays.asList(emptyPack).contains(cardSelected)) {
                    cardSelected = nonrare();
                }
                emptyPack[i] = cardSelected;
            }
        }
        if (pack.equals("PREMIUMGOLDPACK")) {
            emptyPack = new String[5];
            for (i = 0; i < 2; i++) {
                cardSelected = rareplayer();
                while (Arrays.asList(emptyPack).contains(cardSelected)) {
                    cardSelected = rareplayer();
                }
                emptyPack[i] = cardSelected;
            }
            for (i = 2; i < 5; i++) {
                cardSelected = nonrare();
                while (Arrays.asList(emptyPack).contains(cardSelected)) {
                    cardSelected = nonrare();
                }
                emptyPack[i] = cardSelected;
            }
        }
        if (pack.equals("JUMBOPREMIUMGOLDPACK")) {
            emptyPack = new String[10];
            for (i = 0; i < 3; i++) {
                cardSelected = rareplayer();
                while (Arrays.asList(emptyPack).contains(cardSelected)) {
                    cardSelected = rareplayer();
                }
                emptyPack[i] = cardSelected;
            }
            for (i = 3; i < 10; i++) {
                cardSelected = nonrare();
                while (Arrays.asList(emptyPack).contains(cardSelected)) {
                    cardSelected = nonrare();
                }
                emptyPack[i] = cardSelected;
            }
        }
        if (pack.equals("PREMIUMGOLDPLAYERSPACK")) {
            emptyPack = new String[10];
            for (i = 0; i < 5; i++) {
                cardSelected = rareplayer();
                while (Arrays.asList(emptyPack).contains(cardSelected)) {
                    cardSelected = rareplayer();
                }
                emptyPack[i] = cardSelected;
            }
            for (i = 5; i < 10; i++) {
                cardSelected = nonrare();
                while (Arrays.asList(emptyPack).contains(cardSelected)) {
                    cardSelected = nonrare();
                }
                emptyPack[i] = cardSelected;
            }
        }
        if (pack.equals("MEGAPACK")) {
            emptyPack = new String[15];
            for (i = 0; i < 8; i++) {
                cardSelected = rareplayer();
                while (Arrays.asList(emptyPack).contains(cardSelected)) {
                    cardSelected = rareplayer();
                }
                emptyPack[i] = cardSelected;
            }
            for (i = 8; i < 15; i++) {
                cardSelected = nonrare();
                while (Arrays.asList(emptyPack).contains(cardSelected)) {
                    cardSelected = nonrare();
                }
                emptyPack[i] = cardSelected;
            }
        }
        if (pack.equals("RAREPLAYERSPACK")) {
            emptyPack = new String[10];
            for (i = 0; i < 10; i++) {
                cardSelected = rareplayer();
                // These packs also redraw any card whose character 3 is "S"; all must hold enough
                // other matching cards, or the loop keeps drawing.
                while (Arrays.asList(emptyPack).contains(cardSelected) || cardSelected.substring(3, 4).equals("S")) {
                    cardSelected = rareplayer();
                }
                emptyPack[i] = cardSelected;
            }
        }
        if (pack.equals("JUMBORAREPLAYERSPACK")) {
            emptyPack = new String[20];
            for (i = 0; i < 20; i++) {
                cardSelected = rareplayer();
                while (Arrays.asList(emptyPack).contains(cardSelected) || cardSelected.substring(3, 4).equals("S")) {
                    cardSelected = rareplayer();
                }
                emptyPack[i] = cardSelected;
            }
        }
    }

    /**
     * Draws random cards from all until one has "N" at character 4; all must contain such cards,
     * or the loop keeps drawing.
     */
    public String nonrare() {
        String card = all[rand.nextInt(all.length)];

        while (!card.substring(4, 5).equals("N")) {
            card = all[rand.nextInt(all.length)];
        }
        return card;
    }

    /**
     * Keeps only cards with "R" at character 4 and a leading number of at most 82; rare2, rare3
     * and rare4 use the same test with the ranges 83–85, 86–89 and 90 or more.
     */
    public String rare1() {
        String card = all[rand.nextInt(all.length)];

        while (card.substring(4, 5).equals("N") || Integer.valueOf(card.substring(0, 2)) > 82 || !card.substring(4, 5).equals("R")) {
            card = all[rand.nextInt(all.length)];
        }
        return card;
    }

    public String rare2() {
        String card = all[rand.nextInt(all.length)];

        while (card.substring(4, 5).equals("N") || Integer.valueOf(card.substring(0, 2)) > 85 || Integer.valueOf(card.substring(0, 2)) < 83 || !card.substring(4, 5).equals("R")) {
            card = all[rand.nextInt(all.length)];
        }
        return card;
    }

    public String rare3() {
        String card = all[rand.nextInt(all.length)];

        while (card.substring(4, 5).equals("N") || Integer.valueOf(card.substring(0, 2)) > 89 || Integer.valueOf(card.substring(0, 2)) < 86 || !card.substring(4, 5).equals("R")) {
            card = all[rand.nextInt(all.length)];
        }
        return card;
    }

    public String rare4() {
        String card = all[rand.nextInt(all.length)];

        while (card.substring(4, 5).equals("N") || Integer.valueOf(card.substring(0, 2)) < 90 || !card.substring(4, 5).equals("R")) {
            card = all[rand.nextInt(all.length)];
        }
        return card;
    }

    /**
     * Keeps only cards whose character 4 is neither "N" nor "R", with a leading number of at most
     * 82; inform2 to inform4 cover 83–85, 86–89 and 90 or more.
     */
    public String inform1() {
        String card = all[rand.nextInt(all.length)];

        while (card.substring(4, 5).equals("N") || Integer.valueOf(card.substring(0, 2)) > 82 || card.substring(4, 5).equals("R")) {
            card = all[rand.nextInt(all.length)];
        }
        return card;
    }

    public String inform2() {
        String card = all[rand.nextInt(all.length)];

        while (card.substring(4, 5).equals("N") || Integer.valueOf(card.substring(0, 2)) < 83 || Integer.valueOf(card.substring(0, 2)) > 85 || card.substring(4, 5).equals("R")) {
            card = all[rand.nextInt(all.length)];
        }
        return card;
    }

    public String inform3() {
        String card = all[rand.nextInt(all.length)];

        while (card.substring(4, 5).equals("N") || Integer.valueOf(card.substring(0, 2)) < 86 || Integer.valueOf(card.substring(0, 2)) > 89 || card.substring(4, 5).equals("R")) {
            card = all[rand.nextInt(all.length)];
        }
        return card;
    }

    public String inform4() {
        String card = all[rand.nextInt(all.length)];

        while (card.substring(4, 5).equals("N") || Integer.valueOf(card.substring(0, 2)) < 90 || card.substring(4, 5).equals("R")) {
            card = all[rand.nextInt(all.length)];
        }
        return card;
    }

    /**
     * Chooses a filter from a draw of 0–599: rare1 gets 436 values, rare2 102, rare3 25, inform1
     * and inform2 12 each, inform3 5, rare4 4 and inform4 4. These total 600, so the empty string
     * is always replaced.
     */
    public String rareplayer() {
        String card = "";
        int allocation = rand.nextInt(600);
        if (allocation < 436) {
            card = rare1();
        }
        if (allocation > 435 && allocation < 538) {
            card = rare2();
        }
        if (allocation > 537 && allocation < 563) {
            card = rare3();
        }
        if (allocation > 562 && allocation < 575) {
            card = inform1();
        }
        if (allocation > 574 && allocation < 587) {
            card = inform2();
        }
        if (allocation > 586 && allocation < 592) {
            card = inform3();
        }
        if (allocation > 591 && allocation < 596) {
            card = rare4();
        }
        if (allocation > 595 && allocation < 600) {
            card = inform4();
        }
        return card;
    }

    /**
     * Concatenates the arrays in argument order into a new array; the three-, four- and five-array
     * versions below follow the same offsets.
     */
    public String[] join(String[] A, String[] B) {
        int lenA = A.length;
        int lenB = B.length;
        String[] C = new String[lenA + lenB];
        System.arraycopy(A, 0, C, 0, lenA);
        System.arraycopy(A, 0, C, 0, lenA);
        System.arraycopy(B, 0, C, lenA, lenB);
        return C;
    }

    public String[] join(String[] A, String[] B, String[] Z) {
        int lenA = A.length;
        int lenB = B.length;
        int lenZ = Z.length;
        String[] C = new String[lenA + lenB + lenZ];
        System.arraycopy(A, 0, C, 0, lenA);
        System.arraycopy(B, 0, C, lenA, lenB);
        System.arraycopy(Z, 0, C, lenA + lenB, lenZ);
        return C;
    }

    public String[] join(String[] A, String[] B, String[] Z, String[] D) {
        int lenA = A.length;
        int lenB = B.length;
        int lenZ = Z.length;
        int lenD = D.length;
        String[] C = new String[lenA + lenB + lenZ + lenD];
        System.arraycopy(A, 0, C, 0, lenA);
        System.arraycopy(B, 0, C, lenA, lenB);
        System.arraycopy(Z, 0, C, lenA + lenB, lenZ);
        System.arraycopy(D, 0, C, lenA + lenB + lenZ, lenD);
        return C;
    }

    public String[] join(String[] A, String[] B, String[] Z, String[] D, String[] E) {
        int lenA = A.length;
        int lenB = B.length;
        int lenZ = Z.length;
        int lenD = D.length;
        int lenE = E.length;
        String[] C = new String[lenA + lenB + lenZ + lenD + lenE];
        System.arraycopy(A, 0, C, 0, lenA);
        System.arraycopy(B, 0, C, lenA, lenB);
        System.arraycopy(Z, 0, C, lenA + lenB, lenZ);
        System.arraycopy(D, 0, C, lenA + lenB + lenZ, lenD);
        System.arraycopy(E, 0, C, lenA + lenB + lenZ + lenD, lenE);
        return C;
    }

    /**
     * Renders one card string into a new bitmap a fifth of the screen wide and 4/30 of its height.
     * It layers the background, face, badge, nation, position strip, leading number, position and
     * name in the same places as the timed reveal. It also overwrites smallSize and smallcanvas
     * and returns that bitmap.
     */
    public final Bitmap createCard(String RealName) {

        int width = screenWidth / 5;
        int height = (screenHeight * 4) / 30;

        smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        smallcanvas = new Canvas(smallSize);

        // Stays empty if no position array contains the card; then the badge and strips are never
        // loaded, and the R/N layout skips drawing them.
        String position = "";

        if (Arrays.asList(gks).contains(RealName))
            position = "GK";
        if (Arrays.asList(lbs).contains(RealName))
            position = "LB";
        if (Arrays.asList(rbs).contains(RealName))
            position = "RB";
        if (Arrays.asList(cbs).contains(RealName))
            position = "CB";
        if (Arrays.asList(cdms).contains(RealName))
            position = "CDM";
        if (Arrays.asList(cms).contains(RealName))
            position = "CM";
        if (Arrays.asList(cams).contains(RealName))
            position = "CAM";
        if (Arrays.asList(lms).contains(RealName))
            position = "LM";
        if (Arrays.asList(rms).contains(RealName))
            position = "RM";
        if (Arrays.asList(lws).contains(RealName))
            position = "LW";
        if (Arrays.asList(rws).contains(RealName))
            position = "RW";
        if (Arrays.asList(sts).contains(RealName))
            position = "ST";

        Bitmap basic = null;
        Bitmap gkBasic = null;
        int dh;

        if (!position.equals("")) {

            basic = getBitmap("basic");
            dh = basic.getHeight() * width;
            dh = dh / (basic.getWidth() * 5);
            basic = Bitmap.createScaledBitmap(basic, width / 5, dh, true);

            gkBasic = getBitmap("gkbasic");
            dh = gkBasic.getHeight() * width;
            dh = dh / (gkBasic.getWidth() * 5);
            gkBasic = Bitmap.createScaledBitmap(gkBasic, width / 5, dh, true);
        }

        paint.setTextSize(width / 30);

        String cardPrefix = RealName.substring(3, 5).toLowerCase();

        // Same name cleaning as the reveal: a trailing digit 1–5 and a leading "X. " are removed
        // before upper-casing.
        String playerName = RealName.substring(6, RealName.length() - 17);

        if (playerName.substring(playerName.length() - 1, playerName.length()).equals("1") || playerName.substring(playerName.length() - 1, playerName.length()).equals("2") || playerName.substring(playerName.length() - 1, playerName.length()).equals("3") || playerName.substring(playerName.length() - 1, playerName.length()).equals("4") || playerName.substring(playerName.length() - 1, playerName.length()).equals("5"))
            playerName = playerName.substring(0, playerName.length() - 1);
        if (playerName.substring(1, 2).equals(".")) {
            playerName = playerName.substring(3, playerName.length());
        }
        playerName = playerName.toUpperCase();

        // Same face name rules and type code suffixes as the 1100 ms callback, so both look up the
        // same image.
        String facePrefix = RealName.substring(6, RealName.length() - 17);
        facePrefix = facePrefix.replaceAll("\\.", "");
        facePrefix = facePrefix.replaceAll(" ", "_");
        facePrefix = facePrefix.replaceAll("'", "");
        facePrefix = facePrefix.replaceAll("-", "_").toLowerCase();

        if (RealName.substring(3, 5).equals("GI")) {
            facePrefix += "if";
        }
        if (RealName.substring(3, 5).equals("SI")) {
            facePrefix += "if";
        }
        if (RealName.substring(3, 5).equals("G2")) {
            facePrefix += "2i";
        }
        if (RealName.substring(3, 5).equals("G3")) {
            facePrefix += "3i";
        }
        if (RealName.substring(3, 5).equals("G4")) {
            facePrefix += "4i";
        }
        if (RealName.substring(3, 5).equals("G5")) {
            facePrefix += "5i";
        }
        if (RealName.substring(3, 5).equals("HC")) {
            facePrefix += "hc";
        }
        if (RealName.substring(3, 5).equals("SH")) {
            facePrefix += "sh";
        }
        if (RealName.substring(3, 5).equals("TY")) {
            facePrefix += "ty";
        }
        if (RealName.substring(3, 5).equals("MO")) {
            facePrefix += "mo";
        }
        if (RealName.substring(3, 5).equals("M2")) {
            facePrefix += "m2";
        }
        if (RealName.substring(3, 5).equals("RB")) {
            facePrefix += "rb";
        }
        if (RealName.substring(3, 5).equals("GT")) {
            facePrefix += "gt";
        }
        if (RealName.substring(3, 5).equals("IM")) {
            facePrefix += "im";
        }

        String nat = RealName.substring(RealName.length() - 12, RealName.length() - 9).toLowerCase();

        String badgePrefix = RealName.substring(RealName.length() - 7, RealName.length() - 1).toLowerCase();

        options.inSampleSize = 1;

        Bitmap card = getBitmap(cardPrefix);

        dh = card.getHeight() * width;
        dh = dh / card.getWidth();
        card = Bitmap.createScaledBitmap(card, width, dh, true);

        Bitmap face = getBitmap(facePrefix);
        dh = face.getHeight() * 57 * width;
        dh = dh / (face.getWidth() * 100);
        face = Bitmap.createScaledBitmap(face, (width * 57) / 100, dh, true);

        Bitmap badge = null;

        options.inSampleSize = 1;

        if (!position.equals("")) {
            badge = getBitmap(badgePrefix);
            dh = badge.getHeight() * 11 * width;
            dh = dh / (badge.getWidth() * 52);
            badge = Bitmap.createScaledBitmap(badge, (width * 11) / 52, dh, true);
        }

        Bitmap nation = getBitmap(nat);
        dh = nation.getHeight() * 11 * width;
        dh = dh / (nation.getWidth() * 54);
        nation = Bitmap.createScaledBitmap(nation, (width * 11) / 54, dh, true);

        paint.setColor(black);

        float pPos;

        // Same layout split as the reveal: type codes whose second character is "r" or "n" use the
        // else branch.
        if (!cardPrefix.substring(1, 2).equals("r") && !cardPrefix.substring(1, 2).equals("n")) {

            paint.setTextSize((width * 13) / 78);
            smallcanvas.drawBitmap(card, 0, (height * 8) / 100, null);
            smallcanvas.drawBitmap(face, (width * 45) / 120, (height * 9) / 40, null);
            smallcanvas.drawBitmap(badge, (width * 29) / 200, (height * 64) / 160, null);
            smallcanvas.drawBitmap(nation, (width * 59) / 400, (height * 89) / 160, null);

            if (Arrays.asList(gks).contains(RealName))
                smallcanvas.drawBitmap(gkBasic, (width / 2) - (gkBasic.getWidth() / 2), (height * 39) / 48, null);
            else {
                smallcanvas.drawBitmap(basic, (width / 2) - (basic.getWidth() / 2), (height * 39) / 48, null);
            }

            if (cardPrefix.substring(0, 2).equals("ty")) {
                paint.setColor(blue);
            }
            if (cardPrefix.substring(0, 2).equals("gt")) {
                paint.setColor(gold);
            }
            if (cardPrefix.substring(0, 2).equals("rb")) {
                paint.setColor(white);
            }
            if (cardPrefix.substring(0, 2).equals("lg")) {
                paint.setColor(legCol);
            }
            if (cardPrefix.substring(0, 2).equals("im")) {
                paint.setColor(white);
            }
            // Rating colour resets to black for every code not listed above; "im" is white here as
            // well.
            if ((!cardPrefix.substring(0, 2).equals("im")) && (!cardPrefix.substring(0, 2).equals("gt")) && (!cardPrefix.substring(0, 2).equals("lg")) && (!cardPrefix.substring(0, 2).equals("rb")) && (!cardPrefix.substring(0, 2).equals("ty"))) {
                paint.setColor(black);
            }

            smallcanvas.drawText(RealName.substring(0, 2), (width * 15) / 96, (height * 30) / 96, paint);

            paint.setTextSize((width * 8) / 78);
            pPos = paint.measureText(position, 0, position.length());
            smallcanvas.drawText(position, (width * 47) / 192 - (pPos / 2), (height * 37) / 96, paint);
        } else {
            paint.setTextSize((width * 13) / 78);
            smallcanvas.drawBitmap(card, 0, height / 20, null);
            smallcanvas.drawBitmap(face, (width * 23) / 60, (height * 21) / 100, null);
            if (!position.equals("")) {
                smallcanvas.drawBitmap(badge, (width * 29) / 200, (height * 60) / 160, null);
            }
            smallcanvas.drawBitmap(nation, (width * 15) / 100, (height * 84) / 160, null);

            smallcanvas.drawText(RealName.substring(0, 2), (width * 15) / 96, (height * 26) / 96, paint);

            paint.setTextSize((width * 8) / 78);
            pPos = paint.measureText(position, 0, position.length());
            smallcanvas.drawText(position, (width * 47) / 192 - (pPos / 2), (height * 33) / 96, paint);

            // For the R/N layout a goalkeeper gets the gkBasic strip, and other cards get the
            // basic strip only when a position was found, since basic is null otherwise.
            if (Arrays.asList(gks).contains(RealName))
                smallcanvas.drawBitmap(gkBasic, (width / 2) - (gkBasic.getWidth() / 2), (height * 39) / 48, null);
            else if (!position.equals("")) {
                smallcanvas.drawBitmap(basic, (width / 2) - (basic.getWidth() / 2), (height * 39) / 48, null);
            }
        }

        // Same overlapping size rules as the reveal, scaled to this smaller width: 7 characters or
        // fewer 5w/39, 8–13 w/10, 14–17 w/12, 18 or more w/14.
        if (playerName.length() < 8) {
            paint.setTextSize((width * 5) / 39);
        }
        if (playerName.length() > 7 && playerName.length() < 15) {
            paint.setTextSize(width / 10);
        }
        if (playerName.length() > 13) {
            paint.setTextSize((width * 5) / 60);
        }
        if (playerName.length() > 17) {
            paint.setTextSize((width * 5) / 70);
        }
        float pName = paint.measureText(playerName, 0, playerName.length());

        // Picks the name colour from the type code; codes listed nowhere keep the colour left over
        // from drawing the position.
        if (cardPrefix.substring(0, 2).equals("bi")) {
            paint.setColor(bronze);
        }
        if (cardPrefix.substring(0, 2).equals("gt") || cardPrefix.substring(0, 2).equals("pt") || cardPrefix.substring(0, 2).equals("ft")) {
            paint.setColor(black);
        }
        if (cardPrefix.substring(0, 2).equals("si")) {
            paint.setColor(silver);
        }
        if (cardPrefix.substring(0, 2).equals("lg")) {
            paint.setColor(legCol);
        }
        if (cardPrefix.substring(0, 2).equals("gi") || cardPrefix.substring(0, 2).equals("g2") || cardPrefix.substring(0, 2).equals("g3") || cardPrefix.substring(0, 2).equals("g4") || cardPrefix.substring(0, 2).equals("g5") || cardPrefix.substring(0, 2).equals("g6")) {
            paint.setColor(gold);
        }
        if (cardPrefix.substring(0, 2).equals("ty")) {
            paint.setColor(blue);
        }
        if (cardPrefix.substring(0, 2).equals("rb") || cardPrefix.substring(0, 2).equals("im")) {
            paint.setColor(white);
        }
        if (cardPrefix.substring(0, 2).equals("sh") || cardPrefix.substring(0, 2).equals("hc") || cardPrefix.substring(0, 2).equals("mo") || cardPrefix.substring(0, 2).equals("m2")) {
            paint.setColor(black);
        }
        // R/N codes get their name in black at 75/96 of the height, and all others at 19/24.
        if (cardPrefix.substring(0, 2).equals("pr") || cardPrefix.substring(0, 2).equals("pn") || cardPrefix.substring(0, 2).equals("gr") || cardPrefix.substring(0, 2).equals("gn") || cardPrefix.substring(0, 2).equals("sr") || cardPrefix.substring(0, 2).equals("sn") || cardPrefix.substring(0, 2).equals("br") || cardPrefix.substring(0, 2).equals("bn")) {
            paint.setColor(black);
            smallcanvas.drawText(playerName, (width / 2) - (pName / 2), (height * 75) / 96, paint);
        } else {
            smallcanvas.drawText(playerName, (width / 2) - (pName / 2), (height * 19) / 24, paint);
        }

        // The scaled copies are recycled, but the badge and strips only when a position was found,
        // because they were only created then.
        card.recycle();
        face.recycle();
        if (!position.equals("")) {
            badge.recycle();
            basic.recycle();
            gkBasic.recycle();
        }
        nation.recycle();
        return smallSize;
    }
}
