// Stand-in for the Easemob chat SDK: a body with a file. Both sides of a chat are on this one
// machine, so the "remote" URL of an uploaded file is its local path.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {

    String fileName;
    String localUrl;
    String remoteUrl;
    EMCallBack downloadCallback;

    FileMessageBody(File file) {
        this.fileName = file.getName();
        this.localUrl = file.getAbsolutePath();
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setDownloadCallback(EMCallBack callback) {
        this.downloadCallback = callback;
    }

    /** Marks the file as uploaded. */
    void uploaded() {
        remoteUrl = localUrl;
    }

    /** Copies the file fields into a body made for the receiving side. */
    FileMessageBody copyInto(FileMessageBody copy) {
        copy.fileName = fileName;
        copy.localUrl = localUrl;
        copy.remoteUrl = remoteUrl;
        return copy;
    }
}
