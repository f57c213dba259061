/*
 * Checked exception carrying the fixed message "Country not supported" through
 * EQExceptionMessager.
 */
package com.valvador.emq.launcher.exceptionhandler;

public class CountryNotSupportedExceptionMessager extends EQExceptionMessager {
  public CountryNotSupportedExceptionMessager() {
    super("Country not supported");
  }
}
