/*
 * Binds Activity_Question's annotated fields to views found in a layout and sends clicks on the
 * back area, the photo button and the submit button to its onViewClicked. The constructor fills
 * the fields and installs the listeners; unbind clears both and works only once.
 */
package com.velderel.jiaan.ui.overt_rent.orderService.car_operate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderel.jiaan.R;
import com.velderel.jiaan.view.FJEditTextCount;

/**
 * T is the activity whose fields are filled; it must be Activity_Question or a subclass so the
 * field writes compile.
 */
public class Activity_Question_ViewBinding<T extends Activity_Question> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View layoutPublicBackView;

  private View linearHitchPaizhaoView;

  private View btnQuestionView;

  @UiThread
  public Activity_Question_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent from source, so a
    // layout missing any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
    // castView checks the view's class and throws with the given description if it is not a
    // RelativeLayout.
    target.layoutPublicBack = Utils.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'", RelativeLayout.class);
    layoutPublicBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished,
    // which guards each button against quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.txtPublic = Utils.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
    target.txtSeve = Utils.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    target.fjEdit = Utils.findRequiredViewAsType(source, R.id.fjEdit, "field 'fjEdit'", FJEditTextCount.class);
    view = Utils.findRequiredView(source, R.id.linear_hitch_paizhao, "field 'linearHitchPaizhao' and method 'onViewClicked'");
    target.linearHitchPaizhao = Utils.castView(view, R.id.linear_hitch_paizhao, "field 'linearHitchPaizhao'", LinearLayout.class);
    linearHitchPaizhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_question, "field 'btnQuestion' and method 'onViewClicked'");
    target.btnQuestion = Utils.castView(view, R.id.btn_question, "field 'btnQuestion'", Button.class);
    btnQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.layoutPublicBack = null;
    target.txtPublic = null;
    target.txtSeve = null;
    target.fjEdit = null;
    target.linearHitchPaizhao = null;
    target.btnQuestion = null;
    target.recyclerview = null;

    // Listeners are removed before the stored views are dropped, so later clicks no longer reach
    // the activity.
    layoutPublicBackView.setOnClickListener(null);
    layoutPublicBackView = null;
    linearHitchPaizhaoView.setOnClickListener(null);
    linearHitchPaizhaoView = null;
    btnQuestionView.setOnClickListener(null);
    btnQuestionView = null;

    this.target = null;
  }
}
