/*
 * Connects the view fields of a car rental detail activity to views found by resource id, and
 * routes clicks from eleven of those views to the activity's single onViewClicked handler. The
 * constructor looks up each required view in the source hierarchy and casts it to the field's
 * declared type before storing it on the target. For each clickable view it also keeps a private
 * reference and installs a debouncing click listener. unbind undoes all of this: it nulls every
 * target field, detaches each listener through the private references and drops the target. A
 * second unbind therefore throws instead of repeating the work.
 */
package com.velderel.jiaan.ui.broad_rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ObservableScrollView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the owning activity can hold this object and call unbind
 * when its views should be released. The type parameter is bounded by the activity type, so the
 * constructor can write that activity's view fields directly.
 */
public class Activity_CarEnterPriceDetail1_ViewBinding<T extends Activity_CarEnterPriceDetail1> implements Unbinder {

    /**
     * Holds the activity whose fields are filled in. It is set in the constructor and cleared at
     * the end of unbind, and a null value is what marks the bindings as already cleared.
     */
    protected T target;

    /**
     * This field and the ten below each keep the view that received a click listener. unbind nulls
     * the matching target fields before it detaches the listeners, so it reaches those views only
     * through these copies.
     */
    private View lvHeaderView;
    private View ivBackView;
    private View ivMoreView;
    private View ivShoppingCartView;
    private View carenterDetailCollectView;
    private View carenterDetailCarView;
    private View carinfoServeView;
    private View carinfoMapAddresView;
    private View linearCarplaceView;
    private View linearPlatformsupportView;
    private View linearCarconfigureView;

    /**
     * Must run on the UI thread because it touches views and attaches listeners. Each lookup in
     * source is required, so a missing id or a view of the wrong class stops binding with an
     * exception. The quoted description string is what identifies the failing field in that error.
     */
    @UiThread
    public Activity_CarEnterPriceDetail1_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused local that briefly holds each clickable view between its lookup, its cast and its
        // listener setup.
        View view;
        // findRequiredViewAsType finds and casts in one call, and is used for views that only need
        // the field assignment.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // Clickable views are found untyped first and cast in a separate step. The untyped
        // reference is what gets stored below and given the listener. The description names both
        // the field and the handler, so a lookup failure points at the click binding too.
        view = Utils.findRequiredView(source, R.id.lv_header, "field 'lvHeader' and method 'onViewClicked'");
        target.lvHeader = Utils.castView(view, R.id.lv_header, "field 'lvHeader'", LinearLayout.class);
        // Stores the view for unbind, which cannot use target.lvHeader because that field is
        // nulled earlier in the same method.
        lvHeaderView = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession,
        // then calls doClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click listener in this constructor forwards to the same onViewClicked
                // method, so that method must tell the sources apart from p0. For example, a tap
                // on the R.id.iv_back image arrives here with p0 set to that ImageView.
                target.onViewClicked(p0);
            }
        });
        // Same find, cast, store and listen sequence as the header, here for the back image.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same sequence for the more image, with clicks again forwarded to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same sequence for the shopping cart image.
        view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "field 'ivShoppingCart' and method 'onViewClicked'");
        target.ivShoppingCart = Utils.castView(view, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
        ivShoppingCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The toolbar is bound for display only and gets no listener here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView returns a plain View, so spiteLine is assigned without any cast.
        target.spiteLine = Utils.findRequiredView(source, R.id.spite_line, "field 'spiteLine'");
        // Collect text view: bound with a listener like the header, and its view is kept in
        // carenterDetailCollectView for unbind.
        view = Utils.findRequiredView(source, R.id.carenter_detail_collect, "field 'carenterDetailCollect' and method 'onViewClicked'");
        target.carenterDetailCollect = Utils.castView(view, R.id.carenter_detail_collect, "field 'carenterDetailCollect'", TextView.class);
        carenterDetailCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same click binding for the carenterDetailCar text view.
        view = Utils.findRequiredView(source, R.id.carenter_detail_car, "field 'carenterDetailCar' and method 'onViewClicked'");
        target.carenterDetailCar = Utils.castView(view, R.id.carenter_detail_car, "field 'carenterDetailCar'", TextView.class);
        carenterDetailCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bottom container and title text are bound without listeners.
        target.lvBottom = Utils.findRequiredViewAsType(source, R.id.lv_bottom, "field 'lvBottom'", LinearLayout.class);
        target.carenterDetailTitle = Utils.findRequiredViewAsType(source, R.id.carenter_detail_title, "field 'carenterDetailTitle'", TextView.class);
        // The serve row is a LinearLayout whose clicks go to onViewClicked like the others.
        view = Utils.findRequiredView(source, R.id.carinfo_serve, "field 'carinfoServe' and method 'onViewClicked'");
        target.carinfoServe = Utils.castView(view, R.id.carinfo_serve, "field 'carinfoServe'", LinearLayout.class);
        carinfoServeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Map address row: the id and field keep the spelling carinfo_mapAddres, and the lookup
        // must match the layout's id exactly.
        view = Utils.findRequiredView(source, R.id.carinfo_mapAddres, "field 'carinfoMapAddres' and method 'onViewClicked'");
        target.carinfoMapAddres = Utils.castView(view, R.id.carinfo_mapAddres, "field 'carinfoMapAddres'", LinearLayout.class);
        carinfoMapAddresView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The profile image and the recycler view are looked up for display and list use only,
        // with no click handling bound here.
        target.carenterProfileImage = Utils.findRequiredViewAsType(source, R.id.carenter_profile_image, "field 'carenterProfileImage'", CircleImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // Car place row: clickable, with the same pattern and a private copy kept for unbind.
        view = Utils.findRequiredView(source, R.id.linear_carplace, "field 'linearCarplace' and method 'onViewClicked'");
        target.linearCarplace = Utils.castView(view, R.id.linear_carplace, "field 'linearCarplace'", LinearLayout.class);
        linearCarplaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Platform support row: clickable, with the same pattern.
        view = Utils.findRequiredView(source, R.id.linear_platformsupport, "field 'linearPlatformsupport' and method 'onViewClicked'");
        target.linearPlatformsupport = Utils.castView(view, R.id.linear_platformsupport, "field 'linearPlatformsupport'", LinearLayout.class);
        linearPlatformsupportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Car configure row, the last clickable view. It brings the stored listener references to
        // eleven, and unbind detaches all of them.
        view = Utils.findRequiredView(source, R.id.linear_carconfigure, "field 'linearCarconfigure' and method 'onViewClicked'");
        target.linearCarconfigure = Utils.castView(view, R.id.linear_carconfigure, "field 'linearCarconfigure'", LinearLayout.class);
        linearCarconfigureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the end of the constructor every field is display-only: found, cast and
        // assigned with no listener. unbind therefore only nulls these fields.
        target.cheliangjiance = Utils.findRequiredViewAsType(source, R.id.cheliangjiance, "field 'cheliangjiance'", TextView.class);
        target.jiangzhang = Utils.findRequiredViewAsType(source, R.id.jiangzhang, "field 'jiangzhang'", ImageView.class);
        target.carenterDetailCarBrand = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carBrand, "field 'carenterDetailCarBrand'", TextView.class);
        target.carenterDetailCarSpeedBox = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carSpeedBox, "field 'carenterDetailCarSpeedBox'", TextView.class);
        target.carenterDetailCarDayPrice = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carDayPrice, "field 'carenterDetailCarDayPrice'", TextView.class);
        target.carenterDetailCarIsPickup = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carIsPickup, "field 'carenterDetailCarIsPickup'", TextView.class);
        target.carenterDetailCarHighSift = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carHighSift, "field 'carenterDetailCarHighSift'", TextView.class);
        target.carenterDetailCarinfo = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carinfo, "field 'carenterDetailCarinfo'", TextView.class);
        target.carenterDetailCarType = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carType, "field 'carenterDetailCarType'", TextView.class);
        target.carenterDetailCarLocation = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carLocation, "field 'carenterDetailCarLocation'", TextView.class);
        target.carenterDetailCarDistance = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carDistance, "field 'carenterDetailCarDistance'", TextView.class);
        target.carenterDetailCarBelongDesc = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carBelongDesc, "field 'carenterDetailCarBelongDesc'", TextView.class);
        target.carenterDetailCarBelongTel = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carBelongTel, "field 'carenterDetailCarBelongTel'", TextView.class);
        target.carenterDetailCarReserveInvite = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carReserveInvite, "field 'carenterDetailCarReserveInvite'", TextView.class);
        target.carenterDetailCarRestrictNum = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carRestrictNum, "field 'carenterDetailCarRestrictNum'", TextView.class);
        target.carenterDetailCarLeaseAsk = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carLeaseAsk, "field 'carenterDetailCarLeaseAsk'", TextView.class);
        target.carenterDetailCarPlatformPrice = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carPlatformPrice, "field 'carenterDetailCarPlatformPrice'", TextView.class);
        target.carenterDetailCarPlatformExplain1 = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carPlatformExplain1, "field 'carenterDetailCarPlatformExplain1'", TextView.class);
        target.carenterDetailCarPlatformExplain2 = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carPlatformExplain2, "field 'carenterDetailCarPlatformExplain2'", TextView.class);
        target.carenterDetailCarPlatformExplain3 = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carPlatformExplain3, "field 'carenterDetailCarPlatformExplain3'", TextView.class);
        target.carenterDetailCarAge = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carAge, "field 'carenterDetailCarAge'", TextView.class);
        target.carenterDetailCarDisplace = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carDisplace, "field 'carenterDetailCarDisplace'", TextView.class);
        target.carenterDetailCarFuelLabel = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carFuelLabel, "field 'carenterDetailCarFuelLabel'", TextView.class);
        target.carenterDetailCarBodyStructure = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carBodyStructure, "field 'carenterDetailCarBodyStructure'", TextView.class);
        target.carenterDetailCarJc = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carJc, "field 'carenterDetailCarJc'", TextView.class);
        target.carenterDetailCarDescribe = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carDescribe, "field 'carenterDetailCarDescribe'", TextView.class);
        target.carenterDetailCarRemark = Utils.findRequiredViewAsType(source, R.id.carenter_detail_carRemark, "field 'carenterDetailCarRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so the guard and the nulling below work on one reference.
        T target = this.target;
        // A second call finds the target already null and throws rather than nulling fields or
        // detaching listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to its views. Activity code that
        // reads these fields after unbind will see null.
        target.scrollView = null;
        target.content = null;
        target.banner = null;
        target.lvHeader = null;
        target.ivBack = null;
        target.ivMore = null;
        target.ivShoppingCart = null;
        target.toolbar = null;
        target.spiteLine = null;
        target.carenterDetailCollect = null;
        target.carenterDetailCar = null;
        target.lvBottom = null;
        target.carenterDetailTitle = null;
        target.carinfoServe = null;
        target.carinfoMapAddres = null;
        target.carenterProfileImage = null;
        target.recyclerview = null;
        target.linearCarplace = null;
        target.linearPlatformsupport = null;
        target.linearCarconfigure = null;
        target.cheliangjiance = null;
        target.jiangzhang = null;
        target.carenterDetailCarBrand = null;
        target.carenterDetailCarSpeedBox = null;
        target.carenterDetailCarDayPrice = null;
        target.carenterDetailCarIsPickup = null;
        target.carenterDetailCarHighSift = null;
        target.carenterDetailCarinfo = null;
        target.carenterDetailCarType = null;
        target.carenterDetailCarLocation = null;
        target.carenterDetailCarDistance = null;
        target.carenterDetailCarBelongDesc = null;
        target.carenterDetailCarBelongTel = null;
        target.carenterDetailCarReserveInvite = null;
        target.carenterDetailCarRestrictNum = null;
        target.carenterDetailCarLeaseAsk = null;
        target.carenterDetailCarPlatformPrice = null;
        target.carenterDetailCarPlatformExplain1 = null;
        target.carenterDetailCarPlatformExplain2 = null;
        target.carenterDetailCarPlatformExplain3 = null;
        target.carenterDetailCarAge = null;
        target.carenterDetailCarDisplace = null;
        target.carenterDetailCarFuelLabel = null;
        target.carenterDetailCarBodyStructure = null;
        target.carenterDetailCarJc = null;
        target.carenterDetailCarDescribe = null;
        target.carenterDetailCarRemark = null;

        // Listeners are removed through the private copies because the target fields were nulled
        // just above. Each copy is then cleared so this binder no longer holds the views either.
        lvHeaderView.setOnClickListener(null);
        lvHeaderView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivShoppingCartView.setOnClickListener(null);
        ivShoppingCartView = null;
        carenterDetailCollectView.setOnClickListener(null);
        carenterDetailCollectView = null;
        carenterDetailCarView.setOnClickListener(null);
        carenterDetailCarView = null;
        carinfoServeView.setOnClickListener(null);
        carinfoServeView = null;
        carinfoMapAddresView.setOnClickListener(null);
        carinfoMapAddresView = null;
        linearCarplaceView.setOnClickListener(null);
        linearCarplaceView = null;
        linearPlatformsupportView.setOnClickListener(null);
        linearPlatformsupportView = null;
        linearCarconfigureView.setOnClickListener(null);
        linearCarconfigureView = null;

        // Cleared last, so the guard at the top of unbind only trips once every field and listener
        // has been released.
        this.target = null;
    }
}
