/* Stand-in for the AlertView library (com.bigkoo.alertview, not served here): item click callback; position -1 is the cancel button. */
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
