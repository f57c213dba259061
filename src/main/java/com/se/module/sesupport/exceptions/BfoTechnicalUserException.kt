/*
 * Exception raised when neither a bFO technical user nor a token is available.
 */
package com.se.module.sesupport.exceptions

public class BfoTechnicalUserException(
) : SESupportModuleException("Either a bFO technical user or a token is required")
