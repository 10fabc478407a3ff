// Stand-in for a class of the JustIN mobile-key SDK (package com.oblevex.justinmobile.obscured,
// vendor SDK, not served) that the in-tree BleStackCoordinator and its neighbours use.
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/** How a session with a lock ended. */
public interface ResultCallback {

    void onSuccess(ResponseMessage response);

    void onError(JustinException error, boolean writePending);
}
