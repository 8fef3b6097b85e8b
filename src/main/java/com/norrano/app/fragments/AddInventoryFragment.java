package com.norrano.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.norrano.app.R;
import com.norrano.app.ui.LoadingImageView;

/**
 * Add an inventory item, or change, restock or delete one (extras "inventory", "isFromInStock",
 * "isFromOutStock", "isFromUpdate"). For now only the form and its bindings: the rest belongs to a
 * later issue.
 */
public class AddInventoryFragment extends BaseFragment {
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_description)
    EditText edt_description;
    @BindView(R.id.txt_description)
    TextView txt_description;
    @BindView(R.id.error_name)
    TextView error_name;
    @BindView(R.id.btn_imagepick)
    Button btn_imagepick;
    @BindView(R.id.txt_img_picker)
    TextView txt_img_picker;
    @BindView(R.id.image_attach)
    ImageView image_attach;
    @BindView(R.id.error_image_null)
    TextView error_image_null;
    @BindView(R.id.edt_quantity)
    EditText edt_quantity;
    @BindView(R.id.error_quantity_null)
    TextView error_quantity_null;
    @BindView(R.id.error_description_null)
    TextView error_description_null;
    @BindView(R.id.edt_price)
    EditText edt_price;
    @BindView(R.id.error_price_null)
    TextView error_price_null;
    @BindView(R.id.txt_toolbar)
    TextView txt_toolbar;
    @BindView(R.id.cancel_action)
    ImageView cancel_action;
    @BindView(R.id.loading_iv)
    LoadingImageView loadingImageView;
    @BindView(R.id.delete_img)
    ImageView delete_img;
    @BindView(R.id.txt_add_inventory)
    TextView txt_add_inventory;
    @BindView(R.id.relAddInventory)
    RelativeLayout relAddInventory;

    public static AddInventoryFragment newInstance(Bundle args) {
        AddInventoryFragment fragment = new AddInventoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_inventory, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnTextChanged(R.id.edt_name)
    void onNameChanged(CharSequence text) {
    }

    @OnTextChanged(R.id.edt_quantity)
    void onQuantityChanged(CharSequence text) {
    }

    @OnTextChanged(R.id.edt_price)
    void onPriceChanged(CharSequence text) {
    }

    @OnClick({R.id.btn_imagepick, R.id.txt_img_picker, R.id.image_attach, R.id.txt_image})
    void imagePick(View view) {
    }

    @OnClick(R.id.cancel_action)
    void cancel(View view) {
    }

    @OnClick(R.id.delete_img)
    void onclick(View view) {
    }

    @OnClick(R.id.relAddInventory)
    void add(View view) {
    }
}
