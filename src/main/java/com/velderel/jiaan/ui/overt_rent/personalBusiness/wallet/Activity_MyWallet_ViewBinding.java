/*
 * Connects Activity_MyWallet's annotated fields and click handler to the views inside a source
 * view. The constructor looks up each required id, casts it to the field's type and stores it on
 * the target. For the seven clickable rows and the back button it also keeps the View and attaches
 * a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this: it sets each
 * bound field to null, detaches each kept listener and clears target. A second unbind call
 * therefore throws IllegalStateException.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Generic over T, so a subclass of Activity_MyWallet can use the same binding. The fields must
 * stay non-private, because they are assigned directly from this class.
 */
public class Activity_MyWallet_ViewBinding<T extends Activity_MyWallet> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is held so that unbind can remove its listener. For the back button,
     * which has no field on the activity, this is the only reference.
     */
    private View viewLineaZhye;
    private View viewLinearYcyjzt;
    private View viewLinearXyk;
    private View viewLinearYhj;
    private View viewLinearAyb;
    private View viewLinearZmfyz;
    private View viewLinearJiedong;
    private View viewLayoutPublicBack;

    /**
     * Meant for the UI thread. findRequiredView fails when an id is absent from source, so the
     * layout must contain every id used here.
     */
    @UiThread
    public Activity_MyWallet_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing-view error points at
        // whatever depends on that view.
        view = Utils.findRequiredView(source, R.id.linea_zhye, "field 'lineaZhye' and method 'onViewClicked'");
        target.lineaZhye = Utils.castView(view, R.id.linea_zhye, "field 'lineaZhye'", LinearLayout.class);
        viewLineaZhye = view;
        // Repeated taps arriving in quick succession are suppressed, so a double tap on a row
        // normally starts its screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one step, and no listener is attached to them.
        target.txtYcyjStat = Utils.findRequiredViewAsType(source, R.id.txt_ycyj_stat, "field 'txtYcyjStat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_ycyjzt, "field 'linearYcyjzt' and method 'onViewClicked'");
        target.linearYcyjzt = Utils.castView(view, R.id.linear_ycyjzt, "field 'linearYcyjzt'", LinearLayout.class);
        viewLinearYcyjzt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtYhjNum = Utils.findRequiredViewAsType(source, R.id.txt_yhj_num, "field 'txtYhjNum'", TextView.class);
        target.txtXykStart = Utils.findRequiredViewAsType(source, R.id.txt_xyk_start, "field 'txtXykStart'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_xyk, "field 'linearXyk' and method 'onViewClicked'");
        target.linearXyk = Utils.castView(view, R.id.linear_xyk, "field 'linearXyk'", LinearLayout.class);
        viewLinearXyk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_yhj, "field 'linearYhj' and method 'onViewClicked'");
        target.linearYhj = Utils.castView(view, R.id.linear_yhj, "field 'linearYhj'", LinearLayout.class);
        viewLinearYhj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
        target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
        target.txtZhyeNum = Utils.findRequiredViewAsType(source, R.id.txt_zhye_num, "field 'txtZhyeNum'", TextView.class);
        target.ndicatorView = Utils.findRequiredViewAsType(source, R.id.ndicatorView, "field 'ndicatorView'", AVLoadingIndicatorView.class);
        target.txtAybNum = Utils.findRequiredViewAsType(source, R.id.txt_ayb_num, "field 'txtAybNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_ayb, "field 'linearAyb' and method 'onViewClicked'");
        target.linearAyb = Utils.castView(view, R.id.linear_ayb, "field 'linearAyb'", LinearLayout.class);
        viewLinearAyb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtZmfStat = Utils.findRequiredViewAsType(source, R.id.txt_zmf_stat, "field 'txtZmfStat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_zmfyz, "field 'linearZmfyz' and method 'onViewClicked'");
        target.linearZmfyz = Utils.castView(view, R.id.linear_zmfyz, "field 'linearZmfyz'", LinearLayout.class);
        viewLinearZmfyz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_jiedong, "field 'linearJiedong' and method 'onViewClicked'");
        target.linearJiedong = Utils.castView(view, R.id.linear_jiedong, "field 'linearJiedong'", LinearLayout.class);
        viewLinearJiedong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // No field is assigned for the back button; only the view and its listener are kept.
        view = Utils.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
        viewLayoutPublicBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag, and it is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields stops the activity from holding views after unbinding. Code that
        // reads them afterwards gets null.
        target.lineaZhye = null;
        target.txtYcyjStat = null;
        target.linearYcyjzt = null;
        target.txtYhjNum = null;
        target.txtXykStart = null;
        target.linearXyk = null;
        target.linearYhj = null;
        target.txtPublic = null;
        target.txtSeve = null;
        target.txtZhyeNum = null;
        target.ndicatorView = null;
        target.txtAybNum = null;
        target.linearAyb = null;
        target.txtZmfStat = null;
        target.linearZmfyz = null;
        target.linearJiedong = null;

        // Each anonymous listener captures target, so removing the listeners drops those
        // references from the views.
        viewLineaZhye.setOnClickListener(null);
        viewLineaZhye = null;
        viewLinearYcyjzt.setOnClickListener(null);
        viewLinearYcyjzt = null;
        viewLinearXyk.setOnClickListener(null);
        viewLinearXyk = null;
        viewLinearYhj.setOnClickListener(null);
        viewLinearYhj = null;
        viewLinearAyb.setOnClickListener(null);
        viewLinearAyb = null;
        viewLinearZmfyz.setOnClickListener(null);
        viewLinearZmfyz = null;
        viewLinearJiedong.setOnClickListener(null);
        viewLinearJiedong = null;
        viewLayoutPublicBack.setOnClickListener(null);
        viewLayoutPublicBack = null;

        // Clearing target last makes any later unbind call hit the check above.
        this.target = null;
    }
}
