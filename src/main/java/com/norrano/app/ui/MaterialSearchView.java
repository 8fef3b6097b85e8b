package com.norrano.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.norrano.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A search bar on a card: a left icon (back or a round picture), the query field, clear,
 * microphone and filter icons, and a suggestion list over a dimming cover.
 * The search behaviour (suggestions, speech input, filter) comes with the search screen.
 */
public class MaterialSearchView extends FrameLayout {

    @BindView(R.id.search_et)
    EditText searchEditText;
    @BindView(R.id.microphone_iv)
    ImageView microphoneImageView;
    @BindView(R.id.clear_iv)
    ImageView clearImageView;
    @BindView(R.id.filter_iv)
    ImageView filterImageView;
    @BindView(R.id.cv)
    CardView cardView;
    @BindView(R.id.left_drawable_iv)
    ImageView leftDrawableImageView;
    @BindView(R.id.left_drawable_riv)
    CircleImageView leftDrawableRoundedImageView;
    @BindView(R.id.divider_v)
    View dividerView;
    @BindView(R.id.bg_cover_fl)
    FrameLayout backgroundCoverFrameLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    public MaterialSearchView(Context context) {
        super(context);
        init();
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_material_search, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.search_et)
    void searchEditTextClicked() {
        // Comes with the search screen.
    }

    @OnFocusChange(R.id.search_et)
    void onSearchEditTextFocusChanged(boolean hasFocus) {
        // Comes with the search screen.
    }

    @OnTextChanged(R.id.search_et)
    void onSearchEditTextTextChanged(CharSequence text) {
        // Comes with the search screen.
    }

    @OnClick(R.id.microphone_iv)
    void microphoneImageViewClicked() {
        // Comes with the search screen.
    }

    @OnClick(R.id.clear_iv)
    void clearImageViewClicked() {
        searchEditText.setText("");
    }

    @OnClick(R.id.left_drawable_iv)
    void leftDrawableImageViewClicked() {
        // Comes with the search screen.
    }

    @OnClick(R.id.bg_cover_fl)
    void backgroundCoverFrameLayoutClicked() {
        // Comes with the search screen.
    }
}
