// Stand-in for a class of the JustIN mobile-key SDK (package com.oblevex.justinmobile.obscured,
// vendor SDK, not served) that the in-tree BleStackCoordinator and its neighbours use.
package com.oblevex.justinmobile.obscured;

import android.content.IntentFilter;

/** The GATT broadcasts a session listens to. */
public final class GattIntentFilters {

    private GattIntentFilters() {
    }

    public static IntentFilter create() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.oblevex.bluetooth.ACTION_GATT_CONNECTED");
        filter.addAction("com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED");
        filter.addAction("com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR");
        filter.addAction("com.oblevex.bluetooth.ACTION_DATA_AVAILABLE");
        filter.addAction("com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED");
        return filter;
    }
}
