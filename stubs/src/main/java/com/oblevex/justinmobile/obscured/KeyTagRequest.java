// Stand-in for a class of the JustIN mobile-key SDK (package com.oblevex.justinmobile.obscured,
// vendor SDK, not served) that the in-tree BleStackCoordinator and its neighbours use.
package com.oblevex.justinmobile.obscured;

/** Names one tagged block of a mobile key. */
public class KeyTagRequest {

    public static final int DEFAULT_TAG = 0;

    private final int tag;

    public KeyTagRequest(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
