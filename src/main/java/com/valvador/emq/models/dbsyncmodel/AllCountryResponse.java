/*
 * Wraps a list of CountryResponse entries in one serializable object, giving it a single getter
 * and setter.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllCountryResponse implements Serializable {

    /**
     * Starts as an empty list, so the getter returns a list rather than null unless
     * setCountryResponse is given null.
     */
    private List<CountryResponse> countryResponse = new ArrayList<CountryResponse>();

    /**
     *
     * @return
     * The countryResponse
     */
    public List<CountryResponse> getCountryResponse() {
        return countryResponse;
    }

    /**
     *
     * @param countryResponse
     * The countryResponse
     */
    public void setCountryResponse(List<CountryResponse> countryResponse) {
        this.countryResponse = countryResponse;
    }


}
