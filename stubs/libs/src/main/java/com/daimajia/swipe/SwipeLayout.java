// Stand-in written for this project: a plain swipe-to-reveal row in place of the com.daimajia.swipe library.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The last child is the surface; the children under it are the bottom views, hidden while closed.
 * A drag to the left opens the row: the surface moves left by the width of the bottom view below
 * it, which is shown. A drag to the right or close() shuts it. A single tap on a closed row is
 * passed on as the list's item click; a tap on an open row closes it.
 */
public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onOpen(SwipeLayout layout);
    }

    public interface DoubleClickListener {
        void onDoubleClick(SwipeLayout layout, boolean surface);
    }

    private final List<SwipeListener> mSwipeListeners = new ArrayList<SwipeListener>();
    private DoubleClickListener mDoubleClickListener;
    private final GestureDetector mGestures;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private boolean mDragging, mOpen;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOpen) {
                    close(true);
                } else {
                    clickRow();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mDoubleClickListener != null) {
                    View surface = getSurfaceView();
                    mDoubleClickListener.onDoubleClick(SwipeLayout.this,
                            e.getX() >= surface.getX() && e.getX() < surface.getX() + surface.getWidth());
                }
                return true;
            }
        });
    }

    public void addSwipeListener(SwipeListener listener) {
        mSwipeListeners.add(listener);
    }

    public void setOnDoubleClickListener(DoubleClickListener listener) {
        mDoubleClickListener = listener;
    }

    /** Shuts the row at once; the stand-in does not animate, so smooth makes no difference. */
    public void close(boolean smooth) {
        mOpen = false;
        getSurfaceView().setTranslationX(0);
        setBottomVisibility(INVISIBLE);
    }

    private void open() {
        setBottomVisibility(VISIBLE);
        View bottom = getChildCount() > 1 ? getChildAt(getChildCount() - 2) : null;
        getSurfaceView().setTranslationX(bottom == null ? 0 : -bottom.getWidth());
        if (!mOpen) {
            mOpen = true;
            for (SwipeListener listener : mSwipeListeners) {
                listener.onOpen(this);
            }
        }
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    private void setBottomVisibility(int visibility) {
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setBottomVisibility(INVISIBLE);
    }

    // Taps are the list's: find the row this layout sits in and click it as the list would.
    private void clickRow() {
        View row = this;
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent;
            int position = list.getPositionForView(row);
            if (position != AdapterView.INVALID_POSITION) {
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
        } else {
            performClick();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mGestures.onTouchEvent(ev);
        track(ev);
        return true;
    }

    // Follows a sideways drag; returns true once the touch has become one.
    private boolean track(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    if (dx < 0) {
                        open();
                    } else {
                        close(true);
                    }
                }
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }
}
