/*
 * Shows the comfort step of a Wiser configuration. It draws one chip per room enabled for comfort,
 * and one product card per comfort offer with an image and a quantity stepper for each room whose
 * comfort functions carry that offer's reference. Room and function state lives in the shared
 * WiserConfigManager's wiserConfig, and these views both read it and write into it. Toggling a
 * room chip creates or clears that room's WiserComfortModel and then rebuilds the product list so
 * the steppers match. Stepper and room changes call the host's updateFunctionCount, so a callback
 * must come from the constructor or be found in onAttach.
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
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.models.wisermodel.SmartFunction;
import com.valvador.emq.models.wisermodel.WiserComfortModel;
import com.valvador.emq.models.wisermodel.WiserRoom;
import com.valvador.emq.view.NumberStepperView;
import com.valvador.emq.view.treedotview.LazyDotLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WiserComfort extends Fragment {
    protected QuestionaireUtils mQuestionUtils = QuestionaireUtils.getInstance(getActivity());
    private WiserConfigManager mWiserConfigManager = WiserConfigManager.getWiserConfigManager(getActivity());
    private LinearLayout productListView;
    protected EmqDBHelper dbHelper = EmqDBHelper.EmqDBHelperGetInstance(getActivity());
    /**
     * Receives updateFunctionCount after any quantity or room change. When the constructor gave
     * none, onAttach fills it from the parent fragment or the activity.
     */
    public iWiserComfort callbackHandler;
    public WiserComfort() {
    }

    public WiserComfort(iWiserComfort callbackHandler) {
        this.callbackHandler = callbackHandler;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A handler passed to the constructor wins. Otherwise the parent fragment is preferred
        // over the hosting activity, and if neither implements iWiserComfort the handler stays
        // null.
        if (callbackHandler == null) {
            if (getParentFragment() instanceof iWiserComfort) {
                callbackHandler = (iWiserComfort) getParentFragment();
            } else if (context instanceof iWiserComfort) {
                callbackHandler = (iWiserComfort) context;
            }
        }
    }

    /**
     * The handler is kept only in a field, not in the arguments bundle, so an instance the
     * framework recreates through the no-arg constructor depends on the lookup in onAttach.
     */
    public static WiserComfort newInstance(iWiserComfort callbackHandler) {
        WiserComfort wiserComfort = new WiserComfort(callbackHandler);
        return wiserComfort;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fragment_wiser_safety layout, so the ids looked up later (wiser_product_list,
        // select_rooms, heating_type, chip_rooms_Layout, checkboxContainer) must exist in it.
        View view = inflater.inflate(R.layout.fragment_wiser_safety, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        productListView = (LinearLayout) getView().findViewById(R.id.wiser_product_list);

       // productListView is assigned above before either call here, because addProductListView
       // appends to it and the chip listeners later clear it and rebuild it.
       setTextViews();
       createRoomsChip();
       addProductListView();
    }

    private void setTextViews() {
        TextView  rooms_selected = (TextView) getView().findViewById(R.id.select_rooms);
        rooms_selected.setText(R.string.eq_wiser_rooms_selected);
        TextView heatingType = (TextView)getView().findViewById(R.id.heating_type);
        // The heating label is filled only once a heating type has been chosen. The type's
        // toString serves as a question id for looking up the stored answer, which is shown after
        // a colon prefix.
        if(mWiserConfigManager.wiserConfig.getHeatingType()!=null) {
            String heatingQuestionId =  mWiserConfigManager.wiserConfig.getHeatingType().toString();
            String ans = dbHelper.getAnswerForID(heatingQuestionId).getAnswerValue();
            heatingType.setText(":    "+ans);
        }
    }


    private void addProductListView(){
        // Builds one card per offer from the map keys "description" and "replaceWithRef". That
        // reference is then matched against the SmartFunction references of every room.
        for(Map<String, Object> offer: mWiserConfigManager.allComfortOfferRefsForComfortEnabledRooms()){
            String productDesc = (String) offer.get("description");
            final String ref = (String) offer.get("replaceWithRef");
            View view = getLayoutInflater().inflate(R.layout.wiser_product_layout,null,false);
            TextView offerDesc = view.findViewById(R.id.product_desc);
            offerDesc.setText(productDesc);
            LinearLayout linearLayout = view.findViewById(R.id.room_stepper_list);
            LazyDotLoader wiserImageLoader = view.findViewById(R.id.ldloader1);
            ImageView wiserImage = view.findViewById(R.id.imgSelectedWiserRef);
            setWiserImage(wiserImage,wiserImageLoader,ref);

            // A room gets a row under this card for each of its comfort functions whose reference
            // equals the offer's. Rooms with no comfort model or an empty function list add
            // nothing.
            for(WiserRoom room:mWiserConfigManager.wiserConfig.getRooms()) {
                if (room.getWiserComfortModel() != null && room.getWiserComfortModel().getFunctions().size() > 0) {
                    for (final SmartFunction smartFunction : room.getWiserComfortModel().getFunctions()) {
                        if (smartFunction.getReference().equals(ref)) {
                            View roomDescView = getLayoutInflater().inflate(R.layout.stepper_product_layout, null, false);
                            TextView roomDesc = roomDescView.findViewById(R.id.room_desc);
                            roomDesc.setText(room.getRoomDesc());
                            LinearLayout viewList = roomDescView.findViewById(R.id.stepper_view);
                            Integer quantity = smartFunction.getQuantity();
                            // The stepper range is 0 to 5, so a larger stored quantity is only
                            // displayed as 5. For example, a stored 7 appears as 5, and the model
                            // keeps 7 until the stepper is moved.
                            if(quantity>5)
                                quantity = 5;
                            NumberStepperView stepper = mQuestionUtils.createNumberStepperView("HUB", getActivity(), quantity, 0, 5);
                            stepper.setValueChangeListener(new NumberStepperView.ValueChangeListener() {
                                @Override
                                public void onStepperValueChanged(View view, float oldValue, float newValue) {
                                    // Writes straight into the shared SmartFunction, truncating
                                    // the float to an int, and then asks the host to recount.
                                    smartFunction.setQuantity((int) newValue);
                                    callbackHandler.updateFunctionCount();
                                }
                            });
                            viewList.addView(stepper);
                            linearLayout.addView(roomDescView);
                        }
                    }
                }
            }
            // Cards are appended in offer order. A card whose reference matches no room still
            // appears, with only its description and image.
            productListView.addView(view);
        }
    }
    /**
     * Held as a field so it can be cleared before the chips are rebuilt.
     */
    public LinearLayout chipLayout;
    private void createRoomsChip() {

        // The chips come from the manager's comfort-enabled rooms, where the first key of each map
        // is read as the room name. selectedRooms collects the descriptions of rooms that already
        // have comfort functions, and these are compared with those names to pre-check chips.
        List<HashMap<String,String>> rooms = mWiserConfigManager.roomsEnabledForComfortWiser();

        List<String> selectedRooms = new ArrayList<>();
        for(WiserRoom room:mWiserConfigManager.wiserConfig.getRooms()){
            if(room.getWiserComfortModel()!= null && room.getWiserComfortModel().getFunctions().size()>0){
                selectedRooms.add(room.getRoomDesc());
            }
        }
        chipLayout = getView().findViewById(R.id.chip_rooms_Layout);
        // setChipSelection takes child i of this group to be the chip for rooms.get(i), so the
        // group must hold its chips in list order.
        ChipGroup chipGroup = mQuestionUtils.createChipWithTag(rooms, WiserType.COMFORT.toString(), getActivity());
        chipLayout.addView(chipGroup);
        setChipSelection(rooms, chipGroup,selectedRooms);
    }



    /**
     * Flips the comfort state of the room whose id matches. A room without functions gets a new
     * model filled with the manager's comfort functions for it. A room that has functions loses
     * its model entirely.
     */
    private void toggleRoomSelection(String roomName,String roomId) {
        for (WiserRoom room : mWiserConfigManager.wiserConfig.getRooms()) {
            if (room.getRoomID().equals(roomId)) {
                if (room.getWiserComfortModel() == null || room.getWiserComfortModel().getFunctions().size() == 0) {
                    WiserComfortModel wiserComfortModel = new WiserComfortModel();
                    List<SmartFunction> smartFunctions = mWiserConfigManager.getWiserComfortSmartFunctions(room);
                    wiserComfortModel.setFunctions(smartFunctions);
                    room.setWiserComfortModel(wiserComfortModel);
                } else {
                    room.setWiserComfortModel(null);
                }
            }
        }
        // The whole product list is cleared and rebuilt because its rows depend on which rooms now
        // have functions. Appending without clearing would duplicate every card.
        callbackHandler.updateFunctionCount();
        productListView.removeAllViews();
        addProductListView();
    }

    private void createOptionalCheckbox() {
        String checkBoxTitle[] = new String[]{""};
        LinearLayout checkboxContainer = getView().findViewById(R.id.checkboxContainer);
        checkboxContainer.setVisibility(View.VISIBLE);
        LinearLayout optionalContainer = getView().findViewById(R.id.check_box_optional);
        CheckBox optional = mQuestionUtils.createEmptyCheckBox(mWiserConfigManager.wiserConfig.getOptionalAdded(), "V", WiserType.HEATING.toString(), getContext());
        optional.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                if(checked){
                    mWiserConfigManager.wiserConfig.setOptionalAdded(true);
                }else{
                    mWiserConfigManager.wiserConfig.setOptionalAdded(false);
                }
                productListView.removeAllViews();
                chipLayout.removeAllViews();
                mWiserConfigManager.updateOptionalRefToHeating(mWiserConfigManager.heatingOfferType);
                addProductListView();
                createRoomsChip();
            }
        });
        optionalContainer.addView(optional);
    }

    /**
     * Host contract, called whenever a quantity or room selection changes so the host can refresh
     * its totals.
     */
    public interface iWiserComfort{
        void updateFunctionCount();
    }

    private void setChipSelection(List<HashMap<String,String>> rooms, ChipGroup chipGroup, List<String> selectedRooms) {

        // Several rooms may be checked at once.
        chipGroup.setSingleSelection(false);
        for(int i=0;i<rooms.size();i++){
            String roomName = (String) rooms.get(i).keySet().toArray()[0];
            final Chip selectedRadioBtn = (Chip) chipGroup.getChildAt(i);
            // Pre-checking happens before the listener is attached, so restoring a saved selection
            // does not fire toggleRoomSelection and flip the room back.
            if(selectedRooms.contains(roomName)){
                selectedRadioBtn.setClickable(true);
                selectedRadioBtn.setCheckable(true);
                chipGroup.check(selectedRadioBtn.getId());
            }
            selectedRadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                        // The checked flag is ignored and each change toggles the room. This keeps
                        // the model in step only while chip state and model state agree. The tag
                        // is compared against room ids.
                        toggleRoomSelection((String) selectedRadioBtn.getText(), (String) selectedRadioBtn.getTag());
                }
            });
        }

    }

    /**
     * The image URL is WISER_IMAGE_URL with the product reference appended. The dot loader is
     * hidden at once rather than when Glide finishes loading.
     */
    public  void setWiserImage(ImageView imageview, LazyDotLoader wiserImageLoader, String itemCode) {
        String imageUrl = EndPointMapper.WISER_IMAGE_URL + itemCode;
        wiserImageLoader.setVisibility(View.GONE);
        Glide.with(getActivity().getBaseContext()).load(imageUrl).into(imageview);
    }
}
