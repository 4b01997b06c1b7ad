package com.velderel.jiaan.adapter;

import android.content.Context;

import com.velderel.jiaan.model.GroupEntity;

import java.util.ArrayList;

/**
 * The grouped order list of GroupedListAdapter without group footers.
 */
public class NoFooterAdapter extends GroupedListAdapter {

    public NoFooterAdapter(Context context, ArrayList<GroupEntity> groups) {
        super(context, groups);
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }
}
