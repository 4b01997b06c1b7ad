/*
 * Lets the user pick rental-car filter tags in several flow-tag groups and turns the picks into
 * comma-separated numeric code strings. onCreate binds the views, creates one TagAdapter and one
 * select listener per group, and only then fills the adapters with fixed label lists, so the
 * adapters must exist before they are filled. Each listener rebuilds its group's code string from
 * the full current selection every time the selection changes, and it maps labels to codes by
 * their text rather than by their position. The confirm button trims the trailing comma from each
 * string and hands all of them to MyUtils.backWithData in a Bundle, and the clear button empties
 * the adapters and puts every string back to "0".
 */
package com.velderel.jiaan.ui.broad_rent;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.TagAdapter;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.presenter.PresenterI;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.velderel.jiaan.view.ElasticScrollView;
import com.velderel.jiaan.view.widget.FlowTagLayout;
import com.velderel.jiaan.view.widget.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 标签
 */
public class Activity_Tag extends BaseActivity {
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.img_xiaoxi)
    ImageView imgXiaoxi;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    /**
     * Eight of the flow layouts below are paired in multiSelectFlowDater with an adapter and a
     * code string: Ptfu with platServe, Cllx with carType, Bsq with carSpeedBox, Cl with carAge,
     * Rxlc with isRestrict, Zws with carSeatNum, Pl with carDisplace and Peizhi with carConfig.
     */
    @BindView(R.id.multi_select_flow_ptfu)
    FlowTagLayout multiSelectFlowPtfu;
    @BindView(R.id.multi_select_flow_cllx)
    FlowTagLayout multiSelectFlowCllx;
    @BindView(R.id.multi_select_flow_bsq)
    FlowTagLayout multiSelectFlowBsq;
    @BindView(R.id.multi_select_flow_pz)
    FlowTagLayout multiSelectFlowPz;
    @BindView(R.id.multi_select_flow_cl)
    FlowTagLayout multiSelectFlowCl;
    @BindView(R.id.multi_select_flow_rxlc)
    FlowTagLayout multiSelectFlowRxlc;
    @BindView(R.id.multi_select_flow_zws)
    FlowTagLayout multiSelectFlowZws;
    @BindView(R.id.multi_select_flow_pl)
    FlowTagLayout multiSelectFlowPl;
    @BindView(R.id.multi_select_flow_dllx)
    FlowTagLayout multiSelectFlowDllx;
    @BindView(R.id.multi_select_flow_peizhi)
    FlowTagLayout multiSelectFlowPeizhi;
    @BindView(R.id.btn_qk)
    Button btnQk;
    @BindView(R.id.btn_qd)
    Button btnQd;
    @BindView(R.id.recyclerview_tag)
    RecyclerView recyclerviewTag;
    @BindView(R.id.linear_xz)
    LinearLayout linearXz;
    /**
     * Assigned in onCreate and used as the Context for the warning toast in onNetChange, so it
     * stays null until onCreate has run.
     */
    public Activity_Tag instance = null;
    @BindView(R.id.layout_public_img)
    RelativeLayout layoutPublicImg;
    @BindView(R.id.ScrollView)
    ElasticScrollView ScrollView;
    /**
     * Holds the last state passed to onNetChange when that state is 1, 0 or -1; any other value
     * leaves it unchanged.
     */
    public int NETCHANGE = 0;

    /**
     * Filter values sent back on confirm. Each starts as "0". After a selection it holds a
     * comma-terminated list of codes, and it returns to "0" once every tag in its group is deselected.
     */
    public String platServe = "0";
    public String carType = "0";
    /**
     * Transmission codes start at 0, so a selection of just "手动挡" gives "0," and is sent as "0",
     * while the untouched default "0" is trimmed to an empty string on confirm.
     */
    public String carSpeedBox = "0";
    public String carAge = "0";
    public String isRestrict = "0";
    public String carSeatNum = "0";
    public String carDisplace = "0";
    public String carConfig = "0";

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Every case stores the new state, and only -1 also shows the ERRORNET warning toast.
        switch (netMobile) {
            case 1:
                NETCHANGE = netMobile;
                break;
            case 0:
                NETCHANGE = netMobile;
                break;
            case -1:
                NETCHANGE = netMobile;
                T.showWarningToast(MyApplication.ERRORNET, instance);
                break;
        }
    }

    /**
     * Loaded from the first stored LiteUser row in onCreate and left null when no row exists.
     */
    private LiteUser liteUser;
    private PresenterI presenterI;

    /**
     * Each adapter holds the label strings of one group. The listeners read labels back through
     * parent.getAdapter().getItem(i), so the label text, not its index, decides which code is
     * written.
     */
    private TagAdapter<String> mMobileTagAdapter1;
    private TagAdapter<String> mMobileTagAdapter2;
    private TagAdapter<String> mMobileTagAdapter3;
    private TagAdapter<String> mMobileTagAdapter4;
    private TagAdapter<String> mMobileTagAdapter5;
    private TagAdapter<String> mMobileTagAdapter6;
    private TagAdapter<String> mMobileTagAdapter7;
    private TagAdapter<String> mMobileTagAdapter8;
    private TagAdapter<String> mMobileTagAdapter9;
    private TagAdapter<String> mMobileTagAdapter10;
    /**
     * Taken from the "key" intent extra, and left as "" when that extra is missing or empty.
     */
    private String key = "";
    /**
     * Holds the selected platform-service labels that are "精选优车" or "支持送取". It is rebuilt on every
     * selection change and trimmed on cancel.
     */
    private List<String> strList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag);
        // Binding has to happen before any bound field is used, because initView and
        // multiSelectFlowDater both touch these views.
        ButterKnife.bind(this);
        instance = this;

        // A row is looked up once to test for it, and a second lookup then assigns it.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("key"))) {
            key = getIntent().getStringExtra("key");
        }
        // The order matters: multiSelectFlowDater creates the adapters that initMobileData then
        // fills, so reversing these calls would leave the adapter fields null when onlyAddAll is
        // called.
        initView();
        multiSelectFlowDater();
        initMobileData();

    }

    /**
     * Sets up each paired group with the same checked mode, a fresh adapter and a listener that
     * rewrites that group's code string. Each listener restarts its StringBuilder, so a code
     * string always reflects the whole selection list and never the previous value.
     */
    private void multiSelectFlowDater() {
        mMobileTagAdapter1 = new TagAdapter<>(this);
        multiSelectFlowPtfu.setTagCheckedMode(2);
        multiSelectFlowPtfu.setAdapter(mMobileTagAdapter1);
        multiSelectFlowPtfu.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int positon, List<Integer> selectedList) {
                // A null or empty selection resets the filter back to "0".
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // The list is cleared before the loop so that it ends up holding exactly the
                    // currently selected named labels.
                    strList.clear();
                    // Codes follow the order of selectedList, and each one is followed by a comma.
                    // For example, selecting "精选优车" and "立即确认" gives "1,3,".
                    for (int i : selectedList) {
                        if (parent.getAdapter().getItem(i).equals("精选优车")) {
                            strList.add("精选优车");
                            ALog.i("添加======" + strList.toString());
                            sb.append(1);
                        } else if (parent.getAdapter().getItem(i).equals("支持送取")) {
                            strList.add("支持送取");
                            sb.append(2);
                        } else {
                            sb.append(3);
                        }
                        sb.append(",");
                    }
                    platServe = sb.toString();
                } else {
                    platServe = "0";
                }
            }

            @Override
            public void onItemSelectCancel(FlowTagLayout parent, int positoin, List<Integer> selectedList) {
                // List.remove(Object) drops the first equal entry and does nothing when the label
                // is absent, as it is for "立即确认", which is never added.
                strList.remove(parent.getAdapter().getItem(positoin));
                ALog.i("删除======" + strList.toString());
                for (int i : selectedList) {
                    if (parent.getAdapter().getItem(i).equals("精选优车")) {

                    }
                }
            }
        });

//        多选标签
        mMobileTagAdapter2 = new TagAdapter<>(this);

        multiSelectFlowCllx.setTagCheckedMode(2);
        multiSelectFlowCllx.setAdapter(mMobileTagAdapter2);
        multiSelectFlowCllx.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int positon, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {

                        // Codes 1 to 6 follow the labels listed here. A label with no match still
                        // appends its comma, leaving an empty slot such as "1,,".
                        if (parent.getAdapter().getItem(i).equals("小型车")) {
                            sb.append(1);
                        } else if (parent.getAdapter().getItem(i).equals("中型车")) {
                            sb.append(2);
                        } else if (parent.getAdapter().getItem(i).equals("豪华车")) {
                            sb.append(3);
                        } else if (parent.getAdapter().getItem(i).equals("SUV")) {
                            sb.append(4);
                        } else if (parent.getAdapter().getItem(i).equals("MPV")) {
                            sb.append(5);
                        } else if (parent.getAdapter().getItem(i).equals("跑车")) {
                            sb.append(6);
                        }
                        sb.append(",");
                    }
                    carType = sb.toString();
                } else {
                    carType = "0";
                }
            }

            @Override
            public void onItemSelectCancel(FlowTagLayout parent, int positoin, List<Integer> selectedList) {

            }
        });


        mMobileTagAdapter3 = new TagAdapter<>(this);
        multiSelectFlowBsq.setTagCheckedMode(2);
        multiSelectFlowBsq.setAdapter(mMobileTagAdapter3);
        multiSelectFlowBsq.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int positon, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        // The codes are keyed by label, so although dataBsq lists "自动挡" first, it
                        // maps to 1 and "手动挡" maps to 0. Reordering the data list does not change
                        // the codes, but renaming a label does.
                        if (parent.getAdapter().getItem(i).equals("手动挡")) {
                            sb.append(0);
                        } else if (parent.getAdapter().getItem(i).equals("自动挡")) {
                            sb.append(1);
                        } else if (parent.getAdapter().getItem(i).equals("双离合")) {
                            sb.append(2);
                        } else if (parent.getAdapter().getItem(i).equals("纯电动")) {
                            sb.append(3);
                        }
                        sb.append(",");
                    }
                    carSpeedBox = sb.toString();
                } else {
                    carSpeedBox = "0";
                }
            }

            @Override
            public void onItemSelectCancel(FlowTagLayout parent, int positoin, List<Integer> selectedList) {

            }
        });


        mMobileTagAdapter5 = new TagAdapter<>(this);
        multiSelectFlowCl.setTagCheckedMode(2);
        multiSelectFlowCl.setAdapter(mMobileTagAdapter5);
        multiSelectFlowCl.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int positon, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        // Picking both age labels gives "1,2,", which is sent as "1,2".
                        if (parent.getAdapter().getItem(i).equals("3年以内")) {
                            sb.append(1);
                        } else if (parent.getAdapter().getItem(i).equals("5年以内")) {
                            sb.append(2);
                        }
                        sb.append(",");
                    }
                    carAge = sb.toString();
                } else {
                    carAge = "0";
                }
            }

            @Override
            public void onItemSelectCancel(FlowTagLayout parent, int positoin, List<Integer> selectedList) {

            }
        });


        mMobileTagAdapter6 = new TagAdapter<>(this);
        multiSelectFlowRxlc.setTagCheckedMode(2);
        multiSelectFlowRxlc.setAdapter(mMobileTagAdapter6);
        multiSelectFlowRxlc.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int positon, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        // "不限里程" maps to 1 and "日限300km" maps to 2. The same label text must
                        // appear in dataRxlc for a match.
                        if (parent.getAdapter().getItem(i).equals("不限里程")) {
                            sb.append(1);
                        } else if (parent.getAdapter().getItem(i).equals("日限300km")) {
                            sb.append(2);
                        }
                        sb.append(",");
                    }
                    isRestrict = sb.toString();
                } else {
                    isRestrict = "0";
                }
            }

            @Override
            public void onItemSelectCancel(FlowTagLayout parent, int positoin, List<Integer> selectedList) {

            }
        });


        mMobileTagAdapter7 = new TagAdapter<>(this);
        multiSelectFlowZws.setTagCheckedMode(2);
        multiSelectFlowZws.setAdapter(mMobileTagAdapter7);
        multiSelectFlowZws.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int positon, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        // The code equals the seat count for 2 to 7 seats, and "7座以上" uses 8. For
                        // example, picking 5座 and 7座以上 gives "5,8,".
                        if (parent.getAdapter().getItem(i).equals("2座")) {
                            sb.append(2);
                        } else if (parent.getAdapter().getItem(i).equals("4座")) {
                            sb.append(4);
                        } else if (parent.getAdapter().getItem(i).equals("5座")) {
                            sb.append(5);
                        } else if (parent.getAdapter().getItem(i).equals("6座")) {
                            sb.append(6);
                        } else if (parent.getAdapter().getItem(i).equals("7座")) {
                            sb.append(7);
                        } else if (parent.getAdapter().getItem(i).equals("7座以上")) {
                            sb.append(8);
                        }
                        sb.append(",");
                    }
                    carSeatNum = sb.toString();
                } else {
                    carSeatNum = "0";
                }
            }

            @Override
            public void onItemSelectCancel(FlowTagLayout parent, int positoin, List<Integer> selectedList) {

            }
        });

        mMobileTagAdapter8 = new TagAdapter<>(this);
        multiSelectFlowPl.setTagCheckedMode(2);
        multiSelectFlowPl.setAdapter(mMobileTagAdapter8);
        multiSelectFlowPl.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int positon, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        // Displacement bands map to codes 1 to 4 in the order they are compared
                        // here.
                        if (parent.getAdapter().getItem(i).equals("1.5L")) {
                            sb.append(1);
                        } else if (parent.getAdapter().getItem(i).equals("1.6-2.0L")) {
                            sb.append(2);
                        } else if (parent.getAdapter().getItem(i).equals("2.1-2.5L")) {
                            sb.append(3);
                        } else if (parent.getAdapter().getItem(i).equals("2.6L")) {
                            sb.append(4);
                        }
                        sb.append(",");
                    }
                    carDisplace = sb.toString();
                } else {
                    carDisplace = "0";
                }
            }

            @Override
            public void onItemSelectCancel(FlowTagLayout parent, int positoin, List<Integer> selectedList) {

            }
        });

        mMobileTagAdapter10 = new TagAdapter<>(this);
        multiSelectFlowPeizhi.setTagCheckedMode(2);
        multiSelectFlowPeizhi.setAdapter(mMobileTagAdapter10);
        multiSelectFlowPeizhi.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, int positon, List<Integer> selectedList) {
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        // Feature labels map to codes 1 to 6. Selecting 天窗 then 导航仪 gives "3,5,"
                        // if selectedList holds them in that order.
                        if (parent.getAdapter().getItem(i).equals("倒车辅助")) {
                            sb.append(1);
                        } else if (parent.getAdapter().getItem(i).equals("四驱")) {
                            sb.append(2);
                        } else if (parent.getAdapter().getItem(i).equals("天窗")) {
                            sb.append(3);
                        } else if (parent.getAdapter().getItem(i).equals("真皮座椅")) {
                            sb.append(4);
                        } else if (parent.getAdapter().getItem(i).equals("导航仪")) {
                            sb.append(5);
                        } else if (parent.getAdapter().getItem(i).equals("行车记录仪")) {
                            sb.append(6);
                        }
                        sb.append(",");
                    }
                    carConfig = sb.toString();
                } else {
                    carConfig = "0";
                }
            }

            @Override
            public void onItemSelectCancel(FlowTagLayout parent, int positoin, List<Integer> selectedList) {

            }
        });

    }

    /**
     * The label strings here must match the literals compared in multiSelectFlowDater character
     * for character, or a selection produces the fallback code or an empty slot instead of the
     * intended one.
     */
    private void initMobileData() {
        List<String> dataPtfu = new ArrayList<>();
        dataPtfu.add("精选优车");
        dataPtfu.add("支持送取");
        dataPtfu.add("立即确认");
        List<String> dataCllx = new ArrayList<>();
        dataCllx.add("小型车");
        dataCllx.add("中型车");
        dataCllx.add("豪华车");
        dataCllx.add("SUV");
        dataCllx.add("MPV");
        dataCllx.add("跑车");
        List<String> dataBsq = new ArrayList<>();
        dataBsq.add("自动挡");
        dataBsq.add("手动挡");
        dataBsq.add("双离合");
        dataBsq.add("纯电动");
        List<String> dataPz = new ArrayList<>();
        dataPz.add("本地");
        dataPz.add("外地");
        List<String> dataCl = new ArrayList<>();
        dataCl.add("3年以内");
        dataCl.add("5年以内");
        List<String> dataRxlc = new ArrayList<>();
        dataRxlc.add("不限里程");
        dataRxlc.add("日限300km");
        List<String> dataZws = new ArrayList<>();
        dataZws.add("2座");
        dataZws.add("4座");
        dataZws.add("5座");
        dataZws.add("6座");
        dataZws.add("7座");
        dataZws.add("7座以上");
        List<String> dataPl = new ArrayList<>();
        dataPl.add("1.5L");
        dataPl.add("1.6-2.0L");
        dataPl.add("2.1-2.5L");
        dataPl.add("2.6L");
        List<String> dataDllx = new ArrayList<>();
        dataDllx.add("汽油");
        dataDllx.add("油电混动");
        dataDllx.add("纯电动");
        List<String> dataPeiZhi = new ArrayList<>();
        dataPeiZhi.add("倒车辅助");
        dataPeiZhi.add("四驱");
        dataPeiZhi.add("天窗");
        dataPeiZhi.add("真皮座椅");
        dataPeiZhi.add("导航仪");
        dataPeiZhi.add("行车记录仪");

        // onlyAddAll is called on the eight adapters that multiSelectFlowDater created. Calling it
        // before those adapters exist would throw a NullPointerException.
        mMobileTagAdapter1.onlyAddAll(dataPtfu);
        mMobileTagAdapter2.onlyAddAll(dataCllx);
        mMobileTagAdapter3.onlyAddAll(dataBsq);
        mMobileTagAdapter5.onlyAddAll(dataCl);
        mMobileTagAdapter6.onlyAddAll(dataRxlc);
        mMobileTagAdapter7.onlyAddAll(dataZws);
        mMobileTagAdapter8.onlyAddAll(dataPl);
        mMobileTagAdapter10.onlyAddAll(dataPeiZhi);
    }

    /**
     * Sets the header title to "筛选" and passes the save text view and message icon to MyUtils.end
     * and MyUtils.start.
     */
    private void initView() {
        MyUtils.end(txtSeve);
        MyUtils.start(imgXiaoxi);
        txtPublic.setText("筛选");
    }

    @OnClick({R.id.layout_public_back, R.id.btn_qk, R.id.btn_qd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Going back closes the screen without building or passing the filter bundle.
            case R.id.layout_public_back:
                finish();
                break;
            case R.id.btn_qk:
                // Clearing passes empty lists to every filled adapter. The filter strings above
                // are reset to their "0" defaults.
                List<String> dataPtfu = new ArrayList<>();
                List<String> dataCllx = new ArrayList<>();
                List<String> dataBsq = new ArrayList<>();
                List<String> dataCl = new ArrayList<>();
                List<String> dataRxlc = new ArrayList<>();
                List<String> dataZws = new ArrayList<>();
                List<String> dataPl = new ArrayList<>();
                List<String> dataPeiZhi = new ArrayList<>();
                mMobileTagAdapter1.onlyAddAll(dataPtfu);
                mMobileTagAdapter2.onlyAddAll(dataCllx);
                mMobileTagAdapter3.onlyAddAll(dataBsq);
                mMobileTagAdapter5.onlyAddAll(dataCl);
                mMobileTagAdapter6.onlyAddAll(dataRxlc);
                mMobileTagAdapter7.onlyAddAll(dataZws);
                mMobileTagAdapter8.onlyAddAll(dataPl);
                mMobileTagAdapter10.onlyAddAll(dataPeiZhi);
                platServe = "0";
                carType = "0";
                carSpeedBox = "0";
                carAge = "0";
                isRestrict = "0";
                carSeatNum = "0";
                carDisplace = "0";
                carConfig = "0";
                break;
            case R.id.btn_qd:
                // Each value has its last character cut off, which turns "1,4," into "1,4" and the
                // default "0" into "".
                Bundle mBundle = new Bundle();
                // If a field ever held an empty string, length() - 1 would be -1 and substring
                // would throw. Every assignment shown keeps the fields non-empty.
                mBundle.putString("platServe", platServe.substring(0, platServe.length() - 1));
                mBundle.putString("carType", carType.substring(0, carType.length() - 1));
                mBundle.putString("carSpeedBox", carSpeedBox.substring(0, carSpeedBox.length() - 1));
                mBundle.putString("carAge", carAge.substring(0, carAge.length() - 1));
                mBundle.putString("isRestrict", isRestrict.substring(0, isRestrict.length() - 1));
                mBundle.putString("carSeatNum", carSeatNum.substring(0, carSeatNum.length() - 1));
                mBundle.putString("carDisplace", carDisplace.substring(0, carDisplace.length() - 1));
                mBundle.putString("carConfig", carConfig.substring(0, carConfig.length() - 1));
                // The bundle carries all eight keys, even for groups the user never touched.
                MyUtils.backWithData(mBundle, this);
                break;
        }
    }
}
