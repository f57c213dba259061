/*
 * One other-material row of a project, mapped to and from JSON with Gson. Each @SerializedName
 * gives the snake_case JSON key, so the Java field names can differ from the keys.
 */
package com.valvador.emq.models.quotemodel;

import com.google.gson.annotations.SerializedName;

/**
 * An other-material line of a quote (addmaterials_project row).
 */
public class AddMaterial {
    /**
     * A Java field can be renamed without changing the JSON while this annotation stays, but
     * changing the annotation's string changes the JSON key.
     */
    @SerializedName("project_id")
    private String projectId;
    @SerializedName("category")
    private String category;
    @SerializedName("reference_number")
    private String referenceNumber;
    @SerializedName("addmaterial_desc")
    private String addmaterialDesc;
    /**
     * The quantity is stored as text, so callers must parse it before any arithmetic.
     */
    @SerializedName("quantity")
    private String quantity;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getAddmaterialDesc() {
        return addmaterialDesc;
    }

    public void setAddmaterialDesc(String addmaterialDesc) {
        this.addmaterialDesc = addmaterialDesc;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
