/*
 * Profile hub screen: it shows the stored user's name and avatar, falling back to a default
 * drawable, and routes clicks to the profile-edit, identity-verification and membership screens.
 * Logout shows progress, waits one second, deletes every local LiteUser row and closes the screen.
 * When onNetChange has set NETCHANGE to -1, the navigation and logout clicks show a warning
 * instead.
 */
package com.velderel.jiaan.ui.overt_rent.personalBusiness.userInfo;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velderel.jiaan.R;
import com.velderel.jiaan.application.MyApplication;
import com.velderel.jiaan.model.LiteUser;
import com.velderel.jiaan.ui.overt_map.BaseActivity;
import com.velderel.jiaan.ui.overt_rent.orderService.vip.MemberActivity;
import com.velderel.jiaan.ui.overt_rent.personalBusiness.attestation.Activity_Authentication;
import com.velderel.jiaan.utils.MyUtils;
import com.velderel.jiaan.utils.T;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

public class Activity_PersonalInformation extends BaseActivity {
    @BindView(R.id.title_public)
    LinearLayout titlePublic;
    @BindView(R.id.txt_seve)
    TextView txtSeve;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.txt_pesonal_name)
    TextView txtPesonalName;
    @BindView(R.id.txt_personal)
    TextView txtPersonal;
    @BindView(R.id.txt_pesonal_identification)
    TextView txtPesonalIdentification;
    @BindView(R.id.btn_out)
    Button btnOut;
    private LiteUser liteUser;
    @BindView(R.id.txt_public)
    TextView txtPublic;
    /**
     * Self reference set in onCreate and used as the Context for toasts and navigation.
     */
    public Activity_PersonalInformation mContent = null;
    public int NETCHANGE=0;

    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        if (netMobile == 1 || netMobile == 0) {
            NETCHANGE=netMobile;
        }
        else if(netMobile==-1){
            NETCHANGE=netMobile;
            T.showWarningToast(MyApplication.ERRORNET,mContent);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pesonal);
        ButterKnife.bind(this);
        mContent = this;
        // Without a stored user, the name and avatar keep their layout defaults.
        if (LitePal.findFirst(LiteUser.class) != null) {
            liteUser = LitePal.findFirst(LiteUser.class);
            txtPesonalName.setText(liteUser.getName());
            if (!TextUtils.isEmpty(liteUser.getThumb())) {
                Picasso.with(this).load(liteUser.getThumb()).into(profileImage);
            } else {
                Picasso.with(getBaseContext()).load(R.drawable.head).into(profileImage);
            }
        }
        initView();


    }

    private void initView() {
        MyUtils.end(txtSeve);
        MyUtils.end(txtPublic);
        titlePublic.setBackgroundResource(R.color.personal_fbebde);
    }



    @OnClick({R.id.layout_public_back, R.id.txt_personal, R.id.txt_pesonal_identification, R.id.txt_pesonal_vip, R.id.btn_out})
    public void onViewClicked(View view) {
          // Back is checked before the network gate so it still closes the screen when offline.
          if(view.getId()==R.id.layout_public_back){
              this.finish();
          }
        if(NETCHANGE==-1){
            T.showWarningToast(MyApplication.ERRORNET,mContent);
            return;
        }
        switch (view.getId()) {
            case R.id.txt_personal:
                // Registers this screen in the application's list before opening the profile-edit
                // screen.
                MyApplication.getApplication().addListActivity(this);
                MyUtils.startActivity(Activity_Personal.class, mContent);
                break;
            case R.id.txt_pesonal_identification://个人认证
                MyUtils.startActivity(Activity_Authentication.class, mContent);
                break;
            case R.id.txt_pesonal_vip://会员中心
                MyUtils.startActivity(MemberActivity.class,this);
                break;
            case R.id.btn_out:
                showProgress();
               Handler handler=new Handler();
                // 延时一秒后清除本地用户并退出登录
                handler.postDelayed(new Runnable() {
                    public void run() {
                        showhideProgress();
                        // Deleting every LiteUser row is what signs the user out, since the
                        // profile-edit screen closes itself when findFirst returns no user.
                        DataSupport.deleteAll(LiteUser.class);
                        // Removes this screen through the application helper, then the next lines
                        // toast and finish it directly as well.
                        MyApplication.getApplication().finishActivity(Activity_PersonalInformation.this);
                        T.showNormalToast("成功退出登录", Activity_PersonalInformation.this);
                       Activity_PersonalInformation.this.finish();
                    }
                }, 1000);
                break;
        }
    }
}
