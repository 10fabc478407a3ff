/*
 * Runs a mobile-key exchange over BLE: incoming notification data is decoded from hex, processed
 * by a StackSession and written back to the peripheral. setMobileKey starts a session by storing
 * the key, creating the stack, re-registering the GATT broadcast receiver and enabling
 * notifications. Failures in sendHexData store an error code and call resetSession, which reports
 * the outcome to the ResultCallback through handleResponse.
 */
package com.oblevex.justinmobile.obscured;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.google.common.base.Optional;
import com.oblevex.justinmobile.sdk.ble.JustinBleService;
import com.oblevex.justinmobile.sdk.common.OpResult;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.MobileKey;

import java.util.List;
import java.util.UUID;

public class BleStackCoordinator extends BaseBleSession
        implements StackListener, MobileKeyHandler {

    private Logger log = LoggerFactory.getLogger(BleStackCoordinator.class);

    private ResultCallback callback;
    private StackSession stack;

    /**
     * Code that handleResponse reports when the response has no status. It starts at 400, and each
     * failure path in sendHexData overwrites it.
     */
    private int defaultErrorCode = 400;

    public BleStackCoordinator(
            final Context context,
            final JustinBleService service,
            final ResultCallback callback,
            final ConnectionConfig connectionConfig) {
        super(context, service, connectionConfig);
        this.callback = callback;
    }

    /**
     * Uses only the first GATT service, and does nothing if the service list is null or empty.
     */
    private void enableNotifications() {
        BluetoothGattCharacteristic characteristic;
        Optional<List<BluetoothGattService>> gattServices =
                Optional.fromNullable(this.service.getSupportedGattServices());
        if (!(gattServices.isPresent() && gattServices.get().size() >= 1)) return;

        characteristic =
                gattServices
                        .get()
                        .get(0)
                        .getCharacteristic(
                                UUID.fromString("B6E60002-E2E3-BC82-4C72-929D0D29CA17"));

        this.service.enableCharacteristicNotification(characteristic, true);
    }

    /**
     * Reports through handleResponse after the stack and receiver are gone, and before the
     * connected and ready flags are cleared.
     */
    private void resetSession() {
        this.stack = null;
        unregisterGattReceiver();
        handleResponse();
        this.connectionConfig.setConnected(false);
        this.connectionConfig.setReady(false);
    }

    /**
     * The receiver is created once and then reused, but it is registered on every call, which is
     * why setMobileKey unregisters first.
     */
    private void registerGattReceiver() {
        if (this.gattReceiver == null) {
            this.gattReceiver =
                    new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            // Checked before the action is read, so while the config is not marked
                            // connected, each broadcast only yields error 407.
                            if (!connectionConfig.isConnected()) {
                                callback.onError(new JustinException(407), false);
                                return;
                            }

                            final String action = intent.getAction();
                            if ("com.oblevex.bluetooth.ACTION_GATT_CONNECTED".equals(action)) {
                                log.debug("ACTION_GATT_CONNECTED received");
                                connectionConfig.setConnected(true);
                            } else if ("com.oblevex.bluetooth.ACTION_GATT_DISCONNECTED".equals(action)) {

                                log.debug("ACTION_GATT_DISCONNECTED received");
                                resetSession();

                            } else if ("com.oblevex.bluetooth.ACTION_GATT_WROTE_DESCRIPTOR".equals(action)) {
                                log.debug("ACTION_GATT_WROTE_DESCRIPTOR received");
                            } else if ("com.oblevex.bluetooth.ACTION_DATA_AVAILABLE".equals(action)) {
                                final String hex =
                                        intent.getStringExtra("com.oblevex.bluetooth.EXTRA_DATA");
                                log.debug("ACTION_DATA_AVAILABLE: " + hex);
                                sendHexData(hex);
                            } else if ("com.oblevex.bluetooth.ACTION_DATA_WRITE_FINISHED".equals(action)) {
                                log.debug("ACTION_DATA_WRITE_FINISHED");
                                // Cleared here and set by setMobileKey; when the response has no
                                // status, handleResponse passes hasPendingWrite to onError.
                                writePending = false;
                            }
                        }
                    };
        }

        context.registerReceiver(this.gattReceiver, GattIntentFilters.create());
    }

    @Override
    public void release() {
        // The reset, and with it a callback report, happens only if the config is still marked
        // connected.
        super.release();
        if (this.connectionConfig.isConnected())
            resetSession();
    }

    private void sendHexData(final String hex) {
        byte[] bytes;
        try {
            // A missing stack or a non-hex payload raises StackException, which leads to code 413
            // and a reset.
            if (this.stack == null)
                throw new StackException("StackCoordinator error: NO stack initialized");
            if (!HexUtils.isHex(hex))
                throw new StackException("StackCoordinator error: Received non-hex data!");

            bytes = HexUtils.toBytes(hex);
            bytes = this.stack.process(bytes);

            BluetoothGattCharacteristic characteristic;
            Optional<List<BluetoothGattService>> gattServices =
                    Optional.fromNullable(this.service.getSupportedGattServices());
            if (!(gattServices.isPresent() && gattServices.get().size() >= 1)) {
                throw new Exception("Gatt service not found");
            }

            // The reply goes to a different characteristic of the first service than the one whose
            // notifications were enabled.
            characteristic =
                    gattServices
                            .get()
                            .get(0)
                            .getCharacteristic(
                                    UUID.fromString("B6E60003-E2E3-BC82-4C72-929D0D29CA17"));
            characteristic.setValue(bytes);

            // A rejected write is handled like any other stack failure.
            if (!this.service.writeCharacteristic(characteristic)) {
                throw new StackException(
                        "StackCoordinator error: Couldn't write BLE characteristic");
            }

        } catch (StackException e) {
            // Each catch stores the code that handleResponse reports if the key holds no status,
            // then resets: 413 for stack errors and unexpected exceptions, 412 for an unknown
            // stack version and 402 for an invalid key.
            log.error("Unrecoverable stack error: " + e.getLocalizedMessage());
            setDefaultErrorCode(413);
            resetSession();
        } catch (UnknownStackVersionException e) {
            log.error("Unknown stack version identified");
            setDefaultErrorCode(412);
            resetSession();
        } catch (InvalidKeyException2 e) {
            log.error("Invalid key: " + e.getLocalizedMessage());
            setDefaultErrorCode(402);
            resetSession();
        } catch (Exception e) {
            log.error("Unknown BLE error");
            setDefaultErrorCode(413);
            resetSession();
        }
    }

    @Override
    public void handleResponse() {
        // Reads mobileKey without a check, so setMobileKey must have run first; the bytes of the
        // default tag are parsed as the response.
        byte[] res = this.mobileKey
                .getKeyTag(new KeyTagRequest(KeyTagRequest.DEFAULT_TAG)).getBytes();
        ResponseMessage response = new ResponseMessage(res);

        if (response.getStatus() != null) {
            // The ACCEPTED and REJECTED groups both go to onSuccess, so the callback must read the
            // status itself. In any other group, status 1 maps to error 414, status 5 to 402 and
            // any other status to 400.
            switch (OpResult.getGroup(response.getStatus().byteValue())) {
                case ACCEPTED:
                case REJECTED:
                    this.callback.onSuccess(response);
                    break;
                default:
                    switch (response.getStatus()) {
                        case 1:
                            this.callback.onError(new JustinException(414), false);
                            break;
                        case 5:
                            this.callback.onError(new JustinException(402), false);
                            break;
                        default:
                            this.callback.onError(new JustinException(400), false);
                    }
            }
        } else {
            this.callback.onError(new JustinException(this.defaultErrorCode), hasPendingWrite());
        }
    }

    @Override
    public String[] getSupportedVersions() {
        return new String[]{"0200"};
    }

    @Override
    public void setMobileKey(MobileKey key) {
        this.mobileKey = key;
        this.writePending = true;
        // Each key gets a new stack, with this object serving as both its listener and its key
        // handler.
        this.stack = new StackSession(this, this);
        // Unregisters before registering again, since registerGattReceiver registers on every
        // call; notifications are enabled only after the receiver is set up.
        unregisterGattReceiver();
        registerGattReceiver();
        enableNotifications();
    }

    @Override
    public void setDefaultErrorCode(int errorCode) {
        this.defaultErrorCode = errorCode;
    }

    @Override
    public MobileKey getMobileKey() {
        return this.mobileKey;
    }

    @Override
    public Pair<MobileKey, Boolean> loadRewritableKey(String deviceAddress) {
        throw new UnsupportedOperationException("This version only supports non rw keys");
    }

}
