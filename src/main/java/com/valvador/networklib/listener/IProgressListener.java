/*
 * Single-method callback that reports progress as a float and can be a lambda.
 */
package com.valvador.networklib.listener;

@FunctionalInterface
public interface IProgressListener {

    void updateProgress(float progress);
}
