/*
 * Holds per-show sales figures (attendee count, tickets sold, ticket price, plus show and user
 * ids) and passes them between Android components as a Parcelable. writeToParcel and the protected
 * Parcel constructor use the order ShowId, Attendies, Tickets_sold, Tickets_price, UserId. That
 * order differs from the declaration order, so the two methods must always be changed together.
 */
package com.norrano.app.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowOffListObject implements Parcelable {

    /**
     * [
     * {
     * "Attendies": 0,
     * "ShowId": 0,
     * "Tickets_price": 0,
     * "Tickets_sold": 0,
     * "UserId": 0
     * }
     * ]
     */

    private int Attendies;
    private int ShowId;
    /**
     * Stored as a double even though the sample shows 0, so fractional prices are kept. It is
     * written with writeDouble and must be read back with readDouble.
     */
    private double Tickets_price;
    private int Tickets_sold;
    private int UserId;


    /**
     * This Parcel constructor is the only constructor, so plain code has no public way to create
     * an empty instance.
     */
    protected ShowOffListObject(Parcel in) {
        ShowId = in.readInt();
        Attendies = in.readInt();
        Tickets_sold = in.readInt();
        Tickets_price = in.readDouble();
        UserId = in.readInt();
    }

    public static final Creator<ShowOffListObject> CREATOR = new Creator<ShowOffListObject>() {
        @Override
        public ShowOffListObject createFromParcel(Parcel in) {
            return new ShowOffListObject(in);
        }

        @Override
        public ShowOffListObject[] newArray(int size) {
            return new ShowOffListObject[size];
        }
    };

    public int getAttendies() {
        return Attendies;
    }

    public int getShowId() {
        return ShowId;
    }

    public double getTickets_price() {
        return Tickets_price;
    }

    public int getTickets_sold() {
        return Tickets_sold;
    }

    public int getUserId() {
        return UserId;
    }

    public void setAttendies(int attendies) {
        Attendies = attendies;
    }

    public void setShowId(int showId) {
        ShowId = showId;
    }

    public void setTickets_price(double tickets_price) {
        Tickets_price = tickets_price;
    }

    public void setTickets_sold(int tickets_sold) {
        Tickets_sold = tickets_sold;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ShowId);
        dest.writeInt(Attendies);
        dest.writeInt(Tickets_sold);
        dest.writeDouble(Tickets_price);
        dest.writeInt(UserId);
    }
}
