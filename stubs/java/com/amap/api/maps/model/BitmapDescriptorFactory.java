/* Stand-in for the AMap 3D map SDK: makes marker icons from a resource, a view or a bitmap, by drawing them. */
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class BitmapDescriptorFactory {
    private static Context context;

    private BitmapDescriptorFactory() {
    }

    /** The map views hand over their context, which resources are read from. */
    public static void setContext(Context c) {
        if (c != null) context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    private static Context context() {
        if (context == null) {
            try {
                setContext((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (Exception ignored) {
            }
        }
        if (context == null) throw new IllegalStateException("no context: create a map view first");
        return context;
    }

    public static BitmapDescriptor fromResource(int resId) {
        Drawable d = context().getResources().getDrawable(resId, null);
        int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(b));
        return new BitmapDescriptor(b);
    }

    /** Measures and lays out the (detached) view at its wanted size and draws it. */
    public static BitmapDescriptor fromView(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int w = Math.max(1, view.getMeasuredWidth()), h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return new BitmapDescriptor(b);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    /** A plain red pin-sized image. */
    public static BitmapDescriptor defaultMarker() {
        Bitmap b = Bitmap.createBitmap(24, 36, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        return new BitmapDescriptor(b);
    }
}
