/*
 * Builds a formation-picking screen: onCreate fits a drawing area to the display, picks five
 * different formations at random, and draws each one into its own bitmap using three tables
 * indexed by formation (links between the eleven players, their position labels and their centre
 * coordinates). Five stacked buttons each carry one chosen formation name, and tapping one
 * recolours the buttons, stores that name in the formation field, retitles the caption and swaps
 * the shown bitmap. The enter-draft button turns the stored name back into an index into
 * formations and starts the draft activity with it and the drawing-area size, then releases the
 * bitmaps and finishes. The tables must keep the order of formations, since one index selects a
 * row in each. getBitmap loads card art from a cache folder, then from drawables, and otherwise
 * falls back to a blank image.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Random;

/**
 * Displays possible formations and allows the user to choose a formation which
 * will prepare them for the player draft if they do.
 *
 */

public class formation extends Activity {

    /**
     * Folder that getBitmap reads first; it appends the requested name plus ".png", so
     * getBitmap("empty") looks for empty.png in this folder.
     */
    String cachePath = "/data/data/com.apps.tomlinson.fut16draftsimulator2/files/Images/";
    /**
     * Decoding options shared by the activity; onCreate sets inSampleSize to 2 before use, so
     * images decoded with them come out at half width and half height, a quarter of the pixels.
     * Only the decodeResource call for the base image passes these options; getBitmap does not use
     * them.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();
    //This is the list of formations allowed. To add new formations, add names to the end of the list and adapt
    //links_list, positions_list and places_lists to reflect the new formation
    final String[] formations = {
            "3-4-1-2", "3-4-2-1", "3-4-3 Flat", "3-5-2", "4-1-2-1-2 Wide", "4-1-2-1-2",
            "4-1-4-1", "4-2-3-1", "4-2-3-1 Wide", "4-2-2-2", "4-3-1-2", "4-3-2-1", "4-3-3",
            "4-3-3 Holding", "4-3-3 Defend", "4-3-3 Attack", "4-3-3 False 9", "4-4-1-1",
            "4-4-2", "4-4-2 Holding", "4-5-1 Attack", "4-5-1", "5-2-1-2", "5-2-2-1",
            "5-3-2"};
    //Each line denotes the links between players in each formation and is used to draw the
    //lines that make up the formation
    final int[][][] links_list = {
        {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 9}, {2, 6, 8, 4}, {2, 7, 5, 8}, {3, 6, 10}, {5, 6, 9, 10}, {4, 8, 10}, {7, 8, 9}},
        {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 8}, {2, 4, 6, 8}, {2, 5, 7, 10}, {3, 6, 10}, {4, 5, 9}, {8, 10}, {7, 6, 9}},
        {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5, 8}, {2, 4, 6, 9}, {2, 5, 7, 9}, {3, 6, 10}, {4, 9}, {5, 6, 8, 10}, {7, 9}},
        {{1, 2, 3}, {0, 2, 4, 5}, {0, 1, 3, 5, 6}, {0, 2, 6, 7}, {1, 5, 9}, {1, 2, 6, 8, 4}, {2, 3, 7, 5, 8}, {3, 6, 10}, {5, 6, 9, 10}, {4, 8, 10}, {7, 8, 9}},
        {{2, 3}, {2, 6}, {0, 1, 5, 3}, {0, 2, 4, 5}, {3, 7}, {2, 3, 6, 7, 8}, {1, 5, 8, 9}, {4, 5, 8, 10}, {6, 7, 5, 9, 10}, {6, 8, 10}, {7, 8, 9}},
        {{2, 3}, {2, 6}, {0, 1, 5, 3}, {0, 2, 4, 5}, {3, 7}, {2, 3, 6, 7, 8}, {1, 5, 8, 9}, {4, 5, 8, 10}, {6, 7, 5, 9, 10}, {6, 8, 10}, {7, 8, 9}},
        {{2, 3}, {2, 6}, {0, 3, 1, 5, 7}, {0, 2, 5, 8, 4}, {3, 9}, {2, 3, 7, 8}, {1, 7, 10}, {5, 2, 6, 10, 8}, {5, 3, 7, 10, 9}, {4, 8, 10}, {6, 7, 8, 9}},
        {{2, 3}, {2, 5}, {0, 1, 5, 3}, {0, 2, 7, 4}, {3, 7}, {1, 2, 8, 6}, {5, 7, 8, 9, 10}, {3, 4, 6, 10}, {5, 6, 9}, {8, 6, 10}, {7, 6, 9}},
        {{2, 3}, {2, 5, 8}, {0, 1, 5, 3}, {0, 2, 7, 4}, {3, 7, 10}, {1, 2, 8, 6}, {5, 7, 8, 9, 10}, {3, 4, 6, 10}, {1, 5, 6, 9}, {8, 6, 10}, {4, 7, 6, 9}},
        {{2, 3}, {2, 5}, {0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {5, 2, 7, 9}, {8, 3, 6, 10}, {4, 7, 10}, {10, 5, 6}, {9, 8, 7}},
        {{2, 3}, {2, 5}, {1, 0, 3, 5, 6}, {2, 0, 4, 6, 7}, {3, 7}, {1, 2, 6, 9}, {2, 3, 5, 7, 8}, {4, 3, 6, 10}, {6, 9, 10}, {5, 8, 10}, {7, 8, 9}},
        {{2, 3}, {2, 5}, {0, 1, 3, 5}, {0, 2, 4, 7}, {3, 7}, {1, 2, 6, 8}, {5, 7, 8, 10}, {3, 4, 6, 10}, {5, 6, 9}, {8, 10}, {6, 7, 9}},
        {{2, 3}, {2, 5}, {0, 1, 6, 3}, {0, 2, 4, 6}, {3, 7}, {1, 6, 8}, {2, 3, 5, 7, 9}, {4, 6, 10}, {5, 9}, {8, 6, 10}, {7, 9}},
        {{2, 3}, {2, 5}, {0, 1, 3, 6}, {0, 2, 4, 6}, {3, 7}, {1, 6, 7, 8, 9}, {2, 3, 5, 7}, {4, 5, 6, 9, 10}, {5, 9}, {5, 7, 8, 10}, {7, 9}},
        {{2, 3}, {2, 5}, {0, 1, 3, 5}, {0, 2, 4, 7}, {3, 7}, {1, 2, 6, 8}, {5, 7, 9}, {3, 4, 6, 10}, {5, 9}, {8, 6, 10}, {7, 9}},
        {{2, 3}, {2, 5, 8}, {0, 1, 3, 5}, {0, 2, 4, 7}, {3, 10, 7}, {1, 2, 6, 8}, {5, 7, 9}, {3, 4, 6, 10}, {5, 1, 9}, {8, 6, 10}, {7, 4, 9}},
        {{2, 3}, {2, 5, 8}, {0, 1, 6, 3}, {0, 2, 4, 6}, {3, 7, 10}, {1, 6, 8, 9}, {2, 3, 5, 7}, {4, 6, 10, 9}, {1, 5, 9}, {5, 7, 8, 10}, {7, 4, 9}},
        {{2, 3}, {2, 5}, {0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 10}, {5, 2, 7, 9}, {8, 3, 6, 9}, {4, 7, 10}, {10, 7, 6}, {9, 5, 8}},
        {{2, 3}, {2, 5}, {0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {5, 2, 7, 9}, {8, 3, 6, 10}, {4, 7, 10}, {10, 5, 6}, {9, 8, 7}},
        {{2, 3}, {2, 5}, {0, 3, 1, 6}, {0, 2, 4, 7}, {3, 8}, {1, 6, 9}, {5, 2, 7, 9}, {8, 3, 6, 10}, {4, 7, 10}, {10, 5, 6}, {9, 8, 7}},
        {{2, 3}, {2, 5}, {0, 1, 3, 7}, {0, 2, 4, 7}, {3, 9}, {1, 6}, {5, 7, 8, 10}, {2, 3, 6, 8}, {6, 7, 9, 10}, {4, 8}, {6, 8}},
        {{2, 3}, {5, 6, 2}, {0, 1, 6, 7, 3}, {0, 4, 2, 7, 8}, {3, 8, 9}, {1, 6, 10}, {1, 2, 5, 7}, {2, 3, 6, 8, 10}, {3, 4, 7, 9}, {4, 8, 10}, {5, 7, 9}},
        {{1, 2, 3}, {0, 2, 4}, {0, 1, 3, 5, 6}, {0, 2, 7}, {1, 5}, {2, 4, 6, 8, 9}, {2, 5, 7, 8, 10}, {3, 6}, {5, 6, 9, 10}, {5, 8, 10}, {6, 8, 9}},
        {{1, 2, 3}, {0, 2, 4}, {1, 0, 3, 5, 6}, {0, 2, 7}, {1, 5, 8}, {2, 6, 9, 8, 4}, {5, 2, 7, 10, 9}, {3, 6, 10}, {4, 5, 9}, {5, 6, 8, 10}, {9, 6, 7}},
        {{1, 2, 3}, {0, 2, 4, 5}, {0, 1, 3, 6}, {0, 2, 7, 8}, {1, 5}, {1, 4, 6, 9}, {2, 5, 7, 9, 10}, {3, 8, 10, 6}, {3, 7}, {5, 6, 10}, {6, 7, 9}}};
    //Each line denotes the positions of the players in each formation and is used to display the players in
    //the correct positions on the pitch
    final String[][] positions_list = {{"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "CAM", "ST", "ST"},
                                       {"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "LF", "ST", "RF"},
                                       {"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "LW", "ST", "RW"},
                                       {"GK", "CB", "CB", "CB", "LM", "CDM", "CDM", "RM", "CAM", "ST", "ST"},
                                       {"GK", "LB", "CB", "CB", "RB", "CDM", "LM", "RM", "CAM", "ST", "ST"},
                                       {"GK", "LB", "CB", "CB", "RB", "CDM", "CM", "CM", "CAM", "ST", "ST"},
                                       {"GK", "LB", "CB", "CB", "RB", "CDM", "LM", "CM", "CM", "RM", "ST"},
                                       {"GK", "LB", "CB", "CB", "RB", "CDM", "CAM", "CDM", "CAM", "ST", "CAM"},
                                       {"GK", "LB", "CB", "CB", "RB", "CDM", "CAM", "CDM", "LM", "ST", "RM"},
                                       {"GK", "LB", "CB", "CB", "RB", "CAM", "CDM", "CDM", "CAM", "ST", "ST"},
                                       {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "CAM", "ST", "ST"},
                                       {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "LF", "ST", "RF"},
                                       {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "LW", "ST", "RW"},
                                       {"GK", "LB", "CB", "CB", "RB", "CM", "CDM", "CM", "LW", "ST", "RW"},
                                       {"GK", "LB", "CB", "CB", "RB", "CDM", "CM", "CDM", "LW", "ST", "RW"},
                                       {"GK", "LB", "CB", "CB", "RB", "CM", "CAM", "CM", "LW", "ST", "RW"},
                                       {"GK", "LB", "CB", "CB", "RB", "CM", "CDM", "CM", "LW", "CF", "RW"},
                                       {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CM", "RM", "CF", "ST"},
                                       {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CM", "RM", "ST", "ST"},
                                       {"GK", "LB", "CB", "CB", "RB", "LM", "CDM", "CDM", "RM", "ST", "ST"},
                                       {"GK", "LB", "CB", "CB", "RB", "LM", "CAM", "CM", "CAM", "RM", "ST"},
                                       {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CM", "CM", "RM", "ST"},
                                       {"GK", "CB", "CB", "CB", "LWB", "CM", "CM", "RWB", "CAM", "ST", "ST"},
                                       {"GK", "CB", "CB", "CB", "LWB", "CM", "CM", "RWB", "LW", "ST", "RW"},
                                       {"GK", "CB", "CB", "CB", "LWB", "CM", "CM", "CM", "RWB", "ST", "ST"}};

    //Sizes of the screen set here to avoid repetition
    int screenHeight;
    /**
     * Both start as the raw display size in onCreate and are then cut down to a 1440 x 2560 shaped
     * drawing area; every later size and position, and the sizes sent to the draft, use the
     * reduced values.
     */
    int screenWidth;
    /**
     * Name of the currently selected formation, always one of the strings in formations, because
     * it is set either from placements[0] or from a button text that was itself taken from
     * formations. The enter-draft button looks this string up again to get its index.
     */
    String formation;//Chosen formation

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout must be set before findViewById can return the root RelativeLayout used
        // below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formation);

        // Raw display size in pixels; these fields are overwritten by the aspect-ratio steps that
        // follow.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;


        // Padding that centres the drawing area in the real screen; both stay 0 when the display
        // already has a 1440 x 2560 shape.
        int paddingy = 0;
        int paddingx = 0;
        // This branch runs when the screen is taller than 1440 x 2560. For example, 1080 x 2340
        // gives paddingy = (2340 - 1080*2560/1440)/2 = (2340 - 1920)/2 = 210, and the drawing
        // height becomes 1920.
        if(screenHeight > screenWidth * 2560 / 1440){//if the screen is taller than 1440 x 2560
            //pad top and bottom down to a 1440 x 2560 drawing area
            paddingy = (screenHeight - (screenWidth * 2560 / 1440))/2;
            // From here on screenHeight is the drawing height, not the display height, so the
            // second check below sees the reduced value.
            screenHeight = screenWidth * 2560 / 1440;
        }
        // Integer division means this test is true whenever the height is less than twice the
        // width. Example 1200 x 1920: the first branch is skipped since 1920 is not above
        // 1200*2560/1440 = 2133, then 1920/1200 = 1, so paddingx = (1200 - 1920*1440/2560)/2 =
        // (1200 - 1080)/2 = 60 and the width becomes 1080. For 1080 x 2340 after the first branch,
        // 1920/1080 = 1 also enters here, but paddingx comes out (1080 - 1080)/2 = 0.
        if(screenHeight/screenWidth <= 1){//otherwise
            //pad left and right down to a 1440 x 2560 drawing area
            paddingx = (screenWidth - (screenHeight * 1440 / 2560))/2;
            // The drawing width now matches a 1440:2560 ratio with the (possibly reduced) height,
            // so later fractions of screenWidth and screenHeight keep the same proportions on
            // every device.
            screenWidth = screenHeight * 1440 / 2560;
        }

        // Height and Width are the units for every entry of places_lists and for the sizes of the
        // card and base images. For a 1080 x 1920 area, Width = 675 (the same as each formation
        // bitmap's width) and Height = 1200, while each bitmap is only 960 tall. The first
        // formation's goalkeeper then has y = 875 - 180 - 41 = 654 from 1200*35/48, 3*1200/20 and
        // 5*1200/144 with truncating division.
        final int Height = 5 * screenHeight / 8;
        final int Width = 5 * screenWidth / 8;

        // Every view on this screen is added to this root layout, and later additions are drawn
        // above earlier ones.
        final RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.root);
        // Only the top and bottom padding are set on the layout; horizontal centring is done by
        // adding paddingx to the X of the title, field, picture and enter-draft button instead.
        relativeLayout.setPadding(0, paddingy, 0, paddingy);

        //For each formation, the x and y position of the centre of each player
        final int[][][] places_lists = {
                {   {Width / 2, Height * 35 / 48 - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 5 / 24, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 2, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 19 / 24, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 12, (Height * 5 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 3, (Height * 11 / 24) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 2 / 3, (Height * 11 / 24) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 11/ 12, (Height * 5 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 2, (Height * 17 / 48) - 3 * Height / 20 - 1 * Height / 144},
                    {Width / 3, (Height * 3 / 12) - 3 * Height / 20 - 1 * Height / 144},
                    {Width * 2 / 3, (Height * 3 / 12) - 3 * Height / 20 - 1 * Height / 144} },
                {   {Width / 2, Height * 35 / 48 - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 5 / 24, Height * 7 / 12 - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 2, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 19 / 24, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 12, (Height * 5 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 3, (Height * 11 / 24) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 2 / 3, (Height * 11 / 24) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 11/ 12, (Height * 5 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 19/ 64, (Height * 31/ 96) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 2, (Height * 7 / 24) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 45/ 64, (Height * 31/ 96) - 3 * Height / 20 - 5 * Height / 144} },
                {   {Width / 2, Height * 35 / 48 - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 5 / 24, Height * 7 / 12 - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 2, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 19 / 24, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 12, (Height * 11 / 24) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 3, (Height * 11 / 24) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 2 / 3, (Height * 11 / 24) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 11/ 12, (Height * 11/ 24) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 7/ 32, (Height * 31/ 96) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 2, (Height * 7 / 24) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 25/ 32, (Height * 31/ 96) - 3 * Height / 20 - 5 * Height / 144} },
                {   {Width / 2, Height * 35 / 48 - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 5 / 24, Height * 7 / 12 - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 2, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 19 / 24, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 12, (Height * 21 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 21 / 60, Height / 2 - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 39 / 60, Height / 2 - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 11/ 12, (Height * 21 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 2, (Height * 19 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 3, (Height * 14 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 2 / 3, (Height * 14 / 48) - 3 * Height / 20 - 5 * Height / 144} },
                {   {Width / 2, (3 * Height / 4) - 3 * Height / 20 - Height / 64 - 23 * Height / 576},
                    {Width / 12, (15 * Height / 24) - 3 * Height / 20 - 23 * Height / 576},
                    {12 * Width / 36, (15 * Height / 24) - 3 * Height / 20 - 23 * Height / 576},
                    {24 * Width / 36, (15 * Height / 24) - 3 * Height / 20 - 23 * Height / 576},
                    {11 * Width / 12, (15 * Height / 24) - 3 * Height / 20 - 23 * Height / 576},
                    {Width / 2, (Height * 25 / 48) - 3 * Height / 20 - 23 * Height / 576},
                    {Width / 12, (Height * 21 / 48) - 3 * Height / 20 - 23 * Height / 576},
                    {11 * Width / 12, (Height * 21 / 48) - 3 * Height / 20 - 23 * Height / 576},
                    {Width / 2, (Height * 17 / 48) - 3 * Height / 20 - 23 * Height / 576},
                    {11 * Width / 36, (Height * 13 / 48) - 3 * Height / 20  - 23 * Height / 576},
                    {25 * Width / 36, (Height * 13 / 48) - 3 * Height / 20- 23 * Height / 576} },
                {   {Width / 2, 3 * Height / 4 - 3 * Height / 20 - Height / 64 - 23 * Height / 576},
                    {Width / 12, 15 * Height / 24 - 3 * Height / 20 - 23 * Height / 576},
                    {12 * Width / 36, (15 * Height / 24) - 3 * Height / 20 - 23 * Height / 576},
                    {24 * Width / 36, (15 * Height / 24) - 3 * Height / 20 - 23 * Height / 576},
                    {11 * Width / 12, (15 * Height / 24) - 3 * Height / 20 - 23 * Height / 576},
                    {Width / 2, (Height * 26 / 48) - 3 * Height / 20 - 23 * Height / 576},
                    {6 * Width / 36, (Height * 22 / 48) - 3 * Height / 20 - 23 * Height / 576},
                    {30 * Width / 36, (Height * 22 / 48) - 3 * Height / 20 - 23 * Height / 576},
                    {Width / 2, (Height * 18 / 48) - 3 * Height / 20 - 23 * Height / 576},
                    {11 * Width / 36, (Height * 13 / 48) - 3 * Height / 20 - 23 * Height / 576},
                    {25 * Width / 36, (Height * 13 / 48) - 3 * Height / 20  - 23 * Height / 576} },
                {   {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    {(Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    {(12 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    {(24 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    {(11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (Width / 2), (24 * Height / 48) - 3 * Height / 20},
                    { (Width / 12), (19 * Height / 48) - 3 * Height / 20},
                    {(12 * Width / 36), (19 * Height / 48) - 3 * Height / 20},
                    {(24 * Width / 36), (19 * Height / 48) - 3 * Height / 20},
                    {(11 * Width / 12), (19 * Height / 48) - 3 * Height / 20},
                    {(Width / 2), (13 * Height / 48) - 3 * Height / 20}
                }, {
                    {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    {(13 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    {(23 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 48), (23 * Height / 48) - 3 * Height / 20},
                    {(Width / 2), (19 * Height / 48) - 3 * Height / 20},
                    {(37 * Width / 48), (23 * Height / 48) - 3 * Height / 20},
                    {(14 * Width / 48), (21 * Height / 64) - 3 * Height / 20},
                    {(Width / 2), (12 * Height / 48) - 3 * Height / 20},
                    {(34 * Width / 48), (21 * Height / 64) - 3 * Height / 20}
                }, {
                    {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    {(13 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    {(23 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (6 * Width / 24), (11 * Height / 24) - 3 * Height / 20},
                    { (Width / 2), (19 * Height / 48) - 3 * Height / 20},
                    { (18 * Width / 24), (11 * Height / 24) - 3 * Height / 20},
                    { (Width / 12), (14 * Height / 40) - 3 * Height / 20},
                    { (Width / 2), (11 * Height / 48) - 3 * Height / 20},
                    { (11 * Width / 12), (14 * Height / 40) - 3 * Height / 20},
                }, {
                    {Width / 2, 33 * Height / 48 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    {(11 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    {(25 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    {(2 * Width / 12), (17 * Height / 48) - 3 * Height / 20},
                    {(7 * Width / 24 + (Width / 9)), (11 * Height / 24) - 3 * Height / 20},
                    { (2 * Width / 9 + 9 * Width / 24), (11 * Height / 24) - 3 * Height / 20},
                    {(10 * Width / 12), (17 * Height / 48) - 3 * Height / 20},
                    {((3 * Width / 12) + (Width / 9)), (13 * Height / 48) - 3 * Height / 20},
                    {((2 * Width / 9) + 5*Width / 12), (13 * Height / 48) - 3 * Height / 20}
                }, {
                    {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (13 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (23 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (3 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (Width / 2), (21 * Height / 48) - 3 * Height / 20},
                    { (9 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { Width / 2, 7 * Height / 24 - 3 * Height / 20},
                    {5 * Width / 16, 11 * Height / 48 - 3 * Height / 20},
                    {11 * Width / 16, 11 * Height / 48 - 3 * Height / 20}
                }, {
                    {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (13 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (23 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (3 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (Width / 2), (5 * Height / 12) - 3 * Height / 20},
                    { (9 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (7 * Width / 24), (Height / 4) - 3 * Height / 20},
                    { (Width / 2), (11 * Height / 48) - 3 * Height / 20},
                    { (17 * Width / 24), (Height / 4) - 3 * Height / 20}
                }, {
                    {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (13 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (23 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (3 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (Width / 2), (5 * Height / 12) - 3 * Height / 20},
                    { (9 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (2 * Width / 12), (Height / 4) - 3 * Height / 20},
                    { (Width / 2), (11 * Height / 48) - 3 * Height / 20},
                    { (10 * Width / 12), (Height / 4) - 3 * Height / 20}
                }, {
                    {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (13 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (23 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (3 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (Width / 2), (11 * Height / 24) - 3 * Height / 20},
                    { (9 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (4 * Width / 24), (13 * Height / 48) - 3 * Height / 20},
                    { (Width / 2), (12 * Height / 48) - 3 * Height / 20},
                    { (20 * Width / 24), (13 * Height / 48) - 3 * Height / 20}
                }, {
                    {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (13 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (23 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (5 * Width / 24), (11 * Height / 24) - 3 * Height / 20},
                    { (Width / 2), (5 * Height / 12) - 3 * Height / 20},
                    { (19 * Width / 24), (11 * Height / 24) - 3 * Height / 20},
                    { (2 * Width / 12), (13 * Height / 48) - 3 * Height / 20},
                    { (Width / 2), (12 * Height / 48) - 3 * Height / 20},
                    { (10 * Width / 12), (13 * Height / 48) - 3 * Height / 20}
                }, {
                    {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (13 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (23 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (3 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (Width / 2), (19 * Height / 48) - 3 * Height / 20},
                    { (9 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (2 * Width / 12), (Height / 4) - 3 * Height / 20},
                    { (Width / 2), (11 * Height / 48) - 3 * Height / 20},
                    { (10 * Width / 12), (Height / 4) - 3 * Height / 20}
                }, {
                    {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (13 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (23 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (3 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { Width / 2, 11 * Height / 24 - 3 * Height / 20},
                    { (9 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (5 * Width / 24), (Height / 4) - 3 * Height / 20},
                    { Width / 2, (15 * Height / 48) - 3 * Height / 20},
                    { (19 * Width / 24), (Height / 4) - 3 * Height / 20}
                }, {
                    {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (25 * Width / 36), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (Width / 12), (11 * Height / 24) - 3 * Height / 20  - 5 * Height / 144},
                    { (11 * Width / 36), (11 * Height / 24) - 3 * Height / 20  - 5 * Height / 144},
                    { (25 * Width / 36), (11 * Height / 24) - 3 * Height / 20  - 5 * Height / 144},
                    { (11 * Width / 12), (11 * Height / 24) - 3 * Height / 20  - 5 * Height / 144},
                    { Width / 2, (19 * Height / 48) - 3 * Height / 20  - 5 * Height / 144},
                    { Width / 2, (13 * Height / 48) - 3 * Height / 20  - 5 * Height / 144}
                }, {
                    {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (3 * Width / 12 + Width / 9), (7 * Height / 12) - 3 * Height / 20},
                    { (2 * Width / 9 + 5 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (3 * Width / 12 + Width / 9), (5 * Height / 12) - 3 * Height / 20},
                    { (2 * Width / 9 + 5 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (3 * Width / 12 + Width / 9), (Height / 4) - 3 * Height / 20},
                    { (2 * Width / 9 + 5 * Width / 12), (Height / 4) - 3 * Height / 20}
                }, {
                    {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (3 * Width / 12 + Width / 9), (7 * Height / 12) - 3 * Height / 20},
                    { (2 * Width / 9 + 5 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (3 * Width / 12 + Width / 9), (11 * Height / 24) - 3 * Height / 20},
                    { (2 * Width / 9 + 5 * Width / 12), (11 * Height / 24) - 3 * Height / 20},
                    { (11 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (3 * Width / 12 + Width / 9), (14 * Height / 48) - 3 * Height / 20},
                    { (2 * Width / 9 + 5 * Width / 12), (14 * Height / 48) - 3 * Height / 20}
                }, {
                    {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (22 * Width / 72), (7 * Height / 12) - 3 * Height / 20},
                    { (50 * Width / 72), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (Width / 12), (10 * Height / 24) - 3 * Height / 20},
                    { (22 * Width / 72), (9 * Height / 24) - 3 * Height / 20},
                    { (Width / 2), (23 * Height / 48) - 3 * Height / 20},
                    { (50 * Width / 72), (9 * Height / 24) - 3 * Height / 20},
                    { (11 * Width / 12), (10 * Height / 24) - 3 * Height / 20},
                    { (Width / 2), (11 * Height / 40) - 3 * Height / 20}
                }, {
                    {Width / 2, 50 * Height / 72 - 3 * Height / 20},
                    { (Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (3 * Width / 12 + Width / 9), (7 * Height / 12) - 3 * Height / 20},
                    { (2 * Width / 9 + 5 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (7 * Height / 12) - 3 * Height / 20},
                    { (Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (Width / 12 + Width / 24 + Width / 6), (5 * Height / 12) - 3 * Height / 20},
                    { (Width / 12 + 2 * Width / 24 + 2 * Width / 6), (5 * Height / 12) - 3 * Height / 20},
                    { (Width / 12 + 3 * Width / 24 + 3 * Width / 6), (5 * Height / 12) - 3 * Height / 20},
                    { (11 * Width / 12), (5 * Height / 12) - 3 * Height / 20},
                    { (Width / 2), (Height / 4) - 3 * Height / 20}
                }, {
                    {Width / 2, Height * 35 / 48 - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 13 / 48, Height * 7 / 12 - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 2, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 35 / 48, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 12, (Height * 24 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 3, (Height * 22 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 2 / 3, (Height * 22 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 11/ 12, (Height * 24 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 2, (Height * 19 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 3, (Height * 14 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 2 / 3, (Height * 14 / 48) - 3 * Height / 20 - 5 * Height / 144}
                }, {
                    {Width / 2, Height * 35 / 48 - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 13 / 48, Height * 7 / 12 - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 2, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 35 / 48, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 12, (Height * 24 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 11 / 30, (Height * 22 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 19 / 30, (Height * 22 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 11/ 12, (Height * 24 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 6 / 30, (Height * 15 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 2, (Height * 14 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 24 / 30, (Height * 15 / 48) - 3 * Height / 20 - 5 * Height / 144}
                }, {
                    {Width / 2, Height * 35 / 48 - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 13 / 48, Height * 7 / 12 - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 2, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 35 / 48, (Height * 7 / 12) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 12, (Height * 24 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 13 / 48, (Height * 42 / 96) - 3 * Height / 20 - 5 * Height / 144},
                    {Width / 2, (Height * 42 / 96) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 35 / 48, (Height * 42 / 96) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 11/ 12, (Height * 24 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 11 / 30, (Height * 14 / 48) - 3 * Height / 20 - 5 * Height / 144},
                    {Width * 19 / 30, (Height * 14 / 48) - 3 * Height / 20 - 5 * Height / 144}
                },

        };

        // One font loaded from the app assets serves the title, all six buttons and the position
        // labels drawn on the formation bitmaps.
        Typeface theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");

        ContextCompat.getColor(this, R.color.black);
        // These colour ints are read inside the click listeners below, which recolour the buttons
        // on every tap.
        int orange = ContextCompat.getColor(this, R.color.orange);
        int white = ContextCompat.getColor(this, R.color.white);
        int lightBlue = ContextCompat.getColor(this, R.color.lightBlue);
        int darkBlue = ContextCompat.getColor(this, R.color.darkBlue);
        int red = ContextCompat.getColor(this, R.color.red);
        int red2 = ContextCompat.getColor(this, R.color.red2);
        ContextCompat.getColor(this, R.color.yellow);
        ContextCompat.getColor(this, R.color.green);
        int green2 = ContextCompat.getColor(this, R.color.green2);
        ContextCompat.getColor(this, R.color.blue);
        ContextCompat.getColor(this, R.color.silver);
        ContextCompat.getColor(this, R.color.leg);
        ContextCompat.getColor(this, R.color.gold);
        ContextCompat.getColor(this, R.color.bronze);
        ContextCompat.getColor(this, R.color.rating1);
        ContextCompat.getColor(this, R.color.rating2);
        ContextCompat.getColor(this, R.color.rating3);
        ContextCompat.getColor(this, R.color.rating4);
        ContextCompat.getColor(this, R.color.rating5);
        ContextCompat.getColor(this, R.color.rating6);
        ContextCompat.getColor(this, R.color.backing1);
        ContextCompat.getColor(this, R.color.backing2);
        ContextCompat.getColor(this, R.color.backing3);
        ContextCompat.getColor(this, R.color.backing4);

        // Five distinct indices into formations (25 names, so each index is 0 to 24);
        // placements[k] decides the text of button k and the drawing in fullsizes[k].
        final int[] placements = choose(formations.length, 5); //randomly choose 5 different formations
        // The first pick starts selected, matching the orange first button, the title text and the
        // picture shown first, so entering the draft without tapping any button uses it.
        formation = formations[placements[0]];

        final TextView txtview = new TextView(this);
        txtview.setTypeface(theFont); //set the typeface
        txtview.setText(formations[placements[0]]); //set the first formation as the title
        // Width 3/4 of the drawing area with X at 1/8 plus paddingx leaves 1/8 on each side,
        // centring the caption.
        txtview.setWidth(3 * screenWidth / 4); //Just make sure it's a suitably large box
        txtview.setHeight(screenHeight / 17); //and not too large
        // 17 is Gravity.CENTER, the sum of CENTER_VERTICAL (16) and CENTER_HORIZONTAL (1).
        txtview.setGravity(17); //centre the text in the middle
        txtview.setX(screenWidth / 8 + paddingx); //Move it right an eighth of the screen
        // At 115/150 of the height with a height of screenHeight/17 (about 8.8/150), the caption
        // ends near 124/150, just above the enter-draft button at 125/150.
        txtview.setY(115 * screenHeight / 150); //Move it down near the bottom of the screen
        txtview.setTextSize(20);
        txtview.setBackgroundColor(darkBlue);
        txtview.setTextColor(white);
        relativeLayout.addView(txtview);//add the new textview to the relative layout

        // One Paint is shared by the pitch and all five formation drawings; its colour, text size
        // and typeface are set before each use, while the stroke width set once below applies to
        // both the pitch line and the player links.
        final Paint paint = new Paint();

        //This block of code sets up our custom formation pictures and adds them

        final ImageView picture = new ImageView(this);
        // Holds the pitch, which is added to the layout before picture so the formation is drawn
        // on top of it.
        final ImageView field = new ImageView(this);

        //The pitch drawn behind the formation pictures
        final Bitmap fieldsize = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        // The pitch is drawn once into fieldsize through this canvas, sized to the whole drawing
        // area so its fractions line up with the other views.
        Canvas fieldCanvas = new Canvas(fieldsize);

        // With adjustViewBounds and a maximum width of 5/8 of the drawing area, the image view
        // fits the 5/8-wide formation bitmaps without stretching them.
        picture.setAdjustViewBounds(true);
        picture.setMaxWidth(5 * screenWidth / 8);
        // X of 3/16 plus 5/8 of width plus 3/16 on the right centres the picture; paddingx shifts
        // it into the centred drawing area.
        picture.setX(screenWidth * 3 / 16 + paddingx);
        // On a 1920-tall area the picture starts at 1920*39/128 = 585 px, below the five buttons,
        // which end at 5/15 of the height (640 px), so their lower part overlaps the top of the
        // picture.
        picture.setY(screenHeight * 39 / 128);

        // Slot k of fullsizes and canvases belongs to placements[k] and to button k; the listeners
        // rely on this to show the right drawing.
        final Bitmap[] fullsizes = new Bitmap[5];
        final Canvas[] canvases = new Canvas[5];

        for(int i = 0; i < 5; i++){
            // Each bitmap is 5/8 of the area wide and half as tall, for example 675 x 960 on a
            // 1080 x 1920 area; every formation is drawn once up front, so switching is only a
            // bitmap swap.
            fullsizes[i] = Bitmap.createBitmap(5 * screenWidth / 8, screenHeight / 2, Bitmap.Config.ARGB_8888);
            canvases[i] = new Canvas(fullsizes[i]);
        }

        // This must be set before the decodeResource call for the base image, which is the only
        // decode here that takes these options.
        options.inSampleSize = 2;
        // The card image comes from the cache folder if present there, otherwise from drawables,
        // otherwise the blank drawable.
        Bitmap emptyCard = getBitmap("empty");
        // Height that keeps the card's aspect ratio at a width of Width/6. Example: a 200 x 280
        // image and Width 675 give 280*675/(200*6) = 157, so the card becomes 112 x 157.
        int scale = emptyCard.getHeight()*Width/(emptyCard.getWidth()*6);
        emptyCard = Bitmap.createScaledBitmap(emptyCard, Width/6, scale, true);
        // For a 1080-wide area this is 7 px, used for the pitch halfway line and the formation
        // links.
        paint.setStrokeWidth(screenWidth/150);

        // The stand drawn under each player's label, decoded at half size through options before
        // being scaled.
        Bitmap base = BitmapFactory.decodeResource(getResources(), R.drawable.base, options);
        // Same ratio idea as for the card: height for a width of 4*Width/40, that is Width/10 (67
        // px when Width is 675).
        scale = base.getHeight() * 4 * Width / (base.getWidth() * 40);
        base = Bitmap.createScaledBitmap(base, 4 * Width / 40, scale, true);

        //Draw the pitch
        Path path = new Path();
        //These are points for the grass
        path.lineTo( screenWidth * 1/16, screenHeight * 25/32 );
        // The outline runs along the bottom edge, up the right side and across the top, a
        // trapezoid wider at the bottom. On a 1080 x 1920 area the bottom edge is y 1500 from x 67
        // to 1012 and the top edge is y 720 from x 185 to 894; the default fill style fills the
        // closed shape.
        path.moveTo( screenWidth * 1/16, screenHeight * 25/32 );
        path.lineTo( screenWidth * 15/16, screenHeight * 25/32 );
        path.lineTo( screenWidth * 53/64, screenHeight * 6/16 );
        path.lineTo( screenWidth * 11/64, screenHeight * 6/16 );
        paint.setColor(green2);
        fieldCanvas.drawPath( path, paint );
        paint.setColor(white);
        // A white disc followed by a smaller green disc at the same centre leaves a white ring:
        // radii 120 and 114 px on a 1080-wide area, so the ring is 6 px thick, centred at y = 1080
        // on a 1920-tall area.
        fieldCanvas.drawCircle(screenWidth/2, screenHeight * 18/32, screenWidth/9, paint);
        paint.setColor(green2);
        fieldCanvas.drawCircle(screenWidth/2, screenHeight * 18/32, screenWidth * 19/180, paint);
        paint.setColor(white);
        // The halfway line crosses the circle's centre and ends inside the trapezoid, from x 135
        // to 945 on a 1080-wide area.
        fieldCanvas.drawLine(screenWidth * 16/128, screenHeight * 18/32, screenWidth * 112/128, screenHeight * 18/32, paint);


        //Draw each of the five formations on its own bitmap
        for(int k = 0; k < 5; k++){
            // numb selects the same row in links_list, positions_list and places_lists, so the
            // three tables must list the formations in the order of formations.
            final int numb = placements[k];
            paint.setColor(red);

            // Every formation has exactly 11 players, and each row of each table holds 11 entries
            // indexed 0 to 10.
            for(int i = 0; i < 11; i++){
                for(int j = 0; j < links_list[numb][i].length; j++){
                    // Links are drawn first so the stands and cards drawn afterwards sit on top of
                    // them. Both ends are shifted down by Height/7, for example 654 + 171 = 825
                    // for the goalkeeper when Height is 1200. A pair listed in both players' link
                    // rows is simply drawn twice over the same pixels.
                    canvases[k].drawLine(places_lists[numb][i][0], places_lists[numb][i][1] + Height / 7, places_lists[numb][links_list[numb][i][j]][0], places_lists[numb][links_list[numb][i][j]][1] + Height / 7, paint);
                }

            }
            // Label size scales with the drawing, for example 675/42 = 16 px.
            paint.setTextSize(Width / 42);
            paint.setColor(red2);
            paint.setTypeface(theFont);

            for(int i = 0; i < 11; i++){
                // The stand is centred on the player's x and placed Height/8 below the stored y,
                // for example 654 + 150 = 804 for the goalkeeper when Height is 1200.
                canvases[k].drawBitmap(base, places_lists[numb][i][0] - base.getWidth() / 2, places_lists[numb][i][1] + Height / 8, paint);
                // Measuring the label lets it be centred on the player's x by starting it half its
                // width to the left.
                float textCent = paint.measureText(positions_list[numb][i], 0, positions_list[numb][i].length());
                canvases[k].drawText(positions_list[numb][i], (float) (places_lists[numb][i][0]) - textCent / 2,
                        places_lists[numb][i][1] + Height * 21 / 140, paint);
                // The card's left edge is 18*Width/220 left of the player's x: with Width 675 that
                // is 337 - 55 = 282, and with a card width of 112 its centre lands at 338, next to
                // the player's x of 337. Its top is 11*Height/450 below y, so 654 + 29 = 683.
                canvases[k].drawBitmap(emptyCard, places_lists[numb][i][0] - (18 * Width / 220), places_lists[numb][i][1] + (11 * Height / 450), paint);
            }
        }
        // Both scaled images have already been painted into the five bitmaps and are not used
        // again after the loop.
        emptyCard.recycle();
        base.recycle();
        // Starts on the drawing for placements[0], matching the title, the formation field and the
        // orange first button.
        picture.setImageBitmap(fullsizes[0]);
        field.setImageBitmap(fieldsize);

        // The pitch bitmap is only as wide as the drawing area, so it is shifted by paddingx to
        // sit in the centred area.
        field.setX(paddingx);
        relativeLayout.addView(field); //Technically adds the bottom layer so behind the picture
        relativeLayout.addView(picture);

        //Add the selectFormation button

        final Button formationOne = new Button(this);
        // The five selector buttons are strips of screenHeight/15 stacked at 0, 1/15, 2/15, 3/15
        // and 4/15 of the height, covering the top third together.
        formationOne.setHeight(screenHeight / 15);
        // Adding paddingx twice makes each strip span the full physical width from x = 0, across
        // both side margins.
        formationOne.setWidth(screenWidth + paddingx * 2);
        formationOne.setX(0);
        formationOne.setY(0);
        formationOne.setBackgroundColor(orange);
        // An alpha of 240 out of 255 leaves the strip slightly see-through over what lies behind
        // it.
        formationOne.getBackground().setAlpha(240);
        formationOne.setTypeface(theFont);
        // Each button's text is the formation name for its slot; the listeners read this text back
        // to set the formation field.
        formationOne.setText(formations[placements[0]]);
        relativeLayout.addView(formationOne);//adds it to the relative layout
        formationOne.setTextSize(13);

        final Button formationTwo = new Button(this);
        formationTwo.setHeight(screenHeight / 15);
        formationTwo.setWidth(screenWidth + paddingx * 2);
        formationTwo.setX(0);
        formationTwo.setY(screenHeight / 15);
        formationTwo.setBackgroundColor(lightBlue);
        formationTwo.getBackground().setAlpha(240);
        formationTwo.setTypeface(theFont);
        formationTwo.setText(formations[placements[1]]);
        formationTwo.setTextSize(13);
        relativeLayout.addView(formationTwo);

        final Button formationThree = new Button(this);
        formationThree.setHeight(screenHeight / 15);
        formationThree.setWidth(screenWidth + paddingx * 2);
        formationThree.setX(0);
        formationThree.setY(screenHeight * 2 / 15);
        formationThree.setBackgroundColor(white);
        formationThree.setTypeface(theFont);
        formationThree.setText(formations[placements[2]]);
        formationThree.getBackground().setAlpha(240);
        formationThree.setTextSize(13);
        relativeLayout.addView(formationThree);

        final Button formationFour = new Button(this);
        formationFour.setHeight(screenHeight / 15);
        formationFour.setWidth(screenWidth + paddingx * 2);
        formationFour.setX(0);
        formationFour.setY(screenHeight * 3 / 15);
        formationFour.setBackgroundColor(lightBlue);
        formationFour.setTypeface(theFont);
        formationFour.setText(formations[placements[3]]);
        formationFour.getBackground().setAlpha(240);
        formationFour.setTextSize(13);
        relativeLayout.addView(formationFour);

        final Button formationFive = new Button(this);
        formationFive.setHeight(screenHeight / 15);
        formationFive.setWidth(screenWidth + paddingx * 2);
        formationFive.setX(0);
        formationFive.setY(screenHeight * 4 / 15);
        formationFive.setBackgroundColor(white);
        formationFive.setTypeface(theFont);
        formationFive.setText(formations[placements[4]]);
        formationFive.getBackground().setAlpha(240);
        formationFive.setTextSize(13);
        relativeLayout.addView(formationFive);

        // Shared pattern of all five listeners: the tapped button turns orange, the other four go
        // back to their resting colours, formation takes the tapped button's text, the alpha is
        // set again on all five after the colour changes, and the title and picture switch to that
        // slot. Button k shows formations[placements[k]] and fullsizes[k] was drawn from
        // placements[k], so text and picture stay matched.
        View.OnClickListener listener1= new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Only this listener sets the first button orange; every other listener sets it
                // white while not selected, although it starts out orange.
                formationOne.setBackgroundColor(orange);
                formationTwo.setBackgroundColor(lightBlue);
                formationThree.setBackgroundColor(white);
                formationFour.setBackgroundColor(lightBlue);
                formationFive.setBackgroundColor(white);
                formation = formationOne.getText().toString();
                formationOne.getBackground().setAlpha(240);
                formationTwo.getBackground().setAlpha(240);
                formationThree.getBackground().setAlpha(240);
                formationFour.getBackground().setAlpha(240);
                formationFive.getBackground().setAlpha(240);
                txtview.setText(formation);
                // fullsizes[0] was drawn from placements[0], the formation named on this button.
                picture.setImageBitmap(fullsizes[0]);
            }
        };
        formationOne.setOnClickListener(listener1);

        View.OnClickListener listener2= new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Resting colours when not selected alternate white and light blue down the
                // strips: first white, second light blue, third white, fourth light blue, fifth
                // white.
                formationOne.setBackgroundColor(white);
                formationTwo.setBackgroundColor(orange);
                formationThree.setBackgroundColor(white);
                formationFour.setBackgroundColor(lightBlue);
                formationFive.setBackgroundColor(white);
                formation = formationTwo.getText().toString();
                formationOne.getBackground().setAlpha(240);
                formationTwo.getBackground().setAlpha(240);
                formationThree.getBackground().setAlpha(240);
                formationFour.getBackground().setAlpha(240);
                formationFive.getBackground().setAlpha(240);
                // fullsizes[1] matches placements[1], the name on the second button.
                picture.setImageBitmap(fullsizes[1]);
                txtview.setText(formation);
            }
        };
        formationTwo.setOnClickListener(listener2);

        View.OnClickListener listener3 = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                formationOne.setBackgroundColor(white);
                formationTwo.setBackgroundColor(lightBlue);
                formationThree.setBackgroundColor(orange);
                formationFour.setBackgroundColor(lightBlue);
                formationFive.setBackgroundColor(white);
                formation = formationThree.getText().toString();
                formationOne.getBackground().setAlpha(240);
                formationTwo.getBackground().setAlpha(240);
                formationThree.getBackground().setAlpha(240);
                formationFour.getBackground().setAlpha(240);
                formationFive.getBackground().setAlpha(240);
                // fullsizes[2] matches placements[2], the name on the third button.
                picture.setImageBitmap(fullsizes[2]);
                txtview.setText(formation);

            }
        };
        formationThree.setOnClickListener(listener3);

        View.OnClickListener listener4 = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                formationOne.setBackgroundColor(white);
                formationTwo.setBackgroundColor(lightBlue);
                formationThree.setBackgroundColor(white);
                formationFour.setBackgroundColor(orange);
                formationFive.setBackgroundColor(white);
                formation = formationFour.getText().toString();
                formationOne.getBackground().setAlpha(240);
                formationTwo.getBackground().setAlpha(240);
                formationThree.getBackground().setAlpha(240);
                formationFour.getBackground().setAlpha(240);
                formationFive.getBackground().setAlpha(240);
                // fullsizes[3] matches placements[3], the name on the fourth button.
                picture.setImageBitmap(fullsizes[3]);
                txtview.setText(formation);
            }
        };
        formationFour.setOnClickListener(listener4);

        View.OnClickListener listener5 = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                formationOne.setBackgroundColor(white);
                formationTwo.setBackgroundColor(lightBlue);
                formationThree.setBackgroundColor(white);
                formationFour.setBackgroundColor(lightBlue);
                formationFive.setBackgroundColor(orange);
                formation = formationFive.getText().toString();
                formationOne.getBackground().setAlpha(240);
                formationTwo.getBackground().setAlpha(240);
                formationThree.getBackground().setAlpha(240);
                formationFour.getBackground().setAlpha(240);
                formationFive.getBackground().setAlpha(240);
                // fullsizes[4] matches placements[4], the name on the fifth button.
                picture.setImageBitmap(fullsizes[4]);
                txtview.setText(formation);
            }
        };
        formationFive.setOnClickListener(listener5);

        //Add the button which chooses the formation and enters draft

        final Button chooseFormation = new Button(this);
        // One tenth of the height, half the width, starting a quarter in plus paddingx so it is
        // centred; on a 1920-tall area it spans y 1600 to 1792, below the title.
        chooseFormation.setHeight((screenHeight / 10));
        chooseFormation.setWidth(screenWidth / 2);
        chooseFormation.setX(screenWidth / 4 + paddingx);
        chooseFormation.setY((screenHeight * 25 / 30));
        chooseFormation.setBackgroundColor(white);
        chooseFormation.setTypeface(theFont);
        chooseFormation.setText(R.string.enter_draft);
        chooseFormation.setClickable(true);
        relativeLayout.addView(chooseFormation);//adds it to the relative layout

        // Hands the chosen formation to the draft and then leaves this screen, so this must run
        // after formation holds a name from formations.
        View.OnClickListener listenerChooseFormation= new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                //Pass the chosen formation and the screen size on to the draft
                int formationNumber = Arrays.asList(formations).indexOf(formation);

                //Start draft activity
                Bundle bundle = new Bundle();
                // formationNumber is the row index into formations, and so into the matching rows
                // of links_list, positions_list and places_lists; since formation always holds a
                // name taken from formations, the lookup finds it.
                bundle.putInt("formationNumber", formationNumber);
                // These are the reduced drawing-area sizes, not the raw display size, so the next
                // screen receives the same 1440:2560-shaped area.
                bundle.putInt("Height", screenHeight);
                bundle.putInt("Width", screenWidth);
                Intent intent = new Intent(formation.this, draft.class);
                intent.putExtras(bundle);
                // The same keys and values are written again directly on the intent; with
                // identical values both ways end up holding the same extras.
                intent.putExtra("Height", screenHeight);
                intent.putExtra("Width", screenWidth);
                // The drawn formation bitmaps are released here because the activity finishes
                // straight after starting the draft, and they are not shown again. The picture lets
                // go of its bitmap first, and the button takes no second tap.
                picture.setImageBitmap(null);
                // Turned off before the bitmaps are recycled, since the listener ends by finishing
                // the activity.
                chooseFormation.setEnabled(false);
                for(int i = 0; i < 5; i++) {
                    fullsizes[i].recycle();
                    fullsizes[i] = null;
                }
                // finish follows startActivity, so this screen closes behind the draft and back
                // navigation from the draft does not return here.
                startActivity(intent);
                finish();
            }
        };
        chooseFormation.setOnClickListener(listenerChooseFormation);
    }

    /**
     * Picks a random element: with Low at 0 the index falls in 0 to length - 1. An empty array
     * makes nextInt(0) throw IllegalArgumentException. Each call makes a new Random.
     */
    public final String choose( String[] t){//function to choose a random item from any list of strings
        Random r1 = new Random();
        int Low = 0;
        int High = t.length;
        int Result = r1.nextInt(High - Low) + Low;
        return t[Result];
    }

    /**
     * Same random pick as above, returning one whole inner array of strings; an empty outer array
     * throws the same way.
     */
    public final String[] choose( String[][] t){//function to choose a random item from any list of string lists
        Random r1 = new Random();
        int Low = 0;
        int High = t.length;
        int Result = r1.nextInt(High - Low) + Low;
        return t[Result];
    }

    /**
     * Same random pick for an int array, returning the value stored at the chosen index, not the
     * index itself.
     */
    public int choose( int[] t){//function to choose a random item from any list of integers
        Random r1 = new Random();
        int Low = 0;
        int High = t.length;
        int Result = r1.nextInt(High - Low) + Low;
        return t[Result];
    }

    /**
     * Returns p distinct random values from 0 to n - 1 by drawing again whenever a value is
     * already in the array; onCreate calls it with n = 25 and p = 5.
     */
    public int[] choose(int n, int p){

        int[] array = new int[p];

        // Fills every slot with n + 10 (35 when n is 25), a value nextInt(n) can never return, so
        // unfilled slots never block a draw.
        for(int i = 0; i < p; i++) {
            array[i] = n + 10;
        }

        for(int i = 0; i < p; i++) {
            int rnd = new Random().nextInt(n);

            // The test reads slots 0 to 4 directly, which matches the call with p = 5. Example:
            // after three picks the array is {4, 17, 9, 35, 35}; drawing 17 again repeats the
            // loop, while drawing 3 passes and fills slot 3.
            while(!(array[0] != rnd && array[1] != rnd && array[2] != rnd && array[3] != rnd && array[4] != rnd)) {
                rnd = new Random().nextInt(n);
            }

            array[i] = rnd;
        }

        return array;
    }

    /**
     * Returns p different strings picked at random from n; a string already stored is drawn again.
     * Finishing needs n to hold at least p distinct values.
     */
    public String[] choose(String[] n, int p){
        String[] array = new String[p];

        for(int i = 0; i < p; i++){
            int rnd = new Random().nextInt(n.length);

            // The list view wraps array itself, so it sees the strings stored in earlier passes;
            // slots not yet filled are null and do not match a non-null string.
            while(Arrays.asList(array).indexOf(n[rnd]) != -1){
                rnd = new Random().nextInt(n.length);
            }
            array[i] = n[rnd];

        }
        return array;
    }


    //Get a bitmap by name - from cache if possible, from drawables if not
    //Otherwise return the blank picture
    public Bitmap getBitmap(String name){
        // Tries three sources in order, and any exception moves on to the next one, so the method
        // always ends by returning a bitmap from one of them.
        Bitmap b;
        Resources resources = this.getResources();
        try{
            // When the file in the cache folder cannot be decoded, the drawable is null and
            // reading its bitmap throws, which moves to the drawable lookup.
            Drawable d = Drawable.createFromPath(cachePath + name + ".png");
            BitmapDrawable BD = (BitmapDrawable) d;
            b = BD.getBitmap();
        } catch(Exception e){
            // getIdentifier returns 0 when no drawable has that name, and getDrawable then throws,
            // which reaches the blank fallback; a drawable that is not a BitmapDrawable fails the
            // cast and goes the same way.
            try {                Drawable d = ContextCompat.getDrawable(getApplicationContext(), resources.getIdentifier(name, "drawable", getPackageName()));
                BitmapDrawable BD = (BitmapDrawable) d;
                b = BD.getBitmap();}
            catch (Exception e1){
                // Last resort: the blank drawable, so callers such as the card scaling in onCreate
                // always receive a bitmap to measure.
                Drawable d = ContextCompat.getDrawable(getApplicationContext(), R.drawable.blank);
                BitmapDrawable BD = (BitmapDrawable) d;
                b = BD.getBitmap();}
        }
        return b;
    }

    /**
     * Only delegates to Activity.finish; the enter-draft listener calls it right after starting
     * the draft.
     */
    @Override
    public void finish(){
        super.finish();
    }

}
