package com.ixvonia.springboard;

import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose rows can be swiped; its host answers through SwipeListViewCallback.
 */
public class SwipeListView {

    public interface SwipeListViewCallback {
        void onSwipeItem(boolean isLeft, int position);

        ListView getListView();

        void onItemClickListener(ListAdapter adapter, int position);
    }
}
