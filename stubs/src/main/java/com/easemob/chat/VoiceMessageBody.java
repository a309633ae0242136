// Stand-in for the Easemob chat SDK: a voice message body with its length in seconds.
package com.easemob.chat;

import java.io.File;

public class VoiceMessageBody extends FileMessageBody {

    private final int length;

    public VoiceMessageBody(File voiceFile, int length) {
        super(voiceFile);
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    @Override
    EMMessage.Type type() {
        return EMMessage.Type.VOICE;
    }

    @Override
    MessageBody copy() {
        return copyInto(new VoiceMessageBody(new File(localUrl), length));
    }

    @Override
    public String toString() {
        return "voice:" + fileName + "," + length + "s";
    }
}
