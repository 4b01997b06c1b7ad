/*
 * Binds the campaign screen's view fields from its layout and routes back-button clicks to
 * onViewClicked, then undoes all of it in unbind. bind builds an InnerUnbinder whose constructor
 * does every lookup, so the returned object is both the bound state and the handle that releases
 * it. unbind clears each bound field and detaches the back-button listener, and it may run only
 * once.
 */
package com.velderel.jiaan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_Campaign$$ViewBinder<T extends Activity_Campaign> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends Activity_Campaign> implements Unbinder {
        /**
         * Keeps the back-button view so unbind can still remove its click listener after
         * target.layoutPublicBack has been set to null.
         */
        private View view2131755879;
        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView throws when the id is not found in source; the description string
            // names the field and method for that error message.
            view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
            target.layoutPublicBack = (RelativeLayout) finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
            this.view2131755879 = view;
            // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast
            // double tap closes the screen through a single onViewClicked call.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked();
                }
            });
            // Each findRequiredViewAsType looks the view up and checks its class, throwing if the
            // id is missing or the view has another type.
            target.txtHome = finder.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
            target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
            target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
            target.swipeLoadDataLayout = finder.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
            target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind has already run, so a second call fails here instead of
            // touching cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.layoutPublicBack = null;
            target.txtHome = null;
            target.txtSeve = null;
            target.recyclerview = null;
            target.swipeLoadDataLayout = null;
            target.txtPublic = null;

            // Uses the stored view because the target field that pointed to the same view was
            // cleared just above.
            this.view2131755879.setOnClickListener(null);
            this.view2131755879 = null;

            this.target = null;
        }
    }
}
