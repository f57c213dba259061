/*
 * Collects what a quote document prints about its client (name, email, phone and address) along
 * with the project and quote names. All six are plain strings with no validation, and any left
 * unset is null, so code that prints them must handle null.
 */
package com.valvador.emq.models.quotemodel;

/**
 * The client and names printed on a quote document.
 */
public class ClientInfo {
    private String clientName;
    private String clientEmail;
    private String clientPhone;
    private String clientAddress;
    /**
     * The project and quote names are held in the same object as the client fields, so a single
     * instance supplies all six values.
     */
    private String projectName;
    private String quoteName;

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientEmail() {
        return clientEmail;
    }

    public void setClientEmail(String clientEmail) {
        this.clientEmail = clientEmail;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getQuoteName() {
        return quoteName;
    }

    public void setQuoteName(String quoteName) {
        this.quoteName = quoteName;
    }
}
