/*
 * Links each view field of a MemberActivity to its view in a layout and clears the fields again on
 * unbind. The constructor fills every field by its id from source. unbind nulls the same fields
 * and then drops target, so a second call to unbind throws.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.velderel.jiaan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.willy.ratingbar.RotationRatingBar;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class MemberActivity_ViewBinding<T extends MemberActivity> implements Unbinder {
    /**
     * The activity whose fields get set; unbind sets it to null, and that marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * Each lookup throws with the given field description when the id is not found or the view is
     * not of the requested class. A layout missing any of these twenty ids therefore fails at bind
     * time and not at first use.
     */
    @UiThread
    public MemberActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.drawerIndicator = Utils.findRequiredViewAsType(source, R.id.drawer_indicator, "field 'drawerIndicator'", ImageView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.layoutPublicBack = Utils.findRequiredViewAsType(source, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
        target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
        target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
        target.layoutPublicText = Utils.findRequiredViewAsType(source, R.id.layout_public_text, "field 'layoutPublicText'", RelativeLayout.class);
        target.imgXiaoxi = Utils.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
        target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
        target.layoutPublicImg = Utils.findRequiredViewAsType(source, R.id.layout_public_img, "field 'layoutPublicImg'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
        target.userThum = Utils.findRequiredViewAsType(source, R.id.userThum, "field 'userThum'", ImageView.class);
        target.textUserInfo = Utils.findRequiredViewAsType(source, R.id.text_userInfo, "field 'textUserInfo'", SuperTextView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ZzHorizontalProgressBar.class);
        target.textScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'textScore'", SuperTextView.class);
        target.textScoreMax = Utils.findRequiredViewAsType(source, R.id.text_scoreMax, "field 'textScoreMax'", SuperTextView.class);
        target.textLevelContentUrl = Utils.findRequiredViewAsType(source, R.id.text_levelContentUrl, "field 'textLevelContentUrl'", SuperTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
        target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
        target.rotationratingbarMain = Utils.findRequiredViewAsType(source, R.id.rotationratingbar_main, "field 'rotationratingbarMain'", RotationRatingBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, since the end of this method sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping the view references keeps the activity from holding its views after unbind.
        target.drawerIndicator = null;
        target.imgBack = null;
        target.layoutPublicBack = null;
        target.txtPublic = null;
        target.txtHome = null;
        target.layoutPublicText = null;
        target.imgXiaoxi = null;
        target.txtSeve = null;
        target.layoutPublicImg = null;
        target.title = null;
        target.userThum = null;
        target.textUserInfo = null;
        target.pb = null;
        target.textScore = null;
        target.textScoreMax = null;
        target.textLevelContentUrl = null;
        target.recyclerView = null;
        target.stickyLayout = null;
        target.twinklingRefreshLayout = null;
        target.rotationratingbarMain = null;

        this.target = null;
    }
}
