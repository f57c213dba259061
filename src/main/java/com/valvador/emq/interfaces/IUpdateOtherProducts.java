package com.valvador.emq.interfaces;

/**
 * Interface to be used to notify when other products download is completed
 */
public interface IUpdateOtherProducts {
    /**
     * Completion signal only; it carries no result and no error.
     */
    void onOtherProductsDownloadCompleted();
}
