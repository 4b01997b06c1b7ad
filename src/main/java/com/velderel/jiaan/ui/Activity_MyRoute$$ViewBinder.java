/*
 * Binds the route screen's eight view fields through ButterKnife's Finder and sends clicks on
 * three of them to one shared onViewClicked(View) handler. The InnerUnbinder constructor does
 * every lookup and listener setup at once and keeps the three clickable views in view1 to view3.
 * unbind clears the fields, detaches those listeners and nulls target, so it must follow bind and
 * may run only once; a second call throws IllegalStateException.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;

public class Activity_MyRoute$$ViewBinder<T extends Activity_MyRoute> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends Activity_MyRoute> implements Unbinder {
        protected T target;
        /**
         * These hold the back button, the route row and the fine row, in that order. They are kept
         * so unbind can remove the listeners after the target's fields have been nulled.
         */
        private View view1;
        private View view2;
        private View view3;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // One local variable is reused for all three clickable views. Each value is stored in
            // its own field before the variable is reassigned.
            View view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
            target.layoutPublicBack = (RelativeLayout) finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
            view1 = view;
            // Each listener passes the clicked view on, so onViewClicked can tell the three apart
            // by id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View View) {
                    target.onViewClicked(View);
                }
            });
            target.imgXiaoxi = finder.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
            target.txtRouteNum = finder.findRequiredViewAsType(source, R.id.txt_route_num, "field 'txtRouteNum'", TextView.class);
            // view1 already holds the back button, so reassigning the local does not lose it.
            view = finder.findRequiredView(source, R.id.linear_route_click, "field 'linearRouteClick' and method 'onViewClicked'");
            target.linearRouteClick = (LinearLayout) finder.castView(view, R.id.linear_route_click, "field 'linearRouteClick'");
            view2 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View View) {
                    target.onViewClicked(View);
                }
            });
            target.txtRouteFineNum = finder.findRequiredViewAsType(source, R.id.txt_route_fine_num, "field 'txtRouteFineNum'", TextView.class);
            view = finder.findRequiredView(source, R.id.linear_fine_click, "field 'linearFineClick' and method 'onViewClicked'");
            target.linearFineClick = (LinearLayout) finder.castView(view, R.id.linear_fine_click, "field 'linearFineClick'");
            view3 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View View) {
                    target.onViewClicked(View);
                }
            });
            target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
            target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");



            target.layoutPublicBack = null;
            target.imgXiaoxi = null;
            target.txtRouteNum = null;
            target.linearRouteClick = null;
            target.txtRouteFineNum = null;
            target.linearFineClick = null;
            target.txtSeve = null;
            target.txtPublic = null;


            // Detaching the listeners releases the anonymous classes' references to target.
            view1.setOnClickListener(null);
            view1 = null;
            view2.setOnClickListener(null);
            view2 = null;
            view3.setOnClickListener(null);
            view3 = null;

            this.target = null;
        }
    }
}
