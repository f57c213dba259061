package com.valvador.emq.fragment.roomlisting;

/**
 * BR leaves both smart-home config hooks empty.
 */
public class RoomListingFragmentBR extends RoomListingFragmentGeneric {

	@Override
	public void updateWiserConfig() {
		//Wiser solution not available for BR
	}

	@Override
	public void saveWiserConfig() {
		//Wiser solution not available for BR
	}
}
