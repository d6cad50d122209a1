/*
 * One line-charging price option, with length and price as Strings and an int state. Screens can
 * pass lists of these through a Bundle via Parcelable. price and state have setters, so an option
 * can be edited in place before the list is serialized.
 */
package com.caldetra.fastcharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 线充资费：时长、价格和启用状态。Gson turns a list of these into the meal JSON, so the field names
 * are the JSON keys ("length", "price", "state").
 */
public class LineExpensesTypeBean implements Parcelable {
    /**
     * length has no setter, so once an option is built it keeps its length; only price and state
     * change.
     */
    private String length;
    private String price;
    private int state;

    public LineExpensesTypeBean(String length, String price, int state) {
        this.length = length;
        this.price = price;
        this.state = state;
    }

    public String getLength() {
        return length;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as length, price, state, and the Parcel constructor reads in that same order;
        // swapping two writeString calls would silently exchange length and price.
        dest.writeString(this.length);
        dest.writeString(this.price);
        dest.writeInt(this.state);
    }

    protected LineExpensesTypeBean(Parcel in) {
        this.length = in.readString();
        this.price = in.readString();
        this.state = in.readInt();
    }

    public static final Creator<LineExpensesTypeBean> CREATOR = new Creator<LineExpensesTypeBean>() {
        public final LineExpensesTypeBean createFromParcel(Parcel source) {
            return new LineExpensesTypeBean(source);
        }

        public final LineExpensesTypeBean[] newArray(int size) {
            return new LineExpensesTypeBean[size];
        }
    };
}
