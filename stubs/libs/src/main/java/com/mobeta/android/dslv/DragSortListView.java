// Stand-in written for this project: a ListView whose rows are moved by dragging, in place of the drag-sort-listview library.
package com.mobeta.android.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The drags themselves are found by the DragSortController set as the list's touch listener. */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    /** What handles the drags of a list; DragSortController is the one there is. */
    public interface FloatViewManager {
    }

    private DropListener mDropListener;
    private RemoveListener mRemoveListener;
    boolean mDragEnabled = true;

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener listener) {
        mDropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        mRemoveListener = listener;
    }

    /** No floating image of the dragged row is drawn here, so the manager is not kept. */
    public void setFloatViewManager(FloatViewManager manager) {
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    void drop(int from, int to) {
        if (mDropListener != null) {
            mDropListener.drop(from, to);
        }
    }

    void remove(int which) {
        if (mRemoveListener != null) {
            mRemoveListener.remove(which);
        }
    }
}
