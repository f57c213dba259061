package com.valvador.emq.interfaces;

/**
 * Interface to get the position value
 * of a removed item
 */
public interface IRemovedItems {
    /**
     * position is the removed item's index in the implementer's list.
     */
    void removeItemFromList(int position);
}
