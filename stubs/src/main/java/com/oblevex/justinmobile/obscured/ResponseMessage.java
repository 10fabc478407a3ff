// Stand-in for a class of the JustIN mobile-key SDK (package com.oblevex.justinmobile.obscured,
// vendor SDK, not served) that the in-tree BleStackCoordinator and its neighbours use.
package com.oblevex.justinmobile.obscured;

/** A lock's answer; its first byte is the status, and an empty answer has none. */
public class ResponseMessage {

    private final byte[] bytes;

    public ResponseMessage(byte[] bytes) {
        this.bytes = bytes;
    }

    public Integer getStatus() {
        return bytes == null || bytes.length == 0 ? null : (int) bytes[0];
    }
}
