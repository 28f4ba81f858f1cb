package com.apps.tomlinson.fut16draftsimulator2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the manifest's launcher activity in the Robolectric host, draws its window into
 * a PNG under target/ and prints that file's path and the text of every button shown. Not part of
 * the test run; start it with mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Looks the activity up through the launcher intent so the class name comes from the
        // manifest; this throws if no activity answers MAIN/LAUNCHER.
        String name = context.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        // Runs a second of posted main-looper work so delayed drawing finishes before the capture.
        Screens.idle(1000);
        View window = screen.getWindow().getDecorView();
        // The decor view has a size only after setup() has laid it out; a zero size would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File png = new File("target/" + screen.getClass().getSimpleName() + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png);
        for (Button button : Screens.views(window, Button.class)) {
            // Skips buttons that are hidden themselves or sit in a hidden parent.
            if (button.isShown()) {
                System.out.println("Button: " + button.getText());
            }
        }
    }
}
