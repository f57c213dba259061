/*
 * Exception carrying one error constant; it passes no message or cause to Exception.
 */
package com.se.module.seequotev2.helper.launcher

class SEEQuoteV2EQException(val error: SEEQuoteV2EQError) : Exception()
