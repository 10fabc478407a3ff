// Stand-in for a class of the JustIN mobile-key SDK (package com.oblevex.justinmobile.obscured,
// vendor SDK, not served) that the in-tree BleStackCoordinator and its neighbours use.
package com.oblevex.justinmobile.obscured;

/** Told by StackSession how an exchange ended. */
public interface StackListener {

    void handleResponse();

    String[] getSupportedVersions();

    void setDefaultErrorCode(int errorCode);
}
