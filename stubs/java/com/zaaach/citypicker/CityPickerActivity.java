/* Stand-in for the CityPicker 1.x library (com.zaaach.citypicker, not served here): a searchable city list; the picked name is returned under KEY_PICKED_CITY with RESULT_OK. Needs an <activity> entry in the manifest. */
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends Activity {
    public static final String KEY_PICKED_CITY = "picked_city";

    /**
     * Only this fixed set of cities is offered here, with no letter index, unlike the library,
     * which reads its cities from its bundled database.
     */
    private static final String[] CITIES = {
            "北京", "上海", "广州", "深圳", "天津", "重庆", "成都", "杭州", "南京", "武汉",
            "西安", "苏州", "郑州", "长沙", "沈阳", "青岛", "宁波", "东莞", "无锡", "济南",
            "大连", "厦门", "福州", "合肥", "昆明", "哈尔滨", "长春", "石家庄", "南宁", "南昌",
            "贵阳", "太原", "兰州", "海口", "乌鲁木齐", "呼和浩特", "银川", "西宁", "拉萨", "三亚"};

    private final List<String> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint("输入城市名");
        root.addView(search);
        ListView list = new ListView(this);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, shown);
        list.setAdapter(adapter);
        filter("");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(KEY_PICKED_CITY, shown.get(position)));
            finish();
        });
    }

    private void filter(String text) {
        shown.clear();
        for (String city : CITIES) {
            if (city.contains(text)) shown.add(city);
        }
        adapter.notifyDataSetChanged();
    }
}
