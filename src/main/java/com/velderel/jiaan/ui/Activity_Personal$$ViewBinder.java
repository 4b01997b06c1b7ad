/*
 * Binds the views and click handlers of Activity_Personal and later releases them. bind passes
 * target, finder and source to InnerUnbinder. Its constructor looks up each required view by id,
 * writes it into the matching field of the target, and gives six views a debouncing click listener
 * that forwards to target.onViewClicked. Those six views are also kept in private fields so that
 * unbind can detach their listeners. unbind is meant to run once after bind, because a second call
 * throws once target has been cleared.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Activity_Personal$$ViewBinder<T extends Activity_Personal> implements ViewBinder<T> {
    /**
     * The returned Unbinder is the only handle for releasing these bindings, so the caller must
     * keep it until the views are torn down.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * A non-null target means the bindings are live, and unbind sets it to null as its last step.
     */
    protected static class InnerUnbinder<T extends Activity_Personal> implements Unbinder {
        protected T target;

        /**
         * Each of these fields holds a view that received a click listener, so unbind can remove
         * it again; the numeric suffix is used only as a name.
         */
        private View view2131755426;

        private View view2131755429;

        private View view2131755431;

        private View view2131755433;

        private View view2131755436;

        private View view2131755879;

        /**
         * Every lookup uses a findRequired method, so a missing id in source stops binding at that
         * point; fields assigned before the failure stay set on the target.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // One lookup serves both the field and the click binding. The description string names
            // both, so a failure message points at each use.
            view = finder.findRequiredView(source, R.id.linear_touxiang, "field 'linearTouxiang' and method 'onViewClicked'");
            target.linearTouxiang = finder.castView(view, R.id.linear_touxiang, "field 'linearTouxiang'");
            view2131755426 = view;
            // The debouncing listener drops further clicks until its re-enable step, posted to the
            // main thread, has run, so a fast double tap reaches onViewClicked only once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Text views get only a typed lookup and no listener, so they are not kept for unbind.
            target.txtXingming = finder.findRequiredViewAsType(source, R.id.txt_xingming, "field 'txtXingming'", TextView.class);
            view = finder.findRequiredView(source, R.id.linea_xingming, "field 'lineaXingming' and method 'onViewClicked'");
            target.lineaXingming = finder.castView(view, R.id.linea_xingming, "field 'lineaXingming'");
            view2131755429 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.txtChengwei = finder.findRequiredViewAsType(source, R.id.txt_chengwei, "field 'txtChengwei'", TextView.class);
            view = finder.findRequiredView(source, R.id.linear_chengwei, "field 'linearChengwei' and method 'onViewClicked'");
            target.linearChengwei = finder.castView(view, R.id.linear_chengwei, "field 'linearChengwei'");
            view2131755431 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.txtPhone = finder.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
            view = finder.findRequiredView(source, R.id.linear_phone, "field 'linearPhone' and method 'onViewClicked'");
            target.linearPhone = finder.castView(view, R.id.linear_phone, "field 'linearPhone'");
            view2131755433 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.txtYouxiang = finder.findRequiredViewAsType(source, R.id.txt_youxiang, "field 'txtYouxiang'", TextView.class);
            view = finder.findRequiredView(source, R.id.linear_youxiang, "field 'linearYouxiang' and method 'onViewClicked'");
            target.linearYouxiang = finder.castView(view, R.id.linear_youxiang, "field 'linearYouxiang'");
            view2131755436 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.profileImage = finder.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
            target.txtXztx = finder.findRequiredViewAsType(source, R.id.txt_xztx, "field 'txtXztx'", TextView.class);
            target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
            target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
            target.txtYhqy = finder.findRequiredViewAsType(source, R.id.txt_yhqy, "field 'txtYhqy'", TextView.class);
            // The back view has a click binding but no target field, so only view2131755879 refers
            // to it.
            view = finder.findRequiredView(source, R.id.layout_public_back, "method 'onViewClicked'");
            view2131755879 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override public void unbind() {
            T target = this.target;
            // Reading target into a local first makes a second unbind fail fast with
            // IllegalStateException instead of a null dereference further down.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clearing the fields stops the activity from holding views after unbind.
            target.linearTouxiang = null;
            target.txtXingming = null;
            target.lineaXingming = null;
            target.txtChengwei = null;
            target.linearChengwei = null;
            target.txtPhone = null;
            target.linearPhone = null;
            target.txtYouxiang = null;
            target.linearYouxiang = null;
            target.profileImage = null;
            target.txtXztx = null;
            target.txtPublic = null;
            target.txtSeve = null;
            target.txtYhqy = null;

            // The anonymous listeners capture target, so removing them keeps the views from
            // holding the activity reachable after unbind.
            view2131755426.setOnClickListener(null);
            view2131755426 = null;
            view2131755429.setOnClickListener(null);
            view2131755429 = null;
            view2131755431.setOnClickListener(null);
            view2131755431 = null;
            view2131755433.setOnClickListener(null);
            view2131755433 = null;
            view2131755436.setOnClickListener(null);
            view2131755436 = null;
            view2131755879.setOnClickListener(null);
            view2131755879 = null;

            // Cleared last so the already-cleared check above only trips once every field and
            // listener has been released.
            this.target = null;
        }
    }
}
