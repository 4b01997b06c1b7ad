/* Stand-in for FastBle (not served here; needs Bluetooth hardware): there is no radio, so a scan finds no car box and nothing is ever connected. */
package com.clj.fastble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

/**
 * Init, log, connection-count and time-out settings are ignored here. isConnected is always false,
 * and each write or notify fails on the main thread, unlike the library, which drives the phone's
 * Bluetooth radio.
 */
public class BleManager {

    private static BleManager instance;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public boolean isConnected(BleDevice device) {
        return false;
    }

    /** The scan starts and, after the rule's time-out, ends without finding the device (null). */
    public void scanAndConnect(final BleScanAndConnectCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onScanStarted(true);
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onScanFinished(null);
            }
        }, scanRule.getScanTimeOut());
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, final BleWriteCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            }
        });
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
            }
        });
    }

    public void disconnectAllDevice() {
    }

    public void destroy() {
    }
}
