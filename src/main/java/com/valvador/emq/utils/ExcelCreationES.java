/*
 * Builds a one-sheet Excel bill of materials with the JXL library from the project, customer,
 * installer, product and price data handed to the constructor. The constructor stores that data
 * and reads the country and a price-reference map from shared helpers. init then picks the
 * currency format and decides whether the discount columns appear. write calls the section
 * builders in a fixed order; each one writes at the shared zero-based row cursor sumRowIndex and
 * moves it down, so every section lands below the one before it. Item rows hold spreadsheet
 * formulas, and the billing block sums the total column over every row written above it. Most
 * sections reset the shared format fields times and timesBoldUnderline, which addLabel,
 * addQuantity and addCaption read, so each cell takes whichever format was set most recently.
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
import com.valvador.emq.models.RetailerInfo;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.UnderlineStyle;
import jxl.write.Formula;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * 
 * ExcelCreationES is responsible for creating the excel file 
 * Using JXL library
 *
 */
public class ExcelCreationES {

	/**
	 * Function type that getWDFlushDevicesSA sorts into the second of its three buckets, after
	 * flush_switch items and before every other type.
	 */
	public static final String MONOBLOCK = "Monobloc functions";

	/* Fonts and Cell Formats */
	private WritableCellFormat timesBoldUnderline;
	/**
	 * Plain Times 10 format used by addLabel and addQuantity, while addCaption uses
	 * timesBoldUnderline; almost every section method assigns new formats to both fields, so the
	 * formats depend on call order.
	 */
	private WritableCellFormat times;
	/**
	 * Whole-number percentage format "#0%"; addPercent stores fractions in it, so a stored 0.15
	 * displays as 15%.
	 */
	private WritableCellFormat mPercentFormat;
	/**
	 * Country-specific currency format set in init; addPrices and addFormula write nothing while
	 * it is null, and every price and formula cell uses it.
	 */
	private WritableCellFormat mCurrencyFormat;

	/**
	 * Column view passed to setColumnView by most sections; several methods replace it with a new
	 * view before writing.
	 */
	private CellView cellView;
	/**
	 * Project record that supplies the title name and the fallback discount, VAT and
	 * total-discount percentages when no override map entry exists.
	 */
	private ProjectList mProjectDetails;
	private CustomerInformation mElectricianInfo;
	private CustomerInformation mCustomerInfo;
	/**
	 * Distribution board rows; write only builds that section when this list is non-null and
	 * non-empty.
	 */
	private List<DistributionBoardBean> mDistributionBoardOverviewList;
	/**
	 * Wiring devices grouped by room; the LinkedHashMap keeps rooms in insertion order, and the
	 * sheet prints them in that order.
	 */
	private LinkedHashMap<WriteExcelAndPdfGeneric.RoomBOMFileData, List<DistributionBoardBean>> mWiringDevicesRoomwiseMap;
	private List<DistributionBoardBean> mFunctionAccessories;
	private List<Material> mMaterialList;
	/**
	 * Lists of string rows under the keys MISC, LB and Notes; when the map is non-null, write
	 * calls isEmpty on each key's list directly, so all three keys must be present.
	 */
	private Map<String, List<String[]>> mMiscLabourNotesData;
	/**
	 * Override percentages as text under the keys DB, WD, AM, DISC_TP and VAT_TP; the item
	 * sections fall back to the project values per missing key, but calculateBilling reads DISC_TP
	 * and VAT_TP from this map whenever the map itself is non-null.
	 */
	private Map<String, String> mAllDiscountPrices;
	private double  miscLabourPrice,noIVA;
	/**
	 * Shopping-list mode: setExcelToBuy turns prices off with it, and write then skips customer
	 * details, miscellaneous and labour rows, notes and the retailer block.
	 */
	private boolean isExcelToBuy=false;
	/**
	 * Zero-based row cursor shared by all sections; each writes at it and advances it, and formula
	 * strings add 1 to turn it into a one-based spreadsheet row, so row index 9 is referenced as
	 * row 10.
	 */
	private int sumRowIndex;
	private double distributionBoardPrice=0.0, wiringDevicePrice=0.0, addMaterialPrice=0.0, functionAccessoriesPrice=0.0, flushDevicesPrice=0.0;
	private String outFileAbsolutePath, mStrUtilityForm="";
	/**
	 * Selects the seven-column layout with list price, discount, net price and total (true) or the
	 * five-column layout with unit price and total (false); init sets it false only for FR.
	 */
	private boolean isDiscountDisplay;
	/**
	 * When false, items are written with quantity, description and reference only, and write skips
	 * calculateBilling.
	 */
	private boolean isPriceToDisplay=true;

	/**
	 * Parsed from the constructor's text argument; calculateBilling writes it only for ZA and GB
	 * and only when it is above zero.
	 */
	private double distributionBoardLabourAmount;

	private double wiringDevicesLabourAmount;
	/**
	 * Column view used by the wiring device and retailer sections, rebuilt by resetFormat and
	 * createWDTitle.
	 */
	private CellView cellValue;

	/**
	 * Bucket order for South African wiring devices: flush switches, then monobloc functions, then
	 * the empty-string bucket that catches every other function type.
	 */
	private static final String[] EXCELPDFEXPORTORDER = { "flush_switch",MONOBLOCK, "" };

	/**
	 * Utility-form amount, with -1 meaning not found yet; createOtherContent fills it from the
	 * first matching price-list row and calculateBilling adds a utility-form row only when it is
	 * above zero.
	 */
	private int mUtilityForm=-1;
	private Context mContext;
	private Resources res;

	private EmqDBHelper dbHelper;
	/**
	 * Country code from CommonUtil that drives currency, layout, captions, name formatting and the
	 * South African branches throughout the sheet.
	 */
	private final String mPrefCountry;
	/**
	 * Price reference mapped to a detail map whose "price" entry is read as the unit price; a
	 * reference without an entry is priced at 0 in most sections.
	 */
	private Map<String, Map<String, String>> priceMappings;
	private CommonUtil mCommonUtil;

	/**
	 * Method to hold proposal product information data
	 * @param context context
	 * @param outFileAbsolutePath out file path
	 * @param mProjectDetails projectlist object
	 * @param mCustomerInfo customer information
	 * @param mElectricianInfo installation information
	 * @param mDistributionBoardOverviewList ditribution list
	 * @param mWiringDevicesRoomwiseMap wiring device map
	 * @param mFunctionAccessories mfunction accessories
	 * @param mMiscLabourNotesData map of pdf data
	 * @param mAllDiscountPrices discount prices
	 * @param txtDistributionLabour distribution labour
	 * @param txtWiringLabour wiringleabuor
	 * @param mMaterialList material list
	 */
	public ExcelCreationES(Context context, String outFileAbsolutePath,ProjectList mProjectDetails,
			CustomerInformation mCustomerInfo, CustomerInformation mElectricianInfo,
			List<DistributionBoardBean> mDistributionBoardOverviewList,
			LinkedHashMap<WriteExcelAndPdfGeneric.RoomBOMFileData, List<DistributionBoardBean>> mWiringDevicesRoomwiseMap,
			List<DistributionBoardBean> mFunctionAccessories, Map<String, List<String[]>> mMiscLabourNotesData,
			Map<String, String> mAllDiscountPrices, String txtDistributionLabour, String txtWiringLabour,
			List<Material> mMaterialList) {

		mContext = context;
		res = mContext.getResources();

		this.outFileAbsolutePath = outFileAbsolutePath;
		this.mProjectDetails = mProjectDetails;
		this.mElectricianInfo =mElectricianInfo;
		this.mCustomerInfo = mCustomerInfo;
		this.mDistributionBoardOverviewList = mDistributionBoardOverviewList;
		this.mWiringDevicesRoomwiseMap = mWiringDevicesRoomwiseMap;
		this.mFunctionAccessories = mFunctionAccessories;
		this.mMiscLabourNotesData = mMiscLabourNotesData;
		this.mAllDiscountPrices = mAllDiscountPrices;
		// Null or empty labour text counts as 0, for example "" gives 0.0; any other non-numeric
		// text makes Double.parseDouble throw NumberFormatException out of the constructor.
		this.distributionBoardLabourAmount = Double.parseDouble(txtDistributionLabour==null?"0":txtDistributionLabour.equals("")?"0":txtDistributionLabour);
		this.wiringDevicesLabourAmount = Double.parseDouble(txtWiringLabour==null?"0":txtWiringLabour.equals("")?"0":txtWiringLabour);
		this.mMaterialList=mMaterialList;
		// The helper, country, price mappings and CommonUtil must all be set before init runs,
		// because init reads the helper and the country.
		dbHelper = EmqDBHelper.EmqDBHelperGetInstance(context);
		mPrefCountry = CommonUtil.getInstance().getCountry(context);
		// The price-reference map is fetched once here, and every later price lookup in this
		// object reads this same map.
		priceMappings = dbHelper.getPriceReferenceDetails();
		mCommonUtil=CommonUtil.getInstance();
		// Initialize the outlet formats
		init();
	}

	/**
	 * This method initializes the cell formats for excel out 
	 */
	private void init() {
	// Caption text of the utility-form item; createOtherContent compares price-list rows against
	// the part of this text before the first "(".
	mStrUtilityForm=dbHelper.getProposalItemText("UF_TP");
		NumberFormat percentFormatPattern= new NumberFormat("#0%", NumberFormat.COMPLEX_FORMAT);
		NumberFormat curencyFormatPattern = null;
		// ES and FR get a trailing euro sign, GB a leading pound sign, ZA a leading "R ", and any
		// other country a trailing R, so 1234.5 appears as "£ 1,234.50" for GB.
		if(mPrefCountry.equals("ES"))
			curencyFormatPattern= new NumberFormat("###,##0.00\u20ac", NumberFormat.COMPLEX_FORMAT);
		else if(mPrefCountry.equals("FR"))
			curencyFormatPattern= new NumberFormat("###,##0.00\u20ac", NumberFormat.COMPLEX_FORMAT);
		else if(mPrefCountry.equals("GB"))
			curencyFormatPattern= new NumberFormat("\u00a3 ###,##0.00", NumberFormat.COMPLEX_FORMAT);
		else if(mPrefCountry.equals("ZA"))
			curencyFormatPattern= new NumberFormat("R ###,##0.00", NumberFormat.COMPLEX_FORMAT);
		else
			curencyFormatPattern= new NumberFormat("###,##0.00R", NumberFormat.COMPLEX_FORMAT);
		mCurrencyFormat = new WritableCellFormat(curencyFormatPattern);
		mPercentFormat = new WritableCellFormat(percentFormatPattern);

		// Only France hides the discount columns, which switches every section and the billing
		// block to the five-column layout.
		if(mPrefCountry.equals("FR")) {
			isDiscountDisplay = false;
		}else {
			isDiscountDisplay = true;
		}
	}

	/**
	 * write method to create out put excel file in BOM format 
	 */
	public void write() throws IOException, WriteException {
		/**
		 * Get the EMQ File directory
		 * create excel file
		 * create workbook with file object
		 * create sheet
		 * create sub modules with data if available
		 */
		File file = new File(outFileAbsolutePath);
		// The workbook uses an English locale regardless of the device language.
		WorkbookSettings wbSettings = new WorkbookSettings();

		wbSettings.setLocale(new Locale("en", "EN"));

		WritableWorkbook workbook;

		// createWorkbook ties the output to the file path before any cell exists, which is why the
		// finally block deletes the file when the write does not complete.
		workbook = Workbook.createWorkbook(file, wbSettings);
		boolean written = false;
		try {
		// Create main workbook sheet
		String sheetName = "Bill of Materials";
		// All content goes on this single sheet at index 0.
		workbook.createSheet(sheetName, 0);
		WritableSheet excelSheet = workbook.getSheet(0);

		// createBomInfo must run first: it builds the header block, sets the format fields and
		// places sumRowIndex below the customer and installer lines.
		createBomInfo(excelSheet);
		/**
		 * Check condition for availabilty of data
		 * create modules with list 
		 */
		if (mDistributionBoardOverviewList!=null && !mDistributionBoardOverviewList.isEmpty()) {
			// The sections run in a fixed order because each starts at the row where the previous
			// one left sumRowIndex.
			createDistributionBoardContent(excelSheet);
		}

		if(mWiringDevicesRoomwiseMap!=null&&!mWiringDevicesRoomwiseMap.isEmpty()){
			createWDContent(excelSheet);
		}
		if(mFunctionAccessories!=null&&!mFunctionAccessories.isEmpty()){
			createFunctionAccessoriesContent(excelSheet);
		}

		if(mMaterialList!=null&&!mMaterialList.isEmpty()){
			createAddMaterialsContent(excelSheet);
		}

		// Miscellaneous and labour rows are added only in the priced proposal, not in the
		// shopping-list mode.
		if(!isExcelToBuy) {
			if(mMiscLabourNotesData!=null && !mMiscLabourNotesData.get("MISC").isEmpty()){
				createOtherContent(excelSheet, mMiscLabourNotesData.get("MISC"),"MISC");//MISC BREAKUP
			}

			if(mMiscLabourNotesData!=null && !mMiscLabourNotesData.get("LB").isEmpty()){
				createOtherContent(excelSheet, mMiscLabourNotesData.get("LB"),"LB");//Labour BREAKUP
			}
		}

		// Billing must come after every priced section, because its formulas sum the total column
		// from row 1 down to the current row.
		if(isPriceToDisplay)
			//Load billing details
			calculateBilling(excelSheet);

		if(!isExcelToBuy) {
			if(mMiscLabourNotesData!=null&&!mMiscLabourNotesData.get("Notes").isEmpty()){
				//Notes details
				createNotesContent(excelSheet, mMiscLabourNotesData.get("Notes"));
			}

			//Retailer details
			createRetailerContent(excelSheet);
		}
		// All sheets and cells added. Write them and then close the the file
		workbook.write();
		// Set only after workbook.write returns, so an exception from any section or from writing
		// leaves the flag false.
		written = true;
		} finally {
			// close runs inside its own try so that the partly written file is still deleted when
			// close itself throws; the original exception then continues to the caller.
			try {
				workbook.close();
			} finally {
				if (!written)
					file.delete();
			}
		}

	}

	/**
	 * This method adds Bill of material information to excel
	 * using JXL APIs
	 * create customer information and electrician information
	 * @param excelSheet sheet name
	 */
	private void createBomInfo(WritableSheet excelSheet) throws WriteException {

		WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
		// Header cells use a plain Times 10 format and a bold Times 14 centred, wrapping format
		// for captions such as the title.
		times= new WritableCellFormat(headerFont);

		WritableFont timesBoldUnderLine = new WritableFont(WritableFont.TIMES, 14, WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE);
		timesBoldUnderline = new WritableCellFormat(timesBoldUnderLine);
		timesBoldUnderline.setAlignment(Alignment.CENTRE);
		try {
			timesBoldUnderline.setWrap(true);
		} catch (WriteException e) {
			LogUtil.e("ERROR", Log.getStackTraceString(e));

		}
		cellView = new CellView();
		cellView.setFormat(times);
		cellView.setFormat(timesBoldUnderline);
		cellView.setAutosize(true);

		// The title date uses day/month/year with a four-digit year, so a day in March shows as,
		// for example, 05/03/2025 form.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		// Both lists hold only the non-empty details; their sizes decide how many rows the header
		// block takes.
		ArrayList<String> customerInformation = createPersonalInfoList(mCustomerInfo);
		ArrayList<String> electricianInformation = createPersonalInfoList(mElectricianInfo);

		/**
		 * add project name with app name 
		 * add customer information 
		 * add electricial information as well 
		 */
		try {
			// FR and GB titles show the project name and date; other countries prefix the
			// localized app name, and both go in column B of the first row.
			if(mPrefCountry.equals("FR") || mPrefCountry.equals("GB")) {
				addCaption(excelSheet, cellView, 1, 0,
						mProjectDetails.getProjectName()+ " - " + sdf.format(new Date()));
			}else {
				addCaption(excelSheet, cellView, 1, 0,
						LocaleUtilsKt.getLocalizedString(mContext, R.string.app_name) + " - "+ mProjectDetails.getProjectName() + " - " + sdf.format(new Date()));
			}
			// The installer block goes to column G in the discount layout, column E otherwise, and
			// column A in shopping-list mode, where the customer block is left out.
			int cellitem=isDiscountDisplay?6:4;
			if(isExcelToBuy) {
				cellitem=0;
				sumRowIndex=electricianInformation.size();
			}else {
				// The cursor takes the longer list's length: 5 customer lines and 3 installer
				// lines give 5, and those lines fill rows 2 to 6.
				sumRowIndex=customerInformation.size()>electricianInformation.size()?customerInformation.size():electricianInformation.size();
				for(int i=0;i<customerInformation.size();i++) {
					addLabel(excelSheet, cellView, 0, i+2, customerInformation.get(i));
				}
			}
			for(int i=0;i<electricianInformation.size();i++) {
				addLabel(excelSheet, cellView, cellitem, i+2, electricianInformation.get(i));
			}
		
		} catch (RowsExceededException e) {
			LogUtil.e("ERROR", Log.getStackTraceString(e));

		} catch (WriteException e) {
			LogUtil.e("ERROR", Log.getStackTraceString(e));
		}
		// Adds room below the header block even when a write error was logged; with 5 lines the
		// next section starts at row index 9, leaving rows 7 and 8 blank.
		sumRowIndex+=4;
	}

	/**
	 * This method adds column header labels like Quantity, Description, Unit price
	 * @param excelSheet sheet name
	 * @throws WriteException in case of write
	 */
	private void createColumnsHeading(WritableSheet excelSheet) throws WriteException {
		// Rebuilds the shared formats as Times 10 and bold Times 10 centred with wrap, so the
		// headings and anything written after them use these formats.
		WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
		times= new WritableCellFormat(headerFont);

		WritableFont TimesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, 
				UnderlineStyle.NO_UNDERLINE);
		timesBoldUnderline = new WritableCellFormat(TimesBoldUnderline);
		timesBoldUnderline.setAlignment(Alignment.CENTRE);
		timesBoldUnderline.setWrap(true);

		CellView cel=new CellView();
		cel.setFormat(times);
		cel.setFormat(timesBoldUnderline);
		cel.setAutosize(true);

		String columnHeadings[];
			// Three heading layouts: seven columns with discount, five without, and three unpriced
			// columns of quantity, description and reference.
			if(isPriceToDisplay){

				if(isDiscountDisplay){
					//heading -recympended price
					excelSheet.mergeCells(5,sumRowIndex, 6, sumRowIndex);
					// The "recommended price" caption spans the merged net price and total
					// columns, one row above the column headings.
					addCaption(excelSheet, cel, 5, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_recom_price));

					columnHeadings =new String[] { LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_qty),
							LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_desc),
							LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_ref),
							LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_unit_price_list),
							LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_discount),
							LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_unit),
							LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_total) };

					// Headings go on the row after the caption; the cursor is left on the heading
					// row, and each caller advances it.
					sumRowIndex++;
					for (int i = 0; i < columnHeadings.length; i++) {
						addCaption(excelSheet, cel, i, sumRowIndex, columnHeadings[i]);
					}
				}else{
					//heading- recympended price

					excelSheet.mergeCells(3,sumRowIndex, 4, sumRowIndex);
					// The caption over the merged unit price and total columns is skipped for
					// France.
					if(!mPrefCountry.equals("FR"))
						addCaption(excelSheet, cel, 3, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_recom_price));

					columnHeadings =new String[] { LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_qty),
							LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_desc),
							LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_ref),
							LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_unit),
							LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_total) };

					sumRowIndex++;
					for (int i = 0; i < columnHeadings.length; i++) {
						addCaption(excelSheet, cel, i, sumRowIndex, columnHeadings[i]);
					}

				}
			}else {

				columnHeadings =new String[] { LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_qty),
						LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_desc),
						LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_ref)};

				// Without prices there is no caption row, yet the headings still drop two rows
				// below the starting cursor.
				sumRowIndex += 2;
				for (int i = 0; i < columnHeadings.length; i++) {
					addCaption(excelSheet, cel, i, sumRowIndex, columnHeadings[i]);
				}
			}

	}

	/**
	 * This method adds distribution board information as header and adds respective
	 * contents with labels using xls rows and columns formats 
	 *
	 * @param excelSheet sheetname
	 */
	private void createDistributionBoardContent(WritableSheet excelSheet) throws WriteException {

		WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
		times= new WritableCellFormat(headerFont);

		WritableFont TimesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE);
		timesBoldUnderline = new WritableCellFormat(TimesBoldUnderline);
		timesBoldUnderline.setAlignment(Alignment.LEFT);
		timesBoldUnderline.setWrap(true);

		cellView = new CellView();
		cellView.setFormat(times);
		cellView.setFormat(timesBoldUnderline);
		cellView.setAutosize(true);

		// Percent text becomes a fraction: a DB override of "15" gives 0.15; without an override
		// the project's distribution board discount is used instead.
		double db_discount = (mAllDiscountPrices!=null && mAllDiscountPrices.get("DB")!=null ? 
				mCommonUtil.parseToDouble(mAllDiscountPrices.get("DB")) : mCommonUtil.parseToDouble(mProjectDetails.getDbDiscount()) )/100 ;

		// The bill-of-materials caption goes in column B one row down, the section caption two
		// rows below it, then the headings; the first item lands two rows under the heading row.
		sumRowIndex++;
		addCaption(excelSheet, cellView, 1, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_bom));
		sumRowIndex+=2;
		if (!mDistributionBoardOverviewList.isEmpty()) {
			addCaption(excelSheet, cellView, 0, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_dis_board));
			sumRowIndex++;
			createColumnsHeading(excelSheet);
			sumRowIndex+=2;
			for (int index = 0; index < mDistributionBoardOverviewList.size(); index++) {
				// Quantity text is parsed as an int; non-numeric text throws
				// NumberFormatException, which leaves write and deletes the output file.
				int constat=Integer.parseInt(mDistributionBoardOverviewList.get(index).getQuantity());
				Double unitPrice=0.0;
				addQuantity(excelSheet, cellView, 0, sumRowIndex,
						constat);
				addLabel(excelSheet, cellView, 1, sumRowIndex, mDistributionBoardOverviewList.get(index).getBomDesc());
				addLabel(excelSheet, cellView, 2, sumRowIndex, mDistributionBoardOverviewList.get(index).getReferenceNumber());

				if(isPriceToDisplay){

					// Distribution boards are priced by price reference; a missing mapping becomes
					// "0", and the text goes through CommonUtil.numberFormat before parsing.
					unitPrice= Double.parseDouble(CommonUtil.numberFormat(priceMappings.get(mDistributionBoardOverviewList.get(index).getPriceReference())!=null?
							(priceMappings.get(mDistributionBoardOverviewList.get(index).getPriceReference()).get("price")):("0")) );	
					addPrices(excelSheet, cellView, 3, sumRowIndex, unitPrice);

					if(isDiscountDisplay){
						//percent
						addPercent(excelSheet, 4, sumRowIndex, db_discount);
						double discountedPrice=((calculateDiscountedPrice(db_discount,unitPrice)*constat));
						distributionBoardPrice += discountedPrice;

						//discount price formula
						Formula discountFormula = new Formula(5, sumRowIndex, "SUM(D"+(sumRowIndex+1)+",PRODUCT(E"+(sumRowIndex+1)+",D"+(sumRowIndex+1)+",-1))");// calculate discount formula
						// Net price in column F is D minus E times D: a list price of 100 with 15%
						// discount gives 85.
						addFormula(excelSheet, cellView, 5, sumRowIndex, discountFormula);

						//Formulas total  price ( discount price * count)
						Formula f = new Formula(6, sumRowIndex, "PRODUCT(A"+(sumRowIndex+1)+",F"+(sumRowIndex+1)+")");
						// Total in column G is quantity times net price, so 3 units at 85 give
						// 255; the billing block later sums this column.
						addFormula(excelSheet, cellView, 6, sumRowIndex, f);
					}else{

						//Formulas
						//Formulas total for price * count
						distributionBoardPrice +=  ((unitPrice*constat));
						// Without discount columns, the total goes in column E as quantity times
						// the unit price in column D.
						Formula f = new Formula(4, sumRowIndex, "PRODUCT(A"+(sumRowIndex+1)+",D"+(sumRowIndex+1)+")");
						addFormula(excelSheet, cellView, 4, sumRowIndex, f);

					}


				}
				sumRowIndex++;
			}
			// Leaves two blank rows after the last board before the next section.
			sumRowIndex++;
			sumRowIndex++;
		}

	}

	/**
	 * Returns the unit price less the fractional discount: 100 with 0.15 gives 85.0.
	 */
	private double calculateDiscountedPrice(double db_discount, Double unitPrice) {
		return unitPrice - ((unitPrice)*db_discount);
	}

	/**
	 * Returns only the discount amount: 100 with 0.15 gives 15.0.
	 */
	private double calculateDiscountPrice(double db_discount, Double unitPrice) {
		return ((unitPrice)*db_discount);
	}

	/**
	 * Returns price times the fractional rate when the rate is above zero, and 0 for a zero or
	 * negative rate; 200 at 0.21 gives 42.0.
	 */
	private double calculateVAT(double vat_percent, Double price){
		return vat_percent>0?price*vat_percent:0;
	}

	/**
	 * Method creates wiring device content in sheet
	 * @param excelSheet sheet name workbook
	 * @throws WriteException in case of write
	 */
	private void createWDContent(WritableSheet excelSheet) throws WriteException, RowsExceededException {

		// Tracks whether the wiring devices title has been written; it is shared across all rooms,
		// so the title appears once, above the first qualifying item.
		int indx=0;
		//prepare discount
		double wd_discount = (mAllDiscountPrices!=null &&  mAllDiscountPrices.get("WD")!=null ? 
				mCommonUtil.parseToDouble(mAllDiscountPrices.get("WD")) : mCommonUtil.parseToDouble(mProjectDetails.getWdDiscount()))/100 ;
		//*get wiring devices Excel and PDF export order and logic*//	
		resetFormat();
		// resetFormat has just rebuilt cellValue, so the South African branch receives a ready
		// column view; that branch uses its own bucket ordering and price lookup.
		if(mPrefCountry.equals("ZA"))
			getWDFlushDevicesSA(excelSheet,cellValue,wd_discount);
		else{

			//*********get wiring devices excel and PDF default export order*********//
			for (Map.Entry<WriteExcelAndPdfGeneric.RoomBOMFileData, List<DistributionBoardBean>> entry2 : mWiringDevicesRoomwiseMap
					.entrySet()) {
				// Each room restarts the flag that controls its room caption and headings.
				List<DistributionBoardBean> lstWDBeans = entry2.getValue();
				boolean isRoombyBlock = false;

				for (int index1 = 0; index1 < lstWDBeans.size(); index1++) {

					// Skips items whose function type is the empty string and items with quantity
					// 0 or less; a null function type is not the empty string, so such items pass
					// this test.
					if (!"".equals(lstWDBeans.get(index1).getFunctionType())&&Integer.parseInt(lstWDBeans.get(index1).getQuantity())>0)

					{
						// The title is written lazily, so a map whose rooms contain no qualifying
						// items produces no wiring devices section.
						if(indx==0){

							createWDTitle(excelSheet);
							indx=1;//Title header is done
						}

						// Restores centred bold formats after createWDTitle left-aligned them,
						// before the room caption and item cells are written.
						resetFormat();

						// The room caption and headings appear only before a room's first
						// qualifying item, so rooms with none get no heading.
						if (!isRoombyBlock) {
							createWDRoomTitle(excelSheet,entry2);
							isRoombyBlock = true;
						}

						addQuantity(excelSheet, cellValue, 0, sumRowIndex,Integer.parseInt(lstWDBeans.get(index1).getQuantity()));
						addLabel(excelSheet, cellValue, 1, sumRowIndex,  lstWDBeans.get(index1).getBomDesc());
						addLabel(excelSheet, cellValue, 2, sumRowIndex,  lstWDBeans.get(index1).getReferenceNumber());

						if(isPriceToDisplay){

							// Wiring devices are priced by price reference, with a missing mapping
							// giving 0.
							Double unitPrice =Double.parseDouble(""+( CommonUtil.numberFormat(priceMappings.get(lstWDBeans.get(index1).getPriceReference())!=null?
									(priceMappings.get(lstWDBeans.get(index1).getPriceReference()).get("price")):("0") ) ));
							addPrices(excelSheet, cellValue, 3, sumRowIndex, unitPrice);

							if(isDiscountDisplay){
								//percent
								addPercent(excelSheet, 4, sumRowIndex, wd_discount);

								double discountedPrice=((calculateDiscountedPrice(wd_discount,unitPrice)*Integer.parseInt(lstWDBeans.get(index1).getQuantity())));

								wiringDevicePrice = wiringDevicePrice + discountedPrice;

								//discount price formula
								Formula discountFormula = new Formula(5, sumRowIndex, "SUM(D"+(sumRowIndex+1)+",PRODUCT(E"+(sumRowIndex+1)+",D"+(sumRowIndex+1)+",-1))");// calculate discount formula
								addFormula(excelSheet, cellValue, 5, sumRowIndex, discountFormula);

								//Formulas
								Formula f  = new Formula(6, sumRowIndex, "PRODUCT(A"+(sumRowIndex+1)+",F"+(sumRowIndex+1)+")");
								addFormula(excelSheet, cellValue, 6, sumRowIndex, f);

							}else{

								wiringDevicePrice +=  (unitPrice*Integer.parseInt(lstWDBeans.get(index1).getQuantity())) ;
								Formula f = new Formula(4, sumRowIndex, "PRODUCT(A"+(sumRowIndex+1)+",D"+(sumRowIndex+1)+")");
								addFormula(excelSheet, cellValue, 4, sumRowIndex, f);

							}

						}

						sumRowIndex++;

					}

				}
				// Every non-empty room list adds two rows after its items, even when none of them
				// qualified.
				if (lstWDBeans.isEmpty())
					sumRowIndex += 0;
				else
					sumRowIndex += 2;
			}
		}
	}


	/**
	 * Method to reset font styles
	 */
	private void resetFormat() {
		// Rebuilds times, timesBoldUnderline and cellValue as Times 10 and bold Times 10 centred
		// with wrap; a failure while building them is logged and not rethrown.
		try{
			WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
			times= new WritableCellFormat(headerFont);

			WritableFont TimesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, 
					UnderlineStyle.NO_UNDERLINE);
			timesBoldUnderline = new WritableCellFormat(TimesBoldUnderline);
			timesBoldUnderline.setAlignment(Alignment.CENTRE);
			timesBoldUnderline.setWrap(true);

			cellValue= new CellView();
			cellValue.setFormat(times);
			cellValue.setFormat(timesBoldUnderline);
			cellValue.setAutosize(true);
		}catch(Exception E){
			LogUtil.e("", Log.getStackTraceString(E));
		}

	}

	/**
	 * Method to create wiring device room title
	 * @param excelSheet sheet name
	 * @param entry2 map containing wiring devices with room name 
	 * @throws WriteException in case of write
	 */
	private void createWDRoomTitle(WritableSheet excelSheet,
			Map.Entry<WriteExcelAndPdfGeneric.RoomBOMFileData, List<DistributionBoardBean>> entry2) throws WriteException {

		// In shopping-list mode the room name is omitted, and only the column headings mark the
		// start of each room.
		if(!isExcelToBuy){
			addCaption(excelSheet, cellValue, 0, sumRowIndex, entry2.getKey().getRoomName());
			sumRowIndex++;
		}
		// The headings leave the cursor on the heading row, so the increment puts the first item
		// directly below it.
		createColumnsHeading(excelSheet);
		sumRowIndex++;
	}

	/**
	 * Method to create wiring device sheet caption
	 * @param excelSheet name
	 * @throws WriteException in case of write
	 */
	private void createWDTitle(WritableSheet excelSheet) throws WriteException {

		WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
		times= new WritableCellFormat(headerFont);

		WritableFont TimesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, 
				UnderlineStyle.NO_UNDERLINE);
		timesBoldUnderline = new WritableCellFormat(TimesBoldUnderline);
		// The wiring devices title is left-aligned, unlike the centred captions that follow.
		timesBoldUnderline.setAlignment(Alignment.LEFT);
		timesBoldUnderline.setWrap(true);

		cellValue= new CellView();
		cellValue.setFormat(times);
		cellValue.setFormat(timesBoldUnderline);
		cellValue.setAutosize(true);
		addCaption(excelSheet, cellValue, 0, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_wiring_devices_bom) );
		// Leaves one blank row between the title and the first room caption.
		sumRowIndex+=2;
	}

	/**
	 * Method addes function accessories content to excel based on prices and
	 * pass quantity 
	 * @param excelSheet name 
	 * @throws WriteException in case of write
	 */
	private void createFunctionAccessoriesContent(WritableSheet excelSheet) throws WriteException,
			RowsExceededException {
		WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
		times= new WritableCellFormat(headerFont);

		WritableFont TimesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, 
				UnderlineStyle.NO_UNDERLINE);
		timesBoldUnderline = new WritableCellFormat(TimesBoldUnderline);
		timesBoldUnderline.setWrap(true);

		cellView = new CellView();
		cellView.setFormat(times);
		cellView.setFormat(timesBoldUnderline);
		cellView.setAutosize(true);

		// Accessories reuse the wiring devices discount: the WD override, else the project's
		// wiring devices percentage.
		double fa_discount = (mAllDiscountPrices!=null &&  mAllDiscountPrices.get("WD")!=null  ? 
				mCommonUtil.parseToDouble(mAllDiscountPrices.get("WD")) : 
					mCommonUtil.parseToDouble(mProjectDetails.getWdDiscount()))/100 ;
				//*********get Function Accessories excel and PDF default export order*********//*
				addCaption(excelSheet, cellView, 0, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_func_acsrs));
				// Caption row, then headings, then items starting on the row after the headings.
				sumRowIndex++;
				createColumnsHeading(excelSheet);
				sumRowIndex++;
				for (int i = 0; i < mFunctionAccessories.size(); i++) {

					// Unlike materials, accessories are written with no quantity filter, so zero
					// quantities appear as rows.
					addQuantity(excelSheet, cellView, 0, sumRowIndex, Integer.parseInt(mFunctionAccessories.get(i).getQuantity()));
					addLabel(excelSheet, cellView, 1, sumRowIndex,mFunctionAccessories.get(i).getBomDesc());
					addLabel(excelSheet, cellView, 2, sumRowIndex, mFunctionAccessories.get(i).getReferenceNumber());
					Double unitPrice=0.0;
					if(isPriceToDisplay){
						// Prices are looked up by reference number. An accessory with no entry in
						// priceMappings is priced at 0.
						unitPrice =Double.parseDouble(""+( CommonUtil.numberFormat(priceMappings.get(mFunctionAccessories.get(i).getReferenceNumber())!=null?
								(priceMappings.get(mFunctionAccessories.get(i).getReferenceNumber()).get("price")):("0"))));
						addPrices(excelSheet, cellView, 3, sumRowIndex, unitPrice.doubleValue());

						if(isDiscountDisplay){
							//percent
							addPercent(excelSheet, 4, sumRowIndex, fa_discount);

							double discountedPrice=((calculateDiscountedPrice(fa_discount,unitPrice)*Integer.parseInt(mFunctionAccessories.get(i).getQuantity())));

							functionAccessoriesPrice += discountedPrice;


							//discount price formula
							Formula discountFormula = new Formula(5, sumRowIndex, "SUM(D"+(sumRowIndex+1)+",PRODUCT(E"+(sumRowIndex+1)+",D"+(sumRowIndex+1)+",-1))");// calculate discount formula
							addFormula(excelSheet, cellView, 5, sumRowIndex, discountFormula);

							//Formulas
							Formula f  = new Formula(6, sumRowIndex, "PRODUCT(A"+(sumRowIndex+1)+",F"+(sumRowIndex+1)+")");
							addFormula(excelSheet, cellView, 6, sumRowIndex, f);

						}else{

							functionAccessoriesPrice += (unitPrice*Integer.parseInt(mFunctionAccessories.get(i).getQuantity())) ;

							//Formulas
							Formula f  = new Formula(4, sumRowIndex, "PRODUCT(A"+(sumRowIndex+1)+",D"+(sumRowIndex+1)+")");
							addFormula(excelSheet, cellView, 4, sumRowIndex, f);

						}

					}
					// Leaves two blank rows after the accessories before the next section.
					sumRowIndex++;
				}
				sumRowIndex++;
				sumRowIndex++;
	}

	/**
	 * Method to create Additional material content in bom sheet
	 * @param excelSheet name
	 * @throws WriteException in case of write
	 */
	private void createAddMaterialsContent(WritableSheet excelSheet)	throws WriteException {
		// Marks whether the materials title has been written, so it appears once, above the first
		// material with a positive quantity.
		boolean indx=false;
		int size = mMaterialList.size();

		// Discount from the AM override, else the project's additional material percentage, as a
		// fraction.
		double am_discount = (mAllDiscountPrices!=null &&  mAllDiscountPrices.get("AM")!=null  ? 
				mCommonUtil.parseToDouble(mAllDiscountPrices.get("AM")) : mCommonUtil.parseToDouble(mProjectDetails.getAMDiscount()))/100 ;


		for (int i = 0; i < size; i++) {
			Material material = mMaterialList.get(i);
			// Materials with zero or negative quantity are left out entirely.
			if(material.getMaterialQuantity()>0){

				if(!indx){
					createOtherMaterialTitle(excelSheet);
					indx=true;
				}

				addQuantity(excelSheet, cellView, 0, sumRowIndex, material.getMaterialQuantity());
				addLabel(excelSheet, cellView, 1, sumRowIndex, material.getBomDescription());
				addLabel(excelSheet, cellView, 2, sumRowIndex, material.getMaterialRefName());

				Double unitPrice=0.0;
				if(isPriceToDisplay){

					// Materials carry their own price, so no price mapping lookup is made.
					unitPrice = Double.parseDouble(""+(CommonUtil.numberFormat(""+material.getPrice())));
					addPrices(excelSheet, cellView, 3, sumRowIndex, unitPrice);

					if(isDiscountDisplay){
						//percent
						addPercent(excelSheet, 4, sumRowIndex, am_discount);

						double discountedPrice=((calculateDiscountedPrice(am_discount,unitPrice)*material.getMaterialQuantity()));

						addMaterialPrice += discountedPrice;


						//discount price formula
						Formula discountFormula = new Formula(5, sumRowIndex, "SUM(D"+(sumRowIndex+1)+",PRODUCT(E"+(sumRowIndex+1)+",D"+(sumRowIndex+1)+",-1))");// calculate discount formula
						addFormula(excelSheet, cellView, 5, sumRowIndex, discountFormula);

						//Formulas
						Formula f  = new Formula(6, sumRowIndex, "PRODUCT(A"+(sumRowIndex+1)+",F"+(sumRowIndex+1)+")");
						addFormula(excelSheet, cellView, 6, sumRowIndex, f);

					}else{

						addMaterialPrice += (unitPrice* material.getMaterialQuantity());

						//Formulas
						Formula f  = new Formula(4, sumRowIndex, "PRODUCT(A"+(sumRowIndex+1)+",D"+(sumRowIndex+1)+")");
						addFormula(excelSheet, cellView, 4, sumRowIndex, f);

					}

				}
				sumRowIndex++;
			}
		}

		// Two rows are added only when at least one material was written; otherwise the cursor
		// stays where it was.
		if(indx){
			sumRowIndex+=2;
		}
	}

	/**
	 * Mehtod to create Material Tile
	 * @param excelSheet name 
	 * @throws WriteException in case of write
	 */
	private void createOtherMaterialTitle(WritableSheet excelSheet) throws WriteException {

		WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
		times= new WritableCellFormat(headerFont);

		WritableFont TimesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, 
				UnderlineStyle.NO_UNDERLINE);
		timesBoldUnderline = new WritableCellFormat(TimesBoldUnderline);
		timesBoldUnderline.setWrap(true);

		cellView= new CellView();
		cellView.setFormat(times);
		cellView.setFormat(timesBoldUnderline);
		cellView.setAutosize(true);
		// Writes the caption, moves down, writes the headings and moves to the row after them for
		// the first material.
		addCaption(excelSheet, cellView, 0, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_other_material));

		sumRowIndex++;
		createColumnsHeading(excelSheet);
		sumRowIndex++;
	}

	/**
	 * Method to create South Africa wiring devices content in the fixed export order
	 * @param excelSheet name 
	 * @param cellView2 cell values
	 * @param wd_discount discount price
	 * @throws WriteException in case of write
	 * @throws RowsExceededException row exceeds exception
	 */
	private void getWDFlushDevicesSA(WritableSheet excelSheet, CellView cellView2, double wd_discount) throws WriteException, RowsExceededException {
		// Title flag shared across rooms, so the wiring devices title appears once for the whole
		// section.
		int indx=0; 
		for (Map.Entry<WriteExcelAndPdfGeneric.RoomBOMFileData, List<DistributionBoardBean>> entry2 : mWiringDevicesRoomwiseMap.entrySet()) {

			List<DistributionBoardBean> lstWDBeans = entry2.getValue();
			boolean isRoombyBlock = false;
			// Per-room buckets keyed 0 to 2 in export order; LinkedHashMap keeps that order when
			// the buckets are read back.
			Map<Integer,  List<DistributionBoardBean>> fixedExportOrder = new LinkedHashMap<Integer,  List<DistributionBoardBean>>();

			for (int j = 0; j < EXCELPDFEXPORTORDER.length; j++) {

				List<DistributionBoardBean> lstWDBeansTemp = new ArrayList<>();

				for (int i = 0; i < lstWDBeans.size(); i++) {

					// An item joins bucket j when its type equals that bucket's name; the
					// empty-string bucket also takes every type not listed, including null.
					if (lstWDBeans.get(i).getFunctionType()!=null && lstWDBeans.get(i).getFunctionType().equals(EXCELPDFEXPORTORDER[j])) {
						lstWDBeansTemp.add(lstWDBeans.get(i));
					} else if ("".equals(EXCELPDFEXPORTORDER[j]) && !Arrays.asList(EXCELPDFEXPORTORDER).contains(lstWDBeans.get(i).getFunctionType())) {
						lstWDBeansTemp.add(lstWDBeans.get(i));
					}
				}
				// For a room holding a monobloc item A, another type B and a flush switch C, the
				// buckets print C, then A, then B.
				fixedExportOrder.put(j, lstWDBeansTemp);
			}

			// Buckets are printed in order; within a bucket, items keep their room-list order.
			for (Map.Entry<Integer, List<DistributionBoardBean>> entry3 : fixedExportOrder.entrySet()) {

				List<DistributionBoardBean> lstWDBeans1 = entry3.getValue();

				for (int index1 = 0; index1 < lstWDBeans1.size(); index1++) {

					// Null or empty function types and quantities of 0 or less are skipped here,
					// so the catch-all bucket prints only other non-empty types.
					if (lstWDBeans1.get(index1).getFunctionType() != null  && !"".equals(lstWDBeans1.get(index1).getFunctionType() )&&Integer.parseInt(lstWDBeans1.get(index1).getQuantity())>0)

					{

						if(indx==0){
							createWDTitle(excelSheet);
							indx=1;//Title header is done
						}

						if (!isRoombyBlock) {
							createWDRoomTitle(excelSheet,entry2);
							isRoombyBlock = true;
						}

						addQuantity(excelSheet, cellView2, 0, sumRowIndex,	Integer.parseInt(lstWDBeans1.get(index1).getQuantity()));
						addLabel(excelSheet, cellView2, 1, sumRowIndex,  lstWDBeans1.get(index1).getBomDesc());
						addLabel(excelSheet, cellView2, 2, sumRowIndex, lstWDBeans1.get(index1).getReferenceNumber());

						if(isPriceToDisplay){

							// Prices are looked up by reference number; a missing mapping throws
							// NullPointerException, which is logged and leaves the price at "0".
							String value="0";
							try{
								value=priceMappings.get(lstWDBeans1.get(index1).getReferenceNumber()).get("price");
							}catch(NullPointerException e){
								LogUtil.e("ERROR",Log.getStackTraceString(e));
							}

							Double unitPrice=Double.parseDouble(""+(CommonUtil.numberFormat( value)));
							// The seven-column discount layout is always written here, whatever
							// isDiscountDisplay holds.
							addPrices(excelSheet, cellView2, 3, sumRowIndex, unitPrice);

							//percent
							addPercent(excelSheet, 4, sumRowIndex, wd_discount);

							// The per-row net price and total use the same formulas as the other
							// sections: F is D less E times D, and G is A times F.
							double discountedPrice=((calculateDiscountedPrice(wd_discount,unitPrice)*Integer.parseInt(lstWDBeans1.get(index1).getQuantity())));
							flushDevicesPrice = flushDevicesPrice + discountedPrice;

							//discount price formula
							Formula discountFormula = new Formula(5, sumRowIndex, "SUM(D"+(sumRowIndex+1)+",PRODUCT(E"+(sumRowIndex+1)+",D"+(sumRowIndex+1)+",-1))");// calculate discount formula
							addFormula(excelSheet, cellView2, 5, sumRowIndex, discountFormula);

							//Formulas
							Formula f  = new Formula(6, sumRowIndex, "PRODUCT(A"+(sumRowIndex+1)+",F"+(sumRowIndex+1)+")");
							addFormula(excelSheet, cellView2, 6, sumRowIndex, f);

						}

						sumRowIndex++;

					}

				}

			}

			// Each room adds two rows after its items, even when nothing in it was printed.
			sumRowIndex += 2;


		}

	}

	/**
	 * Method to create all the labour and miscellaneous price data in the excel sheet
	 * @param excelSheet sheetname
	 * @param entries content elements
	 * @param type MISC or LB
	 * @throws WriteException write excelsheet
	 */
	private void createOtherContent(WritableSheet excelSheet,List<String[]> entries,String type) throws WriteException {

		WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
		times= new WritableCellFormat(headerFont);

		WritableFont TimesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE);
		timesBoldUnderline = new WritableCellFormat(TimesBoldUnderline);
		timesBoldUnderline.setWrap(true);

		cellView = new CellView();
		cellView.setFormat(times);
		cellView.setFormat(timesBoldUnderline);
		cellView.setAutosize(true);

		// Caption resource for the block: miscellaneous supplies, extra supplies for ZA, labour
		// for LB, and extra labour for LB in ZA.
		int res_value=R.string.eq_misc_supplies;//R.string.eq_extra_supplies EXTRA SUPPLIES for SOUTH AFRICA  
		boolean miscIndx=false;
		// start: index of the description within a labour entry
		int start=0, qty=0, desc=0, ref=1;

		try {

			// ZA switches the miscellaneous caption before the LB check, which can still replace
			// it.
			if(mPrefCountry.equals("ZA"))
				res_value=R.string.eq_extra_supplies;

			if(type.equalsIgnoreCase("LB")){
				res_value=R.string.eq_labour;//Labour caption
				if(mPrefCountry.equals("ZA")){//EXTRA LABOUR ZA
					res_value=R.string.eq_extra_labour;
				}
				// Outside ZA, labour rows are read from the second element on, so a labour row's
				// description is its element 1 and its price its element 2.
				start=1;
			}

			// Leaves one row before the block caption.
			sumRowIndex++;

			for (int index = 0; index < entries.size(); index++) {

				// Reads as length of 3 or more, or an LB row of length 2 or more; shorter rows are
				// skipped without output.
				if(entries.get(index).length>=3 || type.equalsIgnoreCase("LB")&& entries.get(index).length>=2) {
					if(mPrefCountry.equals("ZA")) {

						// In ZA, a row whose first element equals the utility-form text before its
						// first "(" and whose third element is non-empty is treated as the
						// utility-form amount.
						if(mStrUtilityForm.split("[(]")[0].trim().equals(entries.get(index)[0])&&entries.get(index).length>2&&(!"".equals(entries.get(index)[2] ))){
							// Only while no amount has been found is the row consumed: its third
							// element is parsed into mUtilityForm, a failure is logged, and the
							// row is skipped either way; later matches print as normal rows.
							if(mUtilityForm==-1){
								if(mUtilityForm==-1)
									try{
										mUtilityForm=Integer.parseInt(entries.get(index)[2]);
									}catch(Exception e){
										LogUtil.e("ERROR",Log.getStackTraceString(e));
									}
								continue;/*UTILITY FORM IN PRICE LIST AS EXTRA CHARGES*/
							}
						}

						// In ZA every row is read from element 0, for labour too: description,
						// then a value, then an optional third element.
						String val1=entries.get(index)[0];
						String val2=entries.get(index)[1];
						String val3=entries.get(index).length>2?entries.get(index)[2]:null;

						// A row is printed unless all three values are null or empty.
						if (!((val2 == null || "".equals(val2)) && (val3 == null || "".equals(val3)) && (val1 == null || "".equals(val1)))) {


							// The block caption is written only when the first printable row is
							// reached, so a block with none gets no caption.
							if (!miscIndx) {

								addCaption(excelSheet, cellView, qty, sumRowIndex,LocaleUtilsKt.getLocalizedString(mContext, res_value));
								miscIndx=true;
							}

							sumRowIndex++;
							// Right-aligned formats are built per row for the description cells;
							// other cells still use the shared cellView.
							WritableFont headerFont1 = new WritableFont(WritableFont.TIMES, 10);
							WritableCellFormat times1= new WritableCellFormat(headerFont1);
							times1.setAlignment(Alignment.RIGHT);

							WritableFont TimesBoldUnderline1 = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, 
									UnderlineStyle.NO_UNDERLINE);
							WritableCellFormat timesBoldUnderline1 = new WritableCellFormat(TimesBoldUnderline1);
							timesBoldUnderline1.setAlignment(Alignment.RIGHT);
							timesBoldUnderline1.setWrap(true);

							CellView cellView1= new CellView();
							cellView1.setFormat(times1);
							cellView1.setFormat(timesBoldUnderline1);
							cellView1.setAutosize(true);

							// Labour rows put the description, or "description" plus the one-based
							// row number when it is blank, in column A and leave column B empty;
							// their price is the second element.
							if(type.equalsIgnoreCase("LB")){

								if(val1!=null && !"".equals(val1))
									addLabel(excelSheet, cellView1, desc, sumRowIndex, val1);
								else
									addLabel(excelSheet, cellView1, desc, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_desc)+(index+1));
								addLabel(excelSheet, cellView, ref, sumRowIndex, "");
							}else{
								if(val1!=null && !"".equals(val1))
									addLabel(excelSheet, cellView1, desc, sumRowIndex, val1);
								else
									addLabel(excelSheet, cellView1, desc, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_item)+(index+1));
								// Miscellaneous rows put their second element as text in column B,
								// and the third element becomes the price.
								addLabel(excelSheet, cellView, 1, sumRowIndex, val2 );
								val2 = val3;
							}

							if(isPriceToDisplay){

								// An empty price counts as 0; each parsed price is added to
								// miscLabourPrice and written to column G in the discount layout
								// or E otherwise, so billing sums include it.
								String priceValue=(val2==null || "".equals(val2))?"0":val2;

								try {
									double priceV=Double.parseDouble(priceValue);
									miscLabourPrice+=priceV;
									if(isDiscountDisplay)
										addPrices(excelSheet, cellView, 6, sumRowIndex, priceV);//6 is pricecell; col 6
									else
										addPrices(excelSheet, cellView, 4, sumRowIndex, priceV);
								} catch (NumberFormatException e) {
									LogUtil.e("ERROR",Log.getStackTraceString(e));
									// Unparseable price text is written as plain text in column B
									// instead, and no price cell is added.
									addLabel(excelSheet, cellView, 1, sumRowIndex, priceValue);
								}
							}

						}

					}else {
						// For the utility-form test only, a blank first element is replaced by the
						// second, or by "Amount" when both are blank.
						String val1=entries.get(index)[0];
						if(val1 == null || val1.trim().isEmpty()) {
							if(!(entries.get(index)[1]== null || entries.get(index)[1].isEmpty()))
								val1=entries.get(index)[1];
							else
								val1="Amount";
						}
						// A row matches when the utility-form text equals the localized no-VAT
						// text or starts with this row's name before its "("; while mUtilityForm
						// is -1 each match is skipped and its third element is tried as the
						// amount, and any failure, including a missing element, is logged.
						if(mStrUtilityForm.equalsIgnoreCase(LocaleUtilsKt.getLocalizedString(mContext, R.string.utility_form_no_vat)) ||
								mStrUtilityForm.split("[(]")[0].trim().equals(val1)){
							if(mUtilityForm==-1){
								if(mUtilityForm==-1)
									try{
										mUtilityForm=Integer.parseInt(entries.get(index)[2]);
									}catch(Exception e){
										LogUtil.e("ERROR",Log.getStackTraceString(e));
									}
								continue;/*UTILITY FORM IN PRICE LIST AS EXTRA CHARGES*/
							}
						}

						// Values are re-read from the start offset, so the fallback chosen for the
						// utility-form test does not reach the sheet.
						String val2;
						String val3;
						// Labour rows here use element 1 as description and element 2, when
						// present, as price; miscellaneous rows use elements 0 to 2 as
						// description, column B text and price.
						if(type.equalsIgnoreCase("LB")){
							val1=entries.get(index)[start];
							val2=entries.get(index).length>start+1?entries.get(index)[start+1]:null;
							val3=null;
						}else {
							val1=entries.get(index)[start];
							val2=entries.get(index)[start+1];
							val3=entries.get(index)[start+2];
						}

						// Same rule as the ZA branch: a row with all three values empty or null is
						// not printed.
						if (!((val2 == null || "".equals(val2)) && (val3 == null || "".equals(val3)) && (val1 == null || "".equals(val1)))) {


							if (!miscIndx) {

								addCaption(excelSheet, cellView, qty, sumRowIndex,LocaleUtilsKt.getLocalizedString(mContext, res_value));
								miscIndx=true;
							}

							sumRowIndex++;
							WritableFont headerFont1 = new WritableFont(WritableFont.TIMES, 10);
							WritableCellFormat times1= new WritableCellFormat(headerFont1);
							times1.setAlignment(Alignment.RIGHT);

							WritableFont TimesBoldUnderline1 = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, 
									UnderlineStyle.NO_UNDERLINE);
							WritableCellFormat timesBoldUnderline1 = new WritableCellFormat(TimesBoldUnderline1);
							timesBoldUnderline1.setAlignment(Alignment.RIGHT);
							timesBoldUnderline1.setWrap(true);

							// This replaces the shared cellView with a right-aligned view, which
							// later rows and sections keep until they rebuild it.
							cellView= new CellView();
							cellView.setFormat(times1);
							cellView.setFormat(timesBoldUnderline1);
							cellView.setAutosize(true);

							if(type.equalsIgnoreCase("LB")){

								if(val1!=null && !"".equals(val1))
									addLabel(excelSheet, cellView, desc, sumRowIndex, val1);
								else
									addLabel(excelSheet, cellView, desc, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_desc)+(index+1));
								addLabel(excelSheet, cellView, ref, sumRowIndex, "");
								// Moves the labour price into val3 so the shared price code below
								// reads it.
								val3 = val2;
							}else{
								if(val1!=null && !"".equals(val1))
									addLabel(excelSheet, cellView,desc, sumRowIndex, val1);
								else
									addLabel(excelSheet, cellView, desc, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_item)+(index+1));
								addLabel(excelSheet, cellView, 1, sumRowIndex, val2 );
							}

							if(isPriceToDisplay){

								// Blank prices count as 0; both catch blocks log the error and
								// write the raw text in column B in place of a price cell.
								String priceValue=(val3==null || "".equals(val3))?"0":val3;

								try {
									double priceV=Double.parseDouble(priceValue);
									miscLabourPrice+=priceV;
									if(index==0 && type.equalsIgnoreCase("MISC")&&mPrefCountry.equals("ES"))
										noIVA=Double.parseDouble(priceValue);

									if(isDiscountDisplay)
										addPrices(excelSheet, cellView, 6, sumRowIndex, priceV);//6 is pricecell; col 6
									else
										addPrices(excelSheet, cellView, 4, sumRowIndex, priceV);
								} catch (NumberFormatException e) {
									LogUtil.e("ERROR",Log.getStackTraceString(e));
									addLabel(excelSheet, cellView, 1, sumRowIndex, priceValue);
								}catch(Exception e) {
									LogUtil.e("ERROR",Log.getStackTraceString(e));
									addLabel(excelSheet, cellView, 1, sumRowIndex, priceValue);
								}

							}

						}
					}
				}

			}

		} catch (jxl.write.biff.RowsExceededException e) {
			// Write errors in this block are logged and not rethrown, so the sheet continues with
			// the next section.
			LogUtil.e("ERROR",Log.getStackTraceString(e));
		} catch (WriteException e) {
			LogUtil.e("ERROR",Log.getStackTraceString(e));
		}
		// Leaves three rows after the block, whether or not any row was printed.
		sumRowIndex+=3;
	}

	/**
	 * Method to calculate the prices and display in sheet
	 * @param excelSheet sheet name
	 */
	private void calculateBilling(WritableSheet excelSheet){

		// Rebuilds the shared formats for the billing block; they also remain in place for
		// createNotesContent.
		WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
		times= new WritableCellFormat(headerFont);

		WritableFont TimesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE);
		timesBoldUnderline = new WritableCellFormat(TimesBoldUnderline);
		try {
			timesBoldUnderline.setWrap(true);
		} catch (WriteException e) {
			LogUtil.e("ERROR",Log.getStackTraceString(e));
		}

		cellView = new CellView();
		cellView.setFormat(times);
		cellView.setFormat(timesBoldUnderline);
		cellView.setAutosize(true);

		double WIBDiscount=0.0;
		double vatDiscount=0.0;

		if(mAllDiscountPrices!=null  ){
			// With an override map both values come from it, even if a key is absent: a DISC_TP of
			// "10" gives 0.10, and a VAT_TP of "21" is kept as 21 and divided below.
			WIBDiscount = mCommonUtil.parseToDouble(mAllDiscountPrices.get("DISC_TP"))/100;//discount per
			vatDiscount = mCommonUtil.parseToDouble(mAllDiscountPrices.get("VAT_TP"));//vat value
		}
		else{
			WIBDiscount = mCommonUtil.parseToDouble(mProjectDetails.getTotalDiscount())/100;//discount per
			vatDiscount = mCommonUtil.parseToDouble(mProjectDetails.getVatPercentage());//vat value
		}

		// Turns the VAT percentage into a fraction, so 21 becomes 0.21 for the percent cell.
		double vat_percentage=(vatDiscount/100);

		try
		{
			/**South Africa and Great Britain only Labour*/ 
			if(mPrefCountry.equalsIgnoreCase("ZA") || mPrefCountry.equalsIgnoreCase("GB")){

				// Only ZA and GB list the labour totals, each two rows down with its amount in
				// column G, so the sum below includes them.
				if(distributionBoardLabourAmount>0d){
					/**Discribution board Labour Cost */ 
					String DISTRIBUTION_BOARD_LABOUR = LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_dis_board_labour);
					sumRowIndex+=2;
					addCaption(excelSheet, cellView, 0, sumRowIndex, DISTRIBUTION_BOARD_LABOUR);
					addPrices(excelSheet, cellView, 6, sumRowIndex,distributionBoardLabourAmount);
				}

				if(wiringDevicesLabourAmount>0d){
					/**Wiring devices Labour Cost*/
					String WIRING_DEVICES_LABOUR = LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_wiring_device_labour);
					sumRowIndex+=2;
					addCaption(excelSheet, cellView, 0, sumRowIndex, WIRING_DEVICES_LABOUR);
					addPrices(excelSheet, cellView, 6, sumRowIndex,wiringDevicesLabourAmount);
				}
			}

			// One-based number of the last row written so far; SUM(G1:Gi) covers every total,
			// labour and miscellaneous price above, and text cells in that column are ignored by
			// SUM.
			int i = sumRowIndex + 1;

			if(isDiscountDisplay){
				// The overall discount row is added only for a positive rate; its column G holds
				// that rate times the sum of column G.
				if(WIBDiscount>0){
					sumRowIndex+=2;
					addCaption(excelSheet, cellView, 0, sumRowIndex, dbHelper.getProposalItemText("DISC_TP"));
					addPercent(excelSheet, 4, sumRowIndex, WIBDiscount);
					// Example: totals summing to 1000 with a 10% rate give a discount of 100.
					Formula f = new Formula(6, sumRowIndex, "PRODUCT(E"+(sumRowIndex+1)+",SUM(G1:G"+(i)+"))");// iv-wiringdevice discount
					addFormula(excelSheet, cellView, 6, sumRowIndex, f);
				}


				sumRowIndex+=2;
				addCaption(excelSheet, cellView, 0, sumRowIndex, dbHelper.getProposalItemText("PEV_TP"));
				// Subtotal is the column G sum less the percent two rows up times that sum: 1000
				// less 10% gives 900.
				Formula f = new Formula(6, sumRowIndex, "SUM(G1:G"+(i)+",PRODUCT(E"+(sumRowIndex-1)+",SUM(G1:G"+(i)+"),-1))");// IBN PREV
				addFormula(excelSheet, cellView, 6, sumRowIndex, f);

				sumRowIndex+=2;
				addCaption(excelSheet, cellView, 0, sumRowIndex, dbHelper.getProposalItemText("VAT_TP"));
				addPercent(excelSheet, 4, sumRowIndex, vat_percentage);
				// VAT is the rate on this row times the subtotal two rows up: 21% of 900 gives
				// 189.
				f = new Formula(6, sumRowIndex, "PRODUCT(E"+(sumRowIndex+1)+",G"+(sumRowIndex-1)+")");// IBN vat 
				addFormula(excelSheet, cellView, 6, sumRowIndex, f);
				// The utility-form amount found by createOtherContent gets its own row only when
				// it is above zero.
				if(mUtilityForm>0){
					sumRowIndex+=2;
					addCaption(excelSheet, cellView, 0, sumRowIndex, dbHelper.getProposalItemText("UF_TP"));
					addPrices(excelSheet, cellView, 6, sumRowIndex,0.0+(mUtilityForm==-1?0:mUtilityForm));
				}
				sumRowIndex+=2;
				addCaption(excelSheet, cellView, 0, sumRowIndex, dbHelper.getProposalItemText("TP"));
				// The grand total sums the subtotal and VAT cells four and two rows up, 900 plus
				// 189 giving 1089; with a utility-form row it also adds that row, so a utility
				// amount of 50 gives 1139.
				if(mUtilityForm<=0){
					f = new Formula(6, sumRowIndex, "SUM(G"+(sumRowIndex-3)+",G"+(sumRowIndex-1)+")");// ibn+vat
				}else{
					f = new Formula(6, sumRowIndex, "SUM(G"+(sumRowIndex-5)+",G"+(sumRowIndex-3)+",G"+(sumRowIndex-1)+")");// ibn+vat
				}
				addFormula(excelSheet, cellView, 6, sumRowIndex, f);



			}else{

				calculateBillingNonDiscount(excelSheet, WIBDiscount, vat_percentage, i);
			}

		}catch(RowsExceededException e){
			LogUtil.e("ERROR", "RowsExceededException" + Log.getStackTraceString(e));
		}catch(WriteException e){
			LogUtil.e("ERROR", "WriteException" + Log.getStackTraceString(e));
		}
	}

	/**
	 * Method to calculate no discount project discounts
	 * @param excelSheet sheet name
	 * @param wIBDiscount discount 
	 * @param vat_percentage vat percentage
	 * @param i last row of the priced items
	 */
	private void calculateBillingNonDiscount(WritableSheet excelSheet, 	double wIBDiscount, double vat_percentage, int i) {
		try {

			// Same sequence as the discount layout, with percentages in column C and amounts in
			// column E, the total column of the five-column layout.
			if(wIBDiscount>0){
				sumRowIndex+=2;
				addCaption(excelSheet, cellView, 0, sumRowIndex, dbHelper.getProposalItemText("DISC_TP"));
				addPercent(excelSheet, 2, sumRowIndex, wIBDiscount);										
				// The discount is the rate in column C times the sum of column E down to row i.
				Formula f = new Formula(4, sumRowIndex, "PRODUCT(C"+(sumRowIndex+1)+",SUM(E1:E"+(i)+"))");// iv-wiringdevice discount
				addFormula(excelSheet, cellView, 4, sumRowIndex, f);			
			}

			sumRowIndex+=2;
			addCaption(excelSheet, cellView, 0, sumRowIndex, dbHelper.getProposalItemText("PEV_TP"));
			// Subtotal is the column E sum less the rate two rows up times that sum.
			Formula f = new Formula(4, sumRowIndex, "SUM(E1:E"+(i)+",PRODUCT(C"+(sumRowIndex-1)+",SUM(E1:E"+(i)+"),-1))");// IBN PREV
			addFormula(excelSheet, cellView, 4, sumRowIndex, f);

			sumRowIndex+=2;
			addCaption(excelSheet, cellView, 0, sumRowIndex, dbHelper.getProposalItemText("VAT_TP"));
			addPercent(excelSheet, 2, sumRowIndex, vat_percentage);
			// VAT is this row's rate in column C times the subtotal two rows up.
			f = new Formula(4, sumRowIndex, "PRODUCT(C"+(sumRowIndex+1)+",E"+(sumRowIndex-1)+")");// IBN vat 
			addFormula(excelSheet, cellView, 4, sumRowIndex, f);

			if(mUtilityForm>0){
				sumRowIndex+=2;
				addCaption(excelSheet, cellView, 0, sumRowIndex, dbHelper.getProposalItemText("UF_TP"));
				addPrices(excelSheet, cellView, 4, sumRowIndex,0.0+(mUtilityForm==-1?0:mUtilityForm));
			}

			sumRowIndex+=2;
			addCaption(excelSheet, cellView, 0, sumRowIndex, dbHelper.getProposalItemText("TP"));
			if(mUtilityForm<=0){
				// Without a utility-form row the total adds the subtotal and VAT; with one it adds
				// the subtotal, VAT and utility amount rows at offsets five, three and one.
				f = new Formula(4, sumRowIndex, "SUM(E"+(sumRowIndex-3)+",E"+(sumRowIndex-1)+")");// ibn+vat
			}else{
				f = new Formula(4, sumRowIndex, "SUM(E"+(sumRowIndex-5)+",E"+(sumRowIndex-3)+",E"+(sumRowIndex-1)+")");// ibn+vat
			}
			addFormula(excelSheet, cellView, 4, sumRowIndex, f);

		}catch (WriteException e) {
			LogUtil.e("ERROR","WriteException" + Log.getStackTraceString(e));
		}
	}

	/**
	 * Method to create notes content in sheet
	 * @param excelSheet sheet name
	 * @param notesList notes values
	 */
	private void createNotesContent(WritableSheet excelSheet,List<String[]> notesList) {

		// The notes view takes the format fields as left by the preceding section, normally
		// calculateBilling.
		CellView notesView = new CellView();
		notesView.setFormat(times);
		notesView.setFormat(timesBoldUnderline);
		notesView.setAutosize(true);

		// Leaves three rows between the previous block and the first note.
		sumRowIndex = sumRowIndex+3;
		try {
			for (int index = 0; index < notesList.size(); index++) {
				// Only the first element of each notes row is used; rows with an empty array are
				// skipped.
				if(notesList.get(index).length>=1){
					String notes = notesList.get(index)[0];
					
					WritableFont headerFont1 = new WritableFont(WritableFont.TIMES, 10);
					WritableCellFormat times1= new WritableCellFormat(headerFont1);
					times1.setAlignment(Alignment.RIGHT);

					WritableFont TimesBoldUnderline1 = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
							UnderlineStyle.NO_UNDERLINE);
					WritableCellFormat timesBoldUnderline1 = new WritableCellFormat(TimesBoldUnderline1);
					timesBoldUnderline1.setAlignment(Alignment.RIGHT);
					timesBoldUnderline1.setWrap(true);

					// The right-aligned view built here is stored in the shared cellView; the note
					// cells themselves are written by addLabel with the shared times format.
					cellView= new CellView();
					cellView.setFormat(times1);
					cellView.setFormat(timesBoldUnderline1);
					cellView.setAutosize(true);
					// Each non-empty note gets its own row, with a localized "Notes" label in
					// column A and the text in column B; empty or null notes use no row.
					if (notes != null && !"".equals(notes)) {
						addLabel(excelSheet, notesView, 0, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_notes));
						addLabel(excelSheet, notesView, 1, sumRowIndex,notes);
						sumRowIndex++;
					}
				}
			}
		} catch (jxl.write.biff.RowsExceededException e) {
			LogUtil.e("ERROR",Log.getStackTraceString(e));

		} catch (WriteException e) {
			LogUtil.e("ERROR",Log.getStackTraceString(e));

		}

		// Leaves three rows after the notes.
		sumRowIndex += 3;

	}

	/**
	 * Method to reterieve retailer content and create retailer sheet content
	 * @param excelSheet name 
	 * @throws WriteException in case of write
	 */
	private void createRetailerContent(WritableSheet excelSheet) throws WriteException {

		
		/**REATAILER MODEL LIST FOR FUTURE USE*/ 
		List<RetailerInfo> retailerArray=new ArrayList<>();

		if(!retailerArray.isEmpty()){

		WritableFont headerFont = new WritableFont(WritableFont.TIMES, 10);
		times= new WritableCellFormat(headerFont);

		WritableFont TimesBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
				UnderlineStyle.NO_UNDERLINE);
		timesBoldUnderline = new WritableCellFormat(TimesBoldUnderline);
		timesBoldUnderline.setWrap(true);

		cellValue = new CellView();
		cellValue.setFormat(times);
		cellValue.setFormat(timesBoldUnderline);
		cellValue.setAutosize(true);

		addCaption(excelSheet, cellValue, 1, sumRowIndex, LocaleUtilsKt.getLocalizedString(mContext, R.string.eq_bom_retailers_title));
		sumRowIndex +=2;

		for (RetailerInfo  retailerInfo : retailerArray) {
			addLabel(excelSheet, cellValue, 0, sumRowIndex,	retailerInfo.getRetailerCompanyName());
			addLabel(excelSheet, cellValue, 1, sumRowIndex,	retailerInfo.getRetailerAddress());
			addLabel(excelSheet, cellValue, 2, sumRowIndex,	retailerInfo.getRetailerPhoneNum());
			addLabel(excelSheet, cellValue, 3, sumRowIndex,	retailerInfo.getRetailerBussinessType());

			sumRowIndex++;
		}
		sumRowIndex += 2;
		}
	}

	/**
	 * This method adds  column header labels like Quantity, Description, Unit price
	 * @param excelSheet name
	 * @param cel cell
	 * @param i column
	 * @param row row
	 * @param string caption text
	 * @throws WriteException in case of write
	 */
	private void addCaption(WritableSheet excelSheet, CellView cel, int i, int row, String string)
			throws WriteException {

		// The caption's format comes from the shared timesBoldUnderline field, not from the passed
		// view, which only sets the column's view.
		Label label = new Label(i, row, string, timesBoldUnderline);
		excelSheet.setColumnView(i, cel);
		excelSheet.addCell(label);
	}

	/**
	 * Method to add prices to a cell
	 * @param excelSheet name
	 * @param cel cell 
	 * @param i i value
	 * @param row ros
	 * @param unitPrice price
	 * @throws WriteException in case of write 
	 */
	private void addPrices(WritableSheet excelSheet, CellView cel,int i, int row, Double unitPrice)
			throws WriteException {
		if(mCurrencyFormat!=null){

			// Every country gets a number cell in mCurrencyFormat, so the formulas can read the
			// price.
			jxl.write.Number priceCell = new jxl.write.Number(i,row,unitPrice,mCurrencyFormat);
			excelSheet.addCell(priceCell);
		}
	}

	/**
	 * 
	 * @param excelSheet name
	 * @param i column
	 * @param row row
	 * @param percentage percentage value
	 * @throws WriteException in case of write
	 */
	private void addPercent(WritableSheet excelSheet, int i, int row, double percentage)
			throws WriteException {
		if(mPercentFormat!=null){
			// Stores the fraction as a number cell so formulas can multiply by it; for example
			// 0.21 displays as 21% and is read as 0.21.
			jxl.write.Number percentCell = new jxl.write.Number(i, row, percentage, mPercentFormat);
			excelSheet.addCell(percentCell);
		}
	}

	/**
	 * This method adds  column header values like Quantity 
	 * @param excelSheet name as sheetname
	 * @param cel cell
	 * @param i value
	 * @param row number
	 * @param quantity count
	 * @throws WriteException in case of write
	 */
	private void addQuantity(WritableSheet excelSheet, CellView cel,
			int i, int row, Integer quantity) throws WriteException {

		// Quantities are numeric cells, so the total formulas can multiply column A by the price
		// column.
		jxl.write.Number number = new jxl.write.Number(i, row, quantity.intValue(), times);
		excelSheet.setColumnView(i, cel);
		excelSheet.addCell(number);
	}

	/**
	 * This method adds  column header labels like Quantity, Description, Unit price
	 * @param excelSheet sheetname
	 * @param cel cel name
	 * @param i value
	 * @param row number
	 * @param label string
	 * @throws WriteException in case of write
	 */
	private void addLabel(WritableSheet excelSheet, CellView cel,
			int i, int row, String label) throws WriteException {


		// Labels are text cells in the shared times format; a formula's SUM over a column skips
		// them.
		Label label_new = new Label(i, row, label, times);
		excelSheet.setColumnView(i, cel);
		excelSheet.addCell(label_new);
	}

	/**
	 * Method to create electrician personaldetails and customer information details
	 * @param customerInfo customerinfo
	 * @return list of the non-empty personal details
	 */
	private ArrayList<String> createPersonalInfoList(CustomerInformation customerInfo) {

		// A null record gives an empty list, so its block takes no rows in the header.
		ArrayList<String> entries = new ArrayList<>();

		if(customerInfo!=null){	
			// FR and GB show first and last name on one line and only when both are non-empty;
			// other countries list each non-empty name on its own line.
			if(mPrefCountry.equals("FR") || mPrefCountry.equals("GB")){
				if(customerInfo.getCustomerFirstName() != null && customerInfo.getCustomerFirstName().length() > 0 && customerInfo.getCustomerLastName() != null && customerInfo.getCustomerLastName().length() > 0){
					String labelName=customerInfo.getCustomerFirstName()+" "+customerInfo.getCustomerLastName();
					entries.add(labelName);}
			}else{
				if (customerInfo.getCustomerFirstName() != null && customerInfo.getCustomerFirstName().length() > 0)
					entries.add(customerInfo.getCustomerFirstName());
				if (customerInfo.getCustomerLastName() != null && customerInfo.getCustomerLastName().length() > 0)
					entries.add(customerInfo.getCustomerLastName());
			}
			// Address lines, postcode, city, email and phone follow in that order, each only when
			// non-empty.
			if (customerInfo.getAddressLine1() != null && customerInfo.getAddressLine1().length() > 0)
				entries.add(customerInfo.getAddressLine1());
			if (customerInfo.getAddressLine2() != null && customerInfo.getAddressLine2().length() > 0)
				entries.add(customerInfo.getAddressLine2());
			if (customerInfo.getZipCode() != null && customerInfo.getZipCode().length() > 0)
				entries.add(customerInfo.getZipCode());
			if (customerInfo.getCity() != null && customerInfo.getCity().length() > 0)
				entries.add(customerInfo.getCity());
			if (customerInfo.getEmailAddress() != null && customerInfo.getEmailAddress().length() > 0)
				entries.add(customerInfo.getEmailAddress());

			if (customerInfo.getPhoneNumber() != null && customerInfo.getPhoneNumber().length() > 0)
				entries.add(customerInfo.getPhoneNumber());

		}
		return entries;
	}

	public void setExcelToBuy(boolean isExcel){
		// Must be called before write: true turns prices off and selects the shopping-list layout,
		// false restores prices.
		isExcelToBuy = isExcel;
		if(!isExcelToBuy){
			isPriceToDisplay = true;
		}else {
			isPriceToDisplay = false;
		}
	}

	public void setOutputFile(String path) {
		// Replaces the output path; write reads it when it starts, so this must be set before that
		// call.
		outFileAbsolutePath = path;
	}

	public Locale getApplicationLocale(){
		// Built from the app's language and country settings; the workbook itself is written with
		// the fixed English locale set in write.
		return new Locale(CommonUtil.getInstance().getLanguage(mContext) , CommonUtil.getInstance().getCountry(mContext));
	}

	/**
	 * Adds a formula to the specified sheet
	 * @param sheet
	 * @param cellDef
	 * @param column
	 * @param row
	 * @param formula Valid formula string such as SUM(A1:D2)
	 */
	private void addFormula(WritableSheet sheet,CellView cellDef, int column, int row, Formula formula) throws WriteException, RowsExceededException {
		// Formulas take the currency format whatever they compute, and nothing is added while that
		// format is null; the passed column view is not used.
		if(mCurrencyFormat!=null){
			formula.setCellFormat(mCurrencyFormat);
			sheet.addCell(formula);
		}
	}

}
