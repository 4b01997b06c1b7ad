/*
 * Wires an Activity_Grade screen to its layout. The constructor looks up each required view in the
 * source tree and stores it in the matching target field. Nine clickable views get a debouncing
 * listener that forwards to target.onViewClicked. The private view fields keep those nine views so
 * unbind can detach their listeners, including the back and dialog buttons, which have no target
 * field. Construct once after the layout is inflated, and call unbind once when the screen is torn
 * down, since a second call throws.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_charging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.FJEditTextCount;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * T is bounded by Activity_Grade so the binding can write that screen's view fields directly and
 * call its onViewClicked without casts.
 */
public class Activity_Grade_ViewBinding<T extends Activity_Grade> implements Unbinder {
    /**
     * Holds the screen until unbind. A null value afterwards is what marks the binding as already
     * cleared.
     */
    protected T target;

    /**
     * Saved click views, one per listener set in the constructor. They are kept only so unbind can
     * remove those listeners again.
     */
    private View viewCancelingOne1;
    private View viewCancelingOne2;
    private View viewCancelingTwo1;
    private View viewCancelingTwo2;
    private View viewCancelingThree1;
    private View viewCancelingThree2;
    private View viewRelativeClickPhot;
    private View viewClickBack;
    private View viewBtnDilog;

    @UiThread
    public Activity_Grade_ViewBinding(final T target, View source) {
        this.target = target;

        target.gradeTextRating_two = Utils.findRequiredViewAsType(source, R.id.grade_text_rating_two, "field 'gradeTextRating_two'", TextView.class);
        target.linearRatingTwo = Utils.findRequiredViewAsType(source, R.id.linear_rating_two, "field 'linearRatingTwo'", LinearLayout.class);
        target.pfTextTwo = Utils.findRequiredViewAsType(source, R.id.pfText_two, "field 'pfTextTwo'", TextView.class);
        target.ratingBarTwo = Utils.findRequiredViewAsType(source, R.id.ratingBar__two, "field 'ratingBarTwo'", ScaleRatingBar.class);
        target.gradeTextRating_therr = Utils.findRequiredViewAsType(source, R.id.grade_text_rating_therr, "field 'gradeTextRating_therr'", TextView.class);
        target.linearRatingTherr = Utils.findRequiredViewAsType(source, R.id.linear_rating_therr, "field 'linearRatingTherr'", LinearLayout.class);
        target.pfTextTherr = Utils.findRequiredViewAsType(source, R.id.pfText_therr, "field 'pfTextTherr'", TextView.class);
        target.ratingBarTherr = Utils.findRequiredViewAsType(source, R.id.ratingBar__therr, "field 'ratingBarTherr'", ScaleRatingBar.class);
        target.linearText = Utils.findRequiredViewAsType(source, R.id.linear_text, "field 'linearText'", LinearLayout.class);
        target.linearDialogissue = Utils.findRequiredViewAsType(source, R.id.linear_dialogissue, "field 'linearDialogissue'", LinearLayout.class);
        target.pfTextOne = Utils.findRequiredViewAsType(source, R.id.pfText_one, "field 'pfTextOne'", TextView.class);
        target.gradeTextRating = Utils.findRequiredViewAsType(source, R.id.grade_text_rating_one, "field 'gradeTextRating'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar_one, "field 'ratingBar'", ScaleRatingBar.class);
        // view is reused for each click target: find it untyped, cast it into the target field
        // where one exists, save it in the binding, then attach the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.canceling_one1, "field 'cancelingOne1' and method 'onViewClicked'");
        // Bound as CheckBox here, so the layout must use a CheckBox (or subclass) for this id, or
        // castView throws.
        target.cancelingOne1 = Utils.castView(view, R.id.canceling_one1, "field 'cancelingOne1'", CheckBox.class);
        viewCancelingOne1 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run on the main thread, so a fast double tap reaches onViewClicked once.
        // The handler tells the views apart by p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.canceling_one2, "field 'cancelingOne2' and method 'onViewClicked'");
        target.cancelingOne2 = Utils.castView(view, R.id.canceling_one2, "field 'cancelingOne2'", CheckBox.class);
        viewCancelingOne2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.canceling_two1, "field 'cancelingTwo1' and method 'onViewClicked'");
        target.cancelingTwo1 = Utils.castView(view, R.id.canceling_two1, "field 'cancelingTwo1'", CheckBox.class);
        viewCancelingTwo1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.canceling_two2, "field 'cancelingTwo2' and method 'onViewClicked'");
        target.cancelingTwo2 = Utils.castView(view, R.id.canceling_two2, "field 'cancelingTwo2'", CheckBox.class);
        viewCancelingTwo2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.canceling_three1, "field 'cancelingThree1' and method 'onViewClicked'");
        target.cancelingThree1 = Utils.castView(view, R.id.canceling_three1, "field 'cancelingThree1'", CheckBox.class);
        viewCancelingThree1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.canceling_three2, "field 'cancelingThree2' and method 'onViewClicked'");
        target.cancelingThree2 = Utils.castView(view, R.id.canceling_three2, "field 'cancelingThree2'", CheckBox.class);
        viewCancelingThree2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // fjEdit and imgTucao are only looked up, with no listener, so no saved view field is
        // needed for them.
        target.fjEdit = Utils.findRequiredViewAsType(source, R.id.fjEdit, "field 'fjEdit'", FJEditTextCount.class);
        target.imgTucao = Utils.findRequiredViewAsType(source, R.id.img_tucao, "field 'imgTucao'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.relative_click_phot, "field 'relativeClickPhot' and method 'onViewClicked'");
        target.relativeClickPhot = Utils.castView(view, R.id.relative_click_phot, "field 'relativeClickPhot'", RelativeLayout.class);
        viewRelativeClickPhot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.linearThree = Utils.findRequiredViewAsType(source, R.id.linear_three, "field 'linearThree'", LinearLayout.class);
        // click_back gets only a listener and has no target field, so viewClickBack is the
        // binding's only reference for removing it later.
        view = Utils.findRequiredView(source, R.id.click_back, "method 'onViewClicked'");
        viewClickBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same as click_back: the dialog button is reachable for unbinding only through
        // viewBtnDilog.
        view = Utils.findRequiredView(source, R.id.btn_dilog, "method 'onViewClicked'");
        viewBtnDilog = view;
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
        // Reads into a local and checks it. A null target means unbind already ran, so a second
        // call throws instead of silently doing nothing.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the screen's view references; this list has to match the fields assigned in the
        // constructor, or a view stays referenced.
        target.gradeTextRating_two = null;
        target.linearRatingTwo = null;
        target.pfTextTwo = null;
        target.ratingBarTwo = null;
        target.gradeTextRating_therr = null;
        target.linearRatingTherr = null;
        target.pfTextTherr = null;
        target.ratingBarTherr = null;
        target.linearText = null;
        target.linearDialogissue = null;
        target.pfTextOne = null;
        target.gradeTextRating = null;
        target.ratingBar = null;
        target.cancelingOne1 = null;
        target.cancelingOne2 = null;
        target.cancelingTwo1 = null;
        target.cancelingTwo2 = null;
        target.cancelingThree1 = null;
        target.cancelingThree2 = null;
        target.fjEdit = null;
        target.imgTucao = null;
        target.relativeClickPhot = null;
        target.recyclerview = null;
        target.linearThree = null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // captures target and would keep the screen reachable from the view.
        viewCancelingOne1.setOnClickListener(null);
        viewCancelingOne1 = null;
        viewCancelingOne2.setOnClickListener(null);
        viewCancelingOne2 = null;
        viewCancelingTwo1.setOnClickListener(null);
        viewCancelingTwo1 = null;
        viewCancelingTwo2.setOnClickListener(null);
        viewCancelingTwo2 = null;
        viewCancelingThree1.setOnClickListener(null);
        viewCancelingThree1 = null;
        viewCancelingThree2.setOnClickListener(null);
        viewCancelingThree2 = null;
        viewRelativeClickPhot.setOnClickListener(null);
        viewRelativeClickPhot = null;
        viewClickBack.setOnClickListener(null);
        viewClickBack = null;
        viewBtnDilog.setOnClickListener(null);
        viewBtnDilog = null;

        // Cleared last, so that any later call hits the IllegalStateException check above.
        this.target = null;
    }
}
