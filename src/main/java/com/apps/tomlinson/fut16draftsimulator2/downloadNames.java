/*
 * Downloads one player list from Dropbox into the app's files folder on a background thread, at
 * the same relative path it has on Dropbox. doInBackground makes the playerlists folder, writes
 * the file through one output stream and returns whether the download worked. onPostExecute only
 * changes the shared status text, and only for the sts list.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import com.dropbox.client2.DropboxAPI;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class downloadNames extends AsyncTask<Void, Long, Boolean> {


    private Context mContext;
    private DropboxAPI<?> mApi;
    private String mPath;
    private ImageView mCheck;
    private TextView mText;
    private FileOutputStream mFos;

    String pathStart;
    String pathEnd;

    public downloadNames(Context context, DropboxAPI<?> api, String dropboxPath, TextView text) {
        // We set the context this way so we don't accidentally leak activities
        mContext = context.getApplicationContext();

        mApi = api;
        mPath = dropboxPath;
        mText = text;

    }

    @Override
    protected Boolean doInBackground(Void... params) {


        File f = new File(mContext.getFilesDir().getAbsolutePath()+"/playerlists");

        if(!f.exists()){

            f.mkdirs();
        }
        // Fetching the gks list removes any Finished marker left by an earlier image download, so
        // the marker appears again only when the image download completes.
        for (int i = 0; i < mContext.getFilesDir().list().length; i++) {

            if (mContext.getFilesDir().list()[i].equals("Finished")) {

                if(mPath.equals("/playerlists/gks.txt")) {

                    mContext.getFilesDir().listFiles()[i].delete();
                }
            }
        }


        // mPath is appended as is, so it must start with a slash and name a folder that already
        // exists. Only playerlists is created above.
        pathStart = mContext.getFilesDir().getAbsolutePath()+mPath;

        try {
            mFos = new FileOutputStream(pathStart);
        } catch (FileNotFoundException e) {
            System.out.println("ERROR IN OH NO");
            return false;
        }
        try {
            DropboxAPI.DropboxFileInfo info = mApi.getFile(mPath, null, mFos, null);



        } catch (Exception e) {

            System.out.println("ERROR IN normandy1");
            // A failed download leaves no list behind, so Players keeps the shipped one.
            new File(pathStart).delete();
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


    @Override
    protected void onPostExecute(Boolean result) {
        // The result is ignored here. Finishing the sts list moves the status text on to the image
        // step whether or not the download worked.
        if(mPath.equals("/playerlists/sts.txt")) {
            mText.setText("Updating Player Cards");
        }
    }

}
