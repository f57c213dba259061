/*
 * Single no-argument callback that tells the implementer to refresh its adapter.
 */
package com.valvador.emq.interfaces;

public interface INotifyListner {
    void notifyAdapter();
}
