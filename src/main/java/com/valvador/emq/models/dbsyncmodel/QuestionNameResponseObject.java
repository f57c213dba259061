/*
 * Pairs a language with a question's name in that language; both are plain strings, null until
 * set.
 */
package com.valvador.emq.models.dbsyncmodel;

/**
 * A question name in one language.
 */
public class QuestionNameResponseObject {
    private String language;
    private String name;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
