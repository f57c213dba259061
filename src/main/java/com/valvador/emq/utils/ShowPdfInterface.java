package com.valvador.emq.utils;

/**
 * The two choices offered once a quotation is complete: preview its document, or save and leave.
 */
public interface ShowPdfInterface {
    void showPdf();

    void saveAndQuit();
}
