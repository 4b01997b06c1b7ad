/*
 * Shows a car-type picker built from car data read from the app's assets. The data fill a
 * RecyclerView whose rows get sticky headers by initial letter. A side index bar built from the
 * distinct initials scrolls the list to the first car with the tapped letter. Tapping a child view
 * inside a row returns that car's name to the caller under KEY_CARTYPE with RESULT_OK and closes
 * the screen. The back layout closes the screen without setting a result.
 */
package com.velderel.jiaan.ui;

import android.content.Intent;
import android.graphics.Color;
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
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.ganxin.library.SwipeLoadDataLayout;

import java.util.ArrayList;
import java.util.List;

import qdx.indexbarlayout.IndexBar;
import qdx.indexbarlayout.IndexLayout;
import qdx.stickyheaderdecoration.NormalDecoration;

public class Activity_CarType extends BaseActivity implements SwipeLoadDataLayout.OnReloadListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.index_layout)
    IndexLayout indexLayout;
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
    public CarBean carBean;
    public List<CarBean.CarInfo> carList;
    /**
     * Self-reference set in onCreate and passed as context and listener during initView, so it
     * must be assigned before initView runs.
     */
    public Activity_CarType instance=null;
    /**
     * Last network state reported to onNetChange: 1 or 0 with a connection, -1 without. It stays 0
     * until the first callback.
     */
    public int NETCHANGE=0;
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // 1、0 为有网络，-1 为无网络
        if(netMobile==1||netMobile==0){
            this.NETCHANGE=netMobile;
        }else if(netMobile==-1){
            this.NETCHANGE=netMobile;
            T.showToast(MyApplication.ERRORNET,Activity_CarType.this);
        }
    }

    /**
     * Extra key under which backWithData stores the chosen car name; the caller must read the
     * result with the same key.
     */
    public static final String KEY_CARTYPE = "cartype";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cartype);
        instance=this;
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("选择车型");
        carBean=new MyUtils().readFromAssets(instance);
        carList=carBean.getData();
        // This manager is the one the index listener scrolls, so it must be the one finally
        // installed on the RecyclerView below.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Turns off the swipe layout's pull gesture, since the list is loaded once from assets.
        swipeLoadDataLayout.setEnabled(false);
        // 设置下拉进度的颜色
        swipeLoadDataLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        swipeLoadDataLayout.setOnReloadListener(instance);
        adapter_carType=new Adapter_CarType(R.layout.item_rec_car,carList,instance);
        adapter_carType.setNotDoAnimationCount(1);
        adapter_carType.openLoadAnimation();
        adapter_carType.setOnItemChildClickListener(instance);
        recyclerview.setAdapter(adapter_carType);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //把LinearLayoutManager设置到RecyclerView
        recyclerview.setLayoutManager(layoutManager);
        //添加ItemDecoration，复写getHeaderName()方法即可。
        NormalDecoration decoration = new NormalDecoration() {
            //这里是根据实际需求获取Name
            @Override
            public String getHeaderName(int pos) {
                // A header name is returned only when the list is non-empty. Otherwise the header
                // is null.
                if( carList!=null&&carList.size()>0){
                    // pos indexes carList directly, so adapter positions must match carList order
                    // for headers to line up with rows.
                    return carList.get(pos).getInitial();
                }else{
                    return null;
                }
            }
        };
        recyclerview.addItemDecoration(decoration);
        //找到定义的控件
        IndexLayout indexLayout = (IndexLayout) findViewById(R.id.index_layout);
        //定义数据源
        List<String> heads = new ArrayList<>();
        // Collects distinct initials in first-seen order; for example, initials A, A, B, A give
        // [A, B]. The index bar lists them in that order, so carList is expected to be grouped by
        // initial already.
        for(CarBean.CarInfo carInfo:carList){
            if(!heads.contains(carInfo.getInitial())){
                heads.add(carInfo.getInitial());
            }
        }
        //设置
        indexLayout.setIndexBarHeightRatio(0.9f);
        indexLayout.getIndexBar().setIndexsList(heads);
        indexLayout.getIndexBar().setIndexChangeListener(new IndexBar.IndexChangeListener() {
            @Override
            public void indexChanged(String indexName) {
                // Linear search for the first car with the tapped initial. Offset 0 pins that car
                // to the top, and a letter with no match leaves the list where it is.
                for(int i=0;i<carList.size();i++){
                    if(indexName.equals(carList.get(i).getInitial())){
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }

                }
            }
        });
    }
    /**
     * 返回所选车型
     *
     * @param city 车型名称
     */
    private void backWithData(String city) {
        // The name travels back in the result Intent, and finish returns control to the activity
        // that started this one for a result.
        Intent data = new Intent();
        data.putExtra(KEY_CARTYPE, city);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        // Finishing without setResult leaves the activity's default cancelled result, so the
        // caller receives no car name.
        finish();
    }




    /**
     * Required by OnReloadListener; the list comes from assets, so nothing is reloaded.
     */
    @Override
    public void onReload(View v, int status) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Re-reads the adapter's list so that position indexes the data actually shown; for
        // example, position 3 returns the name of the fourth row.
        carList=adapter.getData();
        CarBean.CarInfo dataBean = carList.get(position);
        backWithData(dataBean.getName());
    }
}
