/*
 * Binds the views of an activity's layout to that activity's fields and wires two click handlers,
 * then undoes both. The constructor looks up each required view by id inside the source view,
 * casts it and stores it on the target. The back layout and the search text view also get a click
 * listener that forwards the clicked view to target.onViewClicked. Both clickable views are kept
 * in fields so unbind can detach their listeners. Unbind works once; a second call throws
 * IllegalStateException.
 */
package com.velderel.jiaan.ui.broad_rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_CarEnterPriceList_ViewBinding<T extends Activity_CarEnterPriceList> implements Unbinder {
    /**
     * Holds the activity until unbind; setting it to null at the end of unbind is what lets unbind
     * detect a repeated call.
     */
    protected T target;

    /**
     * The back layout view, kept only so unbind can remove its click listener.
     */
    private View view2131297127;

    private View view2131297951;

    @UiThread
    public Activity_CarEnterPriceList_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id makes Butterknife fail with a message built from this description, naming
        // both the field and the handler method.
        View view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
        target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
        view2131297127 = view;
        // Rapid repeat clicks are filtered by the debouncing listener; onViewClicked must tell the
        // two sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Finds and casts in one step; a view of the wrong class fails with the quoted field name
        // in the message.
        target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
        target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
        target.layoutPublicText = Utils.findRequiredViewAsType(source, R.id.layout_public_text, "field 'layoutPublicText'", RelativeLayout.class);
        target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
        target.layoutPublicImg = Utils.findRequiredViewAsType(source, R.id.layout_public_img, "field 'layoutPublicImg'", RelativeLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.linearSearch = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
        target.linearPublic = Utils.findRequiredViewAsType(source, R.id.linear_public, "field 'linearPublic'", LinearLayout.class);
        // The search text view has no field on the target, so only this binding keeps a reference
        // to it.
        view = Utils.findRequiredView(source, R.id.text_search, "method 'onViewClicked'");
        view2131297951 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the activity from holding views after unbinding.
        target.layoutPublicBack = null;
        target.txtPublic = null;
        target.txtHome = null;
        target.layoutPublicText = null;
        target.txtSeve = null;
        target.layoutPublicImg = null;
        target.tvText = null;
        target.edContent = null;
        target.ivSearch = null;
        target.linearSearch = null;
        target.recyclerview = null;
        target.swipeLoadDataLayout = null;
        target.linearPublic = null;

        // The listeners capture the target, so they are detached to stop these views from keeping
        // the activity reachable.
        view2131297127.setOnClickListener(null);
        view2131297127 = null;
        view2131297951.setOnClickListener(null);
        view2131297951 = null;

        this.target = null;
    }
}
