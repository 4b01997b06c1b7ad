package com.velderel.jiaan.view;

/**
 * V层接口: PresenterImpl reports every request of the screen through these methods, with the tag
 * the screen passed to setData.
 */
public interface ViewI {

    /** Shows the progress dialog before a request. */
    void showProgress();

    /** Hides the progress dialog when a reply or an error arrives. */
    void showhideProgress();

    /** Shows the progress dialog with a message. */
    void showMsgProgress(String msg);

    /** Shows a success message. */
    void showSuccee(String msg);

    /** Shows a network error message. */
    void showError(String msg);

    /** The raw reply of the request sent with this tag. */
    void getData(int tag, String data);

    /** The error text of the request sent with this tag. */
    void getError(int tag, String msg);
}
