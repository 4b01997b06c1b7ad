/*
 * Compares two order lists for DiffUtil. Rows count as the same item when their dId match and as
 * having the same content when their state match. When a state changes, a Bundle payload holds the
 * new state under "content".
 */
package com.velderel.jiaan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;
import android.util.Log;

import com.velderel.jiaan.model.OwnerOrderListBen;

import java.util.List;

public class ItemDiffCallBack extends DiffUtil.Callback {

    private final String TAG = getClass().getSimpleName();
    private List<OwnerOrderListBen.ReturnContentBean.ReturnListVosBean> mOldList;
    private List<OwnerOrderListBen.ReturnContentBean.ReturnListVosBean> mNewList;

    public ItemDiffCallBack(List<OwnerOrderListBen.ReturnContentBean.ReturnListVosBean> oldList, List<OwnerOrderListBen.ReturnContentBean.ReturnListVosBean> newList) {
        mOldList = oldList;
        mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty.
        return mOldList == null ? 0 : mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList == null ? 0 : mNewList.size();
    }

    /**
     * 判断 id 是否相同
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls the content and payload checks only for pairs that pass this one.
        return mOldList.get(oldItemPosition).getDId() == (mNewList.get(newItemPosition).getDId());
    }

    /**
     * 判断内容（状态）是否相同
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Concatenation turns a null state into "null", so two null states compare equal.
        String oldContent = "" + mOldList.get(oldItemPosition).getState();
        String newContent = "" + mNewList.get(newItemPosition).getState();
        Log.i(TAG, "oldContent:" + oldContent + " newContent:" + newContent);
        return TextUtils.equals(oldContent, newContent);
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        OwnerOrderListBen.ReturnContentBean.ReturnListVosBean oldData = mOldList.get(oldItemPosition);
        OwnerOrderListBen.ReturnContentBean.ReturnListVosBean newData = mNewList.get(newItemPosition);
        Bundle diffBundle = new Bundle();
        // DiffUtil asks for a payload only when the contents differ, and contents are judged by
        // state alone, so in that case the "content" key is always set.
        if (!TextUtils.equals(oldData.getState() + "", newData.getState() + "")) {
            diffBundle.putString("content", newData.getState() + "");
        }
        return diffBundle;
    }
}
