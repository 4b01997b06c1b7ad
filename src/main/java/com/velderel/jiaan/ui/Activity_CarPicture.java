/*
 * Shows four car photos: front and back before use, and front and back after parking, given as
 * image paths in the starting Intent's extras. onCreate inflates the layout, binds the views
 * through ButterKnife, stores itself in instance, then calls initView. initView sets the title and
 * loads each non-empty path into its ImageView with Picasso, or shows the nocar drawable instead.
 * onNetChange records network state in NETCHANGE, but initView reads it only once, at creation.
 * The back layout's click finishes the activity.
 */
package com.velderel.jiaan.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velderel.jiaan.R;
import com.velderel.jiaan.utils.MyUtils;
import com.squareup.picasso.Picasso;

/*
车辆前后 照片
 */
public class Activity_CarPicture extends BaseActivity {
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
    /**
     * Set in onCreate and passed to Picasso as the context; it is null until then.
     */
    public Activity_CarPicture instance = null;
    /**
     * Starts at 0, which initView treats the same as 1, so images load unless a -1 was recorded
     * first.
     */
    public int NETCHANGE = 0;
    String beforUseCarPhotoOne,   //用车前车辆照片正面照 图片完整路径 *
            beforUseCarPhotoTwo,  //用车前车辆照片背面照 图片完整路径 *

    afterUseCarPhotoOne,  //停车后车辆照片正面照 图片完整路径  *
    afterUseCarPhotoTwo;  //停车后车辆照片背面照 图片完整路径  *

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only 1, 0 and -1 change NETCHANGE; any other value leaves the previous state in place.
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE = netMobile;
        } else if (netMobile == -1) {
            NETCHANGE = netMobile;
            // Toast asks the user to check the network connection.
            com.velderel.jiaan.utils.T.showToast("请检查网络连接", this);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpic);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // uses them.
        ButterKnife.bind(this);
        instance = this;
        initView();
    }

    private void initView() {
        MyUtils.end(txtSeve);
        txtPublic.setText("用车前后照片");
        if (NETCHANGE == 1 || NETCHANGE == 0) {
            // A missing extra or an empty string both take the else branch; for example, "" has
            // length 0 and gives the placeholder.
            if(getIntent().getStringExtra("afterUseCarPhotoOne")!=null&&getIntent().getStringExtra("afterUseCarPhotoOne").length()>0){
                Picasso.with(instance).load(     getIntent().getStringExtra("afterUseCarPhotoOne")).into(imgCarpicEndQian);
            }else {
                // The placeholder is set as the background, not as the image source, so it shows
                // behind the empty ImageView.
                imgCarpicEndQian.setBackgroundResource(R.drawable.nocar);
            }
            if(getIntent().getStringExtra("afterUseCarPhotoTwo")!=null&&getIntent().getStringExtra("afterUseCarPhotoTwo").length()>0){
                Picasso.with(instance).load(     getIntent().getStringExtra("afterUseCarPhotoTwo")).into(imgCarpicEndHou);
            }else {
                imgCarpicEndHou.setBackgroundResource(R.drawable.nocar);
            }
            if(getIntent().getStringExtra("beforUseCarPhotoOne")!=null&&getIntent().getStringExtra("beforUseCarPhotoOne").length()>0){
                Picasso.with(instance).load(     getIntent().getStringExtra("beforUseCarPhotoOne")).into(imgCarpicStartQian);
            }else {
                imgCarpicStartQian.setBackgroundResource(R.drawable.nocar);
            }
            if(getIntent().getStringExtra("beforUseCarPhotoTwo")!=null&&getIntent().getStringExtra("beforUseCarPhotoTwo").length()>0){
                Picasso.with(instance).load(     getIntent().getStringExtra("beforUseCarPhotoTwo")).into(imgCarpicStartHou);
            }else {
                imgCarpicStartHou.setBackgroundResource(R.drawable.nocar);
            }
        } else {
            // When NETCHANGE is -1 here, neither images nor placeholders are set; the four views
            // stay as inflated, and only the "network unavailable" toast appears.
            com.velderel.jiaan.utils.T.showToast("网络连接不可用！", this);
        }
    }

    @OnClick(R.id.layout_public_back)
    public void onViewClicked() {
        // Reached through the debounced listener, so repeated taps close the screen once.
        finish();
    }
}
