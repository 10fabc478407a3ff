// Stand-in for a class of the JustIN mobile-key SDK (package com.oblevex.justinmobile.obscured,
// vendor SDK, not served) that the in-tree BleStackCoordinator and its neighbours use.
package com.oblevex.justinmobile.obscured;

import android.util.Log;

/** Writes to the Android log under the class's simple name. */
public class Logger {

    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
