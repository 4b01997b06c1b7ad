/*
 * Binds a SplashActivity's view fields by finding each id in the given source through the Finder
 * and casting it to the field's type, and routes clicks on the skip text and the login button to
 * the activity's onViewClicked. All binding happens in the InnerUnbinder constructor; the returned
 * Unbinder later nulls those fields and detaches both click listeners, and may be used only once.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The constructor performs every lookup immediately, so any id missing from the inflated
        // layout fails here rather than at first use.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
        protected T target;

        /**
         * Both click-wired views are kept so unbind can remove their listeners after the target's
         * fields are cleared.
         */
        private View view2131755528;
        private View view2131755531;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            target.root = finder.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
            View view;
            // One required lookup feeds both the field and the click handler; the description
            // string names both for the error message.
            view = finder.findRequiredView(source, R.id.txt_splash_out, "field 'txtSplashOut' and method 'onViewClicked'");
            target.txtSplashOut = finder.castView(view, R.id.txt_splash_out, "field 'txtSplashOut'");
            view2131755528 = view;
            // The debouncing listener filters rapid repeat clicks before doClick forwards the view
            // to the activity.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.imgSplashQidong = finder.findRequiredViewAsType(source, R.id.img_splash_qidong, "field 'imgSplashQidong'", ImageView.class);
            target.txtSplashLocation = finder.findRequiredViewAsType(source, R.id.txt_splash_location, "field 'txtSplashLocation'", TextView.class);
            view = finder.findRequiredView(source, R.id.btn_splash_login, "field 'btnSplashLogin' and method 'onViewClicked'");
            target.btnSplashLogin = finder.castView(view, R.id.btn_splash_login, "field 'btnSplashLogin'");
            view2131755531 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.ndicatorView = finder.findRequiredViewAsType(source, R.id.ndicatorView, "field 'ndicatorView'", AVLoadingIndicatorView.class);
            target.txtSplash = finder.findRequiredViewAsType(source, R.id.txt_splash, "field 'txtSplash'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target is nulled at the end of unbind, so a second call reaches this check and
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.root = null;
            target.txtSplashOut = null;
            target.imgSplashQidong = null;
            target.txtSplashLocation = null;
            target.btnSplashLogin = null;
            target.ndicatorView = null;
            target.txtSplash = null;

            view2131755528.setOnClickListener(null);
            view2131755528 = null;
            view2131755531.setOnClickListener(null);
            view2131755531 = null;

            this.target = null;
        }

    }

}
