package com.velderel.jiaan.adapter.kalendar;

import android.content.Context;

import com.velderel.jiaan.adapter.cardate.CarMonthAdapter;
import com.velderel.jiaan.model.MonthEntity;

import java.util.List;

/**
 * The month calendar of CarMonthAdapter under the name the return-time screen uses; its
 * OnMonthChildClickListener is the inherited CarMonthAdapter.OnMonthChildClickListener.
 */
public class MonthAdapter extends CarMonthAdapter {

    public MonthAdapter(Context context, List<MonthEntity> list, int checkMode) {
        super(context, list, checkMode);
    }
}
