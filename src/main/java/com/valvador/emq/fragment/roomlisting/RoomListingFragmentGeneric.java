/*
 * Abstract fragment that lists the rooms of one project, lets the user add default or custom rooms
 * from a right-hand drawer, rename them, and assign a wiring-device range and color to one room or
 * to all rooms. On first creation a worker thread reads project, room and range data from the
 * database, and postExecute then builds the add-room drawer, seeds default rooms on a first visit,
 * and calls setExpandableList to sort the rooms and attach the list adapter. Range tiles built by
 * createRoomRangeGridAdapter send clicks through RangeClickListener and DrawerOpenListner.updateDB
 * into updateDatabase. updateDatabase either updates one room or opens the all-room dialogs, whose
 * answers come back through RenameRoomDialogListener. The lists groupList, groupTypeList and
 * roomListId are kept index-aligned and are rebuilt from the database on each refresh, while many
 * per-country hooks are empty or trivial here and can be overridden by a subclass.
 */
package com.valvador.emq.fragment.roomlisting;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daimajia.swipe.util.Attributes;
import com.welvibex.materialui.widget.SEButton;
import com.welvibex.materialui.widget.SEImageView;
import com.welvibex.materialui.widget.SETextView;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.activity.EQHomeActivity;
import com.valvador.emq.activity.overview.OverviewActivity;
import com.valvador.emq.adapter.CustomGridColor;
import com.valvador.emq.adapter.DrawerListViewAdapter;
import com.valvador.emq.customcomponent.ClickableSlidingDrawer;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.databinding.LayoutRangeItemBinding;
import com.valvador.emq.databinding.LayoutRowRangeItemBinding;
import com.valvador.emq.datasync.DataReadInterfaceImpl;
import com.valvador.emq.datasync.DownloadService;
import com.valvador.emq.datasync.SECustomImageTarget;
import com.valvador.emq.dialogs.EditRoomTypeDialog;
import com.valvador.emq.fragment.BaseFragment;
import com.valvador.emq.fragment.WiringDeviceLabourSettingFragment;
import com.valvador.emq.fragment.wiser.WiserConfigurationFragment;
import com.valvador.emq.interfaces.DialogQuantityListner;
import com.valvador.emq.interfaces.IDrawerOpen;
import com.valvador.emq.interfaces.IResetQuote;
import com.valvador.emq.interfaces.ShowDialogInterface;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.models.ColorInfo;
import com.valvador.emq.models.DefaultGangTemplates;
import com.valvador.emq.models.DefaultRoomListing;
import com.valvador.emq.models.DrawerItem;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.QuestionaireInfo;
import com.valvador.emq.models.Range;
import com.valvador.emq.models.RangeSelectedModel;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.utils.AlertUtil;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.EQDataAvailabilityValidator;
import com.valvador.emq.utils.LocaleUtilsKt;
import com.valvador.emq.utils.PicassoCallback;
import com.valvador.emq.utils.Utils;
import com.valvador.emq.view.treedotview.LazyDotLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Fragment to Display, Edit and Manage list of rooms by adding/removing room,
 * allot Range to perticular roomType etc
 */
public abstract class RoomListingFragmentGeneric extends BaseFragment
		implements View.OnClickListener, IResetQuote,
		RoomListingAdapter.ViewHolderUpdate,RoomListingFragmentInterface,ShowDialogInterface, WiserConfigurationFragment.iWiserConfiguration {

	// Add Room
	public CommonUtil mCommonUtils;
	/**
	 * Request code given to the no-internet dialog in showAlertDialog; positiveButton matches it
	 * to run saveAndQuit.
	 */
	private static final int WARNING_INTERNET_CONNECTION = 113;
	/**
	 * Prefix passed to generateUniqueId whenever a new room id is created, for default,
	 * drawer-added and custom rooms alike.
	 */
	private static final String ROOM = "Room";
	/**
	 * Folder name under the app's files directory where range and color images are cached;
	 * setRangeImage and getColorImagePath both build file paths inside it.
	 */
	private static final String WD_RANGES="wd-ranges";
	/**
	 * Holder of the currently expanded list row. Being static, it is shared by every instance of
	 * this class; it is set by updateViewHolder and the list click listener, and read by
	 * updateRoomRangeData to write the new range text straight into the row.
	 */
	protected static RoomListingAdapter.ViewHolder viewHolder;
	/**
	 * List position last expanded by a tap, or -1 when no row is open; the click listener compares
	 * it with the tapped position to toggle a row closed.
	 */
	private static int clickedPosition = -1;
	private ListView mDrawerListView;
	/**
	 * Configuration status of each room, read during the background load.
	 */
	private List<String> checkStatus;
	/**
	 * Catalogue of room types; it feeds the add-room drawer entries and sets the type order used
	 * to sort rooms in setExpandableList.
	 */
	private List<DefaultRoomListing> mFullRoomList;
	/**
	 * Entries of the add-room drawer, one per catalogue room type; isCustomDuplicateRoomName also
	 * checks custom names against their titles.
	 */
	private ArrayList<DrawerItem> mDrawerItems;
	protected Context mContext;
	private View view;
	private EditText customRoom;
	protected List<ProjectList> projectDetails;
	protected ListView listView;
	/**
	 * Room descriptions of the project; entry i belongs with groupTypeList entry i and roomListId
	 * entry i, and setExpandableList rebuilds all three together from the database.
	 */
	private List<String> groupList;
	protected List<ColorInfo> mColorInfo;
	private ArrayList<String> roomListId;
	/**
	 * Rooms of the current project as last read from the database; reread in setExpandableList and
	 * in defaultRoomCase before counting rooms of a type.
	 */
	private List<RoomList> transactionRoomList;
	private List<String> groupTypeList;

	/**
	 * Maps each room description to a one-element placeholder child list, in groupList order; it
	 * is handed to the adapter and its emptiness decides whether setListView selects the first
	 * room.
	 */
	private Map<String, List<String>> roomListings;
	private List<String> childList;
	protected String mCurrentProjectId;
	protected String mDefaultGangType;
	/**
	 * Lets SlideMenuClickListener add at most one room per opening of the add-room drawer; addRoom
	 * sets it back to true.
	 */
	private boolean singleItemSelection = true;
	/**
	 * Distinct English range types for the current country; createRoomRangeGridAdapter pairs entry
	 * i with entry i of ranTypeList, the local-language types.
	 */
	List<String> ranTypeListEN;
	List<String> ranTypeList;

	/**
	 * Range type, range color and color info of every range_v2 row for the country;
	 * createRangeImageItem reads the two lists with the same running index it uses for the image
	 * lists.
	 */
	private List<String> rangeColorTypeForImage;
	private List<String> rangeTypeForImage;
	private List<ColorInfo> colorListImage;
    protected  WiserConfigManager mWiserConfigManager;

	// range
	protected transient ClickableSlidingDrawer mRangeColorDrawer;
	protected transient SEImageView imgRangeSelected;
	protected transient SETextView mTxtSelectRangeColor;
	protected transient SETextView mTxtRangeColorHeaderTitle;
	protected transient SETextView mTxtSelectedRoomName;
	protected GridView mGrdColors;
	private LinearLayout rangeLayout;
	private ExpandableListView mExpandableListView;
	/**
	 * When it holds the image name built in DrawerOpen, its value is appended as a color suffix
	 * before the cached bitmap is looked up.
	 */
	public HashMap<String, String> defaultColorMap;
	protected CustomGridColor customGridColor;
	protected int mColorImgId;
	protected int mRangeImgId;
	protected DrawerLayout mDrawerLayout;
	protected RelativeLayout mDrawerContentRight;
	private SEImageView mImgCloseDrawer;
	private RelativeLayout mFooterView;
	private SETextView drawerHeading;
	protected Button editWiserButton;
	private NestedScrollView rangeScrollView;
	/**
	 * Pending range color chosen in the drawer, written as function_color; rangeColorFr below is
	 * written as gang_color_fr.
	 */
	private String colorRange;
	private String rangeColorFr;
	/**
	 * Gang name to availability for the range of the room last handled by updateRoomGangFromRange;
	 * the same map is passed on to removeNonAvailableGangsForRoom.
	 */
	public  Map<String, Boolean> gangAvailability;

	protected LinearLayout smartHomeLayout;
	protected TextView smartHomeTitle;

	// bom removal effect
	public ArrayList<String> tobeDeletedFunctions;
	protected String mSelectedColor;

	protected String mSelectedRange;
	/**
	 * Pending range name set by DrawerOpenListner.updateDB and read by every range update method
	 * through getRangeName.
	 */
	private String nameRange;
	/**
	 * Selects the all-room update mode read by allRangeUpdate: 1 updates every room, 2 only rooms
	 * not yet range-configured, any other value does nothing.
	 */
	private int onlyNonConFigured;
	/**
	 * Row list and position of the room being removed; modifyQuantity reads the item text at that
	 * position to find matching groupList entries.
	 */
	private ListView removeItemListView;
	private int removeItemPosition;
	/**
	 * Result of partialGangBreakCheck for the chosen range and color, which is false in this
	 * class; it adds gang resets and warning dialogs when true.
	 */
	public boolean gangNotAvailable;
	private String projectName;
	protected EmqDBHelper dbHelper;
	protected QuestionaireInfo questionaireInfo;
	private int imageLocation;
	protected RoomListingUtils mRoomListingUtils;
	/**
	 * Gang names used as keys into getLevelTwoGangPrice; navigateToProposalWithoutWDLabour reads
	 * the entries at index 1 and 2.
	 */
	private String[] LEVEL_TWO_GANGS_NAME = {"1-gang", "2-gang", "3-gang"};
	/**
	 * Description of the room whose range is being edited; setRoomId sets it to an empty string to
	 * mean all rooms.
	 */
	protected String mRoomNameOnlyForRangeSelection;
	/**
	 * Current all-room range color and name; used to preselect a range tile and to load colors
	 * when a drawer opens or closes.
	 */
	protected String mRangeForAllCurrentRangeColor;
	protected String mRangeForAllCurrentRangeName;
	private String surfaceArea;
	/**
	 * 0 when the range drawer applies to all rooms, 1 when it applies to one room;
	 * roomRangeChangeBOM branches on it.
	 */
	private int selectedRangeFor;
	private String mAreaRoomListing;
	/**
	 * When true, the next setRangeResult or roomRangeChangeBOM shows the reference-missing dialog
	 * and stops instead of applying the range.
	 */
	protected boolean isGangAndRefMissing = false;
	protected SEButton viewProfile;
	private SETextView headerTitle;
	protected RoomListingAdapter expListAdapter;
	private TextView roomRangeButton;
	/**
	 * Set by DrawerOpenListner.roomSelected; updateDatabase then re-expands the stored selected
	 * position and clears the flag.
	 */
	boolean roomSelected = false;
	private SEButton customRoomSave;
	private String roomIdForGangDeletion;
	/**
	 * Old name stored by renameRoomAction, so addRoomWithDiffName can rename that room when the
	 * name arrives with the drawer closed.
	 */
	private String roomToBeRenamed;
	/**
	 * When true, updateOnlyNonConfiguredRoom also writes the range to the projects row, then
	 * clears the flag.
	 */
	boolean isOnlyNonConfigured = false;
	private FragmentTransaction fragmentTransaction;
	private WiserConfigurationFragment mWiserConfigurationFragment;
	protected String mPrefCountry;
	protected String mPrefLanguage;
	/**
	 * Maps each image key built in createRoomRangeGridAdapter to its download URL; setRangeImage
	 * looks keys up here, so this map must be filled before any tile image is set.
	 */
	private HashMap<String, String> urlPaths;
	/**
	 * Room descriptions in display order, given to the adapter with idList, which holds the
	 * matching room ids in the same order.
	 */
	private ArrayList<String> groupSortedList;
	private TextView addARoom;
	/**
	 * Maps "rangeType:rangeColor" to a range id that createRoomRangeGridAdapter compares with each
	 * ColorInfo range id.
	 */
	private HashMap<String , String> rangeMapImage;
	/**
	 * Shared by every range tile through data binding; its title and name mark which tile shows as
	 * selected.
	 */
	private RangeSelectedModel rangeSelectedModel;
	/**
	 * Set by updateDB before a range is applied; DrawerOpen and DrawerClose skip one reload of the
	 * all-room colors when it is set, and both always clear it.
	 */
	private boolean isRangeClick = false;
	private ArrayList<String> idList;
	/**
	 * cancelLoadingAndBack cancels this task if it is running; loadCancelled makes a pending
	 * postExecute return before touching any view.
	 */
	private DBAsyncTask dbAsyncTask;
	private boolean loadCancelled;
	/**
	 * Created with the no-argument Handler constructor, so it binds to the looper of the thread
	 * that constructs the fragment; DBAsyncThread posts postExecute to it.
	 */
	private DBSyncHandler dbSyncHandler = new DBSyncHandler();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached, so a later call, such as when the fragment returns from the
		// back stack, reuses it and only refreshes the check marks and the Wiser configuration.
		if (view == null) {
		    view = inflater.inflate(R.layout.mainscreen_layout, container, false);
			// mContext and dbHelper are set before initLayout and setup, which both depend on
			// them.
			mContext = getBaseActivity();
			dbHelper = EmqDBHelper.EmqDBHelperGetInstance(getBaseActivity());
			mAreaRoomListing = dbHelper.getValueFromDB(
					"area_room_listing", "projects", "project_id",
					mCurrentProjectId, null, null);
			mPrefCountry = CommonUtil.getInstance().getCountry(mContext);
			mPrefLanguage = CommonUtil.getInstance().getLanguage(mContext);
			// Needed before initLayout, which reads questionaireInfo from this manager.
			mWiserConfigManager = WiserConfigManager.getWiserConfigManager(mContext);
			rangeSelectedModel=new RangeSelectedModel();
			initLayout();
			setup();
			setTypeface();
		} else {
			// refreshCheckedItems relies on expListAdapter and groupSortedList built during the
			// first load.
			refreshCheckedItems();
			updateWiserConfig();
		}
		if(EQManager.getEqAnalyticsListener()!=null) {
			EQManager.getEqAnalyticsListener().onSetScreen("Wiring Devices");
		}

		// Runs on every call, so the connected-devices text, the header title and the range-image
		// download are repeated each time the view is returned.
		TextView textView=view.findViewById(R.id.connectedDeviceText);
		String smartHome=" (z) " + getLocalizedString(R.string.eq_connected_devices);
		textView.setText(smartHome);
		setHeaderTitle();
		// Starts a download of the range images for the preferred country on every view creation.
		refreshRangeImages();
		return view;
	}

	/**
	 * Back callback from WiserConfigurationFragment: restores the action bar hidden when the Wiser
	 * editor was opened, then goes back without saving.
	 */
	@Override
	public void closeWiser() {
		revertWiserConfig();
		((EQHomeActivity)getActivity()).callOnBackPress();

	}

	public void revertWiserConfigChanges() {
		getBaseActivity().getSupportActionBar().show();
	}

	@Override
	public void revertWiserConfig() {
		revertWiserConfigChanges();
	}



	/**
	 * Save callback from WiserConfigurationFragment: saves the Wiser configuration first, then
	 * restores the action bar and goes back.
	 */
	@Override
	public void saveWiser() {
		mWiserConfigManager.saveWiserConfig();
		getBaseActivity().getSupportActionBar().show();
		((EQHomeActivity)getActivity()).callOnBackPress();
	}

	/**
	 * AsyncTask form of the same load and UI setup that DBAsyncThread and postExecute perform;
	 * cancelLoadingAndBack cancels it when it exists and is not finished.
	 */
	private class DBAsyncTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Dismissing the progress dialog detaches this listener, cancels the load and sends the
		 * user back.
		 */
		private DialogInterface.OnDismissListener onDismissListener = dialog -> {
			CommonUtil.getInstance().removeDismissListener();
			cancelLoadingAndBack();
		};

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			CommonUtil.getInstance().showProgressDialog(mContext, true, null);
			CommonUtil.getInstance().attachDismissListener(onDismissListener);
		}

		@Override
		protected Void doInBackground(Void... voids) {

			List<DefaultGangTemplates> getDefaultTempList = dbHelper.getDefaultGangTemplates();
			// The last template whose isDefault is "yes", ignoring case, wins; if none is marked,
			// mDefaultGangType keeps its previous value.
			for (int x = 0; x < getDefaultTempList.size(); x++) {
				// Get default type of template
				if ("yes".equalsIgnoreCase(getDefaultTempList.get(x).getIsDefault())) {
					mDefaultGangType = getDefaultTempList.get(x).getGangType();
				}
			}

			projectDetails = dbHelper.getProjectListByName("project_id", mCurrentProjectId);
			// An empty result leaves projectName unchanged, but insertRoomList reads
			// projectDetails.get(0) and needs the project row to exist.
			if(!projectDetails.isEmpty()) {
				projectName = projectDetails.get(0).getProjectName();
			}

			// Get all rooms for a project
			transactionRoomList = dbHelper.getRoomListByProject(mCurrentProjectId);
			// Get status for each room
			checkStatus = dbHelper.getStatusConf(mCurrentProjectId);
			mFullRoomList = dbHelper.getFullRoomList();
			Log.e("mFullRoomList",String.valueOf(dbHelper.getFullRoomList().size()));
			ranTypeListEN = dbHelper.getDistinctValueFromDBList(
					"range_typeEN", "range_v2","country", mPrefCountry,null,null);
			ranTypeList = dbHelper.getDistinctValueFromDBList("range_type",
					"range_v2","country", mPrefCountry,null,null);

			rangeMapImage=dbHelper.getRangeMap(mPrefCountry);
			colorListImage = dbHelper.getColorInfoList();
			rangeTypeForImage = dbHelper.getValueFromDBList(
					"range_typeEN", "range_v2","country", mPrefCountry,null, null);
			rangeColorTypeForImage = dbHelper.getValueFromDBList(
					"range_colorEN", "range_v2","country", mPrefCountry,null, null);

			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);

			changeViewProfileName(viewProfile);
			setVisibilityRangePerCountry();
			createRoomRangeGridAdapter(ranTypeListEN, ranTypeList);
			for (int fullRoom = 0; fullRoom < mFullRoomList.size(); fullRoom++) {
				mDrawerItems.add(new DrawerItem(mFullRoomList.get(fullRoom).getRoomtype()));
			}
			DrawerListViewAdapter drawerItemDB = new DrawerListViewAdapter(getBaseActivity(), mDrawerItems);
			mDrawerListView.setAdapter(drawerItemDB);
			mDrawerListView.setOnItemClickListener(new SlideMenuClickListener());
			mDrawerLayout.addDrawerListener(new DrawerAddListener());

			groupList = new ArrayList<>();
			roomListId = new ArrayList<>();
			boolean getRoomListingDone = mCommonUtils.getRoomListingDone(getBaseActivity(), mCurrentProjectId);
			// Default rooms are seeded only when the project has no rooms and the per-project flag
			// is not yet set; setting the flag afterwards keeps a project whose rooms were all
			// deleted from being seeded again.
			if (transactionRoomList.size() == 0 && !getRoomListingDone) {
				insertRoomList();
				mCommonUtils.setRoomListingDone(mCurrentProjectId, true, getBaseActivity());
			} else {
				for (int x = 0; x < transactionRoomList.size(); x++) {
					groupList.add(transactionRoomList.get(x).getRoomDesc());
					groupTypeList.add(transactionRoomList.get(x).getRoomType());
					roomListId.add(transactionRoomList.get(x).getRoomId());
				}
			}
			customRoom.addTextChangedListener(new CustomTextWatcher());
			setExpandableList();
			setEnableRoomRangeEnable();
			updateWiserConfig();
			saveWiserConfig();
			CommonUtil.getInstance().progressDismissDialog();
		}

		/**
		 * Creates the default rooms for the surface area with the project's range and colors; it
		 * performs the same inserts as insertRoomListEx.
		 */
		private void insertRoomList() {
			String pRange = projectDetails.get(0).getFunctionRange();
			String pColor = projectDetails.get(0).getFunctionColor();
			String pColorFr = projectDetails.get(0).getGangColorFr();
			List<DefaultRoomListing> fullRoomList = getDefaultRoomList(surfaceArea);
			ArrayList<ContentValues> initialRoomsToBeInsertedToAccomodationTable = new ArrayList<>();
			for (int i = 0; i < fullRoomList.size(); i++) {
				ArrayList<String> check = CommonUtil.getInstance().checkRoomTypeMax(
						fullRoomList.get(i).getMaxNoRoomType(),
						fullRoomList.get(i).getRoomtype(), " ");
				if (check != null) {
					for (int j = 0; j < check.size(); j++) {
						ContentValues resultOfRooms = new ContentValues();
						groupList.add(check.get(j));
						groupTypeList.add(fullRoomList.get(i).getRoomtype());
						// Insert default room type
						String roomId = CommonUtil.getInstance().generateUniqueId(ROOM);
						roomListId.add(roomId);
						resultOfRooms.put("room_id", roomId);
						resultOfRooms.put("room_desc", check.get(j));
						resultOfRooms.put("room_type", fullRoomList.get(i).getRoomtype());
						resultOfRooms.put("room_type_key", fullRoomList.get(i).getRoomTypeKey());
						resultOfRooms.put("room_rank", j + 1);
						resultOfRooms.put("project_id", mCurrentProjectId);
						resultOfRooms.put("function_range", pRange);
						resultOfRooms.put("function_color", pColor);
						resultOfRooms.put("gang_color_fr", pColorFr);
						resultOfRooms.put("status_configured", "false");
						resultOfRooms.put("range_configured", "false");
						resultOfRooms.put("created_on", CommonUtil.getInstance().getDateTime(mContext));
						initialRoomsToBeInsertedToAccomodationTable.add(resultOfRooms);
						CommonUtil.getInstance().insertRoomFillingData(
								check.get(j), roomId, dbHelper, mDefaultGangType, mPrefCountry);
					}
				}
			}
			// Setting default accomodation value in accomodationfilling table
			dbHelper.batchInsertContentValuesArray("accomodationfilling",
					initialRoomsToBeInsertedToAccomodationTable);
		}
	}

	/**
	 * Fires a fetch of the country's range images through DownloadService, with
	 * DataReadInterfaceImpl as its data interface.
	 */
	private void refreshRangeImages() {
		DataReadInterfaceImpl dataReadInterfaceImpl = new DataReadInterfaceImpl();

		DownloadService refreshDataService = new DownloadService(mContext, dataReadInterfaceImpl);
		refreshDataService.executeFetchRangeImages(mPrefCountry);
	}

	private void setHeaderTitle(){
		String title=getLocalizedString(R.string.eq_room_configuration_title);
		headerTitle.setText(title);
	}

	/**
	 * Arguments must carry "surfaceArea" and "projectID"; the load thread starts only after both
	 * are read because it queries by mCurrentProjectId.
	 */
	private void setup() {
		Bundle arguments = getArguments();
		surfaceArea = arguments.getString("surfaceArea");
		mCurrentProjectId = arguments.getString("projectID");
		new DBAsyncThread().start();
	}

    /**
     * Empty Handler subclass; its only role is to deliver postExecute on the looper it was created
     * with.
     */
    private class DBSyncHandler extends Handler{}

	/**
	 * The constructor calls preExecute on the constructing thread, so the progress dialog is shown
	 * before start is called; run reads all data off the main thread and then posts postExecute.
	 */
	private class DBAsyncThread extends Thread {
		/**
		 * If the progress dialog is dismissed before loading ends, this listener detaches itself
		 * and calls cancelLoadingAndBack, which marks the load cancelled.
		 */
		private DialogInterface.OnDismissListener onDismissListener = dialog -> {
			CommonUtil.getInstance().removeDismissListener();
			cancelLoadingAndBack();
		};

		DBAsyncThread() {
			preExecute();
		}

		@Override
		public void run() {
			super.run();
			// Every field written from here to the post below is read by postExecute after the
			// Handler delivers it.
			List<DefaultGangTemplates> getDefaultTempList = dbHelper.getDefaultGangTemplates();

			for (int x = 0; x < getDefaultTempList.size(); x++) {
				// Get default type of template
				if ("yes".equalsIgnoreCase(getDefaultTempList.get(x).getIsDefault())) {
					mDefaultGangType = getDefaultTempList.get(x).getGangType();
				}
			}

			projectDetails = dbHelper.getProjectListByName("project_id", mCurrentProjectId);
			if(!projectDetails.isEmpty()) {
				projectName = projectDetails.get(0).getProjectName();
			}

			// Get all rooms for a project
			transactionRoomList = dbHelper.getRoomListByProject(mCurrentProjectId);
			// Get status for each room
			checkStatus = dbHelper.getStatusConf(mCurrentProjectId);
			mFullRoomList = dbHelper.getFullRoomList();
			Log.e("mFullRoomList",String.valueOf(dbHelper.getFullRoomList().size()));
			ranTypeListEN = dbHelper.getDistinctValueFromDBList(
					"range_typeEN", "range_v2","country", mPrefCountry,null,null);
			ranTypeList = dbHelper.getDistinctValueFromDBList("range_type",
					"range_v2","country", mPrefCountry,null,null);

			rangeMapImage=dbHelper.getRangeMap(mPrefCountry);
			colorListImage = dbHelper.getColorInfoList();
			rangeTypeForImage = dbHelper.getValueFromDBList(
					"range_typeEN", "range_v2","country", mPrefCountry,null, null);
			rangeColorTypeForImage = dbHelper.getValueFromDBList(
					"range_colorEN", "range_v2","country", mPrefCountry,null, null);

			// Views are only touched inside postExecute, which the Handler runs on its own looper
			// rather than on this worker thread.
			dbSyncHandler.post(RoomListingFragmentGeneric.this::postExecute);
		}

		public void preExecute() {
			CommonUtil.getInstance().showProgressDialog(mContext, true, null);
			CommonUtil.getInstance().attachDismissListener(onDismissListener);
		}

	}

	/**
	 * Builds the screen from the data loaded by DBAsyncThread; it returns at once when the
	 * progress dialog was dismissed, so no view is touched after the user has gone back.
	 */
	public void postExecute() {
		if (loadCancelled) {
			return;
		}
		changeViewProfileName(viewProfile);
		setVisibilityRangePerCountry();
		createRoomRangeGridAdapter(ranTypeListEN, ranTypeList);
		// Appends one drawer entry per catalogue room type; SlideMenuClickListener clears and
		// rebuilds this list on the first pick.
		for (int fullRoom = 0; fullRoom < mFullRoomList.size(); fullRoom++) {
			mDrawerItems.add(new DrawerItem(mFullRoomList.get(fullRoom).getRoomtype()));
		}
		DrawerListViewAdapter drawerItemDB = new DrawerListViewAdapter(getBaseActivity(), mDrawerItems);
		mDrawerListView.setAdapter(drawerItemDB);
		mDrawerListView.setOnItemClickListener(new SlideMenuClickListener());
		mDrawerLayout.addDrawerListener(new DrawerAddListener());

		groupList = new ArrayList<>();
		roomListId = new ArrayList<>();
		// The "room listing done" flag is stored per project by CommonUtil and is set right after
		// the first seeding.
		boolean getRoomListingDone = mCommonUtils.getRoomListingDone(getBaseActivity(), mCurrentProjectId);
		if (transactionRoomList.size() == 0 && !getRoomListingDone) {
			insertRoomListEx();
			mCommonUtils.setRoomListingDone(mCurrentProjectId, true, getBaseActivity());
		} else {
			for (int x = 0; x < transactionRoomList.size(); x++) {
				groupList.add(transactionRoomList.get(x).getRoomDesc());
				groupTypeList.add(transactionRoomList.get(x).getRoomType());
				roomListId.add(transactionRoomList.get(x).getRoomId());
			}
		}
		// Shows the OK button only while the custom-room field holds text.
		customRoom.addTextChangedListener(new CustomTextWatcher());
		setExpandableList();
		setEnableRoomRangeEnable();
		updateWiserConfig();
		saveWiserConfig();
		CommonUtil.getInstance().progressDismissDialog();
	}

	/**
	 * Seeds the default rooms: for each default room type, checkRoomTypeMax returns the room names
	 * to create, and each gets a new id, rank j + 1 within its type, the project's range and
	 * colors, and both configured flags set to "false". For example, if it returns two names for
	 * one type, they get ranks 1 and 2. Room filling data is inserted per room at once, while the
	 * accomodationfilling rows are collected and inserted in one batch at the end.
	 */
	public void insertRoomListEx() {
		String pRange = projectDetails.get(0).getFunctionRange();
		String pColor = projectDetails.get(0).getFunctionColor();
		String pColorFr = projectDetails.get(0).getGangColorFr();
		List<DefaultRoomListing> fullRoomList = getDefaultRoomList(surfaceArea);
		ArrayList<ContentValues> initialRoomsToBeInsertedToAccomodationTable = new ArrayList<>();
		for (int i = 0; i < fullRoomList.size(); i++) {
			ArrayList<String> check = CommonUtil.getInstance().checkRoomTypeMax(
					fullRoomList.get(i).getMaxNoRoomType(),
					fullRoomList.get(i).getRoomtype(), " ");
			// A null result from checkRoomTypeMax skips that room type, so no room is created for
			// it.
			if (check != null) {
				for (int j = 0; j < check.size(); j++) {
					ContentValues resultOfRooms = new ContentValues();
					groupList.add(check.get(j));
					groupTypeList.add(fullRoomList.get(i).getRoomtype());
					// Insert default room type
					String roomId = CommonUtil.getInstance().generateUniqueId(ROOM);
					roomListId.add(roomId);
					resultOfRooms.put("room_id", roomId);
					resultOfRooms.put("room_desc", check.get(j));
					resultOfRooms.put("room_type", fullRoomList.get(i).getRoomtype());
					resultOfRooms.put("room_type_key", fullRoomList.get(i).getRoomTypeKey());
					resultOfRooms.put("room_rank", j + 1);
					resultOfRooms.put("project_id", mCurrentProjectId);
					resultOfRooms.put("function_range", pRange);
					resultOfRooms.put("function_color", pColor);
					resultOfRooms.put("gang_color_fr", pColorFr);
					resultOfRooms.put("status_configured", "false");
					resultOfRooms.put("range_configured", "false");
					resultOfRooms.put("created_on", CommonUtil.getInstance().getDateTime(mContext));
					initialRoomsToBeInsertedToAccomodationTable.add(resultOfRooms);
					CommonUtil.getInstance().insertRoomFillingData(
							check.get(j), roomId, dbHelper, mDefaultGangType, mPrefCountry);
				}
			}
		}
		// Setting default accomodation value in accomodationfilling table
		dbHelper.batchInsertContentValuesArray("accomodationfilling",
				initialRoomsToBeInsertedToAccomodationTable);
	}

	//Range Clicked Data

	private void createRoomRangeGridAdapter(List<String> englishRangeType
			, List<String> rangeList) {
		// Custom Adapater to load range list
		if (ranTypeListEN.size() > 1) {
		    // Range tiles are built only when the country has more than one English range type;
		    // otherwise the range-for-all button is hidden and the add-room button is shown.
		    List<Integer> rangeImage = new ArrayList<>();
        List<String> rangeImageColorName = new ArrayList<>();

			String[] ranType = new String[englishRangeType.size()];
			String[] rangEType = englishRangeType.toArray(new String[englishRangeType.size()]);
			// toArray fills ranType when the local list fits in it; a longer local list makes it
			// return a new, longer array instead.
			String[] rangType = rangeList.toArray(ranType);
			urlPaths = new HashMap<>();
			HashMap<String, ArrayList<String>> allRanges = new HashMap<>();
			// For each range type both color lists are read, and allRanges is keyed by the English
			// or the local type name depending on the preferred language, so the tile title
			// matches the language.
			for (int i = 0; i < rangEType.length; i++) {
				List<String> colorForRangeEN = dbHelper.getValueFromDBList(
						"range_colorEN", "range_v2","country", mPrefCountry,
						"range_typeEN", rangEType[i]);
				List<String> colorForRange = dbHelper.getValueFromDBList("range_color",
						"range_v2","country", mPrefCountry,"range_type", rangType[i]);
				if (mPrefLanguage.equals("EN")) {
					allRanges.put(rangEType[i], (ArrayList<String>) colorForRangeEN);
				} else {
					allRanges.put(rangType[i], (ArrayList<String>) colorForRange);
				}
				// Image keys come only from the English colors, appended to rangeImage and
				// rangeImageColorName in loop order; createRangeImageItem walks the same order
				// with imageLocation.
				for (int j = 0; j < colorForRangeEN.size(); j++) {
					// Example: type "Alpha Line" with color "Soft-White" gives color "soft_white"
					// and, via getDrawableName, the key "alpha_line_soft_white"; any remaining
					// '-', '+' or '/' is then turned into '_'.
					String rangeColor = colorForRangeEN.get(j).toLowerCase()
							.replace(" ", "_").replace("-", "_");
					String drawableName = getDrawableName(rangEType[i], rangeColor);
					drawableName = drawableName.replace("-", "_");
					drawableName = drawableName.replace("+", "_");
					drawableName = drawableName.replace("/", "_");
					// getIdentifier returns 0 when no bundled drawable has this name.
					int rangeImageId = mContext.getResources().getIdentifier(
							drawableName, "drawable", mContext.getPackageName());
                    rangeImageColorName.add(drawableName);
					rangeImage.add(rangeImageId);

					/*
					 * Url paths that is used for downloading the file
					 */
					String imageName = drawableName;
					// Base URL path is the image URL root, the country, a separator, and
					// "type-color".
					String urlPath=DownloadService.RANGE_IMAGE_URL
							+mPrefCountry+File.separator+rangEType[i]+"-"+colorForRangeEN.get(j);

					// If the range id mapped to "type:color" matches a color that is marked
					// default, the path gains "-" and that color's English name; when several
					// match, the last default one wins.
					for(ColorInfo colorInfo:colorListImage){
						String value=rangeMapImage.get(rangEType[i]+":"+colorForRangeEN.get(j));
						if(value.equals(colorInfo.getRangeId())){
							if(colorInfo.isDefault()){
								urlPath=DownloadService.RANGE_IMAGE_URL
										+mPrefCountry+File.separator+rangEType[i]+"-"
										+colorForRangeEN.get(j)+"-"
										+colorInfo.getColorNameEN();
							}
						}

					}
					urlPath = DataReadInterfaceImpl.formRangeImageUrl(urlPath,
							DownloadService.RANGE_IMAGE_URL+mPrefCountry+"/");
					// Keyed by the same drawable name that setRangeImage later receives, which
					// links each tile to its download URL.
					urlPaths.put(imageName,urlPath);
				}
			}
			setRangeImageContent(allRanges,rangEType,rangType,rangeImage,rangeImageColorName);
		}
        else {
            roomRangeButton.setVisibility(View.INVISIBLE);
            addARoom.setVisibility(View.VISIBLE);
        }

	}

    /**
     * Builds one titled row per range, followed by its tiles. imageLocation is reset to 0 so the
     * running image index starts over, and the method returns early once rangeLayout has more than
     * one child, so a second call adds no duplicate rows.
     */
    private void setRangeImageContent(HashMap<String, ArrayList<String>> allRanges,
									  String[] rangEType,String[] rangType,List<Integer> rangeImage,List<String> rangeImageColorName){
		imageLocation=0;
        if(rangeLayout.getChildCount()>1)
            return;

        LayoutInflater lInflater = LayoutInflater.from(getContext());
		// One listener instance serves every tile built below.
		DrawerOpenListner drawerOpenListner=new DrawerOpenListner();
        for (int i = 0; i < allRanges.size(); i++) {

			LayoutRowRangeItemBinding rowRangeItemBinding=
					DataBindingUtil.inflate(lInflater,R.layout.layout_row_range_item,null,false);
			ArrayList<String> colorRange=null;
			if(mPrefLanguage.equals("EN")) {
				colorRange = allRanges.get(rangEType[i]);
			} else {
				colorRange = allRanges.get(rangType[i]);
			}
			if(mPrefLanguage.equals("EN")) {
				rowRangeItemBinding.setRangeTitle(rangEType[i]);
			} else {
				rowRangeItemBinding.setRangeTitle(rangType[i]);
			}
			CommonUtil.getInstance().setTypefaceViewBold(rowRangeItemBinding.txtRangeTitle,mContext);
			rangeLayout.addView(rowRangeItemBinding.getRoot());
			createRangeImageItem(colorRange,rowRangeItemBinding,rangeImage,rangeImageColorName,lInflater,drawerOpenListner);
        }
    }

	/**
	 * Lays tiles out three per horizontal row, each with weight 1 out of a weight sum of 3; a row
	 * is added after its third tile or after the range's last color. For example, five colors give
	 * a row of three and a row of two. imageLocation keeps counting across ranges, so each range's
	 * color list must line up with the English colors collected for it.
	 */
	private void createRangeImageItem(ArrayList<String> colorRange,LayoutRowRangeItemBinding rowRangeItemBinding,
									  List<Integer> rangeImage,List<String> rangeImageColorName,
									  LayoutInflater lInflater,DrawerOpenListner drawerOpenListner){
		int listCount=0;
		LinearLayout currentLayout = null;
		for(int j=0;j<colorRange.size();j++){

			Range range=new Range();
			range.setTitle(rowRangeItemBinding.getRangeTitle());
			range.setName(colorRange.get(j));
			range.setImageId(rangeImage.get(imageLocation));
            range.setImageDrawablePath(rangeImageColorName.get(imageLocation));
			// A new row starts whenever the counter is back at 0, that is, at the first tile and
			// after every third.
			if(listCount==0) {
				currentLayout = new LinearLayout(getContext());
				currentLayout.setLayoutParams(
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT));
				currentLayout.setOrientation(LinearLayout.HORIZONTAL);
				currentLayout.setWeightSum(3f);
			}
			LayoutRangeItemBinding rangeItemBinding=
					DataBindingUtil.inflate(lInflater,R.layout.layout_range_item,null,false);
			rangeItemBinding.setRange(range);
			LinearLayout.LayoutParams layoutParams=
					new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
			CommonUtil.getInstance().setTypefaceView(rangeItemBinding.rangeName,mContext);
			rangeItemBinding.rangeItem.setLayoutParams(layoutParams);
			rangeItemBinding.rangeItem.setOnClickListener(new RangeClickListener(range,drawerOpenListner));
            rangeItemBinding.setSelectedRangeModel(rangeSelectedModel);
			// The image is looked up from the range_v2 row at the running index, while the
			// displayed title and name come from this range's localized lists.
			Range imageSetRange=new Range();
			imageSetRange.setTitle(rangeTypeForImage.get(imageLocation));
			imageSetRange.setName(rangeColorTypeForImage.get(imageLocation));
			String imagePath=rangeImageColorName.get(imageLocation);
			int imageId=rangeImage.get(imageLocation);
			setRangeImage(rangeItemBinding.imgRange,rangeItemBinding.ldloader
                    ,imageId,imagePath,imageSetRange);

            if(currentLayout!=null){
                currentLayout.addView(rangeItemBinding.getRoot());
                    listCount++;
                if(listCount==3||j==(colorRange.size()-1)){
                    rangeLayout.addView(currentLayout);
                    listCount=0;
                }
            }
			imageLocation++;
		}
    }

    /**
     * Marks the tapped tile as selected in the shared model, which updates the highlight on every
     * bound tile, then forwards its title and name to updateDB.
     */
    class RangeClickListener implements View.OnClickListener{
     private Range range;
     private DrawerOpenListner drawerOpenListner;
        RangeClickListener(Range range,DrawerOpenListner drawerOpenListner) {
            this.range = range;
            this.drawerOpenListner=drawerOpenListner;
        }

        @Override
        public void onClick(View view) {
			rangeSelectedModel.setSelectedRangeName(range.getName());
			rangeSelectedModel.setSelectedRangeTitle(range.getTitle());
			if(drawerOpenListner!=null){
				drawerOpenListner.updateDB(range.getTitle(),range.getName(),range.getImageId());
			}
        }
    }

	/**
	 * Default rooms to seed for the given surface area, read from the database.
	 */
	@Override
    public List<DefaultRoomListing> getDefaultRoomList(String surfaceArea){
		return dbHelper.getDefaultRoomListing(surfaceArea);
	}
	/**
	 * Lowercases the range type, turns spaces into underscores and joins it to the color; "Alpha
	 * Line" with "soft_white" gives "alpha_line_soft_white".
	 */
	@Override
	public String getDrawableName(String rangEType, String rangeColor){
		return rangEType.toLowerCase().replace(" ", "_")+"_"+rangeColor;
	}
	/**
	 * Looks for a cached PNG named after the lowercased country and the key, for example
	 * files/wd-ranges/fr_alpha_line_soft_white.png. If it exists, the image is loaded from the
	 * file; otherwise it is downloaded from urlPaths into an SECustomImageTarget named after that
	 * cache file. The same placeholder drawable is shown while loading and on error.
	 */
	@Override
	public void setRangeImage(ImageView imgRange,LazyDotLoader ldloader,
							  int imageId,String imageDrawablePath,Range range){
		File folder=new File(mContext.getFilesDir()+File.separator+WD_RANGES);
		//Checking the file availability locally
		String filePath=folder.getPath()+File.separator+mPrefCountry.toLowerCase()+"_"+imageDrawablePath+".png";
		File imgFile=new File(filePath);
		//Url path to load the images online
		String urlPath =urlPaths.get(imageDrawablePath);
		if(imgFile.exists()){
			Picasso.get().load(imgFile)
					.priority(Picasso.Priority.HIGH)
					.noFade()
					.placeholder(R.drawable.se_action_picture)
					.error(R.drawable.se_action_picture).into(imgRange, new PicassoCallback(ldloader));
		}
		else{
			if(!folder.exists()){
				// mkdir creates only the last folder level, which is enough because the files
				// directory already exists.
				folder.mkdir();
			}
			Target target=picassoImageTarget(mContext,imgFile.getName(), imgRange,ldloader);
			// url to load from online
			Picasso.get().load(urlPath)
					.priority(Picasso.Priority.HIGH)
					.noFade()
					.placeholder(R.drawable.se_action_picture)
					.error(R.drawable.se_action_picture).into(target);
			// Picasso keeps only a weak reference to a Target, so the view's tag holds it until
			// the download finishes.
			imgRange.setTag(target);

		}

	}


	private Target picassoImageTarget(Context context, String imgName, ImageView imgView,
									  LazyDotLoader loader) {
		Log.d("picassoImageTarget", " picassoImageTarget");
		return new SECustomImageTarget(context, imgView,loader,imgName);
	}

    /**
     * Decodes the file in ARGB_8888; BitmapFactory returns null when the file is missing or cannot
     * be decoded, and callers pass that null on to setImageBitmap.
     */
    Bitmap getBitmapForFile(String rangeColor){
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap color = BitmapFactory.decodeFile(rangeColor, options);
		return color;
	}

	/**
	 * Same naming as the setRangeImage cache, so a color image fetched there can be found here by
	 * its key.
	 */
	private String getColorImagePath(String colorName){
		File folder=new File(mContext.getFilesDir()+File.separator+WD_RANGES);
		//Checking the file availability locally
		String filePath=folder.getPath()+File.separator+mPrefCountry.toLowerCase()+"_"+colorName+".png";
		return filePath;
	}

	/*
	 * Setup the initial view and Layout
	 */
	private void initLayout() {


		// The questionnaire flag is cleared here; onResume pops this fragment when the flag is set
		// again.
		mCommonUtils = CommonUtil.getInstance();
		mRoomListingUtils = RoomListingUtils.getInstance(getBaseActivity());
		mCommonUtils.setQuestionnaireVisible(getBaseActivity(), false);
		// Action-bar views are customized only when an action bar exists.
		if (getBaseActivity().getSupportActionBar()!=null ) {
			View actionBarLayout = getBaseActivity().getSupportActionBar().getCustomView();
			headerTitle = actionBarLayout.findViewById(R.id.header_text);
			headerTitle.setTextColor(Color.WHITE);
			RelativeLayout addActionLayout=actionBarLayout.findViewById(R.id.add_action_layout);
			addActionLayout.setVisibility(View.GONE);
		}
		setHasOptionsMenu(true);

		// These lists are created before the background load starts, because postExecute appends
		// to them.
		mDrawerItems = new ArrayList<>();
		groupTypeList = new ArrayList<>();
		checkStatus = new ArrayList<>();
		mFullRoomList = new ArrayList<>();
		viewProfile = (SEButton) view.findViewById(R.id.viewprofile);
		viewProfile.setAllCaps(true);
		viewProfile.setEnabled(true);

		addARoom = (TextView) view.findViewById(R.id.addaroom);
		roomRangeButton = (TextView) view.findViewById(R.id.rangeforall);
		customRoom = (EditText) view.findViewById(R.id.customroom);
		customRoom.setHint(getLocalizedString(R.string.eq_type_your_room));
        // The custom room name is limited to 25 characters through CommonUtil's emoji filter.
        customRoom.setFilters(mCommonUtils.getInputLengthEmojiFilter(25));

		customRoomSave = (SEButton) view.findViewById(R.id.footer_button_save);
		customRoomSave.setText(getLocalizedString(R.string.eq_ok));
		customRoomSave.setAllCaps(false);

		//range
		mRangeColorDrawer = (ClickableSlidingDrawer) view.findViewById(R.id.sliding_drawer);
		imgRangeSelected = (SEImageView) view.findViewById(R.id.imgRangeSelected);
		mTxtSelectRangeColor = (SETextView) view.findViewById(R.id.txtSelectRangeColor);
		mTxtRangeColorHeaderTitle = (SETextView) view.findViewById(R.id.txtRangeColorHeaderTitle);
		mTxtSelectedRoomName = (SETextView) view.findViewById(R.id.txtSelectedRoomName);
		mGrdColors = (GridView) view.findViewById(R.id.grdColors);
		rangeLayout=view.findViewById(R.id.rangeLayout);
		mExpandableListView = (ExpandableListView) view.findViewById(R.id.exp_range_color_values);
		mDrawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
		// Locked closed, so the user cannot swipe the drawer open; openDrawer and closeDrawer
		// calls from code still work.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		mDrawerContentRight = (RelativeLayout) view.findViewById(R.id.relative_layout_right);
		mImgCloseDrawer = (SEImageView) view.findViewById(R.id.imgCloseDrawer);
		mFooterView = (RelativeLayout) view.findViewById(R.id.footer_view);
		drawerHeading = (SETextView) view.findViewById(R.id.drawer_heading);
		mDrawerListView = (ListView) view.findViewById(R.id.list_right_slidermenu);
		listView = (ListView) view.findViewById(R.id.listView1);
		rangeScrollView=view.findViewById(R.id.rangeScrollView);
		smartHomeLayout=view.findViewById(R.id.connectedDevice);
		editWiserButton=view.findViewById(R.id.wiserEdit);
		editWiserButton.setOnClickListener(this);
		smartHomeTitle=view.findViewById(R.id.smartHomeTitle);

		roomRangeButton.setText(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_rangeforal));
		addARoom.setText(LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_addaroom));
        view.findViewById(R.id.drawer_close_layout).setOnClickListener(this);
		customRoomSave.setOnClickListener(this);
		roomRangeButton.setOnClickListener(this);
		addARoom.setOnClickListener(this);
		mImgCloseDrawer.setOnClickListener(this);
		viewProfile.setOnClickListener(this);

        questionaireInfo = mWiserConfigManager.getQuestionaireInfoi();
        
	}

	@Override
	public void onResume() {
		// When the questionnaire flag was set while this fragment was away, it pops itself off the
		// back stack instead of showing again.
		if (mCommonUtils.getQuestionnaireVisible(getBaseActivity())) {
			getFragmentManager().popBackStack();
		}
		hideActionBarAddAction();
		super.onResume();
	}

	/**
	 * Hides the action bar's add button, which this screen does not use; it needs the custom
	 * action bar view set up elsewhere.
	 */
	private void hideActionBarAddAction(){
		View actionBarLayout = getBaseActivity().getSupportActionBar().getCustomView();
		SEImageView addActionButton=actionBarLayout.findViewById(R.id.add_action);
		addActionButton.setVisibility(View.GONE);
	}

	/*
	 * OnStop method stops the activity
	 */
	@Override
	public void onStop() {
		// Closes any dialog held by CommonUtil before the fragment stops.
		mCommonUtils.dismissDialog();
		super.onStop();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Relies on the menu already holding at least three items in this order: save and quit,
		// quit, notes.
		menu.getItem(0).setTitle(getLocalizedString(R.string.eq_menu_save_quit));
		menu.getItem(1).setTitle(getLocalizedString(R.string.eq_menu_quit));
		menu.getItem(2).setTitle(getLocalizedString(R.string.eq_notes));
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			if (getBaseActivity() != null) {
				getBaseActivity().onBackPressed();
			}
			return true;
		} else if (itemId == R.id.menu_save_quit) {
            ((EQHomeActivity) Objects.requireNonNull(getActivity())).saveAndQuit();
			return true;
		} else if (itemId == R.id.menu_cancel) {
            // Asks for confirmation with this fragment as the IResetQuote; confirming leads to
            // quoteResetDone, which deletes the project.
            CommonUtil.getInstance().showDialog(
                    getLocalizedString(R.string.eq_quote_cancel_warning), getActivity(), this);
            return true;
		}else if (itemId == R.id.menu_note){
            // Opens the notes screen for this project in the home container and adds it to the
            // back stack so back returns here.
            Bundle bundle = new Bundle();
            bundle.putString("project_id", mCurrentProjectId);
            Fragment fragment = new NoteFragment();
            fragment.setArguments(bundle);
            FragmentTransaction noteTransaction = getBaseActivity()
                    .getSupportFragmentManager().beginTransaction();
            noteTransaction.replace(
                    R.id.homeRelativeLayout, fragment);
            noteTransaction
                    .addToBackStack("NoteFragment");
            noteTransaction.commit();

			return true;
		}

		return false;
	}

	@Override
	public void onDestroy() {
		mCommonUtils.setQuestionnaireVisible(getBaseActivity(), false);
		super.onDestroy();
	}

	/*
	 * Set the type face for all the text displayed on the screen
	 */
	private void setTypeface() {
		mCommonUtils.setTypefaceView(headerTitle, mContext);
		mCommonUtils.setTypefaceView(viewProfile, mContext);
		mCommonUtils.setTypefaceView(addARoom, mContext);
		mCommonUtils.setTypefaceView(roomRangeButton, mContext);
		mCommonUtils.setTypefaceView(customRoom, mContext);
		mCommonUtils.setTypefaceViewBold(drawerHeading, mContext);
		mCommonUtils.setTypefaceViewBold(mTxtSelectRangeColor, mContext);
		mCommonUtils.setTypefaceView(mTxtRangeColorHeaderTitle, mContext);
		mCommonUtils.setTypefaceView(mTxtSelectedRoomName, mContext);

		mCommonUtils.setTypefaceView(customRoomSave, mContext);

	}

	/*
	 * Common dialog with the given message and title
	 */
	protected void createDialog(String message, int requestCode, int buttonValue,
								String title, int dialogCategory, String roomId) {
		// Each dialog gets a new RenameRoomDialogListener, so its results land in this fragment's
		// methods; requestCode selects the branch taken in those callbacks.
		EditRoomTypeDialog editRoomTypeDialog = new EditRoomTypeDialog(new RenameRoomDialogListener(),
				mContext, dialogCategory, buttonValue, requestCode, roomId);
		editRoomTypeDialog.setTitleText(title);
		editRoomTypeDialog.setTextType3(message);
		editRoomTypeDialog.getWindow().setGravity(Gravity.CENTER);
		editRoomTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		editRoomTypeDialog.show();
	}

	protected void displayRangeWarningDialog() {
		displayWarningDialogPerCountry();
	}

	protected void displayReferenceMissingDialog() {
		displayRefMissingDialogPerCountry();
	}


	private ListView getRemoveListItem() {
		return removeItemListView;
	}

	private int getRemoveItemPosition() {
		return removeItemPosition;
	}

	/*
	 * Method to set expandable adapter to the list of room types
	 */
	void setExpandableList() {
		// Rebuilds the three aligned lists from the database, then sorts: the outer loop walks
		// catalogue types and the inner loop walks rooms, so types follow catalogue order and
		// rooms of one type keep database order. Custom rooms go last. For example, catalogue
		// [Kitchen, Bedroom] with rooms [Bedroom 1, Kitchen, Office (customroom)] gives [Kitchen,
		// Bedroom 1, Office]. A room whose type matches no catalogue entry and does not contain
		// "customroom" is left out.
		transactionRoomList = dbHelper.getRoomListByProject(mCurrentProjectId);
		groupList = new ArrayList<>();
		roomListId = new ArrayList<>();
		groupTypeList = new ArrayList<>();
		idList= new ArrayList<>();

		for (int x = 0; x < transactionRoomList.size(); x++) {
			groupList.add(transactionRoomList.get(x).getRoomDesc());
			groupTypeList.add(transactionRoomList.get(x).getRoomType());
			roomListId.add(transactionRoomList.get(x).getRoomId());
		}
		createCollection();
		groupSortedList =new ArrayList<>();

		mFullRoomList = getFullRoomList();

		// order the rooms as in the full room list, custom rooms last
		int size = mFullRoomList.size();
		int groupCount = groupList.size();


		for(int vv = 0; vv < size; vv++){
			for (int yy =0; yy < groupCount; yy++){
				// Stored room types are trimmed before comparison; catalogue types are compared as
				// stored.
				if (groupTypeList.get(yy).trim().equals(mFullRoomList.get(vv).getRoomtype())){
					groupSortedList.add(groupList.get(yy));
					idList.add(roomListId.get(yy));
				}
			}
		}
		// A cheap test on the joined type list comes first; each type is then tested with
		// contains, so any type text holding "customroom" counts as custom.
		if (groupTypeList.toString().contains("customroom")){
			for (int custom=0; custom < groupList.size(); custom++){
				if(groupTypeList.get(custom).contains("customroom")){
					groupSortedList.add(groupList.get(custom));
					idList.add(roomListId.get(custom));
				}
			}
		}

		setListView();
		updateWiserConfig();
	}



	/**
	 * Deletes the functions not supported by the project area for a room.
	 */
	private void deleteUnSupportedFunctions(String roomName) {
		// The area listing is reread from the projects row; when it lacks the marker string, the
		// two listed function codes are deleted for the room.
		mAreaRoomListing = dbHelper.getValueFromDB("area_room_listing",
				"projects", "project_id", mCurrentProjectId, null, null);
		if (!mAreaRoomListing.contains("TDC:AV_111")) {
			dbHelper.deleteUnSupportedFunctions("function_FR_24", roomName);

			dbHelper.deleteUnSupportedFunctions("function_FR_17", roomName);

		}
	}

	/*
	 * To Check on Status of Configurations - Checked/Unchecked
	 */
	private void refreshCheckedItems() {
		// Statuses are reloaded only when the adapter's list is empty after clearing; each sorted
		// room's status_configured value is then appended in display order.
		expListAdapter.clearStatusFlag();
		if (expListAdapter.getCheckStatusList().size() == 0) {
			for (int i = 0; i < groupSortedList.size(); i++) {
				String checkStatusV1 = dbHelper.getValueFromDB(
						"status_configured","accomodationfilling",
						"project_id",mCurrentProjectId,"room_desc", groupSortedList.get(i).trim());
				setCheckStatus(checkStatusV1);
			}
		}
	}

	/*
	 * Set adapter Settings for the Range and Color List
	 */

	void setUpRangeColorDrawer() {
		// Registers the open and close listeners that refresh the color header, preview image and
		// color grid of the sliding color drawer.
		mRangeColorDrawer.setOnDrawerOpenListener(new DrawerOpen());
		mRangeColorDrawer.setOnDrawerCloseListener(new DrawerClose());
	}

	/**
	 * Synchronized with the list click handler, which also reads and writes viewHolder.
	 */
	@Override
	public synchronized void updateViewHolder(RoomListingAdapter.ViewHolder holder) {
		viewHolder = holder;
	}

	/*
	 * Creates a list View of rooms after inserting in DB and setting expandable
	 * adapter to the same.
	 */
	void setListView() {
        // The factory chooses the adapter from the context; it receives the sorted names and ids,
        // the placeholder children and the dialog and drawer listeners.
        expListAdapter = new RoomListingAdapterFactory(this,groupSortedList,
                roomListings,idList,listView,new RenameRoomDialogListener(),
                new DrawerOpenListner(),view).getRoomListingAdapter(mContext);

		// Must run after the adapter is assigned, because it writes check statuses into it.
		refreshCheckedItems();

		expListAdapter.setCurrentProjectId(mCurrentProjectId);
		expListAdapter.setCurrentProjectName(projectName);
		expListAdapter.setmFullRoomList(mFullRoomList);
		expListAdapter.setListener(this);
		listView.setAdapter(expListAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public synchronized void onItemClick(AdapterView<?> parent, View view,
												 int position, long id) {
				// Closes open swipe actions and hides the previously expanded child, so at most
				// one row is expanded.
				expListAdapter.closeAllItems();
				if (viewHolder != null) {
					viewHolder.childView.setVisibility(View.GONE);
					expListAdapter.setExpandedPosition(-1);
				}
				RoomListingAdapter.ViewHolder holder = (RoomListingAdapter.ViewHolder) view.getTag();
				// A second tap on the expanded row collapses it and clears the tracked state; a
				// tap on another row expands that one instead.
				if (holder != null && viewHolder == holder && clickedPosition == position) {
					holder.childView.setVisibility(View.GONE);
					expListAdapter.setExpandedPosition(-1);
					viewHolder = null;
					clickedPosition = -1;
				} else if (holder != null) {
					clickedPosition = position;
					viewHolder = holder;
					holder.childView.setVisibility(View.VISIBLE);
					expListAdapter.setExpandedPosition(position);
				}
				expListAdapter.notifyDataSetChanged();

				// A tap on the last visible row scrolls to it so its expanded child comes into
				// view.
				int lastVisiblePosition = listView.getLastVisiblePosition();
				if (position == lastVisiblePosition)
					listView.smoothScrollToPosition(lastVisiblePosition);
			}
		});
		expListAdapter.setMode(Attributes.Mode.Single);
		// Reuses the stored selected position when one is set; otherwise selects position 0 when
		// rooms exist. expandGroup does nothing in this class.
		if (CommonUtil.getInstance().getSelectedPosition(getActivity()) != -1) {
			expandGroup(CommonUtil.getInstance().getSelectedPosition(getActivity()));
		} else {
			if (!roomListings.isEmpty()) {
				CommonUtil.getInstance().setSelectedPosition(getActivity(), 0);
				expandGroup(CommonUtil.getInstance().getSelectedPosition(getActivity()));
			}

		}

	}

	/**
	 * A trimmed "true", ignoring case, marks the room configured and any other text marks it not
	 * configured; null adds no entry.
	 */
	private void setCheckStatus(String checkStatus) {
		if (checkStatus != null) {
			if ("true".equalsIgnoreCase(checkStatus.trim())) {
				expListAdapter.setCheckStatus(true);
			} else {
				expListAdapter.setCheckStatus(false);
			}
		}
	}

	/*
	 * Assigning Expandable List data to lists
	 */
	private void createCollection() {
		// Each room maps to a new list holding one placeholder child; rooms with the same
		// description share one key, so only one entry remains.
		roomListings = new LinkedHashMap<>();
		String[] dummyArray = {"temp"};
		for (String groupName : groupList) {
			loadChild(dummyArray);
			roomListings.put(groupName, childList);
		}
	}

	/**
	 * Replaces the shared childList field with a fresh list, so each room key gets its own list
	 * object.
	 */
	private void loadChild(String[] mobileModels) {
		childList = new ArrayList<>();
		Collections.addAll(childList, mobileModels);
	}

	// Get List of Room ListData
	private List<DefaultRoomListing> getFullRoomList() {
		// Reads the catalogue from the database only while the cached list is empty; callers store
		// the result.
		if (mFullRoomList.isEmpty()) {
			return dbHelper.getFullRoomList();
		}
		return mFullRoomList;
	}

	/**
	 * Range-for-all is enabled only while the list shows at least one room.
	 */
	private void setEnableRoomRangeEnable() {
		if (listView.getCount() > 0) {
			roomRangeButton.setEnabled(true);
		} else {
			roomRangeButton.setEnabled(false);
		}
	}

	/*
	 * On Click Handler for all the buttons on the Activity
	 */
	@Override
	public void onClick(View v) {
	    // Routes each registered view by id: drawer close, OK, add room, range for all, profile
	    // button and Wiser edit.
	    int id = v.getId();
        if(id == R.id.drawer_close_layout){
            // Close Drawer
            mDrawerLayout.closeDrawer(mDrawerContentRight);
        }
		else if(id == R.id.imgCloseDrawer){
			// Close Drawer
			mDrawerLayout.closeDrawer(mDrawerContentRight);
		}
		else if (id == R.id.footer_button_save) {
			footerSaveButton();
		} else if (id == R.id.addaroom) {
			// To add a Room to the selected ProposalId
			rangeLayout.setVisibility(View.GONE);
			rangeScrollView.setVisibility(View.GONE);
			addRoom();

		} else if (id == R.id.rangeforall) {
			rangeForAll();
		} else if (id == R.id.viewprofile) {
			viewProfileClick();
		} else if (id == R.id.wiserEdit) {
			if (EQManager.getEqAnalyticsListener() != null) {
				EQManager.getEqAnalyticsListener().onTrackEvent("Smart-Home", "Edit", "Count", 1);
			}
			// Opens the Wiser editor with this fragment as its callback and hides the action bar,
			// which closeWiser and saveWiser show again.
			mWiserConfigurationFragment= WiserConfigurationFragment.newInstance(this);
			fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
			fragmentTransaction.setCustomAnimations(R.anim.trans, R.anim.transout);
			fragmentTransaction.replace(R.id.homeRelativeLayout,
					mWiserConfigurationFragment).addToBackStack("wiserConfiguration").commit();
			getBaseActivity().getSupportActionBar().hide();
		}
	}

	/*
	 * To navigate to different screens on the profile header
	 */
	private void viewProfileClick() {
		// Closes any open swipe first; when the button text equals the localized labour-setting
		// label, it opens the labour settings, otherwise socketAlert goes to the overview.
		expListAdapter.closeOpenSwipe();
		getWDDiscountAmountAvailable();
		if (viewProfile.getText().toString()
				.equals(getLocalizedString(R.string.eq_wd_labour_setting))){
			Bundle bundle = new Bundle();
			bundle.putString("project_id", mCurrentProjectId);
			Fragment fragment = new WiringDeviceLabourSettingFragment();
			fragment.setArguments(bundle);
			fragmentTransaction = getBaseActivity().getSupportFragmentManager()
					.beginTransaction();
			fragmentTransaction.replace(R.id.homeRelativeLayout, fragment);
			fragmentTransaction.addToBackStack("LabourSetting");
			fragmentTransaction.commit();

		} else {
			socketAlert();
		}
	}

	/*
	 * To show the Right Drawer for Range For All option
	 */
	private void rangeForAll(){
		// Sets up the shared drawer for all rooms: mode 0, an empty room name, footer and room
		// list hidden, range tiles shown with the current all-room range preselected.
		setSelectedRangeFor(0);
		setRoomId(-1);
		drawerHeading.setText(getLocalizedString(R.string.eq_select_range_for_all_rooms));
		mFooterView.setVisibility(View.GONE);
		mDrawerListView.setVisibility(View.GONE);
		mTxtSelectedRoomName.setText(getLocalizedString(R.string.eq_select_color_for_all_rooms));

		setUpContent();
		rangeScrollView.fullScroll(ScrollView.FOCUS_UP);
		rangeSelectedModel.setSelectedRangeTitle(mRangeForAllCurrentRangeName);
		rangeSelectedModel.setSelectedRangeName(mRangeForAllCurrentRangeColor);
		rangeLayout.setVisibility(View.VISIBLE);
		rangeScrollView.setVisibility(View.VISIBLE);
		mDrawerLayout.openDrawer(mDrawerContentRight);
	}

	/*
	 * Add Room is used to open the right drawer to add the custom room
	 */
	private void addRoom(){
		// Sets up the shared drawer for adding a room: footer and room list shown, range color
		// drawer hidden, and one pick allowed again.
		drawerHeading.setText(getLocalizedString(R.string.eq_addaroom));
		mFooterView.setVisibility(View.VISIBLE);
		mDrawerListView.setVisibility(View.VISIBLE);

		mExpandableListView.setVisibility(View.GONE);

		mDrawerLayout.openDrawer(mDrawerContentRight);
		mRangeColorDrawer.setVisibility(View.GONE);
		singleItemSelection = true;

	}

	/*
	 * Closes the right drawer, after entering custom room name in the provided Edit text
	 */

	private void footerSaveButton(){
		int getRoomRankImageFrag = dbHelper.getRoomRankOfRoom("customroom", mCurrentProjectId);
		// 0 means the name is free, 1 that it matches an existing room of the project, and 2 that
		// it clashes with a catalogue room type.
		int isCustomRoomTypeResult = isCustomDuplicateRoomName(customRoom.getText().toString().trim());
		// The name is checked and saved trimmed. Custom rooms are ranked one above the
		// current custom-room rank, because insertRoomListData adds 1.
		if ((isCustomRoomTypeResult == 0) && !"".equals(customRoom.getText().toString().trim())) {
			String CUSTOM_ROOM = customRoom.getText().toString().trim();
			String roomID = CommonUtil.getInstance().generateUniqueId(ROOM);
			roomListId.add(roomID);
			groupList.add(CUSTOM_ROOM);
			groupTypeList.add("customroom");
			insertRoomListData(roomID, CUSTOM_ROOM, getRoomRankImageFrag);
			expListAdapter.clearStatusFlag();
			setExpandableList();
			setEnableRoomRangeEnable();
			mDrawerLayout.closeDrawer(mDrawerContentRight);
			mCommonUtils.hideKeyboard(getBaseActivity());
		} else {
			if (!"".equals(customRoom.getText().toString().trim())) {
				customName(customRoom.getText().toString().trim(), isCustomRoomTypeResult);
			}

		}
		// The field is cleared on every path; the rename dialogs opened by customName carry the
		// typed name themselves.
		customRoom.setText("");
	}

	private void customName(String customRoomName, int isCustomRoomTypeResult){

		// 1 and 2 each show a toast and reopen the name dialog with the keyboard; any other result
		// only shows an empty-field toast.
		if (isCustomRoomTypeResult == 1) {
			mCommonUtils.showToastMsg(mContext, getLocalizedString(R.string.eq_roomname_existed), Toast.LENGTH_SHORT);
			renameRoomName(customRoomName, getLocalizedString(R.string.eq_roomname_existed));
			mCommonUtils.showKeyBoard(getBaseActivity());
		} else if (isCustomRoomTypeResult == 2) {
			mCommonUtils.showToastMsg(mContext, getLocalizedString(R.string.eq_roomname_default), Toast.LENGTH_SHORT);
			renameRoomName(customRoomName, getLocalizedString(R.string.eq_custom_enter_diff_name));
			mCommonUtils.showKeyBoard(getBaseActivity());
		} else {
			mCommonUtils.showToastMsg(getBaseActivity(),
					customRoom.getText().toString().trim() + " " +
							getLocalizedString(R.string.eq_empty_field_msg),
					Toast.LENGTH_SHORT);
		}
	}

	void wdRefAlert(String warning){
		// Warning with OK and Cancel that cannot be cancelled by touching outside; its answers go
		// to RenameRoomDialogListener with request code 34.
		int CODE = 34;
		EditRoomTypeDialog editRoomTypeDialog = new EditRoomTypeDialog(new RenameRoomDialogListener(), mContext,
				3, 0, CODE, "");
		editRoomTypeDialog.setTitleText(getLocalizedString(R.string.eq_warning));
		editRoomTypeDialog.setTextType3(warning);
		editRoomTypeDialog.getWindow().setGravity(Gravity.CENTER);
		editRoomTypeDialog.setOKText(getLocalizedString(R.string.eq_ok));
		editRoomTypeDialog.setCancelText(getLocalizedString(R.string.eq_cancel));
		editRoomTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		editRoomTypeDialog.setCancelable(false);
		editRoomTypeDialog.show();
	}

	void navigateToProposalWithoutWDLabour() {
		// Opens the overview only with an internet connection, passing a zero labour total and,
		// when any level-two gang price exists, the 2-gang and 3-gang totals; without a connection
		// it offers to save and quit.
		boolean isInternetAvailable = getBaseActivity().hasInternetConnection();
		if (isInternetAvailable) {
			mCommonUtils.setRetailersFlag(getBaseActivity(), false);
			Bundle bundle = new Bundle();
			bundle.putString("project_id", mCurrentProjectId);
			bundle.putDouble("LABOUR_TOTAL", 0.00);
			Map<String, Double> map = dbHelper.getLevelTwoGangPrice(mCurrentProjectId);
			if (!map.isEmpty()) {
				bundle.putDouble("LEVEL_TWO_GANG_ONE_TOTAL",
						map.get(LEVEL_TWO_GANGS_NAME[1]));
				bundle.putDouble("LEVEL_TWO_GANG_TWO_TOTAL",
						map.get(LEVEL_TWO_GANGS_NAME[2]));
			}
			Intent overviewFragment = new Intent(getBaseActivity(),
					OverviewActivity.class);
			overviewFragment.putExtra("isGuestMode",
					getActivity().getIntent().getBooleanExtra("isGuestMode", false));
			overviewFragment.putExtras(bundle);
			// Request code 100 identifies this overview launch when the result comes back.
			startActivityForResult(overviewFragment, 100);
		} else {
			showAlertDialog();
		}
	}

	@Override
    public void positiveButton(int requestCode, DialogInterface dialog) {
        // Only the no-internet dialog's positive button leads anywhere: it saves and quits.
        if(WARNING_INTERNET_CONNECTION == requestCode) {
            ((EQHomeActivity) Objects.requireNonNull(getActivity())).saveAndQuit();
        }
    }

	@Override
	public void negativeButton(int requestCode, DialogInterface dialog) {
		dismissWarningDialog(dialog);
	}

	public void showAlertDialog() {
		AlertUtil.showDialog(R.string.eq_no_internet_connection, getContext(),
				this, null, R.string.eq_dialog_save, R.string.eq_cancel, WARNING_INTERNET_CONNECTION);
	}

	private void dismissWarningDialog(DialogInterface dialog){
		if(dialog != null) {
			dialog.dismiss();
		}
	}

	/*
	 * To check if the room name exists while add custom Room .When a custom room
	 * is added then added room names and existing names are compared.
	 */
	private int isCustomDuplicateRoomName(String roomName) {
		// Every check runs and the last match wins, so a clash with a room type (2) overrides a
		// clash with an existing room (1). A name with a space is matched on its first word: with
		// drawer titles [Bedroom, Living Room], "Bedroom Extra" and "Living Area" give 2, and
		// "Guest Room" does not clash with a type. A name without a space must equal a title or
		// the first word of one, so "living" gives 2.
		int returnvalue = 0;
		List<RoomList> transaction = dbHelper.getRoomListByProject(mCurrentProjectId);
		for (int q = 0; q < transaction.size(); q++) {
			// Both sides are compared ignoring case, so renaming a custom room to its own name or
			// to a case variant also yields 1.
			if (roomName.trim().equalsIgnoreCase(transaction.get(q).getRoomDesc().toLowerCase())) {
				returnvalue = 1;
			}
		}
		// while adding a custom room check with the existing room names in drop
		// down list
		if (roomName.contains(" ")) {
			String[] nameParts = roomName.split(" ");
			for (int k = 0; k < mDrawerItems.size(); k++) {
				if (mDrawerItems.get(k).getTitle().contains(" ")) {

					String[] titleParts = mDrawerItems.get(k).getTitle().split(" ");
					if (nameParts.length > 1) {

						if ((nameParts[0].equalsIgnoreCase(titleParts[0]))) {
							returnvalue = 2;
						}
					}
				} else {
					if (nameParts.length > 1 && (nameParts[0].equalsIgnoreCase(mDrawerItems.get(k).getTitle()))) {
						returnvalue = 2;
					}
				}
			}
		} else {
			for (int k = 0; k < mDrawerItems.size(); k++) {
				if (mDrawerItems.get(k).getTitle().contains(" ")) {
					String[] value = mDrawerItems.get(k).getTitle().split(" ");
					if (roomName.equalsIgnoreCase(value[0])) {
						returnvalue = 2;
					}

				} else {
					if (roomName.equalsIgnoreCase(mDrawerItems.get(k).getTitle())) {
						returnvalue = 2;
					}
				}
			}
		}
		return returnvalue;
	}

	/**
	 * Asks the database whether every reference of the given range exists for the selected room of
	 * this project.
	 */
	protected boolean getIsAllReferenceAvailable(String rangName) {

		return dbHelper.isAllReferenceAvailable(
				mCurrentProjectId, getRoomNameSelected(), rangName);
	}

	protected void setUpRoomSelected(String roomType, String rangeSelected) {

		// These two ranges have no color choice, so the room's color is cleared and the color
		// drawer is closed. For other ranges, a range the room already had reloads its saved
		// colors; a new range loads default colors and stores the default color name.
		if (roomType.equalsIgnoreCase("Alrea") || roomType.equalsIgnoreCase("Ovalis")) {
			// Alrea doesnt have range color selection..so dont show drawer
			dbHelper.updateColor("", mCurrentProjectId, mRoomNameOnlyForRangeSelection);
			mRangeColorDrawer.setVisibility(View.GONE);
			mDrawerLayout.closeDrawer(mDrawerContentRight);
		} else {
			mRangeColorDrawer.setVisibility(View.VISIBLE);

			// mSelectedRange must already be non-null here.
			if (mSelectedRange.equals(rangeSelected)) {
				mColorInfo = dbHelper.getRangeColor(
						mCurrentProjectId, mRoomNameOnlyForRangeSelection, roomType, rangeSelected,mContext);
			} else {
				mColorInfo = dbHelper.getDefaultRangeColor(mRoomNameOnlyForRangeSelection, roomType, rangeSelected, mContext);
				dbHelper.updateColor(mRoomListingUtils.getDefaultColorNameForRange(mColorInfo), mCurrentProjectId, mRoomNameOnlyForRangeSelection);
			}

			mSelectedRange = rangeSelected;
			mSelectedColor = mRoomListingUtils.getDefaultColorNameForRange(mColorInfo);
			// The preview bitmap is null when no default color exists or its image is not cached.
			imgRangeSelected.setImageBitmap(getColorForRange(mColorInfo));

			if (mSelectedColor != null) {
				mTxtRangeColorHeaderTitle.setText(mSelectedColor);
			}

			customGridColor = new CustomGridColor(mContext, mCurrentProjectId,
					mRoomNameOnlyForRangeSelection, mColorInfo);
			mGrdColors.setAdapter(customGridColor);

			setRangeColorFr(mSelectedColor);

			if (!mRangeColorDrawer.isOpened()) {
				mRangeColorDrawer.open();
			}
		}
	}

	void setRangeName(String name) {
		nameRange = name;
	}

	void setOnlyNonConfigured(int type) {
		onlyNonConFigured = type;
	}

	private int getOnlyNonConfigured() {
		return onlyNonConFigured;
	}

	String getRangeName() {
		return nameRange;
	}

	void setRangeColor(String color) {
		colorRange = color;
	}

	String getRangeColor() {
		return colorRange;
	}

	/**
	 * Returns an empty string rather than null, so gang_color_fr is never written as null.
	 */
	private String getRangeColorFr() {
		if (rangeColorFr == null) {
			return "";
		}
		return rangeColorFr;
	}

	void setRangeColorFr(String color) {
		rangeColorFr = color;
	}

	void updateDBForAllRoomRange() {
		// When any room already has its own range, a dialog (category 5, request code 2) asks
		// whether to apply the range to all rooms or only non-configured ones, and the answer
		// returns through setRangeResult. Otherwise the gang check runs and the range goes to all
		// rooms.
		if (getNonConfiguredRoomStatus()) {
			int CODE = 2;
			EditRoomTypeDialog editRoomTypeDialog = new EditRoomTypeDialog(new RenameRoomDialogListener(), mContext,
					5, CODE, CODE, "");

			editRoomTypeDialog
					.setTitleText(getLocalizedString(R.string.eq_apply_range));
			editRoomTypeDialog.getWindow().setGravity(Gravity.CENTER);
			editRoomTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			editRoomTypeDialog.show();
		} else {
			boolean isGangCreated = getGangCreated(true, mCurrentProjectId);
			updateDBAllRoomRangePerCountry(isGangCreated);
		}
	}

	/**
	 * True as soon as any room of the project has range_configured equal to "true" after trimming.
	 */
	private boolean getNonConfiguredRoomStatus() {
		List<RoomList> result = dbHelper.getRoomListByProject(mCurrentProjectId);
		boolean status = false;
		for (int x = 0; x < result.size(); x++) {
			if ("true".equals(result.get(x).getRangeConfigured().trim())) {
				status = true;
			}
		}
		return status;
	}

	/*
	 * For all room drawer
	 */
	void allRangeUpdate() {
		// After the update, projectDetails is reread so rooms added later take the new project
		// range.
		int effect = getOnlyNonConfigured();
		switch (effect) {
			case 1:
				updateAllRoom();
				break;
			case 2:
				updateOnlyNonConfiguredRoom();
				break;
			default:
				break;
		}
		projectDetails = dbHelper.getProjectListByName("project_id", mCurrentProjectId);
	}

	//For All Rooms
	public void updateAllRoom() {
		// For the localized etude range, the two named ranges, or when gangs are unavailable,
		// every room's gangs are reset before the new range is written.
		if (getRangeName().equalsIgnoreCase(getLocalizedString(R.string.eq_room_range_etude)) ||
				getRangeName().equalsIgnoreCase("Alrea") ||
				getRangeName().equalsIgnoreCase("Ovalis") ||
				gangNotAvailable) {
			List<RoomList> getRoomListResultTemp = dbHelper.getRoomListByProject(mCurrentProjectId);
			for (int n = 0; n < getRoomListResultTemp.size(); n++) {
				String roomId = getRoomListResultTemp.get(n).getRoomId();
				updateRoomGangFromRange(roomId);
			}
		}
		// Update roomlist - >project config table
		updateAllRoomRange();
		// Updating Per Country
		updateAllRoomPerCountry();
	}

	// For Non-Configured Rooms
	private void updateOnlyNonConfiguredRoom() {
		// The gang reset here covers only rooms whose range_configured is "false", and only for
		// the three named ranges.
		List<RoomList> rangeList = dbHelper.getRoomListByProject(mCurrentProjectId);
		if (getRangeName()
				.equalsIgnoreCase(getLocalizedString(R.string.eq_room_range_etude)) ||
				getRangeName().equalsIgnoreCase("Alrea") ||
				getRangeName().equalsIgnoreCase("Ovalis")) {
			for (int n = 0; n < rangeList.size(); n++) {
				String roomId = rangeList.get(n).getRoomId();
				String roomDescNon = rangeList.get(n).getRoomDesc();
				String nonConfigured = dbHelper.getValueFromDB("range_configured",
						"accomodationfilling", "project_id", mCurrentProjectId,
						"room_desc", roomDescNon);
				if (nonConfigured.equalsIgnoreCase("false")) {
					updateRoomGangFromRange(roomId);
				}
			}
		}

		// Update only for non-configured
		HashMap<String, Object> valuesAcc = new HashMap<>();
		valuesAcc.put("function_range", getRangeName());
		valuesAcc.put("function_color", getRangeColor());
		valuesAcc.put("gang_color_fr", getRangeColorFr());
		valuesAcc.put("range_configured", "false");
		dbHelper.updateValuesNonConfiguredAccTable(valuesAcc, mCurrentProjectId);

		// The projects row is written only when an earlier gang or reference warning set this
		// flag.
		if (isOnlyNonConfigured){
			isOnlyNonConfigured = false;
			HashMap<String, Object> valueProj = new HashMap<>();
			valueProj.put("function_range", getRangeName());
			valueProj.put("function_color", getRangeColor());
			valueProj.put("gang_color_fr", getRangeColorFr());
			dbHelper.updateValues(valueProj, "projects", "project_name", projectName, mCurrentProjectId);
		}
		setExpandableList();
		setEnableRoomRangeEnable();
		// Update per country
		updateNonConfiguredRoomPerCountry();
	}

	int getSelectedRangeFor() {
		return selectedRangeFor;
	}

	private void setSelectedRangeFor(int selectedRangeFor) {
		this.selectedRangeFor = selectedRangeFor;
	}

	/**
	 * pos -1 gives an empty room name, which later code treats as all rooms; any other position
	 * takes that row's description from the adapter.
	 */
	void setRoomId(int pos) {
		if (pos != -1) {
			mRoomNameOnlyForRangeSelection = expListAdapter.getGroup(pos).toString();
		} else {
			mRoomNameOnlyForRangeSelection = "";
		}
	}

	// Range changed for all rooms
	private void updateAllRoomRange() {
		// Update Overall Range and Color
		HashMap<String, Object> value = new HashMap<>();
		// Writes the range to the projects row, then to every room row with range_configured reset
		// to "false", so every room follows the project range again; the gang table is then
		// updated for all rooms.
		value.put("function_range", getRangeName());
		value.put("function_color", getRangeColor());
		value.put("gang_color_fr", getRangeColorFr());
		dbHelper.updateValues(value, "projects", "project_name", projectName, mCurrentProjectId);
		// one button..all rooms
		HashMap<String, Object> valuesAcc = new HashMap<>();
		valuesAcc.put("function_range", getRangeName());
		valuesAcc.put("function_color", getRangeColor());
		valuesAcc.put("gang_color_fr", getRangeColorFr());
		valuesAcc.put("range_configured", "false");
		dbHelper.updateValues(valuesAcc, "accomodationfilling", "project_id", mCurrentProjectId, mCurrentProjectId);
		RoomListingUtils.modifyRoomFillingGangTable(
				mCurrentProjectId, "", dbHelper, mPrefCountry,
				mPrefLanguage, true);
		setExpandableList();
	}

	String getRoomNameSelected() {
		return mRoomNameOnlyForRangeSelection;
	}

	// get latest data from Roomlisting
	void updateOnlyNonConfiguredRoomFromResult(List<RoomList> result) {
		// Receives the room list read before the dialog; unlike updateOnlyNonConfiguredRoom, it
		// always writes the range to the projects row and reruns updateConfigurationResult.
		if (getRangeName().equalsIgnoreCase(getLocalizedString(R.string.eq_room_range_etude)) ||
				getRangeName().equalsIgnoreCase("Alrea") ||
				getRangeName().equalsIgnoreCase("Ovalis") ||
				gangNotAvailable) {
			for (int n = 0; n < result.size(); n++) {
				String roomId = result.get(n).getRoomId();
				String roomDescNon = result.get(n).getRoomDesc();
				String nonConfigured = dbHelper.getValueFromDB("range_configured",
						"accomodationfilling", "project_id", mCurrentProjectId, "room_desc", roomDescNon);
				if (nonConfigured.equalsIgnoreCase("false")) {
					updateRoomGangFromRange(roomId);
				}
			}
		}

		// Update only for non-configured
		HashMap<String, Object> valuesAcc = new HashMap<>();
		valuesAcc.put("function_range", getRangeName());
		valuesAcc.put("function_color", getRangeColor());
		valuesAcc.put("range_configured", "false");
		valuesAcc.put("gang_color_fr", getRangeColorFr());
		dbHelper.updateValuesNonConfiguredAccTable(valuesAcc, mCurrentProjectId);

		HashMap<String, Object> valueProj = new HashMap<>();
		valueProj.put("function_range", getRangeName());
		valueProj.put("function_color", getRangeColor());
		valueProj.put("gang_color_fr", getRangeColorFr());
		dbHelper.updateValues(valueProj, "projects", "project_name", projectName, mCurrentProjectId);
		setExpandableList();
		setEnableRoomRangeEnable();
		updateConfigurationResult();
		projectDetails = dbHelper.getProjectListByName("project_id", mCurrentProjectId);
	}

	protected void updateWDLabourAmount(String labourAmt) {
		// Stores the labour discount text as wd_labour_disc on this project's row.
		HashMap<String, Object> valuesProj = new HashMap<>();
		valuesProj.put("wd_labour_disc", labourAmt);
		dbHelper.updateValues(valuesProj, "projects", "project_id", mCurrentProjectId, mCurrentProjectId);
	}

	protected void updateRoomRangeData() {
		// Marks the selected room range_configured "true", so later "only non-configured" updates
		// skip it. viewHolder must hold the expanded row, because its range text is set directly.
		HashMap<String, Object> valuesAcc = new HashMap<>();
		valuesAcc.put("function_range", getRangeName());
		valuesAcc.put("function_color", getRangeColor());
		valuesAcc.put("range_configured", "true");
		dbHelper.updateValuesAccTable(valuesAcc, mCurrentProjectId, getRoomNameSelected(), mCurrentProjectId);
		RoomListingUtils.modifyRoomFillingGangTable(mCurrentProjectId,
				getRoomNameSelected(),
				dbHelper,
				mPrefCountry,
				mPrefLanguage,
				false);
		//Update the view holder
		expListAdapter.updateRangeAndColor(getRangeName() +" "+ getRangeColor());
		viewHolder.rangeTxt.setText(getRangeName() +" "+ getRangeColor());
		setExpandableList();
	}

	void updateRoomGangFromRange(String id) {
		// If some gang is unavailable for the room's range and no functions are to be deleted,
		// only the unavailable gangs are reset to the default type. Otherwise every gang of the
		// room gets the default type and the name "default". tobeDeletedFunctions must be
		// non-null, since it is walked at the end.
		String rangId = dbHelper.getRangeAndColorId(id, null, null);
		gangAvailability = dbHelper.getGangAvailability(mPrefCountry, rangId);
		Map<String, String> gangNameMap = dbHelper.getGangNameMap(mPrefCountry);
		if (gangAvailability.containsValue(false) && tobeDeletedFunctions != null
				&& tobeDeletedFunctions.isEmpty()) {
			dbHelper.updateGangTypeToDefault(mDefaultGangType, id,
					gangAvailability, gangNameMap);
		} else {
			HashMap<String, Object> valuesGang = new HashMap<>();
			valuesGang.put("gang_type", mDefaultGangType);
			valuesGang.put("gang_name", "default");
			dbHelper.updateValues(valuesGang, "roomfillinggangs", "room_config_id", id, mCurrentProjectId);
		}
		removeTobeDeletedFunctions(id, tobeDeletedFunctions);
	}

	/**
	 * Deletes each listed function code from the room, one database call per code.
	 */
	private void removeTobeDeletedFunctions(String roomId, ArrayList<String> functionCodes) {
		for (int i = 0; i < functionCodes.size(); i++) {
			dbHelper.removeTobeDeletedFunctions(roomId, functionCodes.get(i));
		}
	}

	private void renameRoomName(String customRoomName, String duplicate) {
		// Reopens the name dialog with request code 3; the keyboard is shown 300 ms later, after
		// the dialog is on screen.
		createDialog(duplicate,
				3,
				1,
				getLocalizedString(R.string.eq_enter_diff_name),
				3,
				customRoomName);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mCommonUtils.showKeyBoard(getBaseActivity());
			}
		}, 300);
	}

	/**
	 * Uses the first default color and builds "type_rangeColor_colorName" in lowercase with
	 * separators turned into '_'. For example, "Alpha Line", "Soft White" and "Ivory" give
	 * alpha_line_soft_white_ivory, read from the wd-ranges cache. It returns null when no color is
	 * default or the file is missing.
	 */
	protected Bitmap getColorForRange(List<ColorInfo> mColorInfo) {
		Bitmap color = null;
		ColorInfo colorInfo = null;
		for (ColorInfo info : mColorInfo) {
			if (info.isDefault()) {
				colorInfo = info;
				String rangeColor = colorInfo.getRangeTypeEN().toLowerCase() + "_" + colorInfo.getRangeColorEN().toLowerCase() + "_" + colorInfo.getColorNameEN().toLowerCase();
				rangeColor = rangeColor.replace(" ", "_");
				rangeColor = rangeColor.replace("-", "_");
				rangeColor = rangeColor.replace("/", "_");
				rangeColor=getColorImagePath(rangeColor);
				color=getBitmapForFile(rangeColor);
				break;
			}
		}
		return color;
	}

	/**
	 * Receives every EditRoomTypeDialog result of this screen and turns request codes into room,
	 * range and navigation actions.
	 */
	public class RenameRoomDialogListener implements DialogQuantityListner {

		public static final String ROOM = "Room";

		@Override
		public void setQuant(int requestCode) {
			// Request code 1 leads to the overview without labour; other codes are ignored.
			if (requestCode == 1) {
				navigateToProposalWithoutWDLabour();
			}
		}

		/*
		 *To rename a custom room
		 */
		@Override
		public void renameRoomAction(String newName, String oldName) {
			// For a custom room, 0 renames it, and 1 with only a case change renames it too,
			// because the room matches its own name. A different name that is taken shows a toast
			// and reopens the rename dialog, and 2 asks for a name that is not a room type. Other
			// rooms are renamed only when isDuplicateRoomName returns true; if it returns false,
			// the same-name and case rules apply.
			roomToBeRenamed = oldName;
			String newRoomName = newName;
			String oldRoomName = oldName;
			HashMap<String, Object> values = new HashMap<>();
			values.put("room_desc", newRoomName);
			values.put("modified_on", CommonUtil.getInstance().getDateTime(mContext));
			boolean isCustomRoom = mRoomListingUtils.isCurrentRoomCustomRoom(
					dbHelper, oldRoomName, mCurrentProjectId);
			if (isCustomRoom) {
				int result = isCustomDuplicateRoomName(newRoomName);
				if (result == 0) {
					dbHelper.updateValues(values, "accomodationfilling", "room_desc", oldRoomName, mCurrentProjectId);
					expListAdapter.getGroupList().set(expListAdapter.getGroupList().indexOf(oldRoomName), newRoomName);
					setExpandableList();
					setEnableRoomRangeEnable();
				} else if (result == 1) {
					if (newRoomName.equals(
							oldRoomName)) {
						mCommonUtils.showToastMsg(
								getBaseActivity(),
								getLocalizedString(R.string.eq_room_updated),
								Toast.LENGTH_SHORT);
					}
					if (newRoomName.equalsIgnoreCase(oldRoomName)) {
						expListAdapter.getGroupList().set(
								expListAdapter.getGroupList().indexOf(oldRoomName),
								newRoomName);
						HashMap<String, Object> value = new HashMap<>();
						value.put("room_desc", newRoomName);
						value.put("modified_on",
								CommonUtil.getInstance().getDateTime(mContext));
						dbHelper.updateValues(value, "accomodationfilling", "room_desc",
								oldRoomName, mCurrentProjectId);
						setExpandableList();
						setEnableRoomRangeEnable();
						mCommonUtils.showToastMsg(getBaseActivity(),
								getLocalizedString(R.string.eq_room_updated),
								Toast.LENGTH_SHORT);
					} else {
						mCommonUtils.showToastMsg(getBaseActivity(),
								newRoomName + getLocalizedString(R.string.eq_already_exist),
								Toast.LENGTH_SHORT);
						renameRoomNameExisting(oldRoomName);
						mCommonUtils.showKeyBoard(getBaseActivity());
					}
				} else if (result == 2) {
					mCommonUtils.showToastMsg(mContext,
							getLocalizedString(R.string.eq_roomname_default),
							Toast.LENGTH_SHORT);
					renameRoomName(newRoomName, getLocalizedString(R.string.eq_custom_enter_diff_name));
					mCommonUtils.showKeyBoard(getBaseActivity());
				}
			}
			// Duplicate check
			else {
				boolean hasDuplicateName = mRoomListingUtils
						.isDuplicateRoomName(dbHelper, newRoomName.trim(), mCurrentProjectId);
				if (hasDuplicateName) {
					dbHelper.updateValues(values, "accomodationfilling", "room_desc",
							oldRoomName, mCurrentProjectId);
					expListAdapter.getGroupList().set(
							expListAdapter.getGroupList().indexOf(oldRoomName),
							newRoomName);
					setExpandableList();
					setEnableRoomRangeEnable();
				} else {
					if (newRoomName.equals(
							oldRoomName)) {
						mCommonUtils.showToastMsg(
								getBaseActivity(),
								getLocalizedString(R.string.eq_room_updated),
								Toast.LENGTH_SHORT);
					}
					if (newRoomName.equalsIgnoreCase(oldRoomName)) {
						expListAdapter.getGroupList().set(
								expListAdapter.getGroupList().indexOf(oldRoomName),
								newRoomName);
						HashMap<String, Object> value = new HashMap<>();
						value.put("room_desc", newRoomName);
						value.put("modified_on", CommonUtil.getInstance().getDateTime(mContext));
						dbHelper.updateValues(value, "accomodationfilling", "room_desc",
								oldRoomName, mCurrentProjectId);
						setExpandableList();
						setEnableRoomRangeEnable();
						mCommonUtils.showToastMsg(getBaseActivity(),
								getLocalizedString(R.string.eq_room_updated),
								Toast.LENGTH_SHORT);
					} else {
						mCommonUtils.showToastMsg(getBaseActivity(),
								newRoomName + getLocalizedString(R.string.eq_already_exist)
								, Toast.LENGTH_SHORT);
						renameRoomNameExisting(oldRoomName);
						mCommonUtils.showKeyBoard(getBaseActivity());
					}
				}
			}
		}

		/*
		 * On Changing the range when check box is checked
		 */

		@Override
		public void setRangeResult(int requestCode) {
			boolean isGangCreated;
			List<RoomList> result;
			// A pending reference problem takes priority: the flag is cleared and the
			// reference-missing dialog shown instead of any range change.
			if (isGangAndRefMissing) {
				isGangAndRefMissing = false;
				displayReferenceMissingDialog();
				return;
			}
			// 0 cancels the non-configured mode, 1 applies to all rooms, 2 to non-configured rooms
			// only, and 3 to 5 break gangs for one room.
			switch (requestCode) {
				case 0:
					isOnlyNonConfigured = false;
					break;
				// RangeCheck for All Rooms
				case 1:
					isOnlyNonConfigured = false;
					isGangCreated = getGangCreated(true, mCurrentProjectId);
					if (isGangCreated && gangNotAvailable) {
						displayRangeWarningDialog();
					} else {
						setGangCreatedForOne(isGangCreated);
					}
					break;
				// Range Check for Only Non configured
				case 2:
					result = dbHelper.getRoomListByProject(mCurrentProjectId);
					isGangCreated = getGangCreated(false, mCurrentProjectId);
					setOnlyNonConfigured(2);
					if (isGangCreated && gangNotAvailable) {
						displayGangBreakDialog(45);
					} else {
						setGangCreatedForTwo(isGangCreated, result);
					}
					break;
				case 3:
				case 4:
				case 5:
					//Gang break for a room
					removeNonAvailableGangsForRoom(requestCode,
							gangAvailability,
							roomIdForGangDeletion,
							mCurrentProjectId);
					break;
				default:
					break;
			}
		}

		/*
		 * Custom room addition with the same room difference
		 */

		@Override
		public void addRoomWithDiffName(String room) {
			// With the drawer open, the name becomes a new custom room ranked one above the
			// current custom-room rank; with the drawer closed, it renames roomToBeRenamed.
			// Results 1 and 2 reopen the name dialog.
			String customRoomName = room;
			int result = isCustomDuplicateRoomName(customRoomName);
			switch (result) {

				case 0:
					if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
						String roomID = CommonUtil.getInstance().generateUniqueId(ROOM);
						roomListId.add(roomID);
						groupList.add(customRoomName);
						groupTypeList.add(getLocalizedString(R.string.eq_customroom));
						int getRoomRankPresent = dbHelper
								.getRoomRankOfRoom("customroom", mCurrentProjectId);
						mRoomListingUtils.insertListRoomData(mContext, dbHelper,
								roomID,
								customRoomName,
								"customroom", "customroom",
								getRoomRankPresent + 1, projectDetails, mCurrentProjectId);
						setExpandableList();
						setEnableRoomRangeEnable();
						mDrawerLayout.closeDrawer(mDrawerContentRight);
					} else {
						HashMap<String, Object> values = new HashMap<>();
						values.put("room_desc", customRoomName);
						values.put("modified_on",
								CommonUtil.getInstance().getDateTime(mContext));
						dbHelper.updateValues(values, "accomodationfilling", "room_desc",
								roomToBeRenamed, mCurrentProjectId);
						expListAdapter.getGroupList().set(
								expListAdapter.getGroupList().indexOf(roomToBeRenamed),
								customRoomName);
						setExpandableList();
						setEnableRoomRangeEnable();
					}
					break;
				case 1:
					mCommonUtils.showToastMsg(mContext, getLocalizedString(R.string.eq_roomname_existed), Toast.LENGTH_SHORT);
					renameRoomName(customRoomName, getLocalizedString(R.string.eq_roomname_existed));
					mCommonUtils.showKeyBoard(getBaseActivity());
					break;
				case 2:
					mCommonUtils.showToastMsg(mContext, getLocalizedString(R.string.eq_roomname_default), Toast.LENGTH_SHORT);
					renameRoomName(customRoomName, getLocalizedString(R.string.eq_custom_enter_diff_name));
					mCommonUtils.showKeyBoard(getBaseActivity());
					break;
				default:
					break;
			}
		}

		/*
		 * To set quantity for a particular room
		 */

		@Override
		public void modifyQuantity(int requestCode) {

			// Request code 1 removes every groupList and groupTypeList entry equal, trimmed and
			// ignoring case, to the text at the removal position, then removes that adapter group.
			switch (requestCode) {
				case 1:
					// Remove non required rooms from groupList and groupposition
					for (int p = 0; p < groupList.size(); p++) {
						if (groupList.get(p).trim()
								.equalsIgnoreCase(getRemoveListItem()
										.getItemAtPosition(getRemoveItemPosition())
										.toString().trim())) {
							groupList.remove(p);
							groupTypeList.remove(p);
						}
					}
					expListAdapter.removeGroup(getRemoveItemPosition());
					if (CommonUtil.getInstance().getSelectedPosition(getActivity()) != -1) {
						// isGroupExpanded always returns true in this class, so collapseGroup runs
						// whenever a selected position is stored.
						if (isGroupExpanded(
								CommonUtil.getInstance().getSelectedPosition(getActivity()))) {
							collapseGroup(CommonUtil.getInstance().getSelectedPosition(getActivity()));
						}
					}
					setEnableRoomRangeEnable();
					break;
				default:
					break;
			}
		}

		@Override
		public void roomRangeChangeBOM(int requestCode) {
			// Confirms a range change that alters the bill of materials. Mode 0 runs the all-room
			// update; mode 1 updates the selected room and resets its gangs for the three named
			// ranges, or when functions are to be deleted.
			if (isGangAndRefMissing) {
				displayReferenceMissingDialog();
				isGangAndRefMissing = false;
				return;
			}
			isGangAndRefMissing = false;
			switch (requestCode) {
				case 1:
					switch (getSelectedRangeFor()) {
						case 0:
							allRangeUpdate();
							break;
						case 1:
							updateRoomRangeData();
							String roomKey = dbHelper.
									getValueFromDB("room_id",
											"accomodationfilling",
											"project_id",
											mCurrentProjectId,
											"room_desc",
											getRoomNameSelected());
							if (getRangeName()
									.equalsIgnoreCase(getLocalizedString(R.string.eq_room_range_etude))
									|| getRangeName()
									.equalsIgnoreCase("Alrea")
									|| getRangeName()
									.equalsIgnoreCase("Ovalis")) {
								updateRoomGangFromRange(roomKey);
							} else {
								if (!tobeDeletedFunctions.isEmpty()) {
									updateRoomGangFromRange(roomKey);
								}
							}
							setSelectedRangeRoom();
							break;
					}
					break;

				default:
					break;
			}

		}

		@Override
		public void UpdatePrice(String wdPrice, String
				labour, String total) {

		}

		@Override
		public void exportCSV() {

		}

		@Override
		public void onCloseButton() {

		}

		@Override
		public void sendPdf() {

		}

		@Override
		public void setSpinerPreviousValue() {

		}

	}

	/**
	 * Rename dialog with request code 6 and an empty message; the keyboard is shown 300 ms later,
	 * as in renameRoomName.
	 */
	private void renameRoomNameExisting(String customRoomName) {
		createDialog("", 6, 1, getLocalizedString(R.string.eq_rename), 3, customRoomName);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mCommonUtils.showKeyBoard(getBaseActivity());
			}
		}, 300);
	}

	@Override
	public void quoteResetDone() {
		if(EQManager.getEqAnalyticsListener()!=null) {
			EQManager.getEqAnalyticsListener().onTrackEvent(EQDataAvailabilityValidator.getQuoteType(), "Cancel", "", null);
		}
		EmqDBHelper.EmqDBHelperGetInstance(getActivity()).deleteProject(mCurrentProjectId);
		getActivity().finish();
	}

	public void cancelLoadingAndBack() {
		// loadCancelled also stops a postExecute already posted by DBAsyncThread, which cannot
		// itself be cancelled.
		if (dbAsyncTask != null && dbAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
			dbAsyncTask.cancel(true);
		}
		loadCancelled = true;
		getActivity().onBackPressed();
	}

	public void collapseGroup(int position) {
		getViewByPosition(position,listView);
	}

	@Override
	public void changeViewProfileName(SEButton viewProfile) {

	}

	/**
	 * Visible rows are returned from the list itself; other positions get a fresh view from the
	 * adapter with no recycled view. For example, with first visible 5 and four children, rows 5
	 * to 8 are visible and position 7 is child 2.
	 */
	public View getViewByPosition(int pos, ListView listView) {
		int firstListItemPosition = listView.getFirstVisiblePosition();
		int lastListItemPosition = firstListItemPosition
				+ listView.getChildCount() - 1;

		if (pos < firstListItemPosition || pos > lastListItemPosition) {
			return listView.getAdapter().getView(pos, null, listView);
		} else {
			final int childIndex = pos - firstListItemPosition;
			return listView.getChildAt(childIndex);
		}
	}


	protected BaseActivity getBaseActivity() {
		return ((BaseActivity) getActivity());
	}

	@Override
	public void setVisibilityRangePerCountry() {
	}

	public void expandGroup(int groupPosition) {
	}

	/**
	 * Always true in this class.
	 */
	public boolean isGroupExpanded(int groupPosition) {
		return true;
	}

	@Override
	public String removeUnderScorePerCountry(String imageViewTitle) {
		imageViewTitle = imageViewTitle.replace(" - ", "_");
		return imageViewTitle;
	}

	@Override
	public void displayWarningDialogPerCountry() {
		// Range warning with request code 8 and category 3.
		createDialog(getLocalizedString(R.string.eq_range_pop_up)
				, 8,
				0,
				getLocalizedString(R.string.eq_warning),
				3,
				"");

	}

	@Override
	public void setUpContent() {
	}

	@Override
	public boolean getGangCreated(boolean gangAllRoom, String mCurrentProjectId) {
		// Side effect: the mode is set to 1, and the non-configured caller sets it back to 2. It
		// returns true once a room whose current range is not one of the three named ranges holds
		// a non-default gang while the new range is one of them; in non-configured mode, only
		// rooms with range_configured "false" count. After the first hit, later rooms are skipped.
		List<RoomList> rangeList = dbHelper.getRoomListByProject(mCurrentProjectId);
		String range;
		boolean gangCreated = false;
		String roomId, roomDesc, nonConfigured;
		setOnlyNonConfigured(1);
		for (int n = 0; n < rangeList.size(); n++) {
			roomDesc = rangeList.get(n).getRoomDesc();
			roomId = rangeList.get(n).getRoomId();
			// Only the first word of the stored range is compared.
			range = dbHelper.getRangeOfRoom(mCurrentProjectId, roomDesc).split(" ")[0];
			nonConfigured = dbHelper.getValueFromDB(
					"range_configured", "accomodationfilling", "project_id",
					mCurrentProjectId, "room_desc", roomDesc);
			// Check , if the previous room range is etude or alrea
			if (!gangCreated
					&& (!range.equalsIgnoreCase(getLocalizedString(R.string.eq_room_range_etude)) &&
					!range.equalsIgnoreCase("Alrea") && !range.equalsIgnoreCase("Ovalis"))
					&&
					(getRangeName().equalsIgnoreCase(
							getLocalizedString(R.string.eq_room_range_etude)) ||
							getRangeName().
									equalsIgnoreCase("Alrea") ||
							getRangeName().
									equalsIgnoreCase("Ovalis"))) {

				List<RoomFillingGang> gangList = dbHelper
						.getRoomFillDetails(roomId, "room_config_id");
				for (int j = 0; j < gangList.size(); j++) {
					if (!gangList.get(j).getmGangName().trim().equals("default")
							&& gangAllRoom) {
						gangCreated = true;
					}
					if (!gangList.get(j).getmGangName().trim().equals("default")
							&& nonConfigured.equalsIgnoreCase("false") && !gangAllRoom) {
						gangCreated = true;
					}
				}
			}
		}
		return gangCreated;
	}

	@Override
	public int bedroomCountCheck(String roomName, String mCurrentProjectId) {
		return 0;
	}

	@Override
	public void updateAllRoomPerCountry() {
	}

	@Override
	public void updateNonConfiguredRoomPerCountry() {
	}

	@Override
	public void updateDBAllRoomRangePerCountry(boolean isGangCreated) {
		// Existing gangs trigger the warning; otherwise the update runs only if all references of
		// the range exist.
		if (isGangCreated) {
			displayRangeWarningDialog();
		} else if (getIsAllReferenceAvailable(getRangeName())) {
			allRangeUpdate();
		} else {
			displayReferenceMissingDialog();
		}
	}

	@Override
	public void setGangCreatedForOne(boolean isGangCreated) {
		if (isGangCreated) {
			// Warnings for Wired device Role
			isGangAndRefMissing = false;
			displayRangeWarningDialog();
		} else {
			isGangAndRefMissing = false;

			if (getIsAllReferenceAvailable(getRangeName())) {
				allRangeUpdate();
			} else {
				displayReferenceMissingDialog();
			}
		}
	}

	@Override
	public void setGangCreatedForTwo(boolean isGangCreated, List<RoomList> result) {

		if (isGangCreated) {
			// Warnings for Wired device Role
			isGangAndRefMissing = false;
			displayRangeWarningDialog();
			isOnlyNonConfigured = true;
		} else {
			isGangAndRefMissing = false;
			if (getIsAllReferenceAvailable(getRangeName())) {
				updateOnlyNonConfiguredRoomFromResult(result);
			} else {
				isOnlyNonConfigured = true;
				displayReferenceMissingDialog();
			}
		}
	}

	@Override
	public ArrayList<String> IsAllReferenceAvailable(String mCurrentProjectId, String roomNameSelected, String rangeName, String colorName) {
		return new ArrayList<>();
	}


	@Override
	public void updateConfigurationResult() {
	}

	public void displayGangBreakDialog(int reqCode) {
		// Non-cancelable gang-break warning (category 10); reqCode, 43 for one room or 45 for
		// non-configured rooms, tells the listener which flow it came from.
		int CODE = 10;

		EditRoomTypeDialog editRoomTypeDialog = new EditRoomTypeDialog(new RenameRoomDialogListener(), mContext,
				CODE, 0, reqCode, "");
		editRoomTypeDialog.setTitleText(getLocalizedString(R.string.eq_warning));
		editRoomTypeDialog.setTextType3(getLocalizedString(R.string.eq_warning_message));
		editRoomTypeDialog.getWindow().setGravity(Gravity.CENTER);
		editRoomTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		editRoomTypeDialog.setCancelable(false);
		editRoomTypeDialog.show();
	}

	@Override
	public boolean partialGangBreakCheck(String range, String color) {
		boolean status = false;
		return status;
	}

	@Override
	public void displayRefMissingDialogPerCountry() {
		// Reference-missing warning with request code 8 and category 3.
		createDialog(getLocalizedString(R.string.eq_reference_missing_pop_up_1),
				8,
				0,
				getLocalizedString(R.string.eq_warning),
				3, "");
	}

	@Override
	public void updateDatabase(String rangeName, String rangeColor, int image) {
		// Central range decision. A non-empty room name updates that room only when its references
		// are complete and no functions must be deleted, otherwise the reference dialog is shown.
		// An empty name runs the all-room flow in mode 2 when any room has its own range, else
		// mode 1. A null name runs it in mode 1.
		gangNotAvailable = partialGangBreakCheck(rangeName, rangeColor);
		tobeDeletedFunctions = IsAllReferenceAvailable(
				mCurrentProjectId, getRoomNameSelected(), rangeName, rangeColor);
		if (getRoomNameSelected() != null) {
			if (!"".equals(getRoomNameSelected())) {
				isGangAndRefMissing = false;
				boolean isAllReferenceAvailable = getIsAllReferenceAvailable(rangeName);
				if (!isAllReferenceAvailable) {
					mDrawerLayout.closeDrawer(mDrawerContentRight);
					displayReferenceMissingDialog();
				} else if (tobeDeletedFunctions.size() > 0) {
					mDrawerLayout.closeDrawer(mDrawerContentRight);
					displayReferenceMissingDialog();
				} else {
					roomIdForGangDeletion = dbHelper
							.getValueFromDB("room_id",
									"accomodationfilling",
									"project_id",
									mCurrentProjectId,
									"room_desc",
									getRoomNameSelected());
					List<String> roomGangList = dbHelper.getGangCreatedPerRoom(roomIdForGangDeletion);
					// The gang-break dialog only informs; the room update below proceeds at once.
					if (gangNotAvailable && !roomGangList.isEmpty()) {
						displayGangBreakDialog(43);
					}
					updateRoomRangeData();
					setRoomId(-1);
				}
			} else {
				if (getNonConfiguredRoomStatus()) {
					setOnlyNonConfigured(2);
				} else {
					setOnlyNonConfigured(1);
				}
				updateDBForAllRoomRange();
			}
		} else {
			setOnlyNonConfigured(1);
			updateDBForAllRoomRange();
		}
		// Restores the row expansion after a range chosen from a room row.
		if (roomSelected) {
			expandGroup(CommonUtil.getInstance().getSelectedPosition((Activity) mContext));
			roomSelected = false;
		}
		mDrawerLayout.closeDrawer(mDrawerContentRight);
	}

	@Override
	public void generatePdf() {
	}

	@Override
	public void setSelectedRangeRoom() {
		setRoomId(-1);
	}

	@Override
	public void getWDDiscountAmountAvailable() {

	}

	@Override
	public void removeNonAvailableGangsForRoom(int i, Map<String, Boolean> gangMap, String roomId, String currentProjectId) {
	}

	@Override
	public void insertRoomDataPerCountry() {

	}

	@Override
	public void socketAlert() {
		navigateToProposalWithoutWDLabour();
	}

	@Override
	public void insertRoomListData(String roomID, String customRoomName, int getRoomRankPresent) {
		mRoomListingUtils.insertListRoomData(mContext, dbHelper, roomID, customRoomName,
				"customroom", "customroom", getRoomRankPresent + 1, projectDetails, mCurrentProjectId);
	}

	/**
	 * Adds the picked catalogue room type as a new room, at most once per drawer opening. Drawer
	 * items are rebuilt from the catalogue first, so the tapped position maps to the catalogue
	 * index.
	 */
	private class SlideMenuClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			CommonUtil.getInstance().setSelectedPosition(getActivity(), -1);
			boolean status = false;

			if (singleItemSelection) {
				singleItemSelection = false;
				// For newly added Rooms
				mFullRoomList = getFullRoomList();
				mDrawerItems.clear();
				for (int x = 0; x < mFullRoomList.size(); x++) {
					mDrawerItems.add(new DrawerItem(mFullRoomList.get(x).getRoomtype()));
				}
				Utils.trackAnalyticsEvent("AddRoom", mDrawerItems.get(position).getTitle());
				int getRoomRankOfRoom;
				// bedroomCountCheck returns 0 in this class, so this limit dialog appears only
				// when a subclass overrides it.
				if (bedroomCountCheck(mDrawerItems.get(position).getTitle(), mCurrentProjectId) > 0) {
					int CODE = 27;
					EditRoomTypeDialog editRoomTypeDialog = new EditRoomTypeDialog(new RenameRoomDialogListener(),
							mContext, 10, 0, CODE, "");
					editRoomTypeDialog.setTitleText(getLocalizedString(R.string.eq_warning));
					editRoomTypeDialog.setTextType3(getLocalizedString(R.string.eq_consumer_unit_configuration_limited));
					editRoomTypeDialog.getWindow().setGravity(Gravity.CENTER);
					editRoomTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
					editRoomTypeDialog.setCancelable(false);
					editRoomTypeDialog.show();
				} else {
					// Get Rank of Rooms from db
					getRoomRankOfRoom = dbHelper.getRoomRankOfRoom(mDrawerItems.get(position).getTitle(), mCurrentProjectId);
                    // A rank above 0 means rooms of this type already exist. Otherwise, when
                    // isDuplicateRoomName returns false, the room is named "Title 1" and stored
                    // with rank 1; when it returns true, it keeps the plain title, also with rank
                    // 1.
                    if (getRoomRankOfRoom > 0) {
                        defaultRoomCase(getRoomRankOfRoom, position);
                    } else {
                        boolean hasDuplicateName = mRoomListingUtils.isDuplicateRoomName(dbHelper,
                                mDrawerItems.get(position).getTitle(), mCurrentProjectId);
                        if (!hasDuplicateName) {
							getRoomRankOfRoom++;
							status = true;
                        }
                        if (status) {
							insertRoomData(position, mDrawerItems.get(position).getTitle()
									+ " " + getRoomRankOfRoom, getRoomRankOfRoom - 1);
                        } else {
							insertRoomData(position, mDrawerItems.get(position).getTitle(),
									getRoomRankOfRoom);
                        }

                    }
                }
            }
            mDrawerLayout.closeDrawer(mDrawerContentRight);

        }

        /**
         * For rank 1, a room named exactly the title is renamed to "Title count", where count is
         * the first number from 1 for which isDuplicateRoomName returns true, and the new room
         * gets count + 1. For example, with "Kitchen 1" accepted, Kitchen becomes Kitchen 1 and
         * Kitchen 2 is added. From rank 2 on, at most 20 rooms of the type are allowed.
         */
        private void defaultRoomCase(int getRoomRankOfRoom, int position) {
            boolean flag = false;
            if (getRoomRankOfRoom < 2) {
                for (int i = 0; i < transactionRoomList.size(); i++) {
                    if (transactionRoomList.get(i).getRoomDesc().equals(mDrawerItems.get(position).getTitle())) {
                        flag = true;
                    }
                }
				//In default room case we are updating old default room with incremental number and then saving the new one
				if (flag) {
					int count = 1;
					// Check if roomNumber availabe
					while (true) {
						if (mRoomListingUtils.isDuplicateRoomName(dbHelper, mDrawerItems.get(position)
								.getTitle()
								+ " " + count, mCurrentProjectId)) {
							break;
						}
						count += 1;
					}

					HashMap<String, Object> hpm = new HashMap<String, Object>();
					hpm.put("room_desc", mDrawerItems.get(position).getTitle()
							+ " " + count);
					hpm.put("modified_on", CommonUtil.getInstance().getDateTime(mContext));
					dbHelper.updateValues(hpm, "accomodationfilling",
							"room_desc", mDrawerItems.get(position).getTitle(),
							mCurrentProjectId);
					groupList.set(groupList.indexOf(mDrawerItems.get(position).getTitle()),
							mDrawerItems.get(position).getTitle()
									+ " 1");

					// Create new room with incremental name
					insertRoomData(position, mDrawerItems.get(position).getTitle()
									+ " " + (count + 1),
							getRoomRankOfRoom);

                } else {
					int count = getRoomRankOfRoom + 1;
					while (true) {
						if (mRoomListingUtils.isDuplicateRoomName(dbHelper, mDrawerItems.get(position)
								.getTitle()
								+ " " + count, mCurrentProjectId)) {
							break;
						}
						count = count + 1;
					}
					insertRoomData(position, mDrawerItems.get(position).getTitle()
							+ " " + count, getRoomRankOfRoom);

				}

			} else {
				transactionRoomList = dbHelper.getRoomListByProject(mCurrentProjectId);
				int duplicateCount = 0;
				for (int m = 0; m < transactionRoomList.size(); m++) {
					if (transactionRoomList.get(m)
							.getRoomType()
							.equals(mDrawerItems.get(position).getTitle())) {
						duplicateCount = duplicateCount + 1;
					}
				}
				if (duplicateCount < 20) {
					int count = getRoomRankOfRoom + 1;
					while (true) {
						if (mRoomListingUtils.isDuplicateRoomName(dbHelper, mDrawerItems.get(position)
								.getTitle() + " " + count, mCurrentProjectId)) {
							break;
						}
						count = count + 1;
					}
					insertRoomData(position,
							(mDrawerItems.get(position).getTitle() + " " + count),
							getRoomRankOfRoom);
                } else {
					mCommonUtils.showToastMsg(getBaseActivity(),
							getLocalizedString(R.string.eq_room_max_exceeded),
							Toast.LENGTH_SHORT);
					mDrawerLayout.closeDrawer(mDrawerContentRight);
				}

			}
		}

		/**
		 * Creates the room with a new id, the room_key_id looked up from listofrooms for the
		 * country and type, and the stored rank one above the given rank; it then refreshes the
		 * list and the per-country hook.
		 */
		private void insertRoomData(
				int position,
				String roomTitleName,
				int getRoomRankOfRoom) {
			String roomId = CommonUtil.getInstance().generateUniqueId(ROOM);
			expListAdapter.setGroupItem(roomTitleName);
			roomListId.add(roomId);
			groupList.add(roomTitleName);
			groupTypeList.add(mDrawerItems.get(position).getTitle());
			String roomKey = dbHelper.getValueFromDB("room_key_id", "listofrooms",
					"country", mPrefCountry, "room_desc", mDrawerItems.get(position).getTitle());

			mRoomListingUtils.insertListRoomData(mContext, dbHelper, roomId, roomTitleName, roomKey,
					mDrawerItems.get(position).getTitle(), getRoomRankOfRoom + 1, projectDetails, mCurrentProjectId);
			CommonUtil.getInstance().insertRoomFillingData(roomTitleName, roomId, dbHelper,
					mDefaultGangType, mPrefCountry);
			expListAdapter.clearStatusFlag();
			setExpandableList();
			setEnableRoomRangeEnable();
			insertRoomDataPerCountry();
		}

	}
    /**
     * On closing the color drawer, shows the room's saved range color, or hides the color controls
     * for the two ranges without colors. Unless the close follows a range click, it reloads the
     * grid with the all-room range and color.
     */
    private class DrawerClose implements SlidingDrawer.OnDrawerCloseListener {

        @Override
        public void onDrawerClosed() {
            mImgCloseDrawer.setVisibility(View.GONE);
            imgRangeSelected.setVisibility(View.VISIBLE);

			Map<String, String> result = dbHelper.getRangeColorName(mCurrentProjectId,
					mRoomNameOnlyForRangeSelection);
			// Assumes the result map always holds function_range.
			if (result.get("function_range").equalsIgnoreCase("Alrea") ||
					result.get("function_range").equalsIgnoreCase("Ovalis")) {
				// Alrea doesnt have range color selection..so dont need to show
				// drawer
				mTxtSelectRangeColor.setText(getLocalizedString(R.string.eq_select_color));
				mTxtRangeColorHeaderTitle.setText(getLocalizedString(R.string.eq_color_not_available));
				imgRangeSelected.setImageResource(0);
				imgRangeSelected.setVisibility(View.GONE);
				mRangeColorDrawer.setVisibility(View.GONE);
			} else {
				mTxtSelectRangeColor.setText(getLocalizedString(R.string.eq_select_color));
				mColorInfo = dbHelper.getRangeColor(
						mCurrentProjectId,
						mRoomNameOnlyForRangeSelection,
						result.get("function_range"), result.get("function_color"),mContext);
				mTxtRangeColorHeaderTitle
						.setText(mRoomListingUtils.getDefaultColorNameForRange(mColorInfo));
				imgRangeSelected.setImageBitmap(getColorForRange(mColorInfo));
			}

			if (isRangeClick) {
				isRangeClick = false;
			} else {
				mColorInfo = dbHelper.getRangeColor(
						mCurrentProjectId,
						mRoomNameOnlyForRangeSelection,
						mRangeForAllCurrentRangeName,
						mRangeForAllCurrentRangeColor,mContext);
				customGridColor = new CustomGridColor(mContext, mCurrentProjectId,
						mRoomNameOnlyForRangeSelection, mColorInfo);
				mGrdColors.setAdapter(customGridColor);
				isRangeClick = false;
			}
			isRangeClick = false;

		}
	}

	/**
	 * Only onTextChanged acts, showing the OK button while the field holds at least one character.
	 */
	private class CustomTextWatcher implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (s.length() > 0) {
				customRoomSave.setVisibility(View.VISIBLE);
			} else {
				customRoomSave.setVisibility(View.GONE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}

	/**
	 * On opening the color drawer, loads the cached preview of the room's range and shows the
	 * room's range header. With no room selected, it shows the all-room texts and, unless a range
	 * click just happened, reloads the all-room color grid.
	 */
	private class DrawerOpen implements SlidingDrawer.OnDrawerOpenListener {

		@Override
		public void onDrawerOpened() {
			mImgCloseDrawer.setVisibility(View.VISIBLE);
			imgRangeSelected.setVisibility(View.VISIBLE);
			mTxtSelectRangeColor.setText(getLocalizedString(R.string.eq_select_range));
			Map<String, String> result = dbHelper.getRangeENValue(mCurrentProjectId, mRoomNameOnlyForRangeSelection);

			if (!result.get("function_range").equalsIgnoreCase("Alrea") &&
					!result.get("function_range").equalsIgnoreCase("Ovalis")) {
				String imgName = result.get("range_typeEN").toLowerCase() + "_" +
						result.get("range_colorEN").toLowerCase();
				imgName = imgName.replace("-", "_");
				imgName = imgName.replace(" ", "_");
				imgName = imgName.replace("/", "_");
				// When defaultColorMap has the built name, its color is appended before the
				// separators are normalized again.
				String concatenatedName = defaultColorMap
						.containsKey(imgName) ? imgName + "_" + defaultColorMap.get(imgName) : imgName;
				String colorImageName = concatenatedName.replace("-", "_");
				colorImageName = colorImageName.replace(" ", "_");
				colorImageName = colorImageName.replace("/", "_");
				String colorImagePath=getColorImagePath(colorImageName);
				Bitmap color=getBitmapForFile(colorImagePath);
				imgRangeSelected.setImageBitmap(color);
			}

			if (mRoomNameOnlyForRangeSelection != null && !mRoomNameOnlyForRangeSelection.isEmpty()) {
				String text = result.get("function_range") + " " + mSelectedRange;
				mTxtRangeColorHeaderTitle.setText(text);
			} else {
				mTxtRangeColorHeaderTitle.setText(getLocalizedString(
						R.string.eq_select_range_for_all_rooms));
				mTxtSelectedRoomName.setText(getLocalizedString(
						R.string.eq_select_color_for_all_rooms));
				if (isRangeClick) {
					isRangeClick = false;
				} else {
					mColorInfo = dbHelper.getRangeColor(mCurrentProjectId,
							mRoomNameOnlyForRangeSelection,
							mRangeForAllCurrentRangeName,
							mRangeForAllCurrentRangeColor,mContext);
					customGridColor = new CustomGridColor(mContext, mCurrentProjectId,
							mRoomNameOnlyForRangeSelection, mColorInfo);
					mGrdColors.setAdapter(customGridColor);
					isRangeClick = false;
				}
			}
			isRangeClick = false;
		}
	}

	/**
	 * Bridges adapter rows and range tiles to this fragment: it opens the range drawer for one row
	 * or for all rooms, applies a chosen range, and marks a row for re-expansion.
	 */
	private class DrawerOpenListner implements IDrawerOpen {

		@Override
		public void openDrawer(int position, int rangeFor) {
			// A color drawer left open from the last selection is closed before the range drawer
			// is set up.
			if (mRangeColorDrawer != null) {
				if (mRangeColorDrawer.isOpened()) {
					mRangeColorDrawer.close();
				}
			}
			CommonUtil.getInstance().setSelectedPosition(getActivity(), position);
			// rangeFor 1 targets the row at position and puts its name into the headings; any
			// other value targets all rooms.
			if (rangeFor == 1) {
				setSelectedRangeFor(1);
				String range = getLocalizedString(R.string.eq_room_range)
						+ " " + expListAdapter.getGroup(position).toString();
				String color = getLocalizedString(R.string.eq_color_for)
						+ " " + expListAdapter.getGroup(position).toString();
				drawerHeading.setText(range);
				mTxtSelectedRoomName.setText(color);
			} else {
				setSelectedRangeFor(0);
				drawerHeading.setText(getLocalizedString(R.string.eq_select_range_for_all_rooms));
				mTxtSelectedRoomName.setText(
						getLocalizedString(R.string.eq_select_color_for_all_rooms));
			}

			mFooterView.setVisibility(View.GONE);
			mDrawerListView.setVisibility(View.GONE);
			setUpContent();
			rangeScrollView.fullScroll(ScrollView.FOCUS_UP);
			rangeSelectedModel.setSelectedRangeTitle(mRangeForAllCurrentRangeName);
			rangeSelectedModel.setSelectedRangeName(mRangeForAllCurrentRangeColor);
			rangeLayout.setVisibility(View.VISIBLE);
			rangeScrollView.setVisibility(View.VISIBLE);
			mDrawerLayout.openDrawer(mDrawerContentRight);
		}


		@Override
		public void updateDB(String name, String argsName, int image) {
			// Set before updateDatabase, so the drawer listeners triggered by the update skip
			// their all-room color reload.
			isRangeClick = true;
			setRangeName(name);
			setRangeColor(argsName);
			updateDatabase(name,argsName,image);
			Utils.trackAnalyticsEvent("RangeSelection", name);
			Utils.trackAnalyticsEvent("ColorSelection", argsName);

		}

		@Override
		public void roomSelected(int position) {
			roomSelected = true;
			setRoomId(position);
		}
	}

	/**
	 * Only the close event acts, hiding the soft keyboard the custom-room field may have opened.
	 */
	private class DrawerAddListener implements DrawerLayout.DrawerListener {

		@Override
		public void onDrawerSlide(View drawerView, float slideOffset) {

		}

		@Override
		public void onDrawerOpened(View drawerView) {

		}

		@Override
		public void onDrawerClosed(View drawerView) {
			InputMethodManager imm = (InputMethodManager) mContext
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(customRoom.getWindowToken(), 0);

		}

		@Override
		public void onDrawerStateChanged(int newState) {

		}
	}
	
}
