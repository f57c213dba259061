/*
 * Holds a question's id and name together with its list of CountryDataResponseObject entries.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.util.List;

/**
 * A question with its per-country data.
 */
public class QuestionResponseObject {
    private String id;
    private String nameEn;
    /**
     * The setter stores the caller's list and the getter returns that same list, so changes made
     * through either change this object; the list is null until set.
     */
    private List<CountryDataResponseObject> countryData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public List<CountryDataResponseObject> getCountryData() {
        return countryData;
    }

    public void setCountryData(List<CountryDataResponseObject> countryData) {
        this.countryData = countryData;
    }
}
