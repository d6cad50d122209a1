/*
 * One sub-agent profit share entry, made of a device type and an integer rate, that can travel
 * between screens inside a Bundle through Parcelable.
 */
package com.caldetra.fastcharge.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 下级代理商分润：设备类型和分润比例(%)。Gson turns a list of these into the "profit" JSON, so the
 * field names are the JSON keys ("type", "rate").
 */
public class AddAgencyBean implements Parcelable {
    private String type;
    private int rate;

    public AddAgencyBean(String type, int rate) {
        this.type = type;
        this.rate = rate;
    }

    public String getType() {
        return type;
    }

    public int getRate() {
        return rate;
    }

    @Override
    public int describeContents() {
        // No file descriptors are inside, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, type then rate, must match the read order in the Parcel constructor, or
        // the fields get each other's values.
        dest.writeString(this.type);
        dest.writeInt(this.rate);
    }

    protected AddAgencyBean(Parcel in) {
        this.type = in.readString();
        this.rate = in.readInt();
    }

    public static final Creator<AddAgencyBean> CREATOR = new Creator<AddAgencyBean>() {
        public final AddAgencyBean createFromParcel(Parcel source) {
            return new AddAgencyBean(source);
        }

        // Used when unparceling arrays, and the array elements start out null.
        public final AddAgencyBean[] newArray(int size) {
            return new AddAgencyBean[size];
        }
    };
}
