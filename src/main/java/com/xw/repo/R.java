package com.xw.repo;

public final class R {

  private R() {
  }

  public static final class string {

    private string() {
    }

    public static final int app_name = 0x7f100039;
  }

  public static final class drawable {

    private drawable() {
    }

    public static final int x_et_svg_ic_clear_24dp = 0x7f08026e;
    public static final int x_et_svg_ic_hide_password_24dp = 0x7f08026f;
    public static final int x_et_svg_ic_show_password_24dp = 0x7f080270;
  }

  public static final class attr {

    private attr() {
    }

    public static final int x_clearDrawable = 0x7f040596;
    public static final int x_disableClear = 0x7f040597;
    public static final int x_disableEmoji = 0x7f040598;
    public static final int x_hidePwdDrawable = 0x7f040599;
    public static final int x_separator = 0x7f04059a;
    public static final int x_showPwdDrawable = 0x7f04059b;
  }

  public static final class styleable {

    private styleable() {
    }

    /**
     * <p>Includes the following attributes:</p>
     *
     * <table>
     *   <colgroup align="left" />
     *   <colgroup align="left" />
     *   <tr><th>Attribute</th><th>Description</th></tr>
     *   <tr><td><code>{@link #XEditText_x_clearDrawable com.xw.repo:x_clearDrawable}</code></td><td></td></tr>
     *   <tr><td><code>{@link #XEditText_x_disableClear com.xw.repo:x_disableClear}</code></td><td></td></tr>
     *   <tr><td><code>{@link #XEditText_x_disableEmoji com.xw.repo:x_disableEmoji}</code></td><td></td></tr>
     *   <tr><td><code>{@link #XEditText_x_hidePwdDrawable com.xw.repo:x_hidePwdDrawable}</code></td><td></td></tr>
     *   <tr><td><code>{@link #XEditText_x_separator com.xw.repo:x_separator}</code></td><td></td></tr>
     *   <tr><td><code>{@link #XEditText_x_showPwdDrawable com.xw.repo:x_showPwdDrawable}</code></td><td></td></tr>
     * </table>
     * @see #XEditText_x_clearDrawable
     * @see #XEditText_x_disableClear
     * @see #XEditText_x_disableEmoji
     * @see #XEditText_x_hidePwdDrawable
     * @see #XEditText_x_separator
     * @see #XEditText_x_showPwdDrawable
     */
    public static final int[] XEditText = {
      0x7f040596, 0x7f040597, 0x7f040598, 0x7f040599,
      0x7f04059a, 0x7f04059b
    };
    /**
     * <p>This symbol is the offset where the {@link com.xw.repo.R.attr#x_clearDrawable}
     * attribute's value can be found in the {@link #XEditText} array.
     *
     * @attr name com.xw.repo:x_clearDrawable
     */
    public static final int XEditText_x_clearDrawable = 0;
    /**
     * <p>This symbol is the offset where the {@link com.xw.repo.R.attr#x_disableClear}
     * attribute's value can be found in the {@link #XEditText} array.
     *
     * @attr name com.xw.repo:x_disableClear
     */
    public static final int XEditText_x_disableClear = 1;
    /**
     * <p>This symbol is the offset where the {@link com.xw.repo.R.attr#x_disableEmoji}
     * attribute's value can be found in the {@link #XEditText} array.
     *
     * @attr name com.xw.repo:x_disableEmoji
     */
    public static final int XEditText_x_disableEmoji = 2;
    /**
     * <p>This symbol is the offset where the {@link com.xw.repo.R.attr#x_hidePwdDrawable}
     * attribute's value can be found in the {@link #XEditText} array.
     *
     * @attr name com.xw.repo:x_hidePwdDrawable
     */
    public static final int XEditText_x_hidePwdDrawable = 3;
    /**
     * <p>This symbol is the offset where the {@link com.xw.repo.R.attr#x_separator}
     * attribute's value can be found in the {@link #XEditText} array.
     *
     * @attr name com.xw.repo:x_separator
     */
    public static final int XEditText_x_separator = 4;
    /**
     * <p>This symbol is the offset where the {@link com.xw.repo.R.attr#x_showPwdDrawable}
     * attribute's value can be found in the {@link #XEditText} array.
     *
     * @attr name com.xw.repo:x_showPwdDrawable
     */
    public static final int XEditText_x_showPwdDrawable = 5;
  }
}
