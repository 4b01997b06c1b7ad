/*
 * Attaches Activity_UploadImg's views to its fields: header views, photo image views with their
 * labels, two recycler views, a submit button, a scroll view and three hint texts. Six views get
 * click listeners: the back layout, four image views and the submit button. All six call the same
 * onViewClicked(View) with the tapped view. unbind reverses this once: it nulls every field,
 * removes the six listeners from the saved views and drops the target, and a second call throws.
 */
package com.velderel.jiaan.ui.broad_rent.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.ElasticScrollView;

public class Activity_UploadImg_ViewBinding<T extends Activity_UploadImg> implements Unbinder {
  protected T target;

  /**
   * The six saved views match the clickable views in the order they are bound below:
   * layout_public_back, img_uploadimg_carPhotoInfo, img_uploadimg_carPhotoOil,
   * img_uploadimg_carPhotoNei_Click, img_uploadimg_carPhotoWai_Click and btn_submit.
   */
  private View view2131297127;

  private View view2131296887;

  private View view2131296889;

  private View view2131296888;

  private View view2131296890;

  private View view2131296404;

  @UiThread
  public Activity_UploadImg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups fail fast: a missing id, or a view of another class, throws IllegalStateException
    // with the field name in the message. The activity's layout must therefore contain every id
    // below with the matching type.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler, which gets the tapped view and must distinguish
        // the six by id.
        target.onViewClicked(p0);
      }
    });
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txtHome'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_uploadimg_carPhotoInfo, "field 'imgUploadimgCarPhotoInfo' and method 'onViewClicked'");
    target.imgUploadimgCarPhotoInfo = Utils.castView(view, R.id.img_uploadimg_carPhotoInfo, "field 'imgUploadimgCarPhotoInfo'", ImageView.class);
    view2131296887 = view;
    // Wrapped in DebouncingOnClickListener, so a repeat click arriving before the previous one has
    // been processed is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views next to each image are bound without listeners, so tapping them triggers
    // nothing from here.
    target.textone = Utils.findRequiredViewAsType(source, R.id.textone, "field 'textone'", TextView.class);
    target.textIsCarPhotoInfo = Utils.findRequiredViewAsType(source, R.id.text_isCarPhotoInfo, "field 'textIsCarPhotoInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_uploadimg_carPhotoOil, "field 'imgUploadimgCarPhotoOil' and method 'onViewClicked'");
    target.imgUploadimgCarPhotoOil = Utils.castView(view, R.id.img_uploadimg_carPhotoOil, "field 'imgUploadimgCarPhotoOil'", ImageView.class);
    view2131296889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.texttwo = Utils.findRequiredViewAsType(source, R.id.texttwo, "field 'texttwo'", TextView.class);
    target.textIsCarPhotoOil = Utils.findRequiredViewAsType(source, R.id.text_isCarPhotoOil, "field 'textIsCarPhotoOil'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_uploadimg_carPhotoNei_Click, "field 'imgUploadimgCarPhotoNeiClick' and method 'onViewClicked'");
    target.imgUploadimgCarPhotoNeiClick = Utils.castView(view, R.id.img_uploadimg_carPhotoNei_Click, "field 'imgUploadimgCarPhotoNeiClick'", ImageView.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each recycler view is bound right after the image whose id shares its Nei or Wai part; only
    // the image gets a click listener.
    target.recyclerviewCarPhotoNei = Utils.findRequiredViewAsType(source, R.id.recyclerview_carPhotoNei, "field 'recyclerviewCarPhotoNei'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_uploadimg_carPhotoWai_Click, "field 'imgUploadimgCarPhotoWaiClick' and method 'onViewClicked'");
    target.imgUploadimgCarPhotoWaiClick = Utils.castView(view, R.id.img_uploadimg_carPhotoWai_Click, "field 'imgUploadimgCarPhotoWaiClick'", ImageView.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerviewCarPhotoWai = Utils.findRequiredViewAsType(source, R.id.recyclerview_carPhotoWai, "field 'recyclerviewCarPhotoWai'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named ScrollView is typed as the app's ElasticScrollView, so the cast fails if the
    // layout holds a plain ScrollView at that id.
    target.ScrollView = Utils.findRequiredViewAsType(source, R.id.ScrollView, "field 'ScrollView'", ElasticScrollView.class);
    target.textCarWaiHint = Utils.findRequiredViewAsType(source, R.id.text_carWaiHint, "field 'textCarWaiHint'", TextView.class);
    target.textSuggestHint = Utils.findRequiredViewAsType(source, R.id.text_suggestHint, "field 'textSuggestHint'", TextView.class);
    target.textCarNeiHint = Utils.findRequiredViewAsType(source, R.id.text_carNeiHint, "field 'textCarNeiHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this check stops the views from being
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtHome = null;
    target.txtSeve = null;
    target.imgUploadimgCarPhotoInfo = null;
    target.textone = null;
    target.textIsCarPhotoInfo = null;
    target.imgUploadimgCarPhotoOil = null;
    target.texttwo = null;
    target.textIsCarPhotoOil = null;
    target.imgUploadimgCarPhotoNeiClick = null;
    target.recyclerviewCarPhotoNei = null;
    target.imgUploadimgCarPhotoWaiClick = null;
    target.recyclerviewCarPhotoWai = null;
    target.btnSubmit = null;
    target.ScrollView = null;
    target.textCarWaiHint = null;
    target.textSuggestHint = null;
    target.textCarNeiHint = null;

    // Listeners are detached through the saved views because the matching target fields were set
    // to null just above; each saved view is also cleared so the binding holds no views
    // afterwards.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296889.setOnClickListener(null);
    view2131296889 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;

    this.target = null;
  }
}
