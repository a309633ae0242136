// Stand-in for the Easemob chat SDK: the content of an EMMessage.
package com.easemob.chat;

public abstract class MessageBody {

    /** The message type this body belongs to. */
    abstract EMMessage.Type type();

    /** A copy for the receiving side of a message. */
    abstract MessageBody copy();
}
