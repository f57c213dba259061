package com.valvador.emq.fragment.roomlisting;

/**
 * Hands the counted wiring-device circuit references back to the room listing screen.
 */
public interface callBackHandlerWD {
    void updateUI(int circuitRefCount);
}
