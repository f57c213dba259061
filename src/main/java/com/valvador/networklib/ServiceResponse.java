/*
 * Holds a raw response string and, on request, parses it as JSON with Gson into a caller-chosen
 * class; getServiceResponse() and getStringServiceResponse() both return the raw string.
 */
package com.valvador.networklib;

import com.google.gson.Gson;

/**
 * Represents the service response value
 */

public class ServiceResponse {

    private String serviceResponse;

    public ServiceResponse() {

    }

    public ServiceResponse(String stringResponse) {
        serviceResponse = stringResponse;
    }

    public void setServiceResponse(String serviceResponse) {
        this.serviceResponse = serviceResponse;
    }

    public String getStringServiceResponse() {
        return serviceResponse;
    }

    /**
     * Returns the service response object
     *
     * @param tClass
     * @return Object
     */
    public Object getServiceResponse(Class<?> tClass) {
        // A null string makes Gson return null, and malformed JSON throws JsonSyntaxException; the
        // caller casts the result to tClass.
        Object serviceResponseObject = new Gson().fromJson(serviceResponse, tClass);
        return serviceResponseObject;
    }

    public String getServiceResponse() {
        return serviceResponse;
    }

}
