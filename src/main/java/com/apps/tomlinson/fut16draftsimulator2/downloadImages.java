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
import java.io.IOException;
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

                // A folder is deleted only once it is empty, so the old images go first.
                for (File old : mContext.getFilesDir().listFiles()[i].listFiles()) {
                    old.delete();
                }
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
            // The download and the unzip share one try block, so a failed download or unzip skips
            // the Finished marker and the method returns false.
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
            return false;
        } finally {
            try {
                mFos.close();
            } catch (IOException e) {
            }
        }

        System.out.println("ERROR IN DONE");
        return true;
    }


    /**
     * Extracts each zip entry to _targetLocation plus the entry name. Any exception stops the
     * extraction and is thrown on to the caller.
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

                // A folder entry is made as a folder, and a file gets its parent folders first.
                if (ze.isDirectory()) {
                    outFile.mkdirs();
                    continue;
                }
                outFile.getParentFile().mkdirs();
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
            throw new RuntimeException(e);
        }
    }

    /**
     * Shows the check and the success text only when the update worked; the exit button shows
     * either way.
     */
    @Override
    protected void onPostExecute(Boolean result) {

        mLoad.setVisibility(View.INVISIBLE);
        if (result) {
            mCheck.setVisibility(View.VISIBLE);

            mText.setText("Player Cards Updated");
        } else {
            mText.setText("Unable To Update Player Cards");
        }

        mButton.setVisibility(View.VISIBLE);
    }

}
