// Small working replacement for the file server client: getFile copies the file at path, under
// the folder named by the system property dropbox.root, into the given stream. No root or no such
// file throws, as a failed download does.
package com.dropbox.client2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class DropboxAPI<S> {
    S session;

    public DropboxAPI(S session) {
        this.session = session;
    }

    public S getSession() {
        return session;
    }

    /**
     * Ignores rev and listener, which the real client uses.
     */
    public DropboxFileInfo getFile(String path, String rev, OutputStream out, Object listener) throws IOException {
        String root = System.getProperty("dropbox.root");
        if (root == null) {
            throw new FileNotFoundException("no dropbox.root set");
        }
        File file = new File(root, path);
        Files.copy(file.toPath(), out);
        return new DropboxFileInfo();
    }

    public static class DropboxFileInfo {
    }
}
