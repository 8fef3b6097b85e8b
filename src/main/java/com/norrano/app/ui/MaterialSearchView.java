package com.norrano.app.ui;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.norrano.app.R;
import com.norrano.app.bus.GlobalBus;
import com.norrano.app.bus.events.FilterClickedEvent;
import com.norrano.app.bus.events.HideSearchSuggestionsEvent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A search bar on a card: a left icon (back or a round picture), the query field, clear,
 * microphone and filter icons, and a suggestion list over a dimming cover.
 * The cover dims the screen while the query is being edited; tapping it ends the editing
 * (HideSearchSuggestionsEvent). The filter posts FilterClickedEvent. The microphone asks the
 * platform for speech input, whose words the fragment showing this view receives
 * (REQUEST_SPEECH, RecognizerIntent.EXTRA_RESULTS) and hands back through setQuery.
 */
public class MaterialSearchView extends FrameLayout {

    public static final int REQUEST_SPEECH = 31;

    /** Told the query each time it changes (typed, cleared or spoken). */
    public interface OnQueryChangeListener {
        void onQueryChange(String query);
    }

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

    private OnQueryChangeListener onQueryChangeListener;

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
        showClear(false);
        filterImageView.setOnClickListener(view -> GlobalBus.getBus().post(new FilterClickedEvent()));
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) {
        onQueryChangeListener = listener;
    }

    public void setQuery(CharSequence query) {
        searchEditText.setText(query);
    }

    /** The clear icon and its label share one frame, so both show or hide together. */
    private void showClear(boolean shown) {
        ((View) clearImageView.getParent()).setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.search_et)
    void searchEditTextClicked() {
        backgroundCoverFrameLayout.setVisibility(View.VISIBLE);
    }

    @OnFocusChange(R.id.search_et)
    void onSearchEditTextFocusChanged(boolean hasFocus) {
        backgroundCoverFrameLayout.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    @OnTextChanged(R.id.search_et)
    void onSearchEditTextTextChanged(CharSequence text) {
        showClear(text.length() > 0);
        if (onQueryChangeListener != null) {
            onQueryChangeListener.onQueryChange(text.toString());
        }
    }

    @OnClick(R.id.microphone_iv)
    void microphoneImageViewClicked() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PROMPT, getContext().getString(R.string.video_search_hint));
        FragmentManager.findFragment(this).startActivityForResult(intent, REQUEST_SPEECH);
    }

    @OnClick(R.id.clear_iv)
    void clearImageViewClicked() {
        searchEditText.setText("");
    }

    @OnClick(R.id.left_drawable_iv)
    void leftDrawableImageViewClicked() {
        FragmentManager.findFragment(this).requireActivity().onBackPressed();
    }

    @OnClick(R.id.bg_cover_fl)
    void backgroundCoverFrameLayoutClicked() {
        searchEditText.clearFocus();
        backgroundCoverFrameLayout.setVisibility(View.GONE);
        GlobalBus.getBus().post(new HideSearchSuggestionsEvent());
    }
}
