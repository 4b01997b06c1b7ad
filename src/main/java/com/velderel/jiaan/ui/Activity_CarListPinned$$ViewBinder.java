/*
 * Binds the station car list screen's view fields from its layout and routes back-button clicks to
 * onViewClicked, then undoes all of it in unbind. bind returns an InnerUnbinder that does every
 * lookup in its constructor and keeps the back-button view so that listener can be removed later.
 * unbind nulls each field, detaches the listener and rejects a second call.
 */
package com.velderel.jiaan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_CarListPinned$$ViewBinder<T extends Activity_CarListPinned> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends Activity_CarListPinned> implements Unbinder {
        /**
         * Holds the back-button view so unbind can detach its listener after the target field has
         * been cleared.
         */
        private View view2131755879;
        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView throws if the id is missing from source; the description names both
            // the field and the click method that need this view.
            view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
            target.layoutPublicBack = (RelativeLayout) finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
            this.view2131755879 = view;
            // The debouncing listener drops rapid repeat clicks, so finish is reached through one
            // onViewClicked call per burst of taps.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked();
                }
            });
            target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
            target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
            target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
            target.swipeLoadDataLayout = finder.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
            // findRequiredViewAsType throws if linear_draw_num is absent or is not a LinearLayout,
            // so the layout must provide it.
            target.linearDrawNum = finder.findRequiredViewAsType(source, R.id.linear_draw_num, "field 'linearDrawNum'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is null only after a previous unbind, so calling unbind twice fails with this
            // exception.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.layoutPublicBack = null;
            target.txtPublic = null;
            target.txtSeve = null;
            target.recyclerview = null;
            target.swipeLoadDataLayout = null;
            target.linearDrawNum = null;

            // Uses the stored view because target.layoutPublicBack now holds null.
            this.view2131755879.setOnClickListener(null);
            this.view2131755879 = null;

            this.target = null;
        }
    }
}
