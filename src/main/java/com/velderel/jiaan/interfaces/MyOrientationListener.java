/*
 * Wraps the system orientation sensor. start looks up the default TYPE_ORIENTATION sensor and
 * registers this object at UI delay, and stop unregisters it. onSensorChanged passes the angle in
 * values[0] to the single callback set through setOnOrientationListener, and lastX keeps the last
 * value passed on.
 */
package com.velderel.jiaan.interfaces;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器监听：手机朝向（0-360 度，0 为正北）变化超过 1 度时回调。
 * Without an orientation sensor start() does nothing.
 */
public class MyOrientationListener implements SensorEventListener {

    private SensorManager mSensorManager;
    private Sensor mSensor;
    private OnOrientationListener mOnOrientationListener;
    private float lastX;

    public MyOrientationListener(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * 开始监听
     */
    @SuppressWarnings("deprecation")
    public void start() {
        if (mSensorManager != null) {
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * 停止监听
     */
    public void stop() {
        if (mSensorManager != null) {
            // Removes this listener from every sensor it is registered for. mSensor is kept, so a
            // later start looks the sensor up again.
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        // lastX starts at 0, so a first reading of 0.5 is dropped and 45 is passed on. Once 180
        // has been passed on, 180.8 is dropped and 181.2 is passed on. Going from 359.5 to 0.2
        // differs by 359.3, so crossing north is always reported.
        if (Math.abs(x - lastX) > 1.0) {
            lastX = x;
            if (mOnOrientationListener != null) {
                mOnOrientationListener.onOrientationChanged(x);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
        mOnOrientationListener = onOrientationListener;
    }

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }
}
