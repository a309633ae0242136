// Stand-in for the Umeng social SDK: an error of sign-in or sharing.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

    public SocializeException(String message) {
        super(message);
    }
}
