/*
 * Checked exception that wraps a crypto failure as its cause under one fixed message.
 */
package com.valvador.networklib.encryption;

public class CryptoInternalError extends Exception {

    private static final String MSG = "Crypto Internal error";

    public CryptoInternalError(Exception e) {
        super(MSG, e);
    }
}
