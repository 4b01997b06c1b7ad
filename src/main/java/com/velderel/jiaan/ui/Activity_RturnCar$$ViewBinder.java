/*
 * Binds the return-car screen's views into Activity_RturnCar's fields and routes taps on six of
 * them to its onViewClicked. bind only creates an InnerUnbinder, whose constructor looks up each
 * view by id in the given source, casts it to the field's type and stores it on the target. For
 * each clickable view it also attaches a debouncing click listener and keeps the view in a field
 * of its own. unbind later nulls every target field, removes those listeners and clears the
 * target, so it can run only once per bind.
 */
package com.velderel.jiaan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.MyGridView;
import com.velderel.jiaan.view.MyListView;
import com.ganxin.library.SwipeLoadDataLayout;

public class Activity_RturnCar$$ViewBinder<T extends Activity_RturnCar> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups happen inside this constructor call, so the returned unbinder already holds
        // every view; the caller must keep it to release them later.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * target stays non-null from construction until unbind, and a null target is how unbind
     * recognises that bindings were already cleared.
     */
    protected static class InnerUnbinder<T extends Activity_RturnCar> implements Unbinder {
        protected T target;
        /**
         * Each of these six fields holds one clickable view so unbind can detach its listener
         * after the target's fields are nulled; they are filled in the order close, tqcwd, qtwd,
         * clear, wdClear, then the search field.
         */
        private View view2131755471;
        private View view2131755472;
        private View view2131755473;
        private View view2131755476;
        private View view2131755479;
        private View view2131755469;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView fails with the description text if the id is missing from source,
            // so binding stops at the first missing view and later fields stay unset.
            view = finder.findRequiredView(source, R.id.returncar_txt_close, "field 'returncarTxtClose' and method 'onViewClicked'");
            // castView turns the found view into the field's declared type, and a view of another
            // type makes it fail with the given description.
            target.returncarTxtClose = finder.castView(view, R.id.returncar_txt_close, "field 'returncarTxtClose'");
            view2131755471 = view;
            // DebouncingOnClickListener hands the tapped view to doClick, and this forwards it to
            // onViewClicked, which tells the views apart by id; the same pattern repeats for each
            // clickable view below.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.returncar_txt_tqcwd, "field 'returncarTxtTqcwd' and method 'onViewClicked'");
            target.returncarTxtTqcwd = finder.castView(view, R.id.returncar_txt_tqcwd, "field 'returncarTxtTqcwd'");
            view2131755472 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.returncar_txt_qtwd, "field 'returncarTxtQtwd' and method 'onViewClicked'");
            target.returncarTxtQtwd = finder.castView(view, R.id.returncar_txt_qtwd, "field 'returncarTxtQtwd'");
            view2131755473 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.returncar_txt_clear, "field 'returncarTxtClear' and method 'onViewClicked'");
            target.returncarTxtClear = finder.castView(view, R.id.returncar_txt_clear, "field 'returncarTxtClear'");
            view2131755476 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Views bound through findRequiredViewAsType get no click listener and no stored view,
            // so unbind only nulls their fields.
            target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
            target.returncarLinearHistoryMDD = finder.findRequiredViewAsType(source, R.id.returncar_linear_historyMDD, "field 'returncarLinearHistoryMDD'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.returncar_txt_wdClear, "field 'returncarTxtWdClear' and method 'onViewClicked'");
            target.returncarTxtWdClear = finder.castView(view, R.id.returncar_txt_wdClear, "field 'returncarTxtWdClear'");
            view2131755479 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.returncarLinearHistoryWD = finder.findRequiredViewAsType(source, R.id.returncar_linear_historyWD, "field 'returncarLinearHistoryWD'", LinearLayout.class);
            target.scrollView = finder.findRequiredViewAsType(source, R.id.ScrollView, "field 'scrollView'", ElasticScrollView.class);
            target.myListView = finder.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
            // The search EditText also gets a click listener, so tapping it reaches onViewClicked
            // just as the text views do.
            view = finder.findRequiredView(source, R.id.returncar_edit_search, "field 'returncarEditSearch' and method 'onViewClicked'");
            target.returncarEditSearch = finder.castView(view, R.id.returncar_edit_search, "field 'returncarEditSearch'");
            view2131755469 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            target.keyWorldsView = finder.findRequiredViewAsType(source, R.id.searchkey, "field 'keyWorldsView'", AutoCompleteTextView.class);
            target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
            target.swipeLoadDataLayout = finder.findRequiredViewAsType(source, R.id.swipeLoad, "field 'swipeLoadDataLayout'", SwipeLoadDataLayout.class);
            target.linearPoi = finder.findRequiredViewAsType(source, R.id.linear_poi, "field 'linearPoi'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same instance throws here, before any field is touched.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the target's fields drops its references to the views once the layout is no
            // longer used.
            target.returncarTxtClose = null;
            target.returncarTxtTqcwd = null;
            target.returncarTxtQtwd = null;
            target.returncarTxtClear = null;
            target.gridView = null;
            target.returncarLinearHistoryMDD = null;
            target.returncarTxtWdClear = null;
            target.returncarLinearHistoryWD = null;
            target.scrollView = null;
            target.myListView = null;
            target.returncarEditSearch = null;
            target.keyWorldsView = null;
            target.recyclerview = null;
            target.swipeLoadDataLayout = null;
            target.linearPoi = null;

            // Listeners are removed through the stored views because the target's fields were
            // nulled just above and can no longer reach them.
            view2131755471.setOnClickListener(null);
            view2131755471 = null;
            view2131755472.setOnClickListener(null);
            view2131755472 = null;
            view2131755473.setOnClickListener(null);
            view2131755473 = null;
            view2131755476.setOnClickListener(null);
            view2131755476 = null;
            view2131755479.setOnClickListener(null);
            view2131755479 = null;
            view2131755469.setOnClickListener(null);
            view2131755469 = null;
            // Clearing target last is what makes any later unbind call throw.
            this.target = null;
        }
    }
}
