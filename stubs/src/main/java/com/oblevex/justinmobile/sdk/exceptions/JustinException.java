// Stand-in for the JustIN mobile-key SDK's exception (com.oblevex.justinmobile.sdk.exceptions, not served).
package com.oblevex.justinmobile.sdk.exceptions;

public class JustinException extends Exception {

    public JustinException(int errorCode) {
        super("JustIN error " + errorCode);
    }
}
