package com.valvador.emq.models.dbsyncmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-country settings for one question, together with its localized names and its answers.
 */
public class CountryDataResponseObject {

    /**
     * Both lists start empty. Their setters store the argument as given, so a list can be null
     * after a set.
     */
    private List<QuestionNameResponseObject> names = new ArrayList<QuestionNameResponseObject>();
    private String viewType;
    private String viewTypeMea;
    private String countryCode;
    /**
     * These Integer and Boolean wrappers are null when no value was supplied. Unboxing a null into
     * int or boolean throws NullPointerException.
     */
    private Integer displayOrder;
    private Integer separatorGroup;
    /**
     * Has three states: true, false, or null when not supplied. Use Boolean.TRUE.equals to test it
     * safely without unboxing.
     */
    private Boolean isDisplayed;
    private String questionOrientation;
    private String answerOrientation;
    private List<AnswerResponseObject> answers = new ArrayList<AnswerResponseObject>();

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
     * The country
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     *
     * @param countryCode
     * The country
     */
    public void setCountry(String countryCode) {
        // Stores countryCode even though the setter is named setCountry. A bean tool looking for
        // setCountryCode will not find it.
        this.countryCode = countryCode;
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
     * The questionOrientation
     */
    public void setQuestionOrientation(String questionOrientation) {
        this.questionOrientation = questionOrientation;
    }

    /**
     *
     * @return
     * The isDisplayed
     */
    public Boolean getIsDisplayed() {
        return isDisplayed;
    }

    /**
     *
     * @param isDisplayed
     * The isDisplayed
     */
    public void setIsDisplayed(Boolean isDisplayed) {
        this.isDisplayed = isDisplayed;
    }

    /**
     *
     * @return
     * The displayOrder
     */
    public Integer getDisplayOrder() {
        return displayOrder;
    }

    /**
     *
     * @param displayOrder
     * The displayOrder
     */
    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     *
     * @return
     * The separatorGroup
     */
    public Integer getSeparatorGroup() {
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
     * The viewType
     */
    public String getViewType() {
        return viewType;
    }

    /**
     *
     * @param viewType
     * The viewType
     */
    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    /**
     *
     * @return
     * The viewTypeMea
     */
    public String getViewTypeMea() {
        return viewTypeMea;
    }

    /**
     *
     * @param viewTypeMea
     * The viewTypeMea
     */
    public void setViewTypeMea(String viewTypeMea) {
        this.viewTypeMea = viewTypeMea;
    }

    /**
     *
     * @return
     * The name
     */
    public List<QuestionNameResponseObject> getNames() {
        return names;
    }

    /**
     *
     * @param name
     * The name
     */
    public void setNames(List<QuestionNameResponseObject> name) {
        this.names = name;
    }
    /**
     *
     * @return
     * The answers
     */
    public List<AnswerResponseObject> getAnswers() {
        return answers;
    }

    /**
     *
     * @param answers
     * The answers
     */
    public void setAnswers(List<AnswerResponseObject> answers) {
        this.answers = answers;
    }


}
