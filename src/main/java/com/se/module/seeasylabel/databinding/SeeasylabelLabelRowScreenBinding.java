/*
 * Holds direct, typed references to the views of the seeasylabel_label_row_screen layout, so
 * callers can reach them without repeated lookups. Callers get an instance through inflate or
 * through bind. inflate creates the view tree from the layout resource and can attach it to a
 * parent. bind wraps a tree that already exists. bind resolves each required child by its resource
 * ID in a fixed order and passes the results to the private constructor; at the first ID that
 * yields no view, it throws with that ID's resource name instead. Once built, the instance does
 * not change: every reference is final and non-null, and getRoot returns the same ConstraintLayout
 * that parentCl exposes.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomLayout;
import com.se.module.seeasylabel.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout.
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class SeeasylabelLabelRowScreenBinding implements ViewBinding {

    /**
     * Like every public view field below, this is assigned once by the constructor. It is non-null
     * because bind throws before construction whenever a lookup returns null.
     */
    @NonNull
    public final ImageView appUsageCancelView;

    @NonNull
    public final ConstraintLayout applicationLayout;

    @NonNull
    public final TextView applicationTv;

    /**
     * Typed as plain View rather than a subclass, so any view class under this ID passes the
     * lookup in bind. The same holds for firstDividerIv and secondDividerIv.
     */
    @NonNull
    public final View blackBackgroundView;

    @NonNull
    public final ImageView blackColorIv;

    @NonNull
    public final ImageView blackColorIv1;

    @NonNull
    public final ImageView blueColorIv;

    @NonNull
    public final ImageView blueColorIv1;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Field names follow the layout IDs converted to camelCase, so btn_equipement in the layout
     * becomes btnEquipement here. Renaming the ID in the layout changes the generated R constant
     * that bind reads.
     */
    @NonNull
    public final ConstraintLayout btnEquipement;

    @NonNull
    public final ConstraintLayout btnPiece;

    @NonNull
    public final ConstraintLayout clearRowModuleConfigCl;

    @NonNull
    public final TextView clearRowTv;

    @NonNull
    public final ConstraintLayout colorsCl;

    @NonNull
    public final TextView confirmMsgTv;

    @NonNull
    public final ConstraintLayout customizedApplicationCl;

    @NonNull
    public final TextView customizedApplicationTv;

    @NonNull
    public final TextView emptyApplication;

    @NonNull
    public final TextView emptyLocation;

    @NonNull
    public final TextView endEquipment;

    @NonNull
    public final TextView endRoom;

    @NonNull
    public final TextView equipment;

    @NonNull
    public final TextView equipmentLogo;

    @NonNull
    public final TextView equipmentName;

    @NonNull
    public final View firstDividerIv;

    @NonNull
    public final ImageView greenColorIv;

    @NonNull
    public final ImageView greenColorIv1;

    @NonNull
    public final ImageView greyColorIv1;

    @NonNull
    public final ImageView handIconView;

    @NonNull
    public final ConstraintLayout iconColorLayout;

    @NonNull
    public final TextView iconColorTv;

    @NonNull
    public final ConstraintLayout iconNameOptionCl;

    /**
     * Typed as RadioGroup while showIconNameRb, showIconRb and showNameRb are RadioButton. bind
     * resolves each of them by ID on its own and does not check that the buttons sit inside this
     * group.
     */
    @NonNull
    public final RadioGroup iconNameSelectionRg;

    @NonNull
    public final ImageView locationUsageCancelView;

    @NonNull
    public final TextView moduleIconTv;

    @NonNull
    public final TextView moduleNameTv;

    @NonNull
    public final ImageView nameIconOptionSelectionIv;

    @NonNull
    public final ImageView nextModuleBt;

    @NonNull
    public final ConstraintLayout nonSwedenColorCl;

    @NonNull
    public final ImageView orangeColorIv;

    @NonNull
    public final ConstraintLayout panelGrid;

    @NonNull
    public final ImageView panelPicture;

    /**
     * Not a separate child lookup. bind fills this field by casting the root itself, so it is the
     * very object getRoot returns, and changes made through either reference affect the same view.
     */
    @NonNull
    public final ConstraintLayout parentCl;

    @NonNull
    public final ImageView previousModuleBt;

    @NonNull
    public final ImageView purpleColorIv;

    @NonNull
    public final ImageView redColorIv;

    @NonNull
    public final ImageView redColorIv1;

    @NonNull
    public final ConstraintLayout roomLayout;

    @NonNull
    public final TextView roomName;

    /**
     * Declared as Button, so the element with ID save_row must be a Button or a subclass.
     * Otherwise the typed assignment in bind fails with a ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final Button saveRow;

    @NonNull
    public final TextView scrollHelpText;

    @NonNull
    public final View secondDividerIv;

    @NonNull
    public final RadioButton showIconNameRb;

    @NonNull
    public final RadioButton showIconRb;

    @NonNull
    public final RadioButton showNameRb;

    @NonNull
    public final ConstraintLayout swedenColorCl;

    @NonNull
    public final ImageView tipIv;

    @NonNull
    public final TextView tvRoom;

    @NonNull
    public final TextView txtModuleConfiguration;

    @NonNull
    public final ImageView yellowColorIv1;

    /**
     * Typed as ZoomLayout from the com.otaliastudios.zoom library. The element with ID zoom_layout
     * must be that class or a subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final ZoomLayout zoomLayout;

    /**
     * Kept private and exposed only through getRoot, as the ViewBinding contract expects. It holds
     * the root passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Takes the root first, then each view in the same order as the field declarations. bind
     * passes its locals by position, and many neighbouring parameters share a type, so a swapped
     * argument would still compile and bind the wrong view. Adding or reordering a view means
     * changing the parameter list, the assignments and the call in bind together.
     */
    private SeeasylabelLabelRowScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView appUsageCancelView,
            @NonNull ConstraintLayout applicationLayout,
            @NonNull TextView applicationTv,
            @NonNull View blackBackgroundView,
            @NonNull ImageView blackColorIv,
            @NonNull ImageView blackColorIv1,
            @NonNull ImageView blueColorIv,
            @NonNull ImageView blueColorIv1,
            @NonNull LinearLayout bottomLayout,
            @NonNull ConstraintLayout btnEquipement,
            @NonNull ConstraintLayout btnPiece,
            @NonNull ConstraintLayout clearRowModuleConfigCl,
            @NonNull TextView clearRowTv,
            @NonNull ConstraintLayout colorsCl,
            @NonNull TextView confirmMsgTv,
            @NonNull ConstraintLayout customizedApplicationCl,
            @NonNull TextView customizedApplicationTv,
            @NonNull TextView emptyApplication,
            @NonNull TextView emptyLocation,
            @NonNull TextView endEquipment,
            @NonNull TextView endRoom,
            @NonNull TextView equipment,
            @NonNull TextView equipmentLogo,
            @NonNull TextView equipmentName,
            @NonNull View firstDividerIv,
            @NonNull ImageView greenColorIv,
            @NonNull ImageView greenColorIv1,
            @NonNull ImageView greyColorIv1,
            @NonNull ImageView handIconView,
            @NonNull ConstraintLayout iconColorLayout,
            @NonNull TextView iconColorTv,
            @NonNull ConstraintLayout iconNameOptionCl,
            @NonNull RadioGroup iconNameSelectionRg,
            @NonNull ImageView locationUsageCancelView,
            @NonNull TextView moduleIconTv,
            @NonNull TextView moduleNameTv,
            @NonNull ImageView nameIconOptionSelectionIv,
            @NonNull ImageView nextModuleBt,
            @NonNull ConstraintLayout nonSwedenColorCl,
            @NonNull ImageView orangeColorIv,
            @NonNull ConstraintLayout panelGrid,
            @NonNull ImageView panelPicture,
            @NonNull ConstraintLayout parentCl,
            @NonNull ImageView previousModuleBt,
            @NonNull ImageView purpleColorIv,
            @NonNull ImageView redColorIv,
            @NonNull ImageView redColorIv1,
            @NonNull ConstraintLayout roomLayout,
            @NonNull TextView roomName,
            @NonNull Button saveRow,
            @NonNull TextView scrollHelpText,
            @NonNull View secondDividerIv,
            @NonNull RadioButton showIconNameRb,
            @NonNull RadioButton showIconRb,
            @NonNull RadioButton showNameRb,
            @NonNull ConstraintLayout swedenColorCl,
            @NonNull ImageView tipIv,
            @NonNull TextView tvRoom,
            @NonNull TextView txtModuleConfiguration,
            @NonNull ImageView yellowColorIv1,
            @NonNull ZoomLayout zoomLayout
    ) {
        // Plain assignments with no checks. The non-null guarantee rests entirely on bind having
        // verified each argument before calling here.
        this.rootView = rootView;
        this.appUsageCancelView = appUsageCancelView;
        this.applicationLayout = applicationLayout;
        this.applicationTv = applicationTv;
        this.blackBackgroundView = blackBackgroundView;
        this.blackColorIv = blackColorIv;
        this.blackColorIv1 = blackColorIv1;
        this.blueColorIv = blueColorIv;
        this.blueColorIv1 = blueColorIv1;
        this.bottomLayout = bottomLayout;
        this.btnEquipement = btnEquipement;
        this.btnPiece = btnPiece;
        this.clearRowModuleConfigCl = clearRowModuleConfigCl;
        this.clearRowTv = clearRowTv;
        this.colorsCl = colorsCl;
        this.confirmMsgTv = confirmMsgTv;
        this.customizedApplicationCl = customizedApplicationCl;
        this.customizedApplicationTv = customizedApplicationTv;
        this.emptyApplication = emptyApplication;
        this.emptyLocation = emptyLocation;
        this.endEquipment = endEquipment;
        this.endRoom = endRoom;
        this.equipment = equipment;
        this.equipmentLogo = equipmentLogo;
        this.equipmentName = equipmentName;
        this.firstDividerIv = firstDividerIv;
        this.greenColorIv = greenColorIv;
        this.greenColorIv1 = greenColorIv1;
        this.greyColorIv1 = greyColorIv1;
        this.handIconView = handIconView;
        this.iconColorLayout = iconColorLayout;
        this.iconColorTv = iconColorTv;
        this.iconNameOptionCl = iconNameOptionCl;
        this.iconNameSelectionRg = iconNameSelectionRg;
        this.locationUsageCancelView = locationUsageCancelView;
        this.moduleIconTv = moduleIconTv;
        this.moduleNameTv = moduleNameTv;
        this.nameIconOptionSelectionIv = nameIconOptionSelectionIv;
        this.nextModuleBt = nextModuleBt;
        this.nonSwedenColorCl = nonSwedenColorCl;
        this.orangeColorIv = orangeColorIv;
        this.panelGrid = panelGrid;
        this.panelPicture = panelPicture;
        this.parentCl = parentCl;
        this.previousModuleBt = previousModuleBt;
        this.purpleColorIv = purpleColorIv;
        this.redColorIv = redColorIv;
        this.redColorIv1 = redColorIv1;
        this.roomLayout = roomLayout;
        this.roomName = roomName;
        this.saveRow = saveRow;
        this.scrollHelpText = scrollHelpText;
        this.secondDividerIv = secondDividerIv;
        this.showIconNameRb = showIconNameRb;
        this.showIconRb = showIconRb;
        this.showNameRb = showNameRb;
        this.swedenColorCl = swedenColorCl;
        this.tipIv = tipIv;
        this.tvRoom = tvRoom;
        this.txtModuleConfiguration = txtModuleConfiguration;
        this.yellowColorIv1 = yellowColorIv1;
        this.zoomLayout = zoomLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the outermost view of the bound tree, the same object stored in parentCl.
        return rootView;
    }

    @NonNull
    public static SeeasylabelLabelRowScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent. The tree is created detached, so layout parameters
        // declared on the root element are not generated against any container until the caller
        // adds the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeeasylabelLabelRowScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot always false, even when the caller asked to attach. Passing
        // parent still lets the inflater build layout parameters for the root from that parent.
        // Attaching is done separately below so that the view handed to bind is always the
        // layout's own root; if the inflater attached it, the call would return the parent
        // instead.
        View root = inflater.inflate(R.layout.seeasylabel_label_row_screen, parent, false);
        // When attachToParent is true, parent must be non-null, or this line throws a
        // NullPointerException. When it is false, parent may be null and is used only to derive
        // layout parameters.
        if (attachToParent) {
            parent.addView(root);
        }
        // Validates the freshly inflated tree. Because it comes from the matching layout resource,
        // every ID should resolve unless the layout and this class have drifted apart.
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains every required ID. The view passed in must itself be a
     * ConstraintLayout, or the cast further down throws a ClassCastException.
     */
    @NonNull
    public static SeeasylabelLabelRowScreenBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. After a break it still names the view that was
        // not found, which is how the error message after the block identifies it.
        int id;
        // Labeled block used as a single failure exit. Every null lookup breaks out to the throw
        // after the block, and only the path where all lookups succeed reaches the return inside
        // it.
        missingId:
        {
            // Each step sets id before its lookup, so if the lookup fails, id already names the
            // absent view when control leaves the block.
            id = R.id.appUsageCancelView;
            // findChildViewById returns a view with this ID found under rootView, or null. The
            // generic result is cast to the declared local type, so a view of an incompatible
            // class under the same ID throws a ClassCastException here rather than the
            // missing-view error.
            ImageView appUsageCancelView = ViewBindings.findChildViewById(rootView, id);
            // A null result ends the whole bind at the first absent ID, and later lookups are not
            // attempted. Only one missing view is reported, even if several are absent.
            if (appUsageCancelView == null) {
                break missingId;
            }

            id = R.id.applicationLayout;
            ConstraintLayout applicationLayout = ViewBindings.findChildViewById(rootView, id);
            if (applicationLayout == null) {
                break missingId;
            }

            id = R.id.applicationTv;
            TextView applicationTv = ViewBindings.findChildViewById(rootView, id);
            if (applicationTv == null) {
                break missingId;
            }

            id = R.id.blackBackgroundView;
            View blackBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (blackBackgroundView == null) {
                break missingId;
            }

            id = R.id.blackColorIv;
            ImageView blackColorIv = ViewBindings.findChildViewById(rootView, id);
            if (blackColorIv == null) {
                break missingId;
            }

            id = R.id.blackColorIv1;
            ImageView blackColorIv1 = ViewBindings.findChildViewById(rootView, id);
            if (blackColorIv1 == null) {
                break missingId;
            }

            id = R.id.blueColorIv;
            ImageView blueColorIv = ViewBindings.findChildViewById(rootView, id);
            if (blueColorIv == null) {
                break missingId;
            }

            id = R.id.blueColorIv1;
            ImageView blueColorIv1 = ViewBindings.findChildViewById(rootView, id);
            if (blueColorIv1 == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // IDs in the layout may be snake_case while locals are camelCase. Here
            // R.id.btn_equipement feeds btnEquipement, and the same conversion applies further
            // down to equipment_logo, panel_grid, room_name, save_row, tv_room,
            // txt_module_configuration and zoom_layout.
            id = R.id.btn_equipement;
            ConstraintLayout btnEquipement = ViewBindings.findChildViewById(rootView, id);
            if (btnEquipement == null) {
                break missingId;
            }

            id = R.id.btn_piece;
            ConstraintLayout btnPiece = ViewBindings.findChildViewById(rootView, id);
            if (btnPiece == null) {
                break missingId;
            }

            id = R.id.clearRowModuleConfigCl;
            ConstraintLayout clearRowModuleConfigCl = ViewBindings.findChildViewById(rootView, id);
            if (clearRowModuleConfigCl == null) {
                break missingId;
            }

            id = R.id.clearRowTv;
            TextView clearRowTv = ViewBindings.findChildViewById(rootView, id);
            if (clearRowTv == null) {
                break missingId;
            }

            id = R.id.colorsCl;
            ConstraintLayout colorsCl = ViewBindings.findChildViewById(rootView, id);
            if (colorsCl == null) {
                break missingId;
            }

            id = R.id.confirmMsgTv;
            TextView confirmMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmMsgTv == null) {
                break missingId;
            }

            id = R.id.customizedApplicationCl;
            ConstraintLayout customizedApplicationCl = ViewBindings.findChildViewById(rootView, id);
            if (customizedApplicationCl == null) {
                break missingId;
            }

            id = R.id.customizedApplicationTv;
            TextView customizedApplicationTv = ViewBindings.findChildViewById(rootView, id);
            if (customizedApplicationTv == null) {
                break missingId;
            }

            id = R.id.emptyApplication;
            TextView emptyApplication = ViewBindings.findChildViewById(rootView, id);
            if (emptyApplication == null) {
                break missingId;
            }

            id = R.id.emptyLocation;
            TextView emptyLocation = ViewBindings.findChildViewById(rootView, id);
            if (emptyLocation == null) {
                break missingId;
            }

            id = R.id.endEquipment;
            TextView endEquipment = ViewBindings.findChildViewById(rootView, id);
            if (endEquipment == null) {
                break missingId;
            }

            id = R.id.endRoom;
            TextView endRoom = ViewBindings.findChildViewById(rootView, id);
            if (endRoom == null) {
                break missingId;
            }

            id = R.id.equipment;
            TextView equipment = ViewBindings.findChildViewById(rootView, id);
            if (equipment == null) {
                break missingId;
            }

            id = R.id.equipment_logo;
            TextView equipmentLogo = ViewBindings.findChildViewById(rootView, id);
            if (equipmentLogo == null) {
                break missingId;
            }

            id = R.id.equipment_name;
            TextView equipmentName = ViewBindings.findChildViewById(rootView, id);
            if (equipmentName == null) {
                break missingId;
            }

            id = R.id.firstDividerIv;
            View firstDividerIv = ViewBindings.findChildViewById(rootView, id);
            if (firstDividerIv == null) {
                break missingId;
            }

            id = R.id.greenColorIv;
            ImageView greenColorIv = ViewBindings.findChildViewById(rootView, id);
            if (greenColorIv == null) {
                break missingId;
            }

            id = R.id.greenColorIv1;
            ImageView greenColorIv1 = ViewBindings.findChildViewById(rootView, id);
            if (greenColorIv1 == null) {
                break missingId;
            }

            id = R.id.greyColorIv1;
            ImageView greyColorIv1 = ViewBindings.findChildViewById(rootView, id);
            if (greyColorIv1 == null) {
                break missingId;
            }

            id = R.id.handIconView;
            ImageView handIconView = ViewBindings.findChildViewById(rootView, id);
            if (handIconView == null) {
                break missingId;
            }

            id = R.id.iconColorLayout;
            ConstraintLayout iconColorLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconColorLayout == null) {
                break missingId;
            }

            id = R.id.iconColorTv;
            TextView iconColorTv = ViewBindings.findChildViewById(rootView, id);
            if (iconColorTv == null) {
                break missingId;
            }

            id = R.id.iconNameOptionCl;
            ConstraintLayout iconNameOptionCl = ViewBindings.findChildViewById(rootView, id);
            if (iconNameOptionCl == null) {
                break missingId;
            }

            id = R.id.iconNameSelectionRg;
            RadioGroup iconNameSelectionRg = ViewBindings.findChildViewById(rootView, id);
            if (iconNameSelectionRg == null) {
                break missingId;
            }

            id = R.id.locationUsageCancelView;
            ImageView locationUsageCancelView = ViewBindings.findChildViewById(rootView, id);
            if (locationUsageCancelView == null) {
                break missingId;
            }

            id = R.id.moduleIconTv;
            TextView moduleIconTv = ViewBindings.findChildViewById(rootView, id);
            if (moduleIconTv == null) {
                break missingId;
            }

            id = R.id.moduleNameTv;
            TextView moduleNameTv = ViewBindings.findChildViewById(rootView, id);
            if (moduleNameTv == null) {
                break missingId;
            }

            id = R.id.nameIconOptionSelectionIv;
            ImageView nameIconOptionSelectionIv = ViewBindings.findChildViewById(rootView, id);
            if (nameIconOptionSelectionIv == null) {
                break missingId;
            }

            id = R.id.nextModuleBt;
            ImageView nextModuleBt = ViewBindings.findChildViewById(rootView, id);
            if (nextModuleBt == null) {
                break missingId;
            }

            id = R.id.nonSwedenColorCl;
            ConstraintLayout nonSwedenColorCl = ViewBindings.findChildViewById(rootView, id);
            if (nonSwedenColorCl == null) {
                break missingId;
            }

            id = R.id.orangeColorIv;
            ImageView orangeColorIv = ViewBindings.findChildViewById(rootView, id);
            if (orangeColorIv == null) {
                break missingId;
            }

            id = R.id.panel_grid;
            ConstraintLayout panelGrid = ViewBindings.findChildViewById(rootView, id);
            if (panelGrid == null) {
                break missingId;
            }

            id = R.id.panelPicture;
            ImageView panelPicture = ViewBindings.findChildViewById(rootView, id);
            if (panelPicture == null) {
                break missingId;
            }

            // The root is not searched for; it is cast directly, so parentCl always exists once
            // bind gets this far. If rootView is not a ConstraintLayout, the ClassCastException
            // surfaces here, but only after every earlier lookup has succeeded; a view missing
            // earlier produces the missing-view error instead.
            ConstraintLayout parentCl = (ConstraintLayout) rootView;

            id = R.id.previousModuleBt;
            ImageView previousModuleBt = ViewBindings.findChildViewById(rootView, id);
            if (previousModuleBt == null) {
                break missingId;
            }

            id = R.id.purpleColorIv;
            ImageView purpleColorIv = ViewBindings.findChildViewById(rootView, id);
            if (purpleColorIv == null) {
                break missingId;
            }

            id = R.id.redColorIv;
            ImageView redColorIv = ViewBindings.findChildViewById(rootView, id);
            if (redColorIv == null) {
                break missingId;
            }

            id = R.id.redColorIv1;
            ImageView redColorIv1 = ViewBindings.findChildViewById(rootView, id);
            if (redColorIv1 == null) {
                break missingId;
            }

            id = R.id.roomLayout;
            ConstraintLayout roomLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomLayout == null) {
                break missingId;
            }

            id = R.id.room_name;
            TextView roomName = ViewBindings.findChildViewById(rootView, id);
            if (roomName == null) {
                break missingId;
            }

            id = R.id.save_row;
            Button saveRow = ViewBindings.findChildViewById(rootView, id);
            if (saveRow == null) {
                break missingId;
            }

            id = R.id.scrollHelpText;
            TextView scrollHelpText = ViewBindings.findChildViewById(rootView, id);
            if (scrollHelpText == null) {
                break missingId;
            }

            id = R.id.secondDividerIv;
            View secondDividerIv = ViewBindings.findChildViewById(rootView, id);
            if (secondDividerIv == null) {
                break missingId;
            }

            id = R.id.showIconNameRb;
            RadioButton showIconNameRb = ViewBindings.findChildViewById(rootView, id);
            if (showIconNameRb == null) {
                break missingId;
            }

            id = R.id.showIconRb;
            RadioButton showIconRb = ViewBindings.findChildViewById(rootView, id);
            if (showIconRb == null) {
                break missingId;
            }

            id = R.id.showNameRb;
            RadioButton showNameRb = ViewBindings.findChildViewById(rootView, id);
            if (showNameRb == null) {
                break missingId;
            }

            id = R.id.swedenColorCl;
            ConstraintLayout swedenColorCl = ViewBindings.findChildViewById(rootView, id);
            if (swedenColorCl == null) {
                break missingId;
            }

            id = R.id.tipIv;
            ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
            if (tipIv == null) {
                break missingId;
            }

            id = R.id.tv_room;
            TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvRoom == null) {
                break missingId;
            }

            id = R.id.txt_module_configuration;
            TextView txtModuleConfiguration = ViewBindings.findChildViewById(rootView, id);
            if (txtModuleConfiguration == null) {
                break missingId;
            }

            id = R.id.yellowColorIv1;
            ImageView yellowColorIv1 = ViewBindings.findChildViewById(rootView, id);
            if (yellowColorIv1 == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every required ID resolved to a
            // non-null view of the expected type.
            id = R.id.zoom_layout;
            ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
            if (zoomLayout == null) {
                break missingId;
            }

            // Passes the root, cast again to ConstraintLayout, plus every local in constructor
            // order. The first argument and parentCl are the same object, so the private rootView
            // field and the public parentCl field refer to one view.
            return new SeeasylabelLabelRowScreenBinding((ConstraintLayout) rootView, appUsageCancelView,
                    applicationLayout, applicationTv, blackBackgroundView, blackColorIv,
                    blackColorIv1, blueColorIv, blueColorIv1, bottomLayout, btnEquipement,
                    btnPiece, clearRowModuleConfigCl, clearRowTv, colorsCl, confirmMsgTv,
                    customizedApplicationCl, customizedApplicationTv, emptyApplication, emptyLocation,
                    endEquipment, endRoom, equipment, equipmentLogo, equipmentName, firstDividerIv,
                    greenColorIv, greenColorIv1, greyColorIv1, handIconView, iconColorLayout,
                    iconColorTv, iconNameOptionCl, iconNameSelectionRg, locationUsageCancelView,
                    moduleIconTv, moduleNameTv, nameIconOptionSelectionIv, nextModuleBt,
                    nonSwedenColorCl, orangeColorIv, panelGrid, panelPicture, parentCl,
                    previousModuleBt, purpleColorIv, redColorIv, redColorIv1, roomLayout,
                    roomName, saveRow, scrollHelpText, secondDividerIv, showIconNameRb, showIconRb,
                    showNameRb, swedenColorCl, tipIv, tvRoom, txtModuleConfiguration, yellowColorIv1,
                    zoomLayout);
        }
        // Reached only through a break, with id holding the ID that failed. getResourceName turns
        // it into a readable name of the form package:id/entry. For example, if appUsageCancelView
        // and applicationLayout resolve but applicationTv does not, id is R.id.applicationTv and
        // the name ends in id/applicationTv.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose text is "Missing required view with ID: "
        // followed by that name. A mismatch between the layout and this class therefore fails at
        // bind time, instead of leaving a null field for later code to run into.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
