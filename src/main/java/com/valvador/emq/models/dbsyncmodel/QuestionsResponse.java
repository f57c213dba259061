package com.valvador.emq.models.dbsyncmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the List of the categories or {@link QuestionCategoryResponse} Objects.
 */
public class QuestionsResponse {

    /**
     * Starts empty and has no setter, so categories are added through the returned list.
     */
    private List<QuestionCategoryResponse> categories;

    public QuestionsResponse(){
        categories = new ArrayList<>();
    }
    public List<QuestionCategoryResponse> getCategories() {
        return categories;
    }
}
