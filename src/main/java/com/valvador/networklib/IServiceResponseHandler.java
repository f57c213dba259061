package com.valvador.networklib;

import java.io.File;

/**
 *Represents an interface to handle service response
 */

public interface IServiceResponseHandler {

    /**
     * Invoked when there is a response from service request
     * @param response
     * @param methodRequest
     */
    void onServiceResponse(ServiceResponse response, RequestObject methodRequest);

    /**
     * Invoked when there is error on operation
     * @param error
     * @param methodRequest
     */
    void onErrorResponse(Throwable error, RequestObject methodRequest);

    /**
     * This overload reports the error as text instead of a Throwable; both overloads also receive
     * the originating request.
     */
    void onErrorResponse(String response, RequestObject methodRequest);

    /**
     * Invoked when a download request is completed
     * @param methodRequest
     * @param downloadedFile
     */
    void onServiceResponse(RequestObject methodRequest, File downloadedFile);

    /**
     * Interface fields are implicitly public static final. The codes leave gaps (no 4, 6, 7, 9 to
     * 11), so they are not ordinals.
     */
    final int POST = 1;
    final int GET = 2;
    final int PUT = 3;
    final int DELETE = 5;
    final int HTTPSPOST = 8;
    final int MEAV2PUT = 12;
    final int POST_TO_GET_INPUT_STREAM = 13;
    final int POST_TO_GET_OVERVIEW_RESPOSNSE = 14;
}
