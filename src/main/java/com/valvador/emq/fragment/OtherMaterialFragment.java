/*
 * Keeps a project's list of extra materials in a swipeable list, lets the user drop entries, and
 * asks the host activity to switch to fragment index 1 to add more. mMaterialList is shared by
 * setArguments, setUpListContent and setUpUI. Whichever of them runs once the ListView exists
 * builds the single-mode adapter over that list; before that, items are only appended to the list.
 * On the done button the project's rows in addmaterials_project are deleted and rewritten from the
 * adapter. The adapter's full list is then returned to the activity as its result, and the
 * activity finishes.
 */
package com.valvador.emq.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.daimajia.swipe.util.Attributes;
import com.dynatrace.android.callback.Callback;
import com.valvador.emq.R;
import com.valvador.emq.activity.AddMaterialActivity;
import com.valvador.emq.adapter.MaterialFillingAdapter;
import com.valvador.emq.adapter.roomfilling.RoomFillingAdapter;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.interfaces.NotifyListener;
import com.valvador.emq.launcher.EQManager;
import com.valvador.emq.models.Material;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.LogUtil;

import java.util.ArrayList;

public class OtherMaterialFragment extends BaseFragment implements View.OnClickListener, RoomFillingAdapter.RoomFillingListener {

    private static final String PROJECT_ID = "PROJECT_ID";
    private static final String ITEM_LIST = "ITEM_LIST";
    private static final String ADD_ITEM = "ADD_ITEM";
    private static final String IS_DIRECT = "isDirect";

    private MaterialFillingAdapter mMaterialFillingAdapter;
    private transient Context mContext;
    private ListView mLstMaterial;
    private Button mBtnAddReference, mBtnAddMaterialDone;
    private View mRootView;
    private EmqDBHelper mDBHelper;
    private String mProjectId;
    private NotifyListener mNotifyListener;
    private ArrayList<Material> mMaterialList;
    private CommonUtil mCommonUtil;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not AddMaterialActivity throws here. The error is logged and
            // mNotifyListener stays null, which turns off both the redirect in onStart and the
            // add-reference button.
            mNotifyListener = (AddMaterialActivity) ((Activity) context);
        } catch (ClassCastException e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across calls, so views, helper and list are set up only once.
        // A list already supplied through setArguments is kept rather than replaced.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_other_material, container, false);
            mContext = getActivity();
            mDBHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
            mLstMaterial = (ListView) mRootView.findViewById(R.id.lstAddMaterial);
            mBtnAddReference = (Button) mRootView.findViewById(R.id.btnAddReference);
            mBtnAddMaterialDone = (Button) mRootView.findViewById(R.id.add_material_filling_done);
            mBtnAddMaterialDone.setAllCaps(true);
            if (mMaterialList == null) {
                mMaterialList = new ArrayList<>();
            }
        }
        if (EQManager.getEqAnalyticsListener() != null) {
            EQManager.getEqAnalyticsListener().onSetScreen("Other Materials");
        }
        // Runs on every call, but builds the adapter only when none exists yet.
        setUpUI();
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With nothing to show, asks the host to switch straight to fragment index 1 and marks the
        // switch as direct in the bundle.
        if (null != mNotifyListener && (null == mMaterialList || mMaterialList.isEmpty())) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(IS_DIRECT, true);
            if (mNotifyListener != null) {
                mNotifyListener.changeFragment(1, false, true, bundle);
            }
        }
    }

    @Override
    public void setArguments(Bundle bundle) {
        try {
            mProjectId = bundle.getString(PROJECT_ID);
            // A new item list replaces the held one. When an adapter already exists, a fresh
            // adapter over the new list is put on the ListView so the screen follows it.
            if (bundle.containsKey(ITEM_LIST)) {
                mMaterialList = bundle.getParcelableArrayList(ITEM_LIST);
                if (mMaterialFillingAdapter != null) {
                    mMaterialFillingAdapter = new MaterialFillingAdapter(mContext, this, mMaterialList);
                    mMaterialFillingAdapter.setMode(Attributes.Mode.Single);
                    mLstMaterial.setAdapter(mMaterialFillingAdapter);
                }
            }
            if (bundle.containsKey(ADD_ITEM)) {
                Material material = bundle.getParcelable(ADD_ITEM);
                if (material != null) {
                    setUpListContent(material);
                }
            }
            // Passes the bundle on to the superclass only while no view has been created. An
            // IllegalStateException from any step is logged, and the remaining steps are skipped.
            if (null == mRootView) {
                super.setArguments(bundle);
            }
        } catch (IllegalStateException e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }

    }

    private void setUpListContent(final Material material) {
        try {
            if (mMaterialFillingAdapter == null) {
                if (mMaterialList == null) {
                    mMaterialList = new ArrayList<>();
                }
                // Before the view exists the item just goes into the list, and setUpUI later
                // builds the adapter over that same list.
                if (mLstMaterial == null) {
                    mMaterialList.add(material);
                    return;
                }
                mMaterialFillingAdapter = new MaterialFillingAdapter(mContext, this, mMaterialList);
                mMaterialFillingAdapter.setMode(Attributes.Mode.Single);
                mLstMaterial.setAdapter(mMaterialFillingAdapter);
            }
            mMaterialFillingAdapter.addItem(material);
        } catch (Exception e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }

    }

    private void setUpUI() {
        mCommonUtil = CommonUtil.getInstance();
        mCommonUtil.setTypefaceViewBold(mBtnAddReference, mContext);
        // The database is read only when no list is held yet, so a list from arguments or
        // onCreateView takes precedence.
        if (mMaterialList == null) {
            mMaterialList = (ArrayList<Material>) mDBHelper.getMaterialsList(mProjectId);
        }
        if (mMaterialFillingAdapter == null) {
            mMaterialFillingAdapter = new MaterialFillingAdapter(mContext, this, mMaterialList);
            mMaterialFillingAdapter.setMode(Attributes.Mode.Single);
            mLstMaterial.setAdapter(mMaterialFillingAdapter);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here, on the buttons that onCreateView already looked up.
        mBtnAddReference.setOnClickListener(this);
        mBtnAddMaterialDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try{
       if (v.getId() == (R.id.btnAddReference)) {
            if (mNotifyListener != null) {
                // Hands fragment index 1 the entries still shown, with removed ones taken out, so
                // it can continue from them.
                ArrayList<Material> items = addDeletedItems((ArrayList<Material>) mMaterialFillingAdapter.getFullMaterialList());
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList(ITEM_LIST, items);
                mNotifyListener.changeFragment(1, true, false, bundle);
            }
        } else if (v.getId() == (R.id.add_material_filling_done)) {
            // Deleting all of the project's rows before the batch insert makes the table hold
            // exactly the current list, with no rows left over from earlier saves.
            mDBHelper.deleteValues("addmaterials_project", "project_id", mProjectId);
            ArrayList<ContentValues> items = prepareDataToInsert();
            mDBHelper.batchInsertContentValuesArray("addmaterials_project", items);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(ITEM_LIST, (ArrayList<Material>) mMaterialFillingAdapter.getFullMaterialList());
            ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
            ((Activity) mContext).finish();
        }
   }finally{
    Callback.onClick_exit();
   }
}    
    private ArrayList<Material> addDeletedItems(final ArrayList<Material> fullList) {
        // Works in place: every element found in the adapter's removed list is taken out of the
        // list passed in, and that same object is returned.
        fullList.removeAll(mMaterialFillingAdapter.getRemovedItemList());
        return fullList;
    }

    private ArrayList<ContentValues> prepareDataToInsert() {
        ArrayList<ContentValues> itemList = new ArrayList<>();
        // One row per material, holding the project id, the reference name, the overview
        // description and the quantity, so the table keeps one row per listed entry.
        for (Material item : mMaterialFillingAdapter.getFullMaterialList()) {
            ContentValues values = new ContentValues();
            values.put("project_id", mProjectId);
            values.put("reference_number", item.getMaterialRefName());
            values.put("addmaterial_desc", item.getOverviewDescription());
            values.put("quantity", item.getMaterialQuantity());
            itemList.add(values);
        }
        return itemList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping adapter and list makes setUpUI build them again on the next view setup, reading
        // the list from the database.
        mMaterialFillingAdapter = null;
        mMaterialList = null;
    }

    @Override
    public void deleteButtonclick(int pos) {
        // pos indexes mMaterialList, so it must be within that list's range. The item found there
        // is handed to the adapter for removal.
        mMaterialFillingAdapter.removeItem(mMaterialList.get(pos));
    }

}
