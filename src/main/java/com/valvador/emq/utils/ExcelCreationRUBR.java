/*
 * Builds a one-sheet Excel bill of materials with the jxl library, using the project, customer,
 * electrician and item data given to the constructor. The constructor picks number formats by the
 * preferred country. write() then lays out the sections from top to bottom: header and contact
 * details, distribution boards, wiring devices per room, function accessories, miscellaneous
 * supplies, labour, an optional total row, and notes. Every section reads and advances the shared
 * row cursor sumRowIndex, so the sections must run in that order, and each one starts where the
 * previous one stopped. Price cells marked as summable add into totalPriceExcel, which the total
 * row prints.
 */
package com.valvador.emq.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.valvador.emq.R;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.CustomerInformation;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.ProjectList;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * Holds the inputs, the shared cell formats and the running row and price state for one workbook;
 * the section writers read these fields during write().
 */
public class ExcelCreationRUBR {
    private EmqDBHelper dbHelper;
    private CustomerInformation mElectricianInfo;
    private CustomerInformation mCustomerInfo;
    private List<DistributionBoardBean> mDistributionBoardOverviewList;
    private LinkedHashMap<WriteExcelAndPdfGeneric.RoomBOMFileData, List<DistributionBoardBean>> mWiringDevicesRoomWiseMap; // wiring devices grouped by room
    private List<DistributionBoardBean> mFunctionAccessories;
    /**
     * write() calls isEmpty on the value for each of the three keys, so a non-null map must hold a
     * list under MISC, LB and Notes.
     */
    private Map<String, List<String[]>> mMiscLabourNotesData; // keyed by MISC, LB and Notes
    private ProjectList mProjectDetails;
    /**
     * When true, headings gain the unit price and total columns, item rows get price cells, and
     * write() adds the total row. Labour and miscellaneous prices are written whatever this flag
     * says.
     */
    private boolean isPriceToDisplay = false;
    String mStrUtilityForm = "";
    private Context mContext;
    private Resources res;
    private String outFileAbsolutePath;

    /**
     * Bold caption format used by the five-argument addCaption. Each section builds it again, so a
     * caption takes the alignment set by whichever method last assigned it.
     */
    private WritableCellFormat timesBoldUnderline;
    /**
     * Plain 10 pt format used by addLabel and addQuantity; createBomInfo sets it first, and
     * createNotesContent relies on that.
     */
    private WritableCellFormat times;
    /**
     * Set only when the country is BR and used only by addPricesLabourBr, which is called only for
     * BR.
     */
    private WritableCellFormat mCurrencyFormatLabourBr;
    private WritableCellFormat mCurrencyFormat;
    /**
     * Format "0", used for miscellaneous rows whose price is empty.
     */
    private WritableCellFormat mCurrencyFormatZero;

    /**
     * Room caption format, passed to addCaption explicitly so that later reassignments of
     * timesBoldUnderline do not change it.
     */
    private WritableCellFormat timesBoldUnderlineRoom;
    /**
     * Country code read once at construction; init and the labour writer branch on it.
     */
    private final String mPrefCountry;

    public ExcelCreationRUBR(Context context, String excelFilPath, ProjectList projList,
                             CustomerInformation customerInfo, CustomerInformation electricianInfo,
                             List<DistributionBoardBean> distributionBoardOverviewList,
                             LinkedHashMap<WriteExcelAndPdfGeneric.RoomBOMFileData, List<DistributionBoardBean>> wiringDevicesRoomWiseMap,
                             List<DistributionBoardBean> functionAccessories, Map<String, List<String[]>> miscLabourNotesData, boolean isPriceDis) {
        this.mContext = context;
        mPrefCountry = CommonUtil.getInstance().getCountry(mContext);
        res = mContext.getResources();
        this.outFileAbsolutePath = excelFilPath;
        this.mProjectDetails = projList;
        this.mElectricianInfo = electricianInfo;
        this.mCustomerInfo = customerInfo;
        this.mDistributionBoardOverviewList = distributionBoardOverviewList;
        this.mWiringDevicesRoomWiseMap = wiringDevicesRoomWiseMap;
        this.mFunctionAccessories = functionAccessories;
        this.mMiscLabourNotesData = miscLabourNotesData;
        this.isPriceToDisplay = isPriceDis;
        // init reads both dbHelper and mPrefCountry, so it has to run after both are assigned.
        dbHelper = EmqDBHelper.EmqDBHelperGetInstance(context);
        init();
    }

    private void init() {
        // Loads the proposal item text stored under key UF_TP.
        mStrUtilityForm = dbHelper.getProposalItemText("UF_TP");
        if (mPrefCountry.equals("BR")) {
            //General price and labour formats
            jxl.write.NumberFormat format = new jxl.write.NumberFormat("###,###", NumberFormat.COMPLEX_FORMAT);
            // The "R$" prefix is literal text in the pattern; neither BR format shows decimal
            // places.
            jxl.write.NumberFormat mCustomFormatBr = new jxl.write.NumberFormat("R$###,###", NumberFormat.COMPLEX_FORMAT);
            //Zero price format
            jxl.write.NumberFormat mCustomFormatZeroRemove = new jxl.write.NumberFormat("0", NumberFormat.COMPLEX_FORMAT);
            mCurrencyFormat = new WritableCellFormat(format);
            mCurrencyFormatLabourBr = new WritableCellFormat(mCustomFormatBr);
            mCurrencyFormatZero = new WritableCellFormat(mCustomFormatZeroRemove);

        } else {
            // Outside BR, prices show grouping, two decimals and a trailing literal character.
            // mCurrencyFormatLabourBr stays null on this branch.
            jxl.write.NumberFormat format = new jxl.write.NumberFormat("###,###.00 \u03fc", NumberFormat.COMPLEX_FORMAT);
            jxl.write.NumberFormat mCustomFormatZeroRemove = new jxl.write.NumberFormat("0", NumberFormat.COMPLEX_FORMAT);
            mCurrencyFormat = new WritableCellFormat(format);
            mCurrencyFormatZero = new WritableCellFormat(mCustomFormatZeroRemove);
        }
    }

    /**
     * Zero-based index of the next row to write; every section method moves it forward, so row
     * positions depend on the order of calls.
     */
    private int sumRowIndex = 0;
    /**
     * Running sum of every price written with cond 1 (line totals, labour, miscellaneous prices);
     * calculateBilling prints it.
     */
    private double totalPriceExcel = 0;

    /**
     * Writes all sections to outFileAbsolutePath. A quantity or price string that does not parse
     * throws NumberFormatException out of this method.
     */
    public void write() throws IOException, WriteException {
        File file = new File((outFileAbsolutePath));
        WorkbookSettings wbSettings = new WorkbookSettings();
        // The workbook locale is fixed to English, whatever the device locale is.
        wbSettings.setLocale(new Locale("en", "EN"));
        WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
        try {
        String sheetString = "Bill of Materials";
        WritableSheet excelSheet = null;
        workbook.createSheet(sheetString, 0);
        excelSheet = workbook.getSheet(0);
        // createBomInfo always runs first: it places the cursor below the header and sets the
        // times and timesBoldUnderline fields that createNotesContent uses without setting them.
        createBomInfo(excelSheet);
        if (mDistributionBoardOverviewList != null && !mDistributionBoardOverviewList.isEmpty()) {
            createDistributionBoardContent(excelSheet);
        }
        if (mWiringDevicesRoomWiseMap != null && !mWiringDevicesRoomWiseMap.isEmpty()) {
            createWDContent(excelSheet);
        }
        if (mFunctionAccessories != null && !mFunctionAccessories.isEmpty()) {
            createFunctionAccessoriesContent(excelSheet);
        }
        // get is called without a containsKey check, so each key must map to a list.
        if (mMiscLabourNotesData != null && !(mMiscLabourNotesData.get("MISC").isEmpty())) {
            createOtherContent(excelSheet, mMiscLabourNotesData.get("MISC"), "MISC");
        }
        if (mMiscLabourNotesData != null && !(mMiscLabourNotesData.get("LB").isEmpty())) {
            createOtherContent(excelSheet, mMiscLabourNotesData.get("LB"), "LB");
        }
        // The total comes after labour and miscellaneous so that their amounts are already in
        // totalPriceExcel; notes follow below it.
        if (isPriceToDisplay) {
            calculateBilling(excelSheet);
        }
        if (mMiscLabourNotesData != null && !(mMiscLabourNotesData.get("Notes").isEmpty())) {
            createNotesContent(excelSheet, mMiscLabourNotesData.get("Notes"));
        }
        workbook.write();
        } finally {
            // Closing in finally releases the file even when a section throws before
            // workbook.write().
            workbook.close();
        }
    }

    /**
     * Writes the total caption in column 0 and totalPriceExcel in column 6 of the current row.
     * cond 0 keeps the total from adding to itself. For example, line totals 50 and 30 plus labour
     * 200 print 280. The cursor is not advanced; createNotesContent adds its own gap.
     */
    private void calculateBilling(WritableSheet excelSheet) {
        WritableFont arial10fmt = new WritableFont(WritableFont.TIMES, 10);
        times = new WritableCellFormat(arial10fmt);
        WritableFont arial10BoldUnderlined = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false);
        timesBoldUnderline = new WritableCellFormat(arial10BoldUnderlined);
        CellView cv = null;
        try {
            timesBoldUnderline.setWrap(true);
            cv = new CellView();
            cv.setFormat(times);
            cv.setFormat(timesBoldUnderline);
            cv.setAutosize(true);
            addCaption(excelSheet, cv, 0, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_total));
            addPrices(excelSheet, 6, sumRowIndex, totalPriceExcel, 0);
        } catch (WriteException e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }
    }

    /**
     * Writes the distribution board table. With prices and a start row r: the caption goes at r+2,
     * the merged price heading at r+3, the column headings at r+4, the first item at r+6, and the
     * cursor ends two rows past the last item. Without prices, the headings land at r+5 and the
     * items start at r+7.
     */
    private void createDistributionBoardContent(WritableSheet excelSheet) throws WriteException, RowsExceededException {
        WritableFont arial10fmt = new WritableFont(WritableFont.TIMES, 10);
        times = new WritableCellFormat(arial10fmt);
        WritableFont arial10BoldUnderlined = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false);
        timesBoldUnderline = new WritableCellFormat(arial10BoldUnderlined);
        timesBoldUnderline.setAlignment(jxl.format.Alignment.CENTRE);
        timesBoldUnderline.setWrap(true);
        CellView cv = new CellView();

        cv.setFormat(times);
        cv.setFormat(timesBoldUnderline);
        cv.setAutosize(true);
        // Reassigning the field makes the caption written next left-aligned, while cv keeps the
        // centred instance given to it above.
        timesBoldUnderline = new WritableCellFormat(arial10BoldUnderlined);
        timesBoldUnderline.setAlignment(jxl.format.Alignment.LEFT);
        timesBoldUnderline.setWrap(true);
        CellView cvLeft = new CellView();
        cvLeft.setFormat(times);
        cvLeft.setFormat(timesBoldUnderline);
        cvLeft.setAutosize(true);
        sumRowIndex += 2;
        // Repeats write()'s emptiness check, so a direct call with an empty list writes nothing
        // but still moves the cursor by 2.
        if (!mDistributionBoardOverviewList.isEmpty()) {
            //distribution board details table
            addCaption(excelSheet, cvLeft, 0, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_dis_board));
            sumRowIndex++;
            createColumnsHeading(excelSheet);
            sumRowIndex += 2;
            addValueToColoumns(excelSheet, cv);
            sumRowIndex += 2;
        }
    }

    /**
     * Writes one block per room in map order. Each block is a room-name caption, the column
     * headings, then one row per device, with two blank rows between blocks.
     */
    private void createWDContent(WritableSheet excelSheet) throws WriteException, RowsExceededException {
        WritableFont arial10fmt = new WritableFont(WritableFont.TIMES, 10);
        times = new WritableCellFormat(arial10fmt);
        WritableFont arial10BoldUnderlined = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false);
        timesBoldUnderline = new WritableCellFormat(arial10BoldUnderlined);
        timesBoldUnderline.setAlignment(jxl.format.Alignment.LEFT);
        timesBoldUnderline.setWrap(true);
        CellView cv = new CellView();

        cv.setFormat(times);
        cv.setFormat(timesBoldUnderline);
        cv.setAutosize(true);
        timesBoldUnderlineRoom = new WritableCellFormat(arial10BoldUnderlined);
        timesBoldUnderlineRoom.setAlignment(jxl.format.Alignment.LEFT);
        timesBoldUnderlineRoom.setWrap(true);
        CellView cvRoom = new CellView();
        cvRoom.setFormat(times);
        cvRoom.setFormat(timesBoldUnderlineRoom);
        cvRoom.setAutosize(true);

        addCaption(excelSheet, cv, 0, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_wiring_devices_bom));
        sumRowIndex += 2;
        for (Map.Entry<WriteExcelAndPdfGeneric.RoomBOMFileData, List<DistributionBoardBean>> entry : mWiringDevicesRoomWiseMap.entrySet()) {
            List<DistributionBoardBean> roomWiseList = entry.getValue();
            // Uses the explicit room format because createColumnsHeading reassigns
            // timesBoldUnderline on every pass.
            addCaption(excelSheet, cvRoom, 0, sumRowIndex, entry.getKey().getRoomName(), timesBoldUnderlineRoom);
            sumRowIndex++;
            createColumnsHeading(excelSheet);
            sumRowIndex++;
            for (int i = 0; i < roomWiseList.size(); i++) {
                // The quantity string is parsed as an int; a non-integer value throws
                // NumberFormatException.
                addQuantity(excelSheet, cv, 0, sumRowIndex, Integer.parseInt(roomWiseList.get(i).getQuantity()));
                addLabel(excelSheet, cv, 1, sumRowIndex, roomWiseList.get(i).getBomDesc());
                addLabel(excelSheet, cv, 2, sumRowIndex, roomWiseList.get(i).getReferenceNumber());
                if (isPriceToDisplay) {
                    // The unit price uses cond 0, so it is shown but not summed. The line total
                    // uses cond 1: price "12.5" with quantity "4" gives 50.0 added to
                    // totalPriceExcel.
                    addPrices(excelSheet, 3, sumRowIndex, Double.parseDouble(CommonUtil.numberFormat(roomWiseList.get(i).getPrice()) + ""), 0);
                    addPrices(excelSheet, 4, sumRowIndex, Double.parseDouble(CommonUtil.numberFormat((Double.parseDouble(roomWiseList.get(i).getPrice()) * Integer.parseInt(roomWiseList.get(i).getQuantity())) + "") + ""), 1);
                }
                sumRowIndex += 1;
            }
            sumRowIndex += 2;
        }
    }

    /**
     * Writes the caption, the column headings and one row per accessory with the same cells as the
     * room rows, then leaves two blank rows.
     */
    private void createFunctionAccessoriesContent(WritableSheet excelSheet) throws WriteException {
        WritableFont arial10fmt = new WritableFont(WritableFont.TIMES, 10);
        times = new WritableCellFormat(arial10fmt);
        WritableFont arial10BoldUnderlined = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false);
        timesBoldUnderline = new WritableCellFormat(arial10BoldUnderlined);
        timesBoldUnderline.setWrap(true);
        CellView cv = new CellView();

        cv.setFormat(times);
        cv.setFormat(timesBoldUnderline);
        cv.setAutosize(true);

        addCaption(excelSheet, cv, 0, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_func_acsrs));
        sumRowIndex += 1;
        createColumnsHeading(excelSheet);
        sumRowIndex += 1;
        for (int i = 0; i < mFunctionAccessories.size(); i++) {
            addQuantity(excelSheet, cv, 0, sumRowIndex, Integer.parseInt(mFunctionAccessories.get(i).getQuantity()));
            addLabel(excelSheet, cv, 1, sumRowIndex, mFunctionAccessories.get(i).getBomDesc());
            addLabel(excelSheet, cv, 2, sumRowIndex, mFunctionAccessories.get(i).getReferenceNumber());
            if (isPriceToDisplay) {
                addPrices(excelSheet, 3, sumRowIndex, Double.parseDouble(CommonUtil.numberFormat(mFunctionAccessories.get(i).getPrice()) + ""), 0);
                addPrices(excelSheet, 4, sumRowIndex, Double.parseDouble(CommonUtil.numberFormat((Double.parseDouble(mFunctionAccessories.get(i).getPrice()) * Integer.parseInt(mFunctionAccessories.get(i).getQuantity())) + "") + ""), 1);
            }
            sumRowIndex += 1;
        }
        sumRowIndex += 2;
    }

    /**
     * Writes the header at column 1 row 0, customer lines in column 0 and electrician lines in
     * column 4, both starting at row 2. Only customer lines advance the cursor: three of them give
     * 3, the BOM caption lands at row 7, and the next section starts from row 10.
     */
    private void createBomInfo(WritableSheet excelSheet) throws WriteException {
        WritableFont arial10fmt = new WritableFont(WritableFont.TIMES, 10);
        times = new WritableCellFormat(arial10fmt);
        // The header caption uses a 14 pt bold font; the other sections use 10 pt.
        WritableFont arial10BoldUnderlined = new WritableFont(WritableFont.TIMES, 14, WritableFont.BOLD, false);
        timesBoldUnderline = new WritableCellFormat(arial10BoldUnderlined);
        timesBoldUnderline.setAlignment(jxl.format.Alignment.CENTRE);
        try {
            timesBoldUnderline.setWrap(true);
        } catch (WriteException e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }
        CellView cv = new CellView();
        cv.setFormat(times);
        cv.setFormat(timesBoldUnderline);
        cv.setAutosize(true);
        // Uses the default locale; the date appears after the app and project names.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        ArrayList<String> eletricianList = createPersonalInfoList(mElectricianInfo);
        ArrayList<String> customerList = createPersonalInfoList(mCustomerInfo);
        try {
            addCaption(excelSheet, cv, 1, 0, LocaleUtilsKt.getLocalizedString(mContext, R.string.app_name) + " - " + mProjectDetails.getProjectName() + " - " + simpleDateFormat.format(new Date()));

            for (int i = 0; i < customerList.size(); i++) {
                addLabel(excelSheet, cv, 0, i + 2, customerList.get(i));
                sumRowIndex++;
            }
            for (int i = 0; i < eletricianList.size(); i++) {
                addLabel(excelSheet, cv, 4, i + 2, eletricianList.get(i));
            }
        } catch (RowsExceededException e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } catch (WriteException e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }
        // The inline += 4 takes effect before the call, so the caption uses the already-advanced
        // row.
        addCaption(excelSheet, cv, 1, sumRowIndex += 4, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_bom));
        sumRowIndex += 3;
    }

    /**
     * Writes the column headings. With prices, it merges columns 3–4 on the current row under the
     * eq_recom_price caption, then writes five headings one row lower, a net advance of 1. Without
     * prices, it skips two rows and writes three headings.
     */
    private void createColumnsHeading(WritableSheet excelSheet) throws WriteException {
        WritableFont arial10fmt = new WritableFont(WritableFont.TIMES, 10);
        times = new WritableCellFormat(arial10fmt);
        WritableFont arial10BoldUnderlined = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false);
        timesBoldUnderline = new WritableCellFormat(arial10BoldUnderlined);
        timesBoldUnderline.setAlignment(jxl.format.Alignment.CENTRE);
        timesBoldUnderline.setWrap(true);
        CellView cv = new CellView();
        cv.setFormat(times);
        cv.setFormat(timesBoldUnderline);
        cv.setAutosize(true);
        if (isPriceToDisplay) {
            excelSheet.mergeCells(3, sumRowIndex, 4, sumRowIndex);
            addCaption(excelSheet, cv, 3, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_recom_price));
            // @formatter:off
            String[] colHeadingWithPrice = new String[]{
                    LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_qty),
                    LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_desc),
                    LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_ref),
                    LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_unit_price_list),
                    LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_total)};
            // @formatter:on
            sumRowIndex++;
            for (int i = 0; i < colHeadingWithPrice.length; i++) {
                addCaption(excelSheet, cv, i, sumRowIndex, colHeadingWithPrice[i]);
            }
        } else {
            // @formatter:off
            String[] colHeadingWithPrice = new String[]{LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_qty),
                    LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_desc),
                    LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_ref)};
            // @formatter:on
            sumRowIndex += 2;
            for (int i = 0; i < colHeadingWithPrice.length; i++) {
                addCaption(excelSheet, cv, i, sumRowIndex, colHeadingWithPrice[i]);
            }
        }
    }

    /**
     * Writes either the labour row (LB) or the miscellaneous block (MISC), then leaves three blank
     * rows. Its own catch blocks log jxl write errors, but they do not catch
     * NumberFormatException.
     */
    private void createOtherContent(WritableSheet excelSheet, List<String[]> labourMiscData, String typeSelection) throws WriteException {
        WritableFont arial10fmt = new WritableFont(WritableFont.TIMES, 10);
        times = new WritableCellFormat(arial10fmt);
        WritableFont arial10BoldUnderlined = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false);
        timesBoldUnderline = new WritableCellFormat(arial10BoldUnderlined);
        timesBoldUnderline.setWrap(true);
        CellView cv = new CellView();
        cv.setFormat(times);
        cv.setFormat(timesBoldUnderline);
        cv.setAutosize(true);
        try {
            if (typeSelection.equalsIgnoreCase("LB")) {
                // Only the first element of the first row is read. An empty string skips the
                // labour row, and a non-numeric value throws. write() calls this only with a
                // non-empty list, so get(0) exists.
                if (!"".equals(labourMiscData.get(0)[0])) {
                    addCaption(excelSheet, cv, 0, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_labour));
                    double priceLabourOther = Double.parseDouble(labourMiscData.get(0)[0]);
                    // For BR the labour amount uses the "R$" format; elsewhere it uses the general
                    // currency format. Both add to the total.
                    if (mPrefCountry.equals("BR")) {
                        addPricesLabourBr(excelSheet, 6, sumRowIndex, priceLabourOther, 1);
                    } else {
                        addPrices(excelSheet, 6, sumRowIndex, priceLabourOther, 1);
                    }
                    sumRowIndex++;
                }
            } else if (typeSelection.equalsIgnoreCase("MISC")) {
                // The first pass writes the supplies heading once, only if at least one row of
                // three or more elements has a description or a price.
                int labourMisc = R.string.eq_misc_supplies;
                for (int i = 0; i < labourMiscData.size(); i++) {
                    if (labourMiscData.get(i).length >= 3) {
                        String desc = labourMiscData.get(i)[1];
                        String price = labourMiscData.get(i)[2];
                        if ((desc != null && !"".equals(desc)) || (price != null && !"".equals(price))) {
                            addCaption(excelSheet, cv, 0, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, labourMisc));
                            sumRowIndex++;
                            break;
                        }
                    }
                }
                for (int i = 0; i < labourMiscData.size(); i++) {
                    if (labourMiscData.get(i).length >= 3) {
                        String title = labourMiscData.get(i)[0];
                        String desc = labourMiscData.get(i)[1];
                        String price = labourMiscData.get(i)[2];
                        if ((desc != null && !"".equals(desc)) || (price != null && !"".equals(price))) {
                            // Incrementing before writing leaves one blank row between items:
                            // heading at r, items at r+2, r+4 and so on.
                            sumRowIndex++;
                            WritableFont arial10fmt1 = new WritableFont(WritableFont.TIMES, 10);
                            WritableCellFormat timesBoldUnderlineRight = new WritableCellFormat(arial10fmt1);
                            timesBoldUnderlineRight.setAlignment(jxl.format.Alignment.RIGHT);
                            WritableFont arial10BoldUnderlinedRight = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false);
                            WritableCellFormat timesBoldUnderlineF = new WritableCellFormat(arial10BoldUnderlinedRight);
                            timesBoldUnderlineF.setAlignment(jxl.format.Alignment.RIGHT);
                            timesBoldUnderlineF.setWrap(true);
                            CellView cvRight = new CellView();
                            cvRight.setFormat(timesBoldUnderlineRight);
                            cvRight.setFormat(timesBoldUnderlineF);
                            cvRight.setAutosize(true);
                            // An empty title falls back to the eq_item text plus the 1-based
                            // position, so an untitled third row is labelled with the item text
                            // followed by 3.
                            if ("".equals(title)) {
                                addLabel(excelSheet, cvRight, 0, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_item) + (i + 1));
                            } else {
                                addLabel(excelSheet, cvRight, 0, sumRowIndex, title);
                            }
                            addLabel(excelSheet, cv, 1, sumRowIndex, desc);
                            if (price != null && !"".equals(price)) {
                                try {
                                    double otherPrice = Double.parseDouble(price);
                                    addPrices(excelSheet, 6, sumRowIndex, otherPrice, 1);
                                } catch (NumberFormatException noprice) {
                                    // A price that does not parse is written as text into column
                                    // 1, replacing that row's description cell.
                                    addLabel(excelSheet, cv, 1, sumRowIndex, price);
                                }
                            } else {
                                // An empty price writes 0 with the "0" format and adds nothing to
                                // the total.
                                addPricesZero(excelSheet, 6, sumRowIndex, Double.parseDouble("0"), 1);
                            }
                            sumRowIndex++;
                        }
                    }
                }
            }
        } catch (RowsExceededException e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } catch (WriteException e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }
        sumRowIndex += 3;
    }

    /**
     * Writes one row per non-empty note: the eq_notes label in column 0 and the text in column 1.
     * Three blank rows go before and after. It relies on the format fields set by earlier
     * sections.
     */
    private void createNotesContent(WritableSheet excelSheet, List<String[]> notesData) {
        CellView cv = new CellView();
        cv.setFormat(times);
        cv.setFormat(timesBoldUnderline);
        cv.setAutosize(true);
        sumRowIndex += 3;
        try {
            for (int i = 0; i < notesData.size(); i++) {
                if (notesData.get(i).length >= 1) {
                    String notes = notesData.get(i)[0];
                    if (notes != null && !"".equals(notes)) {
                        WritableFont arial10fmt1 = new WritableFont(WritableFont.TIMES, 10);
                        WritableCellFormat timesBoldUnderlineRight = new WritableCellFormat(arial10fmt1);
                        timesBoldUnderlineRight.setAlignment(jxl.format.Alignment.RIGHT);
                        WritableFont arial10BoldUnderlinedRight = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false);
                        WritableCellFormat timesBoldUnderlineF = new WritableCellFormat(arial10BoldUnderlinedRight);
                        timesBoldUnderlineF.setAlignment(jxl.format.Alignment.RIGHT);
                        timesBoldUnderlineF.setWrap(true);
                        CellView cvRight = new CellView();
                        cvRight.setFormat(timesBoldUnderlineRight);
                        cvRight.setFormat(timesBoldUnderlineF);
                        cvRight.setAutosize(true);
                        addLabel(excelSheet, cv, 0, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_notes));
                        addLabel(excelSheet, cv, 1, sumRowIndex, notes);
                        sumRowIndex++;
                    }
                }
            }
        } catch (RowsExceededException e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        } catch (WriteException e) {
            LogUtil.e("ERROR", Log.getStackTraceString(e));
        }
        sumRowIndex += 3;
    }

    /**
     * Writes the distribution board item rows, one per entry, with the same quantity, description,
     * reference and price cells as the other item tables.
     */
    private void addValueToColoumns(WritableSheet excelSheet, CellView cv) throws WriteException {
        for (int i = 0; i < mDistributionBoardOverviewList.size(); i++) {
            addQuantity(excelSheet, cv, 0, sumRowIndex, Integer.parseInt(mDistributionBoardOverviewList.get(i).getQuantity()));
            addLabel(excelSheet, cv, 1, sumRowIndex, mDistributionBoardOverviewList.get(i).getBomDesc());
            addLabel(excelSheet, cv, 2, sumRowIndex, mDistributionBoardOverviewList.get(i).getReferenceNumber());
            if (isPriceToDisplay) {
                addPrices(excelSheet, 3, sumRowIndex, Double.parseDouble(CommonUtil.numberFormat(mDistributionBoardOverviewList.get(i).getPrice()) + ""), 0);
                addPrices(excelSheet, 4, sumRowIndex, Double.parseDouble(CommonUtil.numberFormat((Double.parseDouble(mDistributionBoardOverviewList.get(i).getPrice()) * Integer.parseInt(mDistributionBoardOverviewList.get(i).getQuantity())) + "") + ""), 1);
            }
            sumRowIndex += 1;
        }
    }

    /**
     * Writes a text cell in the given format and applies cv to the whole column; the last CellView
     * set on a column is the one that stays.
     */
    private void addCaption(WritableSheet sheet, CellView cv, int column, int row, String s, WritableCellFormat format) throws RowsExceededException, WriteException {
        Label label;
        label = new Label(column, row, s, format);
        sheet.setColumnView(column, cv);
        sheet.addCell(label);
    }

    /**
     * Same as the overload above, but uses the current timesBoldUnderline field, whose alignment
     * depends on the section that last reassigned it.
     */
    private void addCaption(WritableSheet sheet, CellView cv, int column, int row, String s) throws WriteException {
        Label label;
        label = new Label(column, row, s, timesBoldUnderline);
        sheet.setColumnView(column, cv);
        sheet.addCell(label);
    }

    /**
     * cond 1 adds the price to totalPriceExcel before the cell is written. mCurrencyFormat is set
     * on both init branches, so the cell is always written.
     */
    private void addPrices(WritableSheet sheet, int column, int row, Double price, int cond) throws WriteException {
        if (cond == 1) {
            totalPriceExcel += price;
        }
        if (mCurrencyFormat != null) {
            jxl.write.Number labelCF = new jxl.write.Number(column, row, price, mCurrencyFormat);
            sheet.addCell(labelCF);
        }
    }

    /**
     * Same summing rule as addPrices, using the "0" format.
     */
    private void addPricesZero(WritableSheet sheet, int column, int row, Double price, int cond) throws WriteException {
        if (cond == 1) {
            totalPriceExcel += price;
        }
        if (mCurrencyFormatZero != null) {
            jxl.write.Number labelCFZero = new jxl.write.Number(column, row, price, mCurrencyFormatZero);
            sheet.addCell(labelCFZero);
        }
    }

    /**
     * Same summing rule as addPrices, using the "R$" format built only for BR.
     */
    private void addPricesLabourBr(WritableSheet sheet, int column, int row, Double price, int cond) throws WriteException {
        if (cond == 1) {
            totalPriceExcel += price;
        }
        if (mCurrencyFormatLabourBr != null) {
            jxl.write.Number labelLBr = new jxl.write.Number(column, row, price, mCurrencyFormatLabourBr);
            sheet.addCell(labelLBr);
        }
    }

    /**
     * Writes the quantity as a numeric cell in the plain format so the sheet treats it as a
     * number.
     */
    private void addQuantity(WritableSheet sheet, CellView cv, int column, int row, Integer qty) throws WriteException {
        jxl.write.Number number = new jxl.write.Number(column, row, qty, times);
        sheet.setColumnView(column, cv);
        sheet.addCell(number);
    }

    /**
     * Writes a plain text cell and sets the column view from cv.
     */
    private void addLabel(WritableSheet sheet, CellView cv, int column, int row, String s) throws WriteException {
        Label label;
        label = new Label(column, row, s, times);
        sheet.setColumnView(column, cv);
        sheet.addCell(label);
    }

    /**
     * Collects the non-empty fields in a fixed order: first name, last name, both address lines,
     * zip code, city, phone, email. Null or empty fields are skipped, so the line count varies,
     * and a null argument gives an empty list.
     */
    private ArrayList<String> createPersonalInfoList(CustomerInformation custInfoList) {
        ArrayList<String> infoList = new ArrayList<>();
        if (custInfoList != null) {
            if (custInfoList.getCustomerFirstName() != null && custInfoList.getCustomerFirstName().length() > 0) {
                infoList.add(custInfoList.getCustomerFirstName());
            }
            if (custInfoList.getCustomerLastName() != null && custInfoList.getCustomerLastName().length() > 0) {
                infoList.add(custInfoList.getCustomerLastName());
            }
            if (custInfoList.getAddressLine1() != null && custInfoList.getAddressLine1().length() > 0) {
                infoList.add(custInfoList.getAddressLine1());
            }
            if (custInfoList.getAddressLine2() != null && custInfoList.getAddressLine2().length() > 0) {
                infoList.add(custInfoList.getAddressLine2());
            }
            if (custInfoList.getZipCode() != null && custInfoList.getZipCode().length() > 0) {
                infoList.add(custInfoList.getZipCode());
            }
            if (custInfoList.getCity() != null && custInfoList.getCity().length() > 0) {
                infoList.add(custInfoList.getCity());
            }
            if (custInfoList.getPhoneNumber() != null && custInfoList.getPhoneNumber().length() > 0) {
                infoList.add(custInfoList.getPhoneNumber());
            }
            if (custInfoList.getEmailAddress() != null && custInfoList.getEmailAddress().length() > 0) {
                infoList.add(custInfoList.getEmailAddress());
            }

        }
        return infoList;
    }

    /**
     * Changes only the target path; sumRowIndex and totalPriceExcel are not reset, so a second
     * write() on the same instance continues from the previous row and total.
     */
    public void setOutputFile(String outputFile) {
        this.outFileAbsolutePath = outputFile;
    }
}
