/*
 * Binds the penalty screen's back bar, three title texts and drop-down menu from a source view
 * into the target activity, and sends back-bar clicks to its onViewClicked. unbind clears those
 * fields once and detaches the listener.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.yyydjk.library.DropDownMenu;

public class Activity_Penalty_ViewBinding<T extends Activity_Penalty> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the back bar's click listener.
     */
    private View layoutPublicBackView;

    /**
     * Every lookup is required: a missing id, or a view of another type, stops binding with an
     * exception naming the quoted field.
     */
    @UiThread
    public Activity_Penalty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
        target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
        layoutPublicBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
        target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
        target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutPublicBack = null;
        target.txtHome = null;
        target.txtSeve = null;
        target.txtPublic = null;
        target.dropDownMenu = null;

        // Detached so that later taps on the back bar do not reach a released activity.
        layoutPublicBackView.setOnClickListener(null);
        layoutPublicBackView = null;

        this.target = null;
    }
}
