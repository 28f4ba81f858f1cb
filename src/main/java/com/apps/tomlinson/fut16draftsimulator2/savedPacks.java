/*
 * Shows the player cards saved in the app's myCards file as a paged grid of 36 cards per page, six
 * columns by six rows. onCreate fits the layout to a 1440x2560 frame, loads the position lists
 * from Players, reads and de-duplicates the saved lines, sorts them by rating and renders page 0.
 * showCards paints each card that createCard builds from a line's fixed-width fields, and
 * getBitmap supplies the images from a cache folder, a bundled drawable or a blank fallback. The
 * two arrow buttons move pageOn and either reuse a page's stored bitmap in loadedScreens or render
 * it once, while paint, canvas and fullsize are shared by all drawing calls.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Drawing state lives in fields, so createCard, createInfo and showCards work only after onCreate
 * has filled the position lists, cards, cachePath, fullsize and canvas.
 */
public class savedPacks extends Activity {

    /**
     * Width and height of the usable frame in pixels; onCreate shrinks one of them to keep a
     * 1440:2560 ratio, and every card, button and text position is an integer fraction of these.
     */
    int screenHeight, screenWidth;
    TextView pagenum;
    /**
     * One bitmap slot per page, indexed by page number; a null slot means that page has not been
     * rendered yet.
     */
    Bitmap[] loadedScreens;
    //Main Screen
    ImageView Image;
    /**
     * Page being drawn, sized screenWidth by 7/9 of screenHeight, which holds six rows of
     * screenHeight/9 cards with room to spare.
     */
    Bitmap fullsize;
    Canvas canvas;
    /**
     * Scratch bitmap for one card, replaced on each createCard or createInfo call and returned to
     * the caller.
     */
    Bitmap smallSize;
    Canvas smallcanvas;

    /**
     * Index of the last page; stored as a float but only ever assigned the result of an integer
     * division.
     */
    float maxPage;
    /**
     * Current page index, starting at 0; the arrow handlers change it before the page is drawn.
     */
    int pageOn;
    /**
     * Shared by every drawing call; createCard and createInfo change its text size and color, and
     * those settings carry over from one card to the next.
     */
    Paint paint = new Paint();

    int backing1, backing2, backing3, backing4;

    int orange, white, lightBlue, darkBlue, red, silver, green, blue, red2,
            yellow, black, gold, legCol, bronze, on;

    int rating1, rating2, rating3, rating4, rating5, rating6;

    /**
     * Saved card lines after de-duplication and sorting: two rating characters, a type code at
     * index 3 to 4, a name from index 6, and league, nationality and club fields at fixed offsets
     * inside the last 17 characters.
     */
    String[] cards;

    /**
     * Card lines per position from Players; createCard and createInfo test membership in these to
     * label a card.
     */
    String[] gks, cbs, cms, cdms, rms, cams, sts, rws, lws, lms, lbs, rbs;

    /**
     * Combined position lists built with join in onCreate.
     */
    String[] all, def, mid, att, cfs;

    /**
     * Decoding options passed when the arrow images are decoded.
     */
    BitmapFactory.Options options = new BitmapFactory.Options();

    FileInputStream fin;

    /**
     * Raw lines read from the myCards file, in file order and including repeats.
     */
    List<String> list = new ArrayList<String>();
    /**
     * Folder that getBitmap checks first for name.png files.
     */
    String cachePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_packs);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Pixels left over on each axis, later split in half on both sides as root padding so the
        // frame stays centered.
        int paddingy = 0;
        int paddingx = 0;

        // This branch runs when the screen is taller than 1440x2560. The content is then fitted to
        // a 1440x2560 frame by trimming height, and the excess becomes vertical padding.
        if (screenHeight > screenWidth * 2560 / 1440) {
            paddingy = screenHeight - (screenWidth * 2560 / 1440);
            screenHeight = screenWidth * 2560 / 1440;
        }

        // Integer division makes this true whenever the height is less than twice the width,
        // landscape included, and the width is then cut to the 1440:2560 ratio. Example: 1200x1600
        // gives 1600 / 1200 = 1, so paddingx = 1200 - 900 = 300 and screenWidth becomes 900; on
        // 1080x1920 paddingx works out to 0 and nothing changes.
        if (screenHeight / screenWidth <= 1) {
            paddingx = screenWidth - (screenHeight * 1440 / 2560);
            screenWidth = screenHeight * 1440 / 2560;
        }

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.root);
        relativeLayout.setPadding(paddingx / 2, paddingy / 2, paddingx / 2, paddingy / 2);

        Typeface theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
        paint.setTypeface(theFont);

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

        // The trailing slash lets getBitmap append a name and .png directly.
        cachePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/Images/";

        // The position lists must be filled before any card is drawn, since createCard looks each
        // line up in them to find its position label.
        Players p = new Players();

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

        // join concatenates in argument order, so a line that sits in two lists appears twice in
        // the combined list.
        cfs = join(sts, cams);

        att = join(sts, rws, lws);

        mid = join(cms, cams, cdms, rms, lms);

        def = join(cbs, lbs, rbs);

        all = join(gks, def, mid, att);

        pagenum = new TextView(this);
        pagenum.setTextSize(35);
        pagenum.setTextColor(white);
        pagenum.setWidth(screenWidth / 2);
        pagenum.setHeight((screenHeight * 3 / 9) - (screenHeight / 7));
        pagenum.setPadding(0, 0, 0, 0);
        pagenum.setX(screenWidth / 4);
        pagenum.setY((screenHeight * 45 / 72) + (screenHeight / 7));
        pagenum.setGravity(Gravity.CENTER);
        pagenum.setTypeface(theFont);
        pagenum.setText("Page 1");
        relativeLayout.addView(pagenum);

        final ImageButton pageP = new ImageButton(this);
        Bitmap arrow1 = BitmapFactory.decodeResource(getResources(), R.drawable.backarrow, options);
        Bitmap arrow2 = BitmapFactory.decodeResource(getResources(), R.drawable.forwardarrow, options);
        // Height that keeps the back arrow's aspect ratio at a width of screenWidth/6; the forward
        // arrow is scaled to the same size.
        int scale = (arrow1.getHeight() * screenWidth / (arrow1.getWidth() * 6));
        arrow1 = Bitmap.createScaledBitmap(arrow1, screenWidth / 6, scale, true);
        arrow2 = Bitmap.createScaledBitmap(arrow2, screenWidth / 6, scale, true);
        // pageP shows the forward arrow on the right and moves to the next page; pageN below shows
        // the back arrow on the left and moves to the previous one.
        pageP.setImageBitmap(arrow2);
        pageP.setBackgroundColor(white);
        // Background alpha 0 leaves only the arrow image visible.
        pageP.getBackground().setAlpha(0);
        pageP.setMaxWidth(screenWidth / 6);
        pageP.setX((screenWidth * 2 / 3) + (screenWidth / 6) - (screenWidth / 12));
        pageP.setY((screenHeight * 6 / 9) + (screenHeight / 7));
        relativeLayout.addView(pageP);

        final ImageButton pageN = new ImageButton(this);
        pageN.setImageBitmap(arrow1);
        pageN.setBackgroundColor(white);
        pageN.getBackground().setAlpha(0);
        pageN.setMaxWidth(screenWidth / 6);
        pageN.setX((screenWidth / 3) - (screenWidth / 6) - (screenWidth / 12));
        pageN.setY((screenHeight * 6 / 9) + (screenHeight / 7));
        // Page 0 has no previous page, so the back button starts hidden and disabled.
        pageN.setVisibility(View.INVISIBLE);
        pageN.setEnabled(false);
        relativeLayout.addView(pageN);

        // Image starts out showing this bitmap; showCards at the end of onCreate draws page 0 into
        // it through canvas.
        fullsize = Bitmap.createBitmap(screenWidth, (screenHeight * 7 / 9),
                Bitmap.Config.ARGB_8888);
        Image = new ImageView(this);
        canvas = new Canvas(fullsize);
        Image.setImageBitmap(fullsize);
        Image.setY(screenHeight / 7);

        pageP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageOn changes at once, before either runnable runs; the first runnable then
                // disables both buttons so further taps are blocked while the page loads.
                pageOn = pageOn + 1;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageP.setEnabled(false);
                        pageN.setEnabled(false);
                        pagenum.setText("LOADING");
                    }
                }, 0);

                // The 10 ms delay runs this after the LOADING state has been set, giving the views
                // a chance to redraw before rendering holds up the main thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A page that was rendered before is shown from its stored copy, and no
                        // card is redrawn.
                        if (loadedScreens[pageOn] != null) {
                            Image.setImageBitmap(loadedScreens[pageOn]);
                        } else {
                            // showCards never clears the canvas, so a fresh transparent bitmap is
                            // needed; drawing into the old one would leave the previous page's
                            // cards showing in the empty cells of a short last page.
                            fullsize.recycle();
                            fullsize = Bitmap.createBitmap(screenWidth, (screenHeight * 7 / 9), Bitmap.Config.ARGB_8888);

                            canvas = new Canvas(fullsize);
                            showCards(pageOn);
                            Image.setImageBitmap(fullsize);
                        }
                        // The label counts pages from 1, while pageOn counts from 0.
                        pagenum.setText("Page " + String.valueOf(pageOn + 1));
                        pageP.setEnabled(true);
                        pageP.setVisibility(View.VISIBLE);
                        pageN.setEnabled(true);
                        pageN.setVisibility(View.VISIBLE);
                        // Forward is hidden on the last page, and maxPage is the last valid index,
                        // so loadedScreens[pageOn] stays in bounds.
                        if (pageOn >= maxPage) {
                            pageP.setEnabled(false);
                            pageP.setVisibility(View.INVISIBLE);
                        }

                    }
                }, 10);
            }
        });

        pageN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the forward handler, moving one page back with the same LOADING step
                // and the same cache check.
                pageOn = pageOn - 1;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pagenum.setText("LOADING");
                        pageP.setEnabled(false);
                        pageN.setEnabled(false);
                    }
                }, 0);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadedScreens[pageOn] != null) {
                            Image.setImageBitmap(loadedScreens[pageOn]);
                        } else {
                            // Same fresh-bitmap rule as the forward path, because showCards draws
                            // over whatever the canvas already holds.
                            fullsize.recycle();
                            fullsize = Bitmap.createBitmap(screenWidth, (screenHeight * 7 / 9), Bitmap.Config.ARGB_8888);

                            canvas = new Canvas(fullsize);
                            showCards(pageOn);
                            Image.setImageBitmap(fullsize);
                        }
                        pagenum.setText("Page " + String.valueOf(pageOn + 1));
                        pageP.setEnabled(true);
                        pageP.setVisibility(View.VISIBLE);
                        pageN.setEnabled(true);
                        pageN.setVisibility(View.VISIBLE);
                        // Back is hidden and disabled on page 0, so pageOn is not decremented
                        // below 0.
                        if (pageOn == 0) {
                            pageN.setEnabled(false);
                            pageN.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 10);
            }
        });

        Button back = new Button(this);
        back.setTypeface(theFont);
        back.setText("BACK");
        back.setTextColor(black);
        back.setTextSize(25);
        back.setHeight((screenHeight / 16));
        back.setWidth((screenWidth / 3));
        back.setVisibility(View.VISIBLE);
        back.setBackgroundColor(white);
        back.setY((screenHeight / 32));
        back.setPadding(0, 0, 0, 0);
        back.setX(screenWidth / 3);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        relativeLayout.addView(back);
        // Scans the files directory by name for myCards; if no entry has that name, filename stays
        // null.
        File file = getFilesDir();

        File filename = null;
        for (int i = 0; i < file.list().length; i++) {
            if (file.list()[i].equals("myCards")) {
                filename = file.listFiles()[i];
            }
        }

        // Reads every line into list. A missing file makes the FileReader constructor throw, and
        // the catch swallows any error, so list is left empty or partly filled and the grid simply
        // shows fewer cards.
        try {
            BufferedReader in = new BufferedReader(new FileReader(filename));
            String str;
            while ((str = in.readLine()) != null) {
                list.add(str);
            }
            in.close();
        } catch (Throwable t) {
        }

        // The HashSet drops repeated lines but loses the file order, which sortall then replaces
        // with rating order.
        cards = list.toArray(new String[] {});
        cards = new HashSet<String>(Arrays.asList(cards)).toArray(new String[0]);
        // Every line must start with two digits, or the sort throws NumberFormatException out of
        // onCreate.
        sortall();

        // Index of the last page that holds cards (36 cards per page)
        maxPage = (cards.length - 1) / 36;
        // One slot per page. Example: 73 cards give (73 - 1) / 36 = 2, so three slots for pages 0
        // to 2; 0 cards give -1 / 36 = 0 in integer division, so one slot and an empty page.
        loadedScreens = new Bitmap[Math.round(maxPage) + 1];
        // pageOn is still 0 here, so page 0 is drawn into fullsize and its copy stored in
        // loadedScreens[0].
        showCards(pageOn);

        relativeLayout.addView(Image);

        // With 36 or fewer cards everything fits on page 0, so the forward button is hidden.
        if (cards.length < 37) {
            pageP.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Concatenates a then b into a new array of length a.length + b.length; a null argument throws
     * NullPointerException when its length is read.
     */
    public String[] join(String[] a, String[] b) {
        int c = a.length;
        int d = b.length;
        String[] zs = new String[c + d];
        System.arraycopy(a, 0, zs, 0, c);
        System.arraycopy(a, 0, zs, 0, c);
        System.arraycopy(b, 0, zs, c, d);
        return zs;
    }

    /**
     * Three-array form of join; the copies are laid end to end in argument order.
     */
    public String[] join(String[] a, String[] b, String[] c) {
        int d = a.length;
        int f = b.length;
        int g = c.length;
        String[] zs = new String[d + f + g];
        System.arraycopy(a, 0, zs, 0, d);
        System.arraycopy(b, 0, zs, d, f);
        System.arraycopy(c, 0, zs, d + f, g);
        return zs;
    }

    /**
     * Four-array form of join; each array starts where the previous ones end, at offsets 0, o, o +
     * n and o + n + m.
     */
    public String[] join(String[] a, String[] b, String[] c, String[] d) {
        int o = a.length;
        int n = b.length;
        int m = c.length;
        int l = d.length;
        String[] zs = new String[o + n + m + l];
        System.arraycopy(a, 0, zs, 0, o);
        System.arraycopy(b, 0, zs, o, n);
        System.arraycopy(c, 0, zs, o + n, m);
        System.arraycopy(d, 0, zs, o + n + m, l);
        return zs;
    }

    /**
     * Five-array form of join, using the same running-offset rule.
     */
    public String[] join(String[] a, String[] b, String[] c, String[] d, String[] f) {
        int o = a.length;
        int n = b.length;
        int m = c.length;
        int l = d.length;
        int k = f.length;
        String[] zs = new String[o + n + m + l + k];
        System.arraycopy(a, 0, zs, 0, o);
        System.arraycopy(b, 0, zs, o, n);
        System.arraycopy(c, 0, zs, o + n, m);
        System.arraycopy(d, 0, zs, o + n + m, l);
        System.arraycopy(f, 0, zs, o + n + m + l, k);
        return zs;
    }

    /**
     * Draws the front of one card for line x into a new cell-sized bitmap of screenWidth/6 by
     * screenHeight/9 and returns it for showCards to place on the page. Every offset and text size
     * is an integer fraction of the cell, so each one rounds down.
     */
    public final Bitmap createCard(String x) {

        int width = screenWidth / 6;
        int height = screenHeight / 9;

        smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        smallcanvas = new Canvas(smallSize);

        // No else is used, so if x is in several lists the last match wins, with ST overriding all
        // others; a line in none of them leaves position empty, and then no base, badge or club
        // image is loaded.
        String position = "";
        if (Arrays.asList(gks).contains(x)) {
            position = ("GK");
        }
        if (Arrays.asList(lbs).contains(x)) {
            position = ("LB");
        }
        if (Arrays.asList(rbs).contains(x)) {
            position = ("RB");
        }
        if (Arrays.asList(cbs).contains(x)) {
            position = ("CB");
        }
        if (Arrays.asList(cdms).contains(x)) {
            position = ("CDM");
        }
        if (Arrays.asList(cms).contains(x)) {
            position = ("CM");
        }
        if (Arrays.asList(cams).contains(x)) {
            position = ("CAM");
        }
        if (Arrays.asList(lms).contains(x)) {
            position = ("LM");
        }
        if (Arrays.asList(rms).contains(x)) {
            position = ("RM");
        }
        if (Arrays.asList(lws).contains(x)) {
            position = ("LW");
        }
        if (Arrays.asList(rws).contains(x)) {
            position = ("RW");
        }
        if (Arrays.asList(sts).contains(x)) {
            position = ("ST");
        }

        Bitmap basic = null;
        Bitmap gkbasic = null;

        // Both base images are scaled to a fifth of the card width while keeping their aspect
        // ratio; they stay null when position is empty, and every later draw and recycle of them
        // sits behind the same test.
        if (!(position.equals(""))) {
            basic = getBitmap("basic");
            int scale = (basic.getHeight() * width / (basic.getWidth() * 5));
            basic = Bitmap.createScaledBitmap(basic, width / 5, scale, true);
            gkbasic = getBitmap("gkbasic");
            scale = (gkbasic.getHeight() * width / (gkbasic.getWidth() * 5));
            gkbasic = Bitmap.createScaledBitmap(gkbasic, width / 5, scale, true);

        }

        paint.setTextSize(width / 30);
        // The lowercase type code names the card background drawable, and its second letter later
        // picks one of two layouts.
        String type = x.substring(3, 5).toLowerCase();

        // The name lies between index 6 and the 17-character tail, so x must be at least 23
        // characters long and the name at least 2, or a substring call throws.
        String name = x.substring(6, x.length() - 17);
        // A trailing digit from 1 to 5 is dropped from the displayed name only; fileName below is
        // built from the raw text and keeps it.
        if (name.substring(name.length() - 1, name.length()).equals("1")
                || name.substring(name.length() - 1, name.length()).equals("2")
                || name.substring(name.length() - 1, name.length()).equals("3")
                || name.substring(name.length() - 1, name.length()).equals("4")
                || name.substring(name.length() - 1, name.length()).equals("5")) {

            name = name.substring(0, name.length() - 1);
        }
        // A name whose second character is a dot loses its first three characters, which removes a
        // prefix of an initial, a dot and a space.
        if (name.substring(1, 2).equals(".")) {
            name = name.substring(3, name.length());
        }
        name = name.toUpperCase();

        // Face image name: dots and apostrophes removed, spaces and hyphens turned into
        // underscores, lowercased, then suffixed from the type code. Example: a raw name AB-CD
        // O'EF with type TY becomes ab_cd_oef and then ab_cd_oefty.
        String fileName = x.substring(6, x.length() - 17);
        fileName = fileName.replaceAll("\\.", "");
        fileName = fileName.replaceAll(" ", "_");
        fileName = fileName.replaceAll("'", "");
        fileName = fileName.replaceAll("-", "_");
        fileName = fileName.toLowerCase();

        // Suffixes compare the type code in its original case; GI and SI both add if, and any code
        // not listed adds nothing.
        if (x.substring(3, 5).equals("GI")) {
            fileName = fileName + "if";
        }
        if (x.substring(3, 5).equals("SI")) {
            fileName = fileName + "if";
        }
        if (x.substring(3, 5).equals("G2")) {
            fileName = fileName + "2i";
        }
        if (x.substring(3, 5).equals("G3")) {
            fileName = fileName + "3i";
        }
        if (x.substring(3, 5).equals("G4")) {
            fileName = fileName + "4i";
        }
        if (x.substring(3, 5).equals("G5")) {
            fileName = fileName + "5i";
        }

        if (x.substring(3, 5).equals("HC")) {
            fileName = fileName + "hc";
        }
        if (x.substring(3, 5).equals("SH")) {
            fileName = fileName + "sh";
        }
        if (x.substring(3, 5).equals("TY")) {
            fileName = fileName + "ty";
        }

        if (x.substring(3, 5).equals("MO")) {
            fileName = fileName + "mo";
        }
        if (x.substring(3, 5).equals("M2")) {
            fileName = fileName + "m2";
        }

        if (x.substring(3, 5).equals("RB")) {
            fileName = fileName + "rb";
        }
        if (x.substring(3, 5).equals("GT")) {
            fileName = fileName + "gt";
        }
        if (x.substring(3, 5).equals("IM")) {
            fileName = fileName + "im";
        }

        // Three-character nationality code and six-character club code taken from the fixed tail
        // and used directly as image names.
        String nationality = x
                .substring(x.length() - 12, x.length() - 9)
                .toLowerCase();

        String club = x.substring(x.length() - 7, x.length() - 1).toLowerCase();

        options.inSampleSize = 1;

        // Each image is scaled to a set fraction of the card width, with its height chosen to keep
        // the aspect ratio; the background fills the full width.
        Bitmap card = getBitmap(type);
        int scale = card.getHeight() * width / card.getWidth();
        card = Bitmap.createScaledBitmap(card, width, scale, true);

        Bitmap face = getBitmap(fileName);
        // Face width is 57/100 of the card. Example: width 180 gives 102 px, so a 200x200 face
        // becomes 102x102.
        scale = face.getHeight()
                * 57 * width / (face.getWidth() * 100);
        face = Bitmap.createScaledBitmap(face, width * 57 / 100, scale, true);

        Bitmap clubImage = null;

        options.inSampleSize = 1;

        if (!(position.equals(""))) {
            clubImage = getBitmap(club);
            scale = clubImage.getHeight()
                    * 11 * width / (clubImage.getWidth() * 52);
            clubImage = Bitmap.createScaledBitmap(clubImage, width * 11 / 52, scale, true);

        }

        Bitmap nationalityImage = getBitmap(nationality);
        scale = nationalityImage.getHeight()
                * 11 * width / (nationalityImage.getWidth() * 54);
        nationalityImage = Bitmap.createScaledBitmap(nationalityImage, width * 11 / 54, scale, true);

        paint.setColor(black);

        // Types whose second letter is neither r nor n use this layout, with the background drawn
        // 8% down; r and n types use the else layout with other offsets and a black rating.
        if (!(type.substring(1, 2).equals("r")) && !(type.substring(1, 2).equals("n"))) {
            paint.setTextSize((width * 13 / 78));
            smallcanvas.drawBitmap(card, 0, height * 8 / 100, null);
            smallcanvas.drawBitmap(face, width * 45 / 120, height * 9 / 40, null);
            if (!(position.equals(""))) {
                smallcanvas.drawBitmap(clubImage, width * 29 / 200, height * 64 / 160, null);
            }
            smallcanvas.drawBitmap(nationalityImage, width * 59 / 400, height * 89 / 160, null);
            // Goalkeepers get the gkbasic strip and other labelled cards the basic one, centered
            // horizontally at 39/48 of the height.
            if (Arrays.asList(gks).contains(x)) {
                smallcanvas.drawBitmap(gkbasic, (width / 2) - (gkbasic.getWidth() / 2), (height * 39 / 48), null);
            } else if (!(position.equals(""))) {
                smallcanvas.drawBitmap(basic, (width / 2) - (basic.getWidth() / 2), (height * 39 / 48), null);
            }

            // Rating and position text color for five special types; any other type resets it to
            // black.
            if (type.substring(0, 2).equals("ty")) {
                paint.setColor(blue);
            }
            if (type.substring(0, 2).equals("gt")) {
                paint.setColor(gold);
            }
            if (type.substring(0, 2).equals("rb")) {
                paint.setColor(white);
            }
            if (type.substring(0, 2).equals("lg")) {
                paint.setColor(legCol);
            }

            if (type.substring(0, 2).equals("im")) {
                paint.setColor(white);
            }

            if (!(type.substring(0, 2).equals("im")) && !(type.substring(0, 2).equals("gt")) && !(type.substring(0, 2).equals("lg")) && !(type.substring(0, 2).equals("rb")) && !(type.substring(0, 2).equals("ty"))) {
                paint.setColor(black);
            }

            // The rating drawn is the first two characters of the line.
            smallcanvas.drawText(x.substring(0, 2), (width * 15 / 96), (height * 30 / 96), paint);

            paint.setTextSize((width * 8 / 78));
            // Position text is centered on x = width*47/192 by subtracting half its measured
            // width.
            float textCent = paint.measureText(position, 0, position.length());
            smallcanvas.drawText(position, (((width * 47) / (192)) - (textCent / 2)),
                    (height * 37 / 96), paint);

        } else {
            paint.setTextSize((width * 13 / 78));
            smallcanvas.drawBitmap(card, 0, height / 20, null);
            smallcanvas.drawBitmap(face, width * 23 / 60, height * 21 / 100, null);

            if (!(position.equals(""))) {
                smallcanvas.drawBitmap(clubImage, width * 29 / 200, height * 60 / 160, null);
            }

            smallcanvas.drawBitmap(nationalityImage, width * 15 / 100, height * 84 / 160, null);
            smallcanvas.drawText(x.substring(0, 2), (width * 15 / 96), (height * 26 / 96), paint);
            paint.setTextSize((width * 8 / 78));
            float textCent = paint.measureText(position, 0, position.length());
            smallcanvas.drawText(position, (((width * 47) / (192)) - (textCent / 2)),
                    (height * 33 / 96), paint);

            if (Arrays.asList(gks).contains(x)) {
                smallcanvas.drawBitmap(gkbasic, (width / 2) - (gkbasic.getWidth() / 2), (height * 39 / 48), null);
            } else if (!(position.equals(""))) {
                smallcanvas.drawBitmap(basic, (width / 2) - (basic.getWidth() / 2), (height * 39 / 48),
                        null);
            }

        }

        // Name text size depends on length, and the ranges overlap at 14, where the later rule
        // wins. Example with width 180: 5 characters give 23, 10 give 18, 14 give 15 and 20 give
        // 12.
        if (name.length() < 8) {
            paint.setTextSize((width * 5 / 39));
        }

        if (name.length() > 7 && name.length() < 15) {
            paint.setTextSize(width / 10);
        }

        if (name.length() > 13) {
            paint.setTextSize((width * 5 / 60));
        }
        if (name.length() > 17) {
            paint.setTextSize((width * 5 / 70));
        }

        // Measured after the size is set so the name can be centered on width/2.
        float textCent = paint.measureText(name, 0, name.length());

        // Name color by type code; a type that matches none of these keeps the color left from the
        // position text.
        if (type.substring(0, 2).equals("bi")) {
            paint.setColor(bronze);
        }
        if (type.substring(0, 2).equals("gt") || type.substring(0, 2).equals("pt") || type.substring(0, 2).equals("ft")) {
            paint.setColor(black);
        }
        if (type.substring(0, 2).equals("si")) {
            paint.setColor(silver);
        }
        if (type.substring(0, 2).equals("lg")) {
            paint.setColor(legCol);
        }

        if (type.substring(0, 2).equals("gi") || type.substring(0, 2).equals("g2") || type.substring(0, 2).equals("g3") || type.substring(0, 2).equals("g4") || type.substring(0, 2).equals("g5") || type.substring(0, 2).equals("g6")) {
            paint.setColor(gold);
        }
        if (type.substring(0, 2).equals("ty")) {
            paint.setColor(blue);
        }
        if (type.substring(0, 2).equals("rb") || type.substring(0, 2).equals("im")) {
            paint.setColor(white);
        }
        if (type.substring(0, 2).equals("sh") || type.substring(0, 2).equals("hc") || type.substring(0, 2).equals("mo") || type.substring(0, 2).equals("m2")) {
            paint.setColor(black);
        }
        // These types draw the name in black slightly higher, at 75/96 of the height instead of
        // 19/24, which is 76/96.
        if (type.substring(0, 2).equals("pr") || type.substring(0, 2).equals("pn") || type.substring(0, 2).equals("gr") || type.substring(0, 2).equals("gn") || type.substring(0, 2).equals("sr") || type.substring(0, 2).equals("sn") || type.substring(0, 2).equals("br") || type.substring(0, 2).equals("bn")) {
            paint.setColor(black);
            smallcanvas.drawText(name, (width / 2 - textCent / 2), height * 75 / 96,
                    paint);
        } else {
            smallcanvas.drawText(name, (width / 2 - textCent / 2), height * 19 / 24,
                    paint);
        }

        // The scaled source images are recycled once drawn, while smallSize is returned untouched.
        card.recycle();
        face.recycle();

        // Mirrors the loading guard, since these three bitmaps exist only when position is
        // non-empty.
        if (!(position.equals(""))) {
            clubImage.recycle();
            basic.recycle();
            gkbasic.recycle();
        }
        nationalityImage.recycle();
        return smallSize;
    }

    /**
     * Draws the information side of card line x into a new cell-sized bitmap: league, nationality
     * and club as text beside the flag and club images, plus the position label. It reads the same
     * fixed tail as createCard, with the league letter at length - 15.
     */
    public final Bitmap createInfo(String x) {

        int width = screenWidth / 6;
        int height = screenHeight / 9;

        paint.setTextSize(width / 30);
        smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        smallcanvas = new Canvas(smallSize);

        String type = x.substring(3, 5).toLowerCase();
        String position;
        String league = x.substring(x.length() - 15, x.length() - 14);
        String nationality = x
                .substring(x.length() - 12, x.length() - 9);

        String club = x.substring(x.length() - 7, x.length() - 1);

        // Unlike createCard this is an else-if chain, so the first matching list wins, in the
        // order GK, LB, RB, CB, CDM, CM, CAM, LM, RM, LW, RW, ST.
        if (Arrays.asList(gks).contains(x)) {
            position = ("GK");
        } else if (Arrays.asList(lbs).contains(x)) {
            position = ("LB");
        } else if (Arrays.asList(rbs).contains(x)) {
            position = ("RB");
        } else if (Arrays.asList(cbs).contains(x)) {
            position = ("CB");
        } else if (Arrays.asList(cdms).contains(x)) {
            position = ("CDM");
        } else if (Arrays.asList(cms).contains(x)) {
            position = ("CM");
        } else if (Arrays.asList(cams).contains(x)) {
            position = ("CAM");
        } else if (Arrays.asList(lms).contains(x)) {
            position = ("LM");
        } else if (Arrays.asList(rms).contains(x)) {
            position = ("RM");
        } else if (Arrays.asList(lws).contains(x)) {
            position = ("LW");
        } else if (Arrays.asList(rws).contains(x)) {
            position = ("RW");
        } else if (Arrays.asList(sts).contains(x)) {
            position = ("ST");
        } else {
            position = "";
        }

        league = league.toUpperCase();

        nationality = nationality.toUpperCase();

        // Two six-letter club codes are replaced with shorter text before uppercasing; any other
        // code prints as all six characters.
        if (club.equals("NECCCC")) {
            club = "nec";
        }
        if (club.equals("AJAXXX")) {
            club = "ajax";
        }

        club = club.toUpperCase();

        // Lowercase copies of the raw codes serve as image names, while the uppercase versions
        // above are drawn as text.
        String flagName = x
                .substring(x.length() - 12, x.length() - 9)
                .toLowerCase();

        String badgeName = x.substring(x.length() - 7, x.length() - 1).toLowerCase();

        options.inSampleSize = 1;

        Bitmap card = getBitmap(type);
        int scale = card.getHeight() * width / card.getWidth();
        card = Bitmap.createScaledBitmap(card, width, scale, true);

        options.inSampleSize = 1;

        Bitmap clubImage = null;
        if (!(position.equals(""))) {
            clubImage = getBitmap(badgeName);
            scale = clubImage.getHeight()
                    * 6 * width / (clubImage.getWidth() * 26);
            clubImage = Bitmap.createScaledBitmap(clubImage, width * 6 / 26, scale, true);
        }

        Bitmap nationalityImage = getBitmap(flagName);
        scale = nationalityImage.getHeight()
                * 6 * width / (nationalityImage.getWidth() * 27);
        nationalityImage = Bitmap.createScaledBitmap(nationalityImage, width * 6 / 27, scale, true);

        paint.setColor(black);

        paint.setTextSize((width * 8 / 39));

        // Clears the new bitmap to full transparency before anything is drawn on it.
        smallcanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        if (!(type.substring(1, 2).equals("r")) && !(type.substring(1, 2).equals("n"))) {
            smallcanvas.drawBitmap(card, 0, height * 8 / 100, null);
            if (!(position.equals(""))) {
                smallcanvas.drawBitmap(clubImage, width * 4 / 40, height * 18 / 40, null);
            }
            smallcanvas.drawBitmap(nationalityImage, width / 10, height * 23 / 80, null);

        } else {
            smallcanvas.drawBitmap(card, 0, height / 20, null);
            if (!(position.equals(""))) {
                smallcanvas.drawBitmap(clubImage, width / 10, height * 18 / 40, null);
            }
            smallcanvas.drawBitmap(nationalityImage, width / 10, height * 23 / 80, null);

        }

        // Maps the league letter to a label; a letter not listed is drawn as the single uppercase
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

        // This size stays in force for the league, nationality, club and position text.
        paint.setTextSize((width * 5 / 39));
        float textCent = paint.measureText(league, 0, league.length());

        // League color by type; gt draws the league in black, while the nationality and club below
        // use gold for gt.
        if (type.substring(0, 2).equals("bi")) {
            paint.setColor(bronze);
        }
        if (type.substring(0, 2).equals("pt")) {
            paint.setColor(black);
        }
        if (type.substring(0, 2).equals("gt") || type.substring(0, 2).equals("ft")) {
            paint.setColor(black);
        }
        if (type.substring(0, 2).equals("si")) {
            paint.setColor(silver);
        }
        if (type.substring(0, 2).equals("lg")) {
            paint.setColor(legCol);
        }

        if (type.substring(0, 2).equals("gi") || type.substring(0, 2).equals("g2") || type.substring(0, 2).equals("g3") || type.substring(0, 2).equals("g4") || type.substring(0, 2).equals("g5") || type.substring(0, 2).equals("g6")) {
            paint.setColor(gold);
        }
        if (type.substring(0, 2).equals("ty")) {
            paint.setColor(blue);
        }
        if (type.substring(0, 2).equals("rb") || type.substring(0, 2).equals("im")) {
            paint.setColor(white);
        }
        if (type.substring(0, 2).equals("sh") || type.substring(0, 2).equals("hc") || type.substring(0, 2).equals("mo") || type.substring(0, 2).equals("m2")) {
            paint.setColor(black);
        }
        // Same height rule as the name in createCard: these types draw at 75/96 of the height, all
        // others at 19/24.
        if (type.substring(0, 2).equals("pr") || type.substring(0, 2).equals("pn") || type.substring(0, 2).equals("gr") || type.substring(0, 2).equals("gn") || type.substring(0, 2).equals("sr") || type.substring(0, 2).equals("sn") || type.substring(0, 2).equals("br") || type.substring(0, 2).equals("bn")) {
            paint.setColor(black);
            smallcanvas.drawText(league, (width / 2 - textCent / 2), height * 75 / 96,
                    paint);
        } else {
            smallcanvas.drawText(league, (width / 2 - textCent / 2), height * 19 / 24,
                    paint);
        }

        // Measured before the color changes, which does not affect width, so centering on 5/8 of
        // the card width still holds.
        textCent = paint.measureText(nationality, 0, nationality.length());

        if (type.substring(0, 2).equals("bi")) {
            paint.setColor(bronze);
        }
        if (type.substring(0, 2).equals("pt") || type.substring(0, 2).equals("ft")) {
            paint.setColor(black);
        }
        if (type.substring(0, 2).equals("gt")) {
            paint.setColor(gold);
        }
        if (type.substring(0, 2).equals("si")) {
            paint.setColor(silver);
        }
        if (type.substring(0, 2).equals("lg")) {
            paint.setColor(legCol);
        }

        if (type.substring(0, 2).equals("gi") || type.substring(0, 2).equals("g2") || type.substring(0, 2).equals("g3") || type.substring(0, 2).equals("g4") || type.substring(0, 2).equals("g5") || type.substring(0, 2).equals("g6")) {
            paint.setColor(gold);
        }
        if (type.substring(0, 2).equals("ty")) {
            paint.setColor(blue);
        }
        if (type.substring(0, 2).equals("rb") || type.substring(0, 2).equals("im")) {
            paint.setColor(white);
        }
        if (type.substring(0, 2).equals("sh") || type.substring(0, 2).equals("hc") || type.substring(0, 2).equals("mo") || type.substring(0, 2).equals("m2")) {
            paint.setColor(black);
        }
        // Both branches draw at the same spot; only the forced black color differs.
        if (type.substring(0, 2).equals("pr") || type.substring(0, 2).equals("pn") || type.substring(0, 2).equals("gr") || type.substring(0, 2).equals("gn") || type.substring(0, 2).equals("sr") || type.substring(0, 2).equals("sn") || type.substring(0, 2).equals("br") || type.substring(0, 2).equals("bn")) {
            paint.setColor(black);
            smallcanvas.drawText(nationality,
                    (width * 5 / 8 - textCent / 2), height * 40 / 96, paint);
        } else {
            smallcanvas.drawText(nationality,
                    (width * 5 / 8 - textCent / 2), height * 40 / 96, paint);
        }

        textCent = paint.measureText(club, 0, club.length());

        if (type.substring(0, 2).equals("bi")) {
            paint.setColor(bronze);
        }
        if (type.substring(0, 2).equals("pt") || type.substring(0, 2).equals("ft")) {
            paint.setColor(black);
        }
        if (type.substring(0, 2).equals("gt")) {
            paint.setColor(gold);
        }
        if (type.substring(0, 2).equals("si")) {
            paint.setColor(silver);
        }
        if (type.substring(0, 2).equals("lg")) {
            paint.setColor(legCol);
        }

        if (type.substring(0, 2).equals("gi") || type.substring(0, 2).equals("g2") || type.substring(0, 2).equals("g3") || type.substring(0, 2).equals("g4") || type.substring(0, 2).equals("g5") || type.substring(0, 2).equals("g6")) {
            paint.setColor(gold);
        }
        if (type.substring(0, 2).equals("ty")) {
            paint.setColor(blue);
        }
        if (type.substring(0, 2).equals("rb") || type.substring(0, 2).equals("im")) {
            paint.setColor(white);
        }
        if (type.substring(0, 2).equals("sh") || type.substring(0, 2).equals("hc") || type.substring(0, 2).equals("mo") || type.substring(0, 2).equals("m2")) {
            paint.setColor(black);
        }
        if (type.substring(0, 2).equals("pr") || type.substring(0, 2).equals("pn") || type.substring(0, 2).equals("gr") || type.substring(0, 2).equals("gn") || type.substring(0, 2).equals("sr") || type.substring(0, 2).equals("sn") || type.substring(0, 2).equals("br") || type.substring(0, 2).equals("bn")) {
            paint.setColor(black);
            smallcanvas.drawText(club,
                    (width * 5 / 8 - textCent / 2), height * 58 / 96, paint);
        } else {
            smallcanvas.drawText(club,
                    (width * 5 / 8 - textCent / 2), height * 58 / 96, paint);
        }

        // The position label is black except for ty, which uses light blue, and gt, which uses
        // gold; it is centered on 19/40 of the width.
        paint.setColor(black);

        if (type.substring(0, 2).equals("ty")) {
            paint.setColor(lightBlue);
        }
        if (type.substring(0, 2).equals("gt")) {
            paint.setColor(gold);
        }
        textCent = paint.measureText(position, 0, position.length());
        smallcanvas.drawText(position, (((width * 19) / (40)) - (textCent / 2)),
                (height * 23 / 96), paint);

        card.recycle();

        if (!(position.equals(""))) {
            clubImage.recycle();
        }
        nationalityImage.recycle();

        return smallSize;
    }

    /**
     * Sorts cards in place by the integer in the first two characters, highest first. Arrays.sort
     * on objects is stable, so equal ratings keep their current order, which after the HashSet
     * step follows no fixed rule.
     */
    final void sortall() {
        Arrays.sort(cards,
                new Comparator<String>() {
                    @Override
                    public int compare(String e1, String e2) {
                        Integer freq1 = Integer.valueOf(e1.substring(0, 2));
                        Integer freq2 = Integer.valueOf(e2.substring(0, 2));
                        // Negating compareTo reverses the natural order; Integer.compareTo returns
                        // only -1, 0 or 1, so the negation cannot overflow.
                        return -freq1
                                .compareTo(freq2);
                    }
                }
        );
    }

    /**
     * Draws up to 36 cards of page pageNum into canvas as a 6x6 grid, then stores a copy of
     * fullsize in loadedScreens[pageNum]. Nothing is cleared here, so the caller must point canvas
     * at a blank fullsize first.
     */
    final void showCards(int pageNum) {
        int numOn = 0;
        // Stops after 36 cards or at the end of cards. The end test is an exact match, so pageNum
        // must not be past the last page; with no cards and page 0 the loop does not run at all.
        while (numOn < 36 && (pageNum * 36) + numOn != cards.length
                ) {

            // Each block covers one row: the row is numOn / 6 and the column numOn % 6. Example:
            // card 14 of a page goes to column 2 of row 2, at x = 2*screenWidth/6 and y =
            // 2*screenHeight/9.
            if (numOn < 6) {
                canvas.drawBitmap(createCard(cards[(pageNum * 36) + numOn]), (screenWidth * numOn / 6),
                        (screenHeight * 0 / 9), paint);
            }
            if (5 < numOn && numOn < 12) {
                canvas.drawBitmap(createCard(cards[(pageNum * 36) + numOn]),
                        ((numOn - 6) * screenWidth / 6), (screenHeight * 1 / 9),
                        paint);
            }

            if (11 < numOn && numOn < 18) {
                canvas.drawBitmap(createCard(cards[(pageNum * 36) + numOn]),
                        ((numOn - 12) * screenWidth / 6), (screenHeight * 2 / 9),
                        paint);
            }

            if (17 < numOn && numOn < 24) {
                canvas.drawBitmap(createCard(cards[(pageNum * 36) + numOn]),
                        ((numOn - 18) * screenWidth / 6), (screenHeight * 3 / 9),
                        paint);
            }

            if (23 < numOn && numOn < 30) {
                canvas.drawBitmap(createCard(cards[(pageNum * 36) + numOn]),
                        ((numOn - 24) * screenWidth / 6), (screenHeight * 4 / 9),
                        paint);
            }
            if (29 < numOn && numOn < 36) {
                canvas.drawBitmap(createCard(cards[(pageNum * 36) + numOn]),
                        ((numOn - 30) * screenWidth / 6), (screenHeight * 5 / 9),
                        paint);
            }

            numOn = numOn + 1;
        }

        // Save a copy of the rendered page for later reuse.
        Bitmap saveState = Bitmap.createBitmap(fullsize);
        loadedScreens[pageNum] = saveState;

    }

    /**
     * Loads an image by name from three sources in order: cachePath plus name.png, then a bundled
     * drawable with that name, then the bundled blank image.
     */
    public Bitmap getBitmap(String name) {

        Resources resources = getResources();
        Bitmap bitmap;
        Drawable drawable;

        // Load the cached version from the files directory if it exists
        try {
            // If the file cannot be decoded, the drawable is null or not a BitmapDrawable, so the
            // cast or getBitmap throws and the catch tries the bundled drawable instead.
            drawable = Drawable.createFromPath(cachePath + name + ".png");
            BitmapDrawable BD = (BitmapDrawable) drawable;
            bitmap = BD.getBitmap();

        } catch (Exception e) {

            try {
                // Else load the bundled drawable of that name
                drawable = ContextCompat.getDrawable(getApplicationContext(), resources.getIdentifier(name,
                        "drawable", getPackageName()));
                BitmapDrawable BD = (BitmapDrawable) drawable;
                bitmap = BD.getBitmap();

                // Else load blank card
            } catch (Exception ee) {
                drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.blank);
                BitmapDrawable BD = (BitmapDrawable) drawable;
                bitmap = BD.getBitmap();
            }
        }

        return bitmap;
    }

}
