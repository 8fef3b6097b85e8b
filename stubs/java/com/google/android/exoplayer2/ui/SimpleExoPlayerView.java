// Stands in for ExoPlayer's com.google.android.exoplayer2.ui.SimpleExoPlayerView, the old name of
// PlayerView that ExoPlayer 2.12 removed. The served exoplayer-ui 2.14.2 has PlayerView, so this
// keeps the old name and hands everything on to it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

public class SimpleExoPlayerView extends PlayerView {

    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
