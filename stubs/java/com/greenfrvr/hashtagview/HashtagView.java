// Stands in for com.greenfrvr.hashtagview.HashtagView (the "hashtag-view" library), which no
// registry serves. Only the class itself is used so far (a binding looks it up by id), so this is a
// plain View that a layout can inflate.
package com.greenfrvr.hashtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class HashtagView extends View {

    public HashtagView(Context context) {
        super(context);
    }

    public HashtagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
