/*
 * Binds the views of the car photo layout into an Activity_CarPicture and sends taps on its back
 * button and its two photo rows to the target's onViewClicked(View). The constructor looks up
 * every id through Butter Knife's Utils, which throws if a view is missing or has the wrong class.
 * It also keeps the three clickable views so unbind can remove their listeners. unbind clears the
 * target's fields, detaches those listeners and forgets the target, so it works once per binding.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;

/**
 * T is bounded by Activity_CarPicture, so subclasses of that activity can reuse this binding for
 * their inherited fields.
 */
public class Activity_CarPicture_ViewBinding<T extends Activity_CarPicture> implements Unbinder {
    protected T target;

    /**
     * These three fields hold the only views given listeners. They are kept here so unbind can
     * reach them after the target's fields are cleared.
     */
    private View viewLayoutPublicBack;
    private View viewLinearPicQian;
    private View viewLinearPicHou;

    @UiThread
    public Activity_CarPicture_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the failure message when this id is absent.
        view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
        target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
        viewLayoutPublicBack = view;
        // The listener captures the final target and passes the tapped view on, so onViewClicked
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
        target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
        // The eight photo ImageViews are bound by type alone. Each must exist in the layout, even
        // though at most the ones matching the number of photo entries get an image.
        target.imgCarpicStartQian = Utils.findRequiredViewAsType(source, R.id.img_carpic_start_qian, "field 'imgCarpicStartQian'", ImageView.class);
        target.imgCarpicStartHou = Utils.findRequiredViewAsType(source, R.id.img_carpic_start_hou, "field 'imgCarpicStartHou'", ImageView.class);
        target.imgCarpicEndQian = Utils.findRequiredViewAsType(source, R.id.img_carpic_end_qian, "field 'imgCarpicEndQian'", ImageView.class);
        target.imgCarpicEndHou = Utils.findRequiredViewAsType(source, R.id.img_carpic_end_hou, "field 'imgCarpicEndHou'", ImageView.class);
        target.imgCarpicStartQian1 = Utils.findRequiredViewAsType(source, R.id.img_carpic_start_qian1, "field 'imgCarpicStartQian1'", ImageView.class);
        target.imgCarpicStartHou1 = Utils.findRequiredViewAsType(source, R.id.img_carpic_start_hou1, "field 'imgCarpicStartHou1'", ImageView.class);
        target.imgCarpicEndQian1 = Utils.findRequiredViewAsType(source, R.id.img_carpic_end_qian1, "field 'imgCarpicEndQian1'", ImageView.class);
        target.imgCarpicEndHou1 = Utils.findRequiredViewAsType(source, R.id.img_carpic_end_hou1, "field 'imgCarpicEndHou1'", ImageView.class);
        // The before-use photo row is made clickable by this listener, and its tap opens the
        // preview of listQian in the target.
        view = Utils.findRequiredView(source, R.id.linear_pic_qian, "field 'linearPicQian' and method 'onViewClicked'");
        target.linearPicQian = Utils.castView(view, R.id.linear_pic_qian, "field 'linearPicQian'", LinearLayout.class);
        viewLinearPicQian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The after-use row, wired the same way, with its tap leading to listHou.
        view = Utils.findRequiredView(source, R.id.linear_pic_hou, "field 'linearPicHou' and method 'onViewClicked'");
        target.linearPicHou = Utils.castView(view, R.id.linear_pic_hou, "field 'linearPicHou'", LinearLayout.class);
        viewLinearPicHou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the bound fields releases the views from the activity. Target code that runs
        // after unbind must not use them.
        target.layoutPublicBack = null;
        target.txtPublic = null;
        target.txtSeve = null;
        target.imgCarpicStartQian = null;
        target.imgCarpicStartHou = null;
        target.imgCarpicEndQian = null;
        target.imgCarpicEndHou = null;
        target.imgCarpicStartQian1 = null;
        target.imgCarpicStartHou1 = null;
        target.imgCarpicEndQian1 = null;
        target.imgCarpicEndHou1 = null;
        target.linearPicQian = null;
        target.linearPicHou = null;

        // Each listener holds the target, so clearing it removes the view's reference back to the
        // activity.
        viewLayoutPublicBack.setOnClickListener(null);
        viewLayoutPublicBack = null;
        viewLinearPicQian.setOnClickListener(null);
        viewLinearPicQian = null;
        viewLinearPicHou.setOnClickListener(null);
        viewLinearPicHou = null;

        // Done last, marking the binding as cleared.
        this.target = null;
    }
}
