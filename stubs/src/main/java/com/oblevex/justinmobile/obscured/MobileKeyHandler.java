// Stand-in for a class of the JustIN mobile-key SDK (package com.oblevex.justinmobile.obscured,
// vendor SDK, not served) that the in-tree BleStackCoordinator and its neighbours use.
package com.oblevex.justinmobile.obscured;

import android.util.Pair;

import com.oblevex.justinmobile.sdk.model.MobileKey;

/** Holds the mobile key that a session hands to the lock. */
public interface MobileKeyHandler {

    void setMobileKey(MobileKey key);

    MobileKey getMobileKey();

    Pair<MobileKey, Boolean> loadRewritableKey(String deviceAddress);
}
