/*
 * Holds two string selections, configuration and scope, both marked transient so any serializer
 * honouring that modifier skips them; the accessors spell out Project where the fields use a p
 * prefix.
 */
package com.valvador.emq.models;

public class QuestionaireInfo {
    private transient String pConfigSelection;
    private transient String pScopeSelection;

    public String getProjectScopeSelection() {
        return pScopeSelection;
    }

    public void setProjectScopeSelection(String pScopeSelection) {
        this.pScopeSelection = pScopeSelection;
    }

    public String getProjectConfigSelection() {
        return pConfigSelection;
    }

    public void setProjectConfigSelection(String pConfigSelection) {
        this.pConfigSelection = pConfigSelection;
    }

}
