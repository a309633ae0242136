// Stand-in for the Easemob chat SDK: an image message body; its thumbnail is the image itself.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {

    private String thumbnailUrl;

    public ImageMessageBody(File imageFile) {
        super(imageFile);
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    void uploaded() {
        super.uploaded();
        thumbnailUrl = localUrl;
    }

    @Override
    EMMessage.Type type() {
        return EMMessage.Type.IMAGE;
    }

    @Override
    MessageBody copy() {
        ImageMessageBody copy = (ImageMessageBody) copyInto(new ImageMessageBody(new File(localUrl)));
        copy.thumbnailUrl = thumbnailUrl;
        return copy;
    }

    @Override
    public String toString() {
        return "image:" + fileName;
    }
}
