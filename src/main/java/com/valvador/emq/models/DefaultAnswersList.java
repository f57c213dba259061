/*
 * Holds a single answer as an id and a display value, both strings and null until set; despite the
 * name, it is not a list.
 */
package com.valvador.emq.models;

/**
 * One answer option of a questionnaire question.
 */
public class DefaultAnswersList {
    private String answerId;
    private String answerValue;

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getAnswerValue() {
        return answerValue;
    }

    public void setAnswerValue(String answerValue) {
        this.answerValue = answerValue;
    }
}
