/*
 * Builds the lighting part of the configuration screen from the rooms in the config manager's
 * wiserConfig. One chip per room turns lighting on or off. For each offer reference, a product
 * card lists a quantity stepper per room that uses it. Toggling a chip rebuilds that room's
 * lighting model, notifies the host and redraws the cards. It also records, against each room's
 * initial chip state, whether the room needs a gang reset. Stepper changes write quantities
 * straight into the rooms' SmartFunctions and notify the host.
 */
package com.valvador.emq.fragment.wiser;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valvador.emq.R;
import com.valvador.emq.api.EndPointMapper;
import com.valvador.emq.datasync.SECustomImageTarget;
import com.valvador.emq.fragment.questionaire.QuestionaireUtils;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.models.wisermodel.SmartFunction;
import com.valvador.emq.models.wisermodel.WiserLightingModel;
import com.valvador.emq.models.wisermodel.WiserRoom;
import com.valvador.emq.view.NumberStepperView;
import com.valvador.emq.view.treedotview.LazyDotLoader;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WiserLighting extends Fragment {
    private LinearLayout productListView;
    private static final String wiser="WISER";
    protected QuestionaireUtils mQuestionUtils = QuestionaireUtils.getInstance(getActivity());
    private WiserConfigManager mWiserConfigManager = WiserConfigManager.getWiserConfigManager(getActivity());
    public iWiserLighting callbackHandler;
    /**
     * Maps each room id to whether its chip was checked when the chips were built. This is the
     * baseline for checkGangResetCondition.
     */
    private HashMap<String, Boolean> defaultChipSelectionMap = new HashMap<>();

    public interface iWiserLighting {
        void updateFunctionCount();
    }

    public WiserLighting() {
    }

    public WiserLighting(iWiserLighting callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A constructor-supplied handler is kept. Otherwise the parent fragment is tried before
        // the activity, and if neither matches the handler stays null.
        if (callbackHandler == null) {
            if (getParentFragment() instanceof iWiserLighting) {
                callbackHandler = (iWiserLighting) getParentFragment();
            } else if (context instanceof iWiserLighting) {
                callbackHandler = (iWiserLighting) context;
            }
        }
    }

    public static WiserLighting newInstance(iWiserLighting callbackHandler) {
        return new WiserLighting(callbackHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wiser_lighting, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        productListView = (LinearLayout) getView().findViewById(R.id.wiser_product_list);
        setTextViews();
        // Chips are built once here, so defaultChipSelectionMap holds the state as first shown,
        // not a later one.
        createRoomsChip();
        addProductListView();
    }

    private void setTextViews() {

        ((TextView) getView().findViewById(R.id.lighting_note)).setText(R.string.eq_wiser_note);
        ((TextView) getView().findViewById(R.id.select_rooms)).setText(R.string.eq_wiser_rooms_selected);
    }

    private void addProductListView() {
        // Lighting offers use the "description" and "replaceWithRef" keys, unlike the heating
        // list.
        List<Map<String, Object>> offerRefsList = mWiserConfigManager.allLightingOfferRefsForLightEnabledRooms();
        for(Map<String, Object> map: offerRefsList) {
            String offerDesc = (String) map.get("description");
            String reference = (String) map.get("replaceWithRef");
            View productView;
            productView = getLayoutInflater().inflate(R.layout.wiser_product_layout, null, false);
            TextView desc =  (TextView)productView.findViewById(R.id.product_desc);
            ImageView productImageView =  (ImageView)productView.findViewById(R.id.imgSelectedWiserRef);
            LazyDotLoader loader =  (LazyDotLoader)productView.findViewById(R.id.ldloader1);

            desc.setText(offerDesc);

            LinearLayout stepperlistcontainer = (LinearLayout) productView.findViewById(R.id.room_stepper_list);

            setWiserImage(productImageView, loader, reference);
            for (WiserRoom room: mWiserConfigManager.wiserConfig.getRooms()) {
                if (room.getWiserLightingModel() != null && room.getWiserLightingModel().getFunctions().size() > 0) {
                    for (final SmartFunction smartFunction : room.getWiserLightingModel().getFunctions()) {
                        if (smartFunction.getReference().equals(reference)) {
                            View stepperlistItem = getLayoutInflater().inflate(R.layout.stepper_product_layout, null, false);
                            ((TextView)stepperlistItem.findViewById(R.id.room_desc)).setText(room.getRoomDesc());

                            LinearLayout stepperview = (LinearLayout) stepperlistItem.findViewById(R.id.stepper_view);
                            // The stepper range is 0 to 5. A quantity of 8 starts the stepper at
                            // 5, but the stored value stays 8 unless the user changes it.
                            Integer count = smartFunction.getQuantity();
                            if (count > 5) {
                                count = 5;
                            }
                            NumberStepperView mStepper = mQuestionUtils.createNumberStepperView("HUB", getActivity(), count, 0, 5);
                            // The listener updates the SmartFunction object owned by the room, so
                            // wiserConfig changes in place before the host recounts.
                            mStepper.setValueChangeListener(new NumberStepperView.ValueChangeListener() {
                                @Override
                                public void onStepperValueChanged(View view, float oldValue, float newValue) {
                                  smartFunction.setQuantity((int)newValue);
                                  callbackHandler.updateFunctionCount();
                                }
                            });
                            stepperview.addView(mStepper);
                            stepperlistcontainer.addView(stepperlistItem);
                        }
                    }
                }
            }
            productListView.addView(productView);
        }
    }

    private void createRoomsChip() {
        List<HashMap<String, String>> mRoomDescToRoomIdList = new ArrayList<HashMap<String, String>>();
        List<String> mLiSelectedRoom = new ArrayList<>();

        for (WiserRoom room : mWiserConfigManager.wiserConfig.getRooms()) {
            HashMap<String, String> map = new HashMap<>();
            map.put(room.getRoomDesc(), room.getRoomID());
            mRoomDescToRoomIdList.add(map);

            // A room counts as initially selected only if it has a lighting model with at least
            // one function. Both a null model and an empty list record false.
            if (room.getWiserLightingModel() != null) {
                if (room.getWiserLightingModel().getFunctions().size() > 0) {
                    mLiSelectedRoom.add(room.getRoomDesc());
                    defaultChipSelectionMap.put(room.getRoomID(), true);
                } else {
                    defaultChipSelectionMap.put(room.getRoomID(), false);
                }
            } else {
                defaultChipSelectionMap.put(room.getRoomID(), false);
            }
        }

        LinearLayout chipLayout = (LinearLayout) getView().findViewById(R.id.chip_rooms_Layout);
        final ChipGroup chipGroup = mQuestionUtils.createChipWithTag(mRoomDescToRoomIdList, WiserType.LIGHTING.toString(), getActivity());
        chipLayout.addView(chipGroup);
        setChipSelection(mRoomDescToRoomIdList, chipGroup, mLiSelectedRoom);
    }

    /**
     * Example: a room that starts checked (true) and is unchecked (false) no longer matches, so it
     * is added to the gang reset ids. Checking it again matches the baseline, and it is removed.
     */
    private void checkGangResetCondition(String roomId, boolean isChecked){
        if(defaultChipSelectionMap.get(roomId).equals(isChecked)){
            mWiserConfigManager.removeGangResetRoomIdsLight(roomId);
        }
        else{
            mWiserConfigManager.addGangResetRoomIdsLight(roomId);
        }
    }

    /**
     * The model state drives the flip. A missing or empty model gets lighting functions for the
     * room's range and colour, and a populated one is set to null. The host is notified before the
     * cards are rebuilt.
     */
    private void toggleRoomSelection(String description, String tag) {
        for (final WiserRoom room : mWiserConfigManager.wiserConfig.getRooms()) {
            if (room.getRoomID().equals(tag)) {
                if (room.getWiserLightingModel() == null || room.getWiserLightingModel().getFunctions().size() == 0) {
                    WiserLightingModel lightingModel = new WiserLightingModel();
                    lightingModel.setFunctions(mWiserConfigManager.getWiserLightingSmartFunctions(room.getRangeID(), room.getColorID()));
                    room.setWiserLightingModel(lightingModel);
                } else {
                    room.setWiserLightingModel(null);
                }
            }
        }
        callbackHandler.updateFunctionCount();
        productListView.removeAllViews();
        addProductListView();
    }

    /**
     * Multiple selection is enabled, and chip i is paired with roomData entry i, so both must
     * share the rooms' order.
     */
    private void setChipSelection(final List<HashMap<String, String>> roomData, ChipGroup cg, List<String> prefilledW) {
        cg.setSingleSelection(false);
        int count = roomData.size();
        for (int i = 0; i < count; i++) {
            String desc = (String) roomData.get(i).keySet().toArray()[0];
            Chip selectedRadioBtn = (Chip) cg.getChildAt(i);
            if (prefilledW.contains(desc)) {
                selectedRadioBtn.setClickable(true);
                selectedRadioBtn.setCheckable(true);
                // Checking happens before the listener is attached, so prefilled rooms are not
                // toggled on screen creation.
                cg.check(selectedRadioBtn.getId());

            }
            selectedRadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    toggleRoomSelection((String) selectedRadioBtn.getText(), (String)selectedRadioBtn.getTag());
                    // Runs after the toggle, with the tag compared as a room id against the
                    // baseline map.
                    checkGangResetCondition((String)selectedRadioBtn.getTag(), isChecked);
                }
            });
        }
    }

    public void setWiserImage(ImageView mImageView, LazyDotLoader lazyDotLoader, String imageID)
    {
        // The URL is the base URL followed by the offer reference. The loader is hidden
        // immediately and Glide loads the image asynchronously.
        String baseURL = EndPointMapper.WISER_IMAGE_URL;
        String imageURL = baseURL + imageID;
                        lazyDotLoader.setVisibility(View.GONE);

        Glide.with(getActivity().getBaseContext())
                .load(imageURL)
                .into(mImageView);
    }
    /**
     * Wraps the context, image view, loader and URL in an SECustomImageTarget that is returned as
     * a Picasso Target.
     */
    private Target picassoImageTarget(Context context, String url, ImageView imageView, LazyDotLoader lazyDotLoader) {
        Log.d("picassoImageTarget", " picassoImageTarget");
        return new SECustomImageTarget(context, imageView, lazyDotLoader, url);
    }
}
