// Stand-in for a class of the JustIN mobile-key SDK (package com.oblevex.justinmobile.obscured,
// vendor SDK, not served) that the in-tree BleStackCoordinator and its neighbours use.
package com.oblevex.justinmobile.obscured;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.model.MobileKey;

/**
 * State of one BLE session with a lock: the GATT broadcast receiver, the key in use and whether a
 * write is still pending.
 */
public abstract class BaseBleSession {

    protected final Context context;
    protected final JustinBleService service;
    protected final ConnectionConfig connectionConfig;
    protected BroadcastReceiver gattReceiver;
    protected MobileKey mobileKey;
    protected boolean writePending = false;

    protected BaseBleSession(Context context, JustinBleService service, ConnectionConfig connectionConfig) {
        this.context = context;
        this.service = service;
        this.connectionConfig = connectionConfig;
    }

    public void release() {
        unregisterGattReceiver();
    }

    protected void unregisterGattReceiver() {
        if (gattReceiver == null) return;
        try {
            context.unregisterReceiver(gattReceiver);
        } catch (IllegalArgumentException notRegistered) {
            // Not registered yet: nothing to undo.
        }
    }

    public boolean hasPendingWrite() {
        return writePending;
    }
}
