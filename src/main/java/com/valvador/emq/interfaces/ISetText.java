/*
 * Single callback that hands the implementer a quantity value as a String.
 */
package com.valvador.emq.interfaces;

public interface ISetText {
     void setTextListener( String Quant);
}
