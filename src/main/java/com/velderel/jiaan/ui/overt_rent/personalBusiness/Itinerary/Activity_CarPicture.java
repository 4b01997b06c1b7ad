/*
 * Displays a car's photos from before use and after use, which arrive as semicolon-separated image
 * locations in two intent extras. It draws up to four of each set into fixed ImageViews with
 * Picasso. onCreate sets the layout, binds views, stores instance, then calls initView, which
 * fills listQian and listHou. onViewClicked later hands those lists to a full-screen preview, or
 * clears them before closing. Loading happens only when NETCHANGE, last written by onNetChange, is
 * 0 or 1 at the time initView runs; otherwise a warning toast is shown instead.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.Itinerary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.ALog;
import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.utils.FileUtils;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Activity_CarPicture extends BaseActivity {

    /**
     * Starts at 0 and changes only in onNetChange, so unless a network callback arrived earlier,
     * initView sees 0 and loads the photos.
     */
    public int NETCHANGE = 0;
    /**
     * Raw extra strings, kept only when non-empty.
     */
    String beforUseCarPhoto;
    String afterUseCarPhoto;
    /**
     * Assigned in onCreate and used as the Context for Picasso, toasts and the preview.
     */
    public Activity_CarPicture instance = null;
    @BindView(R.id.layout_public_back)
    RelativeLayout layoutPublicBack;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.img_carpic_start_qian)
    ImageView imgCarpicStartQian;
    @BindView(R.id.img_carpic_start_hou)
    ImageView imgCarpicStartHou;
    @BindView(R.id.img_carpic_end_qian)
    ImageView imgCarpicEndQian;
    @BindView(R.id.img_carpic_end_hou)
    ImageView imgCarpicEndHou;
    @BindView(R.id.img_carpic_start_qian1)
    ImageView imgCarpicStartQian1;
    @BindView(R.id.img_carpic_start_hou1)
    ImageView imgCarpicStartHou1;
    @BindView(R.id.img_carpic_end_qian1)
    ImageView imgCarpicEndQian1;
    @BindView(R.id.img_carpic_end_hou1)
    ImageView imgCarpicEndHou1;
    @BindView(R.id.linear_pic_qian)
    LinearLayout linearPicQian;
    @BindView(R.id.linear_pic_hou)
    LinearLayout linearPicHou;
    /**
     * listQian collects every before-use entry in order, including any past the fourth that are
     * never drawn. listHou does the same for after-use entries. Both are what the preview shows.
     */
    List<String> listQian = new ArrayList<>();
    List<String> listHou = new ArrayList<>();

    /**
     * Only -1, 0 and 1 update NETCHANGE, and any other value leaves it as it was. Only -1 also
     * shows the ERRORNET warning.
     */
    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        switch (netMobile) {
            case -1:
                NETCHANGE = netMobile;
                T.showWarningToast(MyApplication.ERRORNET, instance);
                break;
            case 1:
                NETCHANGE = netMobile;
                break;
            case 0:
                NETCHANGE = netMobile;
                break;
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, and both before initView, which writes to
     * the bound views. instance must also be set first, because initView passes it to Picasso.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpic);
        ButterKnife.bind(this);
        instance = this;
        initView();
    }

    /**
     * The photos are read from the intent only once, here, so a later change in network state does
     * not reload them.
     */
    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("用车前后照片");
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            //搜集所有有图片的数据
            if (!TextUtils.isEmpty(getIntent().getStringExtra("beforUseCarPhoto"))) {
                beforUseCarPhoto = getIntent().getStringExtra("beforUseCarPhoto");
                // For example, "u1;u2;" splits into two entries, because String.split drops
                // trailing empty strings. Those two land in StartQian and StartQian1.
                String[] split = beforUseCarPhoto.split(";");
                for (int i = 0; i < split.length; i++) {
                    ALog.i("UseCarPhoto=====" + split[i]);
                    listQian.add(split[i]);
                }
                // Entries are drawn in order: first into StartQian, second into StartQian1,
                // third into StartHou, fourth into StartHou1. Beyond four only the first four are
                // drawn, though listQian still holds every entry.
                if (split.length == 1) {
                    Picasso.with(instance).load(split[0]).into(imgCarpicStartQian);
                }
                if (split.length == 2) {
                    Picasso.with(instance).load(split[0]).into(imgCarpicStartQian);
                    Picasso.with(instance).load(split[1]).into(imgCarpicStartQian1);
                }
                if (split.length == 3) {
                    Picasso.with(instance).load(split[0]).into(imgCarpicStartQian);
                    Picasso.with(instance).load(split[1]).into(imgCarpicStartQian1);
                    Picasso.with(instance).load(split[2]).into(imgCarpicStartHou);
                }
                if (split.length >= 4) {
                    Picasso.with(instance).load(split[0]).into(imgCarpicStartQian);
                    Picasso.with(instance).load(split[1]).into(imgCarpicStartQian1);
                    Picasso.with(instance).load(split[2]).into(imgCarpicStartHou);
                    Picasso.with(instance).load(split[3]).into(imgCarpicStartHou1);
                }
            }
            // The same flow as above, for the after-use extra into listHou.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("afterUseCarPhoto"))) {
                afterUseCarPhoto = getIntent().getStringExtra("afterUseCarPhoto");
                String[] split = afterUseCarPhoto.split(";");
                for (int i = 0; i < split.length; i++) {
                    ALog.i("UseCarPhoto=====" + split[i]);
                    listHou.add(split[i]);
                }
                // Same layout as above for the after photos: EndQian, EndQian1, EndHou, then EndHou1.
                if (split.length == 1) {
                    Picasso.with(instance).load(split[0]).into(imgCarpicEndQian);
                }
                if (split.length == 2) {
                    Picasso.with(instance).load(split[0]).into(imgCarpicEndQian);
                    Picasso.with(instance).load(split[1]).into(imgCarpicEndQian1);
                }
                if (split.length == 3) {
                    Picasso.with(instance).load(split[0]).into(imgCarpicEndQian);
                    Picasso.with(instance).load(split[1]).into(imgCarpicEndQian1);
                    Picasso.with(instance).load(split[2]).into(imgCarpicEndHou);
                }
                if (split.length >= 4) {
                    Picasso.with(instance).load(split[0]).into(imgCarpicEndQian);
                    Picasso.with(instance).load(split[1]).into(imgCarpicEndQian1);
                    Picasso.with(instance).load(split[2]).into(imgCarpicEndHou);
                    Picasso.with(instance).load(split[3]).into(imgCarpicEndHou1);
                }
            }

        } else {
            // When the gate fails, both lists stay empty, so tapping either row previews nothing.
            T.showWarningToast(MyApplication.ERRORNET, instance);
        }
    }

    /**
     * A single handler for all three clickable views, told apart by id.
     */
    @OnClick({R.id.layout_public_back, R.id.linear_pic_qian, R.id.linear_pic_hou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_public_back:
                // The lists are emptied before finish so nothing is previewed from them during
                // teardown.
                listQian.clear();
                listHou.clear();
                finish();
                break;
            case R.id.linear_pic_qian:
                // The preview gets the whole list, entries beyond the fourth included. The list is
                // empty if the extra was missing or the gate failed.
                if (listQian != null)
                FileUtils.imgPreview(instance, listQian);
                break;
            case R.id.linear_pic_hou:
                if (listHou != null)
                FileUtils.imgPreview(instance, listHou);
                break;
        }
    }
}
