/*
 * Adds no behaviour of its own. The three constructors pass straight to CircleImageView, so the
 * view can be built in code or inflated from XML with or without a style.
 */
package com.norrano.app.ui;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A user's picture, drawn round.
 */
public class AvatarView extends CircleImageView {

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
