// Stand-in written for this project: finds row drags on a DragSortListView, in place of the drag-sort-listview library.
package com.mobeta.android.dslv;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;

/**
 * A drag starts on the view with the drag-handle id inside a row: after a long press in init mode 2,
 * at once in any other mode. Where the touch goes up, the row under it (or the nearest one) is where
 * the dragged row is dropped. With removing on, a release more than half the list's width sideways
 * removes the row instead. Touches that start no drag are left to the list (scrolls, item clicks).
 */
public class DragSortController implements View.OnTouchListener, DragSortListView.FloatViewManager {

    public static final int ON_LONG_PRESS = 2;

    private final DragSortListView mList;
    private int mDragHandleId;
    private int mDragInitMode;
    private boolean mRemoveEnabled;
    private boolean mSortEnabled = true;
    private int mFrom = AdapterView.INVALID_POSITION;
    private boolean mDragging;
    private float mDownX, mDownY;

    private final Runnable mStartDrag = new Runnable() {
        @Override
        public void run() {
            startDrag();
        }
    };

    public DragSortController(DragSortListView list) {
        mList = list;
    }

    public void setDragHandleId(int id) {
        mDragHandleId = id;
    }

    public void setRemoveEnabled(boolean enabled) {
        mRemoveEnabled = enabled;
    }

    public void setSortEnabled(boolean enabled) {
        mSortEnabled = enabled;
    }

    public void setDragInitMode(int mode) {
        mDragInitMode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        boolean dragging = mDragging;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mFrom = mList.mDragEnabled ? handleRow((int) mDownX, (int) mDownY) : AdapterView.INVALID_POSITION;
                if (mFrom != AdapterView.INVALID_POSITION) {
                    if (mDragInitMode == ON_LONG_PRESS) {
                        mList.postDelayed(mStartDrag, ViewConfiguration.getLongPressTimeout());
                    } else {
                        startDrag();
                    }
                }
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(mList.getContext()).getScaledTouchSlop();
                if (!mDragging && (Math.abs(ev.getX() - mDownX) > slop || Math.abs(ev.getY() - mDownY) > slop)) {
                    // Moving before the long press is a scroll, not a drag.
                    mList.removeCallbacks(mStartDrag);
                    mFrom = AdapterView.INVALID_POSITION;
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    if (mRemoveEnabled && Math.abs(ev.getX() - mDownX) > mList.getWidth() / 2) {
                        mList.remove(mFrom);
                    } else if (mSortEnabled) {
                        mList.drop(mFrom, rowAt(ev.getY()));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                return mDragging;
        }
        mList.removeCallbacks(mStartDrag);
        mDragging = false;
        mFrom = AdapterView.INVALID_POSITION;
        return dragging;
    }

    // The adapter position of the row whose drag handle is under the point, or INVALID_POSITION.
    private int handleRow(int x, int y) {
        int position = mList.pointToPosition(x, y);
        if (position == AdapterView.INVALID_POSITION) {
            return position;
        }
        View handle = mList.getChildAt(position - mList.getFirstVisiblePosition()).findViewById(mDragHandleId);
        if (handle == null) {
            return AdapterView.INVALID_POSITION;
        }
        Rect rect = new Rect();
        handle.getDrawingRect(rect);
        mList.offsetDescendantRectToMyCoords(handle, rect);
        return rect.contains(x, y) ? position - mList.getHeaderViewsCount() : AdapterView.INVALID_POSITION;
    }

    // The adapter position of the shown row at height y, or of the nearest one above or below it.
    private int rowAt(float y) {
        int position = mList.getFirstVisiblePosition();
        for (int i = 0; i < mList.getChildCount(); i++) {
            if (mList.getChildAt(i).getTop() <= y) {
                position = mList.getFirstVisiblePosition() + i;
            }
        }
        int last = mList.getCount() - mList.getHeaderViewsCount() - mList.getFooterViewsCount() - 1;
        return Math.max(0, Math.min(last, position - mList.getHeaderViewsCount()));
    }

    private void startDrag() {
        mDragging = true;
        // The list stops its own handling of this touch, so no item click or scroll follows the drag.
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, mDownX, mDownY, 0);
        mList.onTouchEvent(cancel);
        cancel.recycle();
        mList.requestDisallowInterceptTouchEvent(true);
        mList.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}
