/*
 * Holds one question's configuration as thirteen string properties, set and read through accessor
 * pairs that store and return each value unchanged. Display order, orientation, condition and
 * default answer are all text, so sorting by order or evaluating a condition means parsing these
 * strings outside this class. Three accessor names differ from the field they reach, so a search
 * by field name alone misses them.
 */
package com.valvador.emq.models;

public class DefaultQuestionaireList {

    private transient String questionaireId;
    private transient String questRefValue;
    /**
     * The only field not marked transient, so it is the single property that Java serialization,
     * or Gson with default settings, writes and reads; every other value is lost in such a round
     * trip.
     */
    private String isQuestionDisplayed;
    private transient String queDisplayOrder;
    private transient String questionDisplayOrient;
    private transient String answerDisplayOrient;
    private transient String displayCondition;
    private transient String displayType;
    private transient String displayValues;
    private transient String questionaireValue;
    private transient String ansDefaultValue;
    private transient String questionaireName;
    private transient String separatorGroup;

    /**
     * Reads questRefValue; the accessor pair uses the longer name QuestionaireReferenceValue.
     */
    public String getQuestionaireReferenceValue() {
        return questRefValue;
    }

    public void setQuestionaireReferenceValue(String questRefValue) {
        this.questRefValue = questRefValue;
    }

    public String getQuestionaireName() {
        return questionaireName;
    }

    public void setQuestionaireName(String questionaireName) {
        this.questionaireName = questionaireName;
    }

    public String getQuestionaireValue() {
        return questionaireValue;
    }

    public void setQuestionaireValue(String questionaireValue) {
        this.questionaireValue = questionaireValue;
    }

    public String getQuestionaireId() {
        return questionaireId;
    }

    public void setQuestionaireId(String questionaireId) {
        this.questionaireId = questionaireId;
    }

    public String getIsQuestionDisplayed() {
        return isQuestionDisplayed;
    }

    public void setIsQuestionDisplayed(String isQuestionDisplayed) {
        this.isQuestionDisplayed = isQuestionDisplayed;
    }

    /**
     * The order arrives as a String, so sorting on it directly compares text: "10" sorts before
     * "9" unless the caller parses it first.
     */
    public String getQueDisplayOrder() {
        return queDisplayOrder;
    }

    public void setQueDisplayOrder(String queDisplayOrder) {
        this.queDisplayOrder = queDisplayOrder;
    }

    /**
     * Maps to questionDisplayOrient, not to a field named queDisplayOrient.
     */
    public String getQueDisplayOrientation() {
        return questionDisplayOrient;
    }

    public void setQueDisplayOrientation(String queDisplayOrient) {
        this.questionDisplayOrient = queDisplayOrient;
    }

    /**
     * Maps to the field answerDisplayOrient.
     */
    public String getAnsDisplayOrientation() {
        return answerDisplayOrient;
    }

    public void setAnsDisplayOrientation(String ansDisplayOrient) {
        this.answerDisplayOrient = ansDisplayOrient;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getDisplayValues() {
        return displayValues;
    }

    public void setDisplayValues(String displayValues) {
        this.displayValues = displayValues;
    }

    public String getAnsDefaultValue() {
        return ansDefaultValue;
    }

    public void setAnsDefaultValue(String ansDefaultValue) {
        this.ansDefaultValue = ansDefaultValue;
    }

    public String getDisplayCondition() {
        return displayCondition;
    }

    public void setDisplayCondition(String displayCondition) {
        this.displayCondition = displayCondition;
    }

    public String getSeparatorGroup() {
        return separatorGroup;
    }

    public void setSeparatorGroup(String separatorGroup) {
        this.separatorGroup = separatorGroup;

    }
}
