/*
 * Builds the app's main menu screen in code and shows three random player cards drawn on the fly
 * as a preview. onCreate first clears the per-session player list files and fits the layout to a
 * 1440x2560 portrait shape, padding any extra space. It then loads colours and the position lists
 * from Players, merges them into one pool, and picks three different entries. createCard turns
 * each entry into a small card bitmap, fetching every image through getBitmap. Each menu button
 * opens another activity when tapped.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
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

import java.io.File;
import java.util.Arrays;
import java.util.Random;

/**
 * The activity keeps its colours, position lists, screen size, font and card canvas in fields.
 * createCard reads them, so onCreate must fill them before the first card is drawn.
 */
public class menu extends Activity {
    /**
     * Colour ints resolved once in onCreate and used as paint colours when the card text is drawn.
     */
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
    int legCol;
    int gold;
    int bronze;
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
    int summary1;
    /**
     * Position lists of encoded player strings, filled from Players in onCreate. createCard
     * searches them to label a card with its position.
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
    String[] rws;
    String[] lws;
    String[] sts;
    /**
     * att, mid and def group the outfield lists, and all holds every position, in the order given
     * to join.
     */
    String[] att;
    String[] mid;
    String[] def;
    String[] all;
    /**
     * Screen size in pixels, reduced in onCreate to the fitted 1440x2560 area. Every position and
     * size on this screen is computed from it.
     */
    int screenHeight;
    int screenWidth;
    ImageView image;
    Typeface theFont;
    /**
     * Folder under the app's files directory where getBitmap looks for downloaded PNGs before it
     * falls back to bundled drawables.
     */
    String cachePath;
    BitmapFactory.Options options = new BitmapFactory.Options();
    /**
     * Canvas and bitmap for the card being drawn. Each createCard call replaces both and returns
     * the new bitmap.
     */
    Canvas smallcanvas;
    Bitmap smallSize;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        int paddingy = 0;
        int paddingx = 0;

        // Clear any cached player lists
        File file= new File(getFilesDir().getAbsolutePath(), "playerlists");
        // Only the files directly inside playerlists are deleted, and the folder itself is kept.
        // file.list() returns an empty array when the folder is empty, so the loop then does
        // nothing.
        if(file.exists()) {
            String[] pos=file.list();
            for(int i=0;i<pos.length;i++) {
                File del = new File(getFilesDir().getAbsolutePath() + "/playerlists", pos[i]);
                del.delete();
            }
        }

        // Fit the layout to a 1440x2560 aspect ratio, padding the remainder
        if(screenHeight>screenWidth*2560/1440){
            paddingy = (screenHeight-(screenWidth*2560/1440))/2;
            screenHeight = (screenWidth*2560/1440);
        }
        // Integer division makes this true whenever the height is less than twice the width. The
        // width is then fitted to the height and the leftover is split into paddingx. At the
        // 1080x1920 from the example above, 1920/1080 = 1, so the width is refitted to
        // 1920*1440/2560 = 1080 and paddingx = 0. In landscape at 2400x1080, 1080/2400 = 0, so the
        // width becomes 607 and paddingx = (2400-607)/2 = 896.
        if(screenHeight/screenWidth<=1){
            paddingx = (screenWidth-(screenHeight*1440/2560))/2;
            screenWidth = (screenHeight*1440/2560);
        }
        RelativeLayout r = (RelativeLayout) findViewById(R.id.root);
        // Only vertical padding goes on the root. Horizontal padding is added by hand to each
        // view's x and width below.
        r.setPadding(0,paddingy,0,paddingy);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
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
        summary1 = ContextCompat.getColor(this, R.color.summary1);
        // Each Players call takes this activity as context and returns one position's list. The
        // lists must be loaded before the joins below and before any createCard call.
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
        att = join(sts,rws,lws);
        mid = join(cms, cams, cdms, rms, lms);
        def = join(cbs,lbs,rbs);
        // all is ordered goalkeepers, then defenders, midfielders and attackers. A string listed
        // under two positions appears twice.
        all = join(gks,def,mid,att);

        cachePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/Images/";

        image = new ImageView(this);
        image.setPadding(0,0,0,0);
        image.setAdjustViewBounds(true);
        Bitmap menuImg = BitmapFactory.decodeResource(getResources(),
                R.drawable.menuimage,null);
        // The banner spans the fitted width less a 1/50 margin on each side, plus the horizontal
        // padding on both sides, and it starts one margin in from the top-left.
        image.setMaxWidth(screenWidth - (screenWidth/25) + (paddingx*2));
        image.setX(screenWidth/50);
        image.setY(screenWidth/50);
        image.setImageBitmap(menuImg);

        r.addView(image);

        theFont = Typeface.createFromAsset(getAssets(),"fonts/font.otf");


        Button startDraft = new Button(this);
        int gold2 = ContextCompat.getColor(this, R.color.gold2);
        // Local colours resolved for the buttons. white and rating3 hide the fields of the same
        // name inside onCreate.
        int white = ContextCompat.getColor(this, R.color.white);
        int white3 = ContextCompat.getColor(this, R.color.white3);
        int rating3 = ContextCompat.getColor(this, R.color.rating3);
        Paint paint = new Paint();
        startDraft.setText("Enter Draft");
        startDraft.setTypeface(theFont);
        startDraft.setTextColor(white);
        startDraft.setTextSize(30);
        startDraft.setX((screenWidth / 50));
        // The draft button sits at 13/40 of the fitted height, is 1/7 of it tall, and spans the
        // full width less the side margins.
        startDraft.setY((screenHeight * 13) / 40);
        startDraft.setWidth(screenWidth * 24 / 25 + (paddingx*2));
        startDraft.setHeight((screenHeight) / 7);
        startDraft.setBackgroundColor(gold2);
        startDraft.setPadding(0, 0, 0, 0);
        startDraft.setEnabled(true);
        startDraft.setVisibility(View.VISIBLE);
        startDraft.setGravity(Gravity.CENTER);



        final ImageView one;
        final ImageView two;
        final ImageView three;

        // Pick three distinct random players to show
        Random rand = new Random();
        // The second and third picks are drawn again until they differ from the earlier ones by
        // string equality. all must hold at least three distinct strings, or these loops never
        // end.
        String p1 = all[rand.nextInt(all.length)];
        String p2 = all[rand.nextInt(all.length)];

        while(p1.equals(p2)){
            p2 = all[rand.nextInt(all.length)];
        }
        String p3 = all[rand.nextInt(all.length)];
        while(p1.equals(p3)||p2.equals(p3)){
            p3 = all[rand.nextInt(all.length)];
        }


        one = new ImageView(this);
        two = new ImageView(this);
        three = new ImageView(this);
        one.setImageBitmap(createCard(p1));
        two.setImageBitmap(createCard(p2));
        three.setImageBitmap(createCard(p3));
        one.setAdjustViewBounds(true);
        two.setAdjustViewBounds(true);
        three.setAdjustViewBounds(true);
        // Each preview card is 1/6 of the fitted width. Subtracting w/12, half a card, centres the
        // cards on the 1/4, 1/2 and 3/4 marks. At w = 1080 the cards start at x = 180, 450 and
        // 720, each shifted by paddingx.
        one.setMaxWidth(screenWidth/6);
        two.setMaxWidth(screenWidth/6);
        three.setMaxWidth(screenWidth/6);
        one.setX((screenWidth/4)-(screenWidth/12)+paddingx);
        two.setX((screenWidth/2)-(screenWidth/12)+paddingx);
        three.setX((screenWidth*3/4)-(screenWidth/12)+paddingx);
        one.setY((screenHeight*13)/80);
        two.setY((screenHeight*13)/80);
        three.setY((screenHeight*13)/80);


        r.addView(one);
        r.addView(two);
        r.addView(three);


        View.OnClickListener draftListener
                = new View.OnClickListener() {
            public void onClick(View v) {

                // Opens the formation screen with no extras.
                Intent formation = new Intent(menu.this, com.apps.tomlinson.fut16draftsimulator2.formation.class);
                startActivity(formation); }};

        startDraft.setOnClickListener(draftListener);

        r.addView(startDraft);

        Button saved = new Button(this);
        saved.setText("Saved Drafts");
        // The right-hand half-width buttons start just past the centre line, at w/2 + w/100. Their
        // width w/2 - w/50 - w/100 leaves the outer margin and a small gap between the two
        // columns.
        saved.setX((screenWidth / 2) + (screenWidth / 100) + paddingx);
        // The y values subtract a multiple of the width, so the button rows move up as the screen
        // gets wider compared with its fitted height.
        saved.setY((screenHeight * 32) / 40 - ((screenWidth*6) / 50));
        saved.setHeight(screenHeight / 10);
        saved.setWidth((screenWidth / 2) - (screenWidth / 50) - (screenWidth / 100) + paddingx);
        saved.setBackgroundColor(white3);
        saved.setTypeface(theFont);
        saved.setTextColor(rating3);
        saved.setTextSize(20);

        r.addView(saved);

        View.OnClickListener savedListener
                = new View.OnClickListener() {
            public void onClick(View v) {

                Intent saved = new Intent(menu.this, com.apps.tomlinson.fut16draftsimulator2.savedTeams.class);
                startActivity(saved);

            }};

        saved.setOnClickListener(savedListener);

        Button squadgenerator = new Button(this);
        squadgenerator.setText("Squad Generator");
        squadgenerator.setX((screenWidth/50));
        // Squad Generator shares its row with My Squads, and Squad Builder shares the lower row
        // with Saved Drafts. Each pair uses the same y and the same height.
        squadgenerator.setY((screenHeight*28)/40 - ((screenWidth*7)/50));
        squadgenerator.setHeight(screenHeight/10);
        squadgenerator.setWidth((screenWidth/2)-(screenWidth/50)- (screenWidth/100) + paddingx);
        squadgenerator.setBackgroundColor(white3);
        squadgenerator.setTypeface(theFont);
        squadgenerator.setTextColor(rating3);
        squadgenerator.setTextSize(20);

        r.addView(squadgenerator);

        View.OnClickListener squadgeneratorListener
                = new View.OnClickListener() {
            public void onClick(View v) {

                Intent squadgenerator = new Intent(menu.this, squadGenMenu.class);
                startActivity(squadgenerator);

            }};

        squadgenerator.setOnClickListener(squadgeneratorListener);

        Button SavedSquads = new Button(this);
        SavedSquads.setText("My Squads");
        SavedSquads.setX((screenWidth/2)+(screenWidth/100)+paddingx);
        SavedSquads.setY((screenHeight*28)/40 - ((screenWidth*7)/50));
        SavedSquads.setHeight(screenHeight/10);
        SavedSquads.setWidth((screenWidth/2)-(screenWidth/50)- (screenWidth/100) + paddingx);
        SavedSquads.setBackgroundColor(white3);
        SavedSquads.setTypeface(theFont);
        SavedSquads.setTextColor(rating3);
        SavedSquads.setTextSize(20);

        r.addView(SavedSquads);

        View.OnClickListener SavedSquadsListener
                = new View.OnClickListener() {
            public void onClick(View v) {

                Intent SavedSquads = new Intent(menu.this, com.apps.tomlinson.fut16draftsimulator2.savedSquads.class);
                startActivity(SavedSquads);

            }};

        SavedSquads.setOnClickListener(SavedSquadsListener);

        Button squadCreator = new Button(this);
        squadCreator.setText("Squad Builder");
        squadCreator.setX((screenWidth/50));
        squadCreator.setY((screenHeight*32)/40 - ((screenWidth*6)/50));
        squadCreator.setHeight(screenHeight/10);
        squadCreator.setWidth((screenWidth/2)-(screenWidth/50)- (screenWidth/100) + paddingx);
        squadCreator.setBackgroundColor(white3);
        squadCreator.setTypeface(theFont);
        squadCreator.setTextColor(rating3);
        squadCreator.setTextSize(20);

        r.addView(squadCreator);

        View.OnClickListener squadCreatorListener
                = new View.OnClickListener() {
            public void onClick(View v) {

                Intent squadCreator = new Intent(menu.this, com.apps.tomlinson.fut16draftsimulator2.SquadBuilder.class);
                // The builder is opened with a null squad array, number 0 and a fixed squadName,
                // so it gets no earlier squad to load.
                Bundle b = new Bundle();
                b.putStringArray("squad", null);
                b.putInt("number", 0);
                b.putString("squadName", "");
                squadCreator.putExtras(b);
                startActivity(squadCreator);

            }};

        squadCreator.setOnClickListener(squadCreatorListener);


        Button mycards = new Button(this);
        mycards.setText("My Cards");
        mycards.setX((screenWidth / 50));
        mycards.setY((screenHeight * 36) / 40 - ((screenWidth*5) / 50));
        mycards.setHeight(screenHeight / 10);
        // My Cards is the one full-width button in the lower group, matching the banner's width
        // rule.
        mycards.setWidth(screenWidth - (screenWidth / 25) + (paddingx*2));
        mycards.setBackgroundColor(white3);
        mycards.setTypeface(theFont);
        mycards.setTextColor(rating3);
        mycards.setTextSize(20);

        r.addView(mycards);

        View.OnClickListener mycardsListener
                = new View.OnClickListener() {
            public void onClick(View v) {

                Intent mycards = new Intent(menu.this, com.apps.tomlinson.fut16draftsimulator2.savedPacks.class);
                startActivity(mycards);

            }};

        mycards.setOnClickListener(mycardsListener);


    Button update = new Button(this);
       // The update button is added but starts invisible, so it takes no taps until something
       // shows it.
       update.setVisibility(View.INVISIBLE);
        update.setWidth(screenWidth - (screenWidth/25)+(paddingx*2));
        update.setHeight(screenHeight/10);
        update.setBackgroundColor(white3);
        update.setText("Update Player Cards");
        update.setTextColor(rating3);
        update.setTextSize(20);
        update.setY((screenHeight*24)/40 - ((screenWidth*8)/50));
        update.setX((screenWidth/50));
        update.setTypeface(theFont);

        r.addView(update);

        View.OnClickListener updateListener
                = new View.OnClickListener() {
            public void onClick(View v) {

                // Opens LoadImages, the screen that leads to the cached images getBitmap looks
                // for.
                Intent update = new Intent(menu.this, com.apps.tomlinson.fut16draftsimulator2.LoadImages.class);
                startActivity(update);

            }};

        update.setOnClickListener(updateListener);

    }
    /**
     * Shows a dialog that cannot be cancelled by back or an outside tap. The OK button has a null
     * listener, so tapping it only closes the dialog.
     */
    public void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Update Player Cards to Perform this Activity")
                .setCancelable(false)
                .setPositiveButton("OK",null);
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Draws one player string onto a new bitmap of w/6 by h/9 of the fitted screen and returns it.
     * The string is read by fixed offsets: chars 0-1 are the rating text and chars 3-4 the card
     * code. The name runs from char 6 to 17 chars before the end. The flag name is the 3 chars
     * ending 9 from the end, and the badge name the 6 chars ending 1 from the end. A string
     * shorter than these offsets allow throws StringIndexOutOfBoundsException.
     */
    public final Bitmap createCard(String player){
        Paint paint = new Paint();
        paint.setTypeface(theFont);
        int width = screenWidth/6;
        int height = screenHeight/9;
        smallSize = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        smallcanvas = new Canvas(smallSize);

        String positionName = "";

        // The checks run in order and do not stop at a match, so a string found in several lists
        // takes the last one, with ST checked last. A string in no list keeps an empty
        // positionName, and the badge and position strips are then not loaded.
        if(Arrays.asList(gks).contains(player)){
            positionName = "GK";
        }
        if(Arrays.asList(lbs).contains(player)){
            positionName = "LB";
        }
        if(Arrays.asList(rbs).contains(player)){
            positionName = "RB";
        }
        if(Arrays.asList(cbs).contains(player)){
            positionName = "CB";
        }
        if(Arrays.asList(cdms).contains(player)){
            positionName = "CDM";
        }
        if(Arrays.asList(cms).contains(player)){
            positionName = "CM";
        }
        if(Arrays.asList(cams).contains(player)){
            positionName = "CAM";
        }
        if(Arrays.asList(lms).contains(player)){
            positionName = "LM";
        }
        if(Arrays.asList(rms).contains(player)){
            positionName = "RM";
        }
        if(Arrays.asList(lws).contains(player)){
            positionName = "LW";
        }
        if(Arrays.asList(rws).contains(player)){
            positionName = "RW";
        }
        if(Arrays.asList(sts).contains(player)){
            positionName = "ST";
        }
        Bitmap basic = null;
        Bitmap gkbasic = null;
        if(!positionName.equals("")) {
            basic = getBitmap("basic");
            // Keeps the aspect ratio at a fifth of the card width. For a 100x60 source and width
            // 180, the strip becomes 36 wide and 60*180/500 = 21 tall, truncated by integer
            // division.
            int scale = basic.getHeight() * width / (5 * basic.getWidth());
            basic = Bitmap.createScaledBitmap(basic, width / 5, scale, true);

            gkbasic = getBitmap("gkbasic");
            scale = gkbasic.getHeight() * width / (5 * gkbasic.getWidth());
            gkbasic = Bitmap.createScaledBitmap(gkbasic, width / 5, scale, true);
        }
        paint.setTextSize(width/30);
        String cardName = player.substring(3,5).toLowerCase();
        String playerName = player.substring(6,player.length()-17);
        // A single trailing digit 1-5 is removed from the shown name only. imageName below is
        // built from the untrimmed text, so the digit stays in the image lookup.
        if(playerName.substring(playerName.length()-1,playerName.length()).equals("1")||
                playerName.substring(playerName.length()-1,playerName.length()).equals("2")||
                playerName.substring(playerName.length()-1,playerName.length()).equals("3")||
                playerName.substring(playerName.length()-1,playerName.length()).equals("4")||
                playerName.substring(playerName.length()-1,playerName.length()).equals("5")
                ){
            playerName = playerName.substring(0,playerName.length()-1);
        }
        // When the second char is a dot, the first three chars are dropped from the shown name.
        // That covers an initial, the dot and the space after it.
        if(playerName.substring(1,2).equals(".")){
            playerName = playerName.substring(3,playerName.length());
        }
        playerName = playerName.toUpperCase();
        // The image name removes dots and apostrophes, turns spaces and hyphens into underscores
        // and lowercases the result. Selected card codes then add a two-letter suffix. For
        // example, "Ab-C d.e" becomes "ab_c_de" before any suffix is added.
        String imageName = player.substring(6,player.length()-17);
        imageName = imageName.replaceAll("\\.","");
        imageName = imageName.replaceAll(" ","_");
        imageName = imageName.replaceAll("'","");
        imageName = imageName.replaceAll("-","_").toLowerCase();
        if(player.substring(3,5).equals("GI")){
            imageName = imageName + "if";
        }
        if(player.substring(3,5).equals("SI")){
            imageName = imageName + "if";
        }
        if(player.substring(3,5).equals("G2")){
            imageName = imageName + "2i";
        }
        if(player.substring(3,5).equals("G3")){
            imageName = imageName + "3i";
        }
        if(player.substring(3,5).equals("G4")){
            imageName = imageName + "4i";
        }
        if(player.substring(3,5).equals("G5")){
            imageName = imageName + "5i";
        }
        if(player.substring(3,5).equals("HC")){
            imageName = imageName + "hc";
        }
        if(player.substring(3,5).equals("SH")){
            imageName = imageName + "sh";
        }
        if(player.substring(3,5).equals("TY")){
            imageName = imageName + "ty";
        }
        if(player.substring(3,5).equals("MO")){
            imageName = imageName + "mo";
        }
        if(player.substring(3,5).equals("M2")){
            imageName = imageName + "m2";
        }
        if(player.substring(3,5).equals("RB")){
            imageName = imageName + "rb";
        }
        if(player.substring(3,5).equals("GT")){
            imageName = imageName + "gt";
        }
        if(player.substring(3,5).equals("IM")){
            imageName = imageName + "im";
        }
        // Flag and badge names are read from the end of the string, so they stay correct whatever
        // the length of the name.
        String flagName = player.substring(player.length()-12,player.length()-9).toLowerCase();
        String badgeName = player.substring(player.length()-7,player.length()-1).toLowerCase();

        options.inSampleSize = 1;
        Bitmap card = getBitmap(cardName);
        // The card art is scaled to the full bitmap width with its aspect ratio kept. The face,
        // badge and flag are scaled to 57/100, 11/52 and 11/54 of that width in the same way.
        int scale = card.getHeight()*width/card.getWidth();
        card = Bitmap.createScaledBitmap(card, width, scale, true);

        Bitmap face = getBitmap(imageName);
        scale = face.getHeight()*57*width/100/face.getWidth();
        face = Bitmap.createScaledBitmap(face, 57*width/100, scale, true);

        options.inSampleSize = 1;
        Bitmap badge = null;
        if(!positionName.equals("")) {
            badge = getBitmap(badgeName);
            scale = badge.getHeight() * 11 * width / (52 * badge.getWidth());
            badge = Bitmap.createScaledBitmap(badge, 11 * width / 52, scale, true);
        }
        Bitmap flag = getBitmap(flagName);
        scale = flag.getHeight()*11*width/(54*flag.getWidth());
        flag = Bitmap.createScaledBitmap(flag, 11*width/54, scale, true);


        paint.setColor(black);
        // A card code whose second letter is r or n gets the first layout, where black text is
        // drawn slightly higher. Every other code gets the second layout, where the rating and
        // position colours depend on the code's two letters.
        if(cardName.substring(1,2).equals("r")||cardName.substring(1,2).equals("n")){
            paint.setTextSize(13 * width / 78);
            smallcanvas.drawBitmap(card, 0 , height/20, null);
            smallcanvas.drawBitmap(face,23*width/60,21*height/100,null);
            if(!positionName.equals("")) {
                smallcanvas.drawBitmap(badge, 29 * width / 200, 60 * height / 160, null);
            }
            smallcanvas.drawBitmap(flag,15*width/100,84*height/160, null);

            smallcanvas.drawText(player.substring(0, 2), 15 * width / 96, 26 * height / 96, paint);
            paint.setTextSize(8*width/78);
            // Centres the position text on x = 47/192 of the width by taking off half its measured
            // width.
            float textCent = paint.measureText(positionName,0,positionName.length());
            smallcanvas.drawText(positionName, 47 * width/192-textCent/2, 33 * height / 96, paint);

            // Goalkeepers get the gkbasic strip and everyone else gets basic, both centred across
            // the card at 39/48 of its height.
            if(Arrays.asList(gks).contains(player)){
                smallcanvas.drawBitmap(gkbasic, (width/2)-(gkbasic.getWidth()/2), height*39/48, null);
            }
            else{

                if(!positionName.equals("")) {
                    smallcanvas.drawBitmap(basic, (width / 2) - (basic.getWidth() / 2), height * 39 / 48, null);
                }
            }

        }else{
            paint.setTextSize(13*width/78);
            smallcanvas.drawBitmap(card, 0 , height*8/100, null);
            smallcanvas.drawBitmap(face,45*width/120,9*height/40,null);
            smallcanvas.drawBitmap(badge, 29 * width / 200, 64 * height / 160, null);
            smallcanvas.drawBitmap(flag,59*width/400,89*height/160, null);
            if(Arrays.asList(gks).contains(player)){
                smallcanvas.drawBitmap(gkbasic, (width/2)-(gkbasic.getWidth()/2), height*39/48, null);
            }
            else{

                smallcanvas.drawBitmap(basic, (width/2)-(basic.getWidth()/2), height*39/48, null);
            }
            if(cardName.substring(0,2).equals("ty")){
                paint.setColor(blue);
            }
            if(cardName.substring(0,2).equals("gt")){
                paint.setColor(gold);
            }
            if(cardName.substring(0,2).equals("rb")){
                paint.setColor(white);
            }
            if(cardName.substring(0,2).equals("lg")){
                paint.setColor(legCol);
            }
            if(cardName.substring(0,2).equals("im")){
                paint.setColor(white);
            }
            // Any code not given a colour just above draws its rating and position in black.
            if(!cardName.substring(0,2).equals("im")&&!cardName.substring(0,2).equals("gt")&&
                    !cardName.substring(0,2).equals("lg")&&!cardName.substring(0,2).equals("rb")&&
                    !cardName.substring(0,2).equals("ty")){
                paint.setColor(black);
            }
            smallcanvas.drawText(player.substring(0, 2), 15 * width / 96, 30 * height / 96, paint);
            paint.setTextSize(8*width/78);
            float textCent = paint.measureText(positionName,0,positionName.length());
            smallcanvas.drawText(positionName, 47 * width/192-textCent/2, 37 * height / 96, paint);
        }

        // Name text size drops in steps as the name gets longer, and later checks override earlier
        // ones. At width 180, a 7-char name gets 23, 8 to 13 chars get 18, 14 to 17 chars get 15
        // (the >13 rule overrides 14), and 18 or more chars get 12.
        if(playerName.length()<8){
            paint.setTextSize(5*width/39);
        }
        if(playerName.length()>7&&playerName.length()<15){
            paint.setTextSize(width/10);
        }
        if(playerName.length()>13){
            paint.setTextSize(5*width/60);
        }
        if(playerName.length()>17){
            paint.setTextSize(5*width/70);
        }
        // The name is measured here, before the colour changes below. Colour does not affect
        // width, so the centring stays correct.
        float textCent = paint.measureText(playerName,0,playerName.length());
        // The name colour comes from the card code, and a later match overrides an earlier one.
        // Codes matched by none keep whatever colour the paint already has from the layout branch.
        if(cardName.substring(0,2).equals("bi")){
            paint.setColor(bronze);
        }
        if(cardName.substring(0,2).equals("gt")||cardName.substring(0,2).equals("pt")||
                cardName.substring(0,2).equals("ft")
                ){
            paint.setColor(black);
        }
        if(cardName.substring(0,2).equals("si")){
            paint.setColor(silver);
        }
        if(cardName.substring(0,2).equals("lg")){
            paint.setColor(legCol);
        }
        if(cardName.substring(0,2).equals("gi")||cardName.substring(0,2).equals("g2")||
                cardName.substring(0,2).equals("g3")||cardName.substring(0,2).equals("g4")||
                cardName.substring(0,2).equals("g5")||cardName.substring(0,2).equals("g6")
                ){
            paint.setColor(gold);
        }
        if(cardName.substring(0,2).equals("ty")){
            paint.setColor(blue);
        }
        if(cardName.substring(0,2).equals("rb")||cardName.substring(0,2).equals("im")){
            paint.setColor(white);
        }
        if(cardName.substring(0,2).equals("sh")||cardName.substring(0,2).equals("hc")||
                cardName.substring(0,2).equals("mo")||cardName.substring(0,2).equals("m2")){
            paint.setColor(black);
        }
        // These codes get black text at 75/96 of the height. All others use 19/24, which is 76/96,
        // one ninety-sixth lower.
        if(cardName.substring(0,2).equals("pr")||cardName.substring(0,2).equals("pn")
                ||cardName.substring(0,2).equals("gr")||cardName.substring(0,2).equals("gn")||
                cardName.substring(0,2).equals("sr")||cardName.substring(0,2).equals("sn")||
                cardName.substring(0,2).equals("br")||cardName.substring(0,2).equals("bn")){
            paint.setColor(black);
            smallcanvas.drawText(playerName, width/2-(textCent/2), 75*height/96, paint);
        }else {
            smallcanvas.drawText(playerName, width / 2 - (textCent / 2), 19 * height / 24, paint);
        }


        // The scaled working bitmaps are recycled once drawn, because their pixels are already
        // copied into smallSize. badge, basic and gkbasic are recycled only when a position was
        // found, since only then were they loaded.
        card.recycle();
        face.recycle();

        if(!positionName.equals("")){
            badge.recycle();
            basic.recycle();
            gkbasic.recycle();
        }
        flag.recycle();

    return smallSize;
    }
    /**
     * Looks up an image by name in three steps. It first tries the cached PNG under cachePath,
     * then a bundled drawable with the same name, and finally the bundled blank image. A missing
     * file gives a null drawable, so getBitmap() throws and the next step runs. getIdentifier
     * returns 0 for an unknown name, and getDrawable then throws too.
     */
    public Bitmap getBitmap(String name){
        Bitmap b;
        Resources resources = this.getResources();
        try {
            Drawable d = Drawable.createFromPath(cachePath + name + ".png");
            BitmapDrawable BD = (BitmapDrawable) d;
            b = (BD).getBitmap();
        } catch (Exception e) {
            try {
                Drawable d = ContextCompat.getDrawable(getApplicationContext(), resources.getIdentifier(name, "drawable", this.getPackageName()));

                BitmapDrawable BD = (BitmapDrawable) d;
               b = (BD).getBitmap();
            }catch(Exception e1) {
                Drawable d = ContextCompat.getDrawable(getApplicationContext(), R.drawable.blank);
                BitmapDrawable BD = (BitmapDrawable) d;
               b =  (BD).getBitmap();
            }
        }
        return b;
    }
    /**
     * Concatenates the arrays in argument order into a new array sized to their total length. The
     * overloads differ only in how many arrays they take. A null argument throws
     * NullPointerException, while empty arrays just add nothing.
     */
    public String[] join(String[] a, String[] b, String[] c){
        int alen = a.length;
        int blen = b.length;
        int clen = c.length;
        String[] result = new String[alen+blen+clen];
        System.arraycopy(a, 0, result, 0, alen);
        System.arraycopy(b, 0, result, alen, blen);
        System.arraycopy(c, 0, result, alen+blen, clen);
        return result;

    }
    /**
     * Each copy starts where the previous arrays end, so for lengths 2, 3, 1 and 4 the pieces
     * start at 0, 2, 5 and 6 of a 10-slot result.
     */
    public String[] join(String[] a, String[] b, String[] c, String[] d){
        int alen = a.length;
        int blen = b.length;
        int clen = c.length;
        int dlen = d.length;
        String[] result = new String[alen+blen+clen+dlen];
        System.arraycopy(a, 0, result, 0, alen);
        System.arraycopy(b, 0, result, alen, blen);
        System.arraycopy(c, 0, result, alen+blen, clen);
        System.arraycopy(d, 0, result, alen+blen+clen, dlen);
        return result;

    }
    /**
     * The five-array form is used for the midfield pool, with entries placed in the order given.
     */
    public String[] join(String[] a, String[] b, String[] c, String[] d,String[] e){
        int alen = a.length;
        int blen = b.length;
        int clen = c.length;
        int dlen = d.length;
        int elen = e.length;
        String[] result = new String[alen+blen+clen+dlen+elen];
        System.arraycopy(a, 0, result, 0, alen);
        System.arraycopy(b, 0, result, alen, blen);
        System.arraycopy(c, 0, result, alen+blen, clen);
        System.arraycopy(d, 0, result, alen+blen+clen, dlen);
        System.arraycopy(e, 0, result, alen+blen+clen+dlen, elen);
        return result;

    }
}
