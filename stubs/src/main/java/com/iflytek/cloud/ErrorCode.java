// Stand-in for the iFlytek speech SDK: result codes.
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;
    /** No speech recognition service is available to this build. */
    public static final int ERROR_NO_SPEECH_SERVICE = 20001;
}
