/*
 * Catches touches on the right compound drawable and reports them to the listener; all other
 * touches, and every touch when no listener or drawable is set, go to the normal EditText
 * handling.
 */
package com.norrano.app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose right compound drawable can be tapped: the tap goes to the DrawableClickListener
 * instead of moving the cursor.
 */
public class CustomEditTextDrawble extends AppCompatEditText {

    private DrawableClickListener clickListener;

    public CustomEditTextDrawble(Context context) {
        super(context);
    }

    public CustomEditTextDrawble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditTextDrawble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, since getCompoundDrawables returns left, top, right and
        // bottom in that order.
        Drawable right = getCompoundDrawables()[2];
        // The hit zone runs from the right edge inward by the padding plus the drawable's width;
        // for example, a 400 px field with 16 px right padding and a 48 px drawable catches x from
        // 336.
        if (clickListener != null && right != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                clickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
            }
            // Every event in the zone is consumed, not only the final up, so the text handling
            // never sees the touch, while the listener fires only once, on ACTION_UP.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
