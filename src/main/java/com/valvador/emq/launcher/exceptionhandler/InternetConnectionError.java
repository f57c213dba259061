/*
 * EQException preset to NO_INTERNET_CONNECTIVITY_ERROR, code 10, needing no constructor arguments.
 */
package com.valvador.emq.launcher.exceptionhandler;

public class InternetConnectionError extends EQException {
    public InternetConnectionError() {
        super(EQError.NO_INTERNET_CONNECTIVITY_ERROR);
    }
}
