/*
 * Shows an update screen that, when a network connection exists, builds its controls in code and
 * sets up a Dropbox client. It then starts one name-list download per position code and a single
 * archive download, handing each task the views it may update. Without a connection it shows a
 * blocking dialog whose button closes the activity. Every control is sized and placed as a
 * fraction of the screen size read in onCreate, so that layout math must run after those fields
 * are set.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.session.AppKeyPair;

import java.io.OutputStream;

public class LoadImages extends Activity {

    /**
     * Each code becomes the path of its own downloadNames task. Adding or removing a code changes
     * how many list downloads start; the order only sets their start order.
     */
    String[] playerString = {"gks", "lbs", "cbs", "rbs", "cdms", "cms", "cams", "lms", "rms", "lws", "rws", "sts"};

    //Progress Declerations

    ImageView image;
    OutputStream outputStream;
    Drawable pic = null;
    downloadImages doIt;
    downloadNames doIt2;
    TextView text;

    Button back;
    Context context;
    Typeface theFont;

    Paint paint = new Paint();

    int screenHeight;
    int screenWidth;

    // For Dropbox
    final private static String APP_KEY = "YOUR_APP_KEY";
    final private static String APP_SECRET = "YOUR_APP_SECRET";

    private DropboxAPI<AndroidAuthSession> mDBApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_images);

        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.root);

        // This view joins the layout in both branches. Online, the field is reassigned further
        // down, so this first view never receives a bitmap.
        image = new ImageView(this);
        relativeLayout.addView(image);

        context = getApplicationContext();

        int white = ContextCompat.getColor(context, R.color.white);

        // Pixel sizes feeding every position below. The divisions are integer, so fractions round
        // down.
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;

        if (isNetworkAvailable()) {

            // Getting Custom Font
            theFont = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
            int black = ContextCompat.getColor(context, R.color.black);

            //Progress
            back = new Button(this);
            back.setTypeface(theFont);
            back.setText("EXIT");
            back.setTextColor(black);
            back.setTextSize(25);
            // The button is a third of the width and starts at a third, so it is centred
            // horizontally. With a width of 1080 it spans 360 to 720.
            back.setHeight(screenHeight / 15);
            back.setWidth(screenWidth / 3);
            // Hidden here; it is only reachable afterwards through the reference passed to
            // downloadImages.
            back.setVisibility(View.INVISIBLE);
            back.setBackgroundColor(white);
            back.setY(3 * screenHeight / 4);
            back.setPadding(0, 0, 0, 0);
            back.setX(screenWidth / 3);
            back.setOnClickListener(new Button.OnClickListener() {
                //Invokes finish(); method when clicked
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            relativeLayout.addView(back);

            ProgressBar load = new ProgressBar(this);
            load.setVisibility(View.VISIBLE);
            // With a width of 1080 the spinner sits at x = 472, just left of centre to allow for
            // its own width.
            load.setX(35 * screenWidth / 80);
            load.setY(screenHeight / 2);
            relativeLayout.addView(load);

            text = new TextView(this);
            text.setText("Updating Player Database");
            text.setTextSize(30);
            text.setWidth(3 * screenWidth / 4);
            text.setX(screenWidth / 8);
            text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            text.setY((3 * screenHeight / 10));
            text.setTextColor(white);
            relativeLayout.addView(text);

            image = new ImageView(this);
            Bitmap check = BitmapFactory.decodeResource(getResources(), R.drawable.check, null);
            // Keeps the check mark's aspect ratio at a sixth of the screen width. With a width of
            // 1080 and a 200x100 bitmap: 1080*100/(200*6) = 90 high, 180 wide. Multiplying first
            // avoids losing precision to integer division.
            int scale = screenWidth * check.getHeight() / (check.getWidth() * 6);
            check = Bitmap.createScaledBitmap(check, screenWidth / 6, scale, true);
            image.setImageBitmap(check);
            image.setMaxWidth(screenWidth / 6);
            // Half the width minus half the image width centres it. Using the example above, x =
            // 540 - 90 = 450.
            image.setX(screenWidth / 2 - (screenWidth / 12));
            image.setY(screenHeight / 2);
            image.setVisibility(View.INVISIBLE);
            relativeLayout.addView(image);

            //Beginning of Dropbox download
            AppKeyPair appKeys = new AppKeyPair(APP_KEY, APP_SECRET);
            AndroidAuthSession session = new AndroidAuthSession(appKeys);
            mDBApi = new DropboxAPI<>(session);

            String access_token = "YOUR_ACCESS_TOKEN";
            // The session gets a fixed access token, so no interactive Dropbox login is started.
            mDBApi.getSession().setOAuth2AccessToken(access_token);
            mDBApi.getSession().getOAuth2AccessToken();

            Context context;
            context = getApplicationContext();

            // One downloadNames task starts per entry of playerString, fetching
            // "/playerlists/<code>.txt".
            for (int i = 0; i < playerString.length; i++) {
                doIt2 = new downloadNames(context, mDBApi, "/playerlists/" + playerString[i] + ".txt", text);
                doIt2.execute();
            }

            // The archive task receives the same status text as the list tasks, so all of them may
            // write to one view.
            doIt = new downloadImages(context, mDBApi, "/DRAFT.zip", load, image, text, back);
            doIt.execute();

        } else {
            showAlert();
        }


    }

    //Method to check network connectivity
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, which counts as
        // offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    //Method to allow the user to dismiss Dialog
    public void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so tapping outside or pressing back cannot dismiss it. OK is the way
        // out, and it finishes the activity.
        builder.setMessage("Connect to the Internet to Update Player Cards").setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    //Back button is disabled on this screen
    @Override
    public void onBackPressed() {

    }

}
