// Stand-in for the JustIN mobile-key SDK's operation result groups (com.oblevex.justinmobile.sdk.common,
// not served): a lock's status byte 0 is accepted, 2 rejected, anything else an error.
package com.oblevex.justinmobile.sdk.common;

public enum OpResult {
    ACCEPTED,
    REJECTED,
    ERROR;

    public static OpResult getGroup(byte status) {
        switch (status) {
            case 0:
                return ACCEPTED;
            case 2:
                return REJECTED;
            default:
                return ERROR;
        }
    }
}
