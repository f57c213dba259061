/*
 * Callback contract that passes a single integer option type to its implementer.
 */
package com.valvador.emq.interfaces;

public interface DialogListner {

    void setListenerValue(int optionType);
}
