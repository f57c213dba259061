/*
 * Groups a list of question objects under one Category value, together with a display order and a
 * condition string. Both constructors start with an empty, mutable question list, so callers can
 * append through getQuestions without creating a list first.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds categorized questions
 */
public class QuestionCategoryResponse {

    private Category category;
    private Integer categoryDisplayOrder;
    /**
     * Kept exactly as given; this class neither parses nor checks the condition.
     */
    private String categoryCondition;
    private List<QuestionResponseObject> questions;

    /**
     * Leaves category, display order and condition null; only the question list is set.
     */
    public QuestionCategoryResponse(){
        questions = new ArrayList<>();
    }

    public QuestionCategoryResponse(Category category, Integer categoryDisplayOrder, String categoryCondition) {
        this.category = category;
        this.categoryDisplayOrder = categoryDisplayOrder;
        this.categoryCondition = categoryCondition;
        this.questions = new ArrayList<>();
    }

    public Category getCategory() {
        return category;
    }

    public Integer getCategoryDisplayOrder() {
        return categoryDisplayOrder;
    }

    public List<QuestionResponseObject> getQuestions() {
        return questions;
    }

    public String getCategoryCondition() {
        return categoryCondition;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCategoryDisplayOrder(Integer categoryDisplayOrder) {
        this.categoryDisplayOrder = categoryDisplayOrder;
    }

    public void setCategoryCondition(String categoryCondition) {
        this.categoryCondition = categoryCondition;
    }

    /**
     * Replaces the list reference, so passing null makes getQuestions return null.
     */
    public void setQuestions(List<QuestionResponseObject> questions) {
        this.questions = questions;
    }

    /**
     * The fixed set of category values a response can be grouped under.
     */
    public enum Category {
        ELECTRICAL_CONTEXT,
        VDI_CONTEXT,
        VDI_ACCESSORIES
    }
}
