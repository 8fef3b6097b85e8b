package com.norrano.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The loading indicator shown while a call is under way. It is a spinner: the list footers bind the
 * same view both as a LoadingImageView and as a ProgressBar.
 */
public class LoadingImageView extends ProgressBar {

    public LoadingImageView(Context context) {
        super(context);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
