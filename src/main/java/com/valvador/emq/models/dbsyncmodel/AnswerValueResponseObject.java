package com.valvador.emq.models.dbsyncmodel;

import com.google.gson.annotations.SerializedName;

public class AnswerValueResponseObject {

    private String answerValueId;
    private String valueEn;
    private String value;
    /**
     * The JSON key is "default", which is a Java keyword. The field therefore needs another name,
     * and this annotation maps the key onto it for Gson.
     */
    @SerializedName("default")
    private boolean isDefault;

    /**
     *
     * @return
     * The answerValueId
     */
    public String getAnswerValueId() {
        return answerValueId;
    }

    /**
     *
     * @param answerValueId
     * The answerValueId
     */
    public void setAnswerValueId(String answerValueId) {
        this.answerValueId = answerValueId;
    }

    /**
     *
     * @return
     * The isDefault
     */
    public boolean getIsDefault() {
        // Primitive boolean, so an answer without a "default" key reads as false.
        return isDefault;
    }

    /**
     *
     * @param isDefault
     * The isDefault
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     *
     * @return
     * The valueEn
     */
    public String getValueEn() {
        return valueEn;
    }

    /**
     *
     * @param valueEn
     * The valueEn
     */
    public void setValueEn(String valueEn) {
        this.valueEn = valueEn;
    }

    /**
     *
     * @return
     * The value
     */
    public String getValue() {
        return value;
    }

    /**
     *
     * @param value
     * The value
     */
    public void setValue(String value) {
        this.value = value;
    }


}
