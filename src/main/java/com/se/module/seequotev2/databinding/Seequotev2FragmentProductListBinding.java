/*
 * Holds typed references to the views of the seequotev2_fragment_product_list layout, so a host
 * can reach them without repeated id lookups. Callers either start at inflate, which inflates the
 * layout, optionally adds it to a parent and passes the root on to bind, or call bind directly on
 * a root view they already have. bind looks up each required child id in a fixed sequence. It
 * stops at the first id it cannot find and throws with that id's resource name; otherwise it hands
 * every view to the private constructor. The resulting object never changes: every field is final
 * and set once, and getRoot gives the host the top-level ConstraintLayout to display.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seequotev2.R;

/**
 * Implements ViewBinding so generic code can get the root view through getRoot. Beside the private
 * root there are 81 public final fields, one for each required child view. All are marked NonNull
 * because the only path to the constructor runs through bind, which throws before construction if
 * any lookup comes back null.
 */
public final class Seequotev2FragmentProductListBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. It is the object passed to bind, cast to
     * ConstraintLayout, and not a child found by id, so it needs no lookup of its own.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The first field and the first id checked in bind. If several ids are absent from the layout
     * and cl_add_labours is among them, the error message names this one, because checking stops
     * at the first failure.
     */
    @NonNull
    public final ConstraintLayout clAddLabours;

    @NonNull
    public final ConstraintLayout clAddOthers;

    /**
     * First of the RecyclerView fields; the others are listLabour, listOther, smartHomeList,
     * switchboardList and switchesList. This class only stores the widget and never sets an
     * adapter or layout manager on it, so whatever uses the binding has to supply those before the
     * list shows rows.
     */
    @NonNull
    public final RecyclerView communicationList;

    @NonNull
    public final ConstraintLayout constraintRetry;

    @NonNull
    public final TextView laboursAdd;

    @NonNull
    public final LinearLayout linearVatAmt;

    @NonNull
    public final RecyclerView listLabour;

    @NonNull
    public final RecyclerView listOther;

    /**
     * llCommunication, llSmartHome, llSwitchboard and llSwitchesAndSockets are LinearLayouts. The
     * similarly named rlCommunication, rlSmartHome, rlSwitchboard and rlSwitchesAndSockets are
     * RelativeLayouts. Each pair comes from two separate ids and refers to two different views.
     */
    @NonNull
    public final LinearLayout llCommunication;

    @NonNull
    public final LinearLayout llSmartHome;

    @NonNull
    public final LinearLayout llSwitchboard;

    @NonNull
    public final LinearLayout llSwitchesAndSockets;

    @NonNull
    public final TextView othersAdd;

    /**
     * Bound from R.id.progress_bar. If that id occurs more than once under the root, only the
     * first match the lookup reaches is stored here; the others are unreachable through this
     * binding.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rcLabour;

    @NonNull
    public final RelativeLayout rcOther;

    @NonNull
    public final RelativeLayout relative;

    @NonNull
    public final RelativeLayout relativeFdDiscount;

    @NonNull
    public final RelativeLayout relativeLlDiscount;

    @NonNull
    public final RelativeLayout relativeSubTotal;

    @NonNull
    public final RelativeLayout relativeVdiDiscount;

    @NonNull
    public final RelativeLayout relativeWsDiscount;

    @NonNull
    public final LinearLayout rlBottom;

    @NonNull
    public final RelativeLayout rlCommunication;

    @NonNull
    public final RelativeLayout rlDoc;

    @NonNull
    public final RelativeLayout rlSmartHome;

    @NonNull
    public final RelativeLayout rlSwitchboard;

    @NonNull
    public final RelativeLayout rlSwitchesAndSockets;

    @NonNull
    public final RelativeLayout rlTotal;

    /**
     * Required like every other field here. Removing the scroll container, or giving it another
     * id, makes bind throw instead of leaving this field null.
     */
    @NonNull
    public final ScrollView seequotev2ProductListScrollview;

    @NonNull
    public final TextView seequotev2Textview19;

    @NonNull
    public final TextView seequotev2Textview20;

    @NonNull
    public final TextView seequotev2Textview21;

    @NonNull
    public final TextView seequotev2Textview22;

    @NonNull
    public final TextView seequotev2Textview51;

    @NonNull
    public final TextView seequotev2Textview52;

    @NonNull
    public final RecyclerView smartHomeList;

    @NonNull
    public final RecyclerView switchboardList;

    @NonNull
    public final RecyclerView switchesList;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    /**
     * The tv-prefixed and txt-prefixed TextViews are distinct ids, each with its own lookup. For
     * example, tvSubTotal and txtSubTotal resolve tv_sub_total and txt_sub_total, and tvVat and
     * txtVat resolve tv_vat and txt_vat.
     */
    @NonNull
    public final TextView tvCommunication;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvPercentCommunication;

    @NonNull
    public final TextView tvPercentSmart;

    @NonNull
    public final TextView tvPercentSwitchboard;

    @NonNull
    public final TextView tvPercentVat;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvQuantityCommunication;

    @NonNull
    public final TextView tvQuantityElectricial;

    @NonNull
    public final TextView tvQuantitySmart;

    /**
     * The field name follows the id tv_samrt_home letter for letter. Renaming the id in the layout
     * renames both the R.id constant used in bind and this field, so every reference to the old
     * names has to change with it.
     */
    @NonNull
    public final TextView tvSamrtHome;

    @NonNull
    public final TextView tvSubTotal;

    @NonNull
    public final TextView tvSwitchboard;

    @NonNull
    public final TextView tvTot;

    @NonNull
    public final TextView tvVat;

    @NonNull
    public final TextView txtClose;

    /**
     * txtDiscount1 through txtDiscount4 come from four separate ids. Each is checked on its own in
     * bind, and none is optional.
     */
    @NonNull
    public final TextView txtDiscount1;

    @NonNull
    public final TextView txtDiscount2;

    @NonNull
    public final TextView txtDiscount3;

    @NonNull
    public final TextView txtDiscount4;

    @NonNull
    public final TextView txtDocuments;

    @NonNull
    public final TextView txtFdPrice;

    @NonNull
    public final TextView txtLabour;

    @NonNull
    public final TextView txtOther;

    @NonNull
    public final TextView txtPriceBoxes;

    @NonNull
    public final TextView txtPriceSmart;

    @NonNull
    public final TextView txtPriceSwitchboard;

    @NonNull
    public final TextView txtPriceSwitches;

    @NonNull
    public final TextView txtQuantityBoxes;

    @NonNull
    public final TextView txtQuantitySmart;

    @NonNull
    public final TextView txtQuantitySwitchboard;

    @NonNull
    public final TextView txtQuantitySwitches;

    @NonNull
    public final TextView txtSubTotal;

    @NonNull
    public final TextView txtTotal;

    @NonNull
    public final TextView txtVat;

    /**
     * Separate from linearVatAmt. That field is the LinearLayout with id linear_vat_amt, while
     * this one is the TextView with id txt_vat_amt, and bind requires both.
     */
    @NonNull
    public final TextView txtVatAmt;

    @NonNull
    public final TextView txtVdiPrice;

    @NonNull
    public final TextView txtWdPrice;

    /**
     * The last field and also the last lookup in bind. A layout that lacks only txt_ws_price still
     * goes through all 80 earlier lookups before the exception is thrown.
     */
    @NonNull
    public final TextView txtWsPrice;

    /**
     * Private, so bind is the only way to create an instance, and that is what allows every field
     * to be marked NonNull. Arguments are matched by position, and most of them are TextViews.
     * Swapping two of them at the call in bind would still compile, but it would quietly store the
     * wrong view in each field.
     */
    private Seequotev2FragmentProductListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAddLabours, @NonNull ConstraintLayout clAddOthers,
            @NonNull RecyclerView communicationList, @NonNull ConstraintLayout constraintRetry,
            @NonNull TextView laboursAdd, @NonNull LinearLayout linearVatAmt,
            @NonNull RecyclerView listLabour, @NonNull RecyclerView listOther,
            @NonNull LinearLayout llCommunication, @NonNull LinearLayout llSmartHome,
            @NonNull LinearLayout llSwitchboard, @NonNull LinearLayout llSwitchesAndSockets,
            @NonNull TextView othersAdd, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rcLabour, @NonNull RelativeLayout rcOther,
            @NonNull RelativeLayout relative, @NonNull RelativeLayout relativeFdDiscount,
            @NonNull RelativeLayout relativeLlDiscount, @NonNull RelativeLayout relativeSubTotal,
            @NonNull RelativeLayout relativeVdiDiscount, @NonNull RelativeLayout relativeWsDiscount,
            @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlCommunication,
            @NonNull RelativeLayout rlDoc, @NonNull RelativeLayout rlSmartHome,
            @NonNull RelativeLayout rlSwitchboard, @NonNull RelativeLayout rlSwitchesAndSockets,
            @NonNull RelativeLayout rlTotal, @NonNull ScrollView seequotev2ProductListScrollview,
            @NonNull TextView seequotev2Textview19, @NonNull TextView seequotev2Textview20,
            @NonNull TextView seequotev2Textview21, @NonNull TextView seequotev2Textview22,
            @NonNull TextView seequotev2Textview51, @NonNull TextView seequotev2Textview52,
            @NonNull RecyclerView smartHomeList, @NonNull RecyclerView switchboardList,
            @NonNull RecyclerView switchesList, @NonNull TextView textView10,
            @NonNull TextView textView11, @NonNull TextView textView12,
            @NonNull TextView tvCommunication, @NonNull TextView tvPercent,
            @NonNull TextView tvPercentCommunication, @NonNull TextView tvPercentSmart,
            @NonNull TextView tvPercentSwitchboard, @NonNull TextView tvPercentVat,
            @NonNull TextView tvQuantity, @NonNull TextView tvQuantityCommunication,
            @NonNull TextView tvQuantityElectricial, @NonNull TextView tvQuantitySmart,
            @NonNull TextView tvSamrtHome, @NonNull TextView tvSubTotal,
            @NonNull TextView tvSwitchboard, @NonNull TextView tvTot, @NonNull TextView tvVat,
            @NonNull TextView txtClose, @NonNull TextView txtDiscount1,
            @NonNull TextView txtDiscount2, @NonNull TextView txtDiscount3,
            @NonNull TextView txtDiscount4, @NonNull TextView txtDocuments,
            @NonNull TextView txtFdPrice, @NonNull TextView txtLabour, @NonNull TextView txtOther,
            @NonNull TextView txtPriceBoxes, @NonNull TextView txtPriceSmart,
            @NonNull TextView txtPriceSwitchboard, @NonNull TextView txtPriceSwitches,
            @NonNull TextView txtQuantityBoxes, @NonNull TextView txtQuantitySmart,
            @NonNull TextView txtQuantitySwitchboard, @NonNull TextView txtQuantitySwitches,
            @NonNull TextView txtSubTotal, @NonNull TextView txtTotal, @NonNull TextView txtVat,
            @NonNull TextView txtVatAmt, @NonNull TextView txtVdiPrice, @NonNull TextView txtWdPrice,
            @NonNull TextView txtWsPrice) {
        // Each parameter is stored once in its final field. No null checks happen here because
        // bind has already rejected every null result before calling.
        this.rootView = rootView;
        this.clAddLabours = clAddLabours;
        this.clAddOthers = clAddOthers;
        this.communicationList = communicationList;
        this.constraintRetry = constraintRetry;
        this.laboursAdd = laboursAdd;
        this.linearVatAmt = linearVatAmt;
        this.listLabour = listLabour;
        this.listOther = listOther;
        this.llCommunication = llCommunication;
        this.llSmartHome = llSmartHome;
        this.llSwitchboard = llSwitchboard;
        this.llSwitchesAndSockets = llSwitchesAndSockets;
        this.othersAdd = othersAdd;
        this.progressBar = progressBar;
        this.rcLabour = rcLabour;
        this.rcOther = rcOther;
        this.relative = relative;
        this.relativeFdDiscount = relativeFdDiscount;
        this.relativeLlDiscount = relativeLlDiscount;
        this.relativeSubTotal = relativeSubTotal;
        this.relativeVdiDiscount = relativeVdiDiscount;
        this.relativeWsDiscount = relativeWsDiscount;
        this.rlBottom = rlBottom;
        this.rlCommunication = rlCommunication;
        this.rlDoc = rlDoc;
        this.rlSmartHome = rlSmartHome;
        this.rlSwitchboard = rlSwitchboard;
        this.rlSwitchesAndSockets = rlSwitchesAndSockets;
        this.rlTotal = rlTotal;
        this.seequotev2ProductListScrollview = seequotev2ProductListScrollview;
        this.seequotev2Textview19 = seequotev2Textview19;
        this.seequotev2Textview20 = seequotev2Textview20;
        this.seequotev2Textview21 = seequotev2Textview21;
        this.seequotev2Textview22 = seequotev2Textview22;
        this.seequotev2Textview51 = seequotev2Textview51;
        this.seequotev2Textview52 = seequotev2Textview52;
        this.smartHomeList = smartHomeList;
        this.switchboardList = switchboardList;
        this.switchesList = switchesList;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.tvCommunication = tvCommunication;
        this.tvPercent = tvPercent;
        this.tvPercentCommunication = tvPercentCommunication;
        this.tvPercentSmart = tvPercentSmart;
        this.tvPercentSwitchboard = tvPercentSwitchboard;
        this.tvPercentVat = tvPercentVat;
        this.tvQuantity = tvQuantity;
        this.tvQuantityCommunication = tvQuantityCommunication;
        this.tvQuantityElectricial = tvQuantityElectricial;
        this.tvQuantitySmart = tvQuantitySmart;
        this.tvSamrtHome = tvSamrtHome;
        this.tvSubTotal = tvSubTotal;
        this.tvSwitchboard = tvSwitchboard;
        this.tvTot = tvTot;
        this.tvVat = tvVat;
        this.txtClose = txtClose;
        this.txtDiscount1 = txtDiscount1;
        this.txtDiscount2 = txtDiscount2;
        this.txtDiscount3 = txtDiscount3;
        this.txtDiscount4 = txtDiscount4;
        this.txtDocuments = txtDocuments;
        this.txtFdPrice = txtFdPrice;
        this.txtLabour = txtLabour;
        this.txtOther = txtOther;
        this.txtPriceBoxes = txtPriceBoxes;
        this.txtPriceSmart = txtPriceSmart;
        this.txtPriceSwitchboard = txtPriceSwitchboard;
        this.txtPriceSwitches = txtPriceSwitches;
        this.txtQuantityBoxes = txtQuantityBoxes;
        this.txtQuantitySmart = txtQuantitySmart;
        this.txtQuantitySwitchboard = txtQuantitySwitchboard;
        this.txtQuantitySwitches = txtQuantitySwitches;
        this.txtSubTotal = txtSubTotal;
        this.txtTotal = txtTotal;
        this.txtVat = txtVat;
        this.txtVatAmt = txtVatAmt;
        this.txtVdiPrice = txtVdiPrice;
        this.txtWdPrice = txtWdPrice;
        this.txtWsPrice = txtWsPrice;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
     * ConstraintLayout methods on the root without a cast. Every call returns the same instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. With a null parent LayoutInflater
     * has no container to build layout params from, so the root's own layout_ attributes are not
     * applied until the caller adds it to a parent with params of its own.
     */
    @NonNull
    public static Seequotev2FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when attaching, addView is called on
     * parent, so a null parent fails there. When parent is given but attachToParent is false,
     * parent only supplies layout params and the root is left unattached.
     */
    @NonNull
    public static Seequotev2FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asked to attach. With true,
        // LayoutInflater would return the parent rather than the layout's own top view, and bind
        // needs that top view as its root.
        View root = inflater.inflate(R.layout.seequotev2_fragment_product_list, parent, false);
        // Attaching by hand with addView has the same end result as letting inflate attach, but
        // root keeps pointing at the inflated layout rather than at parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. So if a required view is missing, the inflated root is
        // already a child of parent when the exception leaves this method.
        return bind(root);
    }

    /**
     * Accepts any view already inflated from this layout. rootView has to be the layout's
     * top-level ConstraintLayout, and each required id has to exist beneath it with the widget
     * class declared here. A missing id ends in the NullPointerException below; a view of the
     * wrong class surfaces as a ClassCastException at its lookup or at the root cast.
     */
    @NonNull
    public static Seequotev2FragmentProductListBinding bind(@NonNull View rootView) {
        // On the first missing view, id keeps its resource id for the error below.
        int id;
        // A labeled block, so that any failed lookup can skip the return with a single break and
        // every failure shares the one throw after the block. The block can only be left through a
        // break, because its last statement returns.
        missingId: {
            id = R.id.cl_add_labours;
            // findChildViewById is generic, so its result is cast to ConstraintLayout by this
            // assignment. If the view carrying cl_add_labours belongs to another class, a
            // ClassCastException is thrown here rather than the missing-view error.
            ConstraintLayout clAddLabours = ViewBindings.findChildViewById(rootView, id);
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup. For example, passing a lone TextView
            // to bind makes this first check fail, so the error names cl_add_labours even though
            // every id is missing.
            if (clAddLabours == null) {
                break missingId;
            }

            id = R.id.cl_add_others;
            ConstraintLayout clAddOthers = ViewBindings.findChildViewById(rootView, id);
            if (clAddOthers == null) {
                break missingId;
            }

            id = R.id.communication_list;
            RecyclerView communicationList = ViewBindings.findChildViewById(rootView, id);
            if (communicationList == null) {
                break missingId;
            }

            id = R.id.constraint_retry;
            ConstraintLayout constraintRetry = ViewBindings.findChildViewById(rootView, id);
            if (constraintRetry == null) {
                break missingId;
            }

            id = R.id.labours_add;
            TextView laboursAdd = ViewBindings.findChildViewById(rootView, id);
            if (laboursAdd == null) {
                break missingId;
            }

            id = R.id.linear_vat_amt;
            LinearLayout linearVatAmt = ViewBindings.findChildViewById(rootView, id);
            if (linearVatAmt == null) {
                break missingId;
            }

            id = R.id.list_labour;
            RecyclerView listLabour = ViewBindings.findChildViewById(rootView, id);
            if (listLabour == null) {
                break missingId;
            }

            id = R.id.list_other;
            RecyclerView listOther = ViewBindings.findChildViewById(rootView, id);
            if (listOther == null) {
                break missingId;
            }

            id = R.id.ll_communication;
            LinearLayout llCommunication = ViewBindings.findChildViewById(rootView, id);
            if (llCommunication == null) {
                break missingId;
            }

            id = R.id.ll_smart_home;
            LinearLayout llSmartHome = ViewBindings.findChildViewById(rootView, id);
            if (llSmartHome == null) {
                break missingId;
            }

            id = R.id.ll_switchboard;
            LinearLayout llSwitchboard = ViewBindings.findChildViewById(rootView, id);
            if (llSwitchboard == null) {
                break missingId;
            }

            id = R.id.ll_switches_and_sockets;
            LinearLayout llSwitchesAndSockets = ViewBindings.findChildViewById(rootView, id);
            if (llSwitchesAndSockets == null) {
                break missingId;
            }

            id = R.id.others_add;
            TextView othersAdd = ViewBindings.findChildViewById(rootView, id);
            if (othersAdd == null) {
                break missingId;
            }

            // The same check-then-break pattern repeats for each id in the constructor's parameter
            // order. Inserting a new lookup anywhere in this sequence only changes which id gets
            // reported when several are missing; it does not change the result when all are
            // present.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rc_labour;
            RelativeLayout rcLabour = ViewBindings.findChildViewById(rootView, id);
            if (rcLabour == null) {
                break missingId;
            }

            id = R.id.rc_other;
            RelativeLayout rcOther = ViewBindings.findChildViewById(rootView, id);
            if (rcOther == null) {
                break missingId;
            }

            id = R.id.relative;
            RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
            if (relative == null) {
                break missingId;
            }

            id = R.id.relative_fd_discount;
            RelativeLayout relativeFdDiscount = ViewBindings.findChildViewById(rootView, id);
            if (relativeFdDiscount == null) {
                break missingId;
            }

            id = R.id.relative_ll_discount;
            RelativeLayout relativeLlDiscount = ViewBindings.findChildViewById(rootView, id);
            if (relativeLlDiscount == null) {
                break missingId;
            }

            id = R.id.relative_sub_total;
            RelativeLayout relativeSubTotal = ViewBindings.findChildViewById(rootView, id);
            if (relativeSubTotal == null) {
                break missingId;
            }

            id = R.id.relative_vdi_discount;
            RelativeLayout relativeVdiDiscount = ViewBindings.findChildViewById(rootView, id);
            if (relativeVdiDiscount == null) {
                break missingId;
            }

            id = R.id.relative_ws_discount;
            RelativeLayout relativeWsDiscount = ViewBindings.findChildViewById(rootView, id);
            if (relativeWsDiscount == null) {
                break missingId;
            }

            // The variable's type decides what bind expects, not the rl prefix of the id. The view
            // with id rl_bottom has to be a LinearLayout, unlike rlCommunication and the other rl
            // ids, which are read as RelativeLayout.
            id = R.id.rl_bottom;
            LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_communication;
            RelativeLayout rlCommunication = ViewBindings.findChildViewById(rootView, id);
            if (rlCommunication == null) {
                break missingId;
            }

            id = R.id.rl_doc;
            RelativeLayout rlDoc = ViewBindings.findChildViewById(rootView, id);
            if (rlDoc == null) {
                break missingId;
            }

            id = R.id.rl_smart_home;
            RelativeLayout rlSmartHome = ViewBindings.findChildViewById(rootView, id);
            if (rlSmartHome == null) {
                break missingId;
            }

            id = R.id.rl_switchboard;
            RelativeLayout rlSwitchboard = ViewBindings.findChildViewById(rootView, id);
            if (rlSwitchboard == null) {
                break missingId;
            }

            id = R.id.rl_switches_and_sockets;
            RelativeLayout rlSwitchesAndSockets = ViewBindings.findChildViewById(rootView, id);
            if (rlSwitchesAndSockets == null) {
                break missingId;
            }

            id = R.id.rl_total;
            RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
            if (rlTotal == null) {
                break missingId;
            }

            id = R.id.seequotev2_product_list_scrollview;
            ScrollView seequotev2ProductListScrollview = ViewBindings.findChildViewById(rootView, id);
            if (seequotev2ProductListScrollview == null) {
                break missingId;
            }

            // This id is written in camel case in the layout, so its R.id constant keeps that
            // spelling. The snake_case ids, such as seequotev2_product_list_scrollview just above,
            // become camel-case field names but keep underscores in R.id.
            id = R.id.seequotev2Textview19;
            TextView seequotev2Textview19 = ViewBindings.findChildViewById(rootView, id);
            if (seequotev2Textview19 == null) {
                break missingId;
            }

            id = R.id.seequotev2Textview20;
            TextView seequotev2Textview20 = ViewBindings.findChildViewById(rootView, id);
            if (seequotev2Textview20 == null) {
                break missingId;
            }

            id = R.id.seequotev2Textview21;
            TextView seequotev2Textview21 = ViewBindings.findChildViewById(rootView, id);
            if (seequotev2Textview21 == null) {
                break missingId;
            }

            id = R.id.seequotev2Textview22;
            TextView seequotev2Textview22 = ViewBindings.findChildViewById(rootView, id);
            if (seequotev2Textview22 == null) {
                break missingId;
            }

            id = R.id.seequotev2Textview51;
            TextView seequotev2Textview51 = ViewBindings.findChildViewById(rootView, id);
            if (seequotev2Textview51 == null) {
                break missingId;
            }

            id = R.id.seequotev2Textview52;
            TextView seequotev2Textview52 = ViewBindings.findChildViewById(rootView, id);
            if (seequotev2Textview52 == null) {
                break missingId;
            }

            id = R.id.smart_home_list;
            RecyclerView smartHomeList = ViewBindings.findChildViewById(rootView, id);
            if (smartHomeList == null) {
                break missingId;
            }

            id = R.id.switchboard_list;
            RecyclerView switchboardList = ViewBindings.findChildViewById(rootView, id);
            if (switchboardList == null) {
                break missingId;
            }

            id = R.id.switches_list;
            RecyclerView switchesList = ViewBindings.findChildViewById(rootView, id);
            if (switchesList == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.tv_communication;
            TextView tvCommunication = ViewBindings.findChildViewById(rootView, id);
            if (tvCommunication == null) {
                break missingId;
            }

            id = R.id.tv_percent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.tv_percent_communication;
            TextView tvPercentCommunication = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentCommunication == null) {
                break missingId;
            }

            id = R.id.tv_percent_smart;
            TextView tvPercentSmart = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentSmart == null) {
                break missingId;
            }

            id = R.id.tv_percent_switchboard;
            TextView tvPercentSwitchboard = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentSwitchboard == null) {
                break missingId;
            }

            id = R.id.tv_percent_vat;
            TextView tvPercentVat = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentVat == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_quantity_communication;
            TextView tvQuantityCommunication = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantityCommunication == null) {
                break missingId;
            }

            id = R.id.tv_quantity_electricial;
            TextView tvQuantityElectricial = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantityElectricial == null) {
                break missingId;
            }

            id = R.id.tv_quantity_smart;
            TextView tvQuantitySmart = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantitySmart == null) {
                break missingId;
            }

            id = R.id.tv_samrt_home;
            TextView tvSamrtHome = ViewBindings.findChildViewById(rootView, id);
            if (tvSamrtHome == null) {
                break missingId;
            }

            id = R.id.tv_sub_total;
            TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTotal == null) {
                break missingId;
            }

            id = R.id.tv_switchboard;
            TextView tvSwitchboard = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchboard == null) {
                break missingId;
            }

            id = R.id.tv_tot;
            TextView tvTot = ViewBindings.findChildViewById(rootView, id);
            if (tvTot == null) {
                break missingId;
            }

            id = R.id.tv_vat;
            TextView tvVat = ViewBindings.findChildViewById(rootView, id);
            if (tvVat == null) {
                break missingId;
            }

            id = R.id.txt_close;
            TextView txtClose = ViewBindings.findChildViewById(rootView, id);
            if (txtClose == null) {
                break missingId;
            }

            // The four discount ids are checked in numeric order. If both txt_discount2 and
            // txt_discount3 are absent, the message names txt_discount2.
            id = R.id.txt_discount1;
            TextView txtDiscount1 = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscount1 == null) {
                break missingId;
            }

            id = R.id.txt_discount2;
            TextView txtDiscount2 = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscount2 == null) {
                break missingId;
            }

            id = R.id.txt_discount3;
            TextView txtDiscount3 = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscount3 == null) {
                break missingId;
            }

            id = R.id.txt_discount4;
            TextView txtDiscount4 = ViewBindings.findChildViewById(rootView, id);
            if (txtDiscount4 == null) {
                break missingId;
            }

            id = R.id.txt_documents;
            TextView txtDocuments = ViewBindings.findChildViewById(rootView, id);
            if (txtDocuments == null) {
                break missingId;
            }

            id = R.id.txt_fd_price;
            TextView txtFdPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtFdPrice == null) {
                break missingId;
            }

            id = R.id.txt_labour;
            TextView txtLabour = ViewBindings.findChildViewById(rootView, id);
            if (txtLabour == null) {
                break missingId;
            }

            id = R.id.txt_other;
            TextView txtOther = ViewBindings.findChildViewById(rootView, id);
            if (txtOther == null) {
                break missingId;
            }

            id = R.id.txt_price_boxes;
            TextView txtPriceBoxes = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceBoxes == null) {
                break missingId;
            }

            id = R.id.txt_price_smart;
            TextView txtPriceSmart = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceSmart == null) {
                break missingId;
            }

            id = R.id.txt_price_switchboard;
            TextView txtPriceSwitchboard = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceSwitchboard == null) {
                break missingId;
            }

            id = R.id.txt_price_switches;
            TextView txtPriceSwitches = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceSwitches == null) {
                break missingId;
            }

            id = R.id.txt_quantity_boxes;
            TextView txtQuantityBoxes = ViewBindings.findChildViewById(rootView, id);
            if (txtQuantityBoxes == null) {
                break missingId;
            }

            id = R.id.txt_quantity_smart;
            TextView txtQuantitySmart = ViewBindings.findChildViewById(rootView, id);
            if (txtQuantitySmart == null) {
                break missingId;
            }

            id = R.id.txt_quantity_switchboard;
            TextView txtQuantitySwitchboard = ViewBindings.findChildViewById(rootView, id);
            if (txtQuantitySwitchboard == null) {
                break missingId;
            }

            id = R.id.txt_quantity_switches;
            TextView txtQuantitySwitches = ViewBindings.findChildViewById(rootView, id);
            if (txtQuantitySwitches == null) {
                break missingId;
            }

            id = R.id.txt_sub_total;
            TextView txtSubTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtSubTotal == null) {
                break missingId;
            }

            id = R.id.txt_total;
            TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtTotal == null) {
                break missingId;
            }

            id = R.id.txt_vat;
            TextView txtVat = ViewBindings.findChildViewById(rootView, id);
            if (txtVat == null) {
                break missingId;
            }

            id = R.id.txt_vat_amt;
            TextView txtVatAmt = ViewBindings.findChildViewById(rootView, id);
            if (txtVatAmt == null) {
                break missingId;
            }

            id = R.id.txt_vdi_price;
            TextView txtVdiPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtVdiPrice == null) {
                break missingId;
            }

            id = R.id.txt_wd_price;
            TextView txtWdPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtWdPrice == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below proves that all 81 child views were found
            // with the expected classes.
            id = R.id.txt_ws_price;
            TextView txtWsPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtWsPrice == null) {
                break missingId;
            }

            // The root is cast here, only after every child lookup has succeeded. So a root of the
            // wrong class gets past all the missing-view checks and fails at this cast instead.
            // The argument list has to stay in the same order as the constructor's parameter list.
            return new Seequotev2FragmentProductListBinding((ConstraintLayout) rootView,
                    clAddLabours, clAddOthers, communicationList, constraintRetry, laboursAdd,
                    linearVatAmt, listLabour, listOther, llCommunication, llSmartHome,
                    llSwitchboard, llSwitchesAndSockets, othersAdd, progressBar, rcLabour, rcOther,
                    relative, relativeFdDiscount, relativeLlDiscount, relativeSubTotal,
                    relativeVdiDiscount, relativeWsDiscount, rlBottom, rlCommunication, rlDoc,
                    rlSmartHome, rlSwitchboard, rlSwitchesAndSockets, rlTotal,
                    seequotev2ProductListScrollview, seequotev2Textview19, seequotev2Textview20,
                    seequotev2Textview21, seequotev2Textview22, seequotev2Textview51,
                    seequotev2Textview52, smartHomeList, switchboardList, switchesList, textView10,
                    textView11, textView12, tvCommunication, tvPercent, tvPercentCommunication,
                    tvPercentSmart, tvPercentSwitchboard, tvPercentVat, tvQuantity,
                    tvQuantityCommunication, tvQuantityElectricial, tvQuantitySmart, tvSamrtHome,
                    tvSubTotal, tvSwitchboard, tvTot, tvVat, txtClose, txtDiscount1, txtDiscount2,
                    txtDiscount3, txtDiscount4, txtDocuments, txtFdPrice, txtLabour, txtOther,
                    txtPriceBoxes, txtPriceSmart, txtPriceSwitchboard, txtPriceSwitches,
                    txtQuantityBoxes, txtQuantitySmart, txtQuantitySwitchboard, txtQuantitySwitches,
                    txtSubTotal, txtTotal, txtVat, txtVatAmt, txtVdiPrice, txtWdPrice, txtWsPrice);
        }
        // Reached only through a break, with id holding the first id that failed. getResourceName
        // turns the integer into its package-qualified name ending in type and entry. For example,
        // a missing txt_total is reported with a name ending in id/txt_total rather than as a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so inflate and bind declare no throws clause. A layout that lacks any
        // required view fails on every bind, rather than producing a binding with some null
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
