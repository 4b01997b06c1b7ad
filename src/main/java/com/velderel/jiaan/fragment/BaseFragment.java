package com.velderel.jiaan.fragment;

import android.support.v4.app.Fragment;

import com.velderel.jiaan.ui.following.base.DialogUtil;
import com.velderel.jiaan.utils.T;

/**
 * Base of the app's fragments: the shared progress dialog and error toast that ViewI asks for, and
 * the labels of the order list drop-down menus.
 */
public class BaseFragment extends Fragment {

    /**
     * Tab texts of the two drop-down menus. Choosing the first row of a menu puts headers[1] back
     * on its tab, so both read "全部", the same text as that first row.
     */
    protected String[] headers = {"全部", "全部"};
    /**
     * Rows of the order state menu.
     */
    protected String[] term = {"全部", "待确认", "进行中", "已完成", "已取消"};
    /**
     * Rows of the order time menu.
     */
    protected String[] timeStr = {"全部", "近一周", "近一个月", "近三个月"};

    /**
     * Shows the shared progress dialog over the fragment's activity.
     */
    public void showProgress() {
        if (getActivity() != null) {
            DialogUtil.showViewProgress(getActivity());
        }
    }

    public void showMsgProgress(String msg) {
        showProgress();
    }

    public void showhideProgress() {
        DialogUtil.dismiss();
    }

    public void showSuccee(String msg) {
        if (getActivity() != null) {
            T.showInfoToast(msg, getActivity());
        }
    }

    public void showError(String msg) {
        if (getActivity() != null) {
            T.showWarningToast(msg, getActivity());
        }
    }

    /**
     * Hook for fragments that prepare view animations while their view is created; the base has
     * none.
     */
    public void initAnimView() {
    }
}
