/*
 * Room filling fragment that keeps the base behaviour unchanged.
 */
package com.valvador.emq.fragment.roomlisting;

public class RoomFillingFragmentRU extends RoomFillingFragment {
}
