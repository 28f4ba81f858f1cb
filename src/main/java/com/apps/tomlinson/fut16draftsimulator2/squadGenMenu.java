/*
 * Builds the squad-generator menu and, when Build Squad is pressed, randomly assembles an
 * eleven-card team that passes the link-score rules, then starts squadGenerator with it. onCreate
 * loads card lists from Players, groups them into per-formation slot pools and places every widget
 * by fractions of a screen scaled to a 1440x2560 shape. The build listener picks a formation and
 * one or two starting cards, typed by the user or drawn at random, then fills neighbouring slots
 * from shuffled pools, keeping a card only when chm scores it and its neighbours high enough. A
 * failed attempt throws an ArithmeticException that restarts the build until 6000 ms have passed.
 * The fields positions, links and listOfPositions are shared between the listener and chm/chem,
 * and are replaced with fresh arrays after each build.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class squadGenMenu extends Activity {
    /**
     * Card string placed in each of the 11 slots during a build; null marks a slot that is still
     * open. chem reads it, so it must hold the current attempt whenever chm is called.
     */
    String[] positions = new String[11];
    /**
     * Card pool for each of the 11 slots of the formation being built, copied from the matching
     * row of list_of_positions_list before any card is drawn.
     */
    String[][] listOfPositions = new String[11][];
    /**
     * Spinner entries. Index 0 means a random formation, so entry i (i ≥ 1) matches row i - 1 of
     * links_list and list_of_positions_list; for example "3412" at index 1 is row 0.
     */
    public String[] formations = {"RANDOM", "3412", "3421", "343", "352", "41212", "41212(2)", "4141", "4231", "4231(2)", "4222", "4312", "4321", "433", "433(2)", "433(3)", "433(4)", "433(5)", "4411", "442", "442(2)", "451", "451(2)", "5212", "5221", "532"};
    /**
     * For each of the 25 formations, the slots each of its 11 slots links to. The build grows the
     * team outward along these lists and chm sums scores over them. Every slot needs at least two
     * links, because chem divides by one less than the slot's link count.
     */
    int[][][] links_list = {{{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 9}, {2, 6, 8, 4}, {2, 7, 5, 8}, {3, 6, 10}, {5, 6, 9, 10}, {4, 8, 10}, {7, 8, 9}}, {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 8}, {2, 4, 6, 8}, {2, 5, 7, 10}, {3, 6, 10}, {4, 5, 9}, {8, 10}, {7, 6, 9}}, {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 8}, {2, 4, 6, 9}, {2, 5, 7, 9}, {3, 6, 10}, {4, 9}, {5, 6, 8, 10}, {7, 9}}, {{1, 2, 3}, {0, 2, 4, 5}, {0, 1, 3, 5, 6}, {0, 2, 6, 7}, {1, 5, 9}, {1, 2, 6, 8, 4}, {2, 3, 7, 5, 8}, {3, 6, 10}, {5, 6, 9, 10}, {4, 8, 10}, {7, 8, 9}}, {{2, 3}, {2, 6}, {0, 1, 5, 3}, {0, 2, 4, 5}, {3, 7}, {2, 3, 6, 7, 8}, {1, 5, 8, 9}, {4, 5, 8, 10}, {6, 7, 5, 9, 10}, {6, 8, 10}, {7, 8, 9}}, {{2, 3}, {2, 6}, {0, 1, 5, 3}, {0, 2, 4, 5}, {3, 7}, {2, 3, 6, 7, 8}, {1, 5, 8, 9}, {4, 5, 8, 10}, {6, 7, 5, 9, 10}, {6, 8, 10}, {7, 8, 9}},  {{2, 3}, {2, 6}, {0, 3, 1, 5, 7}, {0, 2, 5, 8, 4}, {3, 9}, {2, 3, 7, 8}, {1, 7, 10}, {5, 2, 6, 10, 8}, {5, 3, 7, 10, 9}, {4, 8, 10}, {6, 7, 8, 9}},{{2, 3}, {2, 5}, {0, 1, 5, 3}, {0, 2, 7, 4}, {3, 7}, {1, 2, 8, 6}, {5, 7, 8, 9, 10}, {3, 4, 6, 10}, {5, 6, 9}, {8, 6, 10}, {7, 6, 9}},{{2, 3}, {2, 5, 8}, {0, 1, 5, 3}, {0, 2, 7, 4}, {3, 7, 10}, {1, 2, 8, 6}, {5, 7, 8, 9, 10}, {3, 4, 6, 10}, {1, 5, 6, 9}, {8, 6, 10}, {4, 7, 6, 9}},{{2, 3}, {2, 5}, {0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {5, 2, 7, 9}, {8, 3, 6, 10}, {4, 7, 10}, {10, 5, 6}, {9, 8, 7}},{{2, 3}, {2, 5}, {1, 0, 3, 5, 6}, {2, 0, 4, 6, 7}, {3, 7}, {1, 2, 6, 9}, {2, 3, 5, 7, 8}, {4, 3, 6, 10}, {6, 9, 10}, {5, 8, 10}, {7, 8, 9}},{{2, 3}, {2, 5}, {0, 1, 3, 5}, {0, 2, 4, 7}, {3, 7}, {1, 2, 6, 8}, {5, 7, 8, 10}, {3, 4, 6, 10}, {5, 6, 9}, {8, 10}, {6, 7, 9}},{{2, 3}, {2, 5}, {0, 1, 6, 3}, {0, 2, 4, 6}, {3, 7}, {1, 6, 8}, {2, 3, 5, 7, 9}, {4, 6, 10}, {5, 9}, {8, 6, 10}, {7, 9}},{{2, 3}, {2, 5}, {0, 1, 3, 6}, {0, 2, 4, 6}, {3, 7}, {1, 6, 7, 8, 9}, {2, 3, 5, 7}, {4, 5, 6, 9, 10}, {5, 9}, {5, 7, 8, 10}, {7, 9}},{{2, 3}, {2, 5}, {0, 1, 3, 5}, {0, 2, 4, 7}, {3, 7}, {1, 2, 6, 8}, {5, 7, 9}, {3, 4, 6, 10}, {5, 9}, {8, 6, 10}, {7, 9}},{{2, 3}, {2, 5, 8}, {0, 1, 3, 5}, {0, 2, 4, 7}, {3, 10, 7}, {1, 2, 6, 8}, {5, 7, 9}, {3, 4, 6, 10}, {5, 1, 9}, {8, 6, 10}, {7, 4, 9}},{{2, 3}, {2, 5, 8}, {0, 1, 6, 3}, {0, 2, 4, 6}, {3, 7, 10}, {1, 6, 8, 9}, {2, 3, 5, 7}, {4, 6, 10, 9}, {1, 5, 9}, {5, 7, 8, 10}, {7, 4, 9}}, {{2, 3}, {2, 5}, {0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 10}, {5, 2, 7, 9}, {8, 3, 6, 9}, {4, 7, 10}, {10, 7, 6}, {9, 5, 8}},{{2, 3}, {2, 5}, {0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {5, 2, 7, 9}, {8, 3, 6, 10}, {4, 7, 10}, {10, 5, 6}, {9, 8, 7}},{{2, 3}, {2, 5}, {0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {5, 2, 7, 9}, {8, 3, 6, 10}, {4, 7, 10}, {10, 5, 6}, {9, 8, 7}},{{2, 3}, {2, 5}, {0, 1, 3, 7}, {0, 2, 4, 7}, {3, 9}, {1, 6}, {5, 7, 8, 10}, {2, 3, 6, 8}, {6, 7, 9, 10}, {4, 8}, {6, 8}},{{2, 3}, {5, 6, 2}, {0, 1, 6, 7, 3}, {0, 4, 2, 7, 8}, {3, 8, 9}, {1, 6, 10}, {1, 2, 5, 7}, {2, 3, 6, 8, 10}, {3, 4, 7, 9}, {4, 8, 10}, {5, 7, 9}},{{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5}, {2, 4, 6, 8, 9}, {2, 5, 7, 8, 10}, {3, 6}, {5, 6, 9, 10}, {5, 8, 10}, {6, 8, 9}}, {{1, 2, 3}, {0, 2, 4}, {1, 0, 3, 5, 6}, {0, 2, 7}, {1, 5, 8}, {2, 6, 9, 8, 4}, {5, 2, 7, 10, 9}, {3, 6, 10}, {4, 5, 9}, {5, 6, 8, 10}, {9, 6, 7}},{{1, 2, 3}, {0, 2, 4, 5}, {0, 1, 3, 6}, {0, 2, 7, 8}, {1, 5}, {1, 4, 6, 9}, {2, 5, 7, 9, 10}, {3, 8, 10, 6}, {3, 7}, {5, 6, 10}, {6, 7, 9}}};
    /**
     * One row per formation in links_list order, filled in onCreate once the position arrays are
     * loaded.
     */
    String[][][] list_of_positions_list;
    /**
     * Link lists of the formation being built, one row of links_list; chm and chem index it by
     * slot number.
     */
    int[][] links;

    /**
     * Card strings per position from Players, plus groupings joined from them (cfs, att, mid, def,
     * all). all feeds megaList, so the search boxes offer every card in it.
     */
    String[] gks, cbs, lbs, rbs, rms, lms, cdms, cms, cams, rws, lws, sts, cfs, att, mid, def, all, managers;

    /**
     * Colours resolved in onCreate, and the screen size after scaling; every widget position below
     * is a fraction of screenWidth or screenHeight.
     */
    int black, orange, white, lightBlue, darkBlue, red, red2, yellow, green, blue, silver, legCol, gold, bronze, legend, toty, motm, rating1, rating2, rating3, rating4, rating5, rating6, screenHeight, screenWidth, backing1, backing2, backing3, backing4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_squad_gen_menu);

        // Raw display size in pixels; the two checks below may shrink one of these so the layout
        // fractions keep a 1440x2560 shape.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;


        int paddingy = 0;
        int paddingx = 0;
        // A screen taller than 1440x2560 is cut down in height. Content is scaled to 1440x2560
        // proportions and the extra space becomes padding. For example, a 1080x1920 screen gives
        // 1080*2560/1440 = 1920, so no padding is added.
        if (screenHeight > screenWidth * 2560 / 1440) {
            paddingy = screenHeight - ((screenWidth * 2560) / 1440);
            screenHeight = ((screenWidth * 2560) / 1440);
        }
        // Integer division: height/width is at most 1 only when height is under twice the width.
        // For example a 1200x1920 screen gives 1920/1200 = 1, so the width becomes 1920*1440/2560
        // = 1080 and paddingx = 120.
        if ((screenHeight / screenWidth) <= 1) {
            paddingx = screenWidth - ((screenHeight * 1440) / 2560);
            screenWidth = ((screenHeight * 1440) / 2560);
        }

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.root);

        // Half of the removed space goes on each side, which centres the scaled area inside the
        // root layout.
        relativeLayout.setPadding(paddingx / 2, paddingy / 2, paddingx / 2, paddingy / 2);

        Typeface theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");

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
        backing1= ContextCompat.getColor(this, R.color.backing1);
        backing2= ContextCompat.getColor(this, R.color.backing2);
        backing3= ContextCompat.getColor(this, R.color.backing3);
        backing4= ContextCompat.getColor(this, R.color.backing4);
        legend = ContextCompat.getColor(this, R.color.legend);
        toty = ContextCompat.getColor(this, R.color.toty);
        motm = ContextCompat.getColor(this, R.color.motm);

        // Each Players call takes this Activity as context and returns the card strings for one
        // position. The joined groups must come after these calls, and all must come after def,
        // mid and att, since join reads their lengths.
        Players p = new Players();
        gks = p.gks(squadGenMenu.this);
        cbs = p.cbs(squadGenMenu.this);
        lbs = p.lbs(squadGenMenu.this);
        rbs = p.rbs(squadGenMenu.this);
        rms = p.rms(squadGenMenu.this);
        lms = p.lms(squadGenMenu.this);
        cdms = p.cdms(squadGenMenu.this);
        cms = p.cms(squadGenMenu.this);
        cams = p.cams(squadGenMenu.this);
        rws = p.rws(squadGenMenu.this);
        lws = p.lws(squadGenMenu.this);
        sts = p.sts(squadGenMenu.this);
        cfs = join(sts, cams);
        att = join(sts, rws, lws);
        mid = join(cms, cams, cdms, rms, lms);
        def = join(cbs, lbs, rbs);
        all = join(gks, def, mid, att);
        managers = Arrays.copyOf(p.managers, p.managers.length);
        // Entry k (0-10) of a row is the card pool for slot k of that formation; slot 0 is always
        // gks. The build reads only entries 0 to 10 of each row.
        list_of_positions_list = new String[][][]{{gks, cbs, cbs, cbs, lms, cms, cms, rms, cams, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, cbs, cbs, cbs, lms, cms, cms, rms, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, cbs, cbs, cbs, lms, cms, cms, rms, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, cbs, cbs, cbs, lms, cdms, cdms, rms, cams, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cdms, lms, rms, cams, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cdms, cms, cms, cams, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cdms, lms, cms, cms, rms, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cdms, cams, cdms, cams, sts, cams, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cdms, cams, cdms, lms, sts, rms, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cams, cdms, cdms, cams, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cms, cms, cms, cams, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cms, cms, cms, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cms, cms, cms, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cms, cdms, cms, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cdms, cms, cdms, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all},  {gks, lbs, cbs, cbs, rbs, cms, cams, cms, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cms, cdms, cms, lws, cfs, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all},{gks, lbs, cbs, cbs, rbs, lms, cms, cms, rms, cfs, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all},{gks, lbs, cbs, cbs, rbs, lms, cms, cms, rms, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all},{gks, lbs, cbs, cbs, rbs, lms, cdms, cdms, rms, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all},{gks, lbs, cbs, cbs, rbs, lms, cams, cms, cams, rms, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all},{gks, lbs, cbs, cbs, rbs, lms, cms, cms, cms, rms, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all},{gks, cbs, cbs, cbs, lbs, cms, cms, rbs, cams, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all},{gks, cbs, cbs, cbs, lbs, cms, cms, rbs, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, cbs, cbs, cbs, lbs, cms, cms, cms, rbs, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}};

        // Back arrow near the bottom-left, drawn on a fully transparent background.
        ImageButton back = new ImageButton(squadGenMenu.this);
        back.setAdjustViewBounds(true);
        back.setMaxWidth(screenWidth / 8);
        back.setX(screenWidth / 50);
        back.setY(screenHeight * 7 / 8);
        back.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.backarrow));
        back.setBackgroundColor(white);
        back.getBackground().setAlpha(0);
        relativeLayout.addView(back);
        // finish closes this screen and returns to the one below it in the back stack.
        OnClickListener back_listener = new OnClickListener() {
            public void onClick(View v) {
                squadGenMenu.this.finish();
            }
        };
        back.setOnClickListener(back_listener);

        final TextView legText = new TextView(squadGenMenu.this);
        final TextView silText = new TextView(squadGenMenu.this);
        final TextView nonText = new TextView(squadGenMenu.this);
        final TextView infText = new TextView(squadGenMenu.this);
        final TextView motText = new TextView(squadGenMenu.this);
        final TextView toyText = new TextView(squadGenMenu.this);
        // Status label shared with the build. While its text is "LOADING..." a build continues;
        // the build code replaces it with "Change Formation or Players" or "Unable To Build Team",
        // and any other text stops the loops and prevents the next screen from starting.
        final TextView loading = new TextView(squadGenMenu.this);
        loading.setTypeface(theFont);
        loading.setText("LOADING...");
        loading.setX(screenWidth / 4);
        loading.setY(screenHeight * 34 / 40);
        loading.setVisibility(View.INVISIBLE);
        loading.setTypeface(theFont);
        loading.setTextSize(20);
        loading.setHeight(screenHeight / 12);
        loading.setWidth(screenWidth / 2);
        loading.setGravity(Gravity.CENTER);
        loading.setTextColor(green);
        relativeLayout.addView(loading);
        legText.setTypeface(theFont);
        silText.setTypeface(theFont);
        nonText.setTypeface(theFont);
        legText.setText("Legends");
        silText.setText("Silvers");
        nonText.setText("Nonrares");
        // Left column of labels at x = 0, on rows at 9/20, 11/20 and 13/20 of the height. Legends,
        // nonrares and silvers toggles sit on the same rows at 29/80 of the width.
        legText.setX((screenWidth * 0) / 80);
        silText.setX((screenWidth * 0) / 80);
        nonText.setX((screenWidth * 0) / 80);
        legText.setY((screenHeight * 9) / 20);
        silText.setY((screenHeight * 13) / 20);
        nonText.setY((screenHeight * 11) / 20);
        legText.setWidth((screenWidth * 28) / 80);
        silText.setWidth((screenWidth * 28) / 80);
        nonText.setWidth((screenWidth * 28) / 80);
        legText.setTextColor(black);
        silText.setTextColor(black);
        nonText.setTextColor(black);
        legText.setGravity(Gravity.CENTER);
        silText.setGravity(Gravity.CENTER);
        nonText.setGravity(Gravity.CENTER);
        legText.setHeight(screenWidth / 8);
        silText.setHeight(screenWidth / 8);
        nonText.setHeight(screenWidth / 8);
        relativeLayout.addView(legText);
        relativeLayout.addView(silText);
        relativeLayout.addView(nonText);
        infText.setTypeface(theFont);
        motText.setTypeface(theFont);
        toyText.setTypeface(theFont);
        infText.setText("Informs");
        motText.setText("MOTMS");
        toyText.setText("TOTYS");
        // Right column of labels at half the width; the informs, motms and totys toggles share
        // their rows at 69/80 of the width.
        infText.setX((screenWidth * 40) / 80);
        motText.setX((screenWidth * 40) / 80);
        toyText.setX((screenWidth * 40) / 80);
        infText.setY((screenHeight * 9) / 20);
        motText.setY((screenHeight * 11) / 20);
        toyText.setY((screenHeight * 13) / 20);
        infText.setWidth((screenWidth * 28) / 80);
        motText.setWidth((screenWidth * 28) / 80);
        toyText.setWidth((screenWidth * 28) / 80);
        infText.setTextColor(black);
        motText.setTextColor(black);
        toyText.setTextColor(black);
        infText.setGravity(Gravity.CENTER);
        motText.setGravity(Gravity.CENTER);
        toyText.setGravity(Gravity.CENTER);
        infText.setHeight(screenWidth / 8);
        motText.setHeight(screenWidth / 8);
        toyText.setHeight(screenWidth / 8);
        relativeLayout.addView(infText);
        relativeLayout.addView(motText);
        relativeLayout.addView(toyText);

        // Both boxes share one adapter of megaList()[0] display strings. Typed text counts as a
        // chosen card only if it equals one of those strings exactly, and its index there selects
        // the raw card in megaList()[1].
        final AutoCompleteTextView player1 = new AutoCompleteTextView(squadGenMenu.this);
        final AutoCompleteTextView player2 = new AutoCompleteTextView(squadGenMenu.this);
        ArrayAdapter<String> searchable = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, megaList()[0]);
        player1.setTypeface(theFont);
        player2.setTypeface(theFont);
        player1.setAdapter(searchable);
        relativeLayout.addView(player1);
        player1.setX((screenWidth * 5) / 80);
        player1.setY((screenHeight * 5) / 100);
        player1.setWidth((screenWidth * 3) / 4);
        player1.setHeight((screenHeight * 8) / 100);
        player1.setTextSize(15);
        player1.setBackgroundColor(white);
        player1.setTextColor(black);
        player1.setHint("Player 1");
        player1.setHintTextColor(darkBlue);
        player1.setDropDownHeight(screenHeight / 4);
        player2.setAdapter(searchable);
        relativeLayout.addView(player2);
        player2.setX((screenWidth * 5) / 80);
        player2.setDropDownHeight(screenHeight / 4);
        player2.setY((screenHeight * 15) / 100);
        player2.setWidth((screenWidth * 3) / 4);
        player2.setHeight((screenHeight * 8) / 100);
        player2.setTextSize(15);
        player2.setBackgroundColor(white);
        player2.setTextColor(black);
        player2.setHint("Player 2");
        player2.setHintTextColor(darkBlue);
        Button button1 = new Button(squadGenMenu.this);
        Button button2 = new Button(squadGenMenu.this);
        button1.setBackgroundColor(white);
        button2.setBackgroundColor(white);
        button1.setTypeface(theFont);
        button2.setTypeface(theFont);
        button1.setText("X");
        button2.setText("X");
        button1.setTextColor(black);
        button2.setTextColor(black);
        button1.setX((screenWidth * 66) / 80);
        button2.setX((screenWidth * 66) / 80);
        button1.setY((screenHeight * 5) / 100);
        button2.setY((screenHeight * 15) / 100);
        button1.setWidth((screenWidth * 9) / 80);
        button2.setWidth((screenWidth * 9) / 80);
        button1.setHeight((screenHeight * 8) / 100);
        button2.setHeight((screenHeight * 8) / 100);
        relativeLayout.addView(button1);
        relativeLayout.addView(button2);
        // Each X button clears the text box on its own row, which turns that box back into a
        // random choice for the next build.
        OnClickListener Onelistener = new OnClickListener() {
            public void onClick(View v) {
                player1.setText("");
            }
        };
        OnClickListener Twolistener = new OnClickListener() {
            public void onClick(View v) {
                player2.setText("");
            }
        };
        button1.setOnClickListener(Onelistener);
        button2.setOnClickListener(Twolistener);

        TextView formationText = new TextView(squadGenMenu.this);
        formationText.setText("Formation");
        formationText.setTextColor(black);
        formationText.setTypeface(theFont);
        formationText.setTextSize(20);
        formationText.setWidth((screenWidth * 29) / 80);
        formationText.setHeight((screenHeight * 11) / 100);
        formationText.setX((screenWidth * 5) / 80);
        formationText.setY((screenHeight * 27) / 100);
        formationText.setGravity(Gravity.CENTER);
        relativeLayout.addView(formationText);
        // The selected position is read at build time: 0 lets the build pick a formation, and any
        // other position p fixes row p - 1.
        final Spinner formation = new Spinner(squadGenMenu.this);
        ArrayAdapter<String> formationSearchable = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, formations);
        formation.setBackgroundColor(white);
        formation.setAdapter(formationSearchable);
        formation.setX((screenWidth * 35) / 80);
        formation.setMinimumWidth((screenWidth * 40) / 80);
        formation.setMinimumHeight((screenHeight * 8) / 100);
        formation.setY((screenHeight * 27) / 100);
        relativeLayout.addView(formation);


        // Final so the posted runnables can disable it during a build and re-enable it at the end.
        final Button build = new Button(squadGenMenu.this);
        build.setWidth(screenWidth / 2);
        build.setHeight(screenHeight / 10);
        build.setBackgroundColor(white);
        build.setX(screenWidth / 4);
        build.setY((screenHeight * 3) / 4);
        build.setTypeface(theFont);
        build.setText("Build Squad");
        build.setTextSize(25);
        relativeLayout.addView(build);

        // Legends, informs, motms and totys start checked; nonrares and silvers start unchecked.
        // The build reads isChecked() each time it filters a card, so changes made before the
        // click take effect.
        final ToggleButton legends = new ToggleButton(squadGenMenu.this);
        legends.setChecked(true);
        legends.setX((screenWidth * 29) / 80);
        legends.setY((screenHeight * 9) / 20);
        legends.setTypeface(theFont);
        legends.setTextSize(20);
        legends.setBackgroundColor(legend);
        legends.setTextColor(legCol);
        legends.setWidth(screenWidth/8);
        legends.setHeight(screenWidth/8);
        legends.setPadding(0,0,0,0);
        relativeLayout.addView(legends);
        final ToggleButton nonrares= new ToggleButton(squadGenMenu.this);
        nonrares.setChecked(false);
        nonrares.setX((screenWidth * 29) / 80);
        nonrares.setY((screenHeight * 11) / 20);
        nonrares.setTypeface(theFont);
        nonrares.setTextSize(20);
        nonrares.setBackgroundColor(gold);
        nonrares.setTextColor(black);
        nonrares.setWidth(screenWidth/8);
        nonrares.setHeight(screenWidth/8);
        nonrares.setPadding(0,0,0,0);
        relativeLayout.addView(nonrares);
        final ToggleButton silvers= new ToggleButton(squadGenMenu.this);
        silvers.setChecked(false);
        silvers.setX((screenWidth * 29) / 80);
        silvers.setY((screenHeight * 13) / 20);
        silvers.setTypeface(theFont);
        silvers.setTextSize(20);
        silvers.setBackgroundColor(silver);
        silvers.setTextColor(black);
        silvers.setWidth(screenWidth/8);
        silvers.setHeight(screenWidth/8);
        silvers.setPadding(0,0,0,0);
        relativeLayout.addView(silvers);
        final ToggleButton informs= new ToggleButton(squadGenMenu.this);
        informs.setChecked(true);
        informs.setX((screenWidth * 69) / 80);
        informs.setY((screenHeight * 9) / 20);
        informs.setTypeface(theFont);
        informs.setTextSize(20);
        informs.setBackgroundColor(black);
        informs.setTextColor(gold);
        informs.setWidth(screenWidth/8);
        informs.setHeight(screenWidth/8);
        informs.setPadding(0,0,0,0);
        relativeLayout.addView(informs);
        final ToggleButton motms= new ToggleButton(squadGenMenu.this);
        motms.setChecked(true);
        motms.setX((screenWidth * 69) / 80);
        motms.setY((screenHeight * 11) / 20);
        motms.setTypeface(theFont);
        motms.setTextSize(20);
        motms.setBackgroundColor(motm);
        motms.setTextColor(black);
        motms.setWidth(screenWidth/8);
        motms.setHeight(screenWidth/8);
        motms.setPadding(0,0,0,0);
        relativeLayout.addView(motms);
        final ToggleButton totys= new ToggleButton(squadGenMenu.this);
        totys.setChecked(true);
        totys.setX((screenWidth * 69) / 80);
        totys.setY((screenHeight * 13) / 20);
        totys.setTypeface(theFont);
        totys.setTextSize(20);
        totys.setBackgroundColor(toty);
        totys.setTextColor(blue);
        totys.setWidth(screenWidth/8);
        totys.setHeight(screenWidth/8);
        totys.setPadding(0,0,0,0);
        relativeLayout.addView(totys);
        // Shared by every build for formation, slot and starting-card draws; shuffle and choose
        // use their own Random objects.
        final Random rand = new Random();

        // Runs one build per click: choose a formation and starting cards, fill the rest of the
        // slots, check the totals, then open squadGenerator with the team.
        OnClickListener buildlistener = new OnClickListener() {
            public void onClick(View v) {
                // Start of the 6000 ms budget that both the starter filter and the restart handler
                // compare against.
                final long startTime = System.currentTimeMillis();
                // A failure message from an earlier build would otherwise stop every loop below at
                // once, so the label is reset first.
                loading.setText("LOADING...");
                final Handler handler = new Handler();
                // Both runnables go to the same Handler on the UI thread. The 0 ms one shows the
                // label and disables the button before the 5 ms one runs the build, which then
                // holds the thread until it finishes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading.setVisibility(View.VISIBLE);
                        // Stays disabled until the end of the build runnable, so a second click
                        // cannot start an overlapping build.
                        build.setEnabled(false);

                    }
                }, 0);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String p1 = "";
                        String p2 = "";
                        // givens[0]: at least one box holds a known card; givens[1]: exactly one
                        // does; givens[2]: both do.
                        Boolean[] givens = {false,false,false};
                        // Per formation row and slot, 1 when the given card appears in that slot's
                        // pool, else 0. A row's sum is the number of slots the card can take in
                        // that formation.
                        int[][] possible1 = new int[25][11];
                        int[][] possible2 = new int[25][11];

                        // Each megaList() call rebuilds both lists from all. Case by case: only
                        // box 1 known gives p1 from box 1; only box 2 known gives p1 from box 2;
                        // both known give p1 and p2 in box order. So p1 always holds the single
                        // given card.
                        if (Arrays.asList(megaList()[0]).contains(player1.getText().toString()) || Arrays.asList(megaList()[0]).contains(player2.getText().toString())) {
                            givens[0]=true;
                            if (!(Arrays.asList(megaList()[0]).contains(player1.getText().toString()))) {
                                p1 = megaList()[1][Arrays.asList(megaList()[0]).indexOf(player2.getText().toString())];
                                givens[1]=true;
                            }
                            if (!(Arrays.asList(megaList()[0]).contains(player2.getText().toString()))) {
                                p1 = megaList()[1][Arrays.asList(megaList()[0]).indexOf(player1.getText().toString())];
                                givens[1]=true;
                            }
                            // Neither single-card branch above runs in this case, because both
                            // boxes are known.
                            if ((Arrays.asList(megaList()[0]).contains(player1.getText().toString())) && (Arrays.asList(megaList()[0]).contains(player2.getText().toString()))) {
                                p1 = megaList()[1][Arrays.asList(megaList()[0]).indexOf(player1.getText().toString())];
                                p2 = megaList()[1][Arrays.asList(megaList()[0]).indexOf(player2.getText().toString())];
                                givens[2]=true;
                            }
                        }
                        int number = 0;
                        if (formation.getSelectedItemPosition() == 0) {
                            // nextInt(25) yields 0-24, so any of the 25 formations can be drawn.
                            number = rand.nextInt(25);
                        }
                        // Fills possible1 and possible2 over all 25 formations and their 11 slots
                        // before any formation is drawn, so the draws below can test a row by
                        // summing it.
                        if (givens[0] == true) {
                            for (int row = 0; row < 25; ++row) {
                                for (int col = 0; col < 11; ++col) {
                                    if (Arrays.asList(list_of_positions_list[row][col]).contains(p1)) {
                                        possible1[row][col]++;
                                    }
                                    if (Arrays.asList(list_of_positions_list[row][col]).contains(p2)) {
                                        possible2[row][col]++;
                                    }
                                }
                            }
                            // A draw for the random case; with a fixed formation the branch
                            // further down replaces number.
                            number = rand.nextInt(25);
                            if (givens[1] == true) {
                                int total1 = 0;
                                // Redraws until the formation has at least one slot whose pool
                                // holds p1.
                                while (total1 == 0) {
                                    number = rand.nextInt(25);
                                    total1 = 0;
                                    for (final int x : possible1[number]) {
                                        total1 = total1 + x;
                                    }
                                }
                            }
                            if (givens[2] == true) {
                                int total1 = 0;
                                int total2 = 0;
                                int attempts = 0;
                                // Redraws while either card fits no slot, or both fit only the
                                // same single slot. For example possible1[n] = possible2[n] =
                                // {0,1,0,...,0} gives total1 = 1 and equal rows, so the two cards
                                // cannot both be placed.
                                while (total1 == 0 || total2 == 0 || (total1 == 1 && Arrays.equals(possible1[number], possible2[number]))) {
                                    // After 1000 redraws without a usable formation, the status
                                    // message is set; that message makes every later loop exit and
                                    // blocks the next screen.
                                    if (attempts>1000) {
                                        loading.setText("Change Formation or Players");
                                        break;
                                    }
                                    attempts++;
                                    total1 = 0;
                                    total2 = 0;
                                    number = rand.nextInt(25);
                                    for (final int x : possible1[number]) {
                                        total1 = total1 + x;
                                    }
                                    for (final int x : possible2[number]) {
                                        total2 = total2 + x;
                                    }
                                }
                            }
                        }
                        // A chosen formation overrides any draw above. Its checks only set the
                        // status message; they do not change number.
                        if (formation.getSelectedItemPosition() != 0) {
                            number = formation.getSelectedItemPosition() - 1;
                            if (givens[1] == true) {
                                int total1 = 0;
                                for (final int x : possible1[number]) {
                                    total1 = total1 + x;
                                }
                                if (total1 == 0) {
                                    loading.setText("Change Formation or Players");
                                }
                            }
                            if (givens[2] == true) {
                                int total1 = 0;
                                int total2 = 0;
                                for (final int x : possible1[number]) {
                                    total1 = total1 + x;
                                }
                                for (final int x : possible2[number]) {
                                    total2 = total2 + x;
                                }
                                if (total1 == 0 || total2 == 0 || (total1 == 1 && Arrays.equals(possible1[number], possible2[number]))) {
                                    loading.setText("Change Formation or Players");
                                }
                            }
                        }

                        int[] links_on;
                        // From here on chm, chem and the pools all refer to formation number.
                        links = links_list[number];

                        for (int x = 0; x < 11; ++x) {
                            listOfPositions[x] = list_of_positions_list[number][x];
                        }
                        int starter = 0;
                        int p = 0;
                        String saved = "";
                        int[] soFar = new int[11];
                        // True while a legend may still be drawn from the pools; it starts from
                        // the legends toggle and becomes false once a legend card is placed. Given
                        // cards are placed without this check.
                        Boolean leg = legends.isChecked();
                        // With no given card, one random slot gets one random card from its pool
                        // as the seed of the team.
                        if (givens[0] == false) {
                            starter = rand.nextInt(11);
                            positions[starter] = listOfPositions[starter][rand.nextInt(listOfPositions[starter].length)];
                            // Redraws the random starting card until it passes every enabled
                            // toggle. If the toggles exclude every card for this slot, the same
                            // 6000 ms limit as the build below gives up with "Unable To Build Team".
                            while (((positions[starter].substring(3, 5).equals("GI") || positions[starter].substring(3, 5).equals("G2") || positions[starter].substring(3, 5).equals("G3") || positions[starter].substring(3, 5).equals("G4") || positions[starter].substring(3, 5).equals("G5")) && (informs.isChecked()==false)) || (positions[starter].substring(3, 5).equals("MO") && (motms.isChecked()==false)) || (positions[starter].substring(3, 5).equals("TY") && (totys.isChecked()==false)) || (positions[starter].substring(3, 5).equals("LG") && (leg==false)) || (positions[starter].substring(3, 4).equals("S") && (silvers.isChecked()==false))|| (positions[starter].substring(4, 5).equals("N") && (nonrares.isChecked()==false))) {
                                if (System.currentTimeMillis() - startTime > 6000) {
                                    loading.setText("Unable To Build Team");
                                    break;
                                }
                                positions[starter] = listOfPositions[starter][rand.nextInt(listOfPositions[starter].length)];
                            }
                            // Kept so the restart handler can put the same seed back in the same
                            // slot.
                            saved = positions[starter];
                        }


                        if (givens[0] == true) {
                            if (givens[1] == true) {
                                starter = rand.nextInt(11);
                                // Finds a slot whose pool holds p1. If an earlier check already
                                // set a failure message, the loop stops at once, since no slot may
                                // exist.
                                while (possible1[number][starter] == 0) {
                                    if (loading.getText().equals("LOADING...")) {
                                        starter = rand.nextInt(11);
                                    } else {
                                        break;
                                    }
                                }
                                positions[starter] = p1;
                                saved = positions[starter];
                            }
                            if (givens[2] == true) {
                                starter = rand.nextInt(11);
                                int starter2 = rand.nextInt(11);
                                // Both cards need a slot whose pool holds them, and the two slots
                                // must differ; the status check again ends the search when it
                                // cannot succeed.
                                while (possible1[number][starter] == 0 || possible2[number][starter2] == 0 || starter == starter2) {
                                    if (loading.getText().equals("LOADING...")) {
                                        starter = rand.nextInt(11);
                                        starter2 = rand.nextInt(11);
                                    } else {
                                        break;
                                    }
                                }
                                positions[starter] = p1;
                                positions[starter2] = p2;
                                saved = positions[starter];
                                // soFar[i] = i + 1 marks slot i as placed and checked; 0 means
                                // open. Storing i + 1 keeps slot 0 distinct from the open marker.
                                soFar[starter2]=starter2+1;
                            }
                        }
                        // The seed's neighbours, in random order, are the first slots to fill.
                        links_on = shuffle(links[starter]);
                        soFar[starter]=starter+1;
                        // A legend among the starting cards uses up the one legend allowed.
                        for (String placed : positions) {
                            if (placed != null && placed.substring(3, 5).equals("LG")) {
                                leg = false;
                            }
                        }

                        // runs counts failed attempts; hybrid is the largest count of equal
                        // country or league values allowed in a full team, and it grows by one per
                        // 100 failures.
                        int runs = 0;
                        int hybrid = 6;

                        // Each pass fills the open slots in links_on, then moves links_on to the
                        // neighbours of a random placed slot. When no slot is open the team is
                        // checked and the loop ends; any failure throws and the catch block
                        // restarts or gives up.
                        while (loading.getText().equals("LOADING...")) {
                            try {
                                // Slots that already hold a card, such as the seed or a given
                                // card, are left unchanged.
                                for (int n = 0; n < links_on.length; ++n) {
                                    int h = links_on[n];
                                    if (positions[h] == null) {
                                        // A shuffled copy of the slot's pool is tried in order, so
                                        // each pass may place a different card.
                                        String[] newList = shuffle(listOfPositions[h]);
                                        for (p = 0; p < listOfPositions[h].length; ++p) {
                                            // Same filters as the random seed above, except that
                                            // the legend test uses leg, which becomes false once a
                                            // legend is placed.
                                            if (((newList[p].substring(3, 5).equals("LG") && !leg)||(newList[p].substring(3, 5).equals("TY") && !totys.isChecked())||(newList[p].substring(3, 5).equals("MO") && !motms.isChecked())|| ((newList[p].substring(3, 5).equals("GI") || newList[p].substring(3, 5).equals("G2") || newList[p].substring(3, 5).equals("G3") || newList[p].substring(3, 5).equals("G4") || newList[p].substring(3, 5).equals("G5")) && !informs.isChecked()) || ((newList[p].substring(4, 5).equals("N")) && (nonrares.isChecked()==false)) || ((newList[p].substring(3, 4).equals("S")) && (silvers.isChecked()==false)))) {
                                                continue;
                                            } else {
                                                // Skips a candidate whose text from index 6 up to 17
                                                // characters before its end matches that of any card
                                                // already placed.
                                                int dupes = 0;
                                                for (int cnt = 0; cnt < 11; ++cnt) {
                                                    if (positions[cnt]!=null) {
                                                        String name1 = positions[cnt].substring(6, positions[cnt].length() - 17);
                                                        String name2 = newList[p].substring(6, newList[p].length() - 17);
                                                        if (name1.equals(name2)) {
                                                            dupes++;
                                                            break;
                                                        }
                                                    }
                                                }
                                                if (dupes > 0) {
                                                    continue;
                                                } else {
                                                    // The card is placed before scoring because chm and
                                                    // chem read positions. It is kept only if chm(h)
                                                    // reaches h's link count and every neighbour's chm
                                                    // reaches that neighbour's link count; nit counts
                                                    // the neighbours that pass.
                                                    positions[h] = newList[p];
                                                    int nit = 0;
                                                    // If h itself fails, nit stays 0, and since every
                                                    // slot has at least two links the check below then
                                                    // rejects the card.
                                                    if (chm(h) >= links[h].length) {
                                                        for (int l = 0; l < links[h].length; ++l) {

                                                            if (chm(links[h][l]) >= links[links[h][l]].length) {
                                                                nit++;
                                                            }
                                                        }
                                                    }
                                                    // Accepting the card marks h in soFar and, for a
                                                    // legend, closes off further legends from the pools.
                                                    if (nit == links[h].length) {
                                                        soFar[h]=h+1;
                                                        if (positions[h].substring(3,5).equals("LG")) {
                                                            leg = false;
                                                        }
                                                        break;
                                                    } else {
                                                        // Rejected cards are removed so later scores do not
                                                        // count them.
                                                        positions[h] = null;
                                                    }

                                                    // The last card of the pool also failed the score,
                                                    // so no card can take this slot in the current
                                                    // layout.
                                                    if (p == (listOfPositions[h].length - 1)) {
                                                        runs++;
                                                        // throws on purpose to restart the build in the catch block
                                                        int x = 5 / 0;

                                                    }
                                                }
                                            }
                                        }
                                        // No card of the list could fill the slot, also when the
                                        // last ones tried were filtered or duplicates.
                                        if (positions[h] == null) {
                                            runs++;
                                            // throws on purpose to restart the build in the catch block
                                            int x = 5 / 0;
                                        }
                                    }
                                }
                                // Entries of 0 mark open slots and give -1, so redrawing picks a
                                // slot that is already placed; its links become the next slots to
                                // fill. soFar always holds the seed, so the loop ends.
                                int picked = choose(soFar) - 1;
                                while (picked==-1) {
                                    picked = choose(soFar) - 1;
                                }
                                links_on = links[picked];
                                // c counts slots still open; filling continues while any remain.
                                int c = 0;
                                for (int t=0; t<11; t++) {
                                    if (soFar[t]==0) {
                                        c++;
                                    }
                                }
                                // With all 11 slots filled, each card gives a 3-character
                                // countries value (12 to 9 characters from its end) and a
                                // 1-character leagues value (15 characters from its end), and each
                                // value is counted across the team.
                                if (c==0) {
                                    String[] countries = new String[11];
                                    String[] leagues = new String[11];
                                    for (int y = 0; y < 11; y++) {
                                        countries[y] = positions[y].substring(positions[y].length() - 12, positions[y].length() - 9);
                                        leagues[y] = positions[y].substring(positions[y].length() - 15, positions[y].length() - 14);
                                    }
                                    for (int y = 0; y < 11; y++) {
                                        int count1 = 0;
                                        int count2 = 0;
                                        for (int k = 0; k < 11; k++) {
                                            if (countries[y].equals(countries[k])) {
                                                count1++;
                                            }
                                            if (leagues[y].equals(leagues[k])) {
                                                count2++;
                                            }
                                        }
                                        // Every 100 failed attempts allow one more equal value, so
                                        // the check loosens the longer a build keeps failing.
                                        if (runs>100) {
                                            runs=0;
                                            hybrid++;
                                        }
                                        // With hybrid = 6, a team where seven cards share a
                                        // countries value fails and restarts.
                                        if (count1 > hybrid || count2 > hybrid) {
                                            runs++;
                                            // throws on purpose to restart the build in the catch block
                                            int x = 5 / 0;
                                        }
                                    }
                                } else {
                                    // Open slots remain, so the next pass fills the neighbours of
                                    // the slot chosen above.
                                    continue;
                                }
                            } catch (ArithmeticException ae) {
                                // Within the time budget the team is cleared and reseeded, and the
                                // loop runs again; past 6000 ms the build gives up.
                                if (System.currentTimeMillis() - startTime <= 6000) {
                                    leg = legends.isChecked();
                                    for (int r = 0; r < 11; r++) {
                                        positions[r] = null;
                                        soFar[r]=0;
                                    }
                                    // With two given cards, a new formation that can hold both is
                                    // drawn, and both cards are put into fresh slots.
                                    if (givens[2] == true) {
                                        int total1 = 0;
                                        int total2 = 0;
                                        while (total1 == 0 || total2 == 0 || (total1 == 1 && Arrays.equals(possible1[number], possible2[number]))) {
                                            total1 = 0;
                                            total2 = 0;
                                            number = rand.nextInt(25);
                                            for (final int x : possible1[number]) {
                                                total1 = total1 + x;
                                            }
                                            for (final int x : possible2[number]) {
                                                total2 = total2 + x;
                                            }
                                        }
                                        // A chosen formation is kept, replacing the draw above.
                                        if (formation.getSelectedItemPosition() != 0) {
                                            number = formation.getSelectedItemPosition() - 1;
                                        }
                                        links = links_list[number];
                                        for (int x = 0; x < 11; ++x) {
                                            listOfPositions[x] = list_of_positions_list[number][x];
                                        }
                                        starter = rand.nextInt(11);
                                        int starter2 = rand.nextInt(11);
                                        while (possible1[number][starter] == 0 || possible2[number][starter2] == 0 || starter == starter2) {
                                            starter = rand.nextInt(11);
                                            starter2 = rand.nextInt(11);
                                        }
                                        positions[starter] = p1;
                                        positions[starter2] = p2;
                                        soFar[starter2]=starter2+1;
                                        soFar[starter] = starter+1;
                                    } else {
                                        // Otherwise the seed card goes back into its original
                                        // slot; starter has not changed since the first placement.
                                        soFar[starter]=starter+1;
                                        positions[starter] = saved;
                                    }
                                    // A legend among the restored cards closes off further
                                    // legends, as before the first pass.
                                    for (String placed : positions) {
                                        if (placed != null && placed.substring(3, 5).equals("LG")) {
                                            leg = false;
                                        }
                                    }
                                    continue;
                                } else {
                                    // The budget is spent; this message also keeps the next screen
                                    // from starting.
                                    loading.setText("Unable To Build Team");
                                    break;
                                }
                            }
                            // Reached only after a full team passes the country and league check.
                            break;
                        }

                        // Any failure message set above means no team is passed on.
                        if (loading.getText().equals("LOADING...")) {


                            final Bundle bundle1 = new Bundle();
                            // The team array and the formation row index go to squadGenerator;
                            // formations[number + 1] is that formation's name.
                            bundle1.putStringArray("team", positions);
                            bundle1.putInt("number", number);
                            Intent intent = new Intent(squadGenMenu.this, squadGenerator.class);
                            intent.putExtras(bundle1);
                            startActivity(intent);

                            loading.setVisibility(View.INVISIBLE);


                        }
                        // Fresh arrays clear the state for the next click, while the array already
                        // placed in the bundle keeps the finished team.
                        links = new int[11][];
                        positions = new String[11];
                        listOfPositions = new String[11][];
                        build.setEnabled(true);
                    }
                }, 5);
            }

        };
        build.setOnClickListener(buildlistener);

    }

    /**
     * Builds two parallel lists over all: index 1 holds each card string, index 0 a display string
     * for the search boxes, so one index links the text the user picks to its card.
     */
    public final String [][] megaList() {
        String [][] bigList = new String[2][all.length];
        for (int i = 0; i<all.length;++i) {
            bigList[1][i]= all[i];
            // Tests the character 18 from the end. For a 40-character card, a "2", "3" or "4" at
            // index 22 gives chars 0-2, chars 6-21, " (" and chars 28-39; any other gives chars
            // 0-2, chars 6-23, "(" and chars 28-39.
            if (all[i].substring(all[i].length()-18,all[i].length()-17).equals("2") || all[i].substring(all[i].length()-18,all[i].length()-17).equals("3") || all[i].substring(all[i].length()-18,all[i].length()-17).equals("4")) {
                bigList[0][i] = all[i].substring(0,3)+all[i].substring(6,all[i].length()-18)+" ("+all[i].substring(all[i].length()-12,all[i].length());
            } else {
                bigList[0][i] = all[i].substring(0, 3) + all[i].substring(6, all[i].length() - 16) + "(" + all[i].substring(all[i].length() - 12, all[i].length());
            }
        }
        return bigList;
    }


    /**
     * Each join overload returns a new array holding its inputs in argument order, so all lists
     * gks first, then def, mid and att.
     */
    public String[] join(String[] a, String[] b) {
        int aLen = a.length;
        int bLen = b.length;
        String[] c = new String[aLen + bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }

    public String[] join(String[] a, String[] b, String[] z) {
        int aLen = a.length;
        int bLen = b.length;
        int zLen = z.length;
        String[] c = new String[aLen + bLen + zLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        System.arraycopy(z, 0, c, aLen + bLen, zLen);
        return c;
    }

    public String[] join(String[] a, String[] b, String[] z, String[] d) {
        int aLen = a.length;
        int bLen = b.length;
        int zLen = z.length;
        int dLen = d.length;
        String[] c = new String[aLen + bLen + zLen + dLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        System.arraycopy(z, 0, c, aLen + bLen, zLen);
        System.arraycopy(d, 0, c, aLen + bLen + zLen, dLen);
        return c;
    }

    public String[] join(String[] a, String[] b, String[] z, String[] d, String[] e) {
        int aLen = a.length;
        int bLen = b.length;
        int zLen = z.length;
        int dLen = d.length;
        int eLen = e.length;
        String[] c = new String[aLen + bLen + zLen + dLen + eLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        System.arraycopy(z, 0, c, aLen + bLen, zLen);
        System.arraycopy(d, 0, c, aLen + bLen + zLen, dLen);
        System.arraycopy(e, 0, c, aLen + bLen + zLen + dLen, eLen);
        return c;
    }

    public String[] join(String[] a, String[] b, String[] z, String[] d, String[] e, String[] f) {
        int aLen = a.length;
        int bLen = b.length;
        int zLen = z.length;
        int dLen = d.length;
        int eLen = e.length;
        int fLen = f.length;
        String[] c = new String[aLen + bLen + zLen + dLen + eLen + fLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        System.arraycopy(z, 0, c, aLen + bLen, zLen);
        System.arraycopy(d, 0, c, aLen + bLen + zLen, dLen);
        System.arraycopy(e, 0, c, aLen + bLen + zLen + dLen, eLen);
        System.arraycopy(f, 0, c, aLen + bLen + zLen + dLen + eLen, fLen);
        return c;
    }

    /**
     * Returns a distinct random values below max.
     */
    public int[] choose (int max, int a) {

        int[] array = new int[a];
        List<Integer> chosen = new ArrayList<>();
        int rnd;
        for (int i=0; i<array.length; i++){
            rnd = new Random().nextInt(max);
            // Each pick draws again until it differs from all earlier ones, so a must not exceed
            // max or no unused value remains.
            while (chosen.indexOf(rnd) !=-1) {

                rnd = new Random().nextInt(max);

            }
            array[i]=rnd;
            chosen.add(rnd);
        }

        return array;

    }

    /**
     * Returns one element of the array, each with equal chance; the build uses it on soFar to pick
     * a slot.
     */
    public int choose (int[] array) {
        Random rand = new Random();
        int rnd = rand.nextInt(array.length);
        return array[rnd];
    }

    /**
     * Fisher-Yates shuffle of a copy, so the input array keeps its order; each index from the end
     * swaps with a random index at or below it.
     */
    public String[] shuffle (String[] c) {
        String[] new1 = Arrays.copyOf(c, c.length);
        Random rnd = new Random();
        for (int index = new1.length - 1; index > 0; index--)
        {
            int temp_index = rnd.nextInt(index + 1);
            String a = new1[temp_index];
            new1[temp_index] = new1[index];
            new1[index] = a;
        }
        return new1;
    }

    /**
     * Shuffles only the outer array of the copy; the inner arrays are the same objects as in the
     * input.
     */
    public String[][] shuffle (String[][] c) {
        String[][] new1 = Arrays.copyOf(c, c.length);
        Random rnd = new Random();
        for (int index = new1.length - 1; index > 0; index--)
        {
            int temp_index = rnd.nextInt(index + 1);
            String[] a = new1[temp_index];
            new1[temp_index] = new1[index];
            new1[index] = a;
        }
        return new1;
    }




    /**
     * Same shuffle for int arrays; the build uses it to randomise the order of the seed's
     * neighbours.
     */
    public int[] shuffle (int[] c) {
        int[] new1 = Arrays.copyOf(c, c.length);
        Random rnd = new Random();
        for (int index = new1.length - 1; index > 0; index--)
        {
            int temp_index = rnd.nextInt(index + 1);
            int a = new1[temp_index];
            new1[temp_index] = new1[index];
            new1[index] = a;
        }
        return new1;
    }

    /**
     * Sums chem over every link of a slot. For a slot with 3 links, one placed neighbour scoring 2
     * and two open ones scoring 3/2 = 1 each give 4, which reaches the required 3.
     */
    public final int chm(int startIndex) {
        int num =0;
        for (int c = 0; c<links[startIndex].length;++c) {
            num += chem(startIndex, links[startIndex][c]);
        }
        return num;
    }

    /**
     * Scores one link from 0 to 3 using the text after the first "(" of each card: one point if
     * the first characters match or either is "L", one for equal characters 3-5, and one for equal
     * characters 8-13.
     */
    public int chem(int startIndex, int secondIndex) {
        int num=0;
        String a1 = positions[startIndex];
        String a2 = positions[secondIndex];
        if (a1!=null && a2!=null) {
            String astring = a1.split("\\(")[1].substring(0, 1);
            String bstring = a2.split("\\(")[1].substring(0, 1);
            if (astring.equals("L") || bstring.equals("L") || astring.equals(bstring)) {
                num++;
            }
            String cstring = a1.split("\\(")[1].substring(3, 6);
            String dstring = a2.split("\\(")[1].substring(3, 6);
            if (cstring.equals(dstring)) {
                num++;
            }
            String estring = a1.split("\\(")[1].substring(8, 14);
            String fstring = a2.split("\\(")[1].substring(8, 14);
            if (estring.equals(fstring)) {
                num++;
            }
        } else {
                // An open neighbour counts as links/(links - 1) in integer division: 2 links give
                // 2, and 3 to 5 links give 1. Either way an open slot alone still lets the owner
                // reach its link count.
                num = links[startIndex].length / (links[startIndex].length - 1);
        }
        return num;
    }

    /**
     * Same three-point scoring for two card strings, without needing links or positions; a null
     * card gives 0.
     */
    public final int chem(String a1, String a2) {
        int num=0;
        if (a1!=null && a2!=null) {
            String astring = a1.split("\\(")[1].substring(0, 1);
            String bstring = a2.split("\\(")[1].substring(0, 1);
            if (astring.equals("L") || bstring.equals("L") || astring.equals(bstring)) {
                num++;
            }
            String cstring = a1.split("\\(")[1].substring(3, 6);
            String dstring = a2.split("\\(")[1].substring(3, 6);
            if (cstring.equals(dstring)) {
                num++;
            }
            String estring = a1.split("\\(")[1].substring(8, 14);
            String fstring = a2.split("\\(")[1].substring(8, 14);
            if (estring.equals(fstring)) {
                num++;
            }
        }
        return num;
    }

}
