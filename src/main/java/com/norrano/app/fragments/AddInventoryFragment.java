/*
 * Form for one inventory item, with its mode set by the fragment arguments. With no "isFromUpdate"
 * it makes a new item. With it, onCreateView fills the fields from the parcelled item and shows
 * the delete control, and "isFromOutStock" further locks everything but quantity. Submit checks
 * connectivity, then the fields, then chooses one of three service calls: the quantity-only
 * restock, a multipart save carrying a newly picked image, or a save that resends the item's
 * existing image name. Every call, delete included, is tracked in pendingCalls and answered by
 * closeWhenSaved, which closes the form on success.
 */
package com.norrano.app.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.norrano.app.R;
import com.norrano.app.network.ConnectivityReceiver;
import com.norrano.app.network.ServiceGenerator;
import com.norrano.app.network.VMService;
import com.norrano.app.network.models.InventoryObject;
import com.norrano.app.network.models.response.CommonResponse;
import com.norrano.app.prefs.NorraNoPrefs;
import com.norrano.app.ui.LoadingImageView;
import com.norrano.app.utilities.DisplayUtility;
import com.norrano.app.utilities.Utils;
import com.squareup.picasso.Picasso;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Add an inventory item, or change, restock or delete one (extras "inventory", "isFromInStock",
 * "isFromOutStock", "isFromUpdate"). A new item or a change goes to SaveInventory, a restock of an
 * out-of-stock item (only its quantity) to UpdateOutofStokeInventory.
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
    // The item changed or restocked; null for a new one
    InventoryObject.DataBean inventory;
    /**
     * Read only when "isFromUpdate" is set, so a restock needs both flags. It switches submit to
     * the quantity-only call and blocks image picking.
     */
    boolean isFromOutStock;
    int userId;
    private VMService vmService;
    // The picked image, sent as the file part "InventoryImagePath"; null keeps the item's image
    private MultipartBody.Part image;

    // A save or delete closes the form once the server has it
    private Callback<CommonResponse> getResponse() {
        return closeWhenSaved(loadingImageView, this::close);
    }

    public static AddInventoryFragment newInstance(Bundle args) {
        AddInventoryFragment fragment = new AddInventoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_inventory, container, false);
        ButterKnife.bind(this, rootView);
        userId = NorraNoPrefs.getAuthorizedUser(getActivity()).getUserId();
        vmService = ServiceGenerator.createAuthorizedService(getActivity());
        // With no arguments, or with isFromUpdate false, the fields stay empty and inventory stays
        // null, which add() treats as a new item with id 0.
        if (getArguments() != null && getArguments().getBoolean("isFromUpdate", false)) {
            // When isFromUpdate is set, the "inventory" parcel is required, because the lines
            // below read from it directly.
            inventory = getArguments().getParcelable("inventory");
            isFromOutStock = getArguments().getBoolean("isFromOutStock", false);
            edt_name.setText(inventory.getName());
            edt_quantity.setText(String.valueOf(inventory.getQuantity()));
            edt_price.setText(String.valueOf(inventory.getPrice()));
            edt_description.setText(inventory.getDescription());
            // With no stored image name, the preview and label keep their layout defaults.
            if (inventory.getInventoryImage() != null) {
                txt_img_picker.setText(inventory.getInventoryImage());
                // The preview URL is BASE_URL_INVENTORY plus the stored image name, passed through
                // ServiceGenerator.toServer, and the placeholder shows until the load finishes.
                Picasso.with(getActivity())
                        .load(ServiceGenerator.toServer(VMService.BASE_URL_INVENTORY + inventory.getInventoryImage()))
                        .placeholder(R.drawable.placeholder)
                        .into(image_attach);
            }
            delete_img.setVisibility(View.VISIBLE);
            // The delete label is not a bound field, so it is found from the root view.
            rootView.findViewById(R.id.txt_delete).setVisibility(View.VISIBLE);
            txt_toolbar.setText(R.string.inventory_update_item);
            txt_add_inventory.setText(R.string.inventory_update);
            if (isFromOutStock) {
                // A restock changes only the quantity
                txt_toolbar.setText(R.string.inventory_restock_item);
                txt_add_inventory.setText(R.string.inventory_restock);
                // Disabling only blocks typing. imagePick still has to refuse on its own, because
                // the label and image views stay clickable.
                edt_name.setEnabled(false);
                edt_price.setEnabled(false);
                edt_description.setEnabled(false);
                btn_imagepick.setEnabled(false);
            }
        }
        return rootView;
    }

    /**
     * Errors are only ever shown here, never hidden, and every field is checked in one pass. An
     * error from an earlier submit clears only when its field's text watcher sees valid text.
     */
    private boolean validation() {
        boolean flag = true;
        if (Utils.isEmpty(edt_name.getText().toString())) {
            showError(error_name, true);
            flag = false;
        }
        if (Utils.isEmpty(edt_quantity.getText().toString())) {
            showError(error_quantity_null, true);
            flag = false;
        }
        // The price must parse as a double. For example, "12.5" passes, while "12,5", "abc" and an
        // empty field fail.
        if (price() == null) {
            showError(error_price_null, true);
            flag = false;
        }
        if (Utils.isEmpty(edt_description.getText().toString())) {
            showError(error_description_null, true);
            flag = false;
        }
        return flag;
    }

    private void showError(TextView error, boolean show) {
        error.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_600));
        error.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // The price typed, or null when it is not a number
    private Double price() {
        try {
            // Double.valueOf also accepts forms such as "1e3", which gives 1000.0.
            return Double.valueOf(edt_price.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @OnTextChanged(R.id.edt_name)
    void onNameChanged(CharSequence text) {
        showError(error_name, Utils.isEmpty(text.toString()));
    }

    @OnTextChanged(R.id.edt_quantity)
    void onQuantityChanged(CharSequence text) {
        showError(error_quantity_null, Utils.isEmpty(text.toString()));
    }

    @OnTextChanged(R.id.edt_price)
    void onPriceChanged(CharSequence text) {
        // This watcher reads the field through price() instead of the text argument; both hold the
        // same value.
        showError(error_price_null, price() == null);
    }

    @OnTextChanged(R.id.edt_description)
    void onDescriptionChanged(CharSequence text) {
        showError(error_description_null, Utils.isEmpty(text.toString()));
    }

    @OnClick({R.id.btn_imagepick, R.id.txt_img_picker, R.id.image_attach, R.id.txt_image})
    void imagePick(View view) {
        // This guard is needed in addition to disabling btn_imagepick, since txt_img_picker,
        // image_attach and txt_image also route here.
        if (isFromOutStock) {
            return;
        }
        pickImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // With keepFileName false, the file is named "image." plus the extension for its MIME
        // type; for example, image/png gives image.png.
        MultipartBody.Part picked = pickedImage(requestCode, resultCode, intent, "InventoryImagePath", false);
        if (picked != null) {
            image = picked;
            image_attach.setImageURI(intent.getData());
            // A failed or cancelled pick returns null and leaves the earlier choice and its
            // preview untouched.
            txt_img_picker.setText(R.string.inventory_image_chosen);
        }
    }

    @OnClick(R.id.cancel_action)
    void cancel(View view) {
        close();
    }

    private void close() {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.no_anim, R.anim.slide_out_up);
    }

    @OnClick(R.id.delete_img)
    void onclick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.inventory_delete_item);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                loadingImageView.setVisibility(View.VISIBLE);
                // Uses the id of the item parcelled in through the update arguments.
                Call<CommonResponse> call = vmService.deleteInventory(inventory.getInventoryId());
                // Tracked so onDestroy cancels it. On success, getResponse closes the form just as
                // a save does.
                pendingCalls.add(call);
                call.enqueue(getResponse());
            }
        });
        builder.setNegativeButton("No", null);
        builder.show();
    }

    @OnClick(R.id.relAddInventory)
    void add(View view) {
        DisplayUtility.hideKeyboard(getActivity(), view);
        // Connectivity is checked before validation, so an offline submit shows only the internet
        // message and no field errors.
        if (!ConnectivityReceiver.isConnected()) {
            showSnackBar(getView(), getString(R.string.message_internet), Snackbar.LENGTH_LONG);
            return;
        }
        if (!validation()) {
            return;
        }
        loadingImageView.setVisibility(View.VISIBLE);
        // Quantity is sent as the trimmed text, not parsed. Validation only requires that it is
        // non-empty.
        String quantity = edt_quantity.getText().toString().trim();
        Call<CommonResponse> call;
        // A restock sends just the item id and the new quantity; the other fields are locked and
        // not sent.
        if (isFromOutStock) {
            call = vmService.updateOutofStokeInventory(inventory.getInventoryId(), quantity);
        } else {
            // A new item has no parcel, so it goes with id 0.
            int inventoryId = inventory != null ? inventory.getInventoryId() : 0;
            RequestBody name = Utils.createTextRequestBody(edt_name.getText().toString().trim());
            RequestBody description = Utils.createTextRequestBody(edt_description.getText().toString().trim());
            // A new image forces the multipart call, with every field as a text part. The price
            // passes through Double and back to text, so "12" is sent as "12.0".
            if (image != null) {
                call = vmService.updateInventory(Utils.createTextRequestBody(String.valueOf(inventoryId)), name,
                        Utils.createTextRequestBody(quantity), Utils.createTextRequestBody(String.valueOf(price())),
                        Utils.createTextRequestBody(String.valueOf(userId)), description, image);
            } else {
                // No new image: the item's own image name is sent back (none for a new item)
                call = vmService.updateDataInventory(inventoryId, name, Utils.createTextRequestBody(quantity), price(), userId,
                        Utils.createTextRequestBody(inventory != null ? inventory.getInventoryImage() : null), description);
            }
        }
        // Both branches join here, so whichever call was chosen is tracked and answered in the
        // same way.
        pendingCalls.add(call);
        call.enqueue(getResponse());
    }
}
