/*
 * Callback for a success result, a failure exception, or a view-saved-labels signal.
 */
package com.se.module.seeasylabel.projectbrick;

public interface ELResultListener<T> {
    void onSuccess(T result);
    void onFailed(Exception e);
    void onViewSavedLabels();
}
