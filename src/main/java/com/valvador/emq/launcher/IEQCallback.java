/*
 * Generic result callback; errors pass the same payload type plus an int code.
 */
package com.valvador.emq.launcher;

public interface IEQCallback<T> {
    void onSuccess(T response);
    void onError(T response, int errorCode);
}
