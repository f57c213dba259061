/*
 * Holds a set of String values for a board: five group values, five groupI values, nominalRating,
 * coefficient and nominalRatingCoefficient, Nb9mmMC and Nb9mmME both overall and for each of five
 * groups, and one Nb9mmMETotalX12 value. The class has no logic: each getter returns the value its
 * setter stored, and any value never set is null. No field is computed from another, so callers
 * keep related values in step themselves.
 */
package com.valvador.emq.models;

/**
 * Class to store the board group details.
 */
public class BoardGroupDetails {

    /**
     * Numbered 1 to 5 like the groupI, Nb9mmMCGroup and Nb9mmMEGroup fields below; the class keeps
     * no link between same-numbered fields, so callers set each one separately.
     */
    private String group1;
    private String group2;
    private String group3;
    private String group4;
    private String group5;
    /**
     * Every value is a String, so callers must parse numbers and handle null or empty text before
     * any arithmetic. nominalRatingCoefficient is stored on its own and is not derived here from
     * nominalRating and coefficient, so a caller changing either must update it too.
     */
    private String nominalRating;
    private String coefficient;
    private String nominalRatingCoefficient;
    /**
     * These field names start with a capital letter, and the setters assign them without "this."
     * because the lowercase parameter names differ from them.
     */
    private String Nb9mmMC;
    private String Nb9mmME;

    private String groupI1;
    private String groupI2;
    private String groupI3;
    private String groupI4;
    private String groupI5;

    /**
     * The per-group values are not added up into Nb9mmMC by this class, so the overall and
     * per-group values match only if callers set them to match.
     */
    private String Nb9mmMCGroup1;
    private String Nb9mmMCGroup2;
    private String Nb9mmMCGroup3;
    private String Nb9mmMCGroup4;
    private String Nb9mmMCGroup5;

    /**
     * Same rule as the Nb9mmMC group fields: Nb9mmME is not derived from these five.
     */
    private String Nb9mmMEGroup1;
    private String Nb9mmMEGroup2;
    private String Nb9mmMEGroup3;
    private String Nb9mmMEGroup4;
    private String Nb9mmMEGroup5;

    /**
     * Stored separately; no method here derives it from the per-group Nb9mmME values.
     */
    private String Nb9mmMETotalX12;

    public String getGroup1() {
        return group1;
    }

    public void setGroup1(String group1) {
        this.group1 = group1;
    }

    public String getGroup2() {
        return group2;
    }

    public void setGroup2(String group2) {
        this.group2 = group2;
    }

    public String getGroup3() {
        return group3;
    }

    public void setGroup3(String group3) {
        this.group3 = group3;
    }

    public String getGroup4() {
        return group4;
    }

    public void setGroup4(String group4) {
        this.group4 = group4;
    }

    public String getGroup5() {
        return group5;
    }

    public void setGroup5(String group5) {
        this.group5 = group5;
    }

    public String getNominalRating() {
        return nominalRating;
    }

    public void setNominalRating(String nominalRating) {
        this.nominalRating = nominalRating;
    }

    public String getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(String coefficient) {
        this.coefficient = coefficient;
    }

    public String getNominalRatingCoefficient() {
        return nominalRatingCoefficient;
    }

    public void setNominalRatingCoefficient(String nominalRatingCoefficient) {
        this.nominalRatingCoefficient = nominalRatingCoefficient;
    }

    public String getNb9mmMC() {
        return Nb9mmMC;
    }

    public void setNb9mmMC(String nb9mmMC) {
        Nb9mmMC = nb9mmMC;
    }

    public String getNb9mmME() {
        return Nb9mmME;
    }

    public void setNb9mmME(String nb9mmME) {
        Nb9mmME = nb9mmME;
    }

    public String getGroupI1() {
        return groupI1;
    }

    public void setGroupI1(String groupI1) {
        this.groupI1 = groupI1;
    }

    public String getGroupI2() {
        return groupI2;
    }

    public void setGroupI2(String groupI2) {
        this.groupI2 = groupI2;
    }

    public String getGroupI3() {
        return groupI3;
    }

    public void setGroupI3(String groupI3) {
        this.groupI3 = groupI3;
    }

    public String getGroupI4() {
        return groupI4;
    }

    public void setGroupI4(String groupI4) {
        this.groupI4 = groupI4;
    }

    public String getGroupI5() {
        return groupI5;
    }

    public void setGroupI5(String groupI5) {
        this.groupI5 = groupI5;
    }

    public String getNb9mmMCGroup1() {
        return Nb9mmMCGroup1;
    }

    public void setNb9mmMCGroup1(String nb9mmMCGroup1) {
        Nb9mmMCGroup1 = nb9mmMCGroup1;
    }

    public String getNb9mmMCGroup2() {
        return Nb9mmMCGroup2;
    }

    public void setNb9mmMCGroup2(String nb9mmMCGroup2) {
        Nb9mmMCGroup2 = nb9mmMCGroup2;
    }

    public String getNb9mmMCGroup3() {
        return Nb9mmMCGroup3;
    }

    public void setNb9mmMCGroup3(String nb9mmMCGroup3) {
        Nb9mmMCGroup3 = nb9mmMCGroup3;
    }

    public String getNb9mmMCGroup4() {
        return Nb9mmMCGroup4;
    }

    public void setNb9mmMCGroup4(String nb9mmMCGroup4) {
        Nb9mmMCGroup4 = nb9mmMCGroup4;
    }

    public String getNb9mmMCGroup5() {
        return Nb9mmMCGroup5;
    }

    public void setNb9mmMCGroup5(String nb9mmMCGroup5) {
        Nb9mmMCGroup5 = nb9mmMCGroup5;
    }

    public String getNb9mmMEGroup1() {
        return Nb9mmMEGroup1;
    }

    public void setNb9mmMEGroup1(String nb9mmMEGroup1) {
        Nb9mmMEGroup1 = nb9mmMEGroup1;
    }

    public String getNb9mmMEGroup2() {
        return Nb9mmMEGroup2;
    }

    public void setNb9mmMEGroup2(String nb9mmMEGroup2) {
        Nb9mmMEGroup2 = nb9mmMEGroup2;
    }

    public String getNb9mmMEGroup3() {
        return Nb9mmMEGroup3;
    }

    public void setNb9mmMEGroup3(String nb9mmMEGroup3) {
        Nb9mmMEGroup3 = nb9mmMEGroup3;
    }

    public String getNb9mmMEGroup4() {
        return Nb9mmMEGroup4;
    }

    public void setNb9mmMEGroup4(String nb9mmMEGroup4) {
        Nb9mmMEGroup4 = nb9mmMEGroup4;
    }

    public String getNb9mmMEGroup5() {
        return Nb9mmMEGroup5;
    }

    public void setNb9mmMEGroup5(String nb9mmMEGroup5) {
        Nb9mmMEGroup5 = nb9mmMEGroup5;
    }

    public String getNb9mmMETotalX12() {
        return Nb9mmMETotalX12;
    }

    public void setNb9mmMETotalX12(String nb9mmMETotalX12) {
        Nb9mmMETotalX12 = nb9mmMETotalX12;
    }
}
