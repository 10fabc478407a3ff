// Stand-in for a class of the JustIN mobile-key SDK (package com.oblevex.justinmobile.obscured,
// vendor SDK, not served) that the in-tree BleStackCoordinator and its neighbours use.
package com.oblevex.justinmobile.obscured;

public class StackException extends Exception {

    public StackException(String message) {
        super(message);
    }
}
