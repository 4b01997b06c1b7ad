/* Stand-in for the shaohui BottomDialog library (me.shaohui.bottomdialog, not served here): a DialogFragment at the bottom of the screen showing the given layout. */
package me.shaohui.bottomdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BottomDialog extends DialogFragment {

    public interface ViewListener {
        void bindView(View v);
    }

    private FragmentManager fragmentManager;
    private int layoutRes;
    private ViewListener viewListener;

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.fragmentManager = manager;
        return dialog;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        viewListener = listener;
        return this;
    }

    public BottomDialog show() {
        show(fragmentManager, "BottomDialog");
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme, unlike the library, which passes its own
        // bottom-dialog style here and so gets its slide-up animation.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutRes == 0) return null;
        View v = inflater.inflate(layoutRes, container, false);
        if (viewListener != null) viewListener.bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
