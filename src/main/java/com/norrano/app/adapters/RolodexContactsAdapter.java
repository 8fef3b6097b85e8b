/*
 * Shows each rolodex contact as a RecyclerView row and turns taps on its fields into actions.
 * onCreateViewHolder inflates a row, and its holder looks up the child views once.
 * onBindViewHolder then fills those views from the contact at that position, hides empty optional
 * fields and attaches click handlers. Email, edit and delete taps go back to the shared item-click
 * listener along with the tapped view, so the caller can tell them apart. Phone and website taps
 * are handled here, through the stored context, by opening a dial/SMS popup or a browser.
 */
package com.norrano.app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.norrano.app.R;
import com.norrano.app.network.models.response.RolodexContectListResponse;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter for the rolodex contact list.
 */
public class RolodexContactsAdapter extends RecyclerView.Adapter<RolodexContactsAdapter.SingleSelectionHolder> {
    /**
     * Used to start the dial, SMS and browser activities, to build the popup menu and to show
     * toasts.
     */
    private Context context;
    /**
     * Held by reference as passed in, so changes the caller makes to this list show up on the next
     * bind or count.
     */
    private List<RolodexContectListResponse.DataBean> dataList;

    /**
     * Receives the row position plus the tapped view (email, delete or edit icon) so one callback
     * can serve all three actions.
     */
    private BaseAdapter.OnItemClickListener onItemClickListener;

    public RolodexContactsAdapter(Context context, List<RolodexContectListResponse.DataBean> contacts, BaseAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.dataList = contacts;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A non-empty value is shown and made visible; null or "" clears the text and sets GONE, so a
     * recycled row never keeps the previous contact's text or visibility. A whitespace-only value
     * such as " " still counts as non-empty and is shown.
     */
    private void setTextOrHide(final TextView view, String value) {
        if (value != null && !value.equalsIgnoreCase("")) {
            view.setText(value);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setText("");
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return this.dataList != null ? this.dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final SingleSelectionHolder holder, final int position) {

        // The name is always set and never hidden, unlike the optional fields below.
        holder.name.setText(dataList.get(position).getRolodexContactName());
        setTextOrHide(holder.email, dataList.get(position).getRolodexContactEmail());
        setTextOrHide(holder.address, dataList.get(position).getStreetAddress());
        setTextOrHide(holder.website, dataList.get(position).getWebsite());

        setTextOrHide(holder.note, dataList.get(position).getNotes());

        // Formats the number as it is set into the field, so the text later read back for dialing
        // may contain separators.
        holder.phoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        // The country code is prepended with no separator: "+1" and "5551234567" become
        // "+15551234567" before formatting. A null or empty code shows only the number.
        if (dataList.get(position).getCountryCode() != null && !dataList.get(position).getCountryCode().isEmpty())
            holder.phoneNumber.setText(dataList.get(position).getCountryCode() + dataList.get(position).getRolodexContactPhoneNo());

        else
            holder.phoneNumber.setText(dataList.get(position).getRolodexContactPhoneNo());

        // The venue name shows as the location and is hidden when missing; the old text is left in
        // place, but only while the view is GONE.
        if (dataList.get(position).getVenueName() != null && !dataList.get(position).getVenueName().isEmpty()) {
            holder.location.setText(dataList.get(position).getVenueName());
            holder.location.setVisibility(View.VISIBLE);
        } else {
            holder.location.setVisibility(View.GONE);
        }

        // The popup is anchored to the phone field, and that field's displayed text is what gets
        // dialed or messaged.
        holder.phoneNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(v, position);
            }
        });


        // Passing holder.email lets the listener know the tap came from the email field rather
        // than an icon.
        holder.email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position, holder.email);
            }
        });

        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position, holder.deleteImage);
            }
        });

        holder.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position, holder.editImage);
            }
        });

        holder.website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the displayed text, which setTextOrHide filled from the contact's website.
                String url = holder.website.getText().toString();

                // WEB_URL must match the whole string; anything else only shows the invalid-URL
                // toast.
                Pattern p = Patterns.WEB_URL;
                Matcher m = p.matcher(url);
                if (m.matches()) {

                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;

                    // If no installed app handles the VIEW intent, the ActivityNotFoundException
                    // is caught and the same toast is shown instead of crashing.
                    try {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Website url is invalid", Toast.LENGTH_SHORT).show();
                    }

                } else {

                    Toast.makeText(context, "Website url is invalid", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Inflates menu_action. The call item opens the dialer with a tel: URI, and the message item
     * opens an sms: view, both built from the field's current text. v is cast to EditText, so it
     * must be the phone field.
     */
    private void showPopupMenu(View v, final int position) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_action, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_call) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + ((EditText) v).getText().toString()));
                    context.startActivity(intent);
                } else if (item.getItemId() == R.id.action_message) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", ((EditText) v).getText().toString(), null));
                    context.startActivity(intent);
                }
                return false;
            }
        });
        popup.show();
    }

    @Override
    public SingleSelectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rolodex_contacts, parent, false);
        return new SingleSelectionHolder(view);

    }

    /**
     * Looks up every child view by id once per inflated row, so binding does not search the view
     * tree again.
     */
    public class SingleSelectionHolder extends RecyclerView.ViewHolder {

        TextView name, email, website, address, note, location;
        EditText phoneNumber;
        ImageView editImage, deleteImage;

        public SingleSelectionHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.txt_name);
            phoneNumber = (EditText) itemView.findViewById(R.id.txt_phone_no);
            email = (TextView) itemView.findViewById(R.id.txt_email);
            website = (TextView) itemView.findViewById(R.id.txt_website);
            address = (TextView) itemView.findViewById(R.id.txt_address);
            note = (TextView) itemView.findViewById(R.id.txt_note);
            location = (TextView) itemView.findViewById(R.id.txt_location);

            editImage = (ImageView) itemView.findViewById(R.id.img_edit);
            deleteImage = (ImageView) itemView.findViewById(R.id.img_delete);
        }
    }
}
