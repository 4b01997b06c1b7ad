/*
 * Shows a bottom sheet that asks the user to confirm exchanging points for a gift row, and hands
 * the entered text back through CustomEditTextI. The views are looked up and filled each time the
 * popup is shown. The confirm button reads the input through getComment, calls the callback if one
 * is set, and then dismisses. Gift rows whose type is 4 require a non-blank address in the text
 * box, while other types get a fixed, disabled value.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.vip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.GiftIntegralList;
import com.velderel.jiaan.utils.T;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Description: 自定义带输入框的底部弹窗， 注意这里是继承BottomPopupView
 */
public class CustomEditTextBottomPopup extends BottomPopupView {
    private SuperButton superButton;
    private CustomEditTextI customEditTextI;
    private EditText et_comment;
    private TextView text_tishi;
    /**
     * Supplies the points cost, name and type that onShow displays and checks. It is passed back
     * unchanged to the callback.
     */
    private GiftIntegralList.ReturnContentBean.RowsBean rowsBean;

    public CustomEditTextI getCustomEditTextI() {
        return customEditTextI;
    }

    public void setCustomEditTextI(CustomEditTextI customEditTextI) {
        this.customEditTextI = customEditTextI;
    }

    public CustomEditTextBottomPopup(@NonNull Context context) {
        super(context);
    }

    public CustomEditTextBottomPopup(@NonNull Context context, CustomEditTextI customEditTextI, GiftIntegralList.ReturnContentBean.RowsBean rowsBean) {
        super(context);
        this.customEditTextI = customEditTextI;
        this.rowsBean = rowsBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_edittext_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onShow() {
        super.onShow();
        // Views are found again on every show, and the click listener below replaces the one set
        // on an earlier show.
        text_tishi = (TextView) findViewById(R.id.text_tishi);
        superButton = (SuperButton) findViewById(R.id.superSubmin);
        et_comment = (EditText) findViewById(R.id.et_comment);
        text_tishi.setText(rowsBean.getGScore() + "积分，兑换" + rowsBean.getGName());
        superButton.setText("确定兑换");
        superButton.setEnabled(true);
        // Type 4 is the only case that enables typing and later enforces a non-empty entry. For
        // example, a row of type 2 shows "1" in a locked field and confirms at once.
        if (rowsBean.getGType() == 4) {
            et_comment.setEnabled(true);
            et_comment.setHint("请输入收获地址（必填）");
        } else {
            et_comment.setEnabled(false);
            et_comment.setText("1");
            et_comment.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        superButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (rowsBean.getGType() == 4) {
                    // An address made only of spaces counts as empty here.
                    if (et_comment.getText().toString().trim().length() == 0) {
                        T.showShort(getContext(), "收获地址不能为空");
                    } else {
                        if (customEditTextI != null) {
                            // The raw text goes back rather than the trimmed text, so leading or
                            // trailing spaces reach the callback.
                            customEditTextI.onEditTextString(getComment(), rowsBean);
                        }
                        dismiss();
                    }
                } else {
                    if (customEditTextI != null) {
                        customEditTextI.onEditTextString(getComment(), rowsBean);
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Reads the field found by id on each call instead of using the et_comment reference, and
     * returns its text untrimmed.
     */
    public String getComment() {
        EditText et = (EditText) findViewById(R.id.et_comment);
        return et.getText().toString();
    }

    /**
     * Package-private, so only classes in this package can implement it. onEditTextString receives
     * the entered text and the same row the popup was built with.
     */
    interface CustomEditTextI {
        void onEditTextString(String string, GiftIntegralList.ReturnContentBean.RowsBean rowsBean);
    }

}
