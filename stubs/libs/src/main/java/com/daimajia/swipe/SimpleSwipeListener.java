// Stand-in written for this project: an empty SwipeListener to override, in place of the com.daimajia.swipe library.
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onOpen(SwipeLayout layout) {
    }
}
