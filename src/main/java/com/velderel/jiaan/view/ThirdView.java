package com.velderel.jiaan.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velderel.jiaan.interfaces.MyItemClickListener;

/**
 * 违章类型筛选: a list of the violation types. A tap passes the row view, the type code and the
 * label to the listener. The codes are the vioType values of the violation list request: 全部 is
 * -1, 违章 1, 事故 2.
 */
public class ThirdView extends Fragment {

    private static final String[] LABELS = {"全部", "违章", "事故"};
    private static final int[] CODES = {-1, 1, 2};

    private MyItemClickListener listener;

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, LABELS));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(view, CODES[position], LABELS[position]);
                }
            }
        });
        return listView;
    }
}
