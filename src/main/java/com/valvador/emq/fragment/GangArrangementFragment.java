/*
 * Lets a user review the functions placed in one room, add more from a side drawer, group checked
 * ones into gangs, and save the result to the project database. Creating the view calls init,
 * which wires the widgets and starts DBAsyncTask. Its background half reads the room, the project
 * and the gang templates and builds the list data; its UI half creates GangArrangementAdapter and
 * the drawer. Edits stay in the adapter and in mListAddItems, mRenamedList and
 * quantityZeroDeleteItems until submit runs finishGang on a worker thread, which turns them into
 * inserts, updates and deletes on roomfillinggangs. A shared modified flag in GangArrangementUtils
 * decides whether leaving the screen first shows an unsaved-changes warning.
 */
package com.valvador.emq.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welvibex.materialui.widget.SEImageView;
import com.welvibex.materialui.widget.SETextView;
import com.welvibex.uicomponent.SchneiderListView;
import com.welvibex.uicomponent.SchneiderTextView;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.activity.EQHomeActivity;
import com.valvador.emq.adapter.DrawerListViewAdapter;
import com.valvador.emq.adapter.GangArrangementAdapter;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.dialogs.EditRoomTypeDialog;
import com.valvador.emq.fragment.roomlisting.RoomListingUtils;
import com.valvador.emq.interfaces.DialogQuantityListner;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.models.DefaultFunctionList;
import com.valvador.emq.models.DefaultGangTemplates;
import com.valvador.emq.models.DrawerItem;
import com.valvador.emq.models.GangInformation;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.GangArrangementUtils;
import com.valvador.emq.utils.LocaleUtilsKt;
import com.valvador.emq.utils.LogUtil;
import com.valvador.emq.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GangArrangementFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * On dismissal, detaches the shared dismiss listener from CommonUtil, then cancels loading and
	 * leaves the screen.
	 */
	private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
		public void onDismiss(DialogInterface dialog) {
			CommonUtil.getInstance().removeDismissListener();
			cancelLoadingAndFinish();
		}
	};

	/**
	 * Kept so onDestroy and cancelLoadingAndFinish can cancel the loader while it is still
	 * running.
	 */
	private DBAsyncTask dbAsyncTask;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// mRootView must be assigned before init, since handleUI and the loader find every widget
		// through it.
		mRootView = inflater.inflate(R.layout.gang_arrangement_layout, container, false);
		init();
		return mRootView;
	}

	@Override
	public void onClick(View view) {
		// Routes the three buttons wired in setUpClickActions: drawer close, submit (gangok) and
		// build (gangbuild).
		int id = view.getId();
		if (id == R.id.drawer_close) {
			mDrawerLayout.closeDrawer(mDrawerRight);
		} else if (id == R.id.gangok) {
			onFinishGangBuildClick();
		} else if (id == R.id.gangbuild) {
			onBuildGangButtonClick();
		}
	}

	/**
	 * Builds a gang, but may first show warning 31. That happens when the chosen gang type
	 * contains "4X4" and the room's rsa_level2_gangs value has a positive second or third
	 * colon-separated field. Short-circuiting checks null and empty before split, and the value
	 * must then have at least three fields. For "a:0:2" the third field is 2, so the warning
	 * shows. Once the lever-broken alert is set (modifyQuantity code 2 or 3), the warning is
	 * skipped.
	 */
	private void onBuildGangButtonClick() {
		mGangAdapter.closeAllItems();
		String data = mDBHelper.getValueFromDB("rsa_level2_gangs", "accomodationfilling",
				"room_id", mRoomId, null, null);
		if (mGangAdapter.getGangType().contains("4X4") && data != null && !"".equals(data)
				&& (Integer.parseInt(data.split(":")[1]) > 0 || Integer.parseInt(data.split(":")[2]) > 0)) {
			// Remembers that a 4X4 gang was built, so submit checks the stored rsa_level2_gangs
			// value again.
			mBuildRemovalGang = "4X4";
			if (!mGangAdapter.getLeverBrokenAlert()) {
				displayWarningDialog(31);
			} else
				buildGangFunctionalities();
		} else
			buildGangFunctionalities();
	}

	/**
	 * Submit handler. If a 4X4 gang was built or removed and rsa_level2_gangs still has a positive
	 * second or third field, warning 32 replaces saving; otherwise gangsUpdated runs before
	 * saving. Clearing the lever-broken alert first means the next build tests for warning 31
	 * again.
	 */
	private void onFinishGangBuildClick() {
		mGangAdapter.closeAllItems();
		mGangAdapter.setLeverBrokenAlert(false);
		if (mBuildRemovalGang.equals("4X4") || mGangAdapter.getAnimateRemovalGang().equals("4X4")) {
			String data = mDBHelper.getValueFromDB("rsa_level2_gangs", "accomodationfilling",
					"room_id", mRoomId, null, null);
			if (data != null && !"".equals(data) && (Integer.parseInt(data.split(":")[1]) > 0 || Integer.parseInt(data.split(":")[2]) > 0))
				displayWarningDialog(32);
			else {
				gangArrangementUtils.gangsUpdated(mRoomId, mProjectID);
				finishGangFunctionalities();
			}
		} else {
			finishGangFunctionalities();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The adapter exists only after the loader's onPostExecute, so both helpers are
		// null-checked.
		if (mGangAdapter != null)
			mGangAdapter.cancelToastMessage();
		if (mCommonUtils != null)
			mCommonUtils.cancelToastMsg();
	}

	/**
	 * Adds the tapped drawer function to the list, numbering it when copies exist. It first
	 * flattens every listed function, including each member of a '#'-joined gang and each 1-lever
	 * 4X4 item. It then sorts them so the last match carries the highest number and takes the next
	 * number from it. A first copy of a plain name is renamed "Name 1" and the new item becomes
	 * "Name 2"; with "Name 1" and "Name 2" listed, the new one is "Name 3".
	 */
	private class SlideMenuClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Every handled tap counts as an unsaved change, even one that the 20-copy limit later
			// refuses.
			GangArrangementUtils.getInstance(getContext()).setFunctionGangModified(true);

			// Selecting Single Item from Drawer List
			if (mSingleItemSel) {
				// Only one tap is handled per drawer opening; the action bar buttons set the flag
				// back to true.
				mSingleItemSel = false;
				List<HashMap<String, Object>> fullDataList = new ArrayList<HashMap<String, Object>>();
				for (HashMap<String, Object> listitem : mGangAdapter.getFullData()) {
					// Gang members and 4X4 items are copied into fresh title-only maps, so
					// renaming them below leaves the adapter alone; setGangData rewrites their
					// gang strings instead. Plain items are added as the adapter's own maps, so
					// the "Name 1" rename changes the listed item itself.
					if (listitem.get(VALUE).toString().contains("#")) {
						setListData(fullDataList, listitem.get(VALUE).toString().split("#"));
					} else if (listitem.get(GANGTYPE).toString().equals("1-lever 4X4")) {
						setListData(fullDataList, new String[]{listitem.get(VALUE).toString()});
					} else {
						fullDataList.add(listitem);
						// Each plain item reports an AddFunction analytics event with its title.
						Utils.trackAnalyticsEvent("AddFunction", listitem.get(VALUE).toString());
					}
				}
				// Collections.sort is stable, so this orders by trailing number with ties in title
				// order. For example "Lamp 1", "Fan 2", "Fan" becomes "Fan", "Lamp 1", "Fan 2".
				Collections.sort(fullDataList, SORT_ORDER);
				Collections.sort(fullDataList, FUNCTION_ORDER);
				// Holds the number of the latest matching entry; after the sort, the last match
				// has the highest number.
				int numofDulp = 1;
				HashMap<String, Object> listData = new HashMap<String, Object>();
				for (HashMap<String, Object> listitem : fullDataList) {
					String mDrawerItemSelText = listitem.get(VALUE).toString();
					// An entry whose whole title equals the drawer title is an unnumbered copy.
					if (mDrawerItems.get(position).getTitle().equalsIgnoreCase(mDrawerItemSelText)) {
						boolean isFuncNormal = false;
						for (DefaultFunctionList defaultFunctionList : mFunctionsList) {
							if (mDrawerItemSelText.equalsIgnoreCase(defaultFunctionList.getFunctionName()))
								isFuncNormal = true;
						}
						// The existing plain copy becomes "Name 1" and is recorded in
						// mRenamedList, so finishGang can change its stored description to
						// "Name:1".
						if (isFuncNormal) {
							listitem.put(VALUE, mDrawerItemSelText + " 1");
							mRenamedList.add(mDrawerItemSelText);
							listData.put(VALUE, mDrawerItems.get(position).getTitle() + " 2");
							numofDulp = 1;
						} else {
							// Otherwise a trailing one or two digits give the current count, and
							// the new item takes the next number.
							String hasNumber = mDrawerItemSelText.substring(mDrawerItemSelText.length() - 2, mDrawerItemSelText.length());
							if (hasNumber.matches("-?[0-9]+")) {
								numofDulp = Integer.parseInt(mDrawerItemSelText.substring(mDrawerItemSelText.length() - 2, mDrawerItemSelText.length()));
								listData.put(VALUE, mDrawerItems.get(position).getTitle() + " " + (numofDulp + 1));
							} else {
								hasNumber = mDrawerItemSelText.substring(mDrawerItemSelText.length() - 1, mDrawerItemSelText.length());
								if (hasNumber.matches("-?[0-9]+")) {
									numofDulp = Integer.parseInt(mDrawerItemSelText.substring(mDrawerItemSelText.length() - 1, mDrawerItemSelText.length()));
									listData.put(VALUE, mDrawerItems.get(position).getTitle() + " " + (numofDulp + 1));
								} else {
									numofDulp = 1;
								}
							}
						}
						listData.put("gangname", "default");
						listData.put(CHECKED, false);
						listData.put(GANGTYPE, mDefaultGangType);
						// Numbers the same plain name inside gang and 4X4 strings, so "Fan#Lamp"
						// becomes "Fan 1#Lamp" when numofDulp is 1.
						setGangData(mDrawerItemSelText, numofDulp);
						continue;
					}
					// Numbered entry: the trimmed result of checkTwodigitsHasNumber is compared
					// with the drawer title. The last two characters, trimmed, give the count, so
					// "Fan 2" yields 2 and the new item is "Fan 3".
					String functionName = gangArrangementUtils.checkTwodigitsHasNumber(mDrawerItemSelText, mFunctionsList).trim();
					if (mDrawerItems.get(position).getTitle().equalsIgnoreCase(functionName)) {
						numofDulp = Integer.parseInt(mDrawerItemSelText.substring(mDrawerItemSelText.length() - 2, mDrawerItemSelText.length()).trim());
						listData.put(VALUE, mDrawerItems.get(position).getTitle() + " " + (numofDulp + 1));
						listData.put("gangname", "default");
						listData.put(CHECKED, false);
						listData.put(GANGTYPE, mDefaultGangType);
						setGangData(functionName, numofDulp);
					}
				} /**
				 * it will check the number of device is exists if it is more than 20 then it will not add new item into list
				 */
				if (listData.isEmpty()) {
					// No copy exists yet, so the bare name is added unnumbered and queued in
					// mListAddItems for insertion on save.
					HashMap<String, Object> listItem = new HashMap<String, Object>();
					listItem.put("gangname", "default");
					listItem.put(CHECKED, false);
					listItem.put(VALUE, mDrawerItems.get(position).getTitle());
					listItem.put(GANGTYPE, mDefaultGangType);
					mGangAdapter.addListItem(listItem);
					mListAddItems.add(listItem);
					mDrawerLayout.closeDrawers();
					// If the room holds a zero-quantity row with this name, it is queued so
					// finishGang deletes it before inserting the new row.
					checkQuantityZeroDeleteItem(mDrawerItems.get(position).getTitle());
				} else {
					// Counts entries sharing the new item's base name. A trailing one or two
					// digits are stripped from each entry, and the last two characters from the
					// new value, so "Fan 3" compares as "Fan". The count starts at 1 for the new
					// item; with 20 existing copies it reaches 21 and the add is refused.
					String itemValue = listData.get(VALUE).toString();
					int duplicateCount = 1;
					for (int i = 0; i < fullDataList.size(); i++) {
						String entryTitle = fullDataList.get(i).get(VALUE).toString();
						String hasNumber = entryTitle.substring(entryTitle.length() - 2, entryTitle.length());
						if (hasNumber.matches("-?[0-9]+")) {
							entryTitle = entryTitle.substring(0, entryTitle.length() - 2);
						} else {
							hasNumber = entryTitle.substring(entryTitle.length() - 1, entryTitle.length());
							if (hasNumber.matches("-?[0-9]+")) {
								entryTitle = entryTitle.substring(0, entryTitle.length() - 1);
							}
						}
						if (entryTitle.trim().equalsIgnoreCase(itemValue.substring(0, itemValue.length() - 2).trim())) {
							duplicateCount++;
						}
					}
					if (duplicateCount > 20) {
						mDrawerLayout.closeDrawers();
						mCommonUtils.showToastMsg(getActivity(),
								getLocalizedString(R.string.eq_function_exceeded), 0);
					} else {
						mGangAdapter.addListItem(listData);
						mListAddItems.add(listData);
						mDrawerLayout.closeDrawers();
					}
				}
			}
		}

		/**
		 * Appends one new title-only map per trimmed value, so edits to these maps stay out of the
		 * adapter.
		 */
		private void setListData(List<HashMap<String, Object>> fullDataList, String[] values) {
			for (String string : values) {
				HashMap<String, Object> listitem = new HashMap<String, Object>();
				listitem.put(VALUE, string.trim());
				fullDataList.add(listitem);
			}
		}

		/**
		 * Takes adapter items whose title contains keyVal as a substring and rewrites only
		 * '#'-joined gangs and 1-lever 4X4 items; the caller handles plain items.
		 */
		private void setGangData(String keyVal, int numofDulp) {
			for (HashMap<String, Object> listitem : mGangAdapter.getFullData()) {
				if (listitem.get(VALUE).toString().trim().contains(keyVal.trim())) {
					if (listitem.get(VALUE).toString().trim().contains("#")) {
						doSetGangData(listitem.get(VALUE).toString().trim().split("#"), keyVal, numofDulp, listitem);
					} else if (listitem.get(GANGTYPE).toString().equals("1-lever 4X4")) {
						doSetGangData(new String[]{listitem.get(VALUE).toString().trim()}, keyVal, numofDulp, listitem);
					}
				}
			}
		}

		/**
		 * Rebuilds the '#'-joined string. Each part equal to keyVal (trimmed, ignoring case)
		 * becomes "keyVal n", and other parts are kept as they were. "Fan#Lamp" with "Fan" and 1
		 * gives "Fan 1#Lamp".
		 */
		private void doSetGangData(String[] split, String keyVal, int numofDulp, HashMap<String, Object> listitem) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < split.length; i++) {
				if (keyVal.trim().equalsIgnoreCase(split[i].trim()))
					builder.append(keyVal + " " + numofDulp);
				else
					builder.append(split[i]);
				if (i < split.length - 1) {
					builder.append("#");
				}
			}
			listitem.put(VALUE, builder.toString());
		}

	}

	/**
	 * Set when the drawer opens from the action bar and cleared by the first handled drawer tap;
	 * starts true.
	 */
	private transient boolean mSingleItemSel = true;

	/**
	 * Holds "4X4" once a 4X4 gang is built this session; initValues resets it to empty.
	 */
	private transient String mBuildRemovalGang;

	/**
	 * Adds value once per matching zero-quantity room row, so duplicate rows add it more than
	 * once.
	 */
	private void checkQuantityZeroDeleteItem(String value) {
		for (GangInformation info : mRoomConfigList) {
			if (QUANTITYZERO.equals(info.getFunctionQuantity())) {
				if (info.getFunctionDesc().equals(value)) {
					quantityZeroDeleteItems.add(value);
				}
			}
		}
	}

	/**
	 * Descriptions of zero-quantity rows that finishGang deletes before inserting added functions.
	 */
	private ArrayList<String> quantityZeroDeleteItems;

	public String getRoomid() {
		return mRoomId;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The Up button goes through showDialog, so unsaved changes raise a warning first.
		switch (item.getItemId()) {
			case android.R.id.home:
				showDialog();
				return true;

			default:
				break;
		}
		// Returning false leaves other menu items to other handlers.
		return false;
	}

	protected void goBackToPreviousScreen() {
		// The host activity must be EQHomeActivity for this cast.
		if (getActivity() != null) {
			((EQHomeActivity) getActivity()).callOnBackPress();
		}
	}

	/**
	 * Leaves directly unless the shared modified flag is set; drawer taps and gang builds set it,
	 * and finishGang clears it after saving.
	 */
	public void showDialog() {
		if (GangArrangementUtils.getInstance(getContext()).isFunctionGangModified()) {
			functionsNotSavedDialog();
		} else {
			goBackToPreviousScreen();
		}
	}

	public void functionsNotSavedDialog() {
		// Warning type 36 with OK and Cancel, sent to a DialogListenr whose setQuant leaves the
		// screen.
		EditRoomTypeDialog roomTypeDialog = new EditRoomTypeDialog(new DialogListenr(), getContext(), 3, 0, 36, "");
		roomTypeDialog.setTitleText(getLocalizedString(R.string.eq_warning));
		roomTypeDialog.setTextType3(getLocalizedString(R.string.eq_room_filling_not_saved));
		if (roomTypeDialog.getWindow() != null) {
			roomTypeDialog.getWindow().setGravity(Gravity.CENTER);
		}
		roomTypeDialog.setOKText(getLocalizedString(R.string.eq_ok));
		roomTypeDialog.setCancelText(getLocalizedString(R.string.eq_cancel));
		roomTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		roomTypeDialog.setCancelable(false);
		roomTypeDialog.show();
	}

	/**
	 * Shows the given warning type, 31 from the build handler or 32 from submit, with the gang
	 * reset text. It is not cancelable, so the user must pick a button.
	 */
	public void displayWarningDialog(int warningType) {
		EditRoomTypeDialog roomTypeDialog = new EditRoomTypeDialog(new DialogListenr(), getActivity(), 3, 0, warningType, "");
		roomTypeDialog.setTitleText(LocaleUtilsKt.getLocalizedString(getActivity(), R.string.eq_warning));
		roomTypeDialog.setTextType3(LocaleUtilsKt.getLocalizedString(getActivity(), R.string.eq_gang_reset3));
		roomTypeDialog.getWindow().setGravity(Gravity.CENTER);
		roomTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		roomTypeDialog.setCancelable(false);
		roomTypeDialog.show();
	}

	/**
	 * Dialog callbacks for this screen; only setQuant and modifyQuantity do anything, the rest are
	 * empty.
	 */
	public class DialogListenr implements DialogQuantityListner {
		@Override
		public void setSpinerPreviousValue() {
			// No Implementation
		}

		@Override
		public void exportCSV() {
			// No Implementation
		}

		@Override
		public void sendPdf() {
			// No Implementation
		}

		@Override
		public void setQuant(int mQuant) {
			// Leaves the screen without saving.
			goBackToPreviousScreen();
		}

		/**
		 * @see DialogQuantityListner#renameRoomAction(String, String)
		 */
		@Override
		public void renameRoomAction(String roomName, String operation) {
			// No Implementation
		}

		/**
		 * @see DialogQuantityListner#addRoomWithDiffName(String)
		 */
		@Override
		public void addRoomWithDiffName(String roomName) {
			// No Implementation
		}

		/**
		 * @see DialogQuantityListner#roomRangeChangeBOM(int)
		 */
		@Override
		public void roomRangeChangeBOM(int mColorPosition) {
			// No Implementation
		}

		@Override
		public void modifyQuantity(int mQuant) {
			// Code 1 saves and clears rsa_level2_gangs, 2 builds the gang anyway, 3 resumes
			// removal at the adapter's removalItemPosition, and 4 goes back. Codes 2 and 3 set the
			// lever-broken alert first, so the build handler does not raise warning 31 again.
			if (mQuant == 1) {
				// Saving is queued on a worker thread, so the clearing update below runs at once
				// without waiting for finishGang.
				finishGangFunctionalities();
				HashMap<String, Object> mRSALeverContent = new HashMap<String, Object>(1);
				mRSALeverContent.put("rsa_level2_gangs", "");
				mDBHelper.updateValues(mRSALeverContent, "accomodationfilling", "room_id", mRoomId,
						mProjectID);
			} else if (mQuant == 2) {
				mGangAdapter.setLeverBrokenAlert(true);
				buildGangFunctionalities();
			} else if (mQuant == 3) {
				mGangAdapter.setLeverBrokenAlert(true);
				mGangAdapter.animateRemoval(mGangAdapter.removalItemPosition);
			} else if (mQuant == 4) {
				getActivity().onBackPressed();
			}
		}

		@Override
		public void onCloseButton() {
			// No Implementation
		}

		/**
		 * @see DialogQuantityListner#UpdatePrice(String, String, String)
		 */
		@Override
		public void UpdatePrice(String mRuleType, String mCountry, String mText) {
			// No Implementation
		}

		/**
		 * @see DialogQuantityListner#setRangeResult(int)
		 */
		@Override
		public void setRangeResult(int selOption) {
			// No Implementation
		}

	}

	/**
	 * Builds one gang from the checked items. Each checked name's list entries are removed, then a
	 * new item is created whose title joins the checked names with '#', such as "Fan 1#Lamp". It
	 * gets a unique gang name and the adapter's gang type. The whole list is then regrouped in
	 * template order, and the selection bar gives way to the hint.
	 */
	public void buildGangFunctionalities() {

		GangArrangementUtils.getInstance(getContext()).setFunctionGangModified(true);

		mGangAdapter.cancelToastMessage();

		// A null gang type means none was chosen, so only a toast is shown.
		if (mGangAdapter.getGangType() == null) {
			mCommonUtils.showToastMsg(getActivity(),
					getLocalizedString(R.string.eq_select_gangtype), 0);
		} else {
			// Relies on at least one checked item, since the trailing '#' is cut off below.
			String functionsName = "";
			for (int i = 0; i < mGangAdapter.getCheckedItems().size(); i++) {
				for (int j = 0; j < mGangAdapter.getFullData().size(); j++) {
					// Removes list entries holding the checked name, trimmed, as a map value.
					validateRemoveCheckedItems(j, i);
				}
				functionsName += mGangAdapter.getCheckedItems().get(i) + "#";
			}
			HashMap<String, Object> listItem = new HashMap<String, Object>();
			listItem.put("gangname", mCommonUtils.generateUniqueId("gang"));
			listItem.put(CHECKED, false);
			listItem.put(VALUE, functionsName.substring(0, functionsName.length() - 1));
			listItem.put(GANGTYPE, mGangAdapter.getGangType());

			mGangAdapter.createGangItem(listItem);

			mBuildGang.setEnabled(false);

			// Regroups in mSelCountryGangs order. For each template, items holding its gang type
			// as a value are appended; items matching no template are left out of the new list.
			ArrayList<HashMap<String, Object>> sortHMList = new ArrayList<HashMap<String, Object>>();
			int sortSize = mSelCountryGangs.size();
			int fullSize = mGangAdapter.getFullData().size();
			for (int i = 0; i < sortSize; i++) {
				for (int j = 0; j < fullSize; j++) {
					checkAddSortedItem(j, i, sortHMList);
				}
			}
			mGangAdapter.setFullData(sortHMList);
			mTopSelctionBar.setVisibility(View.INVISIBLE);
			mTopHint.setVisibility(View.VISIBLE);
			// Clears the checked selection so the next gang starts empty.
			mGangAdapter.initCheckedItems();

			// Country "ZA" gets its own hint text.
			if (mPrefCountry.equals("ZA")) {
				mCommonUtils.showToastMsg(getActivity(),
						getLocalizedString(R.string.eq_gang_arrangement_hint2_rsa), 0);
			}
			else {
				mCommonUtils.showToastMsg(getActivity(),
						getLocalizedString(R.string.eq_gang_arrangement_hint2), 0);
			}
		}
	}

	private void validateRemoveCheckedItems(int j, int i) {
		if (mGangAdapter.getFullData().get(j).containsValue(mGangAdapter.getCheckedItems().get(i).trim()))
			mGangAdapter.remove(j);
	}

	private void checkAddSortedItem(int j, int i, ArrayList<HashMap<String, Object>> sortHMList) {
		if (mGangAdapter.getFullData().get(j).containsValue(mSelCountryGangs.get(i).getGangType().trim())) {
			sortHMList.add(mGangAdapter.getFullData().get(j));
		}
	}

	/**
	 * Saves on a worker thread: GangFormalitiesAsyncTask shows a progress dialog, runs finishGang,
	 * then goes back.
	 */
	private void finishGangFunctionalities() {
		mGangAdapter.cancelToastMessage();
		GangFormalitiesAsyncTask fragmentAsync = new GangFormalitiesAsyncTask();
		fragmentAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private class GangFormalitiesAsyncTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			CommonUtil.getInstance().showProgressDialog(getContext(), false,
					null);
		}

		@Override
		protected Void doInBackground(Void... params) {
			finishGang();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Once the fragment is no longer visible, the dismiss and back press are skipped.
			if (!isVisible()) return;
			CommonUtil.getInstance().progressDismissDialog();
			doOnBackPress();
		}

	}

	private void doOnBackPress() {
		if (getActivity() != null) {
			getActivity().onBackPressed();
		}
	}

	/**
	 * Writes the session's changes to roomfillinggangs in a fixed order, because later steps find
	 * rows by room and description. Zero-quantity rows go first, then added functions are inserted
	 * with descriptions like "Fan:3", then renamed plain names become "Name:1". Next every listed
	 * function gets its gang type and name, and finally deleted functions are removed. The gang
	 * update looks up "Fan:1", which exists only after the rename step.
	 */
	private void finishGang() {
		final String DEFAULT_GANG_NAME = "default";
		// Runs before the inserts, so a re-added function's old zero-quantity row is gone before a
		// row with the same description is inserted.
		mDBHelper.deleteZeroQuantityGangsItems(mRoomId, quantityZeroDeleteItems);
		for (HashMap<String, Object> hm : mListAddItems) {
			String addFunc = hm.get(VALUE).toString();
			int quantity;
			boolean isFuncNormal = false;
			for (DefaultFunctionList defaultFunctionList : mFunctionsList) {
				if (addFunc.trim().equalsIgnoreCase(defaultFunctionList.getFunctionName()))
					isFuncNormal = true;
			}
			// Derives quantity and stored description from the title. A plain function name keeps
			// its name with quantity 1, and "Fan 12" gives 12 and "Fan:12". "Fan 3" fails the
			// two-character test on " 3", so its last digit gives 3 and "Fan:3". Any other title
			// gets an empty description.
			if (isFuncNormal) {
				quantity = 1;
			} else {
				String hasNumber = addFunc.substring(addFunc.length() - 2, addFunc.length());
				if (hasNumber.matches("-?[0-9]+")) {
					quantity = Integer.parseInt(addFunc.substring(addFunc.length() - 2, addFunc.length()));
					addFunc = addFunc.substring(0, addFunc.length() - 3) + ":" + quantity;
				} else {
					hasNumber = addFunc.substring(addFunc.length() - 1, addFunc.length());
					if (hasNumber.matches("-?[0-9]+")) {
						quantity = Integer.parseInt(addFunc.substring(addFunc.length() - 1, addFunc.length()));
						addFunc = addFunc.substring(0, addFunc.length() - 2) + ":" + quantity;
					} else {
						quantity = 1;
						addFunc = "";
					}
				}
			}
			hm.put(VALUE, addFunc);
			// The function id is looked up by the description without its ":n" suffix.
			if (addFunc.contains(":")) {
				int index = addFunc.lastIndexOf(":");
				addFunc = addFunc.substring(0, index);
			}
			String functionId = mDBHelper.getValueFromDB("function",
					"wiringdevices_ref", "function_desc",
					addFunc, null, null);
			// Range and colour come from the room and are read again for every item.
			String rangeAndColorId = mDBHelper.getRangeAndColorId(mRoomId, null, null);
			String colorId = mDBHelper.getValueFromDB("serial_no", "color_v2", "range", rangeAndColorId, null, null);
			HashMap<String, Object> newData = new HashMap<String, Object>();
			newData.put("room_fill_id",
					mCommonUtils.generateUniqueId("RoomFill"));
			newData.put("room_config_id", mRoomId);
			newData.put("range", rangeAndColorId);
			newData.put("color", colorId);
			newData.put("function_id", functionId);
			newData.put("function_desc", hm.get(VALUE).toString());
			newData.put("function_quantity", quantity);
			newData.put("gang_type", mDefaultGangType);
			// Added functions start under the default gang type and the gang name "default"; the
			// gang loop below may reassign them.
			newData.put("gang_name", DEFAULT_GANG_NAME);
			mDBHelper.insertValues(newData, "roomfillinggangs", mProjectID);
		}

		// Renamed plain names are stored with ":1", matching the "Name 1" title they were given.
		for (String addFunc : mRenamedList) {
			String where = mDBHelper.getValueFromDB("room_fill_id",
					"roomfillinggangs", "room_config_id",
					mRoomId, "function_desc", addFunc);
			Map<String, Object> dataMap = new HashMap<String, Object>();
			int value = 1;
			dataMap.put("function_desc", addFunc + ":" + value);
			mDBHelper.updateValues(dataMap, "roomfillinggangs", "room_fill_id", where, mProjectID);
		}

		// Each '#'-separated member of every listed item gets the item's gang type and gang name.
		// The description is derived as in the insert loop: "Fan 3" and "Fan:3" both give "Fan:3",
		// and "Fan 12" gives "Fan:12".
		List<HashMap<String, Object>> itemsCount = mGangAdapter.getFullData();
		for (int i = 0; i < itemsCount.size(); i++) {
			// update the items into roomfillinggangs table
			final String listitemData = itemsCount.get(i).get("title").toString();
			String[] array = listitemData.split("#");
			for (String addFunc : array) {
				int length = addFunc.length();
				for (int j = 0; j < mSelCountryGangs.size(); j++) {
					// Only a template whose trimmed gang type equals the item's gang type updates
					// the row.
					if (mSelCountryGangs.get(j).getGangType().trim().equals(itemsCount.get(i).get(GANGTYPE).toString())) {
						Map<String, Object> dataMap = new HashMap<String, Object>();
						dataMap.put("gang_type", mSelCountryGangs.get(j).getGangType().trim());
						dataMap.put("gang_name", itemsCount.get(i).get("gangname"));
						boolean isFuncNormal = false;
						String functionDesc;
						for (DefaultFunctionList defaultFunctionList : mFunctionsList) {
							if (addFunc.trim().equalsIgnoreCase(defaultFunctionList.getFunctionName()))
								isFuncNormal = true;
						}
						if (isFuncNormal) {
							functionDesc = addFunc;
						} else {
							String hasNumber = addFunc.substring(addFunc.length() - 2, addFunc.length());
							if (hasNumber.matches("-?[0-9]+")) {
								functionDesc = addFunc.substring(0, addFunc.length() - 3) + ":" + addFunc.substring(length - 2, length);
							} else {
								hasNumber = addFunc.substring(addFunc.length() - 1, addFunc.length());
								if (hasNumber.matches("-?[0-9]+")) {
									functionDesc = addFunc.substring(0, addFunc.length() - 2) + ":" + addFunc.substring(length - 1, length);
								} else {
									functionDesc = "";
								}
							}
						}
						String updateWhere = mDBHelper.getValueFromDB("room_fill_id", "roomfillinggangs",
								"room_config_id", mRoomId,
								"function_desc", functionDesc.trim());
						mDBHelper.updateValues(dataMap, "roomfillinggangs",
								"room_fill_id", updateWhere, mProjectID);
					}
				}
			}
		}
		ArrayList<String> deletedItemsList = (ArrayList<String>) mGangAdapter.getDeletedItems();
		if (!deletedItemsList.isEmpty()) {
			// Deleted functions are removed after the gang updates.
			checkDeletedFunction(deletedItemsList);
		}

		// Marks the room's lever arrangement as configured whether or not anything changed.
		String tableName = "accomodationfilling";
		Map<String, Object> updateValues = new HashMap<String, Object>();
		String where = "lever_configured";
		updateValues.put(where, "true");
		mDBHelper.updateValues(updateValues, tableName, "room_id", mRoomId, null);
		// Quantity fields are recalculated only when functions were added or deleted, and a failed
		// update is only logged.
		if (!mListAddItems.isEmpty() || !deletedItemsList.isEmpty()) {
			if (!gangArrangementUtils.updateQuantityFields(mRoomId,mProjectID)) {
				LogUtil.d("Error update DB", "Error while updating quantity fields in DB");
			}
		}

		// Clearing the flag means leaving after a save shows no unsaved-changes warning.
		GangArrangementUtils.getInstance(getContext()).setFunctionGangModified(false);
	}

	/**
	 * Converts each deleted title to its stored description the same way finishGang does, except
	 * an unmatched title is used as is. It then deletes the row found for that description in this
	 * room.
	 */
	private void checkDeletedFunction(ArrayList<String> deletedItemsList) {
		for (int k = 0; k < deletedItemsList.size(); k++) {
			String addFunc = deletedItemsList.get(k);
			int length = addFunc.length();
			boolean isFuncNormal = false;
			for (DefaultFunctionList defaultFunctionList : mFunctionsList) {
				if (addFunc.trim().equalsIgnoreCase(defaultFunctionList.getFunctionName()))
					isFuncNormal = true;
			}
			if (!isFuncNormal) {
				String hasNumber = addFunc.substring(addFunc.length() - 2, addFunc.length());
				if (hasNumber.matches("-?[0-9]+")) {
					addFunc = addFunc.substring(0, addFunc.length() - 3)
							+ ":" + addFunc.substring(
							length - 2, length);
				} else {
					hasNumber = addFunc.substring(addFunc.length() - 1, addFunc.length());
					if (hasNumber.matches("-?[0-9]+")) {
						addFunc = addFunc.substring(0, addFunc.length() - 2)
								+ ":" + addFunc.substring(
								length - 1, length);
					}
				}
			}
			String updateWhere = mDBHelper.getValueFromDB("room_fill_id", "roomfillinggangs",
					"room_config_id", mRoomId,
					"function_desc", addFunc);
			mDBHelper.deleteValues("roomfillinggangs", "room_fill_id", updateWhere);
		}
	}

	private transient CommonUtil mCommonUtils;

	private transient View mCustActionBar;

	private transient ActionBar mActionBar;

	private String mPrefCountry;

	private String mPrefLanguage;

	private transient EmqDBHelper mDBHelper;

	private GangArrangementUtils gangArrangementUtils;

	private transient Bundle mBundle;

	private transient SchneiderTextView mTopHint;

	private transient Button mSubmitGangs;

	private transient Button mBuildGang;

	private transient LinearLayout mTopSelctionBar;

	private transient DrawerLayout mDrawerLayout;

	private transient ListView mDrawerListView;

	private transient RelativeLayout mDrawerRight;

	private transient ImageView mDrawerClose;

	private transient List<DrawerItem> mDrawerItems;

	private transient View mRootView;

	/**
	 * Plain names renamed to "Name 1" this session, rewritten to "Name:1" on save.
	 */
	private transient List<String> mRenamedList;

	/**
	 * Gang templates: their order sets list grouping, and their gang types are matched on save.
	 */
	private transient List<DefaultGangTemplates> mSelCountryGangs;

	private transient SchneiderListView mGangListView;

	private transient GangArrangementAdapter mGangAdapter;

	private transient List<DefaultFunctionList> mFunctionsList;

	private transient List<GangInformation> mRoomConfigList;

	private transient GangInformation mGangInformation;

	/**
	 * Gang type of the template marked default, given to every function added from the drawer.
	 */
	private transient String mDefaultGangType;

	/**
	 * List data built by the loader and handed to the adapter.
	 */
	private transient List<HashMap<String, Object>> mFullGangList;

	/**
	 * Items added from the drawer this session; finishGang inserts each as a new row.
	 */
	private transient List<HashMap<String, Object>> mListAddItems;

	private transient String mProjectID;

	private transient String mRoomId;

	private transient String mRoomName;

	/**
	 * Map key for an item's title: a function name or '#'-joined gang members.
	 */
	private static final String VALUE = "title";

	/**
	 * Quantity string marking a room row as unused.
	 */
	private static final String QUANTITYZERO = "0";

	private static final String CHECKED = "checked";

	private static final String GANGTYPE = "gangtype";

	/**
	 * Case-sensitive lexicographic order of titles.
	 */
	private static final Comparator<Map<String, Object>> SORT_ORDER = new Comparator<Map<String, Object>>() {
		@Override
		public int compare(Map<String, Object> map1, Map<String, Object> map2) {
			String title1 = map1.get(GangArrangementFragment.VALUE).toString();
			String title2 = map2.get(GangArrangementFragment.VALUE).toString();
			return title1.compareTo(title2);
		}
	};

	/**
	 * Orders by the number in a title's last two characters, trimmed, with no number counting as
	 * 0: "Fan" gives 0, "Fan 3" gives 3 and "Fan 12" gives 12. Titles must be at least two
	 * characters long.
	 */
	private static final Comparator<Map<String, Object>> FUNCTION_ORDER = new Comparator<Map<String, Object>>() {
		@Override
		public int compare(Map<String, Object> map1, Map<String, Object> map2) {
			int number1 = 0;
			int number2 = 0;
			String title1 = map1.get(GangArrangementFragment.VALUE).toString();
			String title2 = map2.get(GangArrangementFragment.VALUE).toString();
			String hasNumber = title1.substring(title1.length() - 2, title1.length()).trim();
			if (hasNumber.matches("-?[0-9]+")) {
				number1 = Integer.parseInt(title1.substring(title1.length() - 2, title1.length()).trim());
			}
			hasNumber = title2.substring(title2.length() - 2, title2.length()).trim();
			if (hasNumber.matches("-?[0-9]+")) {
				number2 = Integer.parseInt(title2.substring(title2.length() - 2, title2.length()).trim());
			}
			if (number1 < number2) {
				return -1;
			} else if (number1 == number2) {
				return 0;
			} else {
				return 1;
			}
		}
	};

	/**
	 * Sets up singletons, arguments and widgets on the UI thread, then starts DBAsyncTask for the
	 * database work. The modified flag is reset so each visit starts without pending changes.
	 */
	private void init() {

		if (EQManager.getEqAnalyticsListener() != null) {
			EQManager.getEqAnalyticsListener().onSetScreen("Gang Screen");
		}

		mCommonUtils = CommonUtil.getInstance();

		mPrefCountry = CommonUtil.getInstance().getCountry(getBaseActivity());
		mPrefLanguage = CommonUtil.getInstance().getLanguage(getBaseActivity());
		mDBHelper = EmqDBHelper.EmqDBHelperGetInstance(getBaseActivity());
		gangArrangementUtils = GangArrangementUtils.getInstance(getBaseActivity());
		mBundle = getArguments();
		mActionBar = getBaseActivity().getSupportActionBar();
		quantityZeroDeleteItems = new ArrayList<String>();

		setHasOptionsMenu(true);
		GangArrangementUtils.getInstance(getContext()).setFunctionGangModified(false);

		// handleUI must run first, since the action bar listeners, the build button and
		// setUpClickActions use the widgets it finds.
		handleUI();
		initActionBar();
		// The build button starts disabled, and buildGangFunctionalities disables it again after
		// each gang.
		mBuildGang.setEnabled(false);
		setUpClickActions();
		dbAsyncTask = new DBAsyncTask();
		dbAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Cancels an unfinished loader, so its onPostExecute never runs, then leaves the screen.
	 */
	public void cancelLoadingAndFinish() {
		if (dbAsyncTask != null && dbAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
			dbAsyncTask.cancel(true);
		}
		if (getActivity() != null) {
			getActivity().onBackPressed();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Hides the first three menu items, so the menu must hold at least three.
		menu.getItem(0).setVisible(false);
		menu.getItem(1).setVisible(false);
		menu.getItem(2).setVisible(false);
		super.onCreateOptionsMenu(menu, inflater);
	}

	private void initActionBar() {
		mCustActionBar = mActionBar.getCustomView();
		setUpCustomActionBar();
	}

	private void setUpCustomActionBar() {
		SETextView textView = (SETextView) mCustActionBar.findViewById(R.id.header_text);
		mCommonUtils.setTypefaceView(textView, getBaseActivity());
		textView.setTextColor(Color.WHITE);
		((SEImageView) mCustActionBar.findViewById(R.id.add_action)).setVisibility(View.VISIBLE);
		RelativeLayout add_action_layout = (RelativeLayout) mCustActionBar.findViewById(R.id.add_action_layout);
		mCommonUtils.setVisibility(add_action_layout, View.VISIBLE);
		// Both the add icon and its layout open the drawer and re-arm single selection, because
		// the drawer is locked against swipes.
		add_action_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDrawerLayout.openDrawer(mDrawerRight);
				mSingleItemSel = true;
			}
		});
		((SEImageView) mCustActionBar.findViewById(R.id.add_action)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDrawerLayout.openDrawer(mDrawerRight);
				mSingleItemSel = true;
			}
		});
		textView.setText(mRoomName);
	}

	private void handleUI() {
		mTopHint = (SchneiderTextView) mRootView.findViewById(R.id.gang_tophint);
		mTopSelctionBar = (LinearLayout) mRootView.findViewById(R.id.gang_selected_bar);
		mDrawerClose = (ImageView) mRootView.findViewById(R.id.drawer_close);
		mGangListView = (SchneiderListView) mRootView.findViewById(R.id.gang_listview);
		mSubmitGangs = (Button) mRootView.findViewById(R.id.gangok);
		mSubmitGangs.setAllCaps(true);
		mBuildGang = (Button) mRootView.findViewById(R.id.gangbuild);
		mBuildGang.setAllCaps(true);
		mDrawerLayout = (DrawerLayout) mRootView.findViewById(R.id.drawer_layout);
		mDrawerRight = (RelativeLayout) mRootView.findViewById(R.id.relative_layout_right);
		mDrawerListView = (ListView) mRootView.findViewById(R.id.list_right_slidermenu);
	}

	/**
	 * Submit stays disabled and the loader text shown until loading ends, so submit cannot run
	 * before the lists and adapter exist. The adapter and drawer are built only while the fragment
	 * is visible.
	 */
	private class DBAsyncTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mSubmitGangs.setEnabled(false);
			mRootView.findViewById(R.id.txtLoader).setVisibility(View.VISIBLE);
		}

		@Override
		protected Void doInBackground(Void... params) {
			initValues();
			setUpContents();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			mRootView.findViewById(R.id.txtLoader).setVisibility(View.GONE);
			mSubmitGangs.setEnabled(true);
			// A cancelled AsyncTask never reaches onPostExecute, so nothing is built after
			// cancellation.
			if (isVisible()) {
				setUpGangListContent();
				setUpDrawerContent();
			}
		}
	}

	/**
	 * Reads room id, room name and project id from the arguments. setSelectedCountryGangs must run
	 * before getRoomFillConfigGang, which receives the default gang type.
	 */
	private void initValues() {
		mRoomId = mBundle.getString("room_id");
		mRoomName = mBundle.getString("room_type");
		mProjectID = mBundle.getString("mCurrentProjectId");
		// The room filling table is adjusted before its rows are read.
		RoomListingUtils.modifyRoomFillingGangTable(mProjectID, mRoomName, mDBHelper, mPrefCountry, mPrefLanguage, false);
		mListAddItems = new ArrayList<HashMap<String, Object>>();
		mRenamedList = new ArrayList<String>();
		mFullGangList = new ArrayList<HashMap<String, Object>>();
		mBuildRemovalGang = "";
		mSelCountryGangs = mDBHelper.getDefaultGangTemplates();
		setSelectedCountryGangs();
		mFunctionsList = mDBHelper.getFunctionList();
		mRoomConfigList = mDBHelper.getRoomFillConfigGang(mRoomId, mDefaultGangType);
	}

	/**
	 * Builds the list from room rows; fetchFunctions then receives the templates, room id and that
	 * list, and its result replaces mFullGangList.
	 */
	private void setUpContents() {
		mGangInformation = new GangInformation();
		setUpGangListData();
		mFullGangList = gangArrangementUtils.fetchFunctions(mSelCountryGangs, mRoomId, mFullGangList);
	}

	/**
	 * The last template marked "yes" wins; with none, mDefaultGangType stays unset.
	 */
	private void setSelectedCountryGangs() {
		for (DefaultGangTemplates gangDetails : mSelCountryGangs) {
			String isDefaultGang = gangDetails.getIsDefault();
			if ("yes".equalsIgnoreCase(isDefaultGang)) {
				mDefaultGangType = gangDetails.getGangType();
			}
		}
	}

	private void setUpClickActions() {
		mDrawerClose.setOnClickListener(this);
		mSubmitGangs.setOnClickListener(this);
		mBuildGang.setOnClickListener(this);
	}

	/**
	 * Turns room rows with nonzero quantity into list maps. A description with ':' two or three
	 * characters from the end, as in "Fan:3" or "Fan:12", goes to replaceChar at that position.
	 * Rows failing gangRestrictionCheck are dropped. The list is then sorted by trailing number
	 * and regrouped in function-list order, and rows matching no function name are dropped.
	 */
	private void setUpGangListData() {
		for (int i = 0, size = mRoomConfigList.size(); i < size; i++) {
			mGangInformation = mRoomConfigList.get(i);
			if (!QUANTITYZERO.equals(mGangInformation.getFunctionQuantity())) {
				String functionDesc = mGangInformation.getFunctionDesc();
				String gangType = mGangInformation.getGangType();
				char[] data = functionDesc.toCharArray();
				String hasColon = String.valueOf(data[data.length - 2]);
				if (hasColon.contains(":")) {
					functionDesc = gangArrangementUtils.replaceChar(functionDesc, functionDesc.length() - 2);
				} else {
					hasColon = String.valueOf(data[data.length - 3]);
					if (hasColon.contains(":")) {
						functionDesc = gangArrangementUtils.replaceChar(functionDesc, functionDesc.length() - 3);
					}
				}
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put(VALUE, functionDesc);
				map.put(GANGTYPE, gangType);
				map.put(CHECKED, false);
				map.put("gangname", mGangInformation.getGangName());
				if (gangArrangementUtils.gangRestrictionCheck(functionDesc, mFunctionsList)) {
					mFullGangList.add(map);
				}
			}
		}
		Collections.sort(mFullGangList, FUNCTION_ORDER);

		ArrayList<HashMap<String, Object>> fullDataList = new ArrayList<HashMap<String, Object>>();

		for (int i = 0; i < mFunctionsList.size(); i++) {
			for (int j = 0; j < mFullGangList.size(); j++) {
				String gangTitle = mFullGangList.get(j).get(VALUE).toString();
				String functionName = gangArrangementUtils.checkTwodigitsHasNumber(gangTitle, mFunctionsList);
				if (functionName.trim().equals(mFunctionsList.get(i).getFunctionName()))
					fullDataList.add(mFullGangList.get(j));
			}
		}
		mFullGangList.clear();
		mFullGangList = fullDataList;
	}

	/**
	 * Runs on the UI thread after loading; the adapter gets a DialogListenr so its dialogs reach
	 * modifyQuantity.
	 */
	private void setUpGangListContent() {
		mGangAdapter = new GangArrangementAdapter(getActivity(), mFullGangList, mRootView, mFunctionsList, mSelCountryGangs, mRoomId, new DialogListenr());
		mGangAdapter.initCheckedItems();
		mGangListView.setAdapter(mGangAdapter);
	}

	private void setUpDrawerContent() {
		// Locked closed, the drawer ignores swipes but still opens through openDrawer from the
		// action bar buttons.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		TextView title = (TextView) mRootView.findViewById(R.id.text);
		title.setText(getLocalizedString(R.string.eq_add_function_gang));
		mCommonUtils.setTypefaceViewBold(title, getActivity());
		mDrawerItems = new ArrayList<DrawerItem>();
		// Drawer positions equal mDrawerItems indices, which the click listener relies on.
		for (DefaultFunctionList functionList : mFunctionsList) {
			if (gangArrangementUtils.gangRestrictionCheck(functionList.getFunctionName(), mFunctionsList)) {
				mDrawerItems.add(new DrawerItem(functionList.getFunctionName()));
			}
		}
		DrawerListViewAdapter drawerAdapter = new DrawerListViewAdapter(
				getActivity(), mDrawerItems);
		mDrawerListView.setAdapter(drawerAdapter);
		mDrawerListView.setOnItemClickListener(new SlideMenuClickListener());
	}

	/**
	 * The host activity must be a BaseActivity for this cast.
	 */
	protected BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}

	/**
	 * Cancels an unfinished loader so it does not build the adapter for a destroyed view.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (dbAsyncTask != null && dbAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
			dbAsyncTask.cancel(true);
		}
	}

}
