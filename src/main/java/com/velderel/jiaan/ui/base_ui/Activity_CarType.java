/*
 * Shows a car-model picker whose list is read once from the bundled cars.json asset. That single
 * list feeds the adapter, the sticky header decoration and the side index bar, all through the
 * shared carList field. Picking an index letter scrolls to the first car with that initial.
 * Tapping an item's child view returns the car name to the caller under KEY_CARTYPE and closes the
 * screen. The back button closes it without a result.
 */
package com.velderel.jiaan.ui.base_ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderel.jiaan.R;
import com.velderel.jiaan.adapter.Adapter_CarType;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.CarBean;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.ArrayList;
import java.util.List;

import qdx.indexbarlayout.IndexBar;
import qdx.indexbarlayout.IndexLayout;
import qdx.stickyheaderdecoration.NormalDecoration;

public class Activity_CarType extends BaseActivity implements SwipeLoadDataLayout.OnReloadListener, BaseQuickAdapter.OnItemChildClickListener {

    public static final String KEY_CARTYPE = "cartype";

    public Activity_CarType instance = null;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLoad)
    SwipeLoadDataLayout swipeLoadDataLayout;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    private Adapter_CarType adapter_carType;
    @BindView(R.id.index_layout)
    IndexLayout indexLayout;


    /**
     * Last state passed to onNetChange, starting at 0: values 1 and 0 are stored silently, -1 is
     * stored with a warning toast, and any other value leaves it unchanged.
     */
    public int NETCHANGE = 0;

    public CarBean carBean ;
    public List<CarBean.CarInfo> carList;
    /**
     * 网络监测如果断开给予提示
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cartype);
        instance = this;
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("选择车型");

//        加载数据
        MyUtils myUtils = new MyUtils();
        // Everything below reads carList, so the asset must parse into a CarBean with a data list
        // before the views are set up.
        carBean = myUtils.readFromAssets(instance, "cars.json", CarBean.class);
        carList = carBean.getData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        /**
         * 没有做分页关闭上拉加载
         */
        swipeLoadDataLayout.setEnabled(false);
        //下拉刷新的圆形进度条的颜色
        swipeLoadDataLayout.setColorSchemeColors(getResources().getColor(R.color.titlebar_background));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        //设置监听
        swipeLoadDataLayout.setOnReloadListener(instance);

        /**
         *为recycleview设置适配器
         */
        adapter_carType=new Adapter_CarType(R.layout.item_rec_car,carList,instance);
        adapter_carType.setNotDoAnimationCount(1);
        adapter_carType.openLoadAnimation();
        adapter_carType.setOnItemChildClickListener(instance);
        recyclerview.setAdapter(adapter_carType);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The attached manager has to be layoutManager, because the index listener scrolls through
        // that same object.
        recyclerview.setLayoutManager(layoutManager);


        // The header for each position is that car's initial, taken from the same carList the
        // adapter shows.
        NormalDecoration decoration = new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                // With an empty or missing list no header name is given; otherwise pos is expected
                // to be a valid list index.
                if (carList!=null&&carList.size()>0){
                    return carList.get(pos).getInitial();
                }else{
                    return null;
                }
            }
        };
        recyclerview.addItemDecoration(decoration);
        final IndexLayout indexLayout = (IndexLayout) findViewById(R.id.index_layout);
        // Index letters keep their order of first appearance without repeats: initials A, A, B, C,
        // B give [A, B, C].
        List<String> heads = new ArrayList<>();
        for (CarBean.CarInfo data : carList) {
            if (!heads.contains(data.getInitial())) {
                heads.add(data.getInitial());
            }
        }
        indexLayout.setIndexBarHeightRatio(0.9f);
        indexLayout.getIndexBar().setIndexsList(heads);
        indexLayout.getIndexBar().setIndexChangeListener(new IndexBar.IndexChangeListener() {
            @Override
            public void indexChanged(String index) {
                // Scans for the first car with the chosen initial and puts it at the top with
                // offset 0; with initials A, A, B, picking B scrolls to position 2. A letter with
                // no match does nothing.
                for(int i = 0;i<carList.size();i++){
                    if(index.equals(carList.get(i).getInitial())){
                        layoutManager.scrollToPositionWithOffset(i,0);
                        return;
                    }
                }
            }
        });
    }

    /**
     * The caller receives RESULT_OK with the chosen name; the result is set before finish so it is
     * delivered.
     */
    private void backWithData(String cartype) {
        Intent intent = new Intent();
        intent.putExtra(KEY_CARTYPE, cartype);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        // No setResult here, so the caller gets Android's default RESULT_CANCELED.
        finish();
    }

    @Override
    public void onReload(View view, int type) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The row is read from the adapter's own data, which also becomes carList for the
            // decoration and the index lookups.
            carList = adapter.getData();
            CarBean.CarInfo dataBean = carList.get(position);
            backWithData(dataBean.getName());
    }

}
