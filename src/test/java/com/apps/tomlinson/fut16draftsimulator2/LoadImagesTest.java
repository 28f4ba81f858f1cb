/*
 * Checks the LoadImages activity end to end under Robolectric, serving its files from a temporary
 * folder named by the dropbox.root system property. The first test serves one list per player code
 * plus a DRAFT.zip. It expects the lists and every zipped image copied into the app's files
 * directory, along with a Finished marker. The second expects a failure message and no list or
 * marker, both with nothing served and then with a cut-short archive. The third expects only an
 * alert when there is no network. Each test builds the activity and then polls the main looper
 * until the status text or back button settles.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadImagesTest {
    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so nothing served by
     * one test is seen by the next.
     */
    @Rule
    public TemporaryFolder served = new TemporaryFolder();

    @After
    public void clearRoot() {
        // The property is global to the JVM, so without clearing it a later test class would still
        // be pointed at a folder that has since been deleted.
        System.clearProperty("dropbox.root");
    }

    @Test
    public void updateFetchesThePlayerListsAndTheCardImages() throws Exception {
        File lists = served.newFolder("playerlists");
        // Each list holds a single card line that embeds its own code. That lets the assertions
        // below tell which file Players actually read.
        for (String code : new LoadImages().playerString) {
            Files.write(new File(lists, code + ".txt").toPath(), ("80 GR Served " + code + " (N, NED, AJAXXX)\n").getBytes());
        }
        // The star drawable provides real PNG bytes for both archive entries.
        byte[] png = Files.readAllBytes(new File("src/main/res/drawable/star.png").toPath());
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(served.getRoot(), "DRAFT.zip")))) {
            zip.putNextEntry(new ZipEntry("p_face.png"));
            zip.write(png);
            // A directory entry followed by a file inside it checks that nested folders are
            // recreated under Images.
            zip.putNextEntry(new ZipEntry("badges/"));
            zip.putNextEntry(new ZipEntry("badges/p_badge.png"));
            zip.write(png);
        }
        System.setProperty("dropbox.root", served.getRoot().getPath());

        LoadImages screen = Robolectric.buildActivity(LoadImages.class).setup().get();
        // This allows up to 100 rounds of a 50 ms sleep plus 10 ms of looper time, about five
        // seconds in total, for the background work to finish before the assertion fails.
        for (int i = 0; i < 100 && !screen.text.getText().toString().equals("Player Cards Updated"); i++) {
            Thread.sleep(50);
            Screens.idle(10);
        }
        assertEquals("Player Cards Updated", screen.text.getText().toString());
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // Passing the activity as the context makes Players read the downloaded gks file, which
        // holds only the one line written above.
        assertArrayEquals(new String[]{"80 GR Served gks (N, NED, AJAXXX)"}, new Players().gks(screen));
        assertTrue(new File(files, "Images/p_face.png").exists());
        assertTrue(new File(files, "Images/badges/p_badge.png").exists());
        assertTrue(new File(files, "Finished").exists());

        // An emptied cbs file and a deleted lbs file must both give the same array as the call
        // with a null context.
        Files.write(new File(files, "playerlists/cbs.txt").toPath(), new byte[0]);
        assertTrue(new File(files, "playerlists/lbs.txt").delete());
        assertArrayEquals(new Players().cbs(null), new Players().cbs(screen));
        assertArrayEquals(new Players().lbs(null), new Players().lbs(screen));
    }

    @Test
    public void aFailedDownloadOrUnzipIsReportedAndLeavesNoListOrMarker() throws Exception {
        System.setProperty("dropbox.root", served.getRoot().getPath());
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        byte[] png = Files.readAllBytes(new File("src/main/res/drawable/star.png").toPath());
        // In the first run nothing is served at all. The second run adds a DRAFT.zip but still
        // serves no player lists.
        for (int run = 0; run < 2; run++) {
            LoadImages screen = Robolectric.buildActivity(LoadImages.class).setup().get();
            // The test waits on the back button, not the text, because the back button appearing
            // marks the end of the failure path.
            for (int i = 0; i < 100 && !screen.back.isShown(); i++) {
                Thread.sleep(50);
                Screens.idle(10);
            }
            assertEquals("Unable To Update Player Cards", screen.text.getText().toString());
            assertFalse(screen.image.isShown());
            assertFalse(new File(files, "Finished").exists());
            assertFalse(new File(files, "playerlists/sts.txt").exists());
            // Then an archive that breaks off in the middle of its entry.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("p_face.png"));
                zip.write(png);
            }
            // Only the first half of the archive's bytes is kept, so the zip ends partway through.
            Files.write(new File(served.getRoot(), "DRAFT.zip").toPath(), Arrays.copyOf(bytes.toByteArray(), bytes.size() / 2));
        }
    }

    @Test
    public void withNoNetworkOnlyTheAlertShows() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the activity behave as if the device is offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LoadImages screen = Robolectric.buildActivity(LoadImages.class).setup().get();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // A null status view shows the activity stopped at the alert before it assigned its views.
        assertEquals(null, screen.text);
        assertFalse(new File(context.getFilesDir(), "playerlists").exists());
    }
}
