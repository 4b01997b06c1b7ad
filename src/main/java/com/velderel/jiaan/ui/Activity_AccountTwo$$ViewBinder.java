/*
 * Binds the views of Activity_AccountTwo to its fields, routes their clicks to its onViewClicked
 * method, and later undoes that binding. bind creates an InnerUnbinder, and that constructor does
 * all the work. It looks up each required view by id in source through the Finder and stores it in
 * the matching target field. For the three clickable views it also keeps its own reference and
 * attaches a debouncing listener that forwards to target.onViewClicked. unbind reverses these
 * steps and may run only once per unbinder.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;

public class Activity_AccountTwo$$ViewBinder<T extends com.velderel.jiaan.ui.Activity_AccountTwo>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call returns a new unbinder, and all binding happens in its constructor, so the
        // target's fields are set by the time this returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends com.velderel.jiaan.ui.Activity_AccountTwo>
            implements Unbinder {
        /**
         * Kept so unbind can clear the target's fields; it becomes null after unbind, which is how
         * a second unbind is detected.
         */
        protected T target;

        /**
         * These three view references exist only so unbind can remove the click listeners; the
         * third view, the identification button, has no field on the target.
         */
        private View view2131755879;

        private View view2131755682;

        private View view2131755686;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // A required lookup reports a missing id using the description string instead of
            // yielding null; the string names both the field and the click method.
            view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
            // castView converts the found View to the field's declared type, so the same instance
            // serves both the field and the listener.
            target.layoutPublicBack = finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
            view2131755879 = view;
            // The debouncing listener drops clicks that arrive while a previous one is still
            // pending, so a double tap reaches onViewClicked once; the clicked view is passed on
            // so the activity can switch on its id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Views that are only read or written, not clicked, are found and cast in one step.
            target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
            target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
            target.layoutPublicText = finder.findRequiredViewAsType(source, R.id.layout_public_text, "field 'layoutPublicText'", RelativeLayout.class);
            target.imgIdentification = finder.findRequiredViewAsType(source, R.id.img_identification, "field 'imgIdentification'", ImageView.class);
            view = finder.findRequiredView(source, R.id.layout_camera, "field 'layoutCamera' and method 'onViewClicked'");
            target.layoutCamera = finder.castView(view, R.id.layout_camera, "field 'layoutCamera'");
            view2131755682 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.editIdName = finder.findRequiredViewAsType(source, R.id.edit_idName, "field 'editIdName'", EditText.class);
            target.editIdNum = finder.findRequiredViewAsType(source, R.id.edit_idNum, "field 'editIdNum'", EditText.class);
            target.itemLayoutTitle = finder.findRequiredViewAsType(source, R.id.item_layout_title, "field 'itemLayoutTitle'", LinearLayout.class);
            // Only the click is bound for this button, so this local reference is the only handle
            // unbind has on it.
            view = finder.findRequiredView(source, R.id.btn_identification_sfz, "method 'onViewClicked'");
            view2131755686 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws instead of touching fields that were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.layoutPublicBack = null;
            target.txtPublic = null;
            target.txtSeve = null;
            target.layoutPublicText = null;
            target.imgIdentification = null;
            target.layoutCamera = null;
            target.editIdName = null;
            target.editIdNum = null;
            target.itemLayoutTitle = null;

            // Removing the listeners drops the anonymous classes' references to target, which the
            // views would otherwise keep.
            view2131755879.setOnClickListener(null);
            view2131755879 = null;
            view2131755682.setOnClickListener(null);
            view2131755682 = null;
            view2131755686.setOnClickListener(null);
            view2131755686 = null;

            // Clearing target last marks the unbinder as spent for the check above.
            this.target = null;
        }
    }
}
