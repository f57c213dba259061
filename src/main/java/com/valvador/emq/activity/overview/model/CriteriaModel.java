/*
 * Mutable pair of a criterion name and value, both strings that stay null until set.
 */
package com.valvador.emq.activity.overview.model;

/**
 * A selection criterion of an other-material entry.
 */
public class CriteriaModel {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
