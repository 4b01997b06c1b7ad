package qdx.stickyheaderdecoration;

public final class R {

  private R() {
  }

  public static final class attr {

    private attr() {
    }

    public static final int layoutManager = 0x7f040236;
    public static final int reverseLayout = 0x7f040372;
    public static final int spanCount = 0x7f040498;
    public static final int stackFromEnd = 0x7f0404ad;
  }

  public static final class dimen {

    private dimen() {
    }

    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07022e;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07022f;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070230;
  }

  public static final class id {

    private id() {
    }

    public static final int item_touch_helper_previous_elevation = 0x7f0902db;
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
     *   <tr><td><code>{@link #RecyclerView_android_orientation android:orientation}</code></td><td></td></tr>
     *   <tr><td><code>{@link #RecyclerView_android_descendantFocusability android:descendantFocusability}</code></td><td></td></tr>
     *   <tr><td><code>{@link #RecyclerView_fastScrollEnabled qdx.stickyheaderdecoration:fastScrollEnabled}</code></td><td></td></tr>
     *   <tr><td><code>{@link #RecyclerView_fastScrollHorizontalThumbDrawable qdx.stickyheaderdecoration:fastScrollHorizontalThumbDrawable}</code></td><td></td></tr>
     *   <tr><td><code>{@link #RecyclerView_fastScrollHorizontalTrackDrawable qdx.stickyheaderdecoration:fastScrollHorizontalTrackDrawable}</code></td><td></td></tr>
     *   <tr><td><code>{@link #RecyclerView_fastScrollVerticalThumbDrawable qdx.stickyheaderdecoration:fastScrollVerticalThumbDrawable}</code></td><td></td></tr>
     *   <tr><td><code>{@link #RecyclerView_fastScrollVerticalTrackDrawable qdx.stickyheaderdecoration:fastScrollVerticalTrackDrawable}</code></td><td></td></tr>
     *   <tr><td><code>{@link #RecyclerView_itemAnimator qdx.stickyheaderdecoration:itemAnimator}</code></td><td></td></tr>
     *   <tr><td><code>{@link #RecyclerView_itemBinding qdx.stickyheaderdecoration:itemBinding}</code></td><td></td></tr>
     *   <tr><td><code>{@link #RecyclerView_layoutManager qdx.stickyheaderdecoration:layoutManager}</code></td><td></td></tr>
     *   <tr><td><code>{@link #RecyclerView_lineManager qdx.stickyheaderdecoration:lineManager}</code></td><td></td></tr>
     *   <tr><td><code>{@link #RecyclerView_reverseLayout qdx.stickyheaderdecoration:reverseLayout}</code></td><td></td></tr>
     *   <tr><td><code>{@link #RecyclerView_spanCount qdx.stickyheaderdecoration:spanCount}</code></td><td></td></tr>
     *   <tr><td><code>{@link #RecyclerView_stackFromEnd qdx.stickyheaderdecoration:stackFromEnd}</code></td><td></td></tr>
     * </table>
     * @see #RecyclerView_android_orientation
     * @see #RecyclerView_android_descendantFocusability
     * @see #RecyclerView_fastScrollEnabled
     * @see #RecyclerView_fastScrollHorizontalThumbDrawable
     * @see #RecyclerView_fastScrollHorizontalTrackDrawable
     * @see #RecyclerView_fastScrollVerticalThumbDrawable
     * @see #RecyclerView_fastScrollVerticalTrackDrawable
     * @see #RecyclerView_itemAnimator
     * @see #RecyclerView_itemBinding
     * @see #RecyclerView_layoutManager
     * @see #RecyclerView_lineManager
     * @see #RecyclerView_reverseLayout
     * @see #RecyclerView_spanCount
     * @see #RecyclerView_stackFromEnd
     */
    public static final int[] RecyclerView = {
      0x010100c4, 0x010100f1, 0x7f0401b6, 0x7f0401b7,
      0x7f0401b8, 0x7f0401b9, 0x7f0401ba, 0x7f04021b,
      0x7f04021d, 0x7f040236, 0x7f040271, 0x7f040372,
      0x7f040498, 0x7f0404ad
    };
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#orientation}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name android:orientation
     */
    public static final int RecyclerView_android_orientation = 0;
    /**
     * <p>This symbol is the offset where the {@link android.R.attr#descendantFocusability}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name android:descendantFocusability
     */
    public static final int RecyclerView_android_descendantFocusability = 1;
    /**
     * <p>This symbol is the offset where the {@link qdx.stickyheaderdecoration.R.attr#fastScrollEnabled}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name qdx.stickyheaderdecoration:fastScrollEnabled
     */
    public static final int RecyclerView_fastScrollEnabled = 2;
    /**
     * <p>This symbol is the offset where the {@link qdx.stickyheaderdecoration.R.attr#fastScrollHorizontalThumbDrawable}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name qdx.stickyheaderdecoration:fastScrollHorizontalThumbDrawable
     */
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
    /**
     * <p>This symbol is the offset where the {@link qdx.stickyheaderdecoration.R.attr#fastScrollHorizontalTrackDrawable}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name qdx.stickyheaderdecoration:fastScrollHorizontalTrackDrawable
     */
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
    /**
     * <p>This symbol is the offset where the {@link qdx.stickyheaderdecoration.R.attr#fastScrollVerticalThumbDrawable}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name qdx.stickyheaderdecoration:fastScrollVerticalThumbDrawable
     */
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
    /**
     * <p>This symbol is the offset where the {@link qdx.stickyheaderdecoration.R.attr#fastScrollVerticalTrackDrawable}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name qdx.stickyheaderdecoration:fastScrollVerticalTrackDrawable
     */
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
    /**
     * <p>This symbol is the offset where the {@link qdx.stickyheaderdecoration.R.attr#itemAnimator}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name qdx.stickyheaderdecoration:itemAnimator
     */
    public static final int RecyclerView_itemAnimator = 7;
    /**
     * <p>This symbol is the offset where the {@link qdx.stickyheaderdecoration.R.attr#itemBinding}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name qdx.stickyheaderdecoration:itemBinding
     */
    public static final int RecyclerView_itemBinding = 8;
    /**
     * <p>This symbol is the offset where the {@link qdx.stickyheaderdecoration.R.attr#layoutManager}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name qdx.stickyheaderdecoration:layoutManager
     */
    public static final int RecyclerView_layoutManager = 9;
    /**
     * <p>This symbol is the offset where the {@link qdx.stickyheaderdecoration.R.attr#lineManager}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name qdx.stickyheaderdecoration:lineManager
     */
    public static final int RecyclerView_lineManager = 10;
    /**
     * <p>This symbol is the offset where the {@link qdx.stickyheaderdecoration.R.attr#reverseLayout}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name qdx.stickyheaderdecoration:reverseLayout
     */
    public static final int RecyclerView_reverseLayout = 11;
    /**
     * <p>This symbol is the offset where the {@link qdx.stickyheaderdecoration.R.attr#spanCount}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name qdx.stickyheaderdecoration:spanCount
     */
    public static final int RecyclerView_spanCount = 12;
    /**
     * <p>This symbol is the offset where the {@link qdx.stickyheaderdecoration.R.attr#stackFromEnd}
     * attribute's value can be found in the {@link #RecyclerView} array.
     *
     * @attr name qdx.stickyheaderdecoration:stackFromEnd
     */
    public static final int RecyclerView_stackFromEnd = 13;
  }
}
