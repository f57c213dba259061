/*
 * Shows a project's rooms as swipeable rows. Four index-aligned lists back the rows: room names
 * (roomPersurface), room ids (childId), range labels (rangelist) and configured flags
 * (checkStatus). fillValues binds each row from these lists and from count and range maps read
 * from the database helper. It also wires buttons that open fragments, a popup menu, a delete
 * confirmation or a copy task. RoomCopyAsyncTask writes copied rooms in the background; on
 * success, setExpandableList rebuilds every list from the database. Deleting removes the same
 * index from each list. setCurrentProjectId and setListener must be called before rows are bound,
 * because binding queries by project and the expanded row (row 0 at start) calls the listener.
 */
package com.valvador.emq.fragment.roomlisting;

import static com.valvador.emq.utils.LocaleUtilsKt.getLocalizedString;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.welvibex.materialui.widget.SETextView;
import com.valvador.emq.R;
import com.valvador.emq.adapter.PopupMenuAdapter;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.dialogs.EditRoomTypeDialog;
import com.valvador.emq.fragment.GangArrangementFragment;
import com.valvador.emq.fragment.LevelTwoGangArrangementFragment;
import com.valvador.emq.interfaces.DialogQuantityListner;
import com.valvador.emq.interfaces.IDrawerOpen;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.models.DefaultRoomListing;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.models.wisermodel.WiserRoom;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LogUtil;
import com.valvador.emq.utils.Utils;
import com.valvador.emq.view.treedotview.LazyDotLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RoomListingAdapter extends BaseSwipeAdapter implements RoomListingAdapterInterface {
    /**
     * Maps a room name to its list of strings. Entries are moved under new names on copy and
     * dropped on delete, always keyed by the displayed name.
     */
    private Map<String, List<String>> roomCollections;
    /**
     * Room display names, one per row. A row's index here is also its index in childId, rangelist
     * and checkStatus.
     */
    private List<String> roomPersurface;
    /**
     * Room ids parallel to roomPersurface. They are used as room_id and room_config_id keys when
     * deleting, copying and opening fragments.
     */
    private List<String> childId;
    private RoomListingFragmentGeneric.RenameRoomDialogListener renameListener;
    /**
     * Popup built by EditImageListener for the tapped row. ListItemListener dismisses it after
     * handling a choice.
     */
    private PopupWindow popup;
    protected ListView expListView;
    private CommonUtil mCommonUtils;
    private EmqDBHelper dbHelper;
    protected Context mContext;
    private RoomListingUtils mRoomListingUtils;
    private String mCurrentProjectId;
    private String mCurrentProjectName;
    private IDrawerOpen drawer;
    /**
     * Row picked for deletion. It is held between deleteRoomAction and the confirmation callback
     * DialogListen.modifyQuantity.
     */
    private int removePosition;
    /**
     * Ordering template for setExpandableList. Rooms are grouped by the type keys in this list, in
     * its order. It starts empty, so a rebuild before setmFullRoomList keeps only custom rooms.
     */
    private List<DefaultRoomListing> mFullRoomList;
    protected Button viewprofile;

    private Dialog dialogAlert;

    /**
     * Count of range_type values for the country, read once in the constructor. A value above 1
     * shows the range text and the edit-range button; otherwise the gang and lever buttons are
     * used.
     */
    private int rangeSize = 0;
    /**
     * Country code read once at construction. "ZA" relabels the gang button as lever when only one
     * range exists.
     */
    private final String mPrefCountry;
    private ViewHolderUpdate viewHolderUpdate;
    /**
     * Maps a room name to a range name, which fillValues turns into a drawable name.
     * checkStatusAndRange reloads it on every bind.
     */
    protected HashMap<String, String> roomRangeEnMap;
    /**
     * Maps a room name to a count string shown in parentheses after the name. A missing entry is
     * shown as 0.
     */
    protected HashMap<String, String> roomCountMap;
    private RoomListingFragmentGeneric context;
    /**
     * Range label per row. The per-country hooks write "functionRange functionColor";
     * checkStatusAndRange writes getRangeOfRoom results when the list is empty.
     */
    protected List<String> rangelist = new ArrayList<>();
    /**
     * Configured flag per row. It can be shorter than the row list, so reads go through
     * getCheckStatus.
     */
    protected List<Boolean> checkStatus = new ArrayList<>();
    private Dialog renameDialog;
    /**
     * Row whose child area is shown, with -1 meaning none. It starts at 0, so the first row is
     * expanded until changed.
     */
    private int expandPosition = 0;

    /**
     * Stores the fragment's lists by reference and reads the country, database helper and range
     * count once. The passed view is only used to find the viewprofile button.
     */
    RoomListingAdapter(RoomListingFragmentGeneric context, List<String> roomPersurface, Map<String, List<String>> roomCollections,
                       List<String> childId, ListView expListView, RoomListingFragmentGeneric.RenameRoomDialogListener renameListener,
                       IDrawerOpen drawer, View v) {
        this.context = context;
        this.mPrefCountry = CommonUtil.getInstance().getCountry(context.getContext());
        this.roomCollections = roomCollections;
        this.roomPersurface = roomPersurface;
        this.childId = childId;
        this.expListView = expListView;
        this.renameListener = renameListener;
        this.dbHelper = EmqDBHelper.EmqDBHelperGetInstance(context.getActivity());
        this.mContext = context.getActivity();
        this.mCommonUtils = CommonUtil.getInstance();
        this.drawer = drawer;
        this.viewprofile = v.findViewById(R.id.viewprofile);
        // The range count is taken once here and never refreshed. A later change in range_v2 data
        // therefore does not change row layout for this adapter.
        this.rangeSize = dbHelper.getValueFromDBList("range_type", "range_v2", "country", mPrefCountry, null, null).size();
        this.mRoomListingUtils = RoomListingUtils.getInstance(mContext);
        this.mFullRoomList = new ArrayList<>();
    }

    public void setCurrentProjectId(String projectId) {
        this.mCurrentProjectId = projectId;
    }

    /**
     * True only when lever_configured is exactly "true". A null value, different case or padding
     * gives false, because equals is case-sensitive and untrimmed, unlike checkAddStatus.
     */
    private boolean checkLeverAvailability(String roomId) {
        String cursorValue = dbHelper.getValueFromDB("lever_configured", "accomodationfilling", "room_id", roomId, null, null);
        if ("true".equals(cursorValue))
            return true;
        else
            return false;
    }

    /**
     * Marks the room as selected in the drawer host, then opens the drawer for it with flag 1,
     * named flagForEditRange.
     */
    private void setRangeForRoom(int position) {
        drawer.roomSelected(position);
        Integer flagForEditRange = 1;
        drawer.openDrawer(position, flagForEditRange);
    }

    public Object getGroup(int groupPosition) {
        return roomPersurface.get(groupPosition);
    }

    public List<String> getGroupList() {
        return roomPersurface;
    }

    /**
     * Appends only to the name list. A caller adding a room must also extend childId, rangelist
     * and checkStatus, or later index reads will fail or be misaligned.
     */
    public void setGroupItem(String text) {
        roomPersurface.add(text);
    }

    public int getGroupCount() {
        return roomPersurface.size();
    }

    /**
     * Deletes the room's gang rows and room row, then removes the same index from every list.
     * childId and rangelist are removed unguarded, so both must hold an entry at groupPosition.
     * checkStatus may be shorter and is guarded.
     */
    public void removeGroup(int groupPosition) {
        String room_Id = childId.get(groupPosition);
        dbHelper.deleteValues("roomfillinggangs", "room_config_id", room_Id);
        dbHelper.deleteValues("accomodationfilling", "room_id", room_Id);
        // The map key is read from roomPersurface before that name is removed; reversing these two
        // lines would remove the wrong key.
        roomCollections.remove(roomPersurface.get(groupPosition));
        roomPersurface.remove(groupPosition);
        if (groupPosition < checkStatus.size())
            checkStatus.remove(groupPosition);
        childId.remove(groupPosition);
        rangelist.remove(groupPosition);
        notifyDataSetChanged();
    }

    private int getRemovePosition() {
        return removePosition;
    }

    /**
     * Builds a small dialog with rename and copy actions for one row. Each action dismisses the
     * dialog after starting its work.
     */
    private void showMoreDialog(final int position) {
        dialogAlert = new Dialog(mContext);
        dialogAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAlert.setContentView(R.layout.more_dialog_room_listing);
        dialogAlert.setCancelable(true);
        RelativeLayout layout_rename = dialogAlert.findViewById(R.id.layout_rename);
        layout_rename.setOnClickListener(new View.OnClickListener() {
            int currentPosition = position;

            @Override
            public void onClick(View v) {
                renameRoomName(position);
                dialogAlert.dismiss();
            }
        });

        RelativeLayout layout_copy = dialogAlert.findViewById(R.id.layout_copy);
        layout_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null rename tells RoomCopyAsyncTask to generate the name from the room type
                // and rank.
                new RoomCopyAsyncTask(mCurrentProjectId, position, null).execute();
                dialogAlert.dismiss();
            }
        });
        dialogAlert.show();
    }

    /**
     * Fills checkStatus and rangelist only while they are empty, then always reloads both maps.
     * Because fillValues calls it, the maps are re-read from the database for each bound row.
     */
    private void checkStatusAndRange() {
        if (checkStatus.isEmpty()) {
            checkAddStatus();
        }
        if (rangelist.isEmpty()) {
            for (int i = 0; i < getGroupCount(); i++) {
                String rangeValue = dbHelper.getRangeOfRoom(mCurrentProjectId, getGroup(i).toString().trim());
                rangelist.add(rangeValue);
            }
        }
        // Joins names with "','" and adds none after the last. For example, rooms Kitchen and Hall
        // give Kitchen','Hall for getRangeOfRoomList.
        StringBuilder roomlist = new StringBuilder();
        for (int g = 0; g < getGroupCount(); g++) {
            roomlist.append(getGroup(g).toString().trim());
            if ((g) < getGroupCount() - 1)
                roomlist.append("','");
        }
        roomRangeEnMap = dbHelper.getRangeOfRoomList(mCurrentProjectId, roomlist.toString());
        roomCountMap = dbHelper.getRoomWiseCountOfFunctions(mCurrentProjectId);
    }

    /**
     * A room whose status value is null adds false, so checkStatus stays as long as the group
     * list. Positions past its end read as false in getCheckStatus.
     */
    private void checkAddStatus() {
        for (int i = 0; i < getGroupCount(); i++) {
            // Looks the room up by project and description, not by id. Two rooms with the same
            // description in one project would read the same value.
            String statusValue = dbHelper.getValueFromDB("status_configured", "accomodationfilling", "project_id", mCurrentProjectId, "room_desc", getGroup(i).toString().trim());
            if (statusValue != null && "true".equalsIgnoreCase(statusValue.trim()))
                checkStatus.add(true);
            else
                checkStatus.add(false);
        }
    }

    @Override
    public int getCount() {
        // Same as getGroupCount; the swipe list uses this count.
        return roomPersurface.size();
    }

    @Override
    public Object getItem(int groupPosition) {
        return roomPersurface.get(groupPosition);
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Overwrites the label of the expanded row. expandPosition must be a valid row, because -1
     * (nothing expanded) makes set throw.
     */
    public void updateRangeAndColor(String rangecodecolor) {
        rangelist.set(expandPosition, rangecodecolor);
    }

    @Override
    public int getSwipeLayoutResourceId(int groupPosition) {
        return R.id.swipe;
    }

    /**
     * Inflates a row and caches its child views in a ViewHolder tag, which fillValues reads back.
     * Button labels are set here because they do not depend on the row.
     */
    @Override
    public View generateView(final int position, ViewGroup parent) {
        View v = ((LayoutInflater) (context.getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.group_item_emq, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.swipeLayout = v.findViewById(R.id.swipe);
        holder.deleteButton = v.findViewById(R.id.delete);
        holder.moreButton = v.findViewById(R.id.more);
        holder.item = v.findViewById(R.id.roomtype);
        holder.rangeTxt = v.findViewById(R.id.range_txt);
        holder.connectedTxt = v.findViewById(R.id.connectedDeviceText);
        holder.connectedContainer = v.findViewById(R.id.connectedContainer);
        holder.rightEdit = v.findViewById(R.id.rightarrow);
        holder.indicatorImage = v.findViewById(R.id.indicator);
        holder.childView = v.findViewById(R.id.child_item_view);
        holder.editRange = v.findViewById(R.id.editrange);
        holder.wiringDevices = v.findViewById(R.id.wiringdevicesnav);
        holder.gangArrangement = v.findViewById(R.id.gangarrangementnav);
        holder.levelTwoGangs = v.findViewById(R.id.leveltwogangs);
        holder.imgSelectedRange = v.findViewById(R.id.imgSelectedRange);
        holder.lazyDotLoader = v.findViewById(R.id.ldloader1);

        holder.editRange.setText(getLocalizedString(mContext, R.string.eq_range_text));
        holder.wiringDevices.setText(getLocalizedString(mContext, R.string.eq_wiring_devices_roomconf_title));
        holder.gangArrangement.setText(getLocalizedString(mContext, R.string.eq_gang_arrangement_roomconf_title));

        v.setTag(holder);
        return v;
    }

    public void setExpandedPosition(int groupPosition) {
        expandPosition = groupPosition;
    }

    /**
     * Binds one row: the name with a count, the connected-device block, the range text, the
     * configured tick, the expanded child area, the range image and the child button listeners.
     */
    @Override
    public void fillValues(final int position, View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        String headerTitle = getItem(position).toString();
        String roomRange;
        WiserRoom wiserRoom;
        // Runs before any list read so rangelist and checkStatus are filled when empty; the count
        // and range maps are reloaded here.
        checkStatusAndRange();
        String roomId = childId.get(position);
        // Counts are keyed by the displayed name. For example, "Kitchen" with count "3" shows
        // "Kitchen (3)", and no entry shows "Kitchen (0)".
        String count = roomCountMap.get(headerTitle);
        if (count == null)
            count = "0";
        String consolidatedHeaderNumber = String.format("%s (%s)", headerTitle, count);
        holder.item.setText(consolidatedHeaderNumber);
        // A non-null room from the config manager means connected devices exist; the container
        // shows only then.
        wiserRoom = WiserConfigManager.getWiserConfigManager(context.getContext()).isWiserRoomPresent(roomId);
        if (null == wiserRoom) {
            holder.connectedContainer.setVisibility(View.GONE);
        } else {
            holder.connectedContainer.setVisibility(View.VISIBLE);
            String connectedDeviceText = " (z) " + getLocalizedString(mContext, R.string.eq_connected_devices);
            holder.connectedTxt.setText(connectedDeviceText);
        }
        // These listeners capture the position of this bind. Views are reused, so each bind
        // replaces them with the current position.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteRoomAction(position);
            }
        });
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog(position);
            }
        });
        Integer firstValue = 0;
        Integer secondValue = 0;
        Integer defaultValue = 0;
        // With more than one range, the row's range label is shown with one " + " suffix per Wiser
        // feature present. For example, a label with heating and lighting becomes label + heating
        // text + lighting text.
        if (rangeSize > 1) {
            holder.rangeTxt.setVisibility(View.VISIBLE);
            // Requires rangelist to hold an entry for this row.
            roomRange = getRangelist().get(position);
            if (wiserRoom != null) {
                if (wiserRoom.getWiserHeatingModel() != null)
                    roomRange += " + " + getLocalizedString(mContext, R.string.eq_wiser_heating);
                if (wiserRoom.getWiserLightingModel() != null)
                    roomRange += " + " + getLocalizedString(mContext, R.string.eq_wiser_lighting);
                if (wiserRoom.getWiserShutterModel() != null)
                    roomRange += " + " + getLocalizedString(mContext, R.string.eq_wiser_shutter);
                if (WiserConfigManager.getWiserConfigManager(context.getContext()).totalSafetyDevicesForRoom(wiserRoom) > 0)
                    roomRange += " + " + getLocalizedString(mContext, R.string.eq_wiser_security);
                if (WiserConfigManager.getWiserConfigManager(context.getContext()).totalComfortDevicesForRoom(wiserRoom) > 0)
                    roomRange += " + " + getLocalizedString(mContext, R.string.eq_wiser_comfort);
            }
            holder.rangeTxt.setText(roomRange);
        } else
            holder.rangeTxt.setVisibility(View.GONE);
        // The position goes into the tag because EditImageListener reads it from the clicked view.
        holder.rightEdit.setTag(position);
        holder.rightEdit.setOnClickListener(new EditImageListener());
        if (getCheckStatus(position)) {
            holder.indicatorImage.setVisibility(View.VISIBLE);
            holder.indicatorImage.setImageResource(R.drawable.green_tick);
            int colorBlue = context.getResources().getColor(R.color.eq_msa_blue);
            holder.indicatorImage.setColorFilter(colorBlue, PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.indicatorImage.setVisibility(View.INVISIBLE);
        }

        // Only the expanded row shows its child area and hands its holder to viewHolderUpdate,
        // which must already be set.
        if (expandPosition == position) {
            holder.childView.setVisibility(View.VISIBLE);
            viewHolderUpdate.updateViewHolder(holder);
        } else {
            holder.childView.setVisibility(View.GONE);
        }

        // Derives a drawable name by lowercasing and turning spaces, hyphens, plus signs and
        // slashes into underscores. For example, "Range X-Plus/2" becomes "range_x_plus_2".
        String imgResource = roomRangeEnMap.get(headerTitle);
        if (imgResource != null)
            imgResource = imgResource.toLowerCase().replace(" ", "_").replace("-", "_").replace("-", "_")
                    .replace("+", "_").replace("/", "_");
        // Stays 0 if the lookup finds no drawable or throws. The fragment receives both this id
        // and the derived name.
        int imResourceValue = 0;
        try {
            imResourceValue = mContext.getResources().getIdentifier(imgResource, "drawable", mContext.getPackageName());
        } catch (Exception ex) {
            LogUtil.e("Exception setting image name", ex);
        }
        setRangeImage(holder.imgSelectedRange, holder.lazyDotLoader, imResourceValue, imgResource);
        createChildViewEventListners(position, holder);
    }

    /**
     * Delegates image display to the fragment, passing null as the last argument.
     */
    private void setRangeImage(ImageView imgSelectedRange, LazyDotLoader lazyDotLoader, int imgResourceId, String roomRange) {
        context.setRangeImage(imgSelectedRange, lazyDotLoader, imgResourceId, roomRange, null);
    }

    /**
     * Tags each child button with the row position and applies the typeface. Visibility depends on
     * rangeSize: with several ranges the edit-range button shows and the per-country hook decides
     * the rest; otherwise the gang button follows the configured flag.
     */
    private void createChildViewEventListners(final int position, ViewHolder holder) {
        holder.wiringDevices.setTag(position);
        holder.gangArrangement.setTag(position);
        holder.editRange.setTag(position);
        holder.levelTwoGangs.setTag(position);
        CommonUtil.getInstance().setTypefaceView(holder.wiringDevices, mContext);
        CommonUtil.getInstance().setTypefaceView(holder.gangArrangement, mContext);
        CommonUtil.getInstance().setTypefaceView(holder.editRange, mContext);
        CommonUtil.getInstance().setTypefaceView(holder.levelTwoGangs, mContext);
        if (rangeSize > 1) {
            holder.editRange.setVisibility(View.VISIBLE);
            rangeSizeOnePerCountry(position, holder);
        } else {
            holder.editRange.setVisibility(View.GONE);
            // Unconfigured rooms keep the gang button's space but hide it (INVISIBLE), so the row
            // layout does not shift.
            if (getCheckStatus(position)) {
                holder.gangArrangement.setVisibility(View.VISIBLE);
            } else {
                holder.gangArrangement.setVisibility(View.INVISIBLE);
            }
            // Requires a non-null country. Outside ZA the level-two button keeps whatever
            // visibility the layout gives it.
            if (mPrefCountry.equals("ZA")) {
                holder.gangArrangement.setText(R.string.eq_lever);
                if (checkLeverAvailability(childId.get(position)))
                    holder.levelTwoGangs.setVisibility(View.VISIBLE);
                else
                    holder.levelTwoGangs.setVisibility(View.GONE);
            }
        }
        // Listeners read the position from the tag at click time, so they do not depend on the
        // position captured at bind.
        holder.editRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (Integer) v.getTag();
                setRangeForRoom(pos);
            }
        });
        holder.wiringDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = ((Integer) v.getTag());
                // The selected row is stored through CommonUtil before navigating to the wiring
                // screen.
                mCommonUtils.setSelectedPosition(context.getActivity(), pos);
                childWiringDevicesClick(pos, context.getActivity());
            }
        });
        holder.gangArrangement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = ((Integer) v.getTag());
                mCommonUtils.setSelectedPosition(context.getActivity(), position);
                childGangArrangementClick(position, context.getActivity());
            }
        });
        // Opens the level-two gang screen with the same bundle keys as the gang arrangement
        // screen.
        holder.levelTwoGangs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = ((Integer) v.getTag());
                String roomType = getGroup(position).toString();
                Bundle bundle = new Bundle();
                bundle.putString("room_type", roomType);
                bundle.putString("room_id", childId.get(position));
                bundle.putString("mCurrentProjectId", mCurrentProjectId);
                bundle.putString("mCurrentProjectName", mCurrentProjectName);
                Fragment levelTwoGangArrangementFragment = new LevelTwoGangArrangementFragment();
                levelTwoGangArrangementFragment.setArguments(bundle);
                navigateToNextFragment(levelTwoGangArrangementFragment, context.getActivity(), "leveltwogangarrangement");
            }
        });
    }

    /**
     * Shows a rename prompt after a name clash. It runs on the UI thread because RoomCopyAsyncTask
     * calls it from doInBackground. Any earlier prompt is dismissed first, so at most one stays
     * open.
     */
    private void showAlert(final String txtName, final int listPosition) {
        context.getActivity().runOnUiThread(() -> {
            if (renameDialog != null) {
                if (renameDialog.isShowing()) {
                    renameDialog.dismiss();
                }
                renameDialog = null;
            }
            renameDialog = new Dialog(context.getActivity(), R.style.EQDialog_Custom);
            renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            renameDialog.setContentView(R.layout.custom_dialogview1);
            SETextView title = renameDialog.findViewById(R.id.title_text);
            SETextView textType3 = renameDialog.findViewById(R.id.textType3);
            textType3.setText(R.string.eq_roomname_existed);
            final EditText rename = renameDialog.findViewById(R.id.editRename);
            rename.setText(txtName);
            SETextView ok = renameDialog.findViewById(R.id.ok_text);
            SETextView cancel = renameDialog.findViewById(R.id.cancel_txt);
            cancel.setVisibility(View.VISIBLE);
            CommonUtil.getInstance().setTypefaceView(textType3, mContext);
            CommonUtil.getInstance().setTypefaceView(rename, mContext);
            CommonUtil.getInstance().setTypefaceView(ok, mContext);
            CommonUtil.getInstance().setTypefaceView(cancel, mContext);
            CommonUtil.getInstance().setTypefaceViewBold(title, mContext);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comparison ignores case and surrounding spaces. For example, typing "
                    // kitchen 2 " against "Kitchen 2" shows the toast and keeps the dialog open
                    // instead of copying.
                    if (!rename.getText().toString().trim().equalsIgnoreCase(txtName)) {
                        renameDialog.dismiss();
                        // Starts a fresh copy task with the typed name, which is checked again
                        // against existing names.
                        new RoomCopyAsyncTask(mCurrentProjectId, listPosition, rename.getText().toString().trim()).execute();
                    } else
                        mCommonUtils.showToastMsg(mContext, getLocalizedString(mContext, R.string.eq_roomname_existed), Toast.LENGTH_LONG);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    renameDialog.dismiss();
                }
            });
            renameDialog.getWindow().setGravity(Gravity.CENTER);
            // ColorDrawable(0) is fully transparent, so only the layout's own background is
            // visible.
            renameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Back and outside taps do not close the dialog; OK with a new name or Cancel does.
            renameDialog.setCancelable(false);
            renameDialog.show();
        });
    }

    //Setting up Expandable List View
    private void setExpandableList(String projectId) {
        // Reloads the project's rooms and rebuilds the names, ids, range labels and flags in
        // template order, with custom rooms last.
        List<RoomList> room = dbHelper.getRoomListByProject(projectId);
        List<String> persurface = new ArrayList<>();
        List<String> roomIds = new ArrayList<>();
        List<String> roomtypekey = new ArrayList<>();
        // childId and rangelist are replaced by new lists rather than cleared in place.
        childId = new ArrayList<>();
        rangelist = new ArrayList<>();
        for (int i = 0; i < room.size(); i++) {
            persurface.add(room.get(i).getRoomDesc());
            roomtypekey.add(room.get(i).getRoomTypeKey());
            roomIds.add(room.get(i).getRoomId());
            transactionRoomListPerCountry(room, i);
        }
        List<String> range_list = new ArrayList<>();
        rangelist = new ArrayList<>();

        // For each template entry, every room whose type key contains that entry's key is appended
        // with its id and range. For example, template keys kitchen then bedroom with rooms Bed 1,
        // Kitchen and Bed 2 give Kitchen, Bed 1, Bed 2. A room whose key contains several template
        // keys is appended once per match.
        for (int j = 0; j < getFullRoomList().size(); j++) {
            for (int i = 0; i < persurface.size(); i++) {
                if (roomtypekey.get(i).trim().contains(getFullRoomList().get(j).getRoomTypeKey())) {
                    range_list.add(persurface.get(i));
                    childId.add(roomIds.get(i));
                    groupSortedPerCountry(room, i);
                }
            }
        }
        // Check for & add custom rooms to the roomlist
        if (roomtypekey.toString().contains("customroom")) {
            for (int k = 0; k < persurface.size(); k++) {
                if (roomtypekey.get(k).contains("customroom")) {
                    range_list.add(persurface.get(k));
                    childId.add(roomIds.get(k));
                    customRoomPerCountry(room, k);
                }
            }
        }
        // Empties the list object the fragment passed in, then points the adapter at the rebuilt
        // list.
        roomPersurface.clear();
        roomPersurface = range_list;
        String statusValue;
        // Appends a flag per row, so checkStatus must be empty beforehand; onPostExecute clears it
        // before calling this method.
        for (int i = 0; i < getGroupCount(); i++) {
            statusValue = dbHelper.getValueFromDB("status_configured", "accomodationfilling", "project_id", mCurrentProjectId, "room_desc", getGroup(i).toString().trim());
            if (statusValue != null && "true".equalsIgnoreCase(statusValue.trim()))
                checkStatus.add(true);
            else
                checkStatus.add(false);
        }
        // Closes swiped rows and collapses all rows. checkStatusAndRange then only reloads the
        // maps, because both lists are already filled.
        closeAllItems();
        setExpandedPosition(-1);
        checkStatusAndRange();
        notifyDataSetChanged();
        context.updateWiserConfig();
    }

    public void closeOpenSwipe() {
        // Only child views currently attached to the ListView are checked; rows scrolled out of
        // view are not touched.
        int totalItems = expListView.getChildCount();
        for (int i = 0; i < totalItems; i++) {
            if (expListView.getChildAt(i) instanceof SwipeLayout) {
                ((SwipeLayout) expListView.getChildAt(i)).close(true);
            }
        }
    }

    public void setCurrentProjectName(String projectName) {
        mCurrentProjectName = projectName;
    }

    private List<String> getRangelist() {
        return rangelist;
    }

    /**
     * Positions at or past the list's end read as false; negative positions are not guarded.
     */
    boolean getCheckStatus(int groupPosition) {
        if (groupPosition < getCheckStatusList().size())
            return checkStatus.get(groupPosition);
        else
            return false;
    }

    public List<Boolean> getCheckStatusList() {
        return checkStatus;
    }

    /**
     * Appends rather than setting by position, so callers must add flags in row order.
     */
    public void setCheckStatus(boolean status) {
        checkStatus.add(status);
    }

    public void clearStatusFlag() {
        checkStatus.clear();
    }

    /**
     * Opens the fragment chosen by RoomFillingFactory with the room's type, id, project and range.
     * The project goes under "projectID", unlike the "mCurrentProjectId" key used for gang
     * screens.
     */
    private void childWiringDevicesClick(int position, FragmentActivity activtiy) {
        String roomType = getGroup(position).toString();
        Bundle bundle = new Bundle();
        bundle.putString("room_type", roomType);
        bundle.putString("room_id", childId.get(position));
        bundle.putString("projectID", mCurrentProjectId);
        bundle.putString("range", getRangelist().get(position));
        RoomFillingFactory mFillingFactory = new RoomFillingFactory();
        Fragment mFillingFragment = mFillingFactory.getRoomFillingFragment(activtiy);
        mFillingFragment.setArguments(bundle);
        activtiy.getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeRelativeLayout, mFillingFragment, "roomfillingFragment")
                .addToBackStack("roomfillingFragment")
                .commit();
    }

    /**
     * The tag serves as both the fragment tag and the back-stack name, so back returns to the room
     * list.
     */
    private void navigateToNextFragment(Fragment fragment, FragmentActivity activtiy, String tag) {
        activtiy.getSupportFragmentManager().beginTransaction()
                .replace(R.id.homeRelativeLayout, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    private void childGangArrangementClick(int position, FragmentActivity activity) {
        String roomType = getGroup(position).toString();
        Bundle bundle = new Bundle();
        bundle.putString("room_type", roomType);
        bundle.putString("room_id", childId.get(position));
        bundle.putString("mCurrentProjectId", mCurrentProjectId);
        bundle.putString("mCurrentProjectName", mCurrentProjectName);
        Fragment gangArrangementFragment = new GangArrangementFragment();
        gangArrangementFragment.setArguments(bundle);
        navigateToNextFragment(gangArrangementFragment, activity, "gangarrangement");
    }

    private List<DefaultRoomListing> getFullRoomList() {
        return mFullRoomList;
    }

    /**
     * Must be set before a rebuild, or setExpandableList keeps only custom rooms.
     */
    public void setmFullRoomList(List<DefaultRoomListing> mFullRoomList) {
        this.mFullRoomList = mFullRoomList;
    }

    /**
     * Must be set before the expanded row binds, because fillValues calls it for that row.
     */
    public void setListener(ViewHolderUpdate viewHolderUpdate) {
        this.viewHolderUpdate = viewHolderUpdate;
    }

    @Override
    public void rangeSizeOnePerCountry(int position, ViewHolder holder) {
        holder.gangArrangement.setVisibility(View.VISIBLE);
    }

    @Override
    public void transactionRoomListPerCountry(List<RoomList> roomList, int i) {
        // Each hook appends "range color". For example, range R1 with colour White gives "R1
        // White", and a null range gives "null White".
        rangelist.add(roomList.get(i).getFunctionRange() + " " + roomList.get(i).getFunctionColor());
    }

    @Override
    public void groupSortedPerCountry(List<RoomList> roomList, int i) {
        rangelist.add(roomList.get(i).getFunctionRange() + " " + roomList.get(i).getFunctionColor());
    }

    @Override
    public void customRoomPerCountry(List<RoomList> roomList, int i) {
        rangelist.add(roomList.get(i).getFunctionRange() + " " + roomList.get(i).getFunctionColor());
    }

    /**
     * Opens a popup menu near the tapped arrow. The popup takes 60% of the screen width and 26% of
     * its height, and is moved above the arrow when it would reach within 20 px of the bottom.
     */
    private class EditImageListener implements View.OnClickListener {

        @Override
        public void onClick(final View view) {
            final int[] arealoc = new int[2];
            int valueToDpiTablet = context.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            int spaceCalWidth = (int) (valueToDpiTablet * 0.6);
            int spaceCalHeight = (int) (screenHeight * 0.26);
            view.getLocationOnScreen(arealoc);
            // The row comes from the tag set in fillValues and is kept in a field so
            // ListItemListener can act on it.
            menuClickedPosition = Integer.parseInt(view.getTag().toString());
            Point p = new Point();
            int setPopupLoc;
            // Example with a 2000 px screen, so the popup is 520 px high. An arrow at y 1600 gives
            // 2120 > 1980, so the popup sits at 1080 plus 60 dp. An arrow at y 400 gives 920, so
            // it sits at 400 plus 30 dp. x is always the arrow's x plus 30 px.
            if (arealoc[1] + spaceCalHeight > (screenHeight - 20)) {
                p.x = arealoc[0];
                p.y = arealoc[1] - spaceCalHeight;
                setPopupLoc = 60;
            } else {
                p.x = arealoc[0];
                p.y = arealoc[1];
                setPopupLoc = 30;
            }
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View layout = layoutInflater.inflate(R.layout.pop_layout, null);
            String[] popuplating = context.getResources().getStringArray(R.array.room_list_popup);
            PopupMenuAdapter popupAdapter = new PopupMenuAdapter(mContext, popuplating);
            ListView popupitems = layout.findViewById(R.id.popup_listview);
            popupitems.setAdapter(popupAdapter);
            popup = new PopupWindow(mContext);
            popup.setContentView(layout);
            popup.setWidth(spaceCalWidth);
            popup.setHeight(spaceCalHeight);
            popup.setFocusable(true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int deviceDpi = CommonUtil.getInstance().dpToPx(setPopupLoc, context.getActivity());
            popup.showAtLocation(layout, Gravity.NO_GRAVITY, p.x + 30, p.y + deviceDpi);
            popupitems.setOnItemClickListener(new ListItemListener());
        }

        /**
         * Menu index 0 renames, 1 copies and 2 deletes, which relies on the order of
         * room_list_popup. Any other index only dismisses the popup.
         */
        private class ListItemListener implements AdapterView.OnItemClickListener {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        renameRoomName(menuClickedPosition);
                        break;
                    case 1:
                        new RoomCopyAsyncTask(mCurrentProjectId, menuClickedPosition, null).execute();
                        break;
                    case 2:
                        deleteRoomAction(menuClickedPosition);
                        break;
                }
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }
        }
    }

    /**
     * Last row whose arrow was tapped; it is shared by the popup and its item listener.
     */
    private int menuClickedPosition = 0;

    /**
     * Only records the row and asks for confirmation; the deletion itself runs in
     * DialogListen.modifyQuantity.
     */
    private void deleteRoomAction(int position) {
        setRemovePosition(position);
        displayDialog(getGroup(position).toString());
    }

    private void setRemovePosition(int removePosition) {
        this.removePosition = removePosition;
    }

    private void displayDialog(String message) {
        EditRoomTypeDialog dialog = new EditRoomTypeDialog(new DialogListen(), mContext, 3, 0, 4, "");
        dialog.setTitleText(getLocalizedString(mContext, R.string.eq_room_delete));
        // The message is the room name followed by a question mark, for example "Kitchen?".
        dialog.setTextType3(message + "?");
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Opens a rename dialog filled with the current name, limits input to 25 characters and shows
     * the keyboard. The result goes to renameListener, not to this adapter.
     */
    public void renameRoomName(int position) {
        EditRoomTypeDialog editRoomTypeDialog = new EditRoomTypeDialog(renameListener, context.getActivity(), 3, 1, 1, getGroup(position).toString());
        editRoomTypeDialog.setTitleText(getLocalizedString(mContext, R.string.eq_rename));
        editRoomTypeDialog.setTextType3("");
        editRoomTypeDialog.setInputLengthEmojiFilter(25);
        editRoomTypeDialog.getWindow().setGravity(Gravity.CENTER);
        editRoomTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        editRoomTypeDialog.show();
        CommonUtil.getInstance().showKeyBoard(mContext);
    }

    /**
     * Copies a room, under a generated name or a given one, in the background. alertStatus reports
     * the outcome: "0" copied, "1" name already used, "2" over the limit of 20 rooms of that type.
     */
    private class RoomCopyAsyncTask extends AsyncTask<String, Void, String> {
        String projectId;
        String roomReName;
        int groupPosition;
        boolean uniqueName;
        String newRoomName, alertStatus = "0";

        RoomCopyAsyncTask(String projectId, int groupPosition, String roomReName) {
            this.projectId = projectId;
            this.groupPosition = groupPosition;
            this.roomReName = roomReName;
        }

        protected void onProgressUpdate(Void... progress) {
        }

        /**
         * On success, clears the lists and rebuilds them from the database. For "1",
         * doInBackground has already called showAlert; because showAlert dismisses any open prompt
         * first, one prompt remains.
         */
        protected void onPostExecute(String response) {
            CommonUtil.getInstance().dismissDialog();
            switch (alertStatus) {
                case "0":
                    checkStatus.clear();
                    childId.clear();
                    rangelist.clear();
                    setExpandableList(mCurrentProjectId);
                    break;
                case "1":
                    showAlert(newRoomName, groupPosition);
                    break;
                case "2":
                    mCommonUtils.showToastMsg(mContext, getLocalizedString(mContext, R.string.eq_room_max_exceeded), Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        protected void onPreExecute() {
            CommonUtil.getInstance().showProgressDialog(mContext, "", getLocalizedString(mContext, R.string.eq_save_in_progress));
        }

        @Override
        protected String doInBackground(String... params) {
            // Collects every room whose description equals this row's name. The room type comes
            // from the last match.
            List<RoomList> roomList = dbHelper.getRoomListByProject(projectId);
            String selectedRoomType = "", room_conf_id = childId.get(groupPosition);
            List<RoomList> CopyedArray = new ArrayList<>();
            for (int i = 0; i < roomList.size(); i++) {
                if (getGroup(groupPosition).toString().equals(roomList.get(i).getRoomDesc())) {
                    CopyedArray.add(roomList.get(i));
                    selectedRoomType = roomList.get(i).getRoomType();
                }
            }
            int roomRank = dbHelper.getRoomRankOfRoom(selectedRoomType, mCurrentProjectId);
            // roomCount starts at 1 and adds each room of the type, so it is the count after the
            // copy. For example, 19 existing rooms give 20, which is allowed; 20 give 21, which is
            // refused.
            int roomCount = 1;
            for (int i = 0; i < roomList.size(); i++) {
                if (roomList.get(i).getRoomType().equals(selectedRoomType)) {
                    roomCount = roomCount + 1;
                }
            }
            // For example, type Bedroom with rank 3 gives "Bedroom 4". Custom rooms use the
            // localized custom-room label instead of the type.
            if (roomReName == null) {
                if (selectedRoomType.equals("customroom")) {
                    newRoomName = getLocalizedString(mContext, R.string.eq_customroom) + " " + (roomRank + 1);
                } else {
                    newRoomName = selectedRoomType + " " + (roomRank + 1);
                }
            } else {
                newRoomName = roomReName.trim();
            }
            // The match is exact and case-sensitive against trimmed stored names.
            for (int i = 0; i < roomList.size(); i++) {
                if (roomList.get(i).getRoomDesc().trim().equals(newRoomName)) {
                    alertStatus = "1";
                }
            }
            // The limit check takes priority: status "2" replaces a "1" set by a name clash.
            if (roomCount > 20)
                alertStatus = "2";
            else if ("1".equals(alertStatus)) {
                showAlert(newRoomName, groupPosition);
            } else {
                // When this is the only room of its type and its name equals the type, the
                // original is renamed. For example, "Kitchen" becomes "Kitchen 1" in the database
                // and map, and the copy gets the generated name.
                if (roomCount == 2 && getGroup(groupPosition).toString().equalsIgnoreCase(selectedRoomType)) {
                    roomCollections.put(getGroup(groupPosition).toString() + " 1", roomCollections.get(CopyedArray.get(0).getRoomDesc()));
                    HashMap<String, Object> updateAccomodationFields = new HashMap<>();
                    updateAccomodationFields.put("room_desc", getGroup(groupPosition).toString() + " 1");
                    updateAccomodationFields.put("modified_on", CommonUtil.getInstance().getDateTime(mContext));
                    dbHelper.updateValues(updateAccomodationFields, "accomodationfilling", "room_desc", getGroup(groupPosition).toString(), projectId);
                }

                // Inserts one new room row per matched original, each with a fresh id. Range,
                // colour, configuration flags and type are copied, and the rank is set to rank +
                // 1.
                for (int j = 0; j < CopyedArray.size(); j++) {
                    String room_Id = CommonUtil.getInstance().generateUniqueId("Room");
                    HashMap<String, Object> insertIntoAccomodationfillings = new HashMap<String, Object>();
                    insertIntoAccomodationfillings.put("room_id", room_Id);
                    insertIntoAccomodationfillings.put("project_id", projectId);
                    insertIntoAccomodationfillings.put("room_desc", newRoomName);
                    insertIntoAccomodationfillings.put("room_type", CopyedArray.get(j).getRoomType());
                    insertIntoAccomodationfillings.put("room_type_key", CopyedArray.get(j).getRoomTypeKey());
                    insertIntoAccomodationfillings.put("function_range", CopyedArray.get(j).getFunctionRange());
                    insertIntoAccomodationfillings.put("function_color", CopyedArray.get(j).getFunctionColor());
                    insertIntoAccomodationfillings.put("gang_color_fr", CopyedArray.get(j).getGangColorFr());
                    insertIntoAccomodationfillings.put("status_configured", CopyedArray.get(j).getStatusConfigured());
                    insertIntoAccomodationfillings.put("range_configured", CopyedArray.get(j).getRangeConfigured());
                    insertIntoAccomodationfillings.put("created_on", CommonUtil.getInstance().getDateTime(mContext));
                    insertIntoAccomodationfillings.put("room_rank", roomRank + 1);
                    dbHelper.insertValues(insertIntoAccomodationfillings, "accomodationfilling", projectId);
                    // Gangs are read from the selected row's id on each pass and copied to the new
                    // room id when any exist.
                    List<RoomFillingGang> roomFillDetails = dbHelper.getRoomFillDetails(room_conf_id, "room_config_id");
                    if (!roomFillDetails.isEmpty())
                        mRoomListingUtils.insertRoomFillDetails(dbHelper, roomFillDetails, room_Id, projectId);
                    roomCollections.put(newRoomName, roomCollections.get(CopyedArray.get(j).getRoomDesc()));
                }
                // Drops the old map key after its value was copied under "<name> 1" above.
                if (roomCount == 2 && getGroup(groupPosition).toString().equalsIgnoreCase(selectedRoomType))
                    roomCollections.remove(getGroup(groupPosition).toString());
            }
            return null;
        }
    }

    /**
     * Confirmation callback for the delete dialog; only modifyQuantity acts.
     */
    private class DialogListen implements DialogQuantityListner {
        @Override
        public void setQuant(int quantity) {

        }

        @Override
        public void setRangeResult(int rgCnt) {

        }

        @Override
        public void UpdatePrice(String addPrice, String subPrice, String freePrice) {

        }

        @Override
        public void roomRangeChangeBOM(int classifier) {

        }

        @Override
        public void sendPdf() {

        }

        @Override
        public void modifyQuantity(int idenifier) {
            // Identifier 1 confirms deletion. It does the same removals as removeGroup, plus
            // analytics, closing the swipe item, collapsing rows and refreshing the fragment's
            // Wiser data. The name is read for analytics and the map key before it is removed from
            // the list.
            if (idenifier == 1) {
                String room_Id = childId.get(getRemovePosition());
                Utils.trackAnalyticsEvent("DeleteRoom", roomPersurface.get(getRemovePosition()));
                dbHelper.deleteValues("roomfillinggangs", "room_config_id", room_Id);
                dbHelper.deleteValues("accomodationfilling", "room_id", room_Id);
                roomCollections.remove(roomPersurface.get(getRemovePosition()));
                roomPersurface.remove(getRemovePosition());
                if (getRemovePosition() < checkStatus.size())
                    checkStatus.remove(getRemovePosition());
                childId.remove(getRemovePosition());
                rangelist.remove(getRemovePosition());
                // Closes the swipe state at the removed index after the lists have shifted.
                closeItem(getRemovePosition());
                setExpandedPosition(-1);
                notifyDataSetChanged();
                context.updateWiserConfig();
            }
        }

        @Override
        public void setSpinerPreviousValue() {
        }

        @Override
        public void exportCSV() {

        }

        @Override
        public void onCloseButton() {

        }

        @Override
        public void addRoomWithDiffName(String name) {

        }

        @Override
        public void renameRoomAction(String value, String text) {

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Receives the expanded row's holder from fillValues so the host can fill the child area.
     */
    public interface ViewHolderUpdate {
        void updateViewHolder(ViewHolder viewHolder);
    }

    /**
     * View references looked up once in generateView and reused by fillValues for the same row
     * view.
     */
    static class ViewHolder {
        SwipeLayout swipeLayout;
        ImageButton deleteButton;
        TextView item;
        TextView rangeTxt;
        TextView connectedTxt;
        LinearLayout connectedContainer;
        ImageButton rightEdit;
        ImageButton moreButton;
        ImageView indicatorImage;
        LinearLayout childView;
        Button editRange;
        Button wiringDevices;
        Button gangArrangement;
        Button levelTwoGangs;
        ImageView imgSelectedRange;
        LazyDotLoader lazyDotLoader;
    }
}
