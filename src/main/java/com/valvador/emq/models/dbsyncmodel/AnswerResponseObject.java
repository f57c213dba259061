/*
 * Describes one question as a record: its id, names, language, layout orientations, display order,
 * separator group, a display flag and the list of possible answer values. Every member is a field
 * with a matching getter and setter, and no method derives or checks any value. Only answerValues
 * is preset to an empty list; the rest start at null, except questionDisplayOrder, which is a
 * primitive and starts at 0.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.util.ArrayList;
import java.util.List;

public class AnswerResponseObject {

    /**
     * Preset to an empty list so callers can iterate it without a null check, unless
     * setAnswerValues later stores null.
     */
    private List<AnswerValueResponseObject> answerValues = new ArrayList<AnswerValueResponseObject>();
    private String displayType;
    private String questionOrientation;
    private String answerOrientation;
    private String questionName;
    /**
     * A primitive int, so an unset order reads as 0 and sorts ahead of any positive order rather
     * than being missing.
     */
    private int questionDisplayOrder;
    /**
     * A boxed Integer, so it can be null when no group was set; assigning getSeparatorGroup() to
     * an int in that case throws NullPointerException on unboxing.
     */
    private Integer separatorGroup;
    private String questionId;
    /**
     * Kept as text rather than a number, so ordering by it compares strings: "10" sorts before
     * "9".
     */
    private String answerOrder;
    private String conditionId;
    private String questionNameEN;
    /**
     * Despite the name this is a String, not a boolean; any true or false meaning has to be read
     * from its text by the caller.
     */
    private String isDisplayed;
    /**
     * Stored alongside questionNameEN, so a question can carry both a name in this language and a
     * separate English name.
     */
    private String language;

    public String getIsDisplayed() {
        return isDisplayed;
    }

    public void setIsDisplayed(String isDisplayed) {
        this.isDisplayed = isDisplayed;
    }

    public String getQuestionNameEN() {
        return questionNameEN;
    }

    public void setQuestionNameEN(String questionNameEN) {
        this.questionNameEN = questionNameEN;
    }


    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getAnswerOrder() {
        return answerOrder;
    }

    public void setAnswerOrder(String answerOrder) {
        this.answerOrder = answerOrder;
    }


    /**
     *
     * @return
     * The language
     */
    public String getLanguage() {
        return language;
    }

    /**
     *
     * @param language
     * The language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     *
     * @return
     * The answerValues
     */
    public List<AnswerValueResponseObject> getAnswerValues() {
        return answerValues;
    }

    /**
     *
     * @param answerValues
     * The answerValues
     */
    public void setAnswerValues(List<AnswerValueResponseObject> answerValues) {
        this.answerValues = answerValues;
    }

    /**
     *
     * @return
     * The displayType
     */
    public String getDisplayType() {
        return displayType;
    }

    /**
     *
     * @param displayType
     * The displayType
     */
    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    /**
     *
     * @return
     * The questionOrientation
     */
    public String getQuestionOrientation() {
        return questionOrientation;
    }

    /**
     *
     * @param questionOrientation
     * The  questionOrientation
     */
    public void setQuestionOrientation(String questionOrientation) {
        this.questionOrientation = questionOrientation;
    }

    /**
     *
     * @return
     * The answerOrientation
     */
    public String getAnswerOrientation() {
        return answerOrientation;
    }

    /**
     *
     * @param answerOrientation
     * The answerOrientation
     */
    public void setAnswerOrientation(String answerOrientation) {
        this.answerOrientation = answerOrientation;
    }

    /**
     *
     * @return
     * The questionName
     */
    public String getQuestionName() {
        return questionName;
    }

    /**
     *
     * @param questionName
     * The questionName
     */
    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    /**
     *
     * @return
     * The questionDisplayOrder
     */
    public int getQuestionDisplayOrder() {
        // Returns 0 when the order was never set, since the field is a primitive.
        return questionDisplayOrder;
    }

    /**
     *
     * @param questionDisplayOrder
     * The questionDisplayOrder
     */
    public void setQuestionDisplayOrder(int questionDisplayOrder) {
        this.questionDisplayOrder = questionDisplayOrder;
    }

    /**
     *
     * @return
     * The separatorGroup
     */
    public Integer getSeparatorGroup() {
        // May return null, unlike getQuestionDisplayOrder, because the field is boxed.
        return separatorGroup;
    }

    /**
     *
     * @param separatorGroup
     * The separatorGroup
     */
    public void setSeparatorGroup(Integer separatorGroup) {
        this.separatorGroup = separatorGroup;
    }

    /**
     *
     * @return
     * The questionId
     */
    public String getQuestionId() {
        return questionId;
    }

    /**
     *
     * @param questionId
     * The questionId
     */
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }


}
