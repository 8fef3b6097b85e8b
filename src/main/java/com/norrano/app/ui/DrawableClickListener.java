package com.norrano.app.ui;

/**
 * Told which compound drawable of a {@link CustomEditTextDrawble} was tapped.
 */
public interface DrawableClickListener {

    enum DrawablePosition {RIGHT}

    void onClick(DrawablePosition target);
}
