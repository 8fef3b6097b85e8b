/*
 * Carries income chart rows from the server as a CommonResponse subclass whose Data list holds
 * DataBean entries. DataBean fields have no @SerializedName, so Gson matches JSON keys by field
 * name. Each DataBean is Parcelable, and its money values are nullable Double objects. To let null
 * survive the round trip, both writeToParcel and the Parcel constructor put a presence byte before
 * each value.
 */
package com.norrano.app.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IncomeChartObject extends CommonResponse {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Parcelable {
        private int ShowId;
        /**
         * Boxed Double rather than double, so a missing value stays null instead of turning into
         * 0.0.
         */
        private Double GrossIncome;
        private Double NetIncome;
        private Double TotalExpense;

        /**
         * Mirrors writeToParcel field by field: a 0 byte means the value was null and no double
         * follows, while any other byte means a double follows and is read.
         */
        protected DataBean(Parcel in) {
            ShowId = in.readInt();
            if (in.readByte() == 0) {
                GrossIncome = null;
            } else {
                GrossIncome = in.readDouble();
            }
            if (in.readByte() == 0) {
                NetIncome = null;
            } else {
                NetIncome = in.readDouble();
            }
            if (in.readByte() == 0) {
                TotalExpense = null;
            } else {
                TotalExpense = in.readDouble();
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ShowId);
            // For example, a null GrossIncome writes only byte 0, while a GrossIncome of 1250.5
            // writes byte 1 and then 1250.5. The constructor reads the byte first to decide
            // whether to read a double.
            if (GrossIncome == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(GrossIncome);
            }
            if (NetIncome == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(NetIncome);
            }
            if (TotalExpense == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(TotalExpense);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android calls createFromParcel to rebuild a DataBean through the Parcel constructor, and
         * newArray to get a typed array of the requested size.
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

        public int getShowId() {
            return ShowId;
        }

        public void setShowId(int ShowId) {
            this.ShowId = ShowId;
        }

        public Double getGrossIncome() {
            return GrossIncome;
        }

        public void setGrossIncome(Double GrossIncome) {
            this.GrossIncome = GrossIncome;
        }

        public Double getNetIncome() {
            return NetIncome;
        }

        public void setNetIncome(Double NetIncome) {
            this.NetIncome = NetIncome;
        }

        public Double getTotalExpense() {
            return TotalExpense;
        }

        public void setTotalExpense(Double TotalExpense) {
            this.TotalExpense = TotalExpense;
        }
    }
}
