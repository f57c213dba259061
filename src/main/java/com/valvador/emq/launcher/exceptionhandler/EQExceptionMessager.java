/*
 * Base checked exception built from either a message string or a wrapped cause.
 */
package com.valvador.emq.launcher.exceptionhandler;

public class EQExceptionMessager extends Exception {
  public EQExceptionMessager(final String msg) {
    super(msg);
  }

  public EQExceptionMessager(Throwable cause) {
    super(cause);
  }
}
