/*
 * Frame layout that lets one drag listener and one touch listener observe every motion event that
 * reaches it, before normal dispatch to its children.
 */
package com.ixvonia.springboard.helper;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapWrapperLayout extends FrameLayout {

    public MapWrapperLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The listeners only observe: they run before super.dispatchTouchEvent and cannot consume
        // the event, and a null listener is skipped.
        if (mOnDragListener != null) {
            mOnDragListener.onDrag(ev);
        }
        
        if(mOnTouchListener != null){
        		mOnTouchListener.onTouch(ev);
        }
        
        return super.dispatchTouchEvent(ev);
    }

    public interface OnDragListener {
        public void onDrag(MotionEvent motionEvent);
    }
    
    public interface OnTouchListener {
        public void onTouch(MotionEvent motionEvent);
    }

    private OnDragListener mOnDragListener;

    public void setOnDragListener(OnDragListener mOnDragListener) {
        this.mOnDragListener = mOnDragListener;
    }  
    
    
    private OnTouchListener mOnTouchListener;
    /**
     * Overloads View.setOnTouchListener with this class's own interface, so passing a
     * View.OnTouchListener still reaches View's method instead.
     */
    public void setOnTouchListener(OnTouchListener mOnTouchListener) {
        this.mOnTouchListener = mOnTouchListener;
    }
}
