/*
 * Holds one project parameter (id, category, owning project, type, name, description and value)
 * and can be packed into an Android Parcel to move between components. The Parcel constructor and
 * writeToParcel must handle the seven strings in the same order, because a Parcel is read by
 * position. A new field must go at the same position in both. CREATOR is what Android uses to
 * rebuild instances from a Parcel.
 */
package com.valvador.emq.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A labour, misc or note parameter of a project (project_params row).
 */
public class MiscellaneousData implements Parcelable {
    private String paramId;
    private String category;
    private String projectId;
    private String paramType;
    private String paramName;
    private String paramDesc;
    private String paramValue;

    /**
     * This empty constructor lets a caller build an instance field by field through the setters.
     */
    public MiscellaneousData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, category, project id, type, name,
     * description, value. Swapping two reads would put one field's text into another without any
     * error.
     */
    protected MiscellaneousData(Parcel in) {
        paramId = in.readString();
        category = in.readString();
        projectId = in.readString();
        paramType = in.readString();
        paramName = in.readString();
        paramDesc = in.readString();
        paramValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paramId);
        dest.writeString(category);
        dest.writeString(projectId);
        dest.writeString(paramType);
        dest.writeString(paramName);
        dest.writeString(paramDesc);
        dest.writeString(paramValue);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no field is a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by name to recreate instances, so it must stay public, static and
     * final and must keep the name CREATOR.
     */
    public static final Creator<MiscellaneousData> CREATOR = new Creator<MiscellaneousData>() {
        @Override
        public MiscellaneousData createFromParcel(Parcel in) {
            return new MiscellaneousData(in);
        }

        @Override
        public MiscellaneousData[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Parcelable contract
            // expects.
            return new MiscellaneousData[size];
        }
    };

    public String getParamId() {
        return paramId;
    }

    public void setParamId(String paramId) {
        this.paramId = paramId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamDesc() {
        return paramDesc;
    }

    public void setParamDesc(String paramDesc) {
        this.paramDesc = paramDesc;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }
}
