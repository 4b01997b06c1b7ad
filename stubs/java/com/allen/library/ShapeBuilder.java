/* Stand-in for the SuperTextView library (com.allen.library, not served here): the background shape builder of SuperTextView (normal/pressed fill colours, stroke colour). */
package com.allen.library;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class ShapeBuilder {
    private int normalColor = Color.TRANSPARENT;
    private int pressedColor = Color.TRANSPARENT;
    private Integer strokeColor;

    public ShapeBuilder setShapeSelectorNormalColor(int color) { normalColor = color; return this; }

    public ShapeBuilder setShapeSelectorPressedColor(int color) { pressedColor = color; return this; }

    public ShapeBuilder setShapeStrokeColor(int color) { strokeColor = color; return this; }

    /** Sets the built selector as background of the view. */
    public void into(View view) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, shape(view, pressedColor));
        selector.addState(new int[]{}, shape(view, normalColor));
        view.setBackground(selector);
    }

    private GradientDrawable shape(View view, int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        if (strokeColor != null) {
            d.setStroke(Math.max(1, (int) view.getResources().getDisplayMetrics().density), strokeColor);
        }
        return d;
    }
}
