/*
 * Builds the security step of the configurator. Room chips sit at the top, and below them is one
 * product card per security offer reference, with a quantity stepper for each room whose security
 * model holds a function of that reference. Rooms and their security models live in
 * mWiserConfigManager.wiserConfig, and this fragment both reads and changes them in place. Ticking
 * a chip adds or clears the room's functions, notifies the callback and rebuilds the cards. Moving
 * a stepper writes the new quantity straight into the SmartFunction and notifies the callback.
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
import com.valvador.emq.constants.Constants;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.fragment.questionaire.QuestionaireUtils;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.launcher.enumerations.HeatingOfferType;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.models.wisermodel.SmartFunction;
import com.valvador.emq.models.wisermodel.WiserRoom;
import com.valvador.emq.models.wisermodel.WiserSecurityModel;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.view.NumberStepperView;
import com.valvador.emq.view.treedotview.LazyDotLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WiserSecurity extends Fragment  {

    protected QuestionaireUtils mQuestionUtils = QuestionaireUtils.getInstance(getActivity());
    /**
     * Holds wiserConfig, whose rooms, heating type and optional flag every method here reads. Chip
     * and stepper handlers change the room models held inside it.
     */
    private WiserConfigManager mWiserConfigManager = WiserConfigManager.getWiserConfigManager(getActivity());
    protected EmqDBHelper dbHelper = EmqDBHelper.EmqDBHelperGetInstance(getActivity());

    /**
     * Holds the room ChipGroup added in createRoomsChip. The optional-checkbox handler empties it
     * before creating the chips again, so they are not doubled.
     */
    public LinearLayout chipLayout;
    private LinearLayout productListView;

    /**
     * Comes from the constructor or from onAttach. It is called without a null check after every
     * stepper change and every room toggle.
     */
    public iWiserSecurity callbackHandler;

    /**
     * The host implements this to be told that a room's functions or a function's quantity have
     * changed.
     */
    public interface iWiserSecurity {
        void updateFunctionCount();
    }

    /**
     * Android recreates fragments through a no-argument constructor. In that path the callback has
     * to be found in onAttach.
     */
    public WiserSecurity() {
    }

    /**
     * A callback set here is a plain field and is not kept when the system recreates the fragment.
     */
    public WiserSecurity(iWiserSecurity callback) {
        callbackHandler = callback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used only when no callback came through the constructor. A parent fragment that
        // implements the interface is preferred over the host activity; if neither does, the field
        // stays null.
        if (callbackHandler == null) {
            if (getParentFragment() instanceof iWiserSecurity) {
                callbackHandler = (iWiserSecurity) getParentFragment();
            } else if (context instanceof iWiserSecurity) {
                callbackHandler = (iWiserSecurity) context;
            }
        }
    }

    /**
     * Passes no arguments bundle; the callback is the only input.
     */
    public static WiserSecurity newInstance(iWiserSecurity callback) {
        WiserSecurity fragment = new WiserSecurity(callback);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_wiser_safety, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Container for the product cards. toggleRoomSelection empties and refills it.
        productListView = (LinearLayout) getView().findViewById(R.id.wiser_product_list);

        setTextViews();

        // Runs before the chips and cards are built. Its return value is discarded here, while
        // toggleRoomSelection later reads mWiserConfigManager.heatingOfferType.
        mWiserConfigManager.getHeatingOfferType(mWiserConfigManager.wiserConfig.getHeatingType(),
                mWiserConfigManager.wiserConfig.getRadiatorType());

        // The chips are created before the cards. Both are built from the same room list in the
        // current config.
        createRoomsChip();
        addProductListView();
    }



    private void setTextViews() {
        TextView rooms = (TextView) getView().findViewById(R.id.select_rooms);
        rooms.setText(R.string.eq_wiser_rooms_selected);


        // getting heating type to display on UI
        TextView heatingType = (TextView) getView().findViewById(R.id.heating_type);
        // When no heating type is set, the heating_type label keeps its layout text. Otherwise it
        // shows a colon, four spaces and the answer value stored under the type's string form.
        if(mWiserConfigManager.wiserConfig.getHeatingType() != null) {
            String heatingTypeStr = mWiserConfigManager.wiserConfig.getHeatingType().toString();
            heatingType.setText(":" +"    "+ dbHelper.getAnswerForID(heatingTypeStr).getAnswerValue());
        }
    }

    private void addProductListView() {
        // The offer type is fixed at OFFER_ONE_FR here. Each entry is a map read through its
        // "desc" and "reference" keys.
        List<Map<String, Object>> wiserOffersListForShutterEnabledRooms = mWiserConfigManager.allSecurityOfferRefsForSecurityEnabledRooms(
                HeatingOfferType.OFFER_ONE_FR);
        for (final Map<String, Object> wiserOffer : wiserOffersListForShutterEnabledRooms) {
            String desc = (String) wiserOffer.get("desc");
            String reference = (String) wiserOffer.get("reference");
            View productListLayoutView =
                    getLayoutInflater().inflate(R.layout.wiser_product_layout, null, false);
            TextView prodctDesc = ((TextView) productListLayoutView.findViewById(R.id.product_desc));
            prodctDesc.setText(desc);

            LinearLayout roomStepperList =
                    (LinearLayout) productListLayoutView.findViewById(R.id.room_stepper_list);
            LazyDotLoader mImageDotLoader =
                    productListLayoutView.findViewById(R.id.ldloader1);
            //load product image
            setWiserImage(
                    productListLayoutView.findViewById(R.id.imgSelectedWiserRef), mImageDotLoader,
                    reference);

            // Records whether any room row was added to this card. Only cards with at least one
            // row are attached, so an offer that no included room uses is not shown.
            boolean isHeatingAdded = false;

            for (final WiserRoom room : this.mWiserConfigManager.wiserConfig.getRooms()) {
              // Rooms are filtered here by the SE exclusion list for SE and by the ES list
              // otherwise, matching the chips in createRoomsChip for ES and SE.
              boolean isRoomExcluded = CommonUtil.getInstance().getCountry(getContext()).equals("SE")
                      ? Constants.ExcludedRoomsForSecuritySE.contains(room.getRoomTypeKey())
                      : Constants.ExcludedRoomsForSecurityES.contains(room.getRoomTypeKey());
              // An excluded room gets no rows, even when its security model holds matching
              // functions.
              if(!isRoomExcluded) {
                  if (room.getWiserSecurityModel() != null && room.getWiserSecurityModel().getFunctions().size() > 0) {
                        // Every function is checked against the reference, so a room holding two
                        // functions with the same reference gets two rows on one card.
                        for (int index = 0; index < room.getWiserSecurityModel().getFunctions().size(); index++) {
                            final SmartFunction smartFunction = room.getWiserSecurityModel().getFunctions().get(index);
                            if (smartFunction.getReference().equals(reference)) {
                                View stepperProductLayoutView =
                                        getLayoutInflater().inflate(R.layout.stepper_product_layout, null, false);
                                TextView roomDescription = ((TextView) stepperProductLayoutView.findViewById(R.id.room_desc));
                                roomDescription.setText(room.getRoomDesc());

                                LinearLayout stepperView =
                                        (LinearLayout) stepperProductLayoutView.findViewById(R.id.stepper_view);

                                // The value shown is capped at 5. A stored quantity of 7 appears
                                // as 5, but the SmartFunction keeps 7 until the stepper is moved.
                                Integer functionCount = smartFunction.getQuantity();
                                if (functionCount > 5) {
                                    functionCount = 5;
                                }

                                // The stepper runs from 0 to 5, which matches the cap applied
                                // above.
                                NumberStepperView numberStepperView = mQuestionUtils.createNumberStepperView(
                                        "HUB", getActivity(), functionCount, 0, 5);

                                // Writes into the SmartFunction object held by the room's model,
                                // so the config changes at once with no separate save step.
                                numberStepperView.setValueChangeListener((view, oldValue, newValue) -> {
                                    int noOfIyComp = (int) newValue;
                                    smartFunction.setQuantity(noOfIyComp);
                                    callbackHandler.updateFunctionCount();
                                });
                                stepperView.addView(numberStepperView);
                                roomStepperList.addView(stepperProductLayoutView);
                                isHeatingAdded = true;
                            }
                        }
                    }
                }
            }
            if(isHeatingAdded) {
                productListView.addView(productListLayoutView);
            }
        }

    }

    /**
     * Builds one single-entry map per room, from description to room ID. For ES the ES exclusion
     * list filters rooms, and for SE the SE list does. Any other country code adds no chips at
     * all, although addProductListView still lists rows for it.
     */
    private void createRoomsChip() {

        List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        List<String> preSelectedRooms = new ArrayList<String>();
        for (WiserRoom room: mWiserConfigManager.wiserConfig.getRooms()) {
            HashMap<String, String> map = new HashMap<>();
            map.put(room.getRoomDesc(), room.getRoomID());

            if(CommonUtil.getInstance().getCountry(getContext()).equals("ES")) {
                if(!Constants.ExcludedRoomsForSecurityES.contains(room.getRoomTypeKey())) {
                    list.add(map);
                }
            }
            else if(CommonUtil.getInstance().getCountry(getContext()).equals("SE")) {
                if(!Constants.ExcludedRoomsForSecuritySE.contains(room.getRoomTypeKey())) {
                    list.add(map);
                }
            }

            // Pre-selection is collected for every room, excluded ones included, and is keyed by
            // description rather than ID.
            if(room.getWiserSecurityModel() != null && room.getWiserSecurityModel().getFunctions().size() > 0) {
                preSelectedRooms.add(room.getRoomDesc());
            }
        }
        chipLayout = (LinearLayout) getView().findViewById(R.id.chip_rooms_Layout);
        // setChipSelection looks chips up by child index, so the chips must be created in the same
        // order as list. A chip's tag is later read back as the room ID.
        ChipGroup roomChips = mQuestionUtils.createChipWithTag(list, WiserType.SECURITY.toString(), getActivity());
        chipLayout.addView(roomChips);
        setChipSelection(list, roomChips, preSelectedRooms);
    }


    private void setChipSelection(List<HashMap<String, String>> list, ChipGroup roomChipsList, List<String> preSelectedRooms) {
        // Several rooms can be selected at once.
        roomChipsList.setSingleSelection(false);
        for(int i=0; i < list.size(); i++) {
            HashMap<String, String> item = list.get(i);
            // Each map holds exactly one entry, so its first key is the room description.
            Object key = item.keySet().toArray()[0];
            String description = (String) key;
            final Chip selectedRadioBtn = (Chip) roomChipsList.getChildAt(i);

            // Matching is by description, so two rooms with the same description are both checked
            // if either has functions.
            if(preSelectedRooms.contains(description)){
                selectedRadioBtn.setClickable(true);
                selectedRadioBtn.setCheckable(true);
                // The chip is checked before its listener is attached, so this initial selection
                // does not trigger toggleRoomSelection.
                roomChipsList.check(selectedRadioBtn.getId());
            }

            // The handler ignores isChecked. toggleRoomSelection decides what to do from the
            // room's current model.
            selectedRadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String roomSelected = (String) selectedRadioBtn.getText();
                    toggleRoomSelection(roomSelected,(String) selectedRadioBtn.getTag());
                }
            });

        }

    }

    /**
     * Finds the room by ID. A null or empty model is replaced with functions looked up from the
     * stored offer type, the room type key, range, colour and the optional flag; a model that has
     * functions is set to null. For example, a room holding 2 functions that is unticked loses its
     * model, and its rows are gone after the rebuild.
     */
    private void toggleRoomSelection(final String roomSelected, final String roomID) {

        for (WiserRoom room : mWiserConfigManager.wiserConfig.getRooms()) {
            if(room.getRoomID().equals(roomID)){
                if(room.getWiserSecurityModel() == null || room.getWiserSecurityModel().getFunctions().size() == 0){
                    WiserSecurityModel wiserSecurityModel = new WiserSecurityModel();

                    List<SmartFunction> smartFunctionList = mWiserConfigManager.
                            getWiserSecuritySmartFunctions(mWiserConfigManager.heatingOfferType, room.getRoomTypeKey(), room.getRangeID(),
                                    room.getColorID(), mWiserConfigManager.wiserConfig.getOptionalAdded());

                    wiserSecurityModel.setFunctions(smartFunctionList);
                    room.setWiserSecurityModel(wiserSecurityModel);
                }else{
                    room.setWiserSecurityModel(null);
                }
            }
        }

        // The host is notified before the cards are rebuilt. The container is emptied first
        // because addProductListView only appends, so skipping that step would duplicate the
        // cards.
        callbackHandler.updateFunctionCount();
        productListView.removeAllViews();
        addProductListView();

    }

    /**
     * Shows the optional checkbox area and adds a checkbox bound to the config's optional flag.
     * Toggling it stores the flag, updates the optional references for the current offer type,
     * then rebuilds the cards and the chips.
     */
    private void createOptionalCheckbox() {

        String[] modelArray = new String[1];
        modelArray[0] = "";
        LinearLayout checkbocLayout = (LinearLayout) getView().findViewById(R.id.checkboxContainer);
        checkbocLayout.setVisibility(View.VISIBLE);
        LinearLayout heatingCheckboxLayout = (LinearLayout) getView().findViewById(R.id.check_box_optional);
        CheckBox heatingCheckbox = mQuestionUtils.createEmptyCheckBox(mWiserConfigManager.wiserConfig.getOptionalAdded(),"V", WiserType.HEATING.toString(), getContext());

        heatingCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mWiserConfigManager.wiserConfig.setOptionalAdded(true);
                } else {
                    mWiserConfigManager.wiserConfig.setOptionalAdded(false);
                }

                // Both containers are emptied before they are filled again, because each builder
                // only appends views.
                productListView.removeAllViews();
                chipLayout.removeAllViews();
                mWiserConfigManager.updateOptionalRefToHeating(mWiserConfigManager.heatingOfferType);
                addProductListView();
                createRoomsChip();
            }
        });

        heatingCheckboxLayout.addView(heatingCheckbox);
    }

     /**
      * The URL is WISER_IMAGE_URL with the reference appended directly. The dot loader is hidden
      * before Glide starts loading, not when loading completes.
      */
     public  void setWiserImage(ImageView imgSelectedWiserRef, LazyDotLoader shutterImageDotLoader, String reference) {
        String url = EndPointMapper.WISER_IMAGE_URL + reference;
        shutterImageDotLoader.setVisibility(View.GONE);
        Glide.with(getActivity().getBaseContext()).load(url).into(imgSelectedWiserRef);
    }

}
