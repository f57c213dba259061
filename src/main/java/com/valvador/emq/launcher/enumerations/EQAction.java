/*
 * Enumerates the quote actions: creating, opening, and generating PDF or XLS files.
 */
package com.valvador.emq.launcher.enumerations;

public enum EQAction {
    CREATE_QUOTE, OPEN_QUOTE, GENERATE_PDF, GENERATE_XLS
}
