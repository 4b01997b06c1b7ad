/* Stand-in for FastBle: scan-then-connect callbacks. */
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class BleScanAndConnectCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanFinished(BleDevice scanResult);

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
