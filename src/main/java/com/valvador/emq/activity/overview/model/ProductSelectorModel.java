/*
 * Plain mutable holder for a category record. It holds an id and description, the country,
 * language, version and status the record applies to, and a modification date. Each is a string
 * read and written through its own getter and setter without checks.
 */
package com.valvador.emq.activity.overview.model;

/**
 * An other-material category as the service lists it.
 */
public class ProductSelectorModel {
    private String productSelectorId;
    private String description;
    private String country;
    private String language;
    private String version;
    private String status;
    /**
     * Kept as an unparsed string, so it holds whatever text was set and no date format is enforced
     * here.
     */
    private String modifiedDate;

    public String getProductSelectorId() {
        return productSelectorId;
    }

    public void setProductSelectorId(String productSelectorId) {
        this.productSelectorId = productSelectorId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }
}
