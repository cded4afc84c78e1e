// Stand-in for AlertView (com.bigkoo.alertview): the listener told which button was tapped (-1 = cancel).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
