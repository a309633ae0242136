// Stand-in for the Easemob chat SDK: the folders where chat images and voice files are kept,
// under the app's files folder once a Context is known (EMChat.init or VoiceRecorder).
package com.easemob.util;

import android.content.Context;

import java.io.File;

public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    private File baseDir;

    public static PathUtil getInstance() {
        return instance;
    }

    public synchronized void initDirs(Context context) {
        baseDir = new File(context.getFilesDir(), "chat");
    }

    public File getImagePath() {
        return dir("image");
    }

    public File getVoicePath() {
        return dir("voice");
    }

    private synchronized File dir(String name) {
        // Before any Context is known the files go to the temp folder.
        File base = baseDir != null ? baseDir : new File(System.getProperty("java.io.tmpdir"), "chat");
        File dir = new File(base, name);
        dir.mkdirs();
        return dir;
    }
}
