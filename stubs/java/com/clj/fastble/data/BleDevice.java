/* Stand-in for FastBle: a found Bluetooth device (never found here). */
package com.clj.fastble.data;

public class BleDevice {
}
