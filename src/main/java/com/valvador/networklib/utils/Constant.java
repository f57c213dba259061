/*
 * Holds shared constants: HTTP header names and values, file extensions with their MIME types,
 * folder names, timeouts and numeric codes.
 */
package com.valvador.networklib.utils;

public class Constant {

    public static final String CONTENT_TYPE = "Content-Type";
    public static final String APPLICATION_JSON = "application/json";

    public static final String TXT = "txt";
    public static final String XLS = "xls";
    public static final String PDF = "pdf";

    public static final String APPLICATION_PDF = "application/pdf";
    public static final String APPLICATION_EXCEL = "application/vnd.ms-excel";
    public static final String PUT = "PUT";

    public static final String AUTHORIZATION = "AUTHORIZATION";
    public static final String AUTHENTICATION = "Authentication";
    public static final String UTF_8 = "UTF-8";
    public static final String LOGGER_ERROR = "ERROR";
    public static final String CONTENT_TYPE_VALUE_XML = "application/xml";
    public static final String UNKNOWN_ERROR = "Unknown Error";
    /**
     * AESHelper passes this string as the PBKDF2 password, so changing it changes every derived
     * key and makes earlier ciphertext undecryptable.
     */
    public static final String KEY_VALUE = "YOUR_KEY_VALUE";


    public static final int TIMEOUT_CONNECTION = 60000;
    public static final int TIMEOUT_SOCKET = 60000;

    public static final String GET_QUOTATION_PDF = "get_quotation_pdf";
    public static final String GET_QUOTATION_EXCEL = "get_quotation_excel";
    public static final String QUOTATION_PREVIEW_DOCUMENT_FOLDER = "quote_preview";
    public static final String QUOTATION_DOCUMENT_FOLDER = "quote_document";

    public static final int EXCEPTION_GENERAL_CODE = 1400;
    public static final int DOWNLOAD_STORAGE_PERMISSION = 2001;

   /**
    * Private constructor, since the class only holds constants.
    */
   private Constant() {

    }

}
