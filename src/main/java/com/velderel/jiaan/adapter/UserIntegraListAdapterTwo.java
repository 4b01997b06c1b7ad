/*
 * Binds each points record to a single SuperTextView row, in the same way as the child rows of the
 * grouped adapter: the reason on the left, the creation time beneath it, and the score with a unit
 * suffix on the right.
 */
package com.velderel.jiaan.adapter;

import com.allen.library.SuperTextView;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.R;
import com.velderel.jiaan.model.UserIntegraListModel;

public class UserIntegraListAdapterTwo extends BaseQuickAdapter<UserIntegraListModel.ReturnContentBean.RowsBean, BaseViewHolder> {


    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.autu)
            .error(R.mipmap.autu);

    public UserIntegraListAdapterTwo(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIntegraListModel.ReturnContentBean.RowsBean item) {
        SuperTextView superTextView = helper.getView(R.id.coin_convert);
        superTextView.setLeftBottomString(item.getCreateTime());
        superTextView.setLeftString(item.getOpReason());
        // The score is concatenated as text, so a score of 20 shows as 20 followed by the suffix.
        superTextView.setRightString(item.getOpScore() + "分");
    }
}
