/*
 * Fixed set of result codes, each pairing an HTTP status number with a readable message, read
 * through two getters.
 */
package com.valvador.networklib.enums;

public enum SPIMCode {

    VALID_REQUEST(200, "Api call success"),
    INVALID_INPUT(400, "Invalid Input"),
    UNAUTHORIZED_REQUEST(401, "Unauthorized Error"),
    INVALID_ACCESS_ERROR(403, "Invalid Access/Permission Error"),
    INPUT_NOT_EXIST(404, "Input/File Not Exist"),
    METHOD_NOT_ALLOWED(405, "Method Not Allowed"),
    /**
     * Uses 409, HTTP Conflict, for a duplicate value in a unique input.
     */
    INPUT_ALREADY_EXIST(409, "Invalid unique input value"),
    INTERNAL_SERVER_ERROR(500, "Internal Server Error"),
    SERVICE_UNAVAILABLE_ERROR(503, "Service Temporarily Unavailable");

    /**
     * Set once in the constructor; the enum exposes no setters.
     */
    private int Code;
    private String Message;

    SPIMCode(int Code, String Message) {
        this.Code = Code;
        this.Message = Message;
    }

    public int getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
