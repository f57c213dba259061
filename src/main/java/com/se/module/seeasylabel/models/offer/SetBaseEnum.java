/*
 * Base for offer values that pair a final web-service key with a display label which, unlike the
 * key, is not final.
 */
package com.se.module.seeasylabel.models.offer;

public class SetBaseEnum {

    protected final String wsKey;
    protected String displayLabel;


    protected SetBaseEnum(String wsKey, String displayLabel) {
        this.wsKey = wsKey;
        this.displayLabel = displayLabel;
    }

    /**
     * @return display label
     */
    public String getDisplayLabel() {
        return displayLabel;
    }

    /**
     * @return Web service key
     */
    public String getWsKey() {
        return this.wsKey;
    }
}
