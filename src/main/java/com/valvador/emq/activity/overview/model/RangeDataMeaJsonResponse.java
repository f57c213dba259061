/*
 * Carries range and colour identifiers and names, in a local and an English form, plus two default
 * flags, and implements Android Parcelable so it can travel inside a Parcel. writeToParcel and the
 * Parcel constructor move the six string fields in one fixed order, and Android uses CREATOR to
 * rebuild the object.
 */
package com.valvador.emq.activity.overview.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RangeDataMeaJsonResponse implements Parcelable {

    /**
     * Fields must be read in exactly the order writeToParcel wrote them, because a Parcel holds
     * values by position with no names; swapping two lines would silently swap their values.
     */
    protected RangeDataMeaJsonResponse(Parcel in) {
        rangeFixedId = in.readString();
        rangeColorFixedId = in.readString();
        color = in.readString();
        colorEn = in.readString();
        rangeColor = in.readString();
        rangeColorEn = in.readString();
    }

    /**
     * isRangeColorDefault and isDefault are not written, so a copy rebuilt from a Parcel has both
     * set to null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rangeFixedId);
        dest.writeString(rangeColorFixedId);
        dest.writeString(color);
        dest.writeString(colorEn);
        dest.writeString(rangeColor);
        dest.writeString(rangeColorEn);
    }

    /**
     * Zero means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray lets it build
     * typed arrays of them.
     */
    public static final Creator<RangeDataMeaJsonResponse> CREATOR = new Creator<RangeDataMeaJsonResponse>() {
        @Override
        public RangeDataMeaJsonResponse createFromParcel(Parcel in) {
            return new RangeDataMeaJsonResponse(in);
        }

        @Override
        public RangeDataMeaJsonResponse[] newArray(int size) {
            return new RangeDataMeaJsonResponse[size];
        }
    };

    public String rangeFixedId;

    public String rangeColorFixedId;


    public String color;
    public String colorEn;

    public String rangeColor;
    public String rangeColorEn;

    public Boolean isRangeColorDefault;

    public Boolean isDefault;

    public String getRangeFixedId() {
        return rangeFixedId;
    }

    public void setRangeFixedId(String rangeFixedId) {
        this.rangeFixedId = rangeFixedId;
    }

    public String getRangeColorFixedId() {
        return rangeColorFixedId;
    }

    public void setRangeColorFixedId(String rangeColorFixedId) {
        this.rangeColorFixedId = rangeColorFixedId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorEn() {
        return colorEn;
    }

    public void setColorEn(String colorEn) {
        this.colorEn = colorEn;
    }

    public String getRangeColor() {
        return rangeColor;
    }

    public void setRangeColor(String rangeColor) {
        this.rangeColor = rangeColor;
    }

    public String getRangeColorEn() {
        return rangeColorEn;
    }

    public void setRangeColorEn(String rangeColorEn) {
        this.rangeColorEn = rangeColorEn;
    }

    public Boolean getRangeColorDefault() {
        return isRangeColorDefault;
    }

    public void setRangeColorDefault(Boolean rangeColorDefault) {
        isRangeColorDefault = rangeColorDefault;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }
}
