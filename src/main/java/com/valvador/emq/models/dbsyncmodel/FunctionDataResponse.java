/*
 * Holds the language and two descriptions, one for a bill of materials and one for an overview,
 * each with a plain getter and setter and a starting value of null.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.io.Serializable;

public class FunctionDataResponse implements Serializable {

    /**
     * The explicit null assignments match Java's default for fields, so the getters return null
     * until set.
     */
    private String language = null;
    private String bomDesc = null;
    private String overviewDesc = null;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getBomDesc() {
        return bomDesc;
    }

    public void setBomDesc(String bomDesc) {
        this.bomDesc = bomDesc;
    }

    public String getOverviewDesc() {
        return overviewDesc;
    }

    public void setOverviewDesc(String overviewDesc) {
        this.overviewDesc = overviewDesc;
    }

}
