/*
 * Builds the heating part of the configuration screen from the rooms held in the config manager's
 * wiserConfig. A chip group lets the user switch heating on or off per room. Under it, a product
 * card is built for each offer reference, with one quantity stepper for each room that uses that
 * reference. Switching a chip replaces or clears that room's heating model and rebuilds the cards.
 * Moving a stepper writes the new quantity into the room's SmartFunction and tells the host
 * through iWiserHeater. For the OFFER_THREE_FR offer type, an extra checkbox toggles the optional
 * flag and rebuilds both the chips and the cards.
 */
package com.valvador.emq.fragment.wiser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.fragment.questionaire.QuestionaireUtils;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.launcher.enumerations.HeatingOfferType;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.models.wisermodel.SmartFunction;
import com.valvador.emq.models.wisermodel.WiserHeatingModel;
import com.valvador.emq.models.wisermodel.WiserRoom;
import com.valvador.emq.view.NumberStepperView;
import com.valvador.emq.view.treedotview.LazyDotLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WiserHeater extends Fragment {
    protected QuestionaireUtils mQuestionUtils = QuestionaireUtils.getInstance(getActivity());
    private LinearLayout productListView;
    /**
     * The rooms, heating type, radiator type and optional flag in this manager's wiserConfig are
     * the state every method here reads and writes.
     */
    private WiserConfigManager mWiserConfigManager = WiserConfigManager.getWiserConfigManager(getActivity());
    protected EmqDBHelper dbHelper = EmqDBHelper.EmqDBHelperGetInstance(getActivity());
    /**
     * Supplied by the constructor or resolved in onAttach, then called whenever a stepper changes
     * a quantity.
     */
    public iWiserHeater callbackHandler;
    /**
     * Kept as a field so the optional checkbox listener can empty it before createRoomsChip adds a
     * fresh chip group.
     */
    public LinearLayout chipLayout;

    public interface iWiserHeater {
        void updateFunctionCount();
    }

    public WiserHeater() {
    }

    public WiserHeater(iWiserHeater callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A handler passed to the constructor wins. Otherwise the parent fragment is tried before
        // the activity, and if neither implements the interface the handler stays null.
        if (callbackHandler == null) {
            if (getParentFragment() instanceof iWiserHeater) {
                callbackHandler = (iWiserHeater) getParentFragment();
            } else if (context instanceof iWiserHeater) {
                callbackHandler = (iWiserHeater) context;
            }
        }
    }

    public static WiserHeater newInstance(iWiserHeater callbackHandler) {
        return new WiserHeater(callbackHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wiser_heater, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound first because addProductListView appends to it, and the chip listeners later clear
        // and refill it.
        productListView = (LinearLayout) getView().findViewById(R.id.wiser_product_list);
        setTextViews();
        // The checkbox is created before the chips, but its listener only runs on a user tap. By
        // then createRoomsChip has set chipLayout, which that listener clears.
        if (mWiserConfigManager.getHeatingOfferType(mWiserConfigManager.wiserConfig.getHeatingType(),
                mWiserConfigManager.wiserConfig.getRadiatorType() ) == HeatingOfferType.OFFER_THREE_FR) {
            createOptionalCheckbox();
        }
        createRoomsChip();
        addProductListView();
    }

    /**
     * The heating type label is the stored answer text looked up by the heating type id, prefixed
     * with a colon and spaces.
     */
    private void setTextViews() {
        ((TextView) getView().findViewById(R.id.select_rooms)).setText(R.string.eq_wiser_rooms_selected);
        ((TextView) getView().findViewById(R.id.heating_type)).setText(":    " +
                dbHelper.getAnswerForID(mWiserConfigManager.wiserConfig.getHeatingType().toString()).getAnswerValue());
    }

    private void addProductListView() {
        // Each map describes one offer and is read through its "desc" and "reference" keys. The
        // list depends on the optional flag and the current offer type, so it must be fetched
        // again after either changes.
        List<Map<String, Object>> offerRefsList = mWiserConfigManager.allHeatingOfferRefsForHeationgEnabledRooms(
                mWiserConfigManager.wiserConfig.getOptionalAdded(), mWiserConfigManager.heatingOfferType );

        for(Map<String, Object> map: offerRefsList) {
            String offerDesc = (String) map.get("desc");
            String reference = (String) map.get("reference");
            View productView;
            productView = getLayoutInflater().inflate(R.layout.wiser_product_layout, null, false);
            TextView desc =  (TextView)productView.findViewById(R.id.product_desc);
            desc.setText(offerDesc);
            LinearLayout stepperlistcontainer = (LinearLayout) productView.findViewById(R.id.room_stepper_list);

            LazyDotLoader loader =  (LazyDotLoader)productView.findViewById(R.id.ldloader1);
            ImageView productImage = (ImageView)productView.findViewById(R.id.imgSelectedWiserRef);

            setWiserImage(productImage, loader, reference);

            for (WiserRoom room: mWiserConfigManager.wiserConfig.getRooms()) {
                // Rooms without a heating model or with an empty function list are left out, the
                // same test that decides whether their chip starts checked.
                if (room.getWiserHeatingModel() != null && room.getWiserHeatingModel().getFunctions().size() > 0) {
                    for (int i = 0; i < room.getWiserHeatingModel().getFunctions().size(); i++) {
                        SmartFunction smartFunction = room.getWiserHeatingModel().getFunctions().get(i);
                        if (smartFunction.getReference().equals(reference)) {
                            View stepperlistItem = getLayoutInflater().inflate(R.layout.stepper_product_layout, null, false);
                            ((TextView)stepperlistItem.findViewById(R.id.room_desc)).setText(room.getRoomDesc());

                            LinearLayout stepperview = (LinearLayout) stepperlistItem.findViewById(R.id.stepper_view);
                            // The stepper allows 0 to 5, so the starting value is clamped. A
                            // stored quantity of 7 displays as 5, but the SmartFunction keeps 7
                            // until the user moves the stepper.
                            Integer count = smartFunction.getQuantity();
                            if (count > 5) {
                                count = 5;
                            }
                            NumberStepperView mStepper = mQuestionUtils.createNumberStepperView("HUB", getActivity(), count, 0, 5);
                            // The listener holds the room's own SmartFunction object, so the new
                            // value lands directly in wiserConfig before the host is asked to
                            // recount.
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
        // Each entry is a single-key map from room description to room id, kept in the rooms'
        // order. setChipSelection relies on that order to pair entry i with chip i.
        List<HashMap<String, String>> mRoomDescToRoomIdList = new ArrayList<HashMap<String, String>>();
        List<String> mLiSelectedRoom = new ArrayList<>();

         for (WiserRoom room: mWiserConfigManager.wiserConfig.getRooms()) {
             HashMap<String, String> map = new HashMap<>();
             map.put(room.getRoomDesc(), room.getRoomID());
             mRoomDescToRoomIdList.add(map);

             if (room.getWiserHeatingModel() != null && room.getWiserHeatingModel().getFunctions().size() > 0) {
                 mLiSelectedRoom.add(room.getRoomDesc());
             }
         }

         chipLayout = (LinearLayout) getView().findViewById(R.id.chip_rooms_Layout);
        ChipGroup chipGroup = mQuestionUtils.createChipWithTag(mRoomDescToRoomIdList, WiserType.HEATING.toString(), getActivity());
        chipLayout.addView(chipGroup);
        setChipSelection(mRoomDescToRoomIdList, chipGroup, mLiSelectedRoom);
    }

     /**
      * The flip is decided by the model state, not by the chip's checked state. An empty or
      * missing model gets freshly built functions for the offer type, room range, colour and
      * optional flag. A populated model is set to null. The product cards are then rebuilt from
      * scratch.
      */
     private void  toggleRoomSelection(String description, String tag) {
         for (WiserRoom room: mWiserConfigManager.wiserConfig.getRooms()) {
              if (room.getRoomID().equals(tag)) {
                  if (room.getWiserHeatingModel() == null || room.getWiserHeatingModel().getFunctions().size() == 0) {
                      WiserHeatingModel heatingModel = new WiserHeatingModel();
                      heatingModel.setFunctions(mWiserConfigManager.getWiserHeatingSmartFunctions(mWiserConfigManager.heatingOfferType,  room.getRangeID(), room.getColorID(), mWiserConfigManager.wiserConfig.getOptionalAdded()));
                      room.setWiserHeatingModel(heatingModel);
                 } else {
                      room.setWiserHeatingModel(null);
                 }
             }
         }
         productListView.removeAllViews();
         addProductListView();
     }

     private void  createOptionalCheckbox() {
        String desc[] = {""};
        ((LinearLayout) getView().findViewById(R.id.checkboxContainer)).setVisibility(View.VISIBLE);
        LinearLayout checkBoxLayout = (LinearLayout) getView().findViewById(R.id.check_box_optional);

        // The checkbox starts from the current optional flag in wiserConfig.
        CheckBox checkBox = mQuestionUtils.createEmptyCheckBox(mWiserConfigManager.wiserConfig.getOptionalAdded(),"V", WiserType.HEATING.toString(), getContext());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mWiserConfigManager.wiserConfig.setOptionalAdded(true);
                } else {
                    mWiserConfigManager.wiserConfig.setOptionalAdded(false);
                }
                // Both builders only append views, so the cards and the chip group are cleared
                // first to avoid duplicates. updateOptionalRefToHeating runs before
                // addProductListView so the rebuilt cards reflect the new flag.
                productListView.removeAllViews();
                chipLayout.removeAllViews();
                mWiserConfigManager.updateOptionalRefToHeating(mWiserConfigManager.heatingOfferType);
                addProductListView();
                createRoomsChip();
            }
        });
        checkBoxLayout.addView(checkBox);
    }

    private void setChipSelection(final List<HashMap<String, String>> roomData, ChipGroup cg, List<String> prefilledW) {
        // Multiple selection lets several rooms be heated at once.
        cg.setSingleSelection(false);
        int count = roomData.size();
        for (int i = 0; i < count; i++) {
            String desc = (String) roomData.get(i).keySet().toArray()[0];
            // Assumes the chip group's children were created in the same order as roomData.
            Chip selectedRadioBtn = (Chip) cg.getChildAt(i);
            if (prefilledW.contains(desc)) {
                selectedRadioBtn.setClickable(true);
                selectedRadioBtn.setCheckable(true);
                // The chip is checked before its listener is attached, so the prefilled state does
                // not trigger toggleRoomSelection and clear the room's existing model.
                cg.check(selectedRadioBtn.getId());

            }

            selectedRadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The chip tag is matched against room ids in toggleRoomSelection. isChecked
                    // is ignored because the toggle follows the model state.
                    toggleRoomSelection((String) selectedRadioBtn.getText(), (String)selectedRadioBtn.getTag());

                }
            });
        }
    }

    public void setWiserImage(ImageView mImageView, LazyDotLoader lazyDotLoader, String imageID)
    {
           // The image URL is the base URL followed directly by the offer reference. The loader is
           // hidden at once while Glide fills the image view asynchronously.
           String baseURL = EndPointMapper.WISER_IMAGE_URL;
           String imageURL = baseURL + imageID;
                lazyDotLoader.setVisibility(View.GONE);
               Glide.with(getActivity().getBaseContext())
                        .load(imageURL)
                        .into(mImageView);
    }
}
