/*
 * Receives either an overview ServiceResponse on success, or a Throwable with an error string on
 * failure.
 */
package com.valvador.emq.interfaces;

import com.valvador.networklib.ServiceResponse;

public interface IOverviewResponseListener {
    void onOverViewDataReceived(ServiceResponse response);
    void onErrorReceived(Throwable throwable, String errorString);
}
