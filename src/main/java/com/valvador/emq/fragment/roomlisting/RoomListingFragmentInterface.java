/*
 * Declares the per-country hooks of the room listing screen. They cover proposal and button
 * labelling, range drawables and images, gang and range updates for one or all rooms, dialog
 * choices, room data inserts, PDF output and Wiser configuration. The RoomListingFragment country
 * classes override methods with these signatures to change single steps of the shared flow.
 */
package com.valvador.emq.fragment.roomlisting;

import android.widget.ImageView;

import com.welvibex.materialui.widget.SEButton;
import com.valvador.emq.models.DefaultRoomListing;
import com.valvador.emq.models.Range;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.view.treedotview.LazyDotLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface RoomListingFragmentInterface {
	void socketAlert();

	void changeViewProfileName(SEButton viewProfile);

	/**
	 * The GB version returns either 0 or its MAX_BEDROOM_COUNT of 6.
	 */
	int bedroomCountCheck(String name, String projectId);

	String getDrawableName(String rangeName, String mFunctionName);

	boolean getGangCreated(boolean selectedRoom, String rangeNameForAll);

	void removeNonAvailableGangsForRoom(int position, Map<String, Boolean> isGangCreated, String rangeNameForAll, String roomName);

	void setGangCreatedForOne(boolean gangstatus);

	/**
	 * When gangstatus is false, GB, RU and SA pass roomList to
	 * updateOnlyNonConfiguredRoomFromResult. GB does so only if its function restriction check
	 * passes.
	 */
	void setGangCreatedForTwo(boolean gangstatus, List<RoomList> roomList);

	void setSelectedRangeRoom();

	void updateNonConfiguredRoomPerCountry();

	void updateDBAllRoomRangePerCountry(boolean partialGangstatus);

	String removeUnderScorePerCountry(String drawableName);

	void updateAllRoomPerCountry();

	void setRangeImage(ImageView mCurrentRangeImg, LazyDotLoader loader, int resId, String drawableName, Range mRangeForAll);

	void displayRefMissingDialogPerCountry();

	void displayWarningDialogPerCountry();

	void updateDatabase(String mRangeName, String mFunctionName, int mCurrentSelectRangePosition);

	void setUpContent();

	void setVisibilityRangePerCountry();

	void getWDDiscountAmountAvailable();

	List<DefaultRoomListing> getDefaultRoomList(String countryId);

	boolean partialGangBreakCheck(String rangeName, String rangeType);

	void updateConfigurationResult();

	void insertRoomDataPerCountry();

	void insertRoomListData(String rangeType,String mCurrentProjectId,int count);

	void generatePdf();

	/**
	 * GB stores the returned list in tobeDeletedFunctions before deciding how to update the range.
	 */
	ArrayList<String> IsAllReferenceAvailable(String mCurrentProjectId,String roomName,String rangeName,String functionName);

	void saveWiserConfig();

	void updateWiserConfig();
}
