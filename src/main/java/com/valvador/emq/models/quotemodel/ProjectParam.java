/*
 * Holds the same parameter fields as MiscellaneousData except the id, mapped to JSON with Gson
 * through snake_case keys; for example, paramType is written as "param_type". Because there is no
 * paramId field, JSON made from this class carries no parameter id.
 */
package com.valvador.emq.models.quotemodel;

import com.google.gson.annotations.SerializedName;

/**
 * A labour, misc or note parameter of a quote (project_params row).
 */
public class ProjectParam {
    /**
     * The annotation, not the Java name, fixes the JSON key, so changing its string stops earlier
     * JSON from filling this field.
     */
    @SerializedName("category")
    private String category;
    @SerializedName("project_id")
    private String projectId;
    @SerializedName("param_type")
    private String paramType;
    @SerializedName("param_name")
    private String paramName;
    @SerializedName("param_desc")
    private String paramDesc;
    /**
     * The value is kept as text whatever paramType says, and nothing here checks that it fits the
     * type.
     */
    @SerializedName("param_value")
    private String paramValue;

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
