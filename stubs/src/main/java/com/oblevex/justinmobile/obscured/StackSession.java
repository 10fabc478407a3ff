// Stand-in for a class of the JustIN mobile-key SDK (package com.oblevex.justinmobile.obscured,
// vendor SDK, not served) that the in-tree BleStackCoordinator and its neighbours use.
package com.oblevex.justinmobile.obscured;

/**
 * The lock protocol stack. The vendor's protocol is not available, so this stand-in speaks no
 * protocol version: any frame from a lock ends the session as "unknown stack version".
 */
public class StackSession {

    private final StackListener listener;
    private final MobileKeyHandler keyHandler;

    public StackSession(StackListener listener, MobileKeyHandler keyHandler) {
        this.listener = listener;
        this.keyHandler = keyHandler;
    }

    public byte[] process(byte[] frame)
            throws StackException, UnknownStackVersionException, InvalidKeyException2 {
        if (keyHandler.getMobileKey() == null) {
            throw new InvalidKeyException2("No mobile key set");
        }
        throw new UnknownStackVersionException(
                "No stack for the lock's version; supported: "
                        + String.join(",", listener.getSupportedVersions()));
    }
}
