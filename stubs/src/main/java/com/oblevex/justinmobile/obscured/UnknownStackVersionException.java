// Stand-in for a class of the JustIN mobile-key SDK (package com.oblevex.justinmobile.obscured,
// vendor SDK, not served) that the in-tree BleStackCoordinator and its neighbours use.
package com.oblevex.justinmobile.obscured;

public class UnknownStackVersionException extends Exception {

    public UnknownStackVersionException(String message) {
        super(message);
    }
}
