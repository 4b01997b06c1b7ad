/*
 * List adapter over journey order records that offers three constructor forms: layout plus data,
 * data only, and layout only. Its convert writes nothing into the row, so each row shows its
 * inflated layout without any fields of the record.
 */
package com.velderel.jiaan.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderel.jiaan.model.JourneyByUsersBen;

import java.util.List;

public class 	Adapter_ZxBreak extends BaseQuickAdapter<JourneyByUsersBen.ReturnContentBean.OrderJourneyInfosBean,BaseViewHolder> {
    public Adapter_ZxBreak(@LayoutRes int layoutResId,
                             @Nullable List<JourneyByUsersBen.ReturnContentBean.OrderJourneyInfosBean> data) {
        super(layoutResId, data);
    }

    public Adapter_ZxBreak(@Nullable List<JourneyByUsersBen.ReturnContentBean.OrderJourneyInfosBean> data) {
        super(data);
    }

    public Adapter_ZxBreak(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JourneyByUsersBen.ReturnContentBean.OrderJourneyInfosBean item) {}
}
