/*
 * Serializable holder for three strings, a language and two descriptions, each starting as null
 * until a setter assigns it.
 */
package com.valvador.emq.activity.overview.model;

import java.io.Serializable;

/**
 * Java serialization writes all three private fields, since none of them is transient.
 */
public class FunctionDataResponse implements Serializable{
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
