package com.valvador.emq.interfaces;

import com.valvador.networklib.ServiceResponse;

/**
 * Interface for sending other product response back to listening class
 */
public interface IOtherProductResponseListener {
    /**
     * To notify when other product category data has been received
     * @param response
     */
    void onOtherMaterialsCategoryDataReceived(ServiceResponse response);

    /**
     * To notify when add other products data has been received
     * @param response
     */
    void onAddMaterialsDataReceived(ServiceResponse response, final String selectedLine);

    /**
     * To notify when error occurred while receiving the data
     * @param throwable
     */
    void onErrorReceived(Throwable throwable, String errorString);
}
