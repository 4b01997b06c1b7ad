/*
 * Binds the message screen's views to its fields through ButterKnife's Finder and wires the back
 * button to the screen's click handler. bind returns an InnerUnbinder whose constructor does every
 * lookup at once. unbind later clears those same fields and the listener, so it must follow bind
 * and may run only once; a second call throws.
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

public class Activity_Msg$$ViewBinder<T extends Activity_Msg> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target and the one clickable view so unbind can undo exactly what the constructor
     * set. target becomes null after unbind, which is how a repeated call is detected.
     */
    protected static class InnerUnbinder<T extends Activity_Msg> implements Unbinder {
        protected T target;

        /**
         * Kept apart from target.layoutPublicBack because unbind still needs the view to detach
         * its listener after that field has been nulled.
         */
        private View layoutPublicBackView;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType将寻找资源id并对其强制转型
            target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
            target.swipeLoadDataLayout = finder.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
            // findRequiredView 寻找资源id
            View child = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
            // 强行类型转换
            target.layoutPublicBack = (RelativeLayout) finder.castView(child, R.id.layout_public_back, "field 'layoutPublicBack'");
            layoutPublicBackView = child;
            // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap on back
            // leads to a single onViewClicked call.
            child.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View View) {
                    target.onViewClicked();
                }
            });
            target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
            target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.recyclerview = null;
            target.swipeLoadDataLayout = null;
            target.layoutPublicBack = null;
            target.txtPublic = null;
            target.txtSeve = null;

            // Removing the listener drops the anonymous class's reference to target, so the
            // activity is no longer reachable through the view.
            layoutPublicBackView.setOnClickListener(null);
            layoutPublicBackView = null;


            this.target = null;
        }
    }
}
