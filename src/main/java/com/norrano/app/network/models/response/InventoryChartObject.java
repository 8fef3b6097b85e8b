/*
 * Holds an inventory chart response: the Data list carries one DataBean per inventory row, on top
 * of whatever CommonResponse supplies. Each row can be handed between Android components as a
 * Parcelable. Its Parcel constructor and writeToParcel must stay in lockstep, because a Parcel
 * holds only a sequence of values and no field names.
 */
package com.norrano.app.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InventoryChartObject extends CommonResponse  {


    /**
     * Null until set. getData hands back this same list reference, so edits made through it change
     * this object.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static, so CREATOR can build rows without an outer InventoryChartObject. The only
     * constructor is the protected Parcel one, so code outside this package and its subclasses
     * obtains rows through CREATOR.
     */
    public static class DataBean implements Parcelable {

        private int ShowInventoryId;
        private int ShowId;
        private int InventoryId;
        private int Quantity;
        private int UserId;
        /**
         * Boxed so that a missing price can be null; the Parcel methods carry that null with a
         * marker byte.
         */
        private Double InventoryPrice;
        private String InvenoryName;
        private Double TotalPrice;
        private int TotalQuantity;

        /**
         * Reads the nine values in exactly the order writeToParcel writes them. Moving or adding a
         * field on only one side shifts every later read onto the wrong value.
         */
        protected DataBean(Parcel in) {
            ShowInventoryId = in.readInt();
            ShowId = in.readInt();
            InventoryId = in.readInt();
            Quantity = in.readInt();
            UserId = in.readInt();
            // A 0 byte means null and no double follows. For example, a price of 12.5 is written
            // as byte 1 and then 12.5, and it reads back as 12.5.
            if (in.readByte() == 0) {
                InventoryPrice = null;
            } else {
                InventoryPrice = in.readDouble();
            }
            InvenoryName = in.readString();
            // readValue first reads the type tag that writeValue stored, so a null TotalPrice
            // comes back as null and the cast still succeeds.
            TotalPrice = (Double) in.readValue(Double.class.getClassLoader());
            TotalQuantity = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ShowInventoryId);
            dest.writeInt(ShowId);
            dest.writeInt(InventoryId);
            dest.writeInt(Quantity);
            dest.writeInt(UserId);
            // The marker is needed because writeDouble takes a primitive, and unboxing a null
            // Double would throw.
            if (InventoryPrice == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(InventoryPrice);
            }
            dest.writeString(InvenoryName);
            dest.writeValue(TotalPrice);
            dest.writeInt(TotalQuantity);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The platform calls this to rebuild rows from a Parcel; newArray gives it typed arrays
         * for batches of rows.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getInvenoryName() {
            return InvenoryName;
        }

        public int getInventoryId() {
            return InventoryId;
        }

        public Double getInventoryPrice() {
            return InventoryPrice;
        }

        public int getQuantity() {
            return Quantity;
        }

        public int getShowId() {
            return ShowId;
        }

        public int getShowInventoryId() {
            return ShowInventoryId;
        }

        public Double getTotalPrice() {
            return TotalPrice;
        }

        public int getTotalQuantity() {
            return TotalQuantity;
        }

        public int getUserId() {
            return UserId;
        }

        public void setInvenoryName(String InvenoryName) {
            this.InvenoryName = InvenoryName;
        }

        public void setInventoryId(int InventoryId) {
            this.InventoryId = InventoryId;
        }

        public void setInventoryPrice(Double InventoryPrice) {
            this.InventoryPrice = InventoryPrice;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public void setShowId(int ShowId) {
            this.ShowId = ShowId;
        }

        public void setShowInventoryId(int ShowInventoryId) {
            this.ShowInventoryId = ShowInventoryId;
        }

        public void setTotalPrice(Double TotalPrice) {
            this.TotalPrice = TotalPrice;
        }

        public void setTotalQuantity(int TotalQuantity) {
            this.TotalQuantity = TotalQuantity;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }
    }

}
