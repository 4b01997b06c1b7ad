/*
 * Wires fifteen views from the Activity_Bank layout into that activity's fields and routes clicks
 * on six of them to its onViewClicked method. It also undoes both steps on unbind. bind creates an
 * InnerUnbinder, and its constructor does every lookup through the Finder against the given
 * source. Views that also get a click listener are kept in private fields so that unbind can
 * detach those listeners later. unbind clears the target's fields and listeners, then drops the
 * target, so a second call throws.
 */
package com.velderel.jiaan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.velderel.jiaan.R;
import com.xw.repo.XEditText;

/**
 * Binds only subtypes of Activity_Bank, because every assignment writes that class's fields
 * directly.
 */
public class Activity_Bank$$ViewBinder<T extends Activity_Bank> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle that can later release these bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target and the clickable views from construction until unbind.
   */
  protected static class InnerUnbinder<T extends Activity_Bank> implements Unbinder {
    protected T target;

    /**
     * Each of these View fields keeps the raw view that received a listener. unbind nulls the
     * target's field first, so without this copy the reference needed to remove the listener would
     * be lost.
     */
    private View layoutPublicBackView;

    private View imgBankTermView;

    private View imgBankCvvView;

    private View checkSqsView;

    private View txtBankWebView;

    private View btnBankBandinView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // A required lookup fails rather than leaving the field null when the id is absent; the
      // quoted text names the field for that error.
      target.customEditText = finder.findRequiredViewAsType(source, R.id.custom_edit_text, "field 'customEditText'", XEditText.class);
      // Clickable views are found and cast in two steps because the same view is both stored on
      // the target and given a listener.
      view = finder.findRequiredView(source, R.id.layout_public_back, "field 'layoutPublicBack' and method 'onViewClicked'");
      target.layoutPublicBack = (RelativeLayout) finder.castView(view, R.id.layout_public_back, "field 'layoutPublicBack'");
      layoutPublicBackView = view;
      // The debouncing listener keeps rapid repeated taps from each reaching the handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All six listeners forward to the same method, which tells them apart by view id.
          target.onViewClicked(p0);
        }
      });
      target.imgXiaoxi = finder.findRequiredViewAsType(source, R.id.img_xiaoxi, "field 'imgXiaoxi'", ImageView.class);
      target.editBankName = finder.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'editBankName'", EditText.class);
      target.editBankSfzh = finder.findRequiredViewAsType(source, R.id.edit_bank_sfzh, "field 'editBankSfzh'", EditText.class);
      target.editBankTerm = finder.findRequiredViewAsType(source, R.id.edit_bank_term, "field 'editBankTerm'", EditText.class);
      view = finder.findRequiredView(source, R.id.img_bank_term, "field 'imgBankTerm' and method 'onViewClicked'");
      target.imgBankTerm = (ImageView) finder.castView(view, R.id.img_bank_term, "field 'imgBankTerm'");
      imgBankTermView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.editBankCvv = finder.findRequiredViewAsType(source, R.id.edit_bank_cvv, "field 'editBankCvv'", EditText.class);
      view = finder.findRequiredView(source, R.id.img_bank_cvv, "field 'imgBankCvv' and method 'onViewClicked'");
      target.imgBankCvv = (ImageView) finder.castView(view, R.id.img_bank_cvv, "field 'imgBankCvv'");
      imgBankCvvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.editPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
      view = finder.findRequiredView(source, R.id.check_sqs, "field 'checkSqs' and method 'onViewClicked'");
      target.checkSqs = (CheckBox) finder.castView(view, R.id.check_sqs, "field 'checkSqs'");
      checkSqsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.txt_bank_web, "field 'txtBankWeb' and method 'onViewClicked'");
      target.txtBankWeb = (TextView) finder.castView(view, R.id.txt_bank_web, "field 'txtBankWeb'");
      txtBankWebView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_bank_bandin, "field 'btnBankBandin' and method 'onViewClicked'");
      target.btnBankBandin = (Button) finder.castView(view, R.id.btn_bank_bandin, "field 'btnBankBandin'");
      btnBankBandinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.txtPublic = finder.findRequiredViewAsType(source, R.id.txt_public, "field 'txtPublic'", TextView.class);
      target.txtSeve = finder.findRequiredViewAsType(source, R.id.txt_seve, "field 'txtSeve'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a repeat call, since this.target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Dropping every view reference lets the activity outlive its layout without holding those
      // views.
      target.customEditText = null;
      target.layoutPublicBack = null;
      target.imgXiaoxi = null;
      target.editBankName = null;
      target.editBankSfzh = null;
      target.editBankTerm = null;
      target.imgBankTerm = null;
      target.editBankCvv = null;
      target.imgBankCvv = null;
      target.editPhone = null;
      target.checkSqs = null;
      target.txtBankWeb = null;
      target.btnBankBandin = null;
      target.txtPublic = null;
      target.txtSeve = null;

      // Listeners are removed through the kept references, because the target's fields were nulled
      // above.
      layoutPublicBackView.setOnClickListener(null);
      layoutPublicBackView = null;
      imgBankTermView.setOnClickListener(null);
      imgBankTermView = null;
      imgBankCvvView.setOnClickListener(null);
      imgBankCvvView = null;
      checkSqsView.setOnClickListener(null);
      checkSqsView = null;
      txtBankWebView.setOnClickListener(null);
      txtBankWebView = null;
      btnBankBandinView.setOnClickListener(null);
      btnBankBandinView = null;

      this.target = null;
    }
  }
}
