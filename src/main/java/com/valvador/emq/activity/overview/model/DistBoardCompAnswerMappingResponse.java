/*
 * Carries five string fields across Android Parcels, with the Parcel constructor and writeToParcel
 * forming a matched pair reached through CREATOR.
 */
package com.valvador.emq.activity.overview.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DistBoardCompAnswerMappingResponse implements Parcelable {

    public String id;
    public String loadMCB;
    public String controlMCB;
    public String connectedToComponentId;
    public String position;

    /**
     * Reads fields in the exact order writeToParcel writes them, and changing either order alone
     * shifts values into the wrong fields.
     */
    protected DistBoardCompAnswerMappingResponse(Parcel in) {
        id = in.readString();
        loadMCB = in.readString();
        controlMCB = in.readString();
        connectedToComponentId = in.readString();
        position = in.readString();
    }

    /**
     * DistBoardCompMeaJsonResponse passes this CREATOR to createTypedArrayList to rebuild its
     * productDetails list.
     */
    public static final Creator<DistBoardCompAnswerMappingResponse> CREATOR = new Creator<DistBoardCompAnswerMappingResponse>() {
        @Override
        public DistBoardCompAnswerMappingResponse createFromParcel(Parcel in) {
            return new DistBoardCompAnswerMappingResponse(in);
        }

        @Override
        public DistBoardCompAnswerMappingResponse[] newArray(int size) {
            return new DistBoardCompAnswerMappingResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be written here and read in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(loadMCB);
        dest.writeString(controlMCB);
        dest.writeString(connectedToComponentId);
        dest.writeString(position);
    }
}
