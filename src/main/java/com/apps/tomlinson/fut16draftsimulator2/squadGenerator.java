/*
 * Builds a squad screen for one formation: onCreate reads a formation index and eleven player
 * strings from the intent, places each slot at fractions of a trimmed screen size, and paints link
 * lines, bases, labels and a rating header onto one full-screen bitmap beneath eleven image
 * buttons. Each player string is cut at fixed offsets into rating, card type, name, league,
 * country and club, which createCard and createInfo turn into two bitmaps per slot. Shared fields
 * (paint, canvas, positions, links, the position lists) must be filled in onCreate before any
 * helper draws. The toggle button swaps the two bitmap sets; the back button frees them and
 * finishes.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class squadGenerator extends Activity {
    int on;
    /**
     * Link lists for the chosen formation, taken from links_list in onCreate: links[i] holds the
     * slot indices that slot i draws a line to, and chem(int, int) reads its length when a slot
     * has no player.
     */
    int[][] links;
    private RelativeLayout.LayoutParams layoutParams;
    BitmapFactory.Options options = new BitmapFactory.Options();
    Canvas canvas;
    Canvas smallcanvas;
    int backing1;
    int backing2;
    int backing3;
    int backing4;
    int rating1;
    int rating2;
    int rating3;
    int rating4;
    int rating5;
    int rating6;
    /**
     * Player strings for each position, loaded from Players in onCreate. createCard and createInfo
     * pick a slot's position label by testing exact string membership in these arrays, so they
     * must be filled before either runs.
     */
    String[] gks;
    String[] cbs;
    String[] lbs;
    String[] rbs;
    String[] rms;
    String[] lms;
    String[] cdms;
    String[] cms;
    String[] cams;
    String[] cfs;
    String[] rws;
    String[] lws;
    String[] sts;
    /**
     * Folder inside the app's files directory, ending in a slash; getBitmap looks here for
     * image_name plus .png before it tries drawable resources.
     */
    String cachePath;
    /**
     * smallSize and smallcanvas are replaced with a new bitmap and canvas on every createCard or
     * createInfo call, so the caller must keep each returned bitmap, as onCreate does in
     * cardImages and infoImages.
     */
    Bitmap smallSize; TextView[] chemboxes = new TextView[11]; String[] positionNames = new String[11];
    /**
     * One Paint for every drawing step here: colour, text size, typeface and stroke width carry
     * over from call to call, so each step sets what it relies on before it draws.
     */
    Paint paint = new Paint();
    /**
     * The eleven player strings by slot, copied from the intent; chem, updateChem and
     * updateChemBoxes all read them, and a null entry changes chem's result and hides that slot's
     * box.
     */
    String[] positions = new String[11];
    /**
     * Resolved colour values, filled at the start of onCreate; the drawing code uses these ints
     * rather than resource ids.
     */
    int red2, blue, green, yellow, lightBlue, darkBlue, black, red, orange, white, silver, gold, bronze, legCol;
    int screenHeight, screenWidth;
    /**
     * True while the buttons show cardImages, false while they show infoImages; updateChemBoxes
     * shows the chemistry boxes only when it is false.
     */
    boolean faces = true;
    /**
     * Slot-indexed views and bitmaps: button i shows either cardImages[i] or infoImages[i], and
     * both bitmaps stay alive until the back button recycles them.
     */
    final ImageButton playerButtons[] = new ImageButton[11];
    Bitmap[] cardImages = new Bitmap[11];
    Bitmap[] infoImages = new Bitmap[11];

    View.OnClickListener restartlistener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // One tap only: the bitmaps are gone after it.
            v.setEnabled(false);
            // The loop expects every slot to hold both bitmaps, which onCreate fills for all
            // eleven slots before the screen is shown.
            for (int i = 0; i < 11; i++) {
                //Free the card bitmaps, once the slot no longer shows them
                playerButtons[i].setImageBitmap(null);
                cardImages[i].recycle();
                // Nulling after recycle means a later read meets null rather than a recycled
                // bitmap.
                cardImages[i] = null;
                infoImages[i].recycle();
                infoImages[i] = null;
            }

            // Ends the activity; the buttons hold no card bitmap by now because each one was
            // cleared above.
            finish();
        }
    };

    View.OnClickListener togglelistener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Switches all buttons together, so faces always matches what every button shows; the
            // bitmaps are reused rather than redrawn, and the toggle can repeat any number of
            // times.
            if (faces){
                for (int i = 0; i < 11; i++) {
                    playerButtons[i].setImageBitmap(infoImages[i]);
                }
                faces = false;
            }
            else{
                for (int i = 0; i < 11; i++) {
                    playerButtons[i].setImageBitmap(cardImages[i]);
                }
                faces = true;
            }
            // Runs after faces changes because the chemistry boxes read it: they appear with the
            // info images and hide with the cards.
            updateChemBoxes();
        }
    };

    // Indices of the linked players for every position of each formation
    int[][][] links_list = {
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
            {{1, 2, 3}, {0, 2, 4, 5}, {0, 1, 3, 6}, {0, 2, 7, 8}, {1, 5}, {1, 4, 6, 9}, {2, 5, 7, 9, 10}, {3, 8, 10, 6}, {3, 7}, {5, 6, 10}, {6, 7, 9}}
    };


    /**
     * Builds the screen in one pass, and the order of steps matters: screen size before any
     * coordinate, colours and the position lists before cards are drawn, links before the link
     * lines, and playerButtons and chemboxes before they are filled or updated. The formation
     * index number must be 0 to 24, the row count of each formation table.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById can return the root RelativeLayout used
        // below.
        setContentView(R.layout.activity_squad_generator);

        //Get the bundle

        Bundle bundle = getIntent().getExtras();

        //Extract the data
        int number = bundle.getInt("number");
        for (int i=0; i < 11; i++){
            // getStringArray is read once per slot; the array needs at least eleven entries, and
            // any extra entry is ignored.
            positions[i] = bundle.getStringArray("team")[i];
        }

        // GET SCREEN
        int padding_x = 0;
        int padding_y = 0;
        // Raw display size in pixels; both values are then trimmed so the drawing area keeps a
        // 1440:2560 shape.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // This branch runs when the screen is taller than 1440x2560. It trims the height to a
        // 2560:1440 shape and centres the rest as vertical padding.
        if (screenHeight > screenWidth * 2560 / 1440) {
            System.out.println("first one!" + screenHeight + screenWidth);
            // Example: a 1080x2400 screen gives 1080*2560/1440 = 1920, which is less than 2400, so
            // padding_y = 480 and screenHeight becomes 1920.
            padding_y = screenHeight - (screenWidth * 2560 / 1440);
            screenHeight = screenWidth * 2560 / 1440;
        }
        // Integer division: this holds whenever the height is under twice the width, e.g.
        // 1920/1080 = 1, where padding_x comes out as 1080 - 1920*1440/2560 = 0 and the width is
        // kept. In landscape, 1920 wide by 1080 high gives 1080*1440/2560 = 607, so screenWidth =
        // 607 and padding_x = 1313.
        if (screenHeight / screenWidth <= 1) {
            System.out.println("second one!" + screenHeight + screenWidth);
            padding_x = screenWidth - (screenHeight * 1440 / 2560);
            screenWidth = screenHeight * 1440 / 2560;
        }

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.root);
        // Half of each padding goes on each side, centring the trimmed drawing area; for the
        // 1080x2400 case that is 240 pixels above and 240 below.
        layout.setPadding(padding_x / 2, padding_y / 2, padding_x / 2, padding_y / 2);



        //FONT
        Typeface theFont = Typeface.createFromAsset(getAssets(),  "fonts/font.otf");

        // COLORS
        black = ContextCompat.getColor(this, R.color.black);
        // Every colour is read here, before any bitmap is drawn, since the helpers and the drawing
        // below use only these fields.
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

        // Used by getBitmap, which every card, face, badge and flag lookup goes through, so it
        // must be set before createCard and createInfo run.
        cachePath = getApplicationContext().getFilesDir().getAbsolutePath()
                + "/Images/";

        // The position lists must be loaded before createCard and createInfo, which search them
        // for each player string.
        Players p = new Players();
        //get cards from respective arrays in players
        gks = p.gks(squadGenerator.this);
        cbs = p.cbs(squadGenerator.this);
        lbs = p.lbs(squadGenerator.this);
        rbs = p.rbs(squadGenerator.this);
        rms = p.rms(squadGenerator.this);
        lms = p.lms(squadGenerator.this);
        cdms = p.cdms(squadGenerator.this);
        cms = p.cms(squadGenerator.this);
        cams = p.cams(squadGenerator.this);
        rws = p.rws(squadGenerator.this);
        lws = p.lws(squadGenerator.this);
        sts = p.sts(squadGenerator.this);

        // Label shown under each slot: the row is the formation index and the column is the slot,
        // in the same order as places_list and links_list; every row starts with GK at slot 0.
        String[][] positions_strings_list = {
                {"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "CAM", "ST", "ST"},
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
                {"GK", "CB", "CB", "CB", "LWB", "CM", "CM", "CM", "RWB", "ST", "ST"}
        };
        // Player coordinates for every formation
        int[][][] places_list = {
                {{screenWidth/2,screenHeight*35/48},{screenWidth*5/24,screenHeight*7/12},{screenWidth/2,screenHeight*7/12},{screenWidth*19/24,screenHeight*7/12},{screenWidth/12,screenHeight*5/12},{screenWidth/3,screenHeight*11/24},{screenWidth*2/3,screenHeight*11/24},{screenWidth*11/12,screenHeight*5/12},{screenWidth/2,screenHeight*17/48},{screenWidth/3,screenHeight*3/12},{screenWidth*2/3,screenHeight*3/12}},
                {{screenWidth/2,screenHeight*35/48},{screenWidth*5/24,screenHeight*7/12},{screenWidth/2,screenHeight*7/12},{screenWidth*19/24,screenHeight*7/12},{screenWidth/12,screenHeight*5/12},{screenWidth/3,screenHeight*11/24},{screenWidth*2/3,screenHeight*11/24},{screenWidth*11/12,screenHeight*5/12},{screenWidth*19/64,screenHeight*31/96},{screenWidth/2,screenHeight*7/24},{screenWidth*45/64,screenHeight*31/96}},
                {{screenWidth/2,screenHeight*35/48},{screenWidth*5/24,screenHeight*7/12},{screenWidth/2,screenHeight*7/12},{screenWidth*19/24,screenHeight*7/12},{screenWidth/12,screenHeight*11/24},{screenWidth*1/3,screenHeight*11/24},{screenWidth*2/3,screenHeight*11/24},{screenWidth*11/12,screenHeight*11/24},{screenWidth*7/32,screenHeight*31/96},{screenWidth/2,screenHeight*7/24},{screenWidth*25/32,screenHeight*31/96}},
                {{screenWidth/2,screenHeight*35/48},{screenWidth*5/24,screenHeight*7/12},{screenWidth/2,screenHeight*7/12},{screenWidth*19/24,screenHeight*7/12},{screenWidth/12,screenHeight*21/48},{screenWidth*21/60,screenHeight*1/2},{screenWidth*39/60,screenHeight*1/2},{screenWidth*11/12,screenHeight*21/48},{screenWidth/2,screenHeight*19/48},{screenWidth/3,screenHeight*14/48},{screenWidth*2/3,screenHeight*14/48}},
                {{screenWidth/2,screenHeight*3/4},{screenWidth/12,screenHeight*15/24},{screenWidth*12/36,screenHeight*15/24},{screenWidth*24/36,screenHeight*15/24},{screenWidth*11/12,screenHeight*15/24},{screenWidth/2,screenHeight*25/48},{screenWidth/12,screenHeight*21/48},{screenWidth*11/12,screenHeight*21/48},{screenWidth/2,screenHeight*17/48},{screenWidth*11/36,screenHeight*13/48},{screenWidth*25/36,screenHeight*13/48}},
                {{screenWidth/2,screenHeight*3/4},{screenWidth/12,screenHeight*15/24},{screenWidth*12/36,screenHeight*15/24},{screenWidth*24/36,screenHeight*15/24},{screenWidth*11/12,screenHeight*15/24},{screenWidth/2,screenHeight*26/48},{screenWidth*6/36,screenHeight*22/48},{screenWidth*30/36,screenHeight*22/48},{screenWidth/2,screenHeight*18/48},{screenWidth*11/36,screenHeight*13/48},{screenWidth*25/36,screenHeight*13/48}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*12/36,screenHeight*7/12},{screenWidth*24/36,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth/2,screenHeight*24/48},{screenWidth/12,screenHeight*19/48},{screenWidth*12/36,screenHeight*19/48},{screenWidth*24/36,screenHeight*19/48},{screenWidth*11/12,screenHeight*19/48},{screenWidth/2,screenHeight*13/48}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*13/36,screenHeight*7/12},{screenWidth*23/36,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth*11/48,screenHeight*23/48},{screenWidth/2,screenHeight*19/48},{screenWidth*37/48,screenHeight*23/48},{screenWidth*14/48,screenHeight*21/64},{screenWidth*1/2,screenHeight*12/48},{screenWidth*34/48,screenHeight*21/64}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*13/36,screenHeight*7/12},{screenWidth*23/36,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth*6/24,screenHeight*11/24},{screenWidth/2,screenHeight*19/48},{screenWidth*18/24,screenHeight*11/24},{screenWidth/12,screenHeight*14/40},{screenWidth/2,screenHeight*11/48},{screenWidth*11/12,screenHeight*14/40}},
                {{screenWidth/2,screenHeight*33/48},{screenWidth/12,screenHeight*7/12},{screenWidth*11/36,screenHeight*7/12},{screenWidth*25/36,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth*2/12,screenHeight*17/48},{screenWidth*7/24+screenWidth/9,screenHeight*11/24},{screenWidth*2/9+screenWidth*9/24,screenHeight*11/24},{screenWidth*10/12,screenHeight*17/48},{screenWidth*3/12+screenWidth/9,screenHeight*13/48},{screenWidth*2/9+screenWidth*5/12,screenHeight*13/48}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*13/36,screenHeight*7/12},{screenWidth*23/36,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth*3/12,screenHeight*5/12},{screenWidth/2,screenHeight*21/48},{screenWidth*9/12,screenHeight*5/12},{screenWidth/2,screenHeight*7/24},{screenWidth*5/16,screenHeight*11/48},{screenWidth*11/16,screenHeight*11/48}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*13/36,screenHeight*7/12},{screenWidth*23/36,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth*3/12,screenHeight*5/12},{screenWidth/2,screenHeight*5/12},{screenWidth*9/12,screenHeight*5/12},{screenWidth*7/24,screenHeight*1/4},{screenWidth/2,screenHeight*11/48},{screenWidth*17/24,screenHeight*1/4}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*13/36,screenHeight*7/12},{screenWidth*23/36,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth*3/12,screenHeight*5/12},{screenWidth/2,screenHeight*5/12},{screenWidth*9/12,screenHeight*5/12},{screenWidth*2/12,screenHeight*1/4},{screenWidth/2,screenHeight*11/48},{screenWidth*10/12,screenHeight*1/4}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*13/36,screenHeight*7/12},{screenWidth*23/36,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth*3/12,screenHeight*5/12},{screenWidth/2,screenHeight*11/24},{screenWidth*9/12,screenHeight*5/12},{screenWidth*4/24,screenHeight*13/48},{screenWidth*1/2,screenHeight*12/48},{screenWidth*20/24,screenHeight*13/48}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*13/36,screenHeight*7/12},{screenWidth*23/36,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth*5/24,screenHeight*11/24},{screenWidth/2,screenHeight*5/12},{screenWidth*19/24,screenHeight*11/24},{screenWidth*2/12,screenHeight*13/48},{screenWidth*1/2,screenHeight*12/48},{screenWidth*10/12,screenHeight*13/48}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*13/36,screenHeight*7/12},{screenWidth*23/36,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth*3/12,screenHeight*5/12},{screenWidth/2,screenHeight*19/48},{screenWidth*9/12,screenHeight*5/12},{screenWidth*2/12,screenHeight*1/4},{screenWidth/2,screenHeight*11/48},{screenWidth*10/12,screenHeight*1/4}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*13/36,screenHeight*7/12},{screenWidth*23/36,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth*3/12,screenHeight*5/12},{screenWidth/2,screenHeight*11/24},{screenWidth*9/12,screenHeight*5/12},{screenWidth*5/24,screenHeight*1/4},{screenWidth/2,screenHeight*15/48},{screenWidth*19/24,screenHeight*1/4}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*11/36,screenHeight*7/12},{screenWidth*25/36,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth/12,screenHeight*11/24},{screenWidth*11/36,screenHeight*11/24},{screenWidth*25/36,screenHeight*11/24},{screenWidth*11/12,screenHeight*11/24},{screenWidth/2,screenHeight*19/48},{screenWidth/2,screenHeight*13/48}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*3/12+screenWidth/9,screenHeight*7/12},{screenWidth*2/9+screenWidth*5/12,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth/12,screenHeight*5/12},{screenWidth*3/12+screenWidth/9,screenHeight*5/12},{screenWidth*2/9+screenWidth*5/12,screenHeight*5/12},{screenWidth*11/12,screenHeight*5/12},{screenWidth*3/12+screenWidth/9,screenHeight*1/4},{screenWidth*2/9+screenWidth*5/12,screenHeight*1/4}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*3/12+screenWidth/9,screenHeight*7/12},{screenWidth*2/9+screenWidth*5/12,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth/12,screenHeight*5/12},{screenWidth*3/12+screenWidth/9,screenHeight*11/24},{screenWidth*2/9+screenWidth*5/12,screenHeight*11/24},{screenWidth*11/12,screenHeight*5/12},{screenWidth*3/12+screenWidth/9,screenHeight*14/48},{screenWidth*2/9+screenWidth*5/12,screenHeight*14/48}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*22/72,screenHeight*7/12},{screenWidth*50/72,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth/12,screenHeight*10/24},{screenWidth*22/72,screenHeight*9/24},{screenWidth*1/2,screenHeight*23/48},{screenWidth*50/72,screenHeight*9/24},{screenWidth*11/12,screenHeight*10/24},{screenWidth*1/2,screenHeight*11/40}},
                {{screenWidth/2,screenHeight*50/72},{screenWidth/12,screenHeight*7/12},{screenWidth*3/12+screenWidth/9,screenHeight*7/12},{screenWidth*2/9+screenWidth*5/12,screenHeight*7/12},{screenWidth*11/12,screenHeight*7/12},{screenWidth/12,screenHeight*5/12},{screenWidth/12+screenWidth/24+ screenWidth/6,screenHeight*5/12},{screenWidth/12+screenWidth*2/24+screenWidth*2/6,screenHeight*5/12},{screenWidth/12+screenWidth*3/24+screenWidth*3/6,screenHeight*5/12},{screenWidth*11/12,screenHeight*5/12},{screenWidth/2,screenHeight*1/4}},
                {{screenWidth*1/2,screenHeight*35/48},{screenWidth*13/48,screenHeight*7/12},{screenWidth*1/2,screenHeight*7/12},{screenWidth*35/48,screenHeight*7/12},{screenWidth/12,screenHeight*24/48},{screenWidth/3,screenHeight*22/48},{screenWidth*2/3,screenHeight*22/48},{screenWidth*11/12,screenHeight*24/48},{screenWidth*1/2,screenHeight*19/48},{screenWidth/3,screenHeight*14/48},{screenWidth*2/3,screenHeight*14/48}},
                {{screenWidth*1/2,screenHeight*35/48},{screenWidth*13/48,screenHeight*7/12},{screenWidth*1/2,screenHeight*7/12},{screenWidth*35/48,screenHeight*7/12},{screenWidth/12,screenHeight*24/48},{screenWidth*11/30,screenHeight*22/48},{screenWidth*19/30,screenHeight*22/48},{screenWidth*11/12,screenHeight*24/48},{screenWidth*6/30,screenHeight*15/48},{screenWidth*1/2,screenHeight*14/48},{screenWidth*24/30,screenHeight*15/48}},
                {{screenWidth*1/2,screenHeight*35/48},{screenWidth*13/48,screenHeight*7/12},{screenWidth*1/2,screenHeight*7/12},{screenWidth*35/48,screenHeight*7/12},{screenWidth/12,screenHeight*24/48},{screenWidth*13/48,screenHeight*42/96},{screenWidth*1/2,screenHeight*42/96},{screenWidth*35/48,screenHeight*42/96},{screenWidth*11/12,screenHeight*24/48},{screenWidth*11/30,screenHeight*14/48},{screenWidth*19/30,screenHeight*14/48}}

        };

        // get the places array for this formation
        int[][] places = places_list[number];
        // get all players links based on a formation
        links = links_list[number];

        // number picks the same row from the label, place and link tables, so all three must keep
        // 25 rows in matching order. Each places entry is a point in trimmed-screen pixels, e.g.
        // formation 0 slot 0 on 1080x1920 is (540, 1400).
        for (int i=0; i< 11; i++){
            positionNames[i] = positions_strings_list[number][i];
        }

        //declaring canvas will allow us to draw on my bitmap
        Bitmap fullsize = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        // Kept in the canvas field so updateChem can later draw the rating header onto the same
        // bitmap that myImage shows.
        canvas = new Canvas(fullsize);

        //Change the paint we are using
        paint.setStrokeWidth(screenWidth / 150);

        // Place the base ready for drawing
        Bitmap baseSTART = BitmapFactory.decodeResource(getResources(), R.drawable.base);
        // Scales the base image to a tenth of the screen width and keeps its aspect ratio, e.g. a
        // 200x100 image on a 1080-wide screen becomes 108x54.
        int scaleHeight = baseSTART.getHeight()*4*screenWidth/ (40*baseSTART.getWidth());
        Bitmap base = Bitmap.createScaledBitmap(baseSTART, 4*screenWidth/40, scaleHeight, true);

        //Create the options for the buttons on screen
        BitmapFactory.Options options = new BitmapFactory.Options();
        ImageButton toggle = new ImageButton(this);
        // The button image is 12/30 of the width by 11/80 of it, e.g. 432x148 on a 1080-wide
        // screen; the shape below fills it except for one sloped corner.
        Bitmap togglebitmap = Bitmap.createBitmap(12*screenWidth/30, 11*screenWidth / 80, Bitmap.Config.ARGB_8888);
        Canvas togglecanvas = new Canvas(togglebitmap);
        // background shape of the toggle button
        Path togglepath1 = new Path();
        paint.setColor(black);
        // A Path starts at the origin, so this first segment runs down the left edge; the moveTo
        // then starts the filled outline at the bottom-left corner.
        togglepath1.lineTo(0,11*screenWidth / 80);
        togglepath1.moveTo(0,11*screenWidth / 80);
        togglepath1.lineTo(12*screenWidth/30,11*screenWidth / 80);
        togglepath1.lineTo(12*screenWidth/30,0);
        // The top edge stops 11w/80 from the left, equal to the height, so the closing segment
        // back to the bottom-left corner slopes at 45 degrees.
        togglepath1.lineTo(11*screenWidth / 80,0);
        togglepath1.lineTo(0,11*screenWidth / 80);
        togglecanvas.drawPath(togglepath1, paint);
        paint.setColor(white);
        paint.setTypeface(theFont);
        paint.setTextSize(screenWidth / 20);
        // The label starts at x = 11w/80, where the slope meets the top edge, so every letter sits
        // right of the sloped side.
        togglecanvas.drawText("TOGGLE", 11 * screenWidth / 80, 3 * screenWidth / 40, paint);
        toggle.setImageBitmap(togglebitmap);
        toggle.setX(18 * screenWidth / 30);
        // Both buttons sit 15w/80 above the bottom; with an 11w/80 tall image that leaves a 4w/80
        // gap below. x = 18w/30 plus the 12w/30 width puts the toggle's right edge at the screen's
        // right edge.
        toggle.setY(screenHeight - 15 * screenWidth / 80);
        toggle.setBackgroundColor(white);
        // A white background at alpha 0 is invisible, so only the drawn shape shows and not the
        // button's default frame.
        toggle.getBackground().setAlpha(0);
        toggle.setPadding(0, 0, 0, 0);
        toggle.setOnClickListener(togglelistener);

        ImageButton restart = new ImageButton(this);
        Bitmap restartbitmap = Bitmap.createBitmap(12 * screenWidth / 30, 11 * screenWidth / 80, Bitmap.Config.ARGB_8888);
        Canvas restartcanvas = new Canvas(restartbitmap);
        // background shape of the restart button
        Path restartpath1 = new Path();
        Path restartpath2 = new Path();
        paint.setColor(black);
        restartpath1.lineTo(0, 11 * screenWidth / 80);
        restartpath1.moveTo(0, 11 * screenWidth / 80);
        restartpath1.lineTo(12*screenWidth/30,11*screenWidth / 80);
        // Mirror of the toggle shape: here the top edge ends 11w/80 short of the right side, so
        // the right edge slopes instead of the left.
        restartpath1.lineTo(12 * screenWidth / 30 - 11 * screenWidth / 80, 0);
        restartpath1.lineTo(0, 0);
        restartpath1.lineTo(0, 11 * screenWidth / 80);
        restartcanvas.drawPath(restartpath1, paint);
        // inSampleSize = 4 decodes the arrow at a quarter of its width and height before it is
        // scaled to 5w/60 wide.
        options.inSampleSize = 4;
        Bitmap restart_img = BitmapFactory.decodeResource(getResources(), R.drawable.backarrow, options);
        scaleHeight = restart_img.getHeight()*5*screenWidth/ (60*restart_img.getWidth());
        restart_img = Bitmap.createScaledBitmap(restart_img, 5 * screenWidth / 60, scaleHeight, true);
        // Places the arrow w/12 in from the left and w/40 down, inside the black shape.
        restartcanvas.drawBitmap(restart_img, 10 * screenWidth / 120, 2 * screenWidth / 80, paint);
        restart.setImageBitmap(restartbitmap);
        restart.setX(0 * screenWidth / 30);
        restart.setY(screenHeight - 15 * screenWidth / 80);
        restart.setBackgroundColor(white);
        restart.getBackground().setAlpha(0);
        restart.setPadding(0, 0, 0, 0);
        restart.setOnClickListener(restartlistener);

        //Set paint default color and text size
        paint.setTextSize(screenWidth / 42);
        // Resets the text size and colour left by the button drawing; green is what the position
        // labels below are drawn in.
        paint.setColor(green);
        paint.setTypeface(theFont);

        ImageView myImage = new ImageView(this);
        myImage.setScaleType(ImageView.ScaleType.CENTER);
        // myImage is added first, so the buttons and boxes added later are drawn above it.
        myImage.setImageBitmap(fullsize);
        myImage.setPadding(0, 0, 0, 0);
        layout.addView(myImage);

        for (int i = 0; i < 11; i++) {
            ImageButton i1 = new ImageButton(this);

            // Offsetting x by w/12 with a maximum width of w/6 centres the card on the slot's x;
            // the small h/150 drop puts the card just below the slot point.
            i1.setX(places[i][0]-screenWidth/12);
            i1.setY(places[i][1]+screenHeight/150);
            i1.setAdjustViewBounds(true);
            i1.setMaxWidth(screenWidth / 6);
            i1.setBackgroundColor(white);
            i1.getBackground().setAlpha(0);
            i1.setPadding(0, 0, 0, 0);
            /// add the view we have created to the layout we declared
            layout.addView(i1);
            i1.setTag(i);
            playerButtons[i] = i1;
        }

        // Both bitmaps are built for every slot now, so the toggle only swaps references. Each
        // createCard or createInfo call returns a new bitmap, which is stored before the next call
        // replaces smallSize.
        for (int i = 0; i < 11; i++) {
            on = i;
            // convert the positions to cards
            cardImages[i] = createCard(positions[i]);
            // convert the positions to info
            infoImages[i] = createInfo(positions[i]);
            // set the buttons images to the cards
            playerButtons[i].setImageBitmap(cardImages[i]);
        }

        // create CHEMBOXES
        for (int i = 0; i < 11; i++) {
            TextView hi;
            hi = new TextView(this);
            chemboxes[i] = hi;
            // Each box is w/24 wide, placed w/47 left of the slot's x and h/11 below its y, over
            // the lower part of the card. The text size is in scaled pixels and is derived from
            // the width.
            chemboxes[i].setWidth(screenWidth / 24);
            chemboxes[i].setX(places[i][0] - screenWidth / 47);
            chemboxes[i].setY(places[i][1] + screenHeight / 11);
            chemboxes[i].setTypeface(theFont);
            chemboxes[i].setTextSize(screenWidth / 130);
            chemboxes[i].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            layout.addView(chemboxes[i]);
        }

        // draw the chemistry lines between linked players
        for (int i = 0; i < 11; i++) {
            // Draws one line per entry, so a pair listed under both slots is drawn twice on the
            // same segment. Colour follows chem: 0 gives red2, 1 yellow, 2 or 3 green.
            for (int j = 0; j < (links[i].length); j++) {
                if (chem(i, links[i][j]) == 0) {
                    paint.setColor(red2);
                }
                if (chem(i, links[i][j]) == 1) {
                    paint.setColor(yellow);
                }
                if (chem(i, links[i][j]) > 1) {
                    paint.setColor(green);
                }
                // Both ends are moved down by h/7, so each line ends inside the base drawn at y +
                // h/8 under that slot.
                canvas.drawLine(places[i][0], places[i][1] + screenHeight / 7, places[links[i][j]][0], places[links[i][j]][1] + screenHeight / 7, paint);
            }
        }

        // Bases and labels are drawn after all lines so they cover the line ends.
        for (int i = 0; i < 11; i++) {
            canvas.drawBitmap(base, places[i][0] - base.getWidth() / 2, places[i][1] + screenHeight / 8, paint);
            paint.setTextSize(screenWidth / 42);
            // The label is centred on the slot's x by subtracting half its measured width, at
            // 21h/140 below the slot point.
            float text_size = paint.measureText(positionNames[i], 0, positionNames[i].length());
            paint.setColor(green);
            canvas.drawText(positionNames[i], places[i][0] - text_size / 2, places[i][1] + 21 * screenHeight / 140, paint);
        }

        // The same bitmap object is set again; updateChem below still draws onto it through
        // canvas.
        myImage.setImageBitmap(fullsize);



        // updateChemBoxes needs chemboxes and positions; with faces still true it leaves every box
        // hidden.
        updateChemBoxes();
        updateChem();

        // The two buttons are added last so they sit above the full-screen image and the cards.
        layout.addView(toggle);
        layout.addView(restart);
    }


    /**
     * Counts how many of three fields two slots share, giving 0 to 3. The fields are taken after
     * the first '(' in each player string: character 0, characters 3 to 5 and characters 8 to 13.
     * These line up with the league, country and club that createInfo reads from the string's end
     * when the '(' is the sixteenth character from the end.
     */
    public int chem(int first, int second) {
        int num = 0;
        String firstPosition = positions[first];
        String secondPosition = positions[second];
        if (firstPosition != null && secondPosition != null) {
            String astring = (firstPosition.split("\\("))[1].substring(0, 1);
            String bstring = (secondPosition.split("\\("))[1].substring(0, 1);
            // The first point is also given when either field is "L", so an L on one side matches
            // any value on the other.
            if (astring.equals("L") || bstring.equals("L") || astring.equals(bstring)) {
                num++;
            }
            String cstring = (firstPosition.split("\\("))[1].substring(3, 6);
            String dstring = (secondPosition.split("\\("))[1].substring(3, 6);
            if (cstring.equals(dstring)) {
                num = num + 1;
            }
            // substring(8, 14) needs at least 14 characters after the '('; a shorter string
            // throws.
            String estring = (firstPosition.split("\\("))[1].substring(8, 14);
            String fstring = (secondPosition.split("\\("))[1].substring(8, 14);
            if (estring.equals(fstring)) {
                num = num + 1;
            }
        } else {
            // When either slot is empty the score depends only on how many links slot first has: 2
            // links give 2/1 = 2, and 3, 4 or 5 give 1 after integer division. Every link list in
            // links_list has at least two entries, so the divisor is never zero.
            num = links[first].length / (links[first].length - 1);
        }
        return num;
    }

    /**
     * Same three-field count as chem(int, int), but on two player strings directly; a null on
     * either side gives 0 instead of the link-count fallback.
     */
    public final int chem(String firstPosition, String secondPosition) {
        int num = 0;
        if (firstPosition != null && secondPosition != null) {
            String astring = (firstPosition.split("\\("))[1].substring(0, 1);
            String bstring = (secondPosition.split("\\("))[1].substring(0, 1);
            if (astring.equals("L") || bstring.equals("L") || astring.equals(bstring)) {
                num++;
            }
            String cstring = (firstPosition.split("\\("))[1].substring(3, 6);
            String dstring = (secondPosition.split("\\("))[1].substring(3, 6);
            if (cstring.equals(dstring)) {
                num = num + 1;
            }
            String estring = (firstPosition.split("\\("))[1].substring(8, 14);
            String fstring = (secondPosition.split("\\("))[1].substring(8, 14);
            if (estring.equals(fstring)) {
                num = num + 1;
            }
        }
        return num;
    }

    /**
     * Draws the face side of the card for one player string into a new bitmap a sixth of the
     * screen wide and a ninth high, e.g. 180x213 on 1080x1920. It reads the rating from characters
     * 0 to 1, the card code from 3 to 4, the name from 6 up to 17 before the end, and the flag and
     * badge names from the end, then layers card, face, badge, flag, base and text.
     */
    public final Bitmap createCard(String player) {
        int width = screenWidth / 6;
        int height = screenHeight / 9;
        //Create basic card
        smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        smallcanvas = new Canvas(smallSize);

        //SEARCH IF IT IS A GK CB ETC
        String positionName = "";
        // These tests are not chained, so when a player is in several lists the last match wins,
        // ST over the others; a player in none keeps an empty label and gets no badge or base.
        if (Arrays.asList(gks).contains(player)) {
            positionName = "GK";
        }
        if (Arrays.asList(lbs).contains(player)) {
            positionName = "LB";
        }
        if (Arrays.asList(rbs).contains(player)) {
            positionName = "RB";
        }
        if (Arrays.asList(cbs).contains(player)) {
            positionName = "CB";
        }
        if (Arrays.asList(cdms).contains(player)) {
            positionName = "CDM";
        }
        if (Arrays.asList(cms).contains(player)) {
            positionName = "CM";
        }
        if (Arrays.asList(cams).contains(player)) {
            positionName = "CAM";
        }
        if (Arrays.asList(lms).contains(player)) {
            positionName = "LM";
        }
        if (Arrays.asList(rms).contains(player)) {
            positionName = "RM";
        }
        if (Arrays.asList(lws).contains(player)) {
            positionName = "LW";
        }
        if (Arrays.asList(rws).contains(player)) {
            positionName = "RW";
        }
        if (Arrays.asList(sts).contains(player)) {
            positionName = "ST";
        }

        //Get bitmaps for base, and prepare the cards
        Bitmap basic = null; Bitmap gkbasic = null;
        // badge, basic and gkbasic stay null when the label is empty, which is why each later draw
        // and recycle of them repeats this test.
        if (!positionName.equals("")) {
            basic = getBitmap("basic");
            // Both base images are scaled to a fifth of the card width, keeping their aspect
            // ratio.
            int scaleHeight = (basic.getHeight() * (width) / (basic.getWidth() * 5));
            basic = Bitmap.createScaledBitmap(basic, width / 5, scaleHeight, true);
            gkbasic = getBitmap("gkbasic");
            int scaleHeight2 = (gkbasic.getHeight() * (width) / (gkbasic.getWidth() * 5));
            gkbasic = Bitmap.createScaledBitmap(gkbasic, width / 5, scaleHeight2, true);
        }

        //Build the names used to look up the image files
        paint.setTextSize(width / 30);
        // The lowercase card code names the card background image and picks the layout and text
        // colours below.
        String cardName = player.substring(3, 5).toLowerCase();
        // Drops the last 17 characters, the tail that the flag and badge offsets below read from.
        String playerName = player.substring(6, player.length() - 17);
        // A final digit 1 to 5 is dropped from the shown name, so two strings that differ only by
        // that digit show the same name; imageName below keeps the digit.
        if (playerName.substring(playerName.length() - 1, playerName.length()).equals("1") || playerName.substring(playerName.length() - 1, playerName.length()).equals("2") || playerName.substring(playerName.length() - 1, playerName.length()).equals("3") || playerName.substring(playerName.length() - 1, playerName.length()).equals("4") || playerName.substring(playerName.length() - 1, playerName.length()).equals("5")) {
            playerName = playerName.substring(0, playerName.length() - 1);
        }
        // A '.' as the second character marks a leading initial, and the first three characters
        // are cut, e.g. "X. Abcde" shows as ABCDE.
        if (playerName.substring(1, 2).equals(".")) {
            playerName = playerName.substring(3, playerName.length());
        }
        playerName = playerName.toUpperCase();
        //GET THE PATHS FOR THE FACES
        String imageName = player.substring(6, player.length() - 17);
        // Builds the face file name: dots and apostrophes removed, spaces and hyphens turned into
        // underscores, then lowercased, e.g. "X. Ab-Cd" becomes x_ab_cd.
        imageName = imageName.replaceAll("\\.", "");
        imageName = imageName.replaceAll(" ", "_");
        imageName = imageName.replaceAll("'", "");
        imageName = imageName.replaceAll("-", "_").toLowerCase();
        //IF IT IS AN IF
        if (player.substring(3, 5).equals("GI")) {
            // Special card codes append a suffix so each version of a player has its own face
            // image; GI and SI share the same "if" suffix, and a code not listed adds nothing.
            imageName = imageName + "if";
        }
        //IF IT IS AN SIF
        if (player.substring(3, 5).equals("SI")) {
            imageName = imageName + "if";
        }
        if (player.substring(3, 5).equals("G2")) {
            imageName = imageName + "2i";
        }
        if (player.substring(3, 5).equals("G3")) {
            imageName = imageName + "3i";
        }
        if (player.substring(3, 5).equals("G4")) {
            imageName = imageName + "4i";
        }
        if (player.substring(3, 5).equals("G5")) {
            imageName = imageName + "5i";
        }
        if (player.substring(3, 5).equals("HC")) {
            imageName = imageName + "hc";
        }
        if (player.substring(3, 5).equals("SH")) {
            imageName = imageName + "sh";
        }
        if (player.substring(3, 5).equals("TY")) {
            imageName = imageName + "ty";
        }
        if (player.substring(3, 5).equals("MO")) {
            imageName = imageName + "mo";
        }
        if (player.substring(3, 5).equals("M2")) {
            imageName = imageName + "m2";
        }
        if (player.substring(3, 5).equals("RB")) {
            imageName = imageName + "rb";
        }
        if (player.substring(3, 5).equals("GT")) {
            imageName = imageName + "gt";
        }
        if (player.substring(3, 5).equals("IM")) {
            imageName = imageName + "im";
        }
        // Both names are read at fixed offsets from the end of the string: three characters ending
        // 9 from the end for the flag, and six ending 1 from the end for the badge.
        String flagName = player.substring(player.length() - 12, player.length() - 9).toLowerCase();
        String badgeName = player.substring(player.length() - 7, player.length() - 1).toLowerCase();

        //CREATE BITMAPS
        options.inSampleSize = 1;
        // The card background is scaled to the full card width; the face is scaled to 57/100 of it
        // and the badge and flag to about a fifth, each keeping its aspect ratio.
        Bitmap card = getBitmap(cardName);
        int scaleHeight = (card.getHeight() * (width) / (card.getWidth()));
        card = Bitmap.createScaledBitmap(card, width, scaleHeight, true);
        Bitmap face = getBitmap(imageName);
        scaleHeight = (face.getHeight() * (57 * width) / (100 * face.getWidth()));
        face = Bitmap.createScaledBitmap(face, (57 * width) / 100, scaleHeight, true);
        Bitmap badge= null;
        options.inSampleSize = 1;
        if (!positionName.equals("")) {
            badge = getBitmap(badgeName);
            scaleHeight = (badge.getHeight() * 11 * width / (52 * badge.getWidth()));
            badge = Bitmap.createScaledBitmap(badge, (11 * width) / 52, scaleHeight, true);
        }
        Bitmap flag = getBitmap(flagName);
        scaleHeight = (flag.getHeight() * 11 * width / (54 * flag.getWidth()));
        flag = Bitmap.createScaledBitmap(flag, (11 * width) / 54, scaleHeight, true);

        //draw shapes
        paint.setColor(black);
        // Codes whose second letter is r or n use the first layout, drawn 1/20 down; every other
        // code uses the second, drawn 8/100 down, with face, badge and flag moved slightly.
        if (cardName.substring(1,2).equals("r") || cardName.substring(1,2).equals("n")){
            paint.setTextSize((13 * width) / 78); smallcanvas.drawBitmap(card, 0, height/20, null);
            smallcanvas.drawBitmap(face, 23 * width / 60, 21 * height / 100, null);
            if (!positionName.equals("")){smallcanvas.drawBitmap(badge, 29 * width / 200, 60 * height / 160, null);}
            smallcanvas.drawBitmap(flag, 15 * width / 100, 84 * height / 160, null);
            // In this layout the rating and the position label stay black, the colour set just
            // before the branch.
            smallcanvas.drawText(player.substring(0, 2), 15 * width / 96, 26 * height / 96, paint);
            paint.setTextSize((8 * width) / 78); float text_size = paint.measureText(positionName, 0, positionName.length()); smallcanvas.drawText(positionName, (47 * width / 192) - text_size / 2, 33 * height / 96, paint);
            // A player in the gks list gets gkbasic, any other player with a label gets basic, and
            // an unlabelled player gets neither.
            if (Arrays.asList(gks).contains(player)) {
            smallcanvas.drawBitmap(gkbasic, (width / 2) - gkbasic.getWidth() / 2, 39 * height / 48, null);
            }
            else if (!positionName.equals("")) {
            smallcanvas.drawBitmap(basic, (width / 2) - basic.getWidth() / 2, 39 * height / 48, null);}
        }
        else{
            paint.setTextSize((13 * width) / 78);
            smallcanvas.drawBitmap(card, 0, 8 * height / 100, null);
            smallcanvas.drawBitmap(face, 45 * width / 120, 9 * height / 40, null);
            if (!positionName.equals("")){smallcanvas.drawBitmap(badge, 29 * width / 200, 64 * height / 160, null);}
            smallcanvas.drawBitmap(flag, 59 * width / 400, 89 * height / 160, null);
            if (Arrays.asList(gks).contains(player)) {
                smallcanvas.drawBitmap(gkbasic, (width / 2) - gkbasic.getWidth() / 2, 39 * height / 48, null);
            }
            else if (!positionName.equals("")) {
                smallcanvas.drawBitmap(basic, (width / 2) - basic.getWidth() / 2, 39 * height / 48, null);}
            // Rating colour for special codes: ty blue, gt gold, rb and im white, lg legCol; the
            // else below resets every other code to black.
            if (cardName.substring(0,2).equals("ty")){paint.setColor(blue);}
            if (cardName.substring(0,2).equals("gt")){paint.setColor(gold);}
            if (cardName.substring(0,2).equals("rb")){paint.setColor(white);}
            if (cardName.substring(0,2).equals("lg")){paint.setColor(legCol);}
            if (cardName.substring(0,2).equals("im")){paint.setColor(white);}
            if (cardName.substring(0,2).equals("im") || cardName.substring(0,2).equals("gt") || cardName.substring(0,2).equals("lg") || cardName.substring(0,2).equals("rb") || cardName.substring(0,2).equals("ty")){}
            else{paint.setColor(black);}
            smallcanvas.drawText(player.substring(0, 2), 15 * width / 96, 30 * height / 96, paint);
            paint.setTextSize((8 * width) / 78); float text_size = paint.measureText(positionName, 0, positionName.length()); smallcanvas.drawText(positionName, (47 * width / 192) - text_size / 2, 37 * height / 96, paint);
        }
        //choose text size
        if (playerName.length() < 8){paint.setTextSize((5 * width ) / 39);}
        // Text size falls with name length: under 8 characters 5w/39, 8 to 13 w/10, 14 to 17
        // 5w/60, 18 or more 5w/70. The tests overlap and a later one wins; e.g. a 14-character
        // name matches both the second and third and ends at 5w/60.
        if (playerName.length() > 7 && playerName.length() < 15){paint.setTextSize((width/10));}
        if (playerName.length() > 13){paint.setTextSize((5 * width /60));}
        if (playerName.length() > 17){paint.setTextSize((5 * width /70));}
        float text_size = paint.measureText(playerName, 0, playerName.length());
        // Name colour by card code; each if may overwrite the last, and a code matched by none
        // keeps the colour left from the rating text.
        if (cardName.substring(0,2).equals("bi")){paint.setColor(bronze);}
        if (cardName.substring(0,2).equals("gt") || cardName.substring(0,2).equals("pt") || cardName.substring(0,2).equals("ft")){paint.setColor(black);}
        if (cardName.substring(0,2).equals("si")){paint.setColor(silver);}
        if (cardName.substring(0,2).equals("lg")){paint.setColor(legCol);}
        if (cardName.substring(0,2).equals("gi") || cardName.substring(0,2).equals("g2") || cardName.substring(0,2).equals("g3") || cardName.substring(0,2).equals("g4") || cardName.substring(0,2).equals("g5") || cardName.substring(0,2).equals("g6")){paint.setColor(gold);}
        if (cardName.substring(0,2).equals("ty")){paint.setColor(blue);}
        if (cardName.substring(0,2).equals("rb") || cardName.substring(0,2).equals("im")){paint.setColor(white);}
        if (cardName.substring(0,2).equals("sh") || cardName.substring(0,2).equals("hc") || cardName.substring(0,2).equals("mo") || cardName.substring(0,2).equals("m2")){paint.setColor(black);}
        // The eight listed codes draw the name in black at 75h/96; every other code draws it one
        // ninety-sixth lower, at 19h/24, in the colour picked above.
        if (cardName.substring(0,2).equals("pr") || cardName.substring(0,2).equals("pn") || cardName.substring(0,2).equals("gr") || cardName.substring(0,2).equals("gn") || cardName.substring(0,2).equals("sr") || cardName.substring(0,2).equals("sn") || cardName.substring(0,2).equals("br") || cardName.substring(0,2).equals("bn")){paint.setColor(black); smallcanvas.drawText(playerName, (width / 2) - text_size / 2, 75 * height / 96, paint);}
        else{smallcanvas.drawText(playerName, (width / 2) - text_size / 2, 19 * height / 24, paint);}



        // Only the returned smallSize survives; the scaled source bitmaps are recycled now that
        // they have been drawn.
        card.recycle();
        face.recycle();
        if (!positionName.equals("")) {
            badge.recycle();
            basic.recycle();
            gkbasic.recycle();
        }
        flag.recycle();
        return smallSize;
    }

    /**
     * Draws the info side of a card into a new bitmap the same size as createCard's: card
     * background, badge and flag, then the league, country and club codes from the string's end,
     * and the position label near the top.
     */
    public final Bitmap createInfo(String player) {
        int width = screenWidth / 6;
        int height = screenHeight / 9;
        paint.setTextSize(width / 30);

        //Create basic card
        smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        smallcanvas = new Canvas(smallSize);

        // League is one character 15 from the end, country three characters ending 9 from the end,
        // club six characters ending 1 from the end.
        String cardName = player.substring(3, 5).toLowerCase();
        String leagueName = player.substring(player.length() - 15, player.length() - 14);
        String countryName = player.substring(player.length() - 12, player.length() - 9);
        String clubName = player.substring(player.length() - 7, player.length() - 1);

        String positionName = "";
        // Unlike createCard, this chain is else-if, so the first matching list wins, GK first; for
        // a player in two lists the label here can differ from the one on the card.
        if (Arrays.asList(gks).contains(player)) {
            positionName = "GK";
        } else if (Arrays.asList(lbs).contains(player)) {
            positionName = "LB";
        } else if (Arrays.asList(rbs).contains(player)) {
            positionName = "RB";
        } else if (Arrays.asList(cbs).contains(player)) {
            positionName = "CB";
        } else if (Arrays.asList(cdms).contains(player)) {
            positionName = "CDM";
        } else if (Arrays.asList(cms).contains(player)) {
            positionName = "CM";
        } else if (Arrays.asList(cams).contains(player)) {
            positionName = "CAM";
        } else if (Arrays.asList(lms).contains(player)) {
            positionName = "LM";
        } else if (Arrays.asList(rms).contains(player)) {
            positionName = "RM";
        } else if (Arrays.asList(lws).contains(player)) {
            positionName = "LW";
        } else if (Arrays.asList(rws).contains(player)) {
            positionName = "RW";
        } else if (Arrays.asList(sts).contains(player)) {
            positionName = "ST";
        }

        leagueName = leagueName.toUpperCase();
        countryName = countryName.toUpperCase();
        // These two club codes are shortened before upper-casing; every other code is shown as its
        // six characters.
        if (clubName.equals("NECCCC")) {
            clubName = "nec";
        }
        if (clubName.equals("AJAXXX")) {
            clubName = "ajax";
        }
        clubName = clubName.toUpperCase();
        // Re-read from the string, so the image lookups use the lowercase codes, not the shortened
        // club text.
        String flagName = player.substring(player.length() - 12, player.length() - 9).toLowerCase();
        String badgeName = player.substring(player.length() - 7, player.length() - 1).toLowerCase();

        //CREATE BITMAPS
        options.inSampleSize = 1;
        Bitmap card = getBitmap(cardName);
        int scaleHeight = (card.getHeight() * (width) / (card.getWidth()));
        card = Bitmap.createScaledBitmap(card, width, scaleHeight, true);
        options.inSampleSize = 1;
        Bitmap badge= null;
        if (!positionName.equals("")){
            badge = getBitmap(badgeName);
            scaleHeight = (badge.getHeight() * 6 * (width) / (26 * badge.getWidth()));
            badge = Bitmap.createScaledBitmap(badge, (6 * width) / 26, scaleHeight, true);
        }
        Bitmap flag = getBitmap(flagName);
        scaleHeight = (flag.getHeight() * 6 * (width) / (27 * flag.getWidth()));
        flag = Bitmap.createScaledBitmap(flag, (6 * width) / 27, scaleHeight, true);

        //draw shapes
        paint.setColor(black);
        paint.setTextSize((8*width)/39);
        // Clears the fresh bitmap to transparent before drawing.
        smallcanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Same layout split as createCard: a second letter r or n draws the card 1/20 down, others
        // 8/100 down; badge and flag sit w/10 in from the left in both.
        if (cardName.substring(1,2).equals("r") || cardName.substring(1,2).equals("n")){
            smallcanvas.drawBitmap(card, 0, height/20, null);
            if (!positionName.equals("")){smallcanvas.drawBitmap(badge, width / 10, 18 * height / 40, null);}
            smallcanvas.drawBitmap(flag, width / 10, 23*height/80, null);
        }
        else{
            smallcanvas.drawBitmap(card, 0, 8 * height / 100, null);
            if (!positionName.equals("")){smallcanvas.drawBitmap(badge, 4 * width / 40, 18 * height / 40, null);}
            smallcanvas.drawBitmap(flag, width / 10, 23*height/80, null);
        }
        //Create league
        if (leagueName.equals("E")){leagueName = "ENG 1";}
        // A letter not matched here is shown as that single uppercase letter.
        if (leagueName.equals("N")){leagueName = "NED 1";}
        if (leagueName.equals("G")){leagueName = "GER 1";}
        if (leagueName.equals("S")){leagueName = "SPA 1";}
        if (leagueName.equals("F")){leagueName = "FRA 1";}
        if (leagueName.equals("I")){leagueName = "ITA 1";}
        if (leagueName.equals("T")){leagueName = "TUR 1";}
        if (leagueName.equals("U")){leagueName = "USA 1";}
        if (leagueName.equals("P")){leagueName = "POR 1";}
        if (leagueName.equals("R")){leagueName = "RUS 1";}
        if (leagueName.equals("L")){leagueName = "LEGEND";}

        // This size stays in force for league, country and club, so all three use 5w/39.
        paint.setTextSize((5 * width ) / 39);

        float text_size = paint.measureText(leagueName, 0, leagueName.length());
        // The colour chain repeats createCard's; each if can overwrite the last, and an unmatched
        // code keeps black from before the branch. For gt the league text is black, while country
        // and club below are gold.
        if (cardName.substring(0,2).equals("bi")){paint.setColor(bronze);}
        if (cardName.substring(0,2).equals("pt")){paint.setColor(black);}
        if (cardName.substring(0,2).equals("gt") || cardName.substring(0,2).equals("ft")){paint.setColor(black);}
        if (cardName.substring(0,2).equals("si")){paint.setColor(silver);}
        if (cardName.substring(0,2).equals("lg")){paint.setColor(legCol);}
        if (cardName.substring(0,2).equals("gi") || cardName.substring(0,2).equals("g2") || cardName.substring(0,2).equals("g3") || cardName.substring(0,2).equals("g4") || cardName.substring(0,2).equals("g5") || cardName.substring(0,2).equals("g6")){paint.setColor(gold);}
        if (cardName.substring(0,2).equals("ty")){paint.setColor(blue);}
        if (cardName.substring(0,2).equals("rb") || cardName.substring(0,2).equals("im")){paint.setColor(white);}
        if (cardName.substring(0,2).equals("sh") || cardName.substring(0,2).equals("hc") || cardName.substring(0,2).equals("mo") || cardName.substring(0,2).equals("m2")){paint.setColor(black);}
        // The league line sits at 75h/96 for the eight listed codes and at 19h/24 for the rest,
        // like the name on the card face.
        if (cardName.substring(0,2).equals("pr") || cardName.substring(0,2).equals("pn") || cardName.substring(0,2).equals("gr") || cardName.substring(0,2).equals("gn") || cardName.substring(0,2).equals("sr") || cardName.substring(0,2).equals("sn") || cardName.substring(0,2).equals("br") || cardName.substring(0,2).equals("bn")){paint.setColor(black); smallcanvas.drawText(leagueName, (width / 2) - text_size / 2, 75 * height / 96, paint);}
        else{smallcanvas.drawText(leagueName, (width / 2) - text_size / 2, 19 * height / 24, paint);}

        //Create country
        text_size = paint.measureText(countryName, 0, countryName.length());
        if (cardName.substring(0,2).equals("bi")){paint.setColor(bronze);}
        if (cardName.substring(0,2).equals("pt") || cardName.substring(0,2).equals("ft")){paint.setColor(black);}
        if (cardName.substring(0,2).equals("gt")){paint.setColor(gold);}
        if (cardName.substring(0,2).equals("si")){paint.setColor(silver);}
        if (cardName.substring(0,2).equals("lg")){paint.setColor(legCol);}
        if (cardName.substring(0,2).equals("gi") || cardName.substring(0,2).equals("g2") || cardName.substring(0,2).equals("g3") || cardName.substring(0,2).equals("g4") || cardName.substring(0,2).equals("g5") || cardName.substring(0,2).equals("g6")){paint.setColor(gold);}
        if (cardName.substring(0,2).equals("ty")){paint.setColor(blue);}
        if (cardName.substring(0,2).equals("rb") || cardName.substring(0,2).equals("im")){paint.setColor(white);}
        if (cardName.substring(0,2).equals("sh") || cardName.substring(0,2).equals("hc") || cardName.substring(0,2).equals("mo") || cardName.substring(0,2).equals("m2")){paint.setColor(black);}
        // Both branches draw the country at the same point, centred on 5w/8 and 40h/96 down; only
        // the colour differs.
        if (cardName.substring(0,2).equals("pr") || cardName.substring(0,2).equals("pn") || cardName.substring(0,2).equals("gr") || cardName.substring(0,2).equals("gn") || cardName.substring(0,2).equals("sr") || cardName.substring(0,2).equals("sn") || cardName.substring(0,2).equals("br") || cardName.substring(0,2).equals("bn")){paint.setColor(black); smallcanvas.drawText(countryName, 5 * width /8 - text_size / 2, 40 * height / 96, paint);}
        else{smallcanvas.drawText(countryName, 5 * width /8 - text_size / 2, 40 * height / 96, paint);}

        //Create club
        text_size = paint.measureText(clubName, 0, clubName.length());
        if (cardName.substring(0,2).equals("bi")){paint.setColor(bronze);}
        if (cardName.substring(0,2).equals("pt") || cardName.substring(0,2).equals("ft")){paint.setColor(black);}
        if (cardName.substring(0,2).equals("gt")){paint.setColor(gold);}
        if (cardName.substring(0,2).equals("si")){paint.setColor(silver);}
        if (cardName.substring(0,2).equals("lg")){paint.setColor(legCol);}
        if (cardName.substring(0,2).equals("gi") || cardName.substring(0,2).equals("g2") || cardName.substring(0,2).equals("g3") || cardName.substring(0,2).equals("g4") || cardName.substring(0,2).equals("g5") || cardName.substring(0,2).equals("g6")){paint.setColor(gold);}
        if (cardName.substring(0,2).equals("ty")){paint.setColor(blue);}
        if (cardName.substring(0,2).equals("rb") || cardName.substring(0,2).equals("im")){paint.setColor(white);}
        if (cardName.substring(0,2).equals("sh") || cardName.substring(0,2).equals("hc") || cardName.substring(0,2).equals("mo") || cardName.substring(0,2).equals("m2")){paint.setColor(black);}
        // Club text is centred on the same x as the country, at 58h/96, below it.
        if (cardName.substring(0,2).equals("pr") || cardName.substring(0,2).equals("pn") || cardName.substring(0,2).equals("gr") || cardName.substring(0,2).equals("gn") || cardName.substring(0,2).equals("sr") || cardName.substring(0,2).equals("sn") || cardName.substring(0,2).equals("br") || cardName.substring(0,2).equals("bn")){paint.setColor(black); smallcanvas.drawText(clubName, 5 * width /8 - text_size / 2, 58 * height / 96, paint);}
        else{smallcanvas.drawText(clubName, 5 * width /8 - text_size / 2, 58 * height / 96, paint);}

        //Create positionName
        paint.setColor(black);
        // The position label is black except for ty, light blue, and gt, gold; it is centred on
        // 19w/40 near the top.
        if (cardName.substring(0,2).equals("ty")){paint.setColor(lightBlue);}
        if (cardName.substring(0,2).equals("gt")){paint.setColor(gold);}
        text_size = paint.measureText(positionName, 0, positionName.length());
        smallcanvas.drawText(positionName, (19 * width / 40) - text_size / 2, 23 * height / 96, paint);

        // badge exists only when a label was found, so its recycle shares that test.
        card.recycle();
        if (!positionName.equals("")) {
            badge.recycle();
        }
        flag.recycle();

        return smallSize;
    }

    /**
     * Draws the rating header onto the shared full-screen canvas: two bars, the words Rating and
     * Chemistry, the rounded average rating, a chemistry value with its fill bar, and four or five
     * stars. It reads the first two characters of every slot as an integer, so all eleven
     * positions must be set.
     */
    public void updateChem() {

        double rating = 0;
        for (int i = 0; i < 11; i++) {
            // Throws if a slot is null or its first two characters are not digits.
            rating = rating + Integer.parseInt(positions[i].substring(0, 2));
        }
        // The chemistry shown is this constant, not a value computed from chem.
        int totalChem = 100;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        Bitmap star = BitmapFactory.decodeResource(getResources(), R.drawable.star, options);
        int scaleHeight = (star.getHeight() * screenWidth / (25 * star.getWidth()));
        star = Bitmap.createScaledBitmap(star, screenWidth / 25, scaleHeight, true);
        // halfStar is the left half of the scaled star, used for the fifth star.
        Bitmap halfStar = Bitmap.createBitmap(star, 0, 0, star.getWidth() / 2, star.getHeight());

        // Average of the eleven ratings, still fractional; e.g. a sum of 869 gives 79.0 and 870
        // gives about 79.09.
        rating = rating / 11.0;
        paint.setColor(rating2);
        // The back bar in rating2 spans 1/32 to 31/32 of the width; the front bar in rating1 is
        // shorter, a thin vertical rule near 300/640 splits it, and the triangle ends it at an
        // angle.
        canvas.drawRect(screenWidth / 32, 2 * screenHeight / 32, 31 * screenWidth/32, 7 * screenHeight / 64, paint);
        paint.setColor(rating1);
        canvas.drawRect(screenWidth / 32, screenHeight / 32, 59 * screenWidth / 64, screenHeight/16, paint);
        canvas.drawRect(300 * screenWidth / 640, 42 * screenHeight / 640, 302 * screenWidth / 640, 68 * screenHeight / 640, paint);
        Path yellowtriangle = new Path();
        yellowtriangle.lineTo(59 * screenWidth / 64, screenHeight / 32);
        yellowtriangle.moveTo(59 * screenWidth / 64, screenHeight / 32);
        yellowtriangle.lineTo(31 * screenWidth / 32, screenHeight/16);
        yellowtriangle.lineTo(59 * screenWidth / 64, screenHeight/16);
        yellowtriangle.lineTo(59 * screenWidth / 64, screenHeight/32);
        canvas.drawPath(yellowtriangle, paint);

        paint.setTextSize(screenWidth / 30);
        paint.setColor(rating3);
        // Math.round gives the nearest whole rating, e.g. 79.5 shows as 80.
        String rating_string = String.valueOf(Math.round(rating));
        canvas.drawText("Rating", 3 * screenWidth / 64, 23 * screenHeight / 256, paint);
        canvas.drawText("Chemistry", 31 * screenWidth / 64, 23 * screenHeight / 256, paint);
        paint.setTextSize(screenWidth / 17);
        paint.setColor(rating4);
        float text_size = paint.measureText(rating_string, 0, rating_string.length());
        float text_size2 = paint.measureText(String.valueOf(totalChem), 0, String.valueOf(totalChem).length());
        canvas.drawText(rating_string, 20 * screenWidth / 128, 12 * screenHeight / 128, paint);
        // The chemistry value is centred on 171w/256 by subtracting half its width; the rating is
        // left-aligned at 20w/128.
        canvas.drawText(String.valueOf(totalChem), 171 * screenWidth / 256 - text_size2 / 2, 12 * screenHeight / 128, paint);
        paint.setColor(rating5);
        canvas.drawRect(93 * screenWidth / 128 - screenWidth/300, 10 * screenHeight / 128 - (screenHeight/600), 60*screenWidth/64 + screenWidth/300, 12 * screenHeight / 128 + (screenHeight/600), paint);
        paint.setColor(rating6);
        // The fill width is the frame's inner width times totalChem / 100. At 100 it reaches
        // 60/64 of the width, the right end of the frame drawn above.
        canvas.drawRect(93 * screenWidth / 128, 10 * screenHeight / 128, 93 * screenWidth / 128 + (60 * screenWidth / 64 - 93 * screenWidth / 128) * totalChem / 100, 12 * screenHeight / 128, paint);
        // Four full stars are always drawn, 6w/128 apart. The fifth place gets a full star above
        // 80, a half star above 76 and below 81, and nothing at 76 or below; between 80 and 81
        // both are drawn, the half over the full.
        canvas.drawBitmap(star, 29 * screenWidth / 128, 9 * screenHeight / 128, paint);
        canvas.drawBitmap(star, 35 * screenWidth / 128, 9 * screenHeight / 128, paint);
        canvas.drawBitmap(star, 41 * screenWidth / 128, 9 * screenHeight / 128, paint);
        canvas.drawBitmap(star, 47 * screenWidth / 128, 9 * screenHeight / 128, paint);
        if (rating > 80) {
            canvas.drawBitmap(star, 53 * screenWidth / 128, 9 * screenHeight / 128, paint);
        }
        if (rating < 81 && rating > 76) {
            canvas.drawBitmap(halfStar, 53 * screenWidth / 128, 9 * screenHeight / 128, paint);
        }
    }

    //Choose n random values below upper_bound
    public int[] choose(int upper_bound, int n) {
        // Returns n distinct values from 0 to upper_bound - 1 by retrying each draw until it is
        // new. n must not exceed upper_bound, since once every value is taken the retry loop
        // cannot finish, and upper_bound must be positive for nextInt.
        int[] to_choose_from = new int[n];
        List<Integer> chosen = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            int r;
            r = new Random().nextInt(upper_bound);
            while (chosen.indexOf(r) != -1) {
                r = new Random().nextInt(upper_bound);
            }
            to_choose_from[i] = r;
            chosen.add(r);
        }
        return to_choose_from;
    }

    //Choose 1 random value
    public int choose(int[] to_choose_from) {
        // Picks one entry with equal chance; an empty array makes nextInt(0) throw.
        Random rand = new Random();
        int k = rand.nextInt(to_choose_from.length);
        return to_choose_from[k];
    }

    //Shuffle strings
    public String[] shuffle(String[] ar) {
        // Fisher–Yates shuffle of a copy: the input keeps its order, and each step swaps position
        // i with a random index from 0 to i.
        String[] newar = Arrays.copyOf(ar, ar.length);
        Random rnd = new Random();
        for (int i = newar.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            String a = newar[index];
            newar[index] = newar[i];
            newar[i] = a;
        }
        return newar;
    }

    //Shuffle arrays of strings
    public String[][] shuffle(String[][] ar) {
        // Only the outer array is copied, so the shuffled result holds the same inner arrays as
        // the input.
        String[][] newar = Arrays.copyOf(ar, ar.length);
        Random rnd = new Random();
        for (int i = newar.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            String[] a = newar[index];
            newar[index] = newar[i];
            newar[i] = a;
        }
        return newar;
    }

    //Shuffle int
    public int[] shuffle(int[] ar) {
        // Same shuffle for ints; the input array is left as it was.
        int[] newar = Arrays.copyOf(ar, ar.length);
        Random rnd = new Random();
        for (int i = newar.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            int a = newar[index];
            newar[index] = newar[i];
            newar[i] = a;
        }
        return newar;
    }

    //Update ChemBoxes
    final void updateChemBoxes() {
        // Sets each box's text colour by card code, then its text and visibility. Codes are
        // compared in upper case here, as they appear in the string, unlike the lowercase cardName
        // in the drawing helpers.
        for (int i = 0; i < 11; i++) {
            if (!(positions[i] == null)) {
                // The listed codes get black text and every other code white; a null slot keeps
                // its previous colour.
                if (positions[i].substring(3, 5).equals("GR") || positions[i].substring(3, 5).equals("GN") || positions[i].substring(3, 5).equals("PN") || positions[i].substring(3, 5).equals("PR") || positions[i].substring(3, 5).equals("SR") || positions[i].substring(3, 5).equals("SN") || positions[i].substring(3, 5).equals("LG")) {
                    chemboxes[i].setTextColor(black);
                } else {
                    chemboxes[i].setTextColor(white);
                }
            }
            // Every box shows the constant 10.
            chemboxes[i].setText("10");
            chemboxes[i].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            // A box shows only when its slot has a player and the info images are on screen.
            if (positions[i] == null || faces) {
                chemboxes[i].setVisibility(View.INVISIBLE);
            } else {
                chemboxes[i].setVisibility(View.VISIBLE);
            }
        }
    }

    //Get bitmap
    public Bitmap getBitmap(String image_name){
        // Looks the image up in three steps: a PNG file in cachePath, then a drawable resource
        // with that name, then the blank drawable. A missing file gives a null drawable, a name
        // with no resource gives id 0, and a drawable that is not a BitmapDrawable fails its cast;
        // each of these throws, which moves on to the next step.
        final Resources res = getResources();
        Drawable drawable;
        Bitmap bitmap;
        try {
            drawable = Drawable.createFromPath(cachePath + image_name + ".png");
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        catch (Exception e){
            try {
                drawable = ContextCompat.getDrawable(getApplicationContext(), res.getIdentifier(image_name, "drawable", getPackageName()));
                bitmap= ((BitmapDrawable) drawable).getBitmap();
            }
            catch (Exception fe){
                drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.blank);
                bitmap= ((BitmapDrawable) drawable).getBitmap();
            }
        }
        return bitmap;
    }

}
