/* Stand-in for the update-app library (not served here): steps of checkNewApp. */
package com.vector.update_app;

public abstract class UpdateCallback {

    /** Turns the server's answer into a bean; null when there is nothing usable. */
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
