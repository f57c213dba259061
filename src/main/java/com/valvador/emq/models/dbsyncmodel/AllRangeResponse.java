/*
 * Wraps a list of TotalRangeResponseObject entries in one serializable object, with a single
 * getter and setter.
 */
package com.valvador.emq.models.dbsyncmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllRangeResponse implements Serializable {

    /**
     * Starts as an empty list, so the getter does not return null unless setRanges is passed null.
     */
    private List<TotalRangeResponseObject> ranges = new ArrayList<TotalRangeResponseObject>();

    /**
     *
     * @return
     * The ranges
     */
    public List<TotalRangeResponseObject> getRanges() {
        return ranges;
    }

    /**
     *
     * @param ranges
     * The ranges
     */
    public void setRanges(List<TotalRangeResponseObject> ranges) {
        this.ranges = ranges;
    }


}
