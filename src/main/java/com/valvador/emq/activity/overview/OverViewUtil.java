/*
 * Builds the data behind the project overview screen. It turns server response models and database
 * rows into parent and child list items, sums and formats prices, and writes discounts, labour
 * parameters and selected extra materials back through EmqDBHelper. One shared instance comes from
 * getInstance, and several methods call back into it. Prices travel as strings: many methods parse
 * them with Double.valueOf, compute, and pass the result through
 * CommonUtil.formatPriceWithoutSymbol, while the raw material totals come back as String.valueOf
 * of a double. Extra materials are grouped by category into OtherMaterialParentDataItem lists,
 * which the selection methods rebuild in place and report through an analytics event.
 */
package com.valvador.emq.activity.overview;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvador.emq.activity.overview.model.DistBoardCompMeaJsonResponse;
import com.valvador.emq.activity.overview.model.EnclosureMeaJsonResponse;
import com.valvador.emq.activity.overview.model.OverviewResponse;
import com.valvador.emq.activity.overview.model.ResultModel;
import com.valvador.emq.activity.overview.model.RoomDetailMeaJsonResponse;
import com.valvador.emq.activity.overview.model.SmartHomeDetailMeaJsonResponse;
import com.valvador.emq.activity.overview.model.WiringDeviceMeaJsonResponse;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.Material;
import com.valvador.emq.models.MiscellaneousData;
import com.valvador.emq.utils.CommonUtil;
import com.valvador.emq.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * This util class has the business logic to handle the OverViewData and to
 * perform calculation as required.
 */
public class OverViewUtil {
    /**
     * Lazily created shared instance, guarded by the synchronized getInstance.
     */
    private static OverViewUtil mOverViewUtil;
    public OverviewResponse overviewResponse;
    /**
     * Maps a country code to a currency symbol for getCurrencyWithSymbol; only three codes are
     * mapped, and get returns null for any other code.
     */
    private static final Map<String, String> currencyMap = new HashMap<String, String>();
    static{
        currencyMap.put("FR","€");
        currencyMap.put("ES","€");
        currencyMap.put("GB","£");
    }
    private OverViewUtil() {
    }

    /**
     * Synchronized so that two threads calling at first use cannot each create their own instance.
     */
    public static synchronized OverViewUtil getInstance() {
        if (mOverViewUtil == null) {
            mOverViewUtil = new OverViewUtil();
        }
        return mOverViewUtil;
    }

    /**
     * Every argument must be a numeric string, because Double.valueOf throws on null or empty
     * text, so callers pass "0" for a part that is absent. Example: db 100, surface 50, vdi 0, wd
     * 25.5, misc 10 and other 14.5 sum to 200.0 before formatting.
     */
    public String getTotalPriceExcludingVat(String surfaceDropdownPrice, String dbPrice, String vdiPrice, String wdPrice, String otherMaterialTotal, String miscPrice) {
        double matTotalPrice = Double.valueOf(dbPrice)
                + Double.valueOf(surfaceDropdownPrice)
                + Double.valueOf(vdiPrice)
                + Double.valueOf(wdPrice)
                + Double.valueOf(miscPrice)
                + Double.valueOf(otherMaterialTotal);
        return CommonUtil.getInstance().formatPriceWithoutSymbol(matTotalPrice);
    }

    /**
     * Sums unit price times quantity over every child of every group, whether selected or not, and
     * returns the unformatted double text. Example: children 10.0×2 and 5.5×1 give "25.5".
     */
    public String calculateMaterialPrice(ArrayList<OtherMaterialParentDataItem> stores) {
        double price = 0;
        for (OtherMaterialParentDataItem overData : stores) {
            for (Material material : overData.getChildDataItems()) {
                price = price + (material.getPrice() * material.getMaterialQuantity());
            }
        }
        return String.valueOf(price);
    }

    /**
     * vatPrice is a percentage, and an empty one counts as 0. Example: 200 excluding VAT at "20"
     * gives 200×20/100 = 40 before formatting. The argument order is the reverse of
     * getPriceAfterVAT.
     */
    public String getVatPrice(String vatPrice, String priceExcludingVat) {
        return CommonUtil.getInstance().formatPriceWithoutSymbol(Double.valueOf(priceExcludingVat) * Double.valueOf(vatPrice.isEmpty() ? "0" : vatPrice) / 100);
    }

    /**
     * Adds the VAT amount to the net price, and both strings must parse with Double.valueOf.
     * Example: "200" and "40" give 240 before formatting.
     */
    public String getPriceAfterVAT(String priceExcludingVat, String vatPrice) {
        return CommonUtil.getInstance().formatPriceWithoutSymbol(Double.valueOf(priceExcludingVat) + Double.valueOf(vatPrice));
    }

    /**
     * Stores the three discounts and the VAT rate as one update of the project's row in projects.
     */
    public void saveDiscountToProjectTable(EmqDBHelper emqDBHelper, String selectedProjectId, String db_disc, String vdi_disc, String wd_disc, String vat) {
        Map<String, Object> equations = new HashMap<String, Object>();
        equations.put("vdi_disc", vdi_disc);
        equations.put("db_disc", db_disc);
        equations.put("wd_disc", wd_disc);
        // A VAT typed with a trailing point is completed with a zero, so "20." is saved as "20.0".
        equations.put("vat", (vat.endsWith(".")) ? vat + "0" : vat);
        emqDBHelper.updateValues(equations, "projects", "project_id", selectedProjectId, selectedProjectId);

    }

    /**
     * Does nothing for null data; otherwise it copies the five parameter fields and the project id
     * into a project_params row.
     */
    public void insertLabourToDatabase(EmqDBHelper emqDBHelper, MiscellaneousData miscellaneousData, String selectedProjectId, int operation) {
        if (miscellaneousData != null) {
            Map<String, Object> equations = new HashMap<String, Object>();
            equations.put("category", miscellaneousData.getCategory());
            equations.put("param_type", miscellaneousData.getParamType());
            equations.put("param_name", miscellaneousData.getParamName());
            equations.put("param_desc", miscellaneousData.getParamDesc());
            equations.put("param_value", miscellaneousData.getParamValue());
            equations.put("project_id", selectedProjectId);

            emqDBHelper.insertValues(equations, "project_params", selectedProjectId);
        }
    }

    public void updateMaterialToDatabase(EmqDBHelper emqDBHelper, Material material, String selectedProjectId, Boolean isChecked) {
        if (material != null) {
            // Deleting the project's existing row for this reference first means a later insert
            // replaces it rather than adding a second row. An unchecked material is simply
            // removed.
            emqDBHelper.deleteValues("addmaterials_project", "project_id", selectedProjectId, "reference_number", material.getMaterialRefName());
            if (isChecked) {
                ArrayList<ContentValues> addMaterialProjectContents = new ArrayList<ContentValues>();
                // A zero or negative quantity leaves the list empty, so nothing is added for that
                // material.
                if (material.getMaterialQuantity() > 0) {
                    final ContentValues addMaterialProjectBehavior = new ContentValues();
                    addMaterialProjectBehavior.put("project_id", selectedProjectId);
                    addMaterialProjectBehavior.put("category", material.getProductSelectorId());
                    addMaterialProjectBehavior.put("reference_number", material.getMaterialRefName());
                    addMaterialProjectBehavior.put("addmaterial_desc", material.getBomDescription());
                    addMaterialProjectBehavior.put("quantity", material.getMaterialQuantity());
                    addMaterialProjectContents.add(addMaterialProjectBehavior);
                }
                emqDBHelper.batchInsertContentValuesArray("addmaterials_project", addMaterialProjectContents);
            }
        }
    }

    /**
     * Applies a whole-number percentage discount. Null or empty inputs become "0", and the
     * discount goes through Integer.parseInt, so text such as "12.5" throws NumberFormatException.
     * Example: price "150" with discount "10" gives 150 − 10×150/100 = 135 before formatting.
     */
    public String getPrice(String price, String discount) {
        discount = (discount == null || discount.isEmpty()) ? "0" : discount;
        price = (price == null || price.isEmpty()) ? "0" : price;
        int value = Integer.parseInt(discount);
        double price_wo_discount = Double.valueOf(price);
        return CommonUtil.getInstance().formatPriceWithoutSymbol(price_wo_discount - ((value * price_wo_discount) / 100));
    }

    public OverviewParentDataItem getOverViewParentItem(String title, String price, ArrayList<OverviewChildDataItem> childArraylist, String product_range) {
        OverviewParentDataItem parentUtil = new OverviewParentDataItem();
        parentUtil.setOverviewParentTitle(title);
        parentUtil.setOverviewParentPrice(price);
        parentUtil.setOverviewParentRange(product_range);
        // A null child list is replaced by an empty one, so items built here never return null
        // from getChildDataItems.
        if (childArraylist == null) {
            childArraylist = new ArrayList<OverviewChildDataItem>();
        }
        parentUtil.setChildDataItems(childArraylist);
        return parentUtil;
    }

    /**
     * Each parameter value is passed through formatRemoveComma before it is parsed. The sum then
     * goes through getPrice with a "0" discount, which only formats it. Example: values "120" and
     * "80" give 200, formatted.
     */
    public String calculateLabourPrice(List<MiscellaneousData> miscellaneousDataList) {
        double price = 0;
        for (MiscellaneousData miscellaneousData : miscellaneousDataList) {
            price = price + Double.valueOf(CommonUtil.getInstance().formatRemoveComma(miscellaneousData.getParamValue()));
        }
        return OverViewUtil.getInstance().getPrice(String.valueOf(price), "0");
    }

    /**
     * Same computation as calculateLabourPrice, applied to the miscellaneous list.
     */
    public String calculateMiscPrice(List<MiscellaneousData> miscellaneousDataList) {
        double price = 0;
        for (MiscellaneousData miscellaneousData : miscellaneousDataList) {
            price = price + Double.valueOf(CommonUtil.getInstance().formatRemoveComma(miscellaneousData.getParamValue()));
        }
        return OverViewUtil.getInstance().getPrice(String.valueOf(price), "0");
    }

    /**
     * Flat-list form of the grouped overload. It sums unit price times quantity over all materials
     * and returns unformatted double text, which is "0.0" for an empty list.
     */
    public String calculateMaterialPrice(List<Material> overviewDataItems) {
        double price = 0;
        for (Material material : overviewDataItems) {
            Double value = (material.getPrice() * material.getMaterialQuantity());
            price = price + value;
        }
        return String.valueOf(price);
    }

    public String[] getDiscounts(EmqDBHelper emqDBHelper, String selectedProjectId) {
        return emqDBHelper.getDiscounts(selectedProjectId);
    }

    /**
     * Delegates to the helper; it differs from getCategorySyncData only in passing "version"
     * instead of "sync".
     */
    public Map<String, String> fetchMaterialCategoryDataFromDB(EmqDBHelper emqDBHelper) {
        return emqDBHelper.getMaterialCategoryData("version");
    }

    public Map<String, String> getCategorySyncData(EmqDBHelper emqDBHelper) {
        return emqDBHelper.getMaterialCategoryData("sync");

    }

    /**
     * The version argument names the column to write, and updateVersion is the value written to
     * it. The update applies to rows of addmaterials_category whose productSelectorId equals
     * productSelectorDesc.
     */
    public void UpdateVersionAndCategory(EmqDBHelper emqDBHelper, String productSelectorDesc, String version, String updateVersion) {

        Map<String, Object> equations = new HashMap<String, Object>();
        equations.put(version, updateVersion);
        emqDBHelper.updateValues(equations, "addmaterials_category", "productSelectorId", productSelectorDesc, "");
    }

    /**
     * Turns each result into a Material that starts at quantity 1, with quantity position 1 and
     * the common quantity list.
     */
    private ArrayList<Material> generateAddMaterialDetails(List<ResultModel> offersPojo) {
        ArrayList<Material> addMaterials = new ArrayList<Material>();
        for (int i = 0; i < offersPojo.size(); i++) {
            Material material = new Material();
            material.setBomDescription((offersPojo.get(i).bomDesc));
            material.setMaterialRefName((offersPojo.get(i).reference));
            material.setPrice((offersPojo.get(i).price));
            material.setMaterialQuantity(1);
            material.setQuantitySelectedPosition(1);
            material.setQuantityList(CommonUtil.getInstance().getQuantityList());
            addMaterials.add(material);
        }
        return addMaterials;
    }

    /**
     * Appends to the passed list and returns that same list rather than a new one. Each enclosure
     * counts as quantity "1", so its price is the unit price.
     */
    public ArrayList<OverviewChildDataItem> generateOverviewEnclosureData(ArrayList<OverviewChildDataItem> overviewChildDataItems, List<EnclosureMeaJsonResponse> response) {
        for (int i = 0; i < response.size(); i++) {
            OverviewChildDataItem overviewChildDataItem = new OverviewChildDataItem();
            overviewChildDataItem.setOverviewChildTitle((response.get(i).getBomDesc()));
            overviewChildDataItem.setOverviewChildReference((response.get(i).getReference()));
            overviewChildDataItem.setOverviewChildQuantity("1");
            overviewChildDataItem.setOverviewChildPrice(String.valueOf(response.get(i).getPrice()));
            overviewChildDataItems.add(overviewChildDataItem);

        }
        return overviewChildDataItems;
    }

    /**
     * Returns null, not the passed list, when there are no devices. The detail builders below call
     * it only with a non-empty list.
     */
    public ArrayList<OverviewChildDataItem> generateOverviewWiringDevicesData(ArrayList<OverviewChildDataItem> overviewChildDataItems, List<WiringDeviceMeaJsonResponse> wiringdevices) {

        if (wiringdevices == null || wiringdevices.isEmpty()) {
            return null;
        } else {
            for (int i = 0; i < wiringdevices.size(); i++) {
                OverviewChildDataItem overViewChildData = new OverviewChildDataItem();
                overViewChildData.setOverviewChildTitle(wiringdevices.get(i).bomDesc);
                overViewChildData.setOverviewChildReference(wiringdevices.get(i).reference);
                // Only totalQuantity is cast, so it is truncated before the multiplication.
                // Example: totalQuantity 3 at price 4.5 gives "13.5", and a quantity of 2.7 would
                // count as 2.
                overViewChildData.setOverviewChildPrice(String.valueOf((int) (wiringdevices.get(i).totalQuantity) * wiringdevices.get(i).price));
                overViewChildData.setOverviewChildQuantity(String.valueOf((int) wiringdevices.get(i).totalQuantity));
                overviewChildDataItems.add(overViewChildData);
            }
            return overviewChildDataItems;
        }
    }



    /**
     * Quantity is the number of product details, or 1 when that list is null; an empty list gives
     * quantity 0 and a price of 0. Example: three details at a price of 20 give quantity "3" and a
     * price of 60.
     */
    public ArrayList<OverviewChildDataItem> generateOverviewComponentData(ArrayList<OverviewChildDataItem> overviewChildDataItems, List<DistBoardCompMeaJsonResponse> response) {
        for (int i = 0; i < response.size(); i++) {
            OverviewChildDataItem overviewChildDataItem = new OverviewChildDataItem();
            int quantity;
            if (response.get(i).getProductDetails() == null) {
                quantity = 1;
            } else {
                quantity = response.get(i).getProductDetails().size();
            }
            overviewChildDataItem.setOverviewChildTitle((response.get(i).getBomDesc()));
            overviewChildDataItem.setOverviewChildReference((response.get(i).getReference()));

            overviewChildDataItem.setOverviewChildQuantity(String.valueOf(quantity));
            overviewChildDataItem.setOverviewChildPrice(String.valueOf(response.get(i).getPrice() * quantity));
            overviewChildDataItems.add(overviewChildDataItem);
        }
        return overviewChildDataItems;
    }

    /**
     * Groups materials by category in first-seen order, with the LinkedHashSet dropping duplicate
     * categories while keeping that order. Each group's price is the raw sum of unit price times
     * quantity, and each category rescans the whole offers list.
     */
    public ArrayList<OtherMaterialParentDataItem> generateOtherMaterialData(List<Material> offers) {
        ArrayList<OtherMaterialParentDataItem> parentDataItems = new ArrayList<OtherMaterialParentDataItem>();
        LinkedHashSet<Object> categories = new LinkedHashSet<Object>();
        for (Material material : offers) {
            categories.add(material.getCategory());
        }
        for (Object category : categories) {
            double total = 0;
            OtherMaterialParentDataItem otherMaterialParentDataItem = new OtherMaterialParentDataItem();
            ArrayList<Material> materialList = new ArrayList<Material>();
            for (Material material : offers) {
                // A null category matches nothing here, so it still yields a parent titled "" with
                // no children and a total of 0.0.
                if (category != null && category.toString().equals(material.getCategory())) {
                    total = total + (material.getPrice() * material.getMaterialQuantity());
                    materialList.add(material);
                }
            }
            otherMaterialParentDataItem.setOverviewParentTitle((category != null) ? category.toString() : "");
            otherMaterialParentDataItem.setOverviewParentPrice(String.valueOf(total));
            otherMaterialParentDataItem.setChildDataItems(materialList);
            parentDataItems.add(otherMaterialParentDataItem);
        }
        return parentDataItems;
    }

    /**
     * A category key gets a parent only when at least one of its materials is selected; with none
     * selected the result is empty. Children are new Material objects, and only price,
     * description, group (as category), reference and selector id are copied onto them. The parent
     * title is the first child's group.
     */
    public ArrayList<OtherMaterialParentDataItem> getOtherMaterialTotalData(EmqDBHelper dbHelper) {
        // Parents follow the key order of the map that the helper returns.
        Map<String, String> materialCategories = dbHelper.getMaterialCategoryData("version");
        List<Material> selectedMaterialList = dbHelper.getOtherMaterialTotalData();
        ArrayList<OtherMaterialParentDataItem> otherMaterialParentDataItems = new ArrayList<OtherMaterialParentDataItem>();
        for (String selectorId : materialCategories.keySet()) {
            OtherMaterialParentDataItem otherMaterialParentDataItem = new OtherMaterialParentDataItem();
            ArrayList<Material> otherMaterialDataItems = new ArrayList<Material>();
            // With no selected materials, no key produces a parent.
            if (!selectedMaterialList.isEmpty()) {
                for (Material material : selectedMaterialList) {
                    if (selectorId.equals(material.getProductSelectorId())) {
                        Material otherMaterialDataItem = new Material();
                        otherMaterialDataItem.setPrice(material.getPrice());
                        otherMaterialDataItem.setBomDescription(material.getBomDescription());
                        otherMaterialDataItem.setCategory(material.getMaterialGroup());
                        otherMaterialDataItem.setMaterialRefName(material.getMaterialRefName());
                        otherMaterialDataItem.setProductSelectorId(material.getProductSelectorId());
                        otherMaterialDataItems.add(otherMaterialDataItem);
                    }
                }

                if (!otherMaterialDataItems.isEmpty()) {
                otherMaterialParentDataItem.setOverviewParentTitle(otherMaterialDataItems.get(0).getCategory());
                // The parent price is the first child's unit price, not a sum over all the
                // children.
                otherMaterialParentDataItem.setOverviewParentPrice(String.valueOf(otherMaterialDataItems.get(0).getPrice()));
                otherMaterialParentDataItem.setChildDataItems(otherMaterialDataItems);
                otherMaterialParentDataItems.add(otherMaterialParentDataItem);
                }
            }
        }
        return otherMaterialParentDataItems;
    }

    /**
     * A finalI of -1 totals every group, and any other value totals only the group at that index,
     * where get throws if the index is out of range. In both cases only children whose selected
     * flag equals 1 count. Example: a selected child at 10×2 plus an unselected one at 5×1 gives
     * 20.
     */
    public double calculateTotalPrice(ArrayList<OtherMaterialParentDataItem> otherMaterialParentDataItems, int finalI) {
        double total = 0;
        if (finalI == -1) {
            for (OtherMaterialParentDataItem otherMaterialParentDataItem : otherMaterialParentDataItems) {
                for (Material otherMaterialDataItem : otherMaterialParentDataItem.getChildDataItems()) {
                    if (otherMaterialDataItem.getSelected() == 1) {
                        total = total + (otherMaterialDataItem.getPrice() * otherMaterialDataItem.getMaterialQuantity());
                    }
                }
            }
        } else {
            for (Material otherMaterialDataItem : otherMaterialParentDataItems.get(finalI).getChildDataItems()) {
                if (otherMaterialDataItem.getSelected() == 1) {
                    total = total + (otherMaterialDataItem.getPrice() * otherMaterialDataItem.getMaterialQuantity());
                }
            }
        }
        return total;
    }

    /**
     * Unlike calculateTotalPrice, this sums every child of group finalI without checking the
     * selected flag.
     */
    public double calculateTotalPriceSelected(ArrayList<OtherMaterialParentDataItem> otherMaterialParentDataItems, int finalI) {
        double total = 0;
            for (Material otherMaterialDataItem : otherMaterialParentDataItems.get(finalI).getChildDataItems()) {
                    total = total + (otherMaterialDataItem.getPrice() * otherMaterialDataItem.getMaterialQuantity());
            }
        return total;
    }

    /**
     * Copies an earlier selection onto a freshly loaded group. Only the first group of
     * otherMaterialParentDataItems is used, and it is matched by title against the second list;
     * because the loop does not stop, the last equal title wins. Each child whose reference
     * appears in the matched group is marked selected and takes that group's quantity and quantity
     * position. An empty first list makes get(0) throw.
     */
    public ArrayList<OtherMaterialParentDataItem> modifyMaterialData(ArrayList<OtherMaterialParentDataItem> otherMaterialParentDataItems, ArrayList<OtherMaterialParentDataItem> otherMaterialParentDataItem) {
        int mainPos = -1;
        for (int i = 0; i < otherMaterialParentDataItem.size(); i++) {
            if(otherMaterialParentDataItem.get(i).getOverviewParentTitle().equals(otherMaterialParentDataItems.get(0).getOverviewParentTitle()))
            {mainPos = i;}
        }
        // When no group has that title, the fresh list is returned unchanged.
        if(mainPos != -1) {
            for (int i = 0; i < otherMaterialParentDataItem.get(mainPos).getChildDataItems().size(); i++) {
                for (int j = 0; j < otherMaterialParentDataItems.get(0).getChildDataItems().size(); j++) {
                    if(otherMaterialParentDataItem.get(mainPos).getChildDataItems().get(i).getMaterialRefName().equals(otherMaterialParentDataItems.get(0).getChildDataItems().get(j).getMaterialRefName()))
                    {
                        otherMaterialParentDataItems.get(0).getChildDataItems().get(j).setSelected(1);
                        otherMaterialParentDataItems.get(0).getChildDataItems().get(j).setMaterialQuantity(otherMaterialParentDataItem.get(mainPos).getChildDataItems().get(i).getMaterialQuantity());
                        otherMaterialParentDataItems.get(0).getChildDataItems().get(j).setQuantitySelectedPosition(otherMaterialParentDataItem.get(mainPos).getChildDataItems().get(i).getQuantitySelectedPosition());
                    }
                }
            }
        }
        return otherMaterialParentDataItems;
    }

    /**
     * Merges the edited group newData.get(0) into the overview list, changing the list in place
     * and returning it. A group with the same title gets the selected edited children in place of
     * its own; if none were selected, it is then removed. When no group has that title, a new
     * group is appended, but only if something was selected. Every selected child is recorded as
     * reference, quantity and UnitPrice for the analytics event.
     */
    public ArrayList<OtherMaterialParentDataItem> addNewDataToDevices(ArrayList<OtherMaterialParentDataItem> newData,ArrayList<OtherMaterialParentDataItem> otherMaterialParentDataItems)
    {
        boolean isInnerSelected= false;
        ArrayList<Map<String, String>> equations = new ArrayList<>();

        for (OtherMaterialParentDataItem parent : otherMaterialParentDataItems)
        {
            // Matching is by exact title, and every matching group is cleared and refilled.
            if(parent.getOverviewParentTitle().equals(newData.get(0).getOverviewParentTitle())) {
                parent.getChildDataItems().clear();
                for (int i = 0; i < newData.get(0).getChildDataItems().size(); i++) {
                    if (newData.get(0).getChildDataItems().get(i).getSelected() == 1) {
                        parent.getChildDataItems().add(newData.get(0).getChildDataItems().get(i));
                        Map<String, String> equation = new HashMap<>();
                        equation.put("reference", newData.get(0).getChildDataItems().get(i).getMaterialRefName());
                        equation.put("quantity", String.valueOf((newData.get(0).getChildDataItems().get(i).getMaterialQuantity())));
                        equation.put("UnitPrice", String.valueOf((newData.get(0).getChildDataItems().get(i).getPrice())));
                        equations.add(equation);
                    }
                }
                // The parent price becomes its previous value plus the edited group's price, so
                // both must parse. Example: "30.0" and "12.5" give "42.5".
                parent.setOverviewParentPrice(String.valueOf(Double.valueOf(parent.getOverviewParentPrice()) + Double.valueOf(newData.get(0).getOverviewParentPrice())));
                isInnerSelected =true;
            }
        }
        // After the refill above, a same-titled group with no children is one where no edited
        // child was selected. Only the last such index is removed.
        int duplicateIndex =-1;
        for (int i =0;i<otherMaterialParentDataItems.size();i++)
        {
            if (otherMaterialParentDataItems.get(i).getOverviewParentTitle().equals(newData.get(0).getOverviewParentTitle()) &&  otherMaterialParentDataItems.get(i).getChildDataItems().isEmpty()){
                duplicateIndex= i;
            }
        }
        if(duplicateIndex != -1)
        {
            otherMaterialParentDataItems.remove(duplicateIndex);
        }
        // Reached only when no existing group matched the title.
        if (!isInnerSelected) {
            OtherMaterialParentDataItem newParent = new OtherMaterialParentDataItem();
            newParent.setOverviewParentTitle(newData.get(0).getOverviewParentTitle());
            newParent.setOverviewParentPrice(newData.get(0).getOverviewParentPrice());
            ArrayList<Material> materials = new ArrayList<>();
            for (int i = 0; i < newData.get(0).getChildDataItems().size(); i++) {
                if (newData.get(0).getChildDataItems().get(i).getSelected() == 1){
                    materials.add(newData.get(0).getChildDataItems().get(i));
                    Map<String, String> equation = new HashMap<>();
                    equation.put("reference", newData.get(0).getChildDataItems().get(i).getMaterialRefName());
                    equation.put("quantity", String.valueOf(newData.get(0).getChildDataItems().get(i).getMaterialQuantity()));
                    equation.put("UnitPrice", String.valueOf((newData.get(0).getChildDataItems().get(i).getPrice())));
                    equations.add(equation);
                }
            }
            newParent.setChildDataItems(materials);
            if(!newParent.getChildDataItems().isEmpty()) {
                otherMaterialParentDataItems.add(newParent);
            }
        }

        // Pretty-printed JSON of the recorded selections is sent as the "Save" analytics event.
        // String.format with "%s" passes the JSON through unchanged.
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        Gson gson = builder.create();
        String json = gson.toJson(equations);
            Utils.trackAnalyticsEvent("Save", String.format("%s", json));
        return otherMaterialParentDataItems;
    }

    /**
     * The cast needs the helper to return an ArrayList at runtime; otherwise it throws
     * ClassCastException.
     */
    public ArrayList<MiscellaneousData> getMiscData(EmqDBHelper emqDBHelper, String selectedProjectName, int operation) {
        return (ArrayList) emqDBHelper.getMiscData(selectedProjectName, operation);
    }

    public List<Material> getProjectMaterialsList(EmqDBHelper emqDBHelper, String selectedProjectId) {
        return emqDBHelper.getProjectMaterialsList(selectedProjectId);
    }

    /**
     * Returns an empty list unless the room has devices. Otherwise it returns one parent titled
     * with the room name and priced with the room's totalPrice, holding one child per device.
     * Because devices is non-empty here, generateOverviewWiringDevicesData cannot return null.
     */
    public ArrayList<OverviewParentDataItem> getOverviewWiringDevicesDetailData(RoomDetailMeaJsonResponse model) {
        ArrayList<OverviewParentDataItem> overviewParentDataItems = new ArrayList<>();
        if ((model != null)  && (model.devices != null) && (model.devices.size() > 0))
        {
            OverviewParentDataItem overviewParentDataItem = new OverviewParentDataItem();
            overviewParentDataItem.setOverviewParentTitle(model.getRoomNameEn());
            overviewParentDataItem.setOverviewParentPrice(String.valueOf(model.totalPrice));

            List<WiringDeviceMeaJsonResponse> wiringDevicesList = model.devices;
            ArrayList<OverviewChildDataItem> overviewChildDataItems = new ArrayList<>();
            if (wiringDevicesList != null && !wiringDevicesList.isEmpty()) {
                overviewChildDataItems =
                        OverViewUtil.getInstance().generateOverviewWiringDevicesData(
                                overviewChildDataItems, wiringDevicesList);
            }
            overviewParentDataItem.setChildDataItems(overviewChildDataItems);
            overviewParentDataItems.add(overviewParentDataItem);
        }
        return  overviewParentDataItems;

    }

    /**
     * Same shape as the room builder, but the parent is titled with the smart-home model's name.
     */
    public ArrayList<OverviewParentDataItem> getOverviewSmartHomeDetailData(SmartHomeDetailMeaJsonResponse model) {

        ArrayList<OverviewParentDataItem> overviewParentDataItems = new ArrayList<>();
        if ((model != null) && (model.devices != null) && (model.devices.size() > 0))
        {
            OverviewParentDataItem overviewParentDataItem = new OverviewParentDataItem();
            overviewParentDataItem.setOverviewParentTitle( model.getName());
            overviewParentDataItem.setOverviewParentPrice(String.valueOf(model.totalPrice));

            List<WiringDeviceMeaJsonResponse> wiringDevicesList = model.devices;
            ArrayList<OverviewChildDataItem> overviewChildDataItems = new ArrayList<>();
            if (wiringDevicesList != null && !wiringDevicesList.isEmpty()) {
                overviewChildDataItems =
                        OverViewUtil.getInstance().generateOverviewWiringDevicesData(
                                overviewChildDataItems, wiringDevicesList);
            }
            overviewParentDataItem.setChildDataItems(overviewChildDataItems);
            overviewParentDataItems.add(overviewParentDataItem);
        }
        return  overviewParentDataItems;

    }

    /**
     * value must parse with Double.valueOf. The symbol from currencyMap is placed before the
     * formatted number when isAtStart is true and after it otherwise, separated by one space.
     * Example: "1234.5", true and "GB" give "£ " followed by the formatted number.
     */
    public String getCurrencyWithSymbol(String value, boolean isAtStart,String countryISO) {
        String formattedValue = CommonUtil.getInstance().formatPriceWithoutSymbol(Double.valueOf(value),countryISO);
        if(isAtStart)
        {
            return currencyMap.get(countryISO) +" "+formattedValue;
        }
        return formattedValue+" "+currencyMap.get(countryISO);
    }
}
