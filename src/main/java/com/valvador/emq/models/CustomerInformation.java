/*
 * Carries one customer's identity, postal address, contact details and creation time as strings.
 * Each field is set and read on its own with no validation, so any of them is null until it is
 * set. The class implements Serializable and every field is a String, so standard Java
 * serialization can write the whole object.
 */
package com.valvador.emq.models;

import java.io.Serializable;

/**
 * A customer of a quote.
 */
public class CustomerInformation implements Serializable {
    /**
     * The id is a String, so comparisons must use equals rather than ==.
     */
    private String customerId;
    private String customerFirstName;
    private String customerLastName;
    /**
     * The two address lines are kept apart, so the second can be left null or empty without
     * touching the first.
     */
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String zipCode;
    private String emailAddress;
    private String phoneNumber;
    /**
     * This second number is separate from phoneNumber, and this class requires neither.
     */
    private String phoneNumber2;
    /**
     * The creation time is stored as unparsed text in whatever format the writer supplied.
     */
    private String createdOn;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber2() {
        return phoneNumber2;
    }

    public void setPhoneNumber2(String phoneNumber2) {
        this.phoneNumber2 = phoneNumber2;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }
}
