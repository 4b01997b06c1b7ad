/*
 * Adapter over journey records whose convert binds nothing, so each row shows its layout exactly
 * as inflated and registers no click listeners. Data can be handed in through the constructors
 * that take a list.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.model.JourneyByUsersBen;

import java.util.List;

public class Adapter_Malfunction extends BaseQuickAdapter<JourneyByUsersBen.ReturnContentBean.OrderJourneyInfosBean,BaseViewHolder> {
    public Adapter_Malfunction(@LayoutRes int layoutResId, @Nullable List<JourneyByUsersBen.ReturnContentBean.OrderJourneyInfosBean> data) {
        super(layoutResId, data);
    }

    public Adapter_Malfunction(@Nullable List<JourneyByUsersBen.ReturnContentBean.OrderJourneyInfosBean> data) {
        super(data);
    }

    public Adapter_Malfunction(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JourneyByUsersBen.ReturnContentBean.OrderJourneyInfosBean item) {

    }
}
