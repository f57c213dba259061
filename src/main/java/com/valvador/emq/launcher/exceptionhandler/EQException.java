/*
 * Checked exception whose only payload is an EQError; it sets no message or cause.
 */
package com.valvador.emq.launcher.exceptionhandler;

public class EQException extends Exception {

    private EQError error;

    public EQException(EQError error) {
        this.error = error;
    }

    public EQError getError() {
        return error;
    }
}
