package com.velderel.jiaan.view.widget;

import java.util.List;

/**
 * Told when a tag of a FlowTagLayout is selected or unselected.
 */
public interface OnTagSelectListener {

    /**
     * Called after every change of the selection (after onItemSelectCancel when a tag was unselected).
     *
     * @param position     the tag that was clicked
     * @param selectedList positions of all selected tags, in ascending order (empty when none is)
     */
    void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList);

    /**
     * @param position     the tag that was unselected
     * @param selectedList positions of the tags still selected, in ascending order
     */
    void onItemSelectCancel(FlowTagLayout parent, int position, List<Integer> selectedList);
}
