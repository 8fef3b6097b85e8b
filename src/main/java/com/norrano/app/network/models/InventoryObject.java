/*
 * Models the inventory reply: the shared Success and Message fields plus a Data list of items.
 * Each DataBean item can travel between screens as a Parcelable.
 */
package com.norrano.app.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrano.app.network.models.response.CommonResponse;

import java.util.List;

/**
 * The user's inventory: each item with what is left of it.
 */
public class InventoryObject extends CommonResponse {

    /**
     * Gson reads it by field name, so it matches the reply's Data key; it stays null if the reply
     * has none.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Parcelable {
        private int InventoryId;
        private String Name;
        private int Quantity;
        private int RemainQuantity;
        /**
         * Boxed, so a missing price stays null rather than 0.
         */
        private Double Price;
        private String Description;
        private String InventoryImage;

        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; changing one order
         * without the other swaps values between fields.
         */
        protected DataBean(Parcel in) {
            InventoryId = in.readInt();
            Name = in.readString();
            Quantity = in.readInt();
            RemainQuantity = in.readInt();
            // Pairs with writeValue below, which can also carry null, so a missing price survives
            // the round trip.
            Price = (Double) in.readValue(Double.class.getClassLoader());
            Description = in.readString();
            InventoryImage = in.readString();
        }

        public int getInventoryId() {
            return InventoryId;
        }

        public String getName() {
            return Name;
        }

        public int getQuantity() {
            return Quantity;
        }

        public int getRemainQuantity() {
            return RemainQuantity;
        }

        public Double getPrice() {
            return Price;
        }

        public String getDescription() {
            return Description;
        }

        public String getInventoryImage() {
            return InventoryImage;
        }

        @Override
        public int describeContents() {
            // Nothing with file descriptors is written, so the flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(InventoryId);
            dest.writeString(Name);
            dest.writeInt(Quantity);
            dest.writeInt(RemainQuantity);
            dest.writeValue(Price);
            dest.writeString(Description);
            dest.writeString(InventoryImage);
        }

        /**
         * Android uses this to rebuild items, for example from a Bundle, through the Parcel
         * constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
