// Stands in for com.greenfrvr.hashtagview.HashtagView (the "hashtag-view" library), which no
// registry serves. Only setData is called (the video info page's hashtags), so this is a TextView
// that shows each item as "#item", one after the other.
package com.greenfrvr.hashtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

public class HashtagView extends TextView {

    public HashtagView(Context context) {
        super(context);
    }

    public HashtagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setData(List<T> list) {
        StringBuilder text = new StringBuilder();
        for (T item : list) {
            text.append(text.length() == 0 ? "#" : "  #").append(item);
        }
        setText(text);
    }
}
