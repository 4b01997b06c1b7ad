/* Stand-in for OkHttpUtils of hongyang (not served here): callback that gets the reply body as a String. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
