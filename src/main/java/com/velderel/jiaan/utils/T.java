/*
 * Shows toasts through one static slot, so each new toast first cancels the one still on screen.
 * The show methods differ only in duration: long for errors, short otherwise.
 */
package com.velderel.jiaan.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts. A new toast replaces the one still showing.
 */
public class T {

    private static Toast toast;

    private static void show(Context context, String msg, int duration) {
        hideToast();
        // The application context keeps the stored toast from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }

    public static void showNormalToast(String msg, Context context) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showInfoToast(String msg, Context context) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showWarningToast(String msg, Context context) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showErrorToast(String msg, Context context) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /** Note the argument order: context first. */
    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void hideToast() {
        if (toast != null) {
            toast.cancel();
            // Cleared so that a later hideToast does nothing.
            toast = null;
        }
    }
}
