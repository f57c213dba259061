/*
 * Prepares a quotation export from a project's distribution boards and per-room wiring devices,
 * then produces an Excel workbook or a PDF depending on the stored country and the createFile flag
 * (0 selects the Excel generator, 1 the PDF one). The constructor does all the preparation: it
 * copies the input beans, keeps only filled-in customer fields, merges items that share a
 * reference number by summing their quantities, optionally moves hidden devices into a separate
 * function-accessories list, and creates the country's generator. setOutputFile and write both
 * route to that same generator by country and createFile.
 */
package com.valvador.emq.utils;

import android.content.Context;
import android.util.Log;

import com.valvador.emq.models.CustomerInformation;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.Material;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jxl.write.WriteException;

public class WriteExcelAndPdfGeneric {

    /**
     * Copy of the caller's board list, after merging one entry per reference number; null when the
     * input was null or empty.
     */
    private final ArrayList<DistributionBoardBean> mDistributionBoardOverviewList;
    /**
     * Room key to that room's devices; insertion order follows the caller's room list, and
     * createWiringDeviceData may replace the whole map with a single entry.
     */
    private LinkedHashMap<RoomBOMFileData, List<DistributionBoardBean>> mWiringDevicesRoomWiseMap;
    /**
     * Devices whose isVisible is "no", moved out of the room lists and merged across all rooms by
     * reference number.
     */
    private final ArrayList<DistributionBoardBean> mFunctionAccessories;
    /**
     * 0 selects Excel output and 1 selects PDF output throughout the constructor, setOutputFile
     * and write.
     */
    private final int mCreateFile;
    private PDFCreationForQuotationES pdfCreationForQuotationES;
    private ExcelCreationES csvCreationObjES;
    private ExcelCreationRUBR csvCreationObjRUBR;
    private CustomerInformation mUserInformation;
    private final CustomerInformation mCustomerList;
    private CustomerInformation mCustomerInformation;
    private final String mPrefCountry;
    /**
     * Always 0 once calculateTotalBill has run; passed to the PDF generator as the total.
     */
    private double mTotalBillAmount;

    public WriteExcelAndPdfGeneric(Context context, ProjectList projectListBean, List<DistributionBoardBean> mDBOverViewAndAssignmentList,
                                   List<RoomList> mRoomList, Map<String, List<String[]>> mAdditionalData, Map<String, String> mAdditionalOptions,
                                   CustomerInformation customerListBean, CustomerInformation userInfomationList,
                                   String projectName, String projectReference, int createFile, boolean isExcelToBuy, List<Material> listMaterial) {
        // Working on copies means the merging and removals below change new lists, not the lists
        // the caller passed in.
        mDistributionBoardOverviewList = copyDBData(mDBOverViewAndAssignmentList);
        mWiringDevicesRoomWiseMap = copyWDData(mRoomList);
        mFunctionAccessories = new ArrayList<>();
        mCustomerList = customerListBean;
        mUserInformation = userInfomationList;
        mCreateFile = createFile;
        // The country is read once here and drives every later branch; countries outside ES, ZA,
        // FR, GB, RU and BR get no generator, and write does nothing for them.
        mPrefCountry = CommonUtil.getInstance().getCountry(context);
        // Must run before the PDF generator is built, since that generator receives
        // mCustomerInformation.
        createCustomerData();
        if (mDistributionBoardOverviewList != null)
            createDistributionBoardData();

        if (mPrefCountry.equals("ES") || mPrefCountry.equals("ZA") || mPrefCountry.equals("FR")
                || mPrefCountry.equals("GB")) {
            if (mWiringDevicesRoomWiseMap != null) {
                // For these countries, Excel-to-buy flattens all rooms into one merged list; every
                // other combination keeps rooms separate and splits out hidden devices.
                if (isExcelToBuy && (mCreateFile == 0)) {
                    createWiringDeviceData();
                } else {
                    createWiringDeviceAndFunctionAccessoriesData();
                }
            }
        } else {
            // For other countries the room lists are merged only for Excel-to-buy, and a null room
            // map skips the merge.
            if (mWiringDevicesRoomWiseMap != null && isExcelToBuy && (mCreateFile == 0)) {
                createWiringDeviceAndFunctionAccessoriesData();
            }
            if (mWiringDevicesRoomWiseMap != null && isExcelToBuy && (mCreateFile == 1)) {
                createWiringDeviceAndFunctionAccessoriesData();
            }
        }
        // Runs after all merging, so any total derived from quantities would see the final lists.
        calculateTotalBill();

        if (mPrefCountry.equals("ES") || mPrefCountry.equals("ZA") || mPrefCountry.equals("FR")
                    || mPrefCountry.equals("GB")) {
            if (mCreateFile == 1) {
                // The PDF receives the filtered customer copy, while the Excel generator below
                // receives the caller's customerListBean as given.
                pdfCreationForQuotationES = new PDFCreationForQuotationES(context, "", projectListBean, mCustomerInformation, mUserInformation,
                        mDistributionBoardOverviewList, mWiringDevicesRoomWiseMap, mFunctionAccessories, mAdditionalData, mAdditionalOptions,
                        projectName, projectReference, mTotalBillAmount, (ArrayList<Material>) listMaterial);
                // Prices are shown in the PDF only when this is not an Excel-to-buy export.
                pdfCreationForQuotationES.setDisplayPrice(!isExcelToBuy);
                pdfCreationForQuotationES.createPDF();
            } else {
                csvCreationObjES = new ExcelCreationES(context, "", projectListBean, customerListBean, mUserInformation,
                        mDistributionBoardOverviewList, mWiringDevicesRoomWiseMap, mFunctionAccessories, mAdditionalData, mAdditionalOptions,
                        projectName, projectReference, (ArrayList<Material>) listMaterial);
                csvCreationObjES.setExcelToBuy(isExcelToBuy);
            }
        } else if (mPrefCountry.equals("BR") || mPrefCountry.equals("RU")) {
            if (mCreateFile == 1) {
                if (mPrefCountry.equals("RU")){

                }else {

                }
            } else {
                if (mPrefCountry.equals("RU")){
                    // Russia and Brazil share ExcelCreationRUBR; the final boolean is true only
                    // for RU.
                    csvCreationObjRUBR = new ExcelCreationRUBR(context, "", projectListBean, customerListBean, mUserInformation,
                            mDistributionBoardOverviewList, mWiringDevicesRoomWiseMap, mFunctionAccessories, mAdditionalData, true);
                }else {
                    csvCreationObjRUBR = new ExcelCreationRUBR(context, "", projectListBean, customerListBean, mUserInformation,
                            mDistributionBoardOverviewList, mWiringDevicesRoomWiseMap, mFunctionAccessories, mAdditionalData, false);
                }
            }
        }
    }

    public void setOutputFile(String outputFile) {
        // Countries without a case here ignore the path.
        switch (mPrefCountry) {
            case "ES":
            case "ZA":
            case "FR":
            case "GB":
                setFile(outputFile);
                break;
            case "RU":
            case "BR":
                // For RU and BR only the Excel generator exists, so the path is forwarded only
                // when createFile is 0.
                if (mCreateFile == 0) {
                    if (csvCreationObjRUBR != null) {
                        csvCreationObjRUBR.setOutputFile(outputFile);
                    }
                }
                break;
        }
    }

    private void setFile(String outputFile) {
        // The early return keeps an Excel path from also reaching the PDF generator.
        if (mCreateFile == 0) {
            if (csvCreationObjES != null) {
                csvCreationObjES.setOutputFile(outputFile);
                return;
            }
        }
        if (mCreateFile == 1) {
            if (pdfCreationForQuotationES != null) {
                pdfCreationForQuotationES.setOutputFile(outputFile);
            }
        }
    }

    private void createCustomerData() {
        // A fresh object receives only fields that are non-null and non-empty, so blank input
        // fields stay unset instead of being copied as empty strings.
        mCustomerInformation = new CustomerInformation();
        ArrayList<String> toCheckNull = new ArrayList<>();
        if (mCustomerList.getCustomerFirstName() != null && !"".equals(mCustomerList.getCustomerFirstName())) {
            mCustomerInformation.setCustomerFirstName(mCustomerList.getCustomerFirstName());
            toCheckNull.add(mCustomerList.getCustomerFirstName());
        }
        if (mCustomerList.getCustomerLastName() != null && !"".equals(mCustomerList.getCustomerLastName())) {
            mCustomerInformation.setCustomerLastName(mCustomerList.getCustomerLastName());
            toCheckNull.add(mCustomerList.getCustomerLastName());
        }
        if (mCustomerList.getAddressLine1() != null && !"".equals(mCustomerList.getAddressLine1())) {
            mCustomerInformation.setAddressLine1(mCustomerList.getAddressLine1());
            toCheckNull.add(mCustomerList.getAddressLine1());
        }
        if (mCustomerList.getAddressLine2() != null && !"".equals(mCustomerList.getAddressLine2())) {
            mCustomerInformation.setAddressLine2(mCustomerList.getAddressLine2());
            toCheckNull.add(mCustomerList.getAddressLine2());
        }
        if (mCustomerList.getZipCode() != null && !"".equals(mCustomerList.getZipCode())) {
            mCustomerInformation.setZipCode(mCustomerList.getZipCode());
            toCheckNull.add(mCustomerList.getZipCode());
        }
        if (mCustomerList.getCity() != null && !"".equals(mCustomerList.getCity())) {
            mCustomerInformation.setCity(mCustomerList.getCity());
            toCheckNull.add(mCustomerList.getCity());
        }
        if (mCustomerList.getPhoneNumber() != null && !"".equals(mCustomerList.getPhoneNumber())) {
            mCustomerInformation.setPhoneNumber(mCustomerList.getPhoneNumber());
            toCheckNull.add(mCustomerList.getPhoneNumber());
        }
        if (mCustomerList.getEmailAddress() != null && !"".equals(mCustomerList.getEmailAddress())) {
            mCustomerInformation.setEmailAddress(mCustomerList.getEmailAddress());
            toCheckNull.add(mCustomerList.getEmailAddress());
        }
    }

    // Checking an duplication them merging them
    private void createDistributionBoardData() {
        // Pairwise scan that merges later boards into the first one with the same reference
        // number; for example references A(2), B(1), A(3) become A(5), B(1).
        for (int i = 0; i < mDistributionBoardOverviewList.size(); i++) {
            for (int j = i + 1; j < mDistributionBoardOverviewList.size(); j++) {
                if (j != i) {
                    //Distribution Boards are alike, so we remove one and add the quantity to the other
                    if (mDistributionBoardOverviewList.get(j).getReferenceNumber().equals(mDistributionBoardOverviewList.get(i).getReferenceNumber())) {
                        // Quantities are stored as strings, so a non-numeric quantity throws
                        // NumberFormatException here, and it is not caught in this method.
                        int quantity = Integer.parseInt(mDistributionBoardOverviewList.get(j).getQuantity()) + Integer.parseInt(mDistributionBoardOverviewList.get(i).getQuantity());
                        mDistributionBoardOverviewList.get(i).setQuantity(String.valueOf(quantity));
                        int listSize = mDistributionBoardOverviewList.size();
                        mDistributionBoardOverviewList.remove(j);
                        // After removal the next candidate has shifted into index j, so j is
                        // stepped back to avoid skipping it.
                        if (listSize == (mDistributionBoardOverviewList.size() + 1))
                            j--;
                    }
                }
            }
        }
    }

    private void createWiringDeviceAndFunctionAccessoriesData() {
        // Merging happens within each room only; the same reference in two rooms remains two
        // entries until the accessories pass below.
        for (Map.Entry<RoomBOMFileData, List<DistributionBoardBean>> entry : mWiringDevicesRoomWiseMap.entrySet()) {
            // The reference match here ignores case, unlike the case-sensitive match used for
            // boards and accessories.
            for (int j = 0; j < entry.getValue().size(); j++) {
                for (int k = j + 1; k < entry.getValue().size(); k++) {
                    try {
                        //Wiring Devices are alike, so we remove one and add the quantity to the other
                        if (k != j && entry.getValue().get(k).getReferenceNumber() != null &&
                                entry.getValue().get(k).getReferenceNumber().equalsIgnoreCase(entry.getValue().get(j).getReferenceNumber())) {
                            int quantity = Integer.parseInt(entry.getValue().get(k).getQuantity()) + Integer.parseInt(entry.getValue().get(j).getQuantity());
                            entry.getValue().get(j).setQuantity(String.valueOf(quantity));
                            int listSize = entry.getValue().size();
                            entry.getValue().remove(k);
                            if (listSize == (entry.getValue().size() + 1))
                                k--;
                        }
                    } catch (Exception e) {
                        // A failing pair, such as a non-numeric quantity, is logged and skipped so
                        // the rest of the room is still merged.
                        LogUtil.e("ERROR", Log.getStackTraceString(e));
                    }
                }
                //Checking whether the devices are visible or not ??
                if ("no".equalsIgnoreCase(entry.getValue().get(j).getIsVisible())) {
                    // The visibility check runs after item j has absorbed its duplicates, so the
                    // moved accessory carries the summed quantity.
                    mFunctionAccessories.add(entry.getValue().get(j));
                    entry.getValue().remove(j);
                    // Stepping back re-examines index j, which now holds the item that followed
                    // the removed one.
                    j--;
                }
            }
        }
        // Accessories gathered from all rooms are merged here, so one reference hidden in two
        // rooms yields a single line with the combined quantity.
        for (int i = 0; i < mFunctionAccessories.size(); i++) {
            for (int j = i + 1; j < mFunctionAccessories.size(); j++) {
                if (j != i) {
                    //Function Access Devices are alike, so we remove one and add the quantity to the other
                    //Rules- Checking reference Number of both functionAccessories if its equal then we merge them
                    if (mFunctionAccessories.get(j).getReferenceNumber().equals(mFunctionAccessories.get(i).getReferenceNumber())) {
                        //Taking Total Quantity in numeric
                        int quantity = Integer.parseInt(mFunctionAccessories.get(j).getQuantity()) + Integer.parseInt(mFunctionAccessories.get(i).getQuantity());
                        //Total Quantity set on the object
                        mFunctionAccessories.get(i).setQuantity(String.valueOf(quantity));
                        //storing list size to a variable
                        int listSize = mFunctionAccessories.size();
                        //removing the duplicate object with the same reference number
                        mFunctionAccessories.remove(j);
                        // if an item was removed, step back so the next item is not skipped
                        if (listSize == (mFunctionAccessories.size() + 1))
                            j--;
                    }
                }
            }
        }
    }

    private void createWiringDeviceData() {
        // All rooms are flattened into one list, so identical devices from different rooms merge
        // into one line; hidden devices stay in this list.
        ArrayList<DistributionBoardBean> allWiringDevices = new ArrayList<>();
        for (Map.Entry<RoomBOMFileData, List<DistributionBoardBean>> entry : mWiringDevicesRoomWiseMap.entrySet()) {
            allWiringDevices.addAll(entry.getValue());
        }
        // Same case-insensitive pairwise merge as the per-room version, applied to the combined
        // list.
        for (int j = 0; j < allWiringDevices.size(); j++) {
            for (int k = j + 1; k < allWiringDevices.size(); k++) {
                try {
                    // this are same Wiring devices , so we need to remove one from another
                    if (k != j && allWiringDevices.get(k).getReferenceNumber() != null &&
                            allWiringDevices.get(k).getReferenceNumber().equalsIgnoreCase(allWiringDevices.get(j).getReferenceNumber())
                    ) {
                        // finding Quantity
                        int quantity = Integer.parseInt(allWiringDevices.get(k).getQuantity()) + Integer.parseInt(allWiringDevices.get(j).getQuantity());
                        // setting quantity
                        allWiringDevices.get(j).setQuantity(String.valueOf(quantity));
                        // finding list size
                        int listSize = allWiringDevices.size();
                        // removing object
                        allWiringDevices.remove(k);
                        /// checking before removal and after removal .
                        if (listSize == (allWiringDevices.size() + 1))
                            k--;
                    }
                } catch (Exception e) {
                    LogUtil.e("ERROR", Log.getStackTraceString(e));
                }
            }
        }
        // The room map is replaced by one entry whose key keeps the defaults, room name
        // "EXCEL_TO_BUY" and a null range.
        mWiringDevicesRoomWiseMap = new LinkedHashMap<>();
        RoomBOMFileData roomBOMFileData = new RoomBOMFileData();
        mWiringDevicesRoomWiseMap.put(roomBOMFileData, allWiringDevices);
    }


    public void write() throws IOException, WriteException {

        // ES, ZA, FR and GB write through whichever generator the constructor built for
        // createFile.
        if ((mPrefCountry.equals("ES") || mPrefCountry.equals("ZA") || mPrefCountry.equals("FR")
                || mPrefCountry.equals("GB"))) {
            if (mCreateFile == 0) {
                csvCreationObjES.write();
            } else {
                pdfCreationForQuotationES.write();
            }
        }

        // RU and BR write only in Excel mode; with createFile 1 nothing is written.
        if (mPrefCountry.equals("RU") || mPrefCountry.equals("BR")) {
            if (mCreateFile == 0) {
                csvCreationObjRUBR.write();
            }
        }
    }

    private void calculateTotalBill() {
        // The total is reset to zero and not computed from item prices.
        mTotalBillAmount = 0;
    }

    private ArrayList<DistributionBoardBean> copyDBData(List<DistributionBoardBean> list) {
        ArrayList<DistributionBoardBean> returned = new ArrayList<>();
        // Null and empty input both return null, which makes the constructor skip board merging.
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (DistributionBoardBean distributionBoardBeans : list) {
            // Each bean is cloned into a new list so that merging and removal here leave the
            // caller's list unchanged.
            returned.add(distributionBoardBeans.clone());
        }
        return returned;
    }

    private LinkedHashMap<RoomBOMFileData, List<DistributionBoardBean>> copyWDData(List<RoomList> list) {
        LinkedHashMap<RoomBOMFileData, List<DistributionBoardBean>> returned = new LinkedHashMap<>();
        // Returns null for missing or empty rooms, which makes the constructor skip all
        // wiring-device processing.
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (RoomList rooms : list) {
            List<DistributionBoardBean> tempList = new ArrayList<>();
            ArrayList<DistributionBoardBean> dbBoards = rooms.getBomDetailsPerRoom();
            RoomBOMFileData roomBOMFileData = new RoomBOMFileData();
            roomBOMFileData.setRoomName(rooms.getRoomDesc());
            // Range and color are joined with a space, for example "Alpha" and "White" give "Alpha
            // White"; a null part appears as the text "null".
            roomBOMFileData.setRoomRange(rooms.getFunctionRange() + " " + rooms.getFunctionColor());
            for (DistributionBoardBean dbBeans : dbBoards) {
                tempList.add(dbBeans.clone());
            }
            returned.put(roomBOMFileData, tempList);
        }
        return returned;
    }


    /**
     * Map key for one room's device list; it does not override equals or hashCode, so two rooms
     * with the same name and range still remain separate map entries.
     */
    public static class RoomBOMFileData {
        /**
         * Default name used for the single merged entry created by createWiringDeviceData.
         */
        private String roomName = "EXCEL_TO_BUY";
        private String roomRange = null;

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getRoomRange() {
            return roomRange;
        }

        public void setRoomRange(String roomRange) {
            this.roomRange = roomRange;
        }

    }

}
