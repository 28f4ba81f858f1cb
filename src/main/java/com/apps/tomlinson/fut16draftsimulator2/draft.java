package com.apps.tomlinson.fut16draftsimulator2;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Random;

/**
 * The draft: a captain pick, then a pick of five for each of the 23 slots (11 on the pitch, 12 on
 * the bench), a manager, and a summary that takes the team to the tournament. Started with
 * "formationNumber", or, as savedDraft, with a saved "squad" and its "number".
 */
public class draft extends Activity {
    /**
     * Built once in onCreate with a listener object from draft$1, loaded through
     * requestNewInterstitial and shown on some exits from finish.
     */
    InterstitialAd mInterstitialAd;
    // on is the slot being filled: 0-22 for a player, 24 for the manager.
    int on;
    int dragged;
    /**
     * Formation index read from the intent. It selects one row from each of links_list,
     * positions_strings_list, places_list and list_of_positions_list, which all have 25 rows, so
     * it must lie in 0-24.
     */
    int number;
    // capt is true while the captain is picked; his slot is found from the lists he belongs to.
    boolean capt;
    /**
     * True shows the card side of every filled slot and popup, false the info side. TOGGLE flips
     * it, and updateChemBoxes shows the per-player chemistry numbers only while it is false.
     */
    boolean faces = true;
    long start;
    long finish;
    String captain;
    /**
     * Card string of the manager, null until one is set. playerChem gives a starter one extra
     * point when the three characters at length-12 to length-9 match between this string and the
     * player's, the same slice createCard uses as the flag image name.
     */
    String manager;
    RelativeLayout.LayoutParams layoutParams;
    /**
     * Shared decode options. createCard and createInfo set inSampleSize to 1 on it, while
     * updateChem uses a local options object with its own sample size.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();
    /**
     * A single Paint is reused by every drawing method here, so colour, text size and typeface
     * carry over from one call to the next. Each drawing step sets the colour and size it needs
     * before it draws. onCreate sets the typeface and stroke width once.
     */
    Paint paint = new Paint();
    /**
     * Source of the random draws for the five popup offers and for the exit-ad draw in finish.
     */
    Random rand = new Random();
    Typeface theFont;
    RelativeLayout layout;
    Canvas canvas;
    Canvas headerCanvas;
    /**
     * smallcanvas and smallSize are replaced on every createCard or createInfo call. The returned
     * bitmap is the new smallSize, so callers store it in their own arrays and never read this
     * field later.
     */
    Canvas smallcanvas;
    Bitmap smallSize;
    /**
     * Bitmap the size of the board, shown by chemLines and redrawn in full by updateChemlines.
     */
    Bitmap fullsize;
    Bitmap header;
    /**
     * Blank card, scaled in onCreate to a sixth of the board width. It is set on every slot button
     * and popup before a card is chosen.
     */
    Bitmap emptyCard;
    /**
     * Pedestal image drawn under each starter's place, a tenth of the board width wide.
     */
    Bitmap base;
    int red2, blue, green, yellow, lightBlue, darkBlue, black, red, orange, white, silver, gold, bronze, legCol;
    int rating1, rating2, rating3, rating4, rating5, rating6, backing1, backing2, backing3, backing4;
    int screenHeight, screenWidth;
    /**
     * Folder in app storage that getBitmap checks first for "<name>.png" before it falls back to
     * drawable resources.
     */
    String cachePath;
    /**
     * Card strings per position from Players, plus groups made by join. cfs is sts then cams, att
     * is the striker and winger lists, mid the five midfield lists, def the three defender lists,
     * and all every list. join keeps duplicates, so a card in two source lists appears twice in a
     * group and is twice as likely to be drawn from it.
     */
    String[] gks, cbs, lbs, rbs, rms, lms, cdms, cms, cams, cfs, rws, lws, sts, att, mid, def, all;
    /**
     * Chosen card strings by slot: 0-10 are the starters on the pitch and 11-22 the bench. Null
     * marks an empty slot, and every scoring method counts null as nothing.
     */
    String[] positions = new String[23];
    /**
     * The five cards currently on offer, in popup order. taken checks a new draw only against the
     * entries before the current index.
     */
    String[] poppositions = new String[5];
    /**
     * Labels of the 11 starter places, drawn under each base by updateChemlines.
     */
    String[] positionNames = new String[11];
    /**
     * For each of the 23 slots, the card list that counts as a natural fit. playerChem reads only
     * entries 0-10; the bench rows are the def, mid, att and all groups.
     */
    String[][] listOfPositions;
    // Per starter, the lists one step (nearly1) and two steps (nearly2) off his slot's list.
    String[][][] nearly1 = new String[11][][];
    String[][][] nearly2 = new String[11][][];
    /**
     * links[i] lists the starters linked to starter i. playerChem adds chem for each one and
     * updateChemlines draws a line for each, so a pair listed from both ends is scored from both
     * sides.
     */
    int[][] links;
    /**
     * places[i] holds the x centre and a reference y for starter i, in board pixels. Buttons,
     * chemistry boxes, lines, bases and labels are all offset from it.
     */
    int[][] places;
    /**
     * Slot buttons indexed like positions. The tag of each one holds its slot index.
     */
    final ImageButton[] playerButtons = new ImageButton[23];
    /**
     * cardImages and infoImages keep both drawn sides of each filled slot, so TOGGLE can swap them
     * without drawing again.
     */
    Bitmap[] cardImages = new Bitmap[23];
    Bitmap[] infoImages = new Bitmap[23];
    // Row 0 holds the five popup cards, row 1 their info sides.
    Bitmap[][] savedImages = new Bitmap[2][5];
    /**
     * One text view per starter showing playerChem, visible only on the info side.
     */
    TextView[] chemboxes = new TextView[11];
    ImageView chemLines;
    ImageView headerImage;
    ImageView dimmer;
    ImageButton leftButton;
    ImageButton managerButton;
    Button saveButton;
    Button simDraftButton;
    /**
     * The menu panel, its four buttons and the manager button, shown and hidden together by
     * openMenu and closeMenu.
     */
    View[] menuViews;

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
     * Builds the whole screen in one pass. The order of the addView calls sets the drawing order:
     * lines and header first, then slot buttons, chemistry boxes and bottom buttons, then the
     * dimmer, the menu and the save prompt over them. The popup backing and popups come last so
     * they stay above the dimmer. The tables the scoring methods read are fixed here from number,
     * and they must be in place before updateChemlines, updateChem and updateChemBoxes run at the
     * end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);

        // The interstitial is created and its first load requested straight away, so it can be
        // ready by the time finish is called.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.setAdListener(new draft$1(this));
        requestNewInterstitial();

        // A saved squad comes with its own formation number; a new draft with formationNumber.
        Bundle bundle = getIntent().getExtras();
        // getExtras is used without a null check, so the activity must be started with extras. A
        // null squad array means a new draft.
        String[] squad = bundle.getStringArray("squad");
        if (squad == null) {
            number = bundle.getInt("formationNumber");
        } else {
            // A saved squad is restored onto the formation stored with it under "number".
            number = bundle.getInt("number");
        }

        // GET SCREEN
        int padding_x = 0;
        int padding_y = 0;
        // Raw pixel size of the display. Both values are then cut down to the board's proportions
        // and drive every position and size below.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Trims the screen to a 1440:2560 board, as the other screens do.
        if (screenHeight > screenWidth * 2560 / 1440) {
            // Example: on a 1080x2400 display, 1080*2560/1440 gives 1920. The 480 px left over
            // become padding, split top and bottom, and the board is 1920 px tall.
            padding_y = screenHeight - (screenWidth * 2560 / 1440);
            screenHeight = screenWidth * 2560 / 1440;
        }
        // After the trim above, the height is at most 2560/1440 of the width, so this integer
        // division gives 0 or 1 and the test holds every time; the width is then refitted to the
        // height. Example: 1200x1920 gives 1920*1440/2560 = 1080 with 120 px of side padding. A
        // landscape 1920x1080 display gives a width of 607 and 1313 px of padding.
        if (screenHeight / screenWidth <= 1) {
            padding_x = screenWidth - (screenHeight * 1440 / 2560);
            screenWidth = screenHeight * 1440 / 2560;
        }
        layout = (RelativeLayout) findViewById(R.id.root);
        // Half of each padding goes on each side, which centres the board. All later coordinates
        // are relative to the padded layout.
        layout.setPadding(padding_x / 2, padding_y / 2, padding_x / 2, padding_y / 2);

        //FONT
        theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        // From here on, every canvas drawing done with paint uses the asset font.
        paint.setTypeface(theFont);

        // COLORS
        black = ContextCompat.getColor(this, R.color.black);
        // Colours are read once from resources. createCard, createInfo and the header drawing
        // choose among them by card type.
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

        // The path ends in a slash, so getBitmap only appends the name and ".png".
        cachePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/Images/";

        // nearly recognises a slot list by array identity, so list_of_positions_list below must
        // hold these very array objects and not copies of them.
        Players p = new Players();
        gks = p.gks(draft.this);
        cbs = p.cbs(draft.this);
        lbs = p.lbs(draft.this);
        rbs = p.rbs(draft.this);
        rms = p.rms(draft.this);
        lms = p.lms(draft.this);
        cdms = p.cdms(draft.this);
        cms = p.cms(draft.this);
        cams = p.cams(draft.this);
        rws = p.rws(draft.this);
        lws = p.lws(draft.this);
        sts = p.sts(draft.this);
        // cfs is an array of its own, so nearly names it explicitly next to sts.
        cfs = join(sts, cams);
        att = join(sts, rws, lws);
        mid = join(cms, cams, cdms, rms, lms);
        def = join(cbs, lbs, rbs);
        // all is built from the groups above, so a card listed under two positions appears twice
        // in it.
        all = join(gks, def, mid, att);

        // Row order follows formation.java: links, labels, places and slot lists are all indexed by
        // the formation number.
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
        // Rows follow the same formation order as the labels. Each entry is {x centre, y}, written
        // as fractions of the fitted board with each term truncated by integer arithmetic. On a
        // 1080x1920 board the first row's goalkeeper is at {540, 1400} and its first CB at {225,
        // 1120}.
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
        // For each formation there are 23 slot lists: the 11 starter lists matching the labels,
        // then the bench pattern gks, def, def, mid, mid, att and six all. The wing-back slots in
        // the last three rows use lbs and rbs.
        String[][][] list_of_positions_list = new String[][][]{{gks, cbs, cbs, cbs, lms, cms, cms, rms, cams, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, cbs, cbs, cbs, lms, cms, cms, rms, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, cbs, cbs, cbs, lms, cms, cms, rms, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, cbs, cbs, cbs, lms, cdms, cdms, rms, cams, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cdms, lms, rms, cams, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cdms, cms, cms, cams, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cdms, lms, cms, cms, rms, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cdms, cams, cdms, cams, sts, cams, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cdms, cams, cdms, lms, sts, rms, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cams, cdms, cdms, cams, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cms, cms, cms, cams, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cms, cms, cms, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cms, cms, cms, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cms, cdms, cms, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cdms, cms, cdms, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all},  {gks, lbs, cbs, cbs, rbs, cms, cams, cms, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, lbs, cbs, cbs, rbs, cms, cdms, cms, lws, cfs, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all},{gks, lbs, cbs, cbs, rbs, lms, cms, cms, rms, cfs, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all},{gks, lbs, cbs, cbs, rbs, lms, cms, cms, rms, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all},{gks, lbs, cbs, cbs, rbs, lms, cdms, cdms, rms, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all},{gks, lbs, cbs, cbs, rbs, lms, cams, cms, cams, rms, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all},{gks, lbs, cbs, cbs, rbs, lms, cms, cms, cms, rms, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all},{gks, cbs, cbs, cbs, lbs, cms, cms, rbs, cams, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all},{gks, cbs, cbs, cbs, lbs, cms, cms, rbs, lws, sts, rws, gks, def, def, mid, mid, att, all, all, all, all, all, all}, {gks, cbs, cbs, cbs, lbs, cms, cms, cms, rbs, sts, sts, gks, def, def, mid, mid, att, all, all, all, all, all, all}};

        // The chosen row of each table is kept in a field, because the local tables go out of
        // scope when onCreate ends.
        places = places_list[number];
        links = links_list[number];
        listOfPositions = list_of_positions_list[number];
        for (int i = 0; i < 11; i++) {
            positionNames[i] = positions_strings_list[number][i];
            // nearly1 and nearly2 are worked out once per starter, so playerChem does not
            // recompute them on every redraw.
            nearly1[i] = nearly(listOfPositions[i], 1);
            nearly2[i] = nearly(listOfPositions[i], 2);
        }

        // The empty card shows in every free slot and popup; it is a sixth of the width, like the
        // cards createCard makes.
        emptyCard = getBitmap("empty");
        // The height keeps the source aspect ratio at a width of width/6; a 1080 px board gives a
        // 180 px card.
        int scaleHeight = emptyCard.getHeight() * screenWidth / (6 * emptyCard.getWidth());
        emptyCard = Bitmap.createScaledBitmap(emptyCard, screenWidth / 6, scaleHeight, true);
        // base is decoded straight from resources and not through getBitmap, so no file in
        // cachePath can replace it.
        Bitmap baseSTART = BitmapFactory.decodeResource(getResources(), R.drawable.base);
        scaleHeight = baseSTART.getHeight() * 4 * screenWidth / (40 * baseSTART.getWidth());
        base = Bitmap.createScaledBitmap(baseSTART, 4 * screenWidth / 40, scaleHeight, true);
        // Thickness of the chemistry lines, 7 px on a 1080 px board.
        paint.setStrokeWidth(screenWidth / 150);

        // The chem lines, bases and labels are drawn on the board; the header on its own bitmap,
        // so each can be redrawn alone.
        fullsize = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        // canvas draws into fullsize, which chemLines shows; updateChemlines redraws through it.
        canvas = new Canvas(fullsize);
        chemLines = new ImageView(this);
        chemLines.setImageBitmap(fullsize);
        chemLines.setPadding(0, 0, 0, 0);
        layout.addView(chemLines);
        // The header is an eighth of the board tall, 240 px on a 1920 px board, and updateChem
        // draws it.
        header = Bitmap.createBitmap(screenWidth, screenHeight / 8, Bitmap.Config.ARGB_8888);
        headerCanvas = new Canvas(header);
        headerImage = new ImageView(this);
        headerImage.setImageBitmap(header);
        headerImage.setPadding(0, 0, 0, 0);
        layout.addView(headerImage);

        // The five pick popups sit in a row over a backing strip, added after the dimmer below.
        final ImageView backingview = new ImageView(this);
        // A strip in backing3, a fifth of the board tall, placed a fortieth of the height above
        // the popups. On a 1080x1920 board it starts at y 720 and the popups at y 768.
        Bitmap backingBitmap = Bitmap.createBitmap(screenWidth, screenHeight / 5, Bitmap.Config.ARGB_8888);
        backingBitmap.eraseColor(backing3);
        backingview.setImageBitmap(backingBitmap);
        backingview.setY(2 * screenHeight / 5 - screenHeight / 40);
        backingview.setVisibility(View.INVISIBLE);
        // Popups are a fifth of the width each and sit side by side across the board, at x 0, 216,
        // 432 and so on for a 1080 px board.
        final ImageButton[] popups = new ImageButton[5];
        for (int i = 0; i < 5; i++) {
            popups[i] = new ImageButton(this);
            popups[i].setAdjustViewBounds(true);
            // maxWidth together with adjustViewBounds keeps each card's aspect ratio at a fifth of
            // the width. The alpha-0 background leaves only the card visible.
            popups[i].setMaxWidth(screenWidth / 5);
            popups[i].setX(i * screenWidth / 5);
            popups[i].setY(2 * screenHeight / 5);
            popups[i].setBackgroundColor(white);
            popups[i].getBackground().setAlpha(0);
            popups[i].setPadding(0, 0, 0, 0);
            popups[i].setImageBitmap(emptyCard);
            // The popups start hidden at scale 0, so the animation in showPopups can grow them.
            popups[i].setScaleX(0);
            popups[i].setScaleY(0);
            popups[i].setVisibility(View.INVISIBLE);
        }

        // 11 starters on their formation places, 12 substitutes in a row under the header, above every
        // formation's highest starters
        for (int i = 0; i < 23; i++) {
            // Each slot is a transparent ImageButton that shows emptyCard until it is filled.
            ImageButton i1 = new ImageButton(this);
            if (i < 11) {
                // The x in places is the card centre, so half a card width (screenWidth/12) is
                // taken off. The top of the card sits screenHeight/150 below the y in places. On a
                // 1080x1920 board the first row's goalkeeper card lands at x 450, y 1412.
                i1.setX(places[i][0] - screenWidth / 12);
                i1.setY(places[i][1] + screenHeight / 150);
                i1.setMaxWidth(screenWidth / 6);
            } else {
                // Bench cards are half size. Twelve of them at width/12 fill the width exactly, at
                // x 0, 90, up to 990 on a 1080 px board.
                i1.setX((i - 11) * screenWidth / 12);
                i1.setY(screenHeight / 8 + screenHeight / 48);
                i1.setMaxWidth(screenWidth / 12);
            }
            i1.setAdjustViewBounds(true);
            i1.setBackgroundColor(white);
            i1.getBackground().setAlpha(0);
            i1.setPadding(0, 0, 0, 0);
            i1.setImageBitmap(emptyCard);
            i1.setTag(i);
            // Each button gets click, long-click and drag listener objects built with its slot
            // index. The click listener also receives the popup backing and the five popups.
            i1.setOnClickListener(new draft$11(this, i, backingview, popups[0], popups[1], popups[2], popups[3], popups[4]));
            i1.setOnLongClickListener(new draft$12(this, i));
            i1.setOnDragListener(new draft$13(this, i));
            layout.addView(i1);
            playerButtons[i] = i1;
        }

        // create CHEMBOXES
        for (int i = 0; i < 11; i++) {
            chemboxes[i] = new TextView(this);
            chemboxes[i].setWidth(screenWidth / 24);
            // The box sits just left of the place's x and screenHeight/11 below it. setTextSize
            // here takes scaled pixels.
            chemboxes[i].setX(places[i][0] - screenWidth / 47);
            chemboxes[i].setY(places[i][1] + screenHeight / 11);
            chemboxes[i].setTypeface(theFont);
            chemboxes[i].setTextSize(screenWidth / 130);
            chemboxes[i].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            layout.addView(chemboxes[i]);
        }

        // MENU and TOGGLE buttons along the bottom, shaped as squadGenerator's
        leftButton = new ImageButton(this);
        // Both bottom buttons are 12/30 of the width by 11/80 of it, which is 432x148 on a 1080 px
        // board.
        Bitmap leftbitmap = Bitmap.createBitmap(12 * screenWidth / 30, 11 * screenWidth / 80, Bitmap.Config.ARGB_8888);
        Canvas leftcanvas = new Canvas(leftbitmap);
        Path leftpath = new Path();
        paint.setColor(black);
        // The path runs along the bottom, up a slanted right edge to the top at 12/30-11/80 of the
        // width, and back along the top, giving a shape with a sloped right side. The paint's
        // default fill style fills it.
        leftpath.lineTo(0, 11 * screenWidth / 80);
        leftpath.moveTo(0, 11 * screenWidth / 80);
        leftpath.lineTo(12 * screenWidth / 30, 11 * screenWidth / 80);
        leftpath.lineTo(12 * screenWidth / 30 - 11 * screenWidth / 80, 0);
        leftpath.lineTo(0, 0);
        leftpath.lineTo(0, 11 * screenWidth / 80);
        leftcanvas.drawPath(leftpath, paint);
        paint.setColor(white);
        paint.setTextSize(screenWidth / 20);
        leftcanvas.drawText("MENU", screenWidth / 20, 3 * screenWidth / 40, paint);
        leftButton.setImageBitmap(leftbitmap);
        leftButton.setX(0);
        // Both buttons sit 15/80 of the width above the bottom of the board, so the 11/80-tall
        // bitmap ends 4/80 of the width above it.
        leftButton.setY(screenHeight - 15 * screenWidth / 80);
        leftButton.setBackgroundColor(white);
        leftButton.getBackground().setAlpha(0);
        leftButton.setPadding(0, 0, 0, 0);
        leftButton.setOnClickListener(new draft$2(this));
        layout.addView(leftButton);

        ImageButton toggle = new ImageButton(this);
        Bitmap togglebitmap = Bitmap.createBitmap(12 * screenWidth / 30, 11 * screenWidth / 80, Bitmap.Config.ARGB_8888);
        Canvas togglecanvas = new Canvas(togglebitmap);
        Path togglepath = new Path();
        paint.setColor(black);
        togglepath.lineTo(0, 11 * screenWidth / 80);
        togglepath.moveTo(0, 11 * screenWidth / 80);
        togglepath.lineTo(12 * screenWidth / 30, 11 * screenWidth / 80);
        togglepath.lineTo(12 * screenWidth / 30, 0);
        // This is the mirrored shape: the top edge starts 11/80 of the width in, so the slope is
        // on the left.
        togglepath.lineTo(11 * screenWidth / 80, 0);
        togglepath.lineTo(0, 11 * screenWidth / 80);
        togglecanvas.drawPath(togglepath, paint);
        paint.setColor(white);
        togglecanvas.drawText("TOGGLE", 11 * screenWidth / 80, 3 * screenWidth / 40, paint);
        toggle.setImageBitmap(togglebitmap);
        // An x of 18/30 of the width plus a width of 12/30 puts the button's right edge on the
        // board edge.
        toggle.setX(18 * screenWidth / 30);
        toggle.setY(screenHeight - 15 * screenWidth / 80);
        toggle.setBackgroundColor(white);
        toggle.getBackground().setAlpha(0);
        toggle.setPadding(0, 0, 0, 0);
        // Only filled slots change image, so empty slots keep emptyCard. The chemistry boxes are
        // refreshed because their visibility depends on faces.
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps every filled slot between its card and its info side.
                faces = !faces;
                for (int i = 0; i < 23; i++) {
                    if (positions[i] != null) {
                        playerButtons[i].setImageBitmap(faces ? cardImages[i] : infoImages[i]);
                    }
                }
                updateChemBoxes();
            }
        });
        layout.addView(toggle);

        // The dimmer covers the board behind the menu, popups, prompt and summary, and takes the
        // touches meant for the board.
        dimmer = new ImageView(this);
        Bitmap dim = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        dim.eraseColor(black);
        dimmer.setImageBitmap(dim);
        // At 0.7 alpha the board stays faintly visible through the dimmer.
        dimmer.setAlpha(0.7f);
        dimmer.setClickable(true);
        dimmer.setVisibility(View.INVISIBLE);
        layout.addView(dimmer);

        // MENU: a panel with the manager's place drawn on it, and its buttons
        Bitmap menuBitmap = Bitmap.createBitmap(screenWidth, 2 * screenHeight / 5, Bitmap.Config.ARGB_8888);
        // The menu panel covers the top 2/5 of the board. The rating1 box marks the manager spot,
        // spanning 540-720 by 182-365 on a 1080x1920 board, and managerButton is placed and sized
        // to cover it.
        Canvas menuCanvas = new Canvas(menuBitmap);
        menuCanvas.drawColor(backing4);
        paint.setColor(rating1);
        menuCanvas.drawRect(3 * screenWidth / 6, 2 * screenHeight / 21, 4 * screenWidth / 6, 4 * screenHeight / 21, paint);
        paint.setColor(white);
        paint.setTextSize(screenWidth / 20);
        menuCanvas.drawText("MENU", screenWidth / 12, screenHeight / 16, paint);
        paint.setTextSize(screenWidth / 36);
        menuCanvas.drawText("MANAGER", 3 * screenWidth / 6 + screenWidth / 100, 3 * screenHeight / 21, paint);
        ImageView menuImage = new ImageView(this);
        menuImage.setImageBitmap(menuBitmap);
        menuImage.setPadding(0, 0, 0, 0);
        layout.addView(menuImage);

        // SAVE, SIMULATE and RESTART stack down the left column a twelfth of the height apart.
        // CLOSE shares RESTART's row on the right.
        saveButton = menuButton("SAVE", screenWidth / 12, 2 * screenHeight / 21);
        simDraftButton = menuButton("SIMULATE", screenWidth / 12, 2 * screenHeight / 21 + screenHeight / 12);
        Button restart = menuButton("RESTART", screenWidth / 12, 2 * screenHeight / 21 + 2 * screenHeight / 12);
        Button close = menuButton("CLOSE", 7 * screenWidth / 12, 2 * screenHeight / 21 + 2 * screenHeight / 12);
        // No image is set on the manager button, so the box drawn on menuCanvas shows through its
        // transparent background.
        managerButton = new ImageButton(this);
        managerButton.setMinimumWidth(screenWidth / 6);
        managerButton.setMinimumHeight(2 * screenHeight / 21);
        managerButton.setX(3 * screenWidth / 6);
        managerButton.setY(2 * screenHeight / 21);
        managerButton.setBackgroundColor(white);
        managerButton.getBackground().setAlpha(0);
        layout.addView(managerButton);
        // The order here does not matter, because openMenu and closeMenu treat every view alike.
        menuViews = new View[]{menuImage, saveButton, simDraftButton, restart, close, managerButton};
        // SAVE and SIMULATE stay dim until all 23 slots are filled.
        saveButton.setAlpha(0.5f);
        simDraftButton.setAlpha(0.5f);

        // SAVE prompt: a name for the file, then yes or no
        ImageView saveBacking = new ImageView(this);
        // The prompt is 3/4 of the width by 1/4 of the height, at x width/8. That is 810x480 at
        // (135, 720) on a 1080x1920 board.
        Bitmap saveBitmap = Bitmap.createBitmap(3 * screenWidth / 4, screenHeight / 4, Bitmap.Config.ARGB_8888);
        Canvas saveCanvas = new Canvas(saveBitmap);
        saveCanvas.drawColor(backing3);
        paint.setColor(white);
        paint.setTextSize(screenWidth / 24);
        saveCanvas.drawText("NAME YOUR DRAFT", screenWidth / 24, screenHeight / 20, paint);
        saveBacking.setImageBitmap(saveBitmap);
        saveBacking.setX(screenWidth / 8);
        saveBacking.setY(3 * screenHeight / 8);
        layout.addView(saveBacking);
        // The name field draws over the prompt backing because it is added after it.
        EditText saveName = new EditText(this);
        saveName.setTypeface(theFont);
        saveName.setBackgroundColor(white);
        saveName.setTextColor(black);
        saveName.setWidth(2 * screenWidth / 3);
        saveName.setX(screenWidth / 6);
        saveName.setY(3 * screenHeight / 8 + screenHeight / 14);
        layout.addView(saveName);
        Button saveYes = menuButton("YES", screenWidth / 6, 3 * screenHeight / 8 + screenHeight / 6 - screenHeight / 40);
        Button saveNo = menuButton("NO", 7 * screenWidth / 12, 3 * screenHeight / 8 + screenHeight / 6 - screenHeight / 40);
        // The prompt's four views start hidden and disabled. The listener objects built below
        // receive them.
        for (View v : new View[]{saveBacking, saveName, saveYes, saveNo}) {
            v.setVisibility(View.INVISIBLE);
            v.setEnabled(false);
        }
        // The SAVE, NO and YES listener objects all get the four prompt views, and YES also gets
        // the formation number.
        saveButton.setOnClickListener(new draft$3(this, saveYes, saveNo, saveBacking, saveName));
        saveNo.setOnClickListener(new draft$4(this, saveYes, saveNo, saveBacking, saveName));
        saveYes.setOnClickListener(new draft$5(this, saveYes, saveNo, saveBacking, saveName, number));
        close.setOnClickListener(new draft$6(this));
        restart.setOnClickListener(new draft$7(this));
        managerButton.setOnClickListener(new draft$8(this, backingview, popups[0], popups[1], popups[2], popups[3], popups[4]));
        simDraftButton.setOnClickListener(new draft$9(this, backingview, popups[0], popups[1], popups[2], popups[3], popups[4]));
        // Hides the menu views added above. The dimmer was added invisible and stays that way.
        closeMenu();

        // The backing and popups are added after everything else, so they draw above the dimmer
        // and the menu.
        layout.addView(backingview);
        for (int i = 0; i < 5; i++) {
            // Each popup's touch listener object gets its own index, the backing, the five popups
            // both one by one and as the array, and menuCanvas.
            popups[i].setOnTouchListener(new draft$10(this, backingview, popups[0], popups[1], popups[2], popups[3], popups[4], i, menuCanvas, popups));
            layout.addView(popups[i]);
        }

        // A saved squad fills its slots and names the best starter captain; a new draft opens
        // with the captain pick over every card.
        if (squad != null) {
            // best starts at -1, so the first filled starter always becomes captain. The strict >
            // keeps the first of equal ratings: starters rated 85, 88 and 88 make the first 88
            // captain.
            int best = -1;
            for (int i = 0; i < 23; i++) {
                // Entries that are null or equal to "pass)" leave the slot empty.
                if (squad[i] != null && !squad[i].equals("pass)")) {
                    positions[i] = squad[i];
                    cardImages[i] = createCard(squad[i]);
                    infoImages[i] = createInfo(squad[i]);
                    playerButtons[i].setImageBitmap(cardImages[i]);
                    if (i < 11 && Integer.parseInt(squad[i].substring(0, 2)) > best) {
                        best = Integer.parseInt(squad[i].substring(0, 2));
                        captain = squad[i];
                    }
                }
            }
            // The squad counts as full only when no slot is null; then SAVE and SIMULATE are shown
            // at full opacity.
            if (!Arrays.asList(positions).contains(null)) {
                saveButton.setAlpha(1.0F);
                simDraftButton.setAlpha(1.0F);
            }
        }
        // These three calls run on both paths. On an empty board chem returns 0 for every link, so
        // every line is drawn in red2 and the header shows 0.
        updateChemlines();
        updateChem();
        updateChemBoxes();
        // A new draft opens straight into the captain offer drawn from every card, and showPopups
        // disables the board buttons.
        if (squad == null) {
            capt = true;
            showPopups(backingview, true, all, popups[0], popups[1], popups[2], popups[3], popups[4]);
        }
    }

    /**
     * A white menu button with black text, added to the board at x, y.
     */
    final Button menuButton(String text, int x, int y) {
        // The button is a third of the board wide and a fourteenth tall. It is already in the
        // layout when returned, so its stacking follows the order of calls in onCreate.
        Button button = new Button(this);
        button.setTypeface(theFont);
        button.setText(text);
        button.setTextColor(black);
        button.setBackgroundColor(white);
        button.setWidth(screenWidth / 3);
        button.setHeight(screenHeight / 14);
        button.setPadding(0, 0, 0, 0);
        button.setX(x);
        button.setY(y);
        layout.addView(button);
        return button;
    }

    /**
     * The lists one step (CB-CDM, LB-LM, RB-RM, CDM-CM, CM-CAM, CAM-ST, LM-LW, RM-RW) or two steps
     * (CB-LB/RB, CM-LM/RM, CAM-LW/RW, ST-LW/RW) off a slot's list.
     */
    final String[][] nearly(String[] list, int steps) {
        // The checks use ==, so only the exact array objects held in the fields are recognised;
        // any other array, gks included, falls through to the empty results. Example: a CB card in
        // a CDM slot scores 2 in playerChem, because cbs is in nearly(cdms, 1).
        String[][] one = {};
        String[][] two = {};
        if (list == cbs) {one = new String[][]{cdms}; two = new String[][]{lbs, rbs};}
        if (list == lbs) {one = new String[][]{lms}; two = new String[][]{cbs};}
        if (list == rbs) {one = new String[][]{rms}; two = new String[][]{cbs};}
        if (list == cdms) {one = new String[][]{cbs, cms};}
        if (list == cms) {one = new String[][]{cdms, cams}; two = new String[][]{lms, rms};}
        if (list == cams) {one = new String[][]{cms, sts}; two = new String[][]{lws, rws};}
        if (list == sts || list == cfs) {one = new String[][]{cams}; two = new String[][]{lws, rws};}
        if (list == lms) {one = new String[][]{lbs, lws}; two = new String[][]{cms};}
        if (list == rms) {one = new String[][]{rbs, rws}; two = new String[][]{cms};}
        if (list == lws) {one = new String[][]{lms}; two = new String[][]{cams, sts};}
        if (list == rws) {one = new String[][]{rms}; two = new String[][]{cams, sts};}
        // Any value of steps other than 1 returns the two-step lists.
        return steps == 1 ? one : two;
    }

    /**
     * Shows the dimmer as well as the menu views, and re-enables them.
     */
    public void openMenu() {
        dimmer.setVisibility(View.VISIBLE);
        for (View v : menuViews) {
            v.setVisibility(View.VISIBLE);
            v.setEnabled(true);
        }
    }

    /**
     * Leaves the dimmer as it is.
     */
    public void closeMenu() {
        for (View v : menuViews) {
            v.setVisibility(View.INVISIBLE);
            v.setEnabled(false);
        }
    }

    /**
     * Offers five distinct cards of list, none of a player already in the squad, on the popups.
     * The board is locked until one is picked.
     */
    public void showPopups(ImageView backingview, boolean captainPick, String[] list, ImageButton popup1, ImageButton popup2, ImageButton popup3, ImageButton popup4, ImageButton popup5) {
        // capt records whether this offer is the captain pick.
        capt = captainPick;
        ImageButton[] popups = {popup1, popup2, popup3, popup4, popup5};
        // Disabling MENU and every slot button keeps the board from changing while the offer is
        // open.
        leftButton.setEnabled(false);
        for (int i = 0; i < 23; i++) {
            playerButtons[i].setEnabled(false);
        }
        // Precondition: list must hold at least five players who are not already in positions,
        // because each draw is repeated until taken returns false.
        for (int k = 0; k < 5; k++) {
            // The draw is uniform over list entries, so duplicates left by join raise a card's
            // chance.
            String pick = list[rand.nextInt(list.length)];
            while (taken(pick, k)) {
                pick = list[rand.nextInt(list.length)];
            }
            // poppositions[k] is set before the next k, so taken can check the new offer against
            // it.
            poppositions[k] = pick;
            // Both sides are drawn now, so switching faces needs no redraw.
            savedImages[0][k] = createCard(pick);
            savedImages[1][k] = createInfo(pick);
            popups[k].setImageBitmap(faces ? savedImages[0][k] : savedImages[1][k]);
            popups[k].setVisibility(View.VISIBLE);
            popups[k].setEnabled(true);
            // Grows each popup from the scale 0 set in onCreate over 300 ms.
            popups[k].animate().scaleX(1.0F).scaleY(1.0F).setDuration(300L);
        }
        // The dimmer and backing show behind the popups, because both were added to the layout
        // before them.
        dimmer.setVisibility(View.VISIBLE);
        backingview.setVisibility(View.VISIBLE);
    }

    /**
     * True when the player of card is in the squad or among the first k popups already.
     */
    final boolean taken(String card, int k) {
        // A player is identified by the name slice from index 6 to 17 characters before the end,
        // so two different cards of one player count as the same. Only the first k offers are
        // compared, because later entries still hold the previous offer.
        String name = card.substring(6, card.length() - 17);
        for (int i = 0; i < 23; i++) {
            if (positions[i] != null && positions[i].substring(6, positions[i].length() - 17).equals(name)) {
                return true;
            }
        }
        for (int i = 0; i < k; i++) {
            if (poppositions[i].substring(6, poppositions[i].length() - 17).equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the team's rating and chemistry over the board, with the button that takes the team to
     * the tournament.
     */
    public void showSummary() {
        // Rating and chemistry are fixed here and captured by the TOURNAMENT listener, so that
        // screen gets the values from when the summary opened.
        final int rating = teamRating();
        final int chem = teamChem();
        dimmer.setVisibility(View.VISIBLE);
        // Each call adds a new summary view and button on top of every earlier view.
        ImageView summary = new ImageView(this);
        Bitmap summaryBitmap = Bitmap.createBitmap(3 * screenWidth / 4, screenHeight / 3, Bitmap.Config.ARGB_8888);
        Canvas summaryCanvas = new Canvas(summaryBitmap);
        summaryCanvas.drawColor(rating1);
        paint.setColor(rating3);
        paint.setTextSize(screenWidth / 18);
        summaryCanvas.drawText("Rating", screenWidth / 16, screenHeight / 12, paint);
        summaryCanvas.drawText("Chemistry", screenWidth / 16, screenHeight / 6, paint);
        paint.setColor(rating4);
        summaryCanvas.drawText(String.valueOf(rating), screenWidth / 2, screenHeight / 12, paint);
        summaryCanvas.drawText(String.valueOf(chem), screenWidth / 2, screenHeight / 6, paint);
        summary.setImageBitmap(summaryBitmap);
        summary.setX(screenWidth / 8);
        summary.setY(screenHeight / 3);
        layout.addView(summary);
        Button tournament = menuButton("TOURNAMENT", screenWidth / 3, screenHeight / 3 + screenHeight / 5);
        tournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // positions is passed as it stands, null slots included.
                bundle.putStringArray("team", positions);
                bundle.putInt("chem", chem);
                bundle.putInt("rating", rating);
                Intent intent = new Intent(draft.this, Tournament.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // This calls the finish override below, which may show the interstitial.
                finish();
            }
        });
    }

    /**
     * Chemistry of starter i: position fit (4 in his slot's list, 2 one step off, 1 two steps
     * off), plus the link value to each linked starter, plus 1 for the manager's nation; at most
     * 10, and 0 for an empty slot.
     */
    final int playerChem(int i) {
        if (positions[i] == null) {
            return 0;
        }
        int num = 0;
        // The fit test is an exact equals match on the card string.
        if (Arrays.asList(listOfPositions[i]).contains(positions[i])) {
            num = 4;
        } else {
            // Any one-step list containing the card gives 2. The two-step lists are checked only
            // when neither the slot list nor a one-step list matched.
            for (String[] list : nearly1[i]) {
                if (Arrays.asList(list).contains(positions[i])) {
                    num = 2;
                }
            }
            if (num == 0) {
                for (String[] list : nearly2[i]) {
                    if (Arrays.asList(list).contains(positions[i])) {
                        num = 1;
                    }
                }
            }
        }
        // Each link adds chem, from 0 to 3; an empty linked slot adds 0.
        for (int j = 0; j < links[i].length; j++) {
            num += chem(positions[i], positions[links[i][j]]);
        }
        if (manager != null && manager.substring(manager.length() - 12, manager.length() - 9).equals(positions[i].substring(positions[i].length() - 12, positions[i].length() - 9))) {
            num++;
        }
        // Example: a card in its slot's list scores 4, two links of 2 each bring it to 8, and the
        // manager's nation brings it to 9. With a third link worth 3 it would reach 12, which is
        // capped at 10.
        return Math.min(10, num);
    }

    final int teamChem() {
        int total = 0;
        for (int i = 0; i < 11; i++) {
            total += playerChem(i);
        }
        // Eleven starters can reach 110, so the cap holds the total at 100.
        return Math.min(100, total);
    }

    /**
     * The rounded average rating of the filled starters, 0 with none.
     */
    final int teamRating() {
        // The rating is the two-digit number at the start of each card string. Filled starters of
        // 85 and 86 average 85.5, which Math.round turns into 86.
        double rating = 0;
        int filled = 0;
        for (int i = 0; i < 11; i++) {
            if (positions[i] != null) {
                rating = rating + Integer.parseInt(positions[i].substring(0, 2));
                filled++;
            }
        }
        // With no filled starter the result is 0, so there is no division by zero.
        return filled == 0 ? 0 : (int) Math.round(rating / filled);
    }

    /**
     * Redraws the lines between linked starters (red2 for 0, yellow for 1, green above), the
     * bases and the position labels.
     */
    public void updateChemlines() {
        // The board bitmap is cleared to transparent first, so no line from an earlier state
        // remains.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (int i = 0; i < 11; i++) {
            for (int j = 0; j < links[i].length; j++) {
                // value comes from chem and runs from 0 to 3: 0 draws in red2, 1 in yellow, and 2
                // or 3 in green.
                int value = chem(positions[i], positions[links[i][j]]);
                if (value == 0) {
                    paint.setColor(red2);
                }
                if (value == 1) {
                    paint.setColor(yellow);
                }
                if (value > 1) {
                    paint.setColor(green);
                }
                // Lines join points screenHeight/7 below each place's y, which is y 1674 for a
                // place at 1400 on a 1920 px board, close to the bases drawn next.
                canvas.drawLine(places[i][0], places[i][1] + screenHeight / 7, places[links[i][j]][0], places[links[i][j]][1] + screenHeight / 7, paint);
            }
        }
        // Bases and labels are drawn after all the lines, so they sit over the line ends.
        paint.setTextSize(screenWidth / 42);
        paint.setColor(green);
        for (int i = 0; i < 11; i++) {
            // The base is centred on the place's x, with its top screenHeight/8 below the place's
            // y.
            canvas.drawBitmap(base, places[i][0] - base.getWidth() / 2, places[i][1] + screenHeight / 8, paint);
            // The label is centred by measuring its width, with its baseline 21/140 of the height
            // below the place's y.
            float text_size = paint.measureText(positionNames[i], 0, positionNames[i].length());
            canvas.drawText(positionNames[i], places[i][0] - text_size / 2, places[i][1] + 21 * screenHeight / 140, paint);
        }
        // Setting the bitmap again makes chemLines show the redrawn pixels.
        chemLines.setImageBitmap(fullsize);
    }

    //Update ChemBoxes
    final void updateChemBoxes() {
        for (int i = 0; i < 11; i++) {
            if (!(positions[i] == null)) {
                // Cards of type GR, GN, PN, PR, SR, SN or LG (characters 3-4) get black numbers
                // and all others white. An empty slot keeps its previous colour but is hidden
                // below.
                if (positions[i].substring(3, 5).equals("GR") || positions[i].substring(3, 5).equals("GN") || positions[i].substring(3, 5).equals("PN") || positions[i].substring(3, 5).equals("PR") || positions[i].substring(3, 5).equals("SR") || positions[i].substring(3, 5).equals("SN") || positions[i].substring(3, 5).equals("LG")) {
                    chemboxes[i].setTextColor(black);
                } else {
                    chemboxes[i].setTextColor(white);
                }
            }
            // Empty slots get the text 0 from playerChem.
            chemboxes[i].setText(String.valueOf(playerChem(i)));
            chemboxes[i].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            // A box is visible only for a filled slot while the info side is showing.
            if (positions[i] == null || faces) {
                chemboxes[i].setVisibility(View.INVISIBLE);
            } else {
                chemboxes[i].setVisibility(View.VISIBLE);
            }
        }
    }

    private void requestNewInterstitial() {
        if (!mInterstitialAd.isLoaded()) {
            // A request is built only when no ad is loaded yet. GregorianCalendar counts months
            // from 0, so month 1 here is February.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID").setGender(AdRequest.GENDER_MALE).setBirthday(new GregorianCalendar(1999, 1, 1).getTime()).build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void finish() {
        // The activity is finished before any ad is shown.
        super.finish();
        // Show the interstitial on roughly two out of three exits, while it has not been closed
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            // nextInt(3) yields 0, 1 or 2, and only a 1 skips the ad.
            if (rand.nextInt(3) != 1) {
                mInterstitialAd.show();
            }
        }
    }

    /**
     * Arrays.copyOf gives an array a.length+b.length long, with a first and a null tail that
     * arraycopy then fills with b. Lengths 3 and 2 give 5.
     */
    public String[] join(String[] a, String[] b) {
        String[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * The longer overloads fold from the left, so the order of the arguments is the order in the
     * result.
     */
    public String[] join(String[] a, String[] b, String[] z) {
        return join(join(a, b), z);
    }

    public String[] join(String[] a, String[] b, String[] z, String[] d) {
        return join(join(a, b, z), d);
    }

    public String[] join(String[] a, String[] b, String[] z, String[] d, String[] e) {
        return join(join(a, b, z, d), e);
    }

    /**
     * Draws the header bar with the average rating, stars and chemistry.
     */
    public void updateChem() {

        // The header is drawn anew on its own bitmap from the current positions and manager.
        headerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // teamRating returns an int, so rating holds a whole number and Math.round below leaves it
        // unchanged.
        double rating = teamRating();
        int totalChem = teamChem();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The star is decoded at a quarter of the resource size, then scaled to width/25, which is
        // 43 px on a 1080 px board.
        options.inSampleSize = 4;
        Bitmap star = BitmapFactory.decodeResource(getResources(), R.drawable.star, options);
        int scaleHeight = (star.getHeight() * screenWidth / (25 * star.getWidth()));
        star = Bitmap.createScaledBitmap(star, screenWidth / 25, scaleHeight, true);
        // The half star is the left half of the scaled star.
        Bitmap halfStar = Bitmap.createBitmap(star, 0, 0, star.getWidth() / 2, star.getHeight());

        // A rating2 strip sits behind a rating1 bar, with a thin divider at about 300/640 of the
        // width between rating and chemistry.
        paint.setColor(rating2);
        headerCanvas.drawRect(screenWidth / 32, 2 * screenHeight / 32, 31 * screenWidth/32, 7 * screenHeight / 64, paint);
        paint.setColor(rating1);
        headerCanvas.drawRect(screenWidth / 32, screenHeight / 32, 59 * screenWidth / 64, screenHeight/16, paint);
        headerCanvas.drawRect(300 * screenWidth / 640, 42 * screenHeight / 640, 302 * screenWidth / 640, 68 * screenHeight / 640, paint);
        // The path fills a rating1 triangle at the right end of the bar. It has a vertical edge at
        // 59/64 of the width and slopes down to 31/32.
        Path yellowtriangle = new Path();
        yellowtriangle.lineTo(59 * screenWidth / 64, screenHeight / 32);
        yellowtriangle.moveTo(59 * screenWidth / 64, screenHeight / 32);
        yellowtriangle.lineTo(31 * screenWidth / 32, screenHeight/16);
        yellowtriangle.lineTo(59 * screenWidth / 64, screenHeight/16);
        yellowtriangle.lineTo(59 * screenWidth / 64, screenHeight/32);
        headerCanvas.drawPath(yellowtriangle, paint);

        paint.setTextSize(screenWidth / 30);
        paint.setColor(rating3);
        // Math.round of a double returns a long, so the text is the whole rating.
        String rating_string = String.valueOf(Math.round(rating));
        headerCanvas.drawText("Rating", 3 * screenWidth / 64, 23 * screenHeight / 256, paint);
        headerCanvas.drawText("Chemistry", 31 * screenWidth / 64, 23 * screenHeight / 256, paint);
        paint.setTextSize(screenWidth / 17);
        paint.setColor(rating4);
        float text_size = paint.measureText(rating_string, 0, rating_string.length());
        float text_size2 = paint.measureText(String.valueOf(totalChem), 0, String.valueOf(totalChem).length());
        headerCanvas.drawText(rating_string, 20 * screenWidth / 128, 12 * screenHeight / 128, paint);
        // The chemistry number is centred on 171/256 of the width, while the rating number starts
        // at 20/128.
        headerCanvas.drawText(String.valueOf(totalChem), 171 * screenWidth / 256 - text_size2 / 2, 12 * screenHeight / 128, paint);
        paint.setColor(rating5);
        // This rating5 frame is width/300 and height/600 larger than the fill on each side. On a
        // 1080 px board the fill runs from 784 to 1012, 228 px wide, so a chemistry of 50 fills
        // 114 px and ends at 898.
        headerCanvas.drawRect(93 * screenWidth / 128 - screenWidth/300, 10 * screenHeight / 128 - (screenHeight/600), 60*screenWidth/64 + screenWidth/300, 12 * screenHeight / 128 + (screenHeight/600), paint);
        paint.setColor(rating6);
        // The fill width is the frame's inner width times totalChem / 100. At 100 it reaches
        // 60/64 of the width, the right end of the frame drawn above.
        headerCanvas.drawRect(93 * screenWidth / 128, 10 * screenHeight / 128, 93 * screenWidth / 128 + (60 * screenWidth / 64 - 93 * screenWidth / 128) * totalChem / 100, 12 * screenHeight / 128, paint);
        // Four full stars are always drawn, even for an empty team. The fifth spot, at 53/128 of
        // the width, gets a full star above 80 and a half star from 77 to 80. A rating of 79 shows
        // 4.5 stars, 76 shows 4.
        headerCanvas.drawBitmap(star, 29 * screenWidth / 128, 9 * screenHeight / 128, paint);
        headerCanvas.drawBitmap(star, 35 * screenWidth / 128, 9 * screenHeight / 128, paint);
        headerCanvas.drawBitmap(star, 41 * screenWidth / 128, 9 * screenHeight / 128, paint);
        headerCanvas.drawBitmap(star, 47 * screenWidth / 128, 9 * screenHeight / 128, paint);
        if (rating > 80) {
            headerCanvas.drawBitmap(star, 53 * screenWidth / 128, 9 * screenHeight / 128, paint);
        }
        if (rating < 81 && rating > 76) {
            headerCanvas.drawBitmap(halfStar, 53 * screenWidth / 128, 9 * screenHeight / 128, paint);
        }
        // The bitmap is set again so headerImage shows the new drawing.
        headerImage.setImageBitmap(header);
    }

    /**
     * A link scores 0 to 3, one point for each matching field in the text after the first "(" of
     * each card string. The fields are character 0 (also a match when either is "L"), characters
     * 3-5 and characters 8-13. A null on either side gives 0, which is how empty slots score.
     */
    public final int chem(String firstPosition, String secondPosition) {
        int num = 0;
        if (firstPosition != null && secondPosition != null) {
            // Each string must contain "(" followed by at least 14 characters, or the split or
            // substring throws.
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
     * Draws the face side of a card onto a new bitmap of width/6 by height/9, 180x213 on a
     * 1080x1920 board, and returns it. The frame, face, badge, flag and base images are loaded
     * through getBitmap by names built from slices of the card string. Each is scaled to the card
     * width, drawn, then recycled.
     */
    public final Bitmap createCard(String player) {
        // The size matches emptyCard's width, so a drawn card can replace the blank in a slot or
        // popup.
        int width = screenWidth / 6;
        int height = screenHeight / 9;
        //Create basic card
        smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        smallcanvas = new Canvas(smallSize);

        //SEARCH IF IT IS A GK CB ETC
        String positionName = "";
        // The checks are separate ifs, so a later match overrides an earlier one: a card in both
        // cams and sts is labelled ST here. A card in none of the twelve lists keeps "", which
        // skips the badge and base images below.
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
        // The two base images are loaded only when the card has a position. They are scaled to a
        // fifth of the card width, 36 px on a 180 px card.
        if (!positionName.equals("")) {
            basic = getBitmap("basic");
            int scaleHeight = (basic.getHeight() * (width) / (basic.getWidth() * 5));
            basic = Bitmap.createScaledBitmap(basic, width / 5, scaleHeight, true);
            gkbasic = getBitmap("gkbasic");
            int scaleHeight2 = (gkbasic.getHeight() * (width) / (gkbasic.getWidth() * 5));
            gkbasic = Bitmap.createScaledBitmap(gkbasic, width / 5, scaleHeight2, true);
        }

        //Build the names used to look up the image files
        paint.setTextSize(width / 30);
        // Characters 3-4, lowercased, name the frame image and choose the layout and colours
        // below.
        String cardName = player.substring(3, 5).toLowerCase();
        // The display name is the name slice with a trailing digit 1-5 dropped. When its second
        // character is ".", the first three characters are dropped too, and the result is
        // uppercased, so "A. Name2" becomes "NAME".
        String playerName = player.substring(6, player.length() - 17);
        if (playerName.substring(playerName.length() - 1, playerName.length()).equals("1") || playerName.substring(playerName.length() - 1, playerName.length()).equals("2") || playerName.substring(playerName.length() - 1, playerName.length()).equals("3") || playerName.substring(playerName.length() - 1, playerName.length()).equals("4") || playerName.substring(playerName.length() - 1, playerName.length()).equals("5")) {
            playerName = playerName.substring(0, playerName.length() - 1);
        }
        if (playerName.substring(1, 2).equals(".")) {
            playerName = playerName.substring(3, playerName.length());
        }
        playerName = playerName.toUpperCase();
        //GET THE PATHS FOR THE FACES
        String imageName = player.substring(6, player.length() - 17);
        // The image name keeps any trailing digit. Dots and apostrophes are removed, spaces and
        // hyphens become underscores, and it is lowercased, so "A. Name2" gives "a_name2". The
        // card type then adds a suffix: GI turns it into "a_name2if".
        imageName = imageName.replaceAll("\\.", "");
        imageName = imageName.replaceAll(" ", "_");
        imageName = imageName.replaceAll("'", "");
        imageName = imageName.replaceAll("-", "_").toLowerCase();
        //IF IT IS AN IF
        if (player.substring(3, 5).equals("GI")) {
            imageName = imageName + "if";
        }
        //IF IT IS AN SIF
        if (player.substring(3, 5).equals("SI")) {
            imageName = imageName + "if";
        }
        // GI and SI both add "if". Each remaining type code appends its own two-character suffix,
        // and any other type adds nothing.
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
        // The flag and badge image names are the slices from length-12 to length-9 and from
        // length-7 to length-1, lowercased.
        String flagName = player.substring(player.length() - 12, player.length() - 9).toLowerCase();
        String badgeName = player.substring(player.length() - 7, player.length() - 1).toLowerCase();

        //CREATE BITMAPS
        options.inSampleSize = 1;
        // The frame is scaled to the full card width with its aspect ratio kept.
        Bitmap card = getBitmap(cardName);
        int scaleHeight = (card.getHeight() * (width) / (card.getWidth()));
        card = Bitmap.createScaledBitmap(card, width, scaleHeight, true);
        Bitmap face = getBitmap(imageName);
        // The face is scaled to 57% of the card width, 102 px on a 180 px card.
        scaleHeight = (face.getHeight() * (57 * width) / (100 * face.getWidth()));
        face = Bitmap.createScaledBitmap(face, (57 * width) / 100, scaleHeight, true);
        Bitmap badge= null;
        options.inSampleSize = 1;
        // The badge is 11/52 of the width (38 px) and the flag 11/54 (36 px).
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
        // Frame types whose second letter is r or n use one layout, drawn 1/20 of the height down.
        // All other types use another layout, drawn 8% down, with the face, badge and flag a
        // little lower.
        if (cardName.substring(1,2).equals("r") || cardName.substring(1,2).equals("n")){
            paint.setTextSize((13 * width) / 78); smallcanvas.drawBitmap(card, 0, height/20, null);
            smallcanvas.drawBitmap(face, 23 * width / 60, 21 * height / 100, null);
            if (!positionName.equals("")){smallcanvas.drawBitmap(badge, 29 * width / 200, 60 * height / 160, null);}
            smallcanvas.drawBitmap(flag, 15 * width / 100, 84 * height / 160, null);
            // The rating, the first two characters, is drawn at 13/78 of the width in black in
            // this layout.
            smallcanvas.drawText(player.substring(0, 2), 15 * width / 96, 26 * height / 96, paint);
            // The position text shrinks to 8/78 of the width and is centred on 47/192 of the
            // width.
            paint.setTextSize((8 * width) / 78); float text_size = paint.measureText(positionName, 0, positionName.length()); smallcanvas.drawText(positionName, (47 * width / 192) - text_size / 2, 33 * height / 96, paint);
            // Goalkeepers get the gkbasic base and other players the basic one, both centred at
            // 39/48 of the height.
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
            // In this layout the rating colour depends on the type: blue for ty, gold for gt,
            // white for rb and im, legCol for lg, and black for all others. For those five types
            // the empty branch keeps the colour set just above.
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
        // The name size steps down with length: under 8 characters it is 5/39 of the width (23 px
        // on 180), 8-13 a tenth (18), 14-17 5/60 (15), and over 17 5/70 (12). The ranges overlap
        // at 14, where the later check wins.
        if (playerName.length() > 7 && playerName.length() < 15){paint.setTextSize((width/10));}
        if (playerName.length() > 13){paint.setTextSize((5 * width /60));}
        if (playerName.length() > 17){paint.setTextSize((5 * width /70));}
        float text_size = paint.measureText(playerName, 0, playerName.length());
        // The name colour is set by type, with later checks overriding earlier ones. Types pr, pn,
        // gr, gn, sr, sn, br and bn draw the name in black at 75/96 of the height. All other types
        // draw it at 19/24, in the colour chosen above, or in the rating colour if no check
        // matched.
        if (cardName.substring(0,2).equals("bi")){paint.setColor(bronze);}
        if (cardName.substring(0,2).equals("gt") || cardName.substring(0,2).equals("pt") || cardName.substring(0,2).equals("ft")){paint.setColor(black);}
        if (cardName.substring(0,2).equals("si")){paint.setColor(silver);}
        if (cardName.substring(0,2).equals("lg")){paint.setColor(legCol);}
        if (cardName.substring(0,2).equals("gi") || cardName.substring(0,2).equals("g2") || cardName.substring(0,2).equals("g3") || cardName.substring(0,2).equals("g4") || cardName.substring(0,2).equals("g5") || cardName.substring(0,2).equals("g6")){paint.setColor(gold);}
        if (cardName.substring(0,2).equals("ty")){paint.setColor(blue);}
        if (cardName.substring(0,2).equals("rb") || cardName.substring(0,2).equals("im")){paint.setColor(white);}
        if (cardName.substring(0,2).equals("sh") || cardName.substring(0,2).equals("hc") || cardName.substring(0,2).equals("mo") || cardName.substring(0,2).equals("m2")){paint.setColor(black);}
        if (cardName.substring(0,2).equals("pr") || cardName.substring(0,2).equals("pn") || cardName.substring(0,2).equals("gr") || cardName.substring(0,2).equals("gn") || cardName.substring(0,2).equals("sr") || cardName.substring(0,2).equals("sn") || cardName.substring(0,2).equals("br") || cardName.substring(0,2).equals("bn")){paint.setColor(black); smallcanvas.drawText(playerName, (width / 2) - text_size / 2, 75 * height / 96, paint);}
        else{smallcanvas.drawText(playerName, (width / 2) - text_size / 2, 19 * height / 24, paint);}



        // The intermediate images are recycled after drawing, and only smallSize is kept. When
        // positionName is empty the badge, basic and gkbasic images were never loaded, hence the
        // guard.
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
     * Draws the info side at the same size as createCard: the frame, flag and club badge, then the
     * league label, the nation and club codes and the position. All of these are read from fixed
     * slices at the end of the card string.
     */
    public final Bitmap createInfo(String player) {
        int width = screenWidth / 6;
        int height = screenHeight / 9;
        // This size is overwritten before any text is drawn.
        paint.setTextSize(width / 30);

        //Create basic card
        smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        smallcanvas = new Canvas(smallSize);

        String cardName = player.substring(3, 5).toLowerCase();
        // The league is one character at length-15, the nation three characters from length-12,
        // and the club six characters from length-7.
        String leagueName = player.substring(player.length() - 15, player.length() - 14);
        String countryName = player.substring(player.length() - 12, player.length() - 9);
        String clubName = player.substring(player.length() - 7, player.length() - 1);

        // Unlike createCard, this is an else-if chain, so the first matching list wins: a card in
        // both cams and sts is labelled CAM here.
        String positionName = "";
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
        // Two club codes are replaced with shorter text before uppercasing; every other club shows
        // its six characters.
        if (clubName.equals("NECCCC")) {
            clubName = "nec";
        }
        if (clubName.equals("AJAXXX")) {
            clubName = "ajax";
        }
        clubName = clubName.toUpperCase();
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
            // The badge is scaled to 6/26 of the width (41 px on 180) and the flag to 6/27 (40
            // px).
            scaleHeight = (badge.getHeight() * 6 * (width) / (26 * badge.getWidth()));
            badge = Bitmap.createScaledBitmap(badge, (6 * width) / 26, scaleHeight, true);
        }
        Bitmap flag = getBitmap(flagName);
        scaleHeight = (flag.getHeight() * 6 * (width) / (27 * flag.getWidth()));
        flag = Bitmap.createScaledBitmap(flag, (6 * width) / 27, scaleHeight, true);

        //draw shapes
        paint.setColor(black);
        // This text size is replaced before any text is drawn.
        paint.setTextSize((8*width)/39);
        smallcanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // These are the same two layouts as in createCard. The flag sits above the badge on the
        // left, 23/80 of the height down.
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
        // Known league letters become a three-letter label followed by " 1", and L becomes LEGEND.
        // Any other letter is shown as it is.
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

        // All three text lines and the position use 5/39 of the width, 23 px on a 180 px card.
        paint.setTextSize((5 * width ) / 39);

        // The league line is centred on the card, at 75/96 of the height for types pr, pn, gr, gn,
        // sr, sn, br and bn and at 19/24 for the rest.
        float text_size = paint.measureText(leagueName, 0, leagueName.length());
        if (cardName.substring(0,2).equals("bi")){paint.setColor(bronze);}
        if (cardName.substring(0,2).equals("pt")){paint.setColor(black);}
        if (cardName.substring(0,2).equals("gt") || cardName.substring(0,2).equals("ft")){paint.setColor(black);}
        if (cardName.substring(0,2).equals("si")){paint.setColor(silver);}
        if (cardName.substring(0,2).equals("lg")){paint.setColor(legCol);}
        if (cardName.substring(0,2).equals("gi") || cardName.substring(0,2).equals("g2") || cardName.substring(0,2).equals("g3") || cardName.substring(0,2).equals("g4") || cardName.substring(0,2).equals("g5") || cardName.substring(0,2).equals("g6")){paint.setColor(gold);}
        if (cardName.substring(0,2).equals("ty")){paint.setColor(blue);}
        if (cardName.substring(0,2).equals("rb") || cardName.substring(0,2).equals("im")){paint.setColor(white);}
        if (cardName.substring(0,2).equals("sh") || cardName.substring(0,2).equals("hc") || cardName.substring(0,2).equals("mo") || cardName.substring(0,2).equals("m2")){paint.setColor(black);}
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
        // The nation line is centred on 5/8 of the width at 40/96 of the height. Both branches
        // draw it in the same spot, and only the colour can differ.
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
        // The club line uses the same centre, lower down at 58/96 of the height.
        if (cardName.substring(0,2).equals("pr") || cardName.substring(0,2).equals("pn") || cardName.substring(0,2).equals("gr") || cardName.substring(0,2).equals("gn") || cardName.substring(0,2).equals("sr") || cardName.substring(0,2).equals("sn") || cardName.substring(0,2).equals("br") || cardName.substring(0,2).equals("bn")){paint.setColor(black); smallcanvas.drawText(clubName, 5 * width /8 - text_size / 2, 58 * height / 96, paint);}
        else{smallcanvas.drawText(clubName, 5 * width /8 - text_size / 2, 58 * height / 96, paint);}

        //Create positionName
        paint.setColor(black);
        // The position is drawn in black, lightBlue for ty and gold for gt, centred at 19/40 of
        // the width near the top of the card.
        if (cardName.substring(0,2).equals("ty")){paint.setColor(lightBlue);}
        if (cardName.substring(0,2).equals("gt")){paint.setColor(gold);}
        text_size = paint.measureText(positionName, 0, positionName.length());
        smallcanvas.drawText(positionName, (19 * width / 40) - text_size / 2, 23 * height / 96, paint);

        // The frame, badge and flag are recycled after drawing, the badge only when it was loaded.
        // The new smallSize is returned.
        card.recycle();
        if (!positionName.equals("")) {
            badge.recycle();
        }
        flag.recycle();

        return smallSize;
    }

    //Get bitmap
    public Bitmap getBitmap(String image_name){
        // Looks for the image in three places in turn: a PNG of that name in cachePath, then a
        // drawable resource of that name, and finally the blank drawable.
        final Resources res = getResources();
        Drawable drawable;
        Bitmap bitmap;
        try {
            // createFromPath returns null when the file is missing or cannot be decoded. The
            // cast-and-call below then throws, and the catch moves on to the next source.
            drawable = Drawable.createFromPath(cachePath + image_name + ".png");
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        catch (Exception e){
            try {
                // getIdentifier returns 0 for an unknown name, and getDrawable then throws, which
                // sends control to the blank fallback.
                drawable = ContextCompat.getDrawable(getApplicationContext(), res.getIdentifier(image_name, "drawable", getPackageName()));
                bitmap= ((BitmapDrawable) drawable).getBitmap();
            }
            catch (Exception fe){
                // The last resort is the blank drawable, so every call returns a bitmap, and no
                // caller here checks for null.
                drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.blank);
                bitmap= ((BitmapDrawable) drawable).getBitmap();
            }
        }
        return bitmap;
    }
}
