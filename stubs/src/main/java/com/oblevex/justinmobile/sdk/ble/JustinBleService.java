// Stand-in for the JustIN mobile-key SDK's BLE service (com.oblevex.justinmobile.sdk.ble, vendor
// SDK, not served). A lock is a device: this plain stand-in is connected to none, so it offers no
// GATT service and writes nothing.
package com.oblevex.justinmobile.sdk.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.Collections;
import java.util.List;

public class JustinBleService {

    public List<BluetoothGattService> getSupportedGattServices() {
        return Collections.emptyList();
    }

    public boolean enableCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        return false;
    }

    public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        return false;
    }
}
