/*
 * Builds a quotation PDF with PDFBox for Android and saves it to a file path. The inputs are a
 * project's distribution-board items, room-wise wiring devices, function accessories, extra
 * materials and miscellaneous/labour rows. The constructor gathers the inputs, reads price and
 * text tables through EmqDBHelper, totals the materials and loads two fonts. Callers then call
 * setDisplayPrice if prices should show, createPDF to draw everything, and write to save and close
 * the document. createPDF computes the category totals, then discounts, VAT and the grand total,
 * and only then draws the summary and the detailed tables, because the summary prints those
 * totals. All drawing shares one current page, one open content stream and a y baseline that each
 * row lowers, and a new page starts whenever y falls below the bottom limit.
 */
package com.valvador.emq.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.valvador.emq.R;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.CustomerInformation;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.Material;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.utils.WriteExcelAndPdfGeneric.RoomBOMFileData;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;

public class PDFCreationForQuotationES {
    private static final String MONO_BLOCKS_FUNCTIONS = "Monobloc functions"; //RSA
    /**
     * Order in which the wiring devices of each ZA room are grouped: flush_switch items first,
     * then the monobloc group, then, through the empty last entry, every item whose function type
     * matches neither of the first two.
     */
    private static final String[] EXCEL_PDF_WD_EXPORT_ORDER_RSA = {"flush_switch", MONO_BLOCKS_FUNCTIONS, ""};
    /**
     * Pattern for the date printed after the project name in the title line.
     */
    private static final String DD_MM_YYYY = "dd/MM/yyyy";
    private static final Map<String,String> scopeMap =new HashMap<String,String>();
    static {
        scopeMap.put("PS:AV_88", "Distribution Board");
        scopeMap.put("PS:AV_29", "WD");
        scopeMap.put("PS:AV_28", "Both");
    }
    private final Context mContext;
    private final ProjectList mProjectDetails;
    private final CustomerInformation mCustomerInfo;
    private final CustomerInformation mElectricianInfo;
    private final List<DistributionBoardBean> boardDataList;
    private final Map<RoomBOMFileData, List<DistributionBoardBean>> mWdRoomwiseMap;
    private final List<DistributionBoardBean> mFunAccessories;
    /**
     * Keyed by "MISC" and "LB"; each row is a String array whose column layout depends on type and
     * market, as laid out in createOtherDataTable. createPDF and calculateBillingSummary read both
     * keys without a null check, so the map must hold a list under each key.
     */
    private final Map<String, List<String[]>> mMiscLabourNotes;
    /**
     * Percentages keyed by "DB", "WD", "AM", "DISC_TP" and "VAT_TP"; when this map is null,
     * calculateBillingSummary reads the same values from the project details instead.
     */
    private final Map<String, String> mAllDiscPrices;
    /**
     * Parsed once in the constructor; null or empty text becomes 0.
     */
    private final double dBLabourAmount;
    private final double wDLabourAmount;
    private final CommonUtil commonUtil;
    private final EmqDBHelper dbHelper;
    /**
     * Price table read from the database, keyed by a reference value; each inner map is read for
     * its "price" entry, a string that may use a comma as the decimal separator.
     */
    private final Map<String, Map<String, String>> priceMappings;
    private final Resources res;
    private final String mPrefLanguage;
    /**
     * Current document, page and open content stream; isNewPage replaces the page and stream, so
     * drawing code reads the field each time instead of keeping an old stream.
     */
    private PDDocument document;
    private PDPage page;
    private PDPageContentStream contentStream;
    private List<Material> mMaterialList;
    private String fileOutAbsPath;
    /**
     * Unit and total prices, their column headings and the final total row are drawn only when
     * true; it starts false and is set through setDisplayPrice, which must come before createPDF.
     */
    private boolean isPriceToDisplay;
    /**
     * -1 means no utility-form amount has been taken yet; createOtherDataTable fills it from the
     * matching row, and calculateBillingSummary adds it to the total only when it is not -1.
     */
    private int mUtilityForm = -1;
    /**
     * Counts MISC rows drawn by createOtherDataTable.
     */
    private int mMiscTotalCount;
    /**
     * Price of the first MISC row in the ES market, set as a side effect of
     * calculateMiscellaneousLabourTotalPrice; calculateBillingSummary keeps it out of the VAT base
     * and adds it back after VAT.
     */
    private double noIVA = 0;
    /**
     * Board and wiring sums built by generateDistributionTotal and generateWiringTotal, then
     * lowered by the category discounts in calculateBillingSummary.
     */
    private double mDBTotalAmount;
    private double mWDTotalAmount;
    /**
     * Starts as the total passed to the constructor and is replaced by the grand total computed in
     * calculateBillingSummary.
     */
    private double mTotalBillAmount;
    /**
     * Added to only while createOtherDataTable draws rows, so both are still zero when
     * calculateBillingSummary runs earlier in createPDF.
     */
    private double mMiscTotalAmount;
    private double mLaborTotalAmount;
    private double mVATAmount;
    private double mDiscPercent;
    /**
     * Sums of the MISC and LB price columns, computed by calculateBillingSummary before any row is
     * drawn; these feed the summary rows and the grand total.
     */
    private double mMisTotalAmount;
    private double mLabourTotalAmount;
    private double mPriceExclVAT;
    private double mVatPercent;
    private String mStrUtilityForm = "";
    private String mPrefCountry;
    /**
     * Sum of price times quantity over all materials, set in the constructor and later lowered by
     * the material discount.
     */
    private double materialTotalPrice;
    /**
     * Loaded in the constructor; if reading an asset fails the error is logged and the font stays
     * null.
     */
    private PDType0Font font;
    private PDType0Font fontBold;
    private int fontSizeSimple;
    private int fontSizeHeading;
    /**
     * Current text baseline in PDF points, measured up from the bottom edge; drawing methods lower
     * it before each row.
     */
    private int y = 700;
    /**
     * Default vertical step between rows, in points.
     */
    private int dy = 30;
    /**
     * Column x positions in points from the left edge, shared by the headings and the rows so
     * values line up under their labels.
     */
    private int xLeft = 50;
    private int xCenter = 250;
    private int xRight = 500;
    private int xDescription = 150;
    private int xRef = 300;
    private int xTotal = 360;
    private int xPrice = 300;
    /**
     * Compared with y as the bottom limit: once y is below 50, the next row goes on a new page.
     */
    private int xNextPage = 50;
    /**
     * The reference column and its heading are drawn only when this is true; it starts false.
     */
    private boolean isRefToDisplay;
    /**
     * createPDF reads it only to decide on a page break before the total row.
     */
    private boolean isRetToDisplay;

    /**
     * Needs a non-null context, project details and miscellaneous/labour map. The database reads
     * and the material total happen here, so later changes to the material list or price table are
     * not reflected in the totals.
     */
    public PDFCreationForQuotationES(Context ctx,
                                     String fileOutAbsPath,
                                     ProjectList projectDetails,
                                     CustomerInformation customerInfo,
                                     CustomerInformation mElecInf,
                                     List<DistributionBoardBean> boardDataList,
                                     LinkedHashMap<RoomBOMFileData, List<DistributionBoardBean>> wdRoomList,
                                     List<DistributionBoardBean> funAccessories,
                                     Map<String, List<String[]>> miscLabourNotes,
                                     Map<String, String> allDiscPrices,
                                     String dbLabourAmount,
                                     String wdLabourAmount,
                                     double totalBillAmount,
                                     List<Material> materialList){
        mContext = ctx;
        this.fileOutAbsPath = fileOutAbsPath;
        mProjectDetails = projectDetails;
        mCustomerInfo = customerInfo;
        mElectricianInfo = mElecInf;
        this.boardDataList = boardDataList;
        mWdRoomwiseMap = wdRoomList;
        mFunAccessories = funAccessories;
        mMiscLabourNotes = miscLabourNotes;
        mAllDiscPrices = allDiscPrices;
        mTotalBillAmount = totalBillAmount;
        // Country and language are read once; the country code selects price sources, labels and
        // layout throughout the class.
        mPrefCountry = CommonUtil.getInstance().getCountry(mContext);
        mPrefLanguage = CommonUtil.getInstance().getLanguage(mContext);
        // Non-numeric text makes Double.parseDouble throw NumberFormatException out of the
        // constructor; for example "" becomes 0 and "150.5" becomes 150.5.
        dBLabourAmount = (Double.parseDouble(dbLabourAmount==null || "".equals(dbLabourAmount)?"0":dbLabourAmount));
        wDLabourAmount = (Double.parseDouble(wdLabourAmount==null || "".equals(wdLabourAmount)?"0":wdLabourAmount));
        mMaterialList = materialList;
        commonUtil = CommonUtil.getInstance();
        dbHelper = EmqDBHelper.EmqDBHelperGetInstance(mContext);
        // Utility-form label text; createOtherDataTable compares its part before any "(" with row
        // labels to find the utility-form row.
        mStrUtilityForm = dbHelper.getProposalItemText("UF_TP");
        priceMappings = dbHelper.getPriceReferenceDetails();
        res = ctx.getResources();
        // Runs after mMaterialList is assigned, since it sums that list.
        calculateMaterialPrice();

        // PDFBox on Android needs its resource loader initialised before a document or font is
        // created.
        PDFBoxResourceLoader.init(mContext.getApplicationContext());
        document = new PDDocument();
        try {
            // Type0 fonts embed the TTF from the app assets into this document, so they must be
            // loaded with the same PDDocument they draw into.
            font = PDType0Font.load(document, mContext.getAssets().open("roboto-regular.ttf"));
            fontBold = PDType0Font.load(document, mContext.getAssets().open("roboto-bold.ttf"));
        } catch (IOException e) {
            LogUtil.e("ERROR",Log.getStackTraceString(e));
        }

        // Point sizes for body text and section headings.
        fontSizeSimple = 12;
        fontSizeHeading = 16;
    }


    /**
     * Draws the whole quotation in a fixed order into the open document; call it once per
     * instance, before write. An IOException is logged and ends the drawing, while runtime
     * exceptions, such as a non-integer quantity or an accessory missing from the price table,
     * pass to the caller.
     */
    public void createPDF() {

        try
        {
            // The first page is created here; later pages come only from isNewPage.
            page = new PDPage();
            document.addPage(page);

            // The two flags append to the page's content and compress the stream; this stream
            // stays open until isNewPage or the end of this method closes it.
            contentStream = new PDPageContentStream(document, page, true, true);
            createProjectNameDate();
            createCustomerUserInfoTable();
            // Totals are built before calculateBillingSummary applies discounts to them, and all
            // three run before createSummaryTable prints the results; reordering these calls would
            // print zero or undiscounted amounts.
            if(boardDataList!= null && !boardDataList.isEmpty())
                generateDistributionTotal(boardDataList.size());
            if (mWdRoomwiseMap != null && !mWdRoomwiseMap.isEmpty())
                generateWiringTotal();
            calculateBillingSummary();
            createSummaryTable();
            createBOMHeaderTable();
            // Each section checks y first so its heading does not start below the bottom limit;
            // the section methods also check before every row.
            if(boardDataList!= null && !boardDataList.isEmpty()) {
                if (y < xNextPage)
                    isNewPage();
                createDistributionTable();
            }

            if(mWdRoomwiseMap != null && !mWdRoomwiseMap.isEmpty()) {
                if (y < xNextPage)
                    isNewPage();
                createWiringDevicesTable();
            }

            if(mFunAccessories!= null && !mFunAccessories.isEmpty()) {
                if (y < xNextPage)
                    isNewPage();
                createFunctionAccessoriesTable(mFunAccessories);
            }

            if( mMaterialList!= null &&  !mMaterialList.isEmpty()) {
                if (y < xNextPage)
                    isNewPage();
                createAddMaterialTable(mMaterialList);
            }

            // get("MISC") and get("LB") must return non-null lists, or isEmpty throws
            // NullPointerException.
            if(mMiscLabourNotes!= null && !mMiscLabourNotes.get("MISC").isEmpty()) {
                if (y < xNextPage)
                    isNewPage();
                createOtherDataTable(mMiscLabourNotes.get("MISC"), "MISC");

            }
            if( mMiscLabourNotes!= null &&  !mMiscLabourNotes.get("LB").isEmpty()) {
                if (y < xNextPage)
                    isNewPage();
                createOtherDataTable(mMiscLabourNotes.get("LB"), "LB");
            }

            if(isRetToDisplay && y < xNextPage)
                    isNewPage();

            // The grand total row appears only when prices are shown.
            if(isPriceToDisplay) {
                if (y < xNextPage)
                    isNewPage();
                createTotalAmountTable(mTotalBillAmount);
            }

            // The last stream must be closed before the document is saved in write.
            contentStream.close();
        } catch (IOException e) {
            LogUtil.e("ERROR",Log.getStackTraceString(e));
        }
    }

    /**
     * Closes the current stream before opening one on a new page, because PDFBox finishes a page's
     * content only when its stream is closed; y restarts at 750, higher than the first page's 700.
     */
    private void isNewPage() throws IOException {
        contentStream.close();
        page = new PDPage();
        document.addPage(page);
        contentStream = new PDPageContentStream(document, page, true, true);
        y = 750;
    }

    /**
     * Draws the wiring-devices section with row prices chosen the same way generateWiringTotal
     * chooses them, so row totals agree with the summary amount. ZA gets rows grouped per room
     * under one section header; other markets get a room title and column heading for each room.
     */
    private void createWiringDevicesTable() throws IOException {

        if(mPrefCountry.equals("ZA")){
            boolean isHeaderShown = false;

            // Each ZA room first lowers y by one row, leaving a gap between rooms.
            for (Map.Entry<RoomBOMFileData, List<DistributionBoardBean>> roomEntry : mWdRoomwiseMap.entrySet()) {
                y-=dy;
                if(y < xNextPage)
                    isNewPage();

                List roomList = roomEntry.getValue();
                // Buckets the room's items by EXCEL_PDF_WD_EXPORT_ORDER_RSA, so items typed x,
                // flush_switch and Monobloc functions are drawn as flush_switch, Monobloc
                // functions, x. Each item lands in exactly one bucket; a null or empty type falls
                // into the last one, because the order array holds no null and "" matches the last
                // entry.
                Map<Integer, List<DistributionBoardBean>> mMapSort = new LinkedHashMap<>();
                for(int k=0; k<EXCEL_PDF_WD_EXPORT_ORDER_RSA.length; k++){
                    List<DistributionBoardBean> mList = new ArrayList<>();
                    for(int j=0; j< roomList.size(); j++){
                        String functionType = ((DistributionBoardBean) roomList.get(j)).getFunctionType();
                        if(functionType != null && functionType.equals(EXCEL_PDF_WD_EXPORT_ORDER_RSA[k])){
                            mList.add((DistributionBoardBean) roomList.get(j));
                        }else if("".equals(EXCEL_PDF_WD_EXPORT_ORDER_RSA[k])
                                && !Arrays.asList(EXCEL_PDF_WD_EXPORT_ORDER_RSA).contains(functionType)){
                            mList.add((DistributionBoardBean) roomList.get(j));
                        }
                    }
                    mMapSort.put(k, mList);
                }

                for (Map.Entry entry : mMapSort.entrySet()) {
                    List mList = (List)entry.getValue();
                    for (int i=0; i<mList.size(); i++){
                        // y moves down before the skip test, so items with no type or quantity "0"
                        // still leave an empty row.
                        y-=dy;
                        if(y < xNextPage)
                            isNewPage();
                        if(((DistributionBoardBean) mList.get(i)).getFunctionType()==null ||
                                "".equals(((DistributionBoardBean) mList.get(i)).getFunctionType())
                                || "0".equals(((DistributionBoardBean) mList.get(i)).getQuantity()))
                            continue;

                        // The section header is drawn once, just before the first drawable row; if
                        // no row qualifies, no header appears.
                        if(!isHeaderShown) {
                            isHeaderShown = true;
                            createWDTitle();
                        }

                        getSingleText(contentStream, xLeft, y, font, fontSizeSimple, ((DistributionBoardBean)mList.get(i)).getQuantity());
                        try {
                            // A wrapping failure for the description is logged and the row's other
                            // columns are still drawn.
                            getMultiLineText(contentStream, 100, y, font, fontSizeSimple, ((DistributionBoardBean)mList.get(i)).getBomDesc(), 350);
                        } catch (IOException e) {
                            LogUtil.e("ERROR",Log.getStackTraceString(e));
                        }

                        if(isRefToDisplay)
                            getSingleText(contentStream, xRef, y, font, fontSizeSimple, ((DistributionBoardBean)mList.get(i)).getReferenceNumber());

                        // Starts from the item's own price with a comma turned into a dot, then
                        // takes the "price" entry looked up by reference number; if the reference
                        // is not in priceMappings, the chained get throws NullPointerException,
                        // which is caught, and the item's own price stays.
                        String priceStr = ((DistributionBoardBean)mList.get(i)).getPrice();
                        if(priceStr.contains(","))
                            priceStr = priceStr.replace(",", ".");

                        try {
                            priceStr = priceMappings.get(((DistributionBoardBean) mList.get(i)).getReferenceNumber()).get("price");
                        } catch(NullPointerException e){
                            LogUtil.e("ERROR",Log.getStackTraceString(e));
                        }

                        double totalBillPrice = 0;
                        double billPrice = commonUtil.parseToDouble(String.valueOf(priceStr));
                        // The quantity must be an integer string, or parseInt throws; for quantity
                        // "3" and price 12.5 the row total is 37.5.
                        totalBillPrice += Integer.parseInt(((DistributionBoardBean) mList.get(i)).getQuantity()) * billPrice;

                        if(isPriceToDisplay) {
                            getSingleText(contentStream, xPrice, y, font, fontSizeSimple, commonUtil.formatPrice(mContext, billPrice, null));
                            getSingleText(contentStream, xTotal, y, font, fontSizeSimple, commonUtil.formatPrice(mContext, totalBillPrice, null));
                        }
                    }
                }
            }
        }else{
            // Non-ZA markets draw items in stored order, without grouping by function type.
            y -=30;
            boolean isHeaderShown = false;
            for (Map.Entry<RoomBOMFileData, List<DistributionBoardBean>> roomEntry : mWdRoomwiseMap.entrySet()) {
                List roomList = roomEntry.getValue();
                // A room's title is drawn only before its first drawable item, so a room where
                // every item is skipped gets no title.
                boolean isRoomTitleShown = false;
                for (int j=0; j<roomList.size(); j++){
                    // Items with an empty type or quantity "0" are skipped without moving y; a
                    // null type is not skipped here.
                    if("".equals(((DistributionBoardBean) roomList.get(j)).getFunctionType())
                            || "0".equals(((DistributionBoardBean) roomList.get(j)).getQuantity()))
                        continue;

                    if(!isHeaderShown) {
                        isHeaderShown = true;
                        createWDTitle();
                    }

                    if(!isRoomTitleShown) {
                        isRoomTitleShown = true;
                        createWDRoomTitle(roomEntry);
                    }
                    // Rows in this branch step 40 points instead of dy.
                    y-=40;
                    if(y < xNextPage)
                        isNewPage();
                    getSingleText(contentStream, xLeft, y, font, fontSizeSimple, ((DistributionBoardBean)roomList.get(j)).getQuantity());
                    try {
                        getMultiLineText(contentStream, xDescription, y, font, fontSizeSimple, ((DistributionBoardBean)roomList.get(j)).getBomDesc(), 500);
                    } catch (IOException e) {
                        LogUtil.e("ERROR",Log.getStackTraceString(e));
                    }

                    if(isRefToDisplay)
                        getSingleText(contentStream, xRef, y, font, fontSizeSimple, ((DistributionBoardBean)roomList.get(j)).getReferenceNumber());

                    // FR uses the price table keyed by price reference, with "0" when the
                    // reference is absent; every other market then replaces it with the item's own
                    // price.
                    String priceStr = "0";
                    if(priceMappings.get(((DistributionBoardBean) roomList.get(j)).getPriceReference())!=null)
                        priceStr = priceMappings.get(((DistributionBoardBean) roomList.get(j)).getPriceReference()).get("price");

                    if(!mPrefCountry.equals("FR"))
                        priceStr = ((DistributionBoardBean) roomList.get(j)).getPrice();

                    if(priceStr.contains(","))
                        priceStr = priceStr.replace(",", ".");

                    double billPrice = commonUtil.parseToDouble(String.valueOf(priceStr));
                    double totalBillPrice = Integer.parseInt(((DistributionBoardBean) roomList.get(j)).getQuantity()) * billPrice;
                    if(isPriceToDisplay) {
                        // In this branch the unit price sits at x 90 rather than in the price
                        // column.
                        getSingleText(contentStream, xLeft + 40, y, font, fontSizeSimple, commonUtil.formatPrice(mContext, billPrice, null));
                        getSingleText(contentStream, xTotal, y, font, fontSizeSimple, commonUtil.formatPrice(mContext, totalBillPrice, null));
                    }
                }
            }
        }

    }

    /**
     * Draws the section heading with its localized description to the right, on the same baseline.
     */
    private void createWDTitle() throws IOException {
        y-=(dy+10);
        if(y < xNextPage)
            isNewPage();

        getMultiLineText(contentStream, xLeft, y, fontBold, fontSizeHeading, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_wiring_devices_bom), 200);
        getMultiLineText(contentStream, 200, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_wd_desc_pdf), 460);
    }

    /**
     * Draws a room's name in bold and then a column heading row, which lowers y once more.
     */
    private void createWDRoomTitle(Map.Entry<RoomBOMFileData, List<DistributionBoardBean>> roomEntry) throws IOException {
        if(y < xNextPage)
            isNewPage();

        y-=50;

        String roomName = roomEntry.getKey().getRoomName().toString();
        // Names longer than 14 characters are cut, e.g. "Master Bedroom Suite" becomes "Master
        // Bedroom".
        roomName = roomName.length() > 14 ? roomName.substring(0,14) : roomName.toString();

        getMultiLineText(contentStream, xLeft, y, fontBold, fontSizeSimple, roomName, 250);

        getSingleText(contentStream, xDescription, y, font, fontSizeSimple, "");
        createColumnsHeading(contentStream);
    }


    /**
     * Prints the total label and amount on one row; it does no page check itself, since createPDF
     * checks before calling. In English the label is upper-cased.
     */
    private void createTotalAmountTable(double totalAmount) {
        if(isPriceToDisplay) {
            String strTotalAmount = LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_total);
            strTotalAmount = "EN".equalsIgnoreCase(mPrefLanguage) ? LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_total).toUpperCase() : strTotalAmount;
            y -= dy;
            getSingleText(contentStream, xLeft, y, font, fontSizeSimple, strTotalAmount);
            getSingleText(contentStream, xRight, y, font, fontSizeSimple, commonUtil.formatPrice(mContext,totalAmount, null));
        }
    }

    /**
     * Draws the MISC or the LB section from string-array rows and adds each drawn price to
     * mMiscTotalAmount or mLaborTotalAmount. In ZA, MISC rows are name, description, amount and LB
     * rows are name, amount. In other markets LB rows are label, description, amount, and MISC
     * rows are label, description text, price.
     */
    private void createOtherDataTable(List<String[]> labourMiscDataList, String type) throws IOException {

        y -= dy;
        if(y < xNextPage)
            isNewPage();

        if(type.equalsIgnoreCase("LB")){
            String label = mPrefCountry.equals("ZA") ? LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_extra_labour) : LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_labour);
            getMultiLineText(contentStream, xLeft, y, fontBold, fontSizeHeading, label, 200);
        }else{
            // ES with more than one MISC row uses the misc heading with its description placed
            // further right.
            if(mPrefCountry.equals("ES") && labourMiscDataList.size()-1 >0){
                getMultiLineText(contentStream, xLeft, y, fontBold, fontSizeHeading, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_misc_supplies), 200);
                getMultiLineText(contentStream, xDescription+70, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_misc_desc_pdf), 400);
            }else {
                String strMisc = mPrefCountry.equals("ZA") ?LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_extra_supplies) : LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_misc_supplies);
                getMultiLineText(contentStream, xLeft, y, fontBold, fontSizeHeading, strMisc, 200);
                getMultiLineText(contentStream, xDescription+50, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_misc_desc_pdf), 400);
            }
        }

        y -= dy;
        for (int i=0; i<labourMiscDataList.size(); i++){
            // MISC rows need at least three columns and LB rows at least two; shorter rows are
            // skipped without moving y.
            if(labourMiscDataList.get(i).length >= 3 || (type.equalsIgnoreCase("LB") && labourMiscDataList.get(i).length >= 2)){
                y -= dy;
                if(y < xNextPage)
                    isNewPage();
                // In ZA, while mUtilityForm is still -1, a row whose name equals the utility-form
                // label before "(" and whose third column is empty is kept out of the table.
                String name, desc, amount;
                /*Special case for SA Market*/
                if(mPrefCountry.equals("ZA")){
                    /*If user enabled the utility form, need to hide it from the labour/misc supplies, and that is done using this condition*/
                    if ( (mStrUtilityForm.split("[(]")[0].trim().equals(labourMiscDataList.get(i)[0])
                            && "".equals(labourMiscDataList.get(i)[2]))
                            && mUtilityForm == -1) {
                        // A parse failure is logged and mUtilityForm stays -1.
                        if (mUtilityForm == -1) {
                            try {
                                mUtilityForm = Integer.parseInt(labourMiscDataList.get(i)[2]);
                            } catch (Exception e) {
                                LogUtil.e("ERROR",Log.getStackTraceString(e));
                            }
                        }
                        continue;
                    }
                    name = labourMiscDataList.get(i)[0];
                    desc = labourMiscDataList.get(i)[1];
                    amount = labourMiscDataList.get(i)[2];
                    if(type.equalsIgnoreCase("LB")) {
                        if("".equals(name))
                            getSingleText(contentStream, xLeft, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_desc) + (i+1));
                        else
                            getSingleText(contentStream, xLeft, y, font, fontSizeSimple, name);

                        // For ZA labour the amount is the second column; an empty one becomes "0"
                        // before it is summed.
                        amount = desc;
                        if (amount == null || "".equals(amount))
                            amount = "0";

                        mLaborTotalAmount += commonUtil.parseToDouble(amount);
                    }else if(type.equalsIgnoreCase("MISC")){
                        // ZA MISC rows take an extra dy step before drawing.
                        y-=dy;
                        if("".equals(name))
                            getSingleText(contentStream, xLeft, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_item)+(i+1));
                        else
                            getSingleText(contentStream, xLeft, y, font, fontSizeSimple, name);

                        getMultiLineText(contentStream, xDescription, y, font, fontSizeSimple, desc, 350);
                        if (amount == null || "".equals(amount))
                            amount = "0";

                        mMiscTotalCount++;
                        mMiscTotalAmount += commonUtil.parseToDouble(amount);
                    }
                    // Both branches draw the amount, so in ZA it appears whether or not prices are
                    // shown.
                    if(isPriceToDisplay) {
                        getSingleText(contentStream, xPrice, y, font, fontSizeSimple, amount);
                    }else
                        getSingleText(contentStream, xPrice, y, font, fontSizeSimple, amount);
                }else {
                    // desc1 serves only to recognise the utility-form row: the first column, else
                    // the second, else "Amount".
                    String desc1 = labourMiscDataList.get(i)[0];
                    if (desc1 == null || desc1.trim().isEmpty()) {
                        if (labourMiscDataList.get(i)[1] != null && !labourMiscDataList.get(i)[1].isEmpty())
                            desc1 = labourMiscDataList.get(i)[1];
                        else
                            desc1 = "Amount";
                    }
                    // While mUtilityForm is -1, a row is hidden and its third column parsed into
                    // mUtilityForm when the utility-form text equals the no-VAT label or its part
                    // before "(" equals desc1. For example, the text "Utility form (extra)"
                    // matches the label "Utility form". Once a parse succeeds, later rows are
                    // drawn normally.
                    if ((mStrUtilityForm.equalsIgnoreCase(LocaleUtilsKt.getLocalizedString(mContext,R.string.utility_form_no_vat)) ||
                            mStrUtilityForm.split("[(]")[0].trim().equals(desc1) )
                            && mUtilityForm == -1) {
                        if (mUtilityForm == -1) {
                            try {
                                mUtilityForm = Integer.parseInt(labourMiscDataList.get(i)[2]);
                            } catch (Exception e) {
                                LogUtil.e("ERROR",Log.getStackTraceString(e));
                            }
                        }
                        continue;
                    }
                    if(type.equalsIgnoreCase("LB")) {
                        desc = labourMiscDataList.get(i)[1];
                        amount = labourMiscDataList.get(i)[2];
                        name = null;
                    }else{
                        desc = labourMiscDataList.get(i)[0];
                        amount = labourMiscDataList.get(i)[1];
                        name = labourMiscDataList.get(i)[2];
                    }

                    // Rows whose description, amount and label are all empty are skipped.
                    if ((amount == null || "".equals(amount)) && (name == null || "".equals(name)) && (desc == null || "".equals(desc)))
                        continue;

                    // LB rows show the description, or the description label followed by the row's
                    // 1-based position, e.g. the third row gets the number 3.
                    if(type.equalsIgnoreCase("LB")) {
                        if(desc != null && !"".equals(desc) )
                            getSingleText(contentStream, xDescription, y, font, fontSizeSimple, desc);
                        else
                            getSingleText(contentStream, xDescription, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_desc)+(i+1));

                        if (amount == null || "".equals(amount))
                            amount = "0";

                        mLaborTotalAmount += commonUtil.parseToDouble(amount);
                    }else{
                        // MISC rows show their label, or, when it is empty, the item label and
                        // position on a line one step lower.
                        if(type.equalsIgnoreCase("MISC")){
                            if(desc != null && !"".equals(desc) )
                                getMultiLineText(contentStream, xLeft, y, font, fontSizeSimple, desc, 200);
                            else{
                                y-=dy;
                                getMultiLineText(contentStream, xLeft, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_item)+(i+1), 100);
                            }

                            if(amount == null)
                                amount = "";
                            // Column 1 of a MISC row is drawn as wrapped text at the description
                            // column.
                            getMultiLineText(contentStream, xDescription+70, y, font, fontSizeSimple, amount, 350);
                            // Column 2 is the price; empty becomes "0" before it is summed.
                            if (name == null || "".equals(name))
                                name = "0";

                            mMiscTotalCount++;
                            mMiscTotalAmount += commonUtil.parseToDouble(name);
                        }
                        // For MISC the price column therefore shows the summed value, column 2.
                        amount = name;
                    }

                    if(isPriceToDisplay)
                        getSingleText(contentStream, xPrice, y, font, fontSizeSimple, amount);
                }
            }
        }
    }


    /**
     * Lists materials with a positive quantity; the title and column row appear only once a
     * material passes that test. Prices come from the Material objects, so undiscounted row totals
     * add up to the materialTotalPrice computed in calculateMaterialPrice.
     */
    private void createAddMaterialTable(List<Material> meterialList) throws IOException {
        y-=dy;
        y-=20;
        if (y < xNextPage)
            isNewPage();
        boolean isTitleShown = false;
        for(int i=0; i<meterialList.size(); i++){

            // Zero or negative quantities are skipped without moving y.
            if(meterialList.get(i).getMaterialQuantity() <=0)
                continue;
            if(!isTitleShown) {
                isTitleShown = true;
                createOtherMaterialTitle();
            }
            y -= dy;
            if (y < xNextPage)
                isNewPage();
            getSingleText(contentStream, xLeft, y, font, fontSizeSimple, String.valueOf(meterialList.get(i).getMaterialQuantity()));
            getMultiLineText(contentStream, xDescription, y, font, fontSizeSimple, meterialList.get(i).getBomDescription(), 400);
            if(isRefToDisplay)
                getSingleText(contentStream, xRef, y, font, fontSizeSimple, meterialList.get(i).getMaterialRefName());

            double billPrice = meterialList.get(i).getPrice();
            // For example, quantity 4 at price 2.5 gives a row total of 10.
            double totalBillPrice = meterialList.get(i).getMaterialQuantity() * billPrice;
            if(isPriceToDisplay){
                getSingleText(contentStream, xPrice, y, font, fontSizeSimple, commonUtil.formatPrice(mContext, meterialList.get(i).getPrice(), null));
                getSingleText(contentStream, xTotal, y, font, fontSizeSimple, commonUtil.formatPrice(mContext, totalBillPrice, null));
            }
        }
    }

    /**
     * Draws the materials heading, then the column row 10 points lower.
     */
    private void createOtherMaterialTitle() throws IOException {
        getMultiLineText(contentStream, xLeft, y, fontBold, fontSizeHeading, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_other_material), 200);
        y -= 10;
        createColumnsHeading(contentStream);
    }

    /**
     * Always draws the heading and column row, then one row per accessory priced from
     * priceMappings by reference number, the same lookup generateAccessoriesTotal uses. A
     * reference missing from priceMappings throws NullPointerException, which createPDF does not
     * catch.
     */
    private void createFunctionAccessoriesTable(List<DistributionBoardBean> funAccessories) throws IOException {
        y -= dy;
        if(y < xNextPage)
            isNewPage();
        getMultiLineText(contentStream, xLeft, y, fontBold, fontSizeHeading, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_func_acsrs),  200);
        y -= 10;
        createColumnsHeading(contentStream);
        for (int i=0; i<funAccessories.size(); i++){
            y -= dy;
            if(y < xNextPage)
                isNewPage();
            getSingleText(contentStream, xLeft, y, font, fontSizeSimple, funAccessories.get(i).getQuantity());
            getMultiLineText(contentStream, xDescription, y, font, fontSizeSimple, funAccessories.get(i).getBomDesc(), 400);
            if(isRefToDisplay)
                getSingleText(contentStream, xRef, y, font, fontSizeSimple, boardDataList.get(i).getReferenceNumber());

            double billPrice = commonUtil.parseToDouble("" + priceMappings.get(funAccessories.get(i).getReferenceNumber()).get("price"));
            double totalBillPrice = Integer.parseInt(funAccessories.get(i).getQuantity()) * billPrice;

            if(isPriceToDisplay) {
                getSingleText(contentStream, xPrice, y, font, fontSizeSimple, commonUtil.formatPrice(mContext, billPrice, null));
                getSingleText(contentStream, xTotal, y, font, fontSizeSimple, commonUtil.formatPrice(mContext,totalBillPrice, null));
            }
        }
    }

    /**
     * Draws the heading and project-specific description, the column row, then the rows from the
     * market-specific method. Any exception, including one from replaceProjectConfigs, is logged
     * and ends this section, and createPDF carries on with the next one.
     */
    private void createDistributionTable() {

        int length = boardDataList.size();
        if(length > 0) {
            try {
                y -= dy;
                if(y < xNextPage)
                    isNewPage();
                getMultiLineText(contentStream, xLeft, y, fontBold, fontSizeHeading, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_dis_board),  200);
                // The description's "#key#" placeholders are filled from the project
                // configuration.
                getMultiLineText(contentStream, xDescription+10, y, font, fontSizeSimple, replaceProjectConfigs(LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_db_desc_pdf)), 450);

                y -= 50;
                if(y < xNextPage)
                    isNewPage();
                createColumnsHeading(contentStream);
                // FR and GB price rows through the price table by price reference; other markets
                // use each item's own price, matching generateDistributionTotal.
                if (mPrefCountry.equals("FR") || mPrefCountry.equals("GB")) {
                    createDistributionTableFr(length);

                } else {
                    createDistributionTableNonFr(length);
                }
            } catch (Exception e) {
                LogUtil.e("ERROR",Log.getStackTraceString(e));
            }
        }

    }

    /**
     * Lowers y one row and draws the column labels; the price-related labels need prices shown and
     * the reference label needs references shown.
     */
    private void createColumnsHeading(PDPageContentStream contentStream) throws IOException {

        y -= dy;
        if (y < xNextPage)
           isNewPage();

        if(isPriceToDisplay)
            getSingleText(contentStream, xPrice, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_recom_price));
        getSingleText(contentStream, xLeft, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_qty));
        getSingleText(contentStream, xDescription, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_desc));
        if(isRefToDisplay)
            getSingleText(contentStream, xRef, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_ref));
        if(isPriceToDisplay) {
            getSingleText(contentStream, 330, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_unit));
            getSingleText(contentStream, xTotal, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_total));
        }
    }

    /**
     * Draws the title on the first page's starting baseline: project name and the current date as
     * day/month/year, with the app name in front outside FR, GB and ES. It leaves y unchanged.
     */
    public void createProjectNameDate() {
        String title;
        SimpleDateFormat sdf = new SimpleDateFormat(DD_MM_YYYY, Locale.US);

        try {
            if (mPrefCountry.equals("FR") || mPrefCountry.equals("GB") || mPrefCountry.equals("ES")) {
                title =  mProjectDetails.getProjectName()+" - "+sdf.format(new Date());
            } else {
                title = LocaleUtilsKt.getLocalizedString(mContext,R.string.app_name) + " - " + mProjectDetails.getProjectName()+" - "+ sdf.format(new Date());
            }

            getMultiLineText(contentStream, xCenter, y, font, fontSizeHeading, title, 350);
        } catch (Exception e) {
            LogUtil.e("ERROR",Log.getStackTraceString(e));
        }
    }

    /**
     * Draws the greeting, the intro text and the price summary from totals set by
     * calculateBillingSummary, so it must run after that method. Category rows appear only for
     * non-empty inputs, and MISC and labour rows only when their sums are positive. An exception
     * is logged and drops the rest of the summary.
     */
    public void createSummaryTable(){

        // The greeting ends with the customer's first and last names appended directly, with no
        // separator between them.
        String emailBody = LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_dear) +" "+ LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_salutation) +" ";

        if(mCustomerInfo.getCustomerFirstName() != null && mCustomerInfo.getCustomerFirstName().length()>= 0)
            emailBody += mCustomerInfo.getCustomerFirstName();

        if(mCustomerInfo.getCustomerLastName() != null && mCustomerInfo.getCustomerLastName().length()>= 0)
            emailBody += mCustomerInfo.getCustomerLastName();


        try {
            y -= dy;
            getSingleText(contentStream, xLeft, y, font, fontSizeSimple, emailBody);
            y -= dy;
            getMultiLineText(contentStream, xLeft, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_msg_pdf), 580);

            // The extra 45 points leave room for the wrapped message, because getMultiLineText
            // does not move y.
            y -= dy + 45;
            getSingleText(contentStream, xLeft, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_desc));
            getSingleText(contentStream, xRight, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_price));

            if(boardDataList != null && !boardDataList.isEmpty()) {
                y -= dy;
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_dis_board));
                getSingleText(contentStream, xRight, y, font, fontSizeSimple, commonUtil.formatPrice(mContext,mDBTotalAmount, null));
            }

            if(mWdRoomwiseMap != null && !mWdRoomwiseMap.isEmpty()) {
                y -= dy;
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_wiring_devices_bom));
                getSingleText(contentStream, xRight, y, font, fontSizeSimple, commonUtil.formatPrice(mContext,mWDTotalAmount, null));
            } else  if(mFunAccessories != null && !mFunAccessories.isEmpty()) {
                y -= dy;
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_wiring_devices_bom));
                getSingleText(contentStream, xRight, y, font, fontSizeSimple, commonUtil.formatPrice(mContext,mWDTotalAmount, null));
            }

            if(mMaterialList != null && !mMaterialList.isEmpty()) {
                y -= dy;
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_other_material));
                getSingleText(contentStream, xRight, y, font, fontSizeSimple, commonUtil.formatPrice(mContext,materialTotalPrice, null));
            }

            if(mMiscLabourNotes!= null && !mMiscLabourNotes.get("MISC").isEmpty()) {
                if(mMisTotalAmount>0) {
                    y -= dy;
                    String strMisc = mPrefCountry.equals("ZA") ? LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_extra_supplies) : LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_misc_supplies);
                    getSingleText(contentStream, xLeft, y, font, fontSizeSimple, strMisc);
                    getSingleText(contentStream, xRight, y, font, fontSizeSimple, commonUtil.formatPrice(mContext,mMisTotalAmount, null));
                }
            }

            if(mLabourTotalAmount>0 && mMiscLabourNotes!= null && !mMiscLabourNotes.get("LB").isEmpty()) {
                y -= dy;
                String label = mPrefCountry.equals("ZA") ? LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_extra_labour) : LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_labour);
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, label);
                getSingleText(contentStream, xRight, y, font, fontSizeSimple, commonUtil.formatPrice(mContext,mLabourTotalAmount, null));
            }

            // The discount row shows the percentage in the middle column and leaves the amount
            // column blank.
            if(mDiscPercent>0) {
                y -= dy;
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, dbHelper.getProposalItemText("DISC_TP"));
                getSingleText(contentStream, xCenter, y, font, fontSizeSimple, String.valueOf(mDiscPercent)+"%");
                getSingleText(contentStream, xRight, y, font, fontSizeSimple, "");
            }

            // Board and wiring labour rows are listed only in ZA and GB, while
            // calculateBillingSummary adds both amounts to the total in every market.
            if(mPrefCountry.equalsIgnoreCase("ZA") || mPrefCountry.equalsIgnoreCase("GB")) {
                if (dBLabourAmount > 0) {
                    String strDBLabourAmount = LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_dis_board_labour);
                    y -= dy;
                    getSingleText(contentStream, xLeft, y, font, fontSizeSimple, strDBLabourAmount);
                    getSingleText(contentStream, xCenter, y, font, fontSizeSimple, "");
                    getSingleText(contentStream, xRight, y, font, fontSizeSimple, commonUtil.formatPrice(mContext, dBLabourAmount, null));
                }

                if (wDLabourAmount > 0) {
                    String strWDLabourAmount = LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_wiring_device_labour);
                    y -= dy;
                    getSingleText(contentStream, xLeft, y, font, fontSizeSimple, strWDLabourAmount);
                    getSingleText(contentStream, xCenter, y, font, fontSizeSimple, "");
                    getSingleText(contentStream, xRight, y, font, fontSizeSimple, commonUtil.formatPrice(mContext, wDLabourAmount, null));
                }
            }


            y-=dy;
            // Row labels for excluding-VAT, VAT, utility form and total come from proposal texts
            // in the database by key.
            getSingleText(contentStream, xLeft, y, font, fontSizeSimple, dbHelper.getProposalItemText("PEV_TP"));
            getSingleText(contentStream, xCenter, y, font, fontSizeSimple, "");
            getSingleText(contentStream, xRight, y, font, fontSizeSimple, commonUtil.formatPrice(mContext,mPriceExclVAT, null));

            y-=dy;
            getSingleText(contentStream, xLeft, y, font, fontSizeSimple, dbHelper.getProposalItemText("VAT_TP"));
            getSingleText(contentStream, xCenter, y, font, fontSizeSimple, String.valueOf(mVatPercent)+"%");
            getSingleText(contentStream, xRight, y, font, fontSizeSimple, commonUtil.formatPrice(mContext,mVATAmount, null));

            // Shown only when mUtilityForm is positive; createOtherDataTable, which sets it, runs
            // after this method in createPDF, so on that path the value is still -1 here.
            if(mUtilityForm>0) {
                y -= dy;
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, dbHelper.getProposalItemText("UF_TP"));
                getSingleText(contentStream, xCenter, y, font, fontSizeSimple, "");
                getSingleText(contentStream, xRight, y, font, fontSizeSimple, commonUtil.formatPrice(mContext,(mUtilityForm==-1?0:mUtilityForm)+0.0, null));
            }

            y-=dy;
            getSingleText(contentStream, xLeft, y, font, fontSizeSimple, dbHelper.getProposalItemText("TP"));
            getSingleText(contentStream, xCenter, y, font, fontSizeSimple, "");
            getSingleText(contentStream, xRight, y, font, fontSizeSimple, commonUtil.formatPrice(mContext,mTotalBillAmount, null));
        } catch (Exception e) {
            LogUtil.e("ERROR",Log.getStackTraceString(e));
        }
    }

    /**
     * Draws one unwrapped string at (x, y) in black, in its own text object; an IOException is
     * logged so one failed label does not end the page. Its y parameter hides the field of the
     * same name.
     */
    private void getSingleText(PDPageContentStream contentStream, int x, int y, PDFont font, int fontSize, String txt) {
        try {
            contentStream.beginText();
            contentStream.setNonStrokingColor(0, 0, 0);
            contentStream.setFont(font, fontSize);
            contentStream.newLineAtOffset(x, y);
            contentStream.showText(txt);
            contentStream.endText();
        } catch (IOException e) {
            LogUtil.e("ERROR",Log.getStackTraceString(e));
        }
    }

    /**
     * Turns category totals into discounted totals, the price excluding VAT, the VAT amount and
     * the grand total. Example with no category discounts: boards 900, wiring 500 and materials
     * 200 give 1600, and a 5% overall discount is 80. ES MISC 100 (first row, so noIVA is 100) and
     * labour 50 bring this to 1670. Removing noIVA gives 1570 excluding VAT, 21% VAT is 329.7, and
     * adding VAT and noIVA back gives 1999.7.
     */
    private void calculateBillingSummary() {

        // Without mAllDiscPrices, category discounts, the overall discount and VAT come from the
        // project; e.g. boards at 1000 with a 10% board discount become 900.
        if(mAllDiscPrices == null){
            mDBTotalAmount = mDBTotalAmount-((commonUtil.parseToDouble(mProjectDetails.getDbDiscount())*mDBTotalAmount)/100);
            mWDTotalAmount = mWDTotalAmount-((commonUtil.parseToDouble(mProjectDetails.getWdDiscount())*mWDTotalAmount)/100);
            materialTotalPrice = materialTotalPrice-((commonUtil.parseToDouble(mProjectDetails.getAMDiscount())*materialTotalPrice)/100);
            mDiscPercent = commonUtil.parseToDouble(mProjectDetails.getTotalDiscount());
            mVatPercent = commonUtil.parseToDouble(mProjectDetails.getVatPercentage());
        }else{
            // For FR with mAllDiscPrices, the category totals are not discounted; only the overall
            // discount and VAT apply.
            if(!mPrefCountry.equals("FR")) {
                mDBTotalAmount = (mDBTotalAmount - ((commonUtil.parseToDouble(mAllDiscPrices.get("DB")) * mDBTotalAmount) / 100));
                mWDTotalAmount = (mWDTotalAmount - ((commonUtil.parseToDouble(mAllDiscPrices.get("WD")) * mWDTotalAmount) / 100));
                materialTotalPrice=materialTotalPrice-((commonUtil.parseToDouble(mAllDiscPrices.get("AM"))*materialTotalPrice)/100);
            }
            mDiscPercent =  commonUtil.parseToDouble(mAllDiscPrices.get("DISC_TP"));
            mVatPercent = commonUtil.parseToDouble(mAllDiscPrices.get("VAT_TP"));
        }

        // Also sets noIVA as a side effect, so these calls must come before noIVA is subtracted
        // below.
        mMisTotalAmount = calculateMiscellaneousLabourTotalPrice(mMiscLabourNotes.get("MISC"), "MISC");
        mLabourTotalAmount = calculateMiscellaneousLabourTotalPrice(mMiscLabourNotes.get("LB"), "LB");
        double totalAmount = mDBTotalAmount + mWDTotalAmount + materialTotalPrice;
        // The overall discount applies only to boards, wiring and materials, not to MISC, labour
        // or the labour amounts.
        double totalDiscount = (totalAmount * mDiscPercent) / 100;
        // On the createPDF path mMiscTotalAmount and mLaborTotalAmount are still zero here; the
        // MISC and LB sums enter through mMisTotalAmount and mLabourTotalAmount.
        totalAmount = (totalAmount + mMiscTotalAmount + mLaborTotalAmount + dBLabourAmount + wDLabourAmount + mMisTotalAmount + mLabourTotalAmount) - totalDiscount;
        totalAmount = totalAmount - noIVA;

        double excVAT = totalAmount;
        mPriceExclVAT = excVAT;

        // VAT is taken on the amount without noIVA, so that amount is untaxed.
        double vatAmount = (totalAmount * mVatPercent) / 100;
        mVATAmount = vatAmount;
        // The utility-form amount is added after VAT, so it is not taxed either.
        totalAmount = totalAmount + vatAmount+(double) (mUtilityForm == -1 ? 0 : mUtilityForm);

        totalAmount = totalAmount + noIVA;
        mTotalBillAmount = totalAmount ;
    }

    /**
     * Sums each row's price column: index 2 for rows of three or more columns, index 1 for two
     * columns, nothing for shorter rows, with null or empty counted as 0. For an ES MISC list the
     * first row's price also goes to noIVA through Double.parseDouble, which throws
     * NumberFormatException on non-numeric text.
     */
    private double calculateMiscellaneousLabourTotalPrice(List<String[]> misceList, String type) {
        double totalCost = 0;
        for (int i =0; i < misceList.size(); i++) {
            String price = "0";
            if(misceList.get(i).length >= 3)
                price = misceList.get(i)[2];
            else if( misceList.get(i).length>=2)
                price =  misceList.get(i)[1];

            if(price == null || "".equals(price))
                price = "0";

            if (i==0 && type.equals("MISC") && mPrefCountry.equals("ES"))
                noIVA = Double.parseDouble(price);
            totalCost = totalCost + commonUtil.parseToDouble(price);
        }
        return totalCost;
    }

    /**
     * Draws the electrician's contact block at the left, one field per row, skipping null or empty
     * fields. The three name tests exclude each other, so at most one name line is drawn, but y
     * still moves down when both names are missing.
     */
    private void createCustomerUserInfoTable() {

        if(mElectricianInfo!=null){
            y-=dy;

            if(mElectricianInfo.getCustomerFirstName()!=null && !mElectricianInfo.getCustomerFirstName().isEmpty()
                && mElectricianInfo.getCustomerLastName()!=null && !mElectricianInfo.getCustomerLastName().isEmpty())
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, mElectricianInfo.getCustomerFirstName()+" "+mElectricianInfo.getCustomerLastName());
            if(mElectricianInfo.getCustomerFirstName()!=null && !mElectricianInfo.getCustomerFirstName().isEmpty()
                    && (mElectricianInfo.getCustomerLastName()==null||mElectricianInfo.getCustomerLastName().isEmpty()))
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, mElectricianInfo.getCustomerFirstName());
            if((mElectricianInfo.getCustomerFirstName()==null || mElectricianInfo.getCustomerFirstName().isEmpty())
                    && mElectricianInfo.getCustomerLastName()!=null && !mElectricianInfo.getCustomerLastName().isEmpty())
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, mElectricianInfo.getCustomerLastName());
            if(mElectricianInfo.getAddressLine1()!=null && !mElectricianInfo.getAddressLine1().isEmpty()) {
                y-=dy;
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, mElectricianInfo.getAddressLine1());
            }
            if(mElectricianInfo.getAddressLine2()!=null && !mElectricianInfo.getAddressLine2().isEmpty()) {
                y-=dy;
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, mElectricianInfo.getAddressLine2());
            }
            if(mElectricianInfo.getZipCode()!=null && !mElectricianInfo.getZipCode().isEmpty()) {
                y-=dy;
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, mElectricianInfo.getZipCode());
            }
            if(mElectricianInfo.getCity()!=null && !mElectricianInfo.getCity().isEmpty()) {
                y-=dy;
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, mElectricianInfo.getCity());
            }
            if(mElectricianInfo.getEmailAddress()!=null && !mElectricianInfo.getEmailAddress().isEmpty())  {
                y-=dy;
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, mElectricianInfo.getEmailAddress());
            }
            if(mElectricianInfo.getPhoneNumber()!=null && !mElectricianInfo.getPhoneNumber().isEmpty())  {
                y-=dy;
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, mElectricianInfo.getPhoneNumber());
            }
        }

    }


    /**
     * Centred bold heading placed before the detailed tables.
     */
    private void createBOMHeaderTable() {
        y-=dy;
        getSingleText(contentStream, xCenter, y, fontBold, fontSizeHeading, LocaleUtilsKt.getLocalizedString(mContext,R.string.eq_bom));
    }

    /**
     * A null list gives 0; e.g. materials of 3 at 10 and 1 at 5 give 35.
     */
    private void calculateMaterialPrice() {
        materialTotalPrice = 0;
        if(mMaterialList != null){
            for(Material m : mMaterialList){
                materialTotalPrice += m.getPrice() * m.getMaterialQuantity();
            }
        }
    }


    /**
     * Word-wraps text to width minus 80 points and draws the lines downward from baseline
     * textRowHeight, each 1.5 times the font size below the last; size 12 gives 18-point spacing,
     * and width 350 wraps at 270 points. Widths are PDFBox glyph units divided by 1000, times the
     * font size. It leaves the y field unchanged, so callers step y themselves.
     */
    void getMultiLineText(PDPageContentStream contentStream, int x, int textRowHeight, PDFont font, int fontSize, String text, int width) throws IOException {
        float leading = 1.5f * fontSize;
        float margin = width - 80;
        List<String> lines = new ArrayList<String>();

        outer:
        while(true){
            // -1 means no break point has been found yet on the current line.
            int lastSpace = -1;
            while (text.length() > 0) {
                int spaceIndex = text.indexOf(' ', lastSpace + 1);
                if (spaceIndex < 0)
                    spaceIndex = text.length();
                String subString = text.substring(0, spaceIndex);
                // Width of the text up to the next space.
                float size = fontSize * font.getStringWidth(subString) / 1000;
                // Too wide: cut at the last space that fitted or, if even the first word is too
                // wide, after that word so it takes a line of its own; the rest is trimmed and
                // scanned again from its start.
                if (size > margin) {
                    if (lastSpace < 0)
                        lastSpace = spaceIndex;
                    subString = text.substring(0, lastSpace);
                    lines.add(subString);
                    text = text.substring(lastSpace).trim();
                    // restart the word scan on the remaining text
                    continue outer;
                }else if (spaceIndex == text.length()) {
                    // Everything left fits, so it becomes the last line.
                    lines.add(text);
                    text = "";
                } else {
                    // This word still fits, so the scan extends to the next space.
                    lastSpace = spaceIndex;
                }
            }

            // One text object holds all lines, and each newLineAtOffset moves relative to the
            // start of the previous line.
            contentStream.beginText();
            contentStream.setFont(font, fontSize);
            contentStream.newLineAtOffset(x, textRowHeight);

            for (String line : lines) {
                contentStream.showText(line);
                contentStream.newLineAtOffset(0, -leading);
            }
            contentStream.endText();
            // The outer loop exists only so continue outer can restart the scan; drawing happens
            // exactly once.
            break;
        }
    }
    /**
     * FR and GB rows are priced from the price table by price reference, with "0" when it is
     * absent. An IOException in one row is logged and the next row still draws.
     */
    private void createDistributionTableFr(int length) throws IOException {
        for (int i = 0; i < length; i++)
        {
            try {
                y -= dy;
                if(y < xNextPage)
                    isNewPage();

                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, boardDataList.get(i).getQuantity());
                getMultiLineText(contentStream, xDescription, y, font, fontSizeSimple, boardDataList.get(i).getBomDesc(), 350);
                if(isRefToDisplay)
                    getSingleText(contentStream, xRef, y, font, fontSizeSimple, boardDataList.get(i).getReferenceNumber());
                String billPriceStr = "0";
                if(priceMappings.get(boardDataList.get(i).getPriceReference())!=null)
                    billPriceStr = priceMappings.get(boardDataList.get(i).getPriceReference()).get("price");

                if(billPriceStr.contains(","))
                    billPriceStr = billPriceStr.replace(",", ".");

                double billPrice = commonUtil.parseToDouble(String.valueOf(billPriceStr));

                double totalBillPrice = Integer.parseInt(boardDataList.get(i).getQuantity()) * billPrice;

                if(isPriceToDisplay) {
                    getSingleText(contentStream, xPrice, y, font, fontSizeSimple, commonUtil.formatPrice(mContext, billPrice, null));
                    getSingleText(contentStream, xTotal, y, font, fontSizeSimple, commonUtil.formatPrice(mContext, totalBillPrice, null));
                }


            } catch (IOException e) {
                LogUtil.e("ERROR",Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Adds each board item's quantity times price to mDBTotalAmount without resetting it first, so
     * each call adds again. Example: quantity "2" and price "12,50" become 12.50 and add 25.
     */
    private double generateDistributionTotal(int length) {
        for (int i = 0; i < length; i++)
        {
            if(!mPrefCountry.equals("FR") && !mPrefCountry.equals("GB")) {
                String billPriceStr = boardDataList.get(i).getPrice();
                if(billPriceStr.contains(","))
                    billPriceStr = billPriceStr.replace(",", ".");
                double billPrice = commonUtil.parseToDouble(String.valueOf(billPriceStr));

                double totalBillPrice = Integer.parseInt(boardDataList.get(i).getQuantity()) * billPrice;
                mDBTotalAmount = mDBTotalAmount + totalBillPrice;

            }else{
                String billPriceStr = "0";
                if(priceMappings.get(boardDataList.get(i).getPriceReference())!=null)
                    billPriceStr = priceMappings.get(boardDataList.get(i).getPriceReference()).get("price");

                if(billPriceStr.contains(","))
                    billPriceStr = billPriceStr.replace(",", ".");
                double billPrice = commonUtil.parseToDouble(String.valueOf(billPriceStr));
                double totalBillPrice = Integer.parseInt(boardDataList.get(i).getQuantity()) * billPrice;
                mDBTotalAmount = mDBTotalAmount + totalBillPrice;
            }
        }
        return mDBTotalAmount;
    }

    /**
     * Adds wiring items to mWDTotalAmount using the same price choice as createWiringDevicesTable.
     * ZA looks prices up by reference number and keeps the item's own price when that lookup
     * fails; other markets use the price table in FR and the item's own price elsewhere.
     */
    private double generateWiringTotal() {
        if(mPrefCountry.equals("ZA")){

            for (Map.Entry<RoomBOMFileData, List<DistributionBoardBean>> roomEntry : mWdRoomwiseMap.entrySet()) {

                List roomList = roomEntry.getValue();
                // The grouping copies the drawing order; the sum itself does not depend on it.
                Map<Integer, List<DistributionBoardBean>> mMapSort = new LinkedHashMap<>();
                for(int k=0; k<EXCEL_PDF_WD_EXPORT_ORDER_RSA.length; k++){
                    List<DistributionBoardBean> mList = new ArrayList<>();
                    for(int j=0; j< roomList.size(); j++){
                        String functionType = ((DistributionBoardBean) roomList.get(j)).getFunctionType();
                        if(functionType != null && functionType.equals(EXCEL_PDF_WD_EXPORT_ORDER_RSA[k])){
                            mList.add((DistributionBoardBean) roomList.get(j));
                        }else if("".equals(EXCEL_PDF_WD_EXPORT_ORDER_RSA[k])
                                && !Arrays.asList(EXCEL_PDF_WD_EXPORT_ORDER_RSA).contains(functionType)){
                            mList.add((DistributionBoardBean) roomList.get(j));
                        }
                    }
                    mMapSort.put(k, mList);
                }

                for (Map.Entry entry : mMapSort.entrySet()) {
                    List mList = (List)entry.getValue();
                    for (int i=0; i<mList.size(); i++){
                        // ZA skips only null or empty types here; items with quantity "0" add
                        // nothing.
                        if(((DistributionBoardBean) mList.get(i)).getFunctionType()==null || "".equals(((DistributionBoardBean) mList.get(i)).getFunctionType()))
                            continue;
                        String priceStr = ((DistributionBoardBean)mList.get(i)).getPrice();
                        if(priceStr.contains(","))
                            priceStr = priceStr.replace(",", ".");

                        try {
                            priceStr = priceMappings.get(((DistributionBoardBean) mList.get(i)).getReferenceNumber()).get("price");
                        } catch(NullPointerException e){
                            LogUtil.e("ERROR",Log.getStackTraceString(e));
                        }

                        double billPrice = commonUtil.parseToDouble(String.valueOf(priceStr));
                        double totalBillPrice = Integer.parseInt(((DistributionBoardBean) mList.get(i)).getQuantity()) * billPrice;
                        mWDTotalAmount = mWDTotalAmount + totalBillPrice;
                    }
                }
            }

        } else {
            for (Map.Entry<RoomBOMFileData, List<DistributionBoardBean>> roomEntry : mWdRoomwiseMap.entrySet()) {
                List roomList = roomEntry.getValue();
                for (int j = 0; j < roomList.size(); j++) {
                    if ("".equals(((DistributionBoardBean) roomList.get(j)).getFunctionType())) continue;

                    String priceStr = "0";
                    if (priceMappings.get(((DistributionBoardBean) roomList.get(j)).getPriceReference()) != null)
                        priceStr = priceMappings.get(((DistributionBoardBean) roomList.get(j)).getPriceReference()).get("price");
                    if (!mPrefCountry.equals("FR"))
                        priceStr = ((DistributionBoardBean) roomList.get(j)).getPrice();

                    if (priceStr.contains(",")) priceStr = priceStr.replace(",", ".");

                    double billPrice = commonUtil.parseToDouble(String.valueOf(priceStr));
                    double totalBillPrice = Integer.parseInt(((DistributionBoardBean) roomList.get(j)).getQuantity()) * billPrice;
                    mWDTotalAmount = mWDTotalAmount + totalBillPrice;
                }
            }
        }

        // Accessory prices enter mWDTotalAmount only through this call, so only when wiring rooms
        // exist.
        if( mFunAccessories!= null &&  !mFunAccessories.isEmpty())
            generateAccessoriesTotal(mFunAccessories);
        return mWDTotalAmount;
    }

    /**
     * Adds quantity times mapped price for each accessory; a reference missing from priceMappings
     * throws NullPointerException and a non-integer quantity throws NumberFormatException.
     */
    private void generateAccessoriesTotal(List<DistributionBoardBean> funAccessories) {

        for (int i=0; i<funAccessories.size(); i++) {
            double billPrice = commonUtil.parseToDouble("" + priceMappings.get(funAccessories.get(i).getReferenceNumber()).get("price"));
            double totalBillPrice = Integer.parseInt(funAccessories.get(i).getQuantity()) * billPrice;
            mWDTotalAmount = mWDTotalAmount + totalBillPrice;
        }
    }

    /**
     * Other markets price each board row from the item's own price, with a comma turned into a
     * dot, and log an IOException per row.
     */
    private void createDistributionTableNonFr(int length) throws IOException {

        for (int i = 0; i < length; i++)
        {
            try {
                y -= dy;
                if(y < xNextPage)
                    isNewPage();
                getSingleText(contentStream, xLeft, y, font, fontSizeSimple, boardDataList.get(i).getQuantity());
                getMultiLineText(contentStream, xDescription, y, font, fontSizeSimple, boardDataList.get(i).getBomDesc(), 350);

                if(isRefToDisplay)
                    getSingleText(contentStream, xRef, y, font, fontSizeSimple, boardDataList.get(i).getReferenceNumber());

                String billPriceStr = boardDataList.get(i).getPrice();
                if(billPriceStr.contains(","))
                    billPriceStr = billPriceStr.replace(",", ".");
                double billPrice = commonUtil.parseToDouble(String.valueOf(billPriceStr));

                double totalBillPrice = Integer.parseInt(boardDataList.get(i).getQuantity()) * billPrice;
                if(isPriceToDisplay) {
                    getSingleText(contentStream, xPrice, y, font, fontSizeSimple, commonUtil.formatPrice(mContext, billPrice, null));
                    getSingleText(contentStream, xTotal, y, font, fontSizeSimple, commonUtil.formatPrice(mContext, totalBillPrice, null));
                }

            } catch (IOException e) {
                LogUtil.e("ERROR",Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Fills "#key#" placeholders from the project configuration, a comma-separated list of key:id
     * pairs whose '#' marks are stripped. For the entry "#ROOMS#:12" and text containing
     * "#ROOMS#", the answer with id 12 is read from answer_value_master_v2 in the language's
     * column and replaces the placeholder. An entry without ':' throws
     * ArrayIndexOutOfBoundsException.
     */
    private String replaceProjectConfigs(String text) {
        String[] configs = mProjectDetails.getProjectConfiguration().split(",");
        for (int i = 0; i < configs.length; i++) {
            configs[i] = configs[i].replace("#","");
            String[] param = configs[i].split(":");
            if (text.contains(param[0])) {
                String valuePcId = param[1];
                String answerValueColummn;
                if (mPrefLanguage.equalsIgnoreCase("EN")){
                    answerValueColummn = "answer_valueEN";
                }else{
                    answerValueColummn = "answer_value";
                }

                String answerValue = dbHelper.getValueFromDB(answerValueColummn, "answer_value_master_v2", "answer_value_id", valuePcId, null, null);
                // The regex splits at "/ " or " (" and keeps the first part, e.g. "Three / Tres"
                // becomes "Three".
                answerValue = answerValue.split("[/] | [(]")[0];
                text = text.replace("#" + param[0] + "#", answerValue);
            }
        }
        return text;
    }


    /**
     * Must be called before createPDF; it controls the price columns, the price headings and the
     * total row.
     */
    public void setDisplayPrice(boolean isDisplayPrice) {
        this.isPriceToDisplay = isDisplayPrice;
    }

    /**
     * Replaces the path given to the constructor; it takes effect only if called before write.
     */
    public void setOutputFile(String fileAbsPath){
        fileOutAbsPath = fileAbsPath;
    }

    /**
     * Saves to fileOutAbsPath and closes the document; call it once after createPDF, because a
     * closed PDDocument cannot be drawn into or saved again. Save errors are logged, not thrown.
     */
    public void write() {
        String fileName = fileOutAbsPath;
        try {
            document.save(fileName);
            document.close();
        } catch (IOException e) {
            LogUtil.e("ERROR",Log.getStackTraceString(e));
        }
    }
}
