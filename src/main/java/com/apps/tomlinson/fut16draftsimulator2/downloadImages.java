package com.apps.tomlinson.fut16draftsimulator2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dropbox.client2.DropboxAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a zip archive from Dropbox into the app's files directory, extracts it into an Images
 * folder and then creates a Finished marker directory. Progress and result views are updated from
 * the UI thread.
 */
public class downloadImages extends AsyncTask<Void, Long, Boolean> {


    private Context mContext;
    private DropboxAPI<?> mApi;
    private Drawable mDrawable;
    private String mPath;
    private TextView mText;
    private ImageView mCheck;
    private ProgressBar mLoad;
    Button mButton;
    private FileOutputStream mFos;

    String pathStart;
    String pathEnd;

    public downloadImages(Context context, DropboxAPI<?> api, String dropboxPath, ProgressBar load, ImageView check, TextView text, Button button) {
        // We set the context this way so we don't accidentally leak activities
        mContext = context.getApplicationContext();

        mApi = api;
        mPath = dropboxPath;

        mLoad = load;
        mCheck = check;
        mText = text;
        mButton = button;

    }

    @Override
    protected Boolean doInBackground(Void... params) {


        // Removes an existing Images entry before downloading again. list() and listFiles() are
        // both indexed by i, so this relies on the two calls returning entries in the same order.
        for (int i = 0; i < mContext.getFilesDir().list().length; i++) {

            if (mContext.getFilesDir().list()[i].equals("Images")) {

                mContext.getFilesDir().listFiles()[i].delete();
            }
        }

        // Removes an existing DRAFT.zip entry so the download starts from a fresh file.
        for (int i = 0; i < mContext.getFilesDir().list().length; i++) {

            if (mContext.getFilesDir().list()[i].equals("DRAFT.zip")) {

                mContext.getFilesDir().listFiles()[i].delete();
            }
        }

        pathStart = mContext.getFilesDir().getAbsolutePath()+"/DRAFT.zip";
        pathEnd = mContext.getFilesDir().getAbsolutePath()+"/Images/";

        try {
            mFos = new FileOutputStream(pathStart);
        } catch (FileNotFoundException e) {
            return false;
        }
        try {
            // The download and the unzip share one try block, so a failed download skips both the
            // unzip and the Finished marker. The method still returns true afterwards.
            DropboxAPI.DropboxFileInfo info = mApi.getFile(mPath, null, mFos, null);
            unzip(pathStart, pathEnd);

            // The Finished directory is only created after unzip returns, so its presence marks a
            // completed image update.
            File f = new File(mContext.getFilesDir().getAbsolutePath()+"/Finished");

            if(!f.exists()){

                f.mkdirs();
            }


        } catch (Exception e) {

            System.out.println("ERROR IN normandy1");
        }

        System.out.println("ERROR IN DONE");
        return true;
    }


    /**
     * Extracts each zip entry to _targetLocation plus the entry name. Any exception stops the
     * extraction silently.
     */
    public void unzip(String _zipFile, String _targetLocation){


        try  {
            FileInputStream fin = new FileInputStream(_zipFile);
            ZipInputStream zin = new ZipInputStream(fin);
            ZipEntry ze = null;

            int count = 0;

            byte[] buffer = new byte[1024];

            File f = new File(mContext.getFilesDir().getAbsolutePath()+"/Images");

            if(!f.exists()){

                f.mkdirs();
            }

            // Each entry's canonical path must start with this base. An entry whose name escapes
            // the target, such as one containing "../", is skipped.
            String targetBase = new File(_targetLocation).getCanonicalPath() + File.separator;

            while ((ze = zin.getNextEntry()) != null) {

                File outFile = new File(_targetLocation + ze.getName());
                if (!outFile.getCanonicalPath().startsWith(targetBase)) {
                    zin.closeEntry();
                    continue;
                }

                FileOutputStream fout = null;
                try {
                    fout = new FileOutputStream(outFile);
                }
                catch (Exception e){
                }

                // Reads 1024 bytes at a time until the current entry ends.
                while ((count = zin.read(buffer)) != -1)
                {
                    fout.write(buffer, 0, count);
                }

                zin.closeEntry();
                fout.close();


            }

            zin.close();

            // The progress bar only jumps to 100 after every entry has been written.
            mLoad.setProgress(100);

        } catch(Exception e) {
        }
    }

    /**
     * Runs whatever result is returned, so the success text and button are shown even when the
     * download failed.
     */
    @Override
    protected void onPostExecute(Boolean result) {

        mLoad.setVisibility(View.INVISIBLE);
        mCheck.setVisibility(View.VISIBLE);

        mText.setText("Player Cards Updated");

        mButton.setVisibility(View.VISIBLE);
    }

}
