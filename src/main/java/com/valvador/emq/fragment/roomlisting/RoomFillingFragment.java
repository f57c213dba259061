/*
 * Edits which functions are placed in one room and writes them back as gang rows. DBAsyncTask
 * loads the function catalogue and the room's saved rows off the UI thread. It then shows the
 * chosen functions in the swipeable adapter list and puts every other catalogue function in a
 * right-side drawer. Tapping a drawer item moves it into the list, and swiping a row away moves it
 * back to the drawer. When gangs already exist and are not yet broken, either move first shows a
 * warning dialog, and DialogListen finishes the move from the stored drawerPosition or
 * swipeDeletePosition. The RoomFillingInterface hooks route to the common methods here, and
 * subclasses may override them. Saving runs performValidation in DBAsyncCloseTask, which replaces
 * all of the room's gang rows and then leaves the screen.
 */
package com.valvador.emq.fragment.roomlisting;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.daimajia.swipe.util.Attributes;
import com.welvibex.materialui.widget.SETextView;
import com.valvador.emq.R;
import com.valvador.emq.activity.BaseActivity;
import com.valvador.emq.activity.EQHomeActivity;
import com.valvador.emq.adapter.DrawerListViewAdapter;
import com.valvador.emq.adapter.roomfilling.RoomFillingAdapter;
import com.valvador.emq.adapter.roomfilling.RoomFillingAdapterFactory;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.dialogs.EditRoomTypeDialog;
import com.valvador.emq.fragment.BaseFragment;
import com.valvador.emq.interfaces.DialogQuantityListner;
import com.valvador.emq.interfaces.IRemovedItems;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.models.DefaultFunctionList;
import com.valvador.emq.models.DrawerItem;
import com.valvador.emq.models.GangInformation;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LogUtil;
import com.valvador.emq.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RoomFillingFragment extends BaseFragment implements View.OnClickListener, RoomFillingAdapter.RoomFillingListener, RoomFillingInterface {
    /**
     * TYPE_ALERT_SAVE also resets gang names and types and the lever and level-2 gang fields after
     * rewriting the rows. TYPE_SAVE only rewrites the rows.
     */
    private static final int TYPE_ALERT_SAVE = 2;
    private static final int TYPE_SAVE = 1;

    protected DrawerLayout mDrawerLayout;
    protected RelativeLayout mDrawerContentRight;
    private ListView mDrawerListView;
    private Button btnRoomFillingOk;
    private ListView mainListView;
    protected ArrayList<DrawerItem> mDrawerItems;
    private CommonUtil mCommonUtils;
    protected EmqDBHelper dbHelper;
    protected DrawerListViewAdapter mDrawerListViewAdapter;
    protected RoomFillingAdapter roomFillAdapter;
    /**
     * Index of the drawer item tapped last. DialogListen reads it back after a warning dialog
     * confirms, so it must not change between the tap and the answer.
     */
    private int drawerPosition;
    public String roomName;
    protected String roomId;
    protected String mProjectId;
    protected String funcRange;
    protected String funcColor;
    protected String rangeName;
    /**
     * Set while a drawer tap waits for confirmation. roomRangeChangeBOM uses it to decide whether
     * to finish an add or a swipe deletion.
     */
    protected boolean isDrawerItem = false;
    /**
     * Stays empty until the background load fills it. In performValidation, an empty value means
     * rows are numbered by quantity; a set value means one row is written per stored gang entry.
     */
    protected String mDefaultGangType = "";
    /**
     * Adapter index of the row swiped away. It is kept until the warning dialog answers and is
     * then used by addDeletedItemtoDrawerList.
     */
    private int swipeDeletePosition;
    protected String mPrefCountry;
    protected String mPrefLanguage;
    protected Context mContext;
    protected String roomTypeKey;
    protected int gangBreakCondition = -1;
    /**
     * Catalogue loaded on the background thread by initRoomFunctionPerCountry. Its order sets the
     * drawer order, both at load time and whenever a deletion rebuilds the drawer.
     */
    protected List<DefaultFunctionList> roomFunctions;
    private View view;
    /**
     * Kept so the load can be cancelled by onDestroy or cancelLoadingAndFinish.
     */
    private DBAsyncTask dbAsyncTask;
    public RoomListingUtils mRoomListingUtils;

    /**
     * Unregisters itself from CommonUtil before cancelling the load and going back. onDestroy sets
     * it to null.
     */
    private DialogInterface.OnDismissListener onDismissListener = di -> {
        CommonUtil.getInstance().removeDismissListener();
        cancelLoadingAndFinish();
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and initLayout wires the views before the loader starts. This
        // order matters because DBAsyncTask.onPreExecute uses mainListView, btnRoomFillingOk and
        // view.
        view = inflater.inflate(R.layout.roomfilling, container, false);
        mContext = getBaseActivity();
        mPrefCountry = CommonUtil.getInstance().getCountry(mContext);
        mPrefLanguage = CommonUtil.getInstance().getLanguage(mContext);
        setHasOptionsMenu(true);
        initLayout(view);
        if(EQManager.getEqAnalyticsListener()!=null) {
            EQManager.getEqAnalyticsListener().onSetScreen("Function Screen");
        }
        // The thread-pool executor lets this load run next to other AsyncTasks instead of waiting
        // behind them on the default serial executor.
        dbAsyncTask = new DBAsyncTask();
        dbAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }

    private void initLayout(View view) {
        // Clears the shared modified flag, so showDialog only warns about changes made during this
        // visit.
        RoomListingUtils.getInstance(mContext).setFunctionsModified(false);
        // The arguments bundle must be present, because it is read without a null check. Keys that
        // are missing leave the matching fields null.
        Bundle bundle = getArguments();
        roomId = bundle.getString("room_id");
        roomName = bundle.getString("room_type");
        roomTypeKey = bundle.getString("room_type_key");
        funcRange = bundle.getString("function_range");
        funcColor = bundle.getString("function_color");
        mProjectId = bundle.getString("projectID");
        rangeName = bundle.getString("range");
        setHasOptionsMenu(true);
        this.mDrawerItems = new ArrayList<>();
        mCommonUtils = CommonUtil.getInstance();
        dbHelper = EmqDBHelper.EmqDBHelperGetInstance(getBaseActivity());
        mRoomListingUtils = RoomListingUtils.getInstance(mContext);

        TextView txtRangeName = view.findViewById(R.id.txtRangeName);
        txtRangeName.setText(rangeName);
        mCommonUtils.setTypefaceViewBold(txtRangeName, getActivity());

        mDrawerListView = view.findViewById(R.id.list_right_slidermenu);
        mDrawerLayout = view.findViewById(R.id.drawer_layout);
        // The drawer is locked closed, so edge swipes cannot open it. Only the openDrawer calls
        // from the add button and the menu item show it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerContentRight = view.findViewById(R.id.relative_layout_right);
        Button mButtonAddFunction = view.findViewById(R.id.add_function);

        TextView txtAdd = view.findViewById(R.id.text);
        txtAdd.setText(getLocalizedString(R.string.eq_add_function_type));
        mainListView = view.findViewById(R.id.room_list);
        btnRoomFillingOk = view.findViewById(R.id.room_filling_done);
        btnRoomFillingOk.setText(getLocalizedString(R.string.eq_dialog_save));

        ImageView mImageViewDrawerClose = view.findViewById(R.id.drawer_close);

        mCommonUtils.setTypefaceViewBold(txtAdd, mContext);
        mCommonUtils.setTypefaceViewBold(mButtonAddFunction, mContext);
        mCommonUtils.setTypefaceView(btnRoomFillingOk, mContext);
        btnRoomFillingOk.setAllCaps(true);

        mImageViewDrawerClose.setOnClickListener(this);
        mButtonAddFunction.setOnClickListener(this);
        btnRoomFillingOk.setOnClickListener(this);
        
        // Without a custom action bar view the header setup is skipped. The rest of the layout has
        // already been wired by this point.
        if(getBaseActivity().getSupportActionBar()==null || getBaseActivity().getSupportActionBar().getCustomView()==null)
        	return;
        
        View mCustomView = getBaseActivity().getSupportActionBar().getCustomView();
        
        SETextView txt_HeaderText =  mCustomView.findViewById(R.id.header_text);
        mCommonUtils.setTypefaceView(txt_HeaderText, mContext);
        txt_HeaderText.setText(roomName);

        RelativeLayout layoutIcons = mCustomView.findViewById(R.id.add_action_layout);
        layoutIcons.setVisibility(View.GONE);
    }

    protected void addDeletedItemtoDrawerList(int position) {
       
    	  // The function is read at this position before it is removed from the adapter's list
    	  // further down. The position must therefore still point at the swiped row.
    	  DefaultFunctionList deftFuncList=((DefaultFunctionList) roomFillAdapter.getItem(position));
          mDrawerItems.add(new DrawerItem(deftFuncList.getFunctionName()));
          Utils.trackAnalyticsEvent("DeleteFunction", deftFuncList.getFunctionName());
          // The room type key, range and color are reloaded from the first room with this project
          // and name. If no room matches, the key stays empty and the comfort branch below cannot
          // run. funcColor is set to null for the lookups that follow.
          roomTypeKey="";
        	List<RoomList> rooms = dbHelper.getRoomListByProject(mProjectId,roomName);
        	
            if(rooms.size()>0){
            	RoomList roomObj = rooms.get(0);
            	roomTypeKey = roomObj.getRoomTypeKey();
            	funcRange = dbHelper.getRangeIDListByProject(roomObj.getFunctionRange(), roomObj.getFunctionColor());
            	funcColor = null;
            }
            // With Wiser comfort in Sweden, removing one of the standard refs lowers the quantity of the replacing function
            if (roomTypeKey.equals("room_key_id_78") && mPrefCountry.equals("SE")&& WiserConfigManager.getWiserConfigManager(mContext).isWiserComfortConfigured)  {
            	// Takes the first offer whose replaceWithRef is the fixed ref and walks its
            	// standardRefs. For each ref that resolves to the deleted function's id, the
            	// listed replacing function has its selected quantity position lowered by one, for
            	// example from 2 to 1. If the replacing function is not in the list, nothing
            	// changes.
            	List<Map<String, Object>> data = WiserConfigManager.getWiserConfigManager(mContext).allComfortOfferRefs();
         	    List<Map<String, Object>> offerArray = WiserConfigManager.getWiserConfigManager(mContext).filterArraywithKey("replaceWithRef", "CCT5011-0002", data, true);
         	    Map<String, Object> offers = offerArray.get(0);
         	    ArrayList<String> speedVoiceSiriOrRef = (ArrayList<String>)offers.get("standardRefs");
         	    for (int k=0;k<speedVoiceSiriOrRef.size();k++) {
         	    	String speeVoice_funID = speedVoiceSiriOrRef.get(k);
         	    	DefaultFunctionList funList = dbHelper.getWDRefsData(funcRange,funcColor,speeVoice_funID);
         	    	if(funList.getFunctionId() !=null && funList.getFunctionId().equals(deftFuncList.getFunctionId())){
         	    		DefaultFunctionList functionDisplay = dbHelper.getWDRefsData(funcRange,funcColor,"CCT5011-0002");
            	    	DefaultFunctionList functionObj = _isFunctionExist(functionDisplay.getFunctionId());
            	    	if (functionObj != null){
            	    		int Quantity=functionObj.getQuantitySelectedPosition();
            	    		Quantity=Integer.valueOf(Quantity)-Integer.valueOf(1);
            	    		functionObj.setQuantitySelectedPosition(Quantity);
            	    	}
         	    	}
         	    }
            }    

        // Removal happens only after the drawer title, the analytics event and the comfort
        // adjustment have used the function.
        roomFillAdapter.getfullList().remove(position);
        // Copies the drawer titles, clears the drawer, and refills it in catalogue order, keeping
        // only titles that match a catalogue name ignoring case and outer spaces. For example,
        // drawer [B, A] with catalogue [A, B, C] becomes [A, B]. A title with no catalogue match
        // is dropped.
        ArrayList<String> drawerItemStringList = new ArrayList<>();
        for (int i = 0; i < mDrawerItems.size(); i++) {
            drawerItemStringList.add(mDrawerItems.get(i).getTitle());
        }
        mDrawerItems.clear();
        
        // The brazil_gang country selection picks which helper rebuilds the drawer from the copied
        // titles.
        if(mCommonUtils.checkCountrySelection(mContext).equals("brazil_gang"))
        	addDeleteItemForBrazil(drawerItemStringList);
        else
        	addDeleteItemNonBrazil(drawerItemStringList);
        // Both lists are refreshed only after the adapter removal and the drawer rebuild are done.
        roomFillAdapter.notifyDataSetChanged();
        mDrawerListViewAdapter.notifyDataSetChanged();
    }

	private void addDeleteItemNonBrazil(ArrayList<String> drawerItemStringList) {
		// The outer loop runs over the catalogue, so output order follows roomFunctions rather
		// than the old drawer order. A title is added once for each catalogue entry it matches.
		for(int t = 0; t < roomFunctions.size(); ++t) {
            for(int k = 0; k < drawerItemStringList.size(); ++k) {
                if(roomFunctions.get(t).getFunctionName().trim().equalsIgnoreCase(drawerItemStringList.get(k).trim())) {
                    mDrawerItems.add(new DrawerItem(drawerItemStringList.get(k)));
                }
            }
        }
	}

	/**
	 * Same catalogue-order rebuild as the other helper, used when the country selection is
	 * brazil_gang.
	 */
	private void addDeleteItemForBrazil(ArrayList<String> drawerItemStringList) {
		for(int t = 0;t < roomFunctions.size(); ++t) {
			for(int k = 0; k < drawerItemStringList.size(); ++k) {
				if(roomFunctions.get(t).getFunctionName().trim().equalsIgnoreCase(drawerItemStringList.get(k).trim())) {
					mDrawerItems.add(new DrawerItem(drawerItemStringList.get(k)));
				}
			}
		}
	}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides the first three items already in the menu before this fragment's menu is inflated.
        // The incoming menu must hold at least three items, or getItem throws.
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setVisible(false);
        menu.getItem(2).setVisible(false);
        inflater.inflate(R.menu.menu_add_function, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through showDialog, so unsaved changes raise a warning. Returning
        // true consumes the event.
        if (item.getItemId() == android.R.id.home) {
            showDialog();
            return true;
        }
        // The add item opens the drawer, but the method still returns false, so the event is not
        // marked as handled.
        if(item.getItemId()==R.id.menu_add) {
        	mDrawerLayout.openDrawer(mDrawerContentRight);
        }
        return false;
    }

    /**
     * Leaves the screen at once unless the shared modified flag was set by a drawer tap or a
     * delete.
     */
    public void showDialog() {
        if (RoomListingUtils.getInstance(mContext).isFunctionsModified()) {
            functionsNotSavedDialog();
        } else {
            goBackToPreviousScreen();
        }
    }

    public void functionsNotSavedDialog() {
        // The dialog's answer comes back through a new DialogListen, whose setQuant goes back to
        // the previous screen.
        EditRoomTypeDialog mDialog = new EditRoomTypeDialog(new DialogListen(), mContext, 3, 0, 36, "");
        mDialog.setTitleText(getLocalizedString(R.string.eq_warning));
        mDialog.setTextType3(getLocalizedString(R.string.eq_room_filling_not_saved));

        if (mDialog.getWindow() != null) mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.setOKText(getLocalizedString(R.string.eq_ok));
        mDialog.setCancelText(getLocalizedString(R.string.eq_cancel));
        // A ColorDrawable of 0 is fully transparent, so only the dialog's own layout is visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Not cancelable, so the user must choose one of the dialog's buttons.
        mDialog.setCancelable(false);
        mDialog.show();
    }

        @Override
        public  void onClick(View v) {
            int id = v.getId();
            if (id == R.id.add_function) {

                    mDrawerLayout.openDrawer(mDrawerContentRight);
            } else if (id == R.id.room_filling_done) {
                    // The room is marked configured in accomodationfilling before anything else.
                    // This write happens even if the following dialog does not lead to a save.
                    HashMap<String, Object> datas = new HashMap<>();
                    datas.put("status_configured", true);
                    dbHelper.updateValues(datas, "accomodationfilling", "room_id", roomId,mProjectId);
                    // A modified adapter shows the range warning first. Otherwise the rows are
                    // saved directly with TYPE_SAVE and the screen closes.
                    if (roomFillAdapter.isModified()) {
                        displayRangeWarningDialog();
                    } else {
                        new DBAsyncCloseTask(TYPE_SAVE).execute();
                    }
            } else if (id == R.id.drawer_close) {
                    mDrawerLayout.closeDrawer(mDrawerContentRight);
            }
            
        }

    @Override
    public void performValidation() {
        // Runs on DBAsyncCloseTask's background thread. Existing rows are keyed by function fixed
        // id, and a later row with the same id overwrites an earlier one, so each function keeps
        // the range and color of its last stored row.
        List<RoomFillingGang> roomFillingDataList = dbHelper.getRoomFillDetails(roomId, "room_config_id");

        Map<String, RoomFillingGang> existingGangs = new HashMap<>();
        for (int i = 0; i < roomFillingDataList.size(); ++i) {
            existingGangs.put(roomFillingDataList.get(i).getFunctionFixedId(), roomFillingDataList.get(i));
        }

        // Every gang row of the room is deleted and then written again from the adapter. The
        // existing map must be built before this delete, because it is the only record of the
        // stored ranges and colors.
        dbHelper.deleteValues("roomfillinggangs", "room_config_id", roomId);
        String roomRange = dbHelper.getRangeAndColorId(roomId, null, null);
        String roomColor = dbHelper.getGangColorId(roomId, roomRange);
        Map<String, DefaultFunctionList> rangeFunctions = dbHelper.getFunctionsName(roomRange, roomColor);
        for (int i = 0; i < roomFillAdapter.getCount(); ++i) {
            DefaultFunctionList item = roomFillAdapter.getfullList().get(i);
            String rangeName = roomRange;
            String colorName = roomColor;
            // The selected position indexes the function's quantity list. Position 2 of a list [0,
            // 1, 2, 3] gives a quantity of 2.
            int quantity = item.getQuantityList().get(item.getQuantitySelectedPosition());
            // The gang name comes from the first gang entry and falls back to "default" when it is
            // null.
            String gangName = item.getGangInformation().get(0).getGangName()==null ?
                    "default":item.getGangInformation().get(0).getGangName();

            // Functions outside the current range keep the range and color they were saved with
            if (!rangeFunctions.containsKey(item.getFunctionId())) {
                rangeName = existingGangs.get(item.getFunctionId()).getRange();
                colorName = existingGangs.get(item.getFunctionId()).getColor();
            }
            // A quantity of 0 or 1 writes one row with the plain function name and the first
            // entry's gang type.
            if (quantity == 0) {
                this.mRoomListingUtils.insertValuesIntoRoomFilling(rangeName,colorName,item.getFunctionId(),
                        item.getFunctionName(),quantity,roomId,mProjectId,gangName,item.getGangInformation().get(0).getGangType(),dbHelper);
            } else if (quantity == 1) {
                this.mRoomListingUtils.insertValuesIntoRoomFilling(rangeName,colorName,item.getFunctionId(),
                        item.getFunctionName(),quantity,roomId,mProjectId,gangName,item.getGangInformation().get(0).getGangType(),dbHelper);
            } else if ("".equals(mDefaultGangType)) {
                int k = 0;
                while (k < quantity) {
                    this.mRoomListingUtils.insertValuesIntoRoomFilling(rangeName,colorName,item.getFunctionId(),
                            item.getFunctionName()+":"+(++k),quantity,roomId,mProjectId,gangName,null,dbHelper);
                }
            } else {
                int k = 0;
                while (k < item.getGangInformation().size()) {
                    // k is raised inside the name argument, so k-1 in the later arguments indexes
                    // the gang entry for this same row.
                    this.mRoomListingUtils.insertValuesIntoRoomFilling(rangeName,colorName,item.getFunctionId(),
                            item.getFunctionName()+":"+(++k),quantity,roomId,mProjectId,item.getGangInformation().get(k-1).getGangName(),
                            item.getGangInformation().get(k-1).getGangType(),dbHelper);
                }
            }
        }
    }

    /**
     * id, type, time and mText go straight to EditRoomTypeDialog. This variant always shows the
     * dialog.
     */
    protected void createWarningDialog(DialogQuantityListner mDialogQuantityListner, int id, int type, int time, String mText, String title, String message) {
        EditRoomTypeDialog iAlertDialog = new EditRoomTypeDialog(mDialogQuantityListner, mContext, id, type, time, mText);
        iAlertDialog.setTitleText(title);
        iAlertDialog.setTextType3(message);
        iAlertDialog.getWindow().setGravity(Gravity.CENTER);
        iAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        iAlertDialog.setCancelable(false);
        iAlertDialog.show();
    }

    /**
     * Same as createWarningDialog, but the dialog is not shown when the adapter asks for no dialog
     * or the gang is already broken. In that case no listener callback runs.
     */
    protected void createWarningAdapterDialog(DialogQuantityListner mDialogQuantityListner, int id, int type, int time, String mText, String title, String message) {
        EditRoomTypeDialog iAlertDialog = new EditRoomTypeDialog(mDialogQuantityListner, mContext, id, type, time, mText);
        iAlertDialog.setTitleText(title);
        iAlertDialog.setTextType3(message);
        iAlertDialog.getWindow().setGravity(Gravity.CENTER);
        iAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        iAlertDialog.setCancelable(false);
        if(!roomFillAdapter.isDialogDonotShow() && !roomFillAdapter.isgangBroken())
            iAlertDialog.show();
    }

    /**
     * This and the next two wrappers send the common entry points through the per-country hooks,
     * so an override changes every caller.
     */
    protected void displayRangeWarningDialog() {
    	displayWarningDialogPerCountry();
    }
    
    protected void dialogEditQuantity(){
    	dialogEditQuantityTextPerCountry();
    }

    protected void addDrawerFunction(int position) {
    	addDrawerFunctionPerCountry(position);
    }
    protected void addDrawerFunctionCommon(int position) {
    	// The event is logged before any branch, so it is recorded even when the add waits for the
    	// dialog.
    	Utils.trackAnalyticsEvent("AddFunction", mDrawerItems.get(position).getTitle());
        boolean gangCreated = roomFillAdapter.isGangCreated();
        // With gangs created, not broken, and the function not gang-restricted, the drawer closes
        // and a dialog asks first. A confirming answer reaches setRangeResult or
        // roomRangeChangeBOM, which finish the add.
        if (!roomFillAdapter.isgangBroken()) {
            if (gangCreated && !roomFillAdapter.isFunctionGangRestricted(dbHelper,mDrawerItems.get(position).getTitle())) {
                if (mDrawerLayout.isShown()) {
                    mDrawerLayout.closeDrawer(mDrawerContentRight);
                }
                dialogEditQuantity();
            } else {
                // The title is added to the adapter and kept before the drawer entry is removed,
                // because removing it shifts the positions.
                roomFillAdapter.addExtraItem(mDrawerItems.get(position).getTitle(), 1);
                String wdSpeedData =mDrawerItems.get(position).getTitle();
                mDrawerItems.remove(position);
                roomTypeKey="";
                List<RoomList> rooms = dbHelper.getRoomListByProject(mProjectId,roomName);
                if(rooms.size()>0){
                	RoomList roomObj = rooms.get(0);
                	roomTypeKey = roomObj.getRoomTypeKey();
                	funcRange = dbHelper.getRangeIDListByProject(roomObj.getFunctionRange(), roomObj.getFunctionColor());
                	funcColor = null;
                }
                
                // In the comfort case, the config manager may return a function to pair with the
                // added title. Every list row already holding it has its selected quantity
                // position raised by one, for example from 1 to 2. If no row holds it, its drawer
                // entry is moved into the list instead.
                if (roomTypeKey.equals("room_key_id_78") && mPrefCountry.equals("SE") && WiserConfigManager.getWiserConfigManager(mContext).isWiserComfortConfigured) {
                	DefaultFunctionList dimmerData= WiserConfigManager.getWiserConfigManager(mContext).shouldAddDimmerModuleForBalcony_SE(wdSpeedData,funcRange,funcColor);
	            	if(dimmerData != null) {
	            		Boolean isAlreadyAdded = false;
	            		for (DefaultFunctionList defFun: roomFillAdapter.getfullList()) {
		   	               if(defFun.getFunctionId().equals(dimmerData.getFunctionId())) {
		   	            	   int Quantity=defFun.getQuantitySelectedPosition();
				               Integer Quantity1 = Quantity;
				               Quantity1=Integer.valueOf(Quantity1)+Integer.valueOf(1);
				               defFun.setQuantitySelectedPosition(Quantity1);
				               isAlreadyAdded = true;
		   	               }
	            		}
	            		if(!isAlreadyAdded) {
	            		 	 // The loop stops at the first title match, so removing at i never
	            		 	 // skips an element.
	            		 	 for (int i = 0; i <= mDrawerItems.size() - 1; ++i)
	                         {
	                              if (mDrawerItems.get(i).getTitle().equals(dimmerData.getFunctionName()))
	                              {
	                                   roomFillAdapter.addExtraItem(mDrawerItems.get(i).getTitle(), 1);
	                                   mDrawerItems.remove(i);
	                                   break;
	                              }
	                         }
	            		}
	            	}
                } 
                   mDrawerListViewAdapter.notifyDataSetChanged();

                if (mDrawerLayout.isShown()) {
                    mDrawerLayout.closeDrawer(mDrawerContentRight);
                }
                // The pending drawer tap is complete, so roomRangeChangeBOM will no longer treat a
                // later answer as an add.
                isDrawerItem = false;
            }
        } else {
            roomFillAdapter.addExtraItem(mDrawerItems.get(position).getTitle(), 1);
            mDrawerItems.remove(position);
            mDrawerListViewAdapter.notifyDataSetChanged();
            if (mDrawerLayout.isShown()) {
                mDrawerLayout.closeDrawer(mDrawerContentRight);
            }
            isDrawerItem = false;
        }
    }

    protected void goBackToPreviousScreen() {
        // The host must be EQHomeActivity, because the cast throws for any other activity.
        if (getActivity() != null) ((EQHomeActivity) getActivity()).callOnBackPress();
    }

    /**
     * Only setRangeResult, setQuant, modifyQuantity and roomRangeChangeBOM act on an answer. The
     * other callbacks do nothing here.
     */
    protected class DialogListen implements DialogQuantityListner {

        @Override
        public void setRangeResult(int result) {
            // A result of 1 repeats the add for the stored drawer position. Any other result
            // leaves the item in the drawer.
            if (result == 1) {
                addDrawerFunction(getDrawerItemPosition());
            }
        }

        @Override
        public void setQuant(int value) {
            // The value is ignored. Any answer leaves the screen without saving.
            goBackToPreviousScreen();
        }

        @Override
        public void modifyQuantity(int choice) {
        	modifyQuantityPerCountry(choice);
        }

        @Override
        public void onCloseButton() {
        }

        @Override
        public void sendPdf() {
        }

        @Override
        public void addRoomWithDiffName(String roomName) {
        }

        @Override
        public void exportCSV() {
        }

        @Override
        public void renameRoomAction(String newRoomName, String currentRoomName) {
        }

        @Override
        public void UpdatePrice(String funcRange, String funcColor,String mIsBackpanelOrRoomBox) {
        }

        @Override
        public void roomRangeChangeBOM(int result) {
            if (result == 1) {
                // Marking the gang broken makes later adds and deletes skip the dialog. The
                // pending action then finishes: a drawer tap is added, otherwise the stored swipe
                // is deleted.
                roomFillAdapter.setGangBroken(true);
                if (isDrawerItem) {
                    roomFillAdapter.addExtraItem(mDrawerItems.get(getDrawerItemPosition()).getTitle(), 1);
                    mDrawerItems.remove(getDrawerItemPosition());
                    mDrawerListViewAdapter.notifyDataSetChanged();
                    isDrawerItem = false;
                } else {
                    addDeletedItemtoDrawerList(getSwipeDeletePosition());
                }
            }
        }

            @Override
        public void setSpinerPreviousValue() {

        }

        private int getDrawerItemPosition() {
            return drawerPosition;
        }

        private int getSwipeDeletePosition() {
            return swipeDeletePosition;
        }
    }

    protected void setSwipeDeletePosition(int i) {
        this.swipeDeletePosition = i;
    }
    /**
     * A result of 1 saves with TYPE_ALERT_SAVE, which also resets gang data. Any other result
     * leaves without saving.
     */
    protected void modifyQuantityCommon(int result) {
        if (result == 1) {
            new DBAsyncCloseTask(TYPE_ALERT_SAVE).execute();
        } else {
            goBackToPreviousScreen();
        }
    }

    private class SlideMenuClickListener implements AdapterView.OnItemClickListener {
    	
    	
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position and the pending flag are stored before routing, because a dialog answer
            // may read them later. The modified flag makes a back press warn.
            setDrawerItemPosition(position);
            isDrawerItem = true;
            RoomListingUtils.getInstance(mContext).setFunctionsModified(true);
            slideMenuClickePerCountry(position);

        }

        private void setDrawerItemPosition(int position) {
            drawerPosition = position;
        }
    }
    /**
     * The host must extend BaseActivity, because the cast throws otherwise.
     */
    protected BaseActivity getBaseActivity(){
    	return (BaseActivity)getActivity();
    }
    private class UpdateRemovedItemsFromList implements IRemovedItems {
        @Override
        public void removeItemFromList(int position) {
            // The adapter reports a removal by index, and the row is moved back to the drawer
            // without a dialog.
            addDeletedItemtoDrawerList(position);
        }
    }
    /**
     * The fields written in doInBackground are read in onPostExecute, which AsyncTask runs on the
     * UI thread after the background work ends.
     */
    private class DBAsyncTask extends AsyncTask<Void, Void, Void> {
        List<RoomFillingGang> roomFillDataList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // While loading, the list is hidden, save is disabled and the loader text is shown.
            mainListView.setVisibility(View.GONE);
            btnRoomFillingOk.setEnabled(false);
            view.findViewById(R.id.txtLoader).setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
        	// Any exception is logged and swallowed, so onPostExecute still runs with whatever was
        	// loaded.
        	try {
        		initRoomFunctionPerCountry();
        		roomFillDataList = dbHelper.getRoomFunctionList(roomId);
        		mDefaultGangType = dbHelper.getDefaultGangType(mPrefCountry);
        	} catch (Exception e) {
        		LogUtil.e("Exception in loading functions", e);
        	}
          
            return null;
        }

        @Override
        protected void onPostExecute(Void Void) {
            super.onPostExecute(Void);
            // The adapter is built on the UI thread only after the load, so it receives the
            // catalogue and the room's range and color.
            roomFillAdapter = new RoomFillingAdapterFactory(getBaseActivity(), RoomFillingFragment.this, 
                    new UpdateRemovedItemsFromList(),roomId,roomFunctions,mProjectId,roomTypeKey,funcRange,funcColor)
                    .getRoomFillingAdapter();
                    
           roomFillAdapter.setDefaultGangType(mDefaultGangType);
           roomFillAdapter.setMode(Attributes.Mode.Single);

            // Each saved row is merged into the adapter through checkAddItem. A function with
            // several rows gathers one gang entry per row.
            if (roomFillDataList != null && !roomFillDataList.isEmpty()) {
                btnRoomFillingOk.setEnabled(true);
                for (int i = 0; i < roomFillDataList.size(); ++i) {
                    String functionFixedId = roomFillDataList.get(i).getFunctionFixedId();
                    GangInformation gangInformation = new GangInformation();
                    gangInformation.setGangType(roomFillDataList.get(i).getmGangType());
                    gangInformation.setGangName(roomFillDataList.get(i).getmGangName());
                    checkAddItem(functionFixedId, roomFillDataList.get(i), gangInformation);

                }
            } else {
                btnRoomFillingOk.setEnabled(false);
            }

            mainListView.setVisibility(View.VISIBLE);
            roomFillAdapter.setButtonView(btnRoomFillingOk);
            mainListView.setAdapter(roomFillAdapter);
            // The drawer gets every catalogue function not already in the list, in catalogue
            // order.
            for (int i = 0; i <= roomFunctions.size() - 1; ++i) {
                if (!isFunctionExist(roomFunctions.get(i).getFunctionId())) {
                    mDrawerItems.add(new DrawerItem(roomFunctions.get(i).getFunctionName()));
                }
            }
            // The refresh hook runs before the drawer adapter is created. Here it does nothing.
            refreshDrawerItem(roomName, mDrawerItems);
            mDrawerListViewAdapter = new DrawerListViewAdapter(getBaseActivity(), mDrawerItems);
            mDrawerListView.setAdapter(mDrawerListViewAdapter);
            mDrawerListView.setOnItemClickListener(new SlideMenuClickListener());
            btnRoomFillingOk.setEnabled(true);
            view.findViewById(R.id.txtLoader).setVisibility(View.GONE);
        }
    }


    private class DBAsyncCloseTask extends AsyncTask<Void, Void, Void> {
        private int type;

        DBAsyncCloseTask(int i) {
            type = i;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog stays up until onPostExecute dismisses it after the database
            // writes.
            CommonUtil.getInstance().showProgressDialog(mContext,false,null);
        }

        @Override

        protected Void doInBackground(Void... voids) {
            performValidation();

            // After the rows are rewritten, the alert save sets every gang row to the default name
            // and type, but only if gangs were created. It then clears the room's lever and
            // level-2 gang fields.
            if (type == TYPE_ALERT_SAVE) {
                if(roomFillAdapter.isGangCreated()){
                    HashMap<String, Object> values = new HashMap<>();
                    values.put("gang_name", "default");
                    values.put("gang_type", mDefaultGangType);
                    dbHelper.updateValues(values, "roomfillinggangs", "room_config_id", roomId,mProjectId);
                }
                HashMap<String, Object> rsaValues = new HashMap<>();
                rsaValues.put("lever_configured", "false");
                rsaValues.put("rsa_level2_gangs", "");
                dbHelper.updateValues(rsaValues, "accomodationfilling", "room_id", roomId,mProjectId);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The dialog is dismissed first, then the screen is left.
            CommonUtil.getInstance().progressDismissDialog();
            goBackToPreviousScreen();
        }
    }

    public void cancelLoadingAndFinish() {
        // cancel(true) may interrupt the background load. A cancelled AsyncTask skips
        // onPostExecute, so the adapters are not built.
        if (dbAsyncTask != null && dbAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            dbAsyncTask.cancel(true);
        }
        if (getActivity() != null) getActivity().onBackPressed();
    }

    /**
     * Called once for each saved row, and the id map of the catalogue is rebuilt on every call.
     * There are three cases: a catalogue function already listed, a catalogue function new to the
     * list, and a function outside the catalogue.
     */
    private void checkAddItem(String functionId, RoomFillingGang roomFillingGang, GangInformation gangInformation) {
        int rangeFunCount = roomFunctions.size();
        HashMap<String, DefaultFunctionList> roomFltr = new HashMap<>();
        ArrayList<GangInformation> gangInfoList = new ArrayList<>();
        int i;
        for (i = 0; i < rangeFunCount; ++i) {
            roomFltr.put(roomFunctions.get(i).getFunctionId(), roomFunctions.get(i));
        }
        if (roomFltr.containsKey(functionId)) {
            // For an already listed function, the list row is replaced by the catalogue object
            // carrying the earlier gang entries plus this one, and the quantity from this row. Two
            // rows for id F give [g1] on the first call and [g1, g2] on the second.
            if (isFunctionExist(functionId)) {
                int len = roomFillAdapter.getfullList().size();
                DefaultFunctionList functionList = roomFltr.get(functionId);
                for (i = 0; i < len; ++i) {
                    if (roomFillAdapter.getfullList().get(i).getFunctionId().equals(functionId)) {
                        functionList.setQuantitySelectedPosition(Integer.parseInt(roomFillingGang.getmFunctionQuantity()));
                        gangInfoList = roomFillAdapter.getfullList().get(i).getGangInformation();
                        gangInfoList.add(gangInformation);
                        functionList.setGangInformation(gangInfoList);
                        functionList.setAvailable(true);
                        roomFillAdapter.getfullList().set(i, functionList);
                        break;
                    }
                }
            } else {
                // The first row of a catalogue function adds the catalogue object with one gang
                // entry and marks it available.
                DefaultFunctionList functionList = roomFltr.get(functionId);
                gangInfoList.add(gangInformation);
                functionList.setQuantitySelectedPosition(Integer.parseInt(roomFillingGang.getmFunctionQuantity()));
                functionList.setGangInformation(gangInfoList);
                functionList.setAvailable(true);
                roomFillAdapter.addItem(functionList);
            }
        } else {
            // Function is not part of the room's range: load it from the range it was saved with
            if (!isFunctionExist(functionId)) {
                DefaultFunctionList functionList = dbHelper.getFunctionsName(roomFillingGang.getRange(), roomFillingGang.getColor()).get(functionId);
                gangInfoList.add(gangInformation);
                functionList.setQuantitySelectedPosition(Integer.parseInt(roomFillingGang.getmFunctionQuantity()));
                functionList.setGangInformation(gangInfoList);
                functionList.setAvailable(false);
                roomFillAdapter.addItem(functionList);
            }
        }
    }

    /**
     * An empty id counts as present, so catalogue entries with an empty id never reach the drawer.
     */
    private boolean isFunctionExist(String functionID) {
        if ("".equals(functionID))
            return true;
        for (DefaultFunctionList functionList : roomFillAdapter.getfullList()) {
            if (functionList.getFunctionId().equals(functionID)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns the matching list object itself, so changes to it change the adapter's row. Returns
     * null for an empty or unknown id.
     */
    public DefaultFunctionList _isFunctionExist(String functionID) {
        if ("".equals(functionID))
            return null;
        for (DefaultFunctionList functionList : roomFillAdapter.getfullList()) {
            if (functionList.getFunctionId().equals(functionID)) {
                return functionList;
            }
        }
        return null;
    }
    @Override
    public void deleteButtonclick(int i) {
    	onDismissPerCountry(i);
    	RoomListingUtils.getInstance(mContext).setFunctionsModified(true);
    }
    protected void dismissPerCountry(int i) {
    	 // The position is stored first, so roomRangeChangeBOM can finish the deletion after the
    	 // dialog. Without created, unbroken gangs the row is moved at once.
    	 setSwipeDeletePosition(i);
         boolean gangCreated = roomFillAdapter.isGangCreated();
         if(!roomFillAdapter.isgangBroken() && gangCreated) {
         	dialogEditQuantity();
         } else {
        	 addDeletedItemtoDrawerList(i);
         }
    }
    @Override
    public void onDismissPerCountry(int i) {
    	dismissPerCountry(i);
    }
    
    @Override
    public void initRoomFunctionPerCountry() {
    	// Runs on DBAsyncTask's background thread. This implementation loads the full function
    	// list.
    	roomFunctions = dbHelper.getFunctionList();
    }
    @Override
    public void displayWarningDialogPerCountry() {
    	// This warning goes through createWarningDialog, so it is always shown.
    	createWarningDialog(new DialogListen(), 3, 0, 4, "", getLocalizedString(R.string.eq_warning), getLocalizedString(R.string.eq_warning_message));
    }
    @Override
    public void dialogEditQuantityTextPerCountry() {
        // Uses the adapter variant, so nothing is shown when the adapter blocks dialogs or the
        // gang is broken.
        createWarningAdapterDialog(new DialogListen(), 3, 0, 17, "", getLocalizedString(R.string.eq_warning), getLocalizedString(R.string.eq_warning_message));
    }
    @Override
    public void displayGangBreakingDialogPerCountry() {
        // Same dialog and the same suppression rules as dialogEditQuantityTextPerCountry.
        createWarningAdapterDialog(new DialogListen(), 3, 0, 17, "", getLocalizedString(R.string.eq_warning), getLocalizedString(R.string.eq_warning_message));
    }
    @Override
    public void slideMenuClickePerCountry(int position) {
    	 // A drawer tap goes through addDrawerFunction, which applies the per-country add hook.
    	 addDrawerFunction(position);
    }
    @Override
    public void addDrawerFunctionPerCountry(int position) {
    	// This implementation uses the common add.
    	addDrawerFunctionCommon(position);
    }
    @Override
    public void modifyQuantityPerCountry(int result) {
    	// This implementation uses the common handling of the save-or-leave choice.
    	modifyQuantityCommon(result);
    }

    @Override
    public void refreshDrawerItem(String mRoomState, ArrayList<DrawerItem> mDrawerItems) {
    }

    @Override
    public void onDestroy() {
        // Clears the dismiss listener and cancels a load still running, so onPostExecute cannot
        // touch views after destruction.
        super.onDestroy();
        onDismissListener = null;
        if (dbAsyncTask != null && dbAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            dbAsyncTask.cancel(true);
        }
    }
}
