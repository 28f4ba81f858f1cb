/*
 * Shows saved drafts. Each entry in the app's files folder that is not a squad file, a list file
 * or a download output gets a button named after the file, plus an X button that deletes it.
 * onCreate fits the screen to a fixed portrait ratio and builds the title and the back arrow. It
 * then fills parallel arrays indexed by position in the folder listing and adds the non-null pairs
 * to the layout. Tapping a draft reads its file into player entries and a trailing number, then
 * opens savedDraft with them and keeps this screen beneath it.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;

public class savedTeams extends Activity {

    int screenHeight;
    int screenWidth;
    int black, orange, white, lightBlue, darkBlue, red, red2, yellow, green, blue, silver, legCol, gold, bronze, rating1, rating2, rating3, rating4, rating5, rating6, backing1, backing2, backing3, backing4;

    int removed = 0;
    /**
     * Counts the folder entries that are left out of the list.
     */
    int soFar = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_teams);

        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        int paddingy = 0;
        int paddingx = 0;

        // The layout is pinned to a 1440x2560 portrait ratio. For example,
        // 1080x2220 gives a height of 1920 and a paddingy of 300. The second branch still runs
        // afterwards, but with a ratio of 1 it produces a paddingx of 0.
        if (screenHeight > screenWidth * 2560 / 1440) {

            paddingy = screenHeight - screenWidth * 2560 / 1440;
            screenHeight = screenWidth * 2560 / 1440;
        }

        // Integer division makes this true whenever the height is under twice the width. A
        // landscape 1920x1080 screen gives paddingx = 1920 - 1080*1440/2560 = 1920 - 607 = 1313
        // and a width of 607.
        if (screenHeight / screenWidth <= 1) {

            paddingx = screenWidth - screenHeight * 1440 / 2560;
            screenWidth = screenHeight * 1440 / 2560;

        }

        final LinearLayout relativeLayout = (LinearLayout) findViewById(R.id.root);

        final ScrollView view = (ScrollView) findViewById(R.id.root2);
        // Each side gets half of the padding, which centres the scaled area.
        relativeLayout.setPadding(paddingx / 2, paddingy / 2, paddingx / 2, paddingy / 2);


        final Typeface theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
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


        TextView title = new TextView(this);
        title.setTypeface(theFont);
        title.setText("SAVED DRAFTS");
        LinearLayout.LayoutParams tit = new LinearLayout.LayoutParams(screenWidth * 22 / 32, screenHeight / 11);
        tit.leftMargin = screenWidth * 10 / 32;
        title.setLayoutParams(tit);
        title.setTextColor(white);

        title.setTextSize(25);

        final File file = getFilesDir();
        // The arrays below are sized by this count and indexed by listing position. Skipped
        // entries leave null slots, which the final loop passes over.
        final int length = file.list().length;


        ImageButton back = new ImageButton(this);
        Bitmap arrow = BitmapFactory.decodeResource(getResources(),R.drawable.backarrow);
        // This height keeps the arrow's aspect ratio at one eighth of the width. For a 200x100
        // bitmap on a 1440-wide screen it is 100*1440/1600 = 90.
        int scale = arrow.getHeight() * screenWidth / (arrow.getWidth() * 8);
        arrow = Bitmap.createScaledBitmap(arrow, screenWidth / 8, scale, true);
        back.setTop(screenWidth / 50);
        back.setLeft(0);
        back.setRight(screenWidth / 8);
        back.setBottom(screenWidth / 50 + screenWidth / 8);

        back.setImageBitmap(arrow);
        back.setBackgroundColor(white);
        back.getBackground().setAlpha(0);

        View.OnClickListener back_listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        };

        back.setOnClickListener(back_listener);

        final Button[] buttons = new Button[length];

        final Button[] deletes = new Button[length];

        final String[] file_names = new String[length];

        for (int i = 0; i < length; i++) {

                // Skips names that start with aaaaaa (the files savedSquads lists) or rList-, and
                // the exact names Finished, Images, playerlists, DRAFT.zip and myCards. Finished,
                // Images, playerlists and DRAFT.zip are created by the download tasks. The length
                // check comes first, so substring(0, 6) cannot throw, and any name of five
                // characters or fewer always gets a button.
                if(file.list()[i].length()>5 && (file.list()[i].substring(0, 6).equals("aaaaaa") || file.list()[i].equals("Finished") || file.list()[i].equals("Images") || file.list()[i].equals("playerlists") || file.list()[i].equals("DRAFT.zip")|| file.list()[i].substring(0, 6).equals("rList-") || file.list()[i].equals("myCards"))){

                    soFar++;
                }
                else {

                    final int k = i;
                    // The full file name is both the button label and the name opened on a tap.
                    file_names[i] = file.list()[i];

                    buttons[i] = new Button(this);

                    buttons[i].setText(file_names[i]);
                    buttons[i].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    buttons[i].setTypeface(theFont);
                    buttons[i].setBackgroundColor(white);
                    buttons[i].setTextColor(black);

                    LinearLayout.LayoutParams but = new LinearLayout.LayoutParams(screenWidth * 40 / 50, screenHeight / 11 - screenHeight / 100);
                    but.leftMargin = screenWidth * 5 / 50;
                    but.topMargin = screenWidth / 50;
                    buttons[i].setLayoutParams(but);

                    deletes[i] = new Button(this);
                    deletes[i].setText("X");
                    deletes[i].setBackgroundColor(white);
                    deletes[i].setTextColor(black);
                    deletes[i].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    deletes[i].setTypeface(theFont);
                    LinearLayout.LayoutParams cat = new LinearLayout.LayoutParams(screenWidth * 6 / 50, screenHeight / 15);
                    // A 22/50 margin, a 6/50 width and the remaining 22/50 on the right centre the
                    // X button.
                    cat.leftMargin = screenWidth * 22 / 50;
                    cat.topMargin = screenWidth / 50;
                    deletes[i].setLayoutParams(cat);

                    View.OnClickListener x_listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Deletes the entry at the index captured when the screen was built.
                            // It then relaunches this screen, so the list matches the folder
                            // again.
                            file.listFiles()[k].delete();

                            Intent intent = new Intent(savedTeams.this, savedTeams.class);
                            startActivity(intent);
                            finish();

                        }
                    };

                    deletes[k].setOnClickListener(x_listener);

                    View.OnClickListener y_listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String temp = "";

                            try {
                                FileInputStream fin = openFileInput(file_names[k]);

                                int c;

                                while ((c = fin.read()) != -1) {

                                    temp = temp + Character.toString((char) c);
                                }
                                fin.close();

                            } catch (Exception e) {
                                // Nothing to open when the file can't be read.
                                return;
                            }

                            String[] team = new String[23];

                            int on = 0;

                            int length_on = 0;

                            // Splits the text after every closing parenthesis, and the array has
                            // room for 23 entries. The final number after the last parenthesis
                            // stays out of the array.
                            for (int j = 0; j < temp.length(); j++) {

                                if (temp.substring(j, j + 1).equals(")")) {

                                    team[on] = temp.substring(length_on, j + 1);

                                    length_on = j + 1;

                                    on++;
                                }
                            }

                            int number;

                            // Reads the one- or two-digit trailing number. A 1 or 2 in the
                            // second-last place means two digits, so "...)21" gives 21, while
                            // "...)5" gives 5.
                            if(temp.substring(temp.length() - 2, temp.length() - 1).equals("2") || temp.substring(temp.length() - 2, temp.length() - 1).equals("1")){

                                number = Integer.parseInt(temp.substring(temp.length() - 2, temp.length()));
                            }
                            else {

                                number = Integer.parseInt(temp.substring(temp.length() - 1, temp.length()));
                            }


                            Bundle bundle = new Bundle();
                            bundle.putStringArray("squad", team);
                            bundle.putInt("number", number);

                            // Unlike savedSquads, this passes no squad name and does not finish
                            // the screen, so Back returns to the list.
                            Intent intent = new Intent(savedTeams.this, savedDraft.class);
                            intent.putExtras(bundle);
                            startActivity(intent);

                        }
                    };

                    buttons[k].setOnClickListener(y_listener);

                }

        }

        relativeLayout.addView(title);
        relativeLayout.addView(back);


        // Only indexes that got a button are added, each followed by its X button.
        for (int i = 0; i < length; i++) {

            if (buttons[i] != null) {

                relativeLayout.addView(buttons[i]);
                relativeLayout.addView(deletes[i]);
            }
        }

        relativeLayout.invalidate();
    }
}
