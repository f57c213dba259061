/*
 * Resolves which binding class to create for each of the 54 layouts in this module, and answers
 * the reverse lookups that a DataBinderMapper must serve. A static SparseIntArray turns each
 * R.layout id into a private number from 1 to 54. getDataBinder checks that the root view carries
 * a tag, splits those numbers into buckets of 50, and lets one of two switch helpers build the
 * binding whose expected tag string matches exactly. getLayoutId goes the other way, from tag
 * string to R.layout id, through a nested HashMap. convertBrIdToString turns binding variable ids
 * into names through a nested SparseArray. All three tables are filled once in static initializers
 * and only read afterwards.
 */
package com.se.module.seelectricianrewards;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsActionScanQrCodeBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsActionUploadInvoiceBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsActivityMainBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsAdditionalDetailsFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsAlertDialogRetailerDetailsBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsCameraFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsChooseActionUploadInvoiceBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsFileChooserDialogBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsGvEcodeFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsGvFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsGvqrFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHeaderBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHistoryCommonHistoryStatusItemBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHistoryMalaysiaStatusItemBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHistoryPendingFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHistoryPendingStatusItemBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHistoryRejectedFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHistoryRejectedStatusItemBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHistoryVerifiedFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHistoryVerifiedStatusItemBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsHomePageFragmentNewBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsImagePreviewFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsInformationFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsInvoiceHistoryFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsInvoiceLayoutBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsLanguageSelectionBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsNoInternetLayoutBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsPointHistoryFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsQrFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsQuestionDialogFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedeemHeaderBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedemptionFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRedemptionItemBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRewardsLayoutBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsRewardsLayoutNewBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsScratchCardFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsSearchRetailerFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsSpecialEventsFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsTechnicalErrorBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadImageCategoryBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadInvoiceFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadInvoiceLayoutNewBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadMaxQuantityCategoryBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadPdfCategoryBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadQrCodeCategoryBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUploadQrCodeCategoryOneBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsUserMobileNumberBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsViewClaimTargetBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsViewInvoiceFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsViewQrVoucherFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsViewVoucherFragmentBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsWelcomeBonusBindingImpl;
import com.se.module.seelectricianrewards.databinding.SeelectricianrewardsYoutubeFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts. All its state is static, and every lookup table is written
 * only in static initializers, so instances hold nothing of their own and any number of them
 * answer the same way. Layouts not listed here get null from getDataBinder and 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 54 with no gaps. Zero is never used because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as not listed. A new layout needs the
   * next number, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper chosen by (number -
   * 1) / 50, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_SEELECTRICIANREWARDSACTIONSCANQRCODE = 1;

  private static final int LAYOUT_SEELECTRICIANREWARDSACTIONUPLOADINVOICE = 2;

  private static final int LAYOUT_SEELECTRICIANREWARDSACTIVITYMAIN = 3;

  private static final int LAYOUT_SEELECTRICIANREWARDSADDITIONALDETAILSFRAGMENT = 4;

  private static final int LAYOUT_SEELECTRICIANREWARDSALERTDIALOGRETAILERDETAILS = 5;

  private static final int LAYOUT_SEELECTRICIANREWARDSCAMERAFRAGMENT = 6;

  private static final int LAYOUT_SEELECTRICIANREWARDSCHOOSEACTIONUPLOADINVOICE = 7;

  private static final int LAYOUT_SEELECTRICIANREWARDSFILECHOOSERDIALOG = 8;

  private static final int LAYOUT_SEELECTRICIANREWARDSGVECODEFRAGMENT = 9;

  private static final int LAYOUT_SEELECTRICIANREWARDSGVFRAGMENT = 10;

  private static final int LAYOUT_SEELECTRICIANREWARDSGVQRFRAGMENT = 11;

  private static final int LAYOUT_SEELECTRICIANREWARDSHEADER = 12;

  private static final int LAYOUT_SEELECTRICIANREWARDSHISTORYCOMMONHISTORYSTATUSITEM = 13;

  private static final int LAYOUT_SEELECTRICIANREWARDSHISTORYMALAYSIASTATUSITEM = 14;

  private static final int LAYOUT_SEELECTRICIANREWARDSHISTORYPENDINGFRAGMENT = 15;

  private static final int LAYOUT_SEELECTRICIANREWARDSHISTORYPENDINGSTATUSITEM = 16;

  private static final int LAYOUT_SEELECTRICIANREWARDSHISTORYREJECTEDFRAGMENT = 17;

  private static final int LAYOUT_SEELECTRICIANREWARDSHISTORYREJECTEDSTATUSITEM = 18;

  private static final int LAYOUT_SEELECTRICIANREWARDSHISTORYVERIFIEDFRAGMENT = 19;

  private static final int LAYOUT_SEELECTRICIANREWARDSHISTORYVERIFIEDSTATUSITEM = 20;

  private static final int LAYOUT_SEELECTRICIANREWARDSHOMEPAGEFRAGMENT = 21;

  private static final int LAYOUT_SEELECTRICIANREWARDSHOMEPAGEFRAGMENTNEW = 22;

  private static final int LAYOUT_SEELECTRICIANREWARDSIMAGEPREVIEWFRAGMENT = 23;

  private static final int LAYOUT_SEELECTRICIANREWARDSINFORMATIONFRAGMENT = 24;

  private static final int LAYOUT_SEELECTRICIANREWARDSINVOICEHISTORYFRAGMENT = 25;

  private static final int LAYOUT_SEELECTRICIANREWARDSINVOICELAYOUT = 26;

  private static final int LAYOUT_SEELECTRICIANREWARDSLANGUAGESELECTION = 27;

  private static final int LAYOUT_SEELECTRICIANREWARDSNOINTERNETLAYOUT = 28;

  private static final int LAYOUT_SEELECTRICIANREWARDSPOINTHISTORYFRAGMENT = 29;

  private static final int LAYOUT_SEELECTRICIANREWARDSQRFRAGMENT = 30;

  private static final int LAYOUT_SEELECTRICIANREWARDSQUESTIONDIALOGFRAGMENT = 31;

  private static final int LAYOUT_SEELECTRICIANREWARDSREDEEMHEADER = 32;

  private static final int LAYOUT_SEELECTRICIANREWARDSREDEMPTIONFRAGMENT = 33;

  private static final int LAYOUT_SEELECTRICIANREWARDSREDEMPTIONITEM = 34;

  private static final int LAYOUT_SEELECTRICIANREWARDSREWARDSLAYOUT = 35;

  private static final int LAYOUT_SEELECTRICIANREWARDSREWARDSLAYOUTNEW = 36;

  private static final int LAYOUT_SEELECTRICIANREWARDSSCRATCHCARDFRAGMENT = 37;

  private static final int LAYOUT_SEELECTRICIANREWARDSSEARCHRETAILERFRAGMENT = 38;

  private static final int LAYOUT_SEELECTRICIANREWARDSSPECIALEVENTSFRAGMENT = 39;

  private static final int LAYOUT_SEELECTRICIANREWARDSTECHNICALERROR = 40;

  private static final int LAYOUT_SEELECTRICIANREWARDSUPLOADIMAGECATEGORY = 41;

  private static final int LAYOUT_SEELECTRICIANREWARDSUPLOADINVOICEFRAGMENT = 42;

  private static final int LAYOUT_SEELECTRICIANREWARDSUPLOADINVOICELAYOUTNEW = 43;

  private static final int LAYOUT_SEELECTRICIANREWARDSUPLOADMAXQUANTITYCATEGORY = 44;

  private static final int LAYOUT_SEELECTRICIANREWARDSUPLOADPDFCATEGORY = 45;

  private static final int LAYOUT_SEELECTRICIANREWARDSUPLOADQRCODECATEGORY = 46;

  private static final int LAYOUT_SEELECTRICIANREWARDSUPLOADQRCODECATEGORYONE = 47;

  private static final int LAYOUT_SEELECTRICIANREWARDSUSERMOBILENUMBER = 48;

  private static final int LAYOUT_SEELECTRICIANREWARDSVIEWCLAIMTARGET = 49;

  /**
   * Number 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_SEELECTRICIANREWARDSVIEWINVOICEFRAGMENT = 50;

  /**
   * Number 51 opens the second bucket. (51 - 1) / 50 is 1, so getDataBinder sends it to
   * internalGetViewDataBinding1, which must carry a case for it.
   */
  private static final int LAYOUT_SEELECTRICIANREWARDSVIEWQRVOUCHERFRAGMENT = 51;

  private static final int LAYOUT_SEELECTRICIANREWARDSVIEWVOUCHERFRAGMENT = 52;

  private static final int LAYOUT_SEELECTRICIANREWARDSWELCOMEBONUS = 53;

  /**
   * 54 is the highest number, and it is also the entry count passed as initial capacity to both
   * layout tables. Numbers up to 100 would still land in bucket 1. Number 101 gives (101 - 1) / 50
   * = 2, and getDataBinder has no case for that bucket, so it would return null.
   */
  private static final int LAYOUT_SEELECTRICIANREWARDSYOUTUBEFRAGMENT = 54;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search. Calling get on an absent key yields 0, which
   * is why internal numbers start at 1. Capacity 54 matches the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Runs once when the class is initialized, before any instance method can read the table. put
    // replaces the value for a key already present, so listing one R.layout id twice would
    // silently keep only the later internal number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_action_scan_qr_code, LAYOUT_SEELECTRICIANREWARDSACTIONSCANQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_action_upload_invoice, LAYOUT_SEELECTRICIANREWARDSACTIONUPLOADINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_activity_main, LAYOUT_SEELECTRICIANREWARDSACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_additional_details_fragment, LAYOUT_SEELECTRICIANREWARDSADDITIONALDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_alert_dialog_retailer_details, LAYOUT_SEELECTRICIANREWARDSALERTDIALOGRETAILERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_camera_fragment, LAYOUT_SEELECTRICIANREWARDSCAMERAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_choose_action_upload_invoice, LAYOUT_SEELECTRICIANREWARDSCHOOSEACTIONUPLOADINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_file_chooser_dialog, LAYOUT_SEELECTRICIANREWARDSFILECHOOSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_gv_ecode_fragment, LAYOUT_SEELECTRICIANREWARDSGVECODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_gv_fragment, LAYOUT_SEELECTRICIANREWARDSGVFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_gvqr_fragment, LAYOUT_SEELECTRICIANREWARDSGVQRFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_header, LAYOUT_SEELECTRICIANREWARDSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_history_common_history_status_item, LAYOUT_SEELECTRICIANREWARDSHISTORYCOMMONHISTORYSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_history_malaysia_status_item, LAYOUT_SEELECTRICIANREWARDSHISTORYMALAYSIASTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_history_pending_fragment, LAYOUT_SEELECTRICIANREWARDSHISTORYPENDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_history_pending_status_item, LAYOUT_SEELECTRICIANREWARDSHISTORYPENDINGSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_history_rejected_fragment, LAYOUT_SEELECTRICIANREWARDSHISTORYREJECTEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_history_rejected_status_item, LAYOUT_SEELECTRICIANREWARDSHISTORYREJECTEDSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_history_verified_fragment, LAYOUT_SEELECTRICIANREWARDSHISTORYVERIFIEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_history_verified_status_item, LAYOUT_SEELECTRICIANREWARDSHISTORYVERIFIEDSTATUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_home_page_fragment, LAYOUT_SEELECTRICIANREWARDSHOMEPAGEFRAGMENT);
    // The plain and _new home page layouts are distinct resources with distinct numbers, 21 and
    // 22. Each needs its own entry here, its own case in the helper and its own tag string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_home_page_fragment_new, LAYOUT_SEELECTRICIANREWARDSHOMEPAGEFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_image_preview_fragment, LAYOUT_SEELECTRICIANREWARDSIMAGEPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_information_fragment, LAYOUT_SEELECTRICIANREWARDSINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_invoice_history_fragment, LAYOUT_SEELECTRICIANREWARDSINVOICEHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_invoice_layout, LAYOUT_SEELECTRICIANREWARDSINVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_language_selection, LAYOUT_SEELECTRICIANREWARDSLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_no_internet_layout, LAYOUT_SEELECTRICIANREWARDSNOINTERNETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_point_history_fragment, LAYOUT_SEELECTRICIANREWARDSPOINTHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_qr_fragment, LAYOUT_SEELECTRICIANREWARDSQRFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_question_dialog_fragment, LAYOUT_SEELECTRICIANREWARDSQUESTIONDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_redeem_header, LAYOUT_SEELECTRICIANREWARDSREDEEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_redemption_fragment, LAYOUT_SEELECTRICIANREWARDSREDEMPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_redemption_item, LAYOUT_SEELECTRICIANREWARDSREDEMPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_rewards_layout, LAYOUT_SEELECTRICIANREWARDSREWARDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_rewards_layout_new, LAYOUT_SEELECTRICIANREWARDSREWARDSLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_scratch_card_fragment, LAYOUT_SEELECTRICIANREWARDSSCRATCHCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_search_retailer_fragment, LAYOUT_SEELECTRICIANREWARDSSEARCHRETAILERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_special_events_fragment, LAYOUT_SEELECTRICIANREWARDSSPECIALEVENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_technical_error, LAYOUT_SEELECTRICIANREWARDSTECHNICALERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_upload_image_category, LAYOUT_SEELECTRICIANREWARDSUPLOADIMAGECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_upload_invoice_fragment, LAYOUT_SEELECTRICIANREWARDSUPLOADINVOICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_upload_invoice_layout_new, LAYOUT_SEELECTRICIANREWARDSUPLOADINVOICELAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_upload_max_quantity_category, LAYOUT_SEELECTRICIANREWARDSUPLOADMAXQUANTITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_upload_pdf_category, LAYOUT_SEELECTRICIANREWARDSUPLOADPDFCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_upload_qr_code_category, LAYOUT_SEELECTRICIANREWARDSUPLOADQRCODECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_upload_qr_code_category_one, LAYOUT_SEELECTRICIANREWARDSUPLOADQRCODECATEGORYONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_user_mobile_number, LAYOUT_SEELECTRICIANREWARDSUSERMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_view_claim_target, LAYOUT_SEELECTRICIANREWARDSVIEWCLAIMTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_view_invoice_fragment, LAYOUT_SEELECTRICIANREWARDSVIEWINVOICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_view_qr_voucher_fragment, LAYOUT_SEELECTRICIANREWARDSVIEWQRVOUCHERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_view_voucher_fragment, LAYOUT_SEELECTRICIANREWARDSVIEWVOUCHERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_welcome_bonus, LAYOUT_SEELECTRICIANREWARDSWELCOMEBONUS);
    // Last of the 54 entries. Each internal number from 1 to 54 appears exactly once as a value,
    // matching the constants one to one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seelectricianrewards_youtube_fragment, LAYOUT_SEELECTRICIANREWARDSYOUTUBEFRAGMENT);
  }

  /**
   * Builds the binding for internal numbers 1 to 50; the caller has already made sure the tag is
   * non-null. For each number, the root view's tag must equal one fixed string of the form
   * layout/<resource name>_0. A match returns a new instance of that layout's binding class, built
   * from component and view. Any other tag throws IllegalArgumentException, and a number without a
   * case falls through to null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the value taken from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id. The case
    // labels are the private constants, so this switch never depends on the numeric values the
    // resource table assigns.
    switch(internalId) {
      // Worked case: a view inflated from seelectricianrewards_action_scan_qr_code maps to
      // internal number 1. Then (1 - 1) / 50 = 0 picks this helper, and this case checks its tag.
      case  LAYOUT_SEELECTRICIANREWARDSACTIONSCANQRCODE: {
        // The literal is the receiver of equals, so the test works for a tag of any type. A tag
        // that is not a String, or a String with different text, compares false and falls through
        // to the throw below.
        if ("layout/seelectricianrewards_action_scan_qr_code_0".equals(tag)) {
          return new SeelectricianrewardsActionScanQrCodeBindingImpl(component, view);
        }
        // The message names the layout resource and appends the received tag, so a view tagged for
        // another layout is reported with both names side by side.
        throw new IllegalArgumentException("The tag for seelectricianrewards_action_scan_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSACTIONUPLOADINVOICE: {
        if ("layout/seelectricianrewards_action_upload_invoice_0".equals(tag)) {
          return new SeelectricianrewardsActionUploadInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_action_upload_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSACTIVITYMAIN: {
        if ("layout/seelectricianrewards_activity_main_0".equals(tag)) {
          return new SeelectricianrewardsActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSADDITIONALDETAILSFRAGMENT: {
        if ("layout/seelectricianrewards_additional_details_fragment_0".equals(tag)) {
          return new SeelectricianrewardsAdditionalDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_additional_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSALERTDIALOGRETAILERDETAILS: {
        if ("layout/seelectricianrewards_alert_dialog_retailer_details_0".equals(tag)) {
          return new SeelectricianrewardsAlertDialogRetailerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_alert_dialog_retailer_details is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSCAMERAFRAGMENT: {
        if ("layout/seelectricianrewards_camera_fragment_0".equals(tag)) {
          return new SeelectricianrewardsCameraFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_camera_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSCHOOSEACTIONUPLOADINVOICE: {
        if ("layout/seelectricianrewards_choose_action_upload_invoice_0".equals(tag)) {
          return new SeelectricianrewardsChooseActionUploadInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_choose_action_upload_invoice is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSFILECHOOSERDIALOG: {
        if ("layout/seelectricianrewards_file_chooser_dialog_0".equals(tag)) {
          return new SeelectricianrewardsFileChooserDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_file_chooser_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSGVECODEFRAGMENT: {
        if ("layout/seelectricianrewards_gv_ecode_fragment_0".equals(tag)) {
          return new SeelectricianrewardsGvEcodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_gv_ecode_fragment is invalid. Received: " + tag);
      }
      // The gv_fragment and gvqr_fragment tags differ by two letters. equals matches whole strings
      // only, so neither tag is accepted by the other's case.
      case  LAYOUT_SEELECTRICIANREWARDSGVFRAGMENT: {
        if ("layout/seelectricianrewards_gv_fragment_0".equals(tag)) {
          return new SeelectricianrewardsGvFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_gv_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSGVQRFRAGMENT: {
        if ("layout/seelectricianrewards_gvqr_fragment_0".equals(tag)) {
          return new SeelectricianrewardsGvqrFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_gvqr_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSHEADER: {
        if ("layout/seelectricianrewards_header_0".equals(tag)) {
          return new SeelectricianrewardsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSHISTORYCOMMONHISTORYSTATUSITEM: {
        if ("layout/seelectricianrewards_history_common_history_status_item_0".equals(tag)) {
          return new SeelectricianrewardsHistoryCommonHistoryStatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_history_common_history_status_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSHISTORYMALAYSIASTATUSITEM: {
        if ("layout/seelectricianrewards_history_malaysia_status_item_0".equals(tag)) {
          return new SeelectricianrewardsHistoryMalaysiaStatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_history_malaysia_status_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSHISTORYPENDINGFRAGMENT: {
        if ("layout/seelectricianrewards_history_pending_fragment_0".equals(tag)) {
          return new SeelectricianrewardsHistoryPendingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_history_pending_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSHISTORYPENDINGSTATUSITEM: {
        if ("layout/seelectricianrewards_history_pending_status_item_0".equals(tag)) {
          return new SeelectricianrewardsHistoryPendingStatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_history_pending_status_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSHISTORYREJECTEDFRAGMENT: {
        if ("layout/seelectricianrewards_history_rejected_fragment_0".equals(tag)) {
          return new SeelectricianrewardsHistoryRejectedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_history_rejected_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSHISTORYREJECTEDSTATUSITEM: {
        if ("layout/seelectricianrewards_history_rejected_status_item_0".equals(tag)) {
          return new SeelectricianrewardsHistoryRejectedStatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_history_rejected_status_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSHISTORYVERIFIEDFRAGMENT: {
        if ("layout/seelectricianrewards_history_verified_fragment_0".equals(tag)) {
          return new SeelectricianrewardsHistoryVerifiedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_history_verified_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSHISTORYVERIFIEDSTATUSITEM: {
        if ("layout/seelectricianrewards_history_verified_status_item_0".equals(tag)) {
          return new SeelectricianrewardsHistoryVerifiedStatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_history_verified_status_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSHOMEPAGEFRAGMENT: {
        if ("layout/seelectricianrewards_home_page_fragment_0".equals(tag)) {
          return new SeelectricianrewardsHomePageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_home_page_fragment is invalid. Received: " + tag);
      }
      // equals demands the whole string. A view tagged
      // layout/seelectricianrewards_home_page_fragment_0 but passed with the _new layout id
      // therefore throws here rather than building the other binding.
      case  LAYOUT_SEELECTRICIANREWARDSHOMEPAGEFRAGMENTNEW: {
        if ("layout/seelectricianrewards_home_page_fragment_new_0".equals(tag)) {
          return new SeelectricianrewardsHomePageFragmentNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_home_page_fragment_new is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSIMAGEPREVIEWFRAGMENT: {
        if ("layout/seelectricianrewards_image_preview_fragment_0".equals(tag)) {
          return new SeelectricianrewardsImagePreviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_image_preview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSINFORMATIONFRAGMENT: {
        if ("layout/seelectricianrewards_information_fragment_0".equals(tag)) {
          return new SeelectricianrewardsInformationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_information_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSINVOICEHISTORYFRAGMENT: {
        if ("layout/seelectricianrewards_invoice_history_fragment_0".equals(tag)) {
          return new SeelectricianrewardsInvoiceHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_invoice_history_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSINVOICELAYOUT: {
        if ("layout/seelectricianrewards_invoice_layout_0".equals(tag)) {
          return new SeelectricianrewardsInvoiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_invoice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSLANGUAGESELECTION: {
        if ("layout/seelectricianrewards_language_selection_0".equals(tag)) {
          return new SeelectricianrewardsLanguageSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_language_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSNOINTERNETLAYOUT: {
        if ("layout/seelectricianrewards_no_internet_layout_0".equals(tag)) {
          return new SeelectricianrewardsNoInternetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_no_internet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSPOINTHISTORYFRAGMENT: {
        if ("layout/seelectricianrewards_point_history_fragment_0".equals(tag)) {
          return new SeelectricianrewardsPointHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_point_history_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSQRFRAGMENT: {
        if ("layout/seelectricianrewards_qr_fragment_0".equals(tag)) {
          return new SeelectricianrewardsQrFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_qr_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSQUESTIONDIALOGFRAGMENT: {
        if ("layout/seelectricianrewards_question_dialog_fragment_0".equals(tag)) {
          return new SeelectricianrewardsQuestionDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_question_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSREDEEMHEADER: {
        if ("layout/seelectricianrewards_redeem_header_0".equals(tag)) {
          return new SeelectricianrewardsRedeemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_redeem_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSREDEMPTIONFRAGMENT: {
        if ("layout/seelectricianrewards_redemption_fragment_0".equals(tag)) {
          return new SeelectricianrewardsRedemptionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_redemption_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSREDEMPTIONITEM: {
        if ("layout/seelectricianrewards_redemption_item_0".equals(tag)) {
          return new SeelectricianrewardsRedemptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_redemption_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSREWARDSLAYOUT: {
        if ("layout/seelectricianrewards_rewards_layout_0".equals(tag)) {
          return new SeelectricianrewardsRewardsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_rewards_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSREWARDSLAYOUTNEW: {
        if ("layout/seelectricianrewards_rewards_layout_new_0".equals(tag)) {
          return new SeelectricianrewardsRewardsLayoutNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_rewards_layout_new is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSSCRATCHCARDFRAGMENT: {
        if ("layout/seelectricianrewards_scratch_card_fragment_0".equals(tag)) {
          return new SeelectricianrewardsScratchCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_scratch_card_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSSEARCHRETAILERFRAGMENT: {
        if ("layout/seelectricianrewards_search_retailer_fragment_0".equals(tag)) {
          return new SeelectricianrewardsSearchRetailerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_search_retailer_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSSPECIALEVENTSFRAGMENT: {
        if ("layout/seelectricianrewards_special_events_fragment_0".equals(tag)) {
          return new SeelectricianrewardsSpecialEventsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_special_events_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSTECHNICALERROR: {
        if ("layout/seelectricianrewards_technical_error_0".equals(tag)) {
          return new SeelectricianrewardsTechnicalErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_technical_error is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSUPLOADIMAGECATEGORY: {
        if ("layout/seelectricianrewards_upload_image_category_0".equals(tag)) {
          return new SeelectricianrewardsUploadImageCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_upload_image_category is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSUPLOADINVOICEFRAGMENT: {
        if ("layout/seelectricianrewards_upload_invoice_fragment_0".equals(tag)) {
          return new SeelectricianrewardsUploadInvoiceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_upload_invoice_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSUPLOADINVOICELAYOUTNEW: {
        if ("layout/seelectricianrewards_upload_invoice_layout_new_0".equals(tag)) {
          return new SeelectricianrewardsUploadInvoiceLayoutNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_upload_invoice_layout_new is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSUPLOADMAXQUANTITYCATEGORY: {
        if ("layout/seelectricianrewards_upload_max_quantity_category_0".equals(tag)) {
          return new SeelectricianrewardsUploadMaxQuantityCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_upload_max_quantity_category is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSUPLOADPDFCATEGORY: {
        if ("layout/seelectricianrewards_upload_pdf_category_0".equals(tag)) {
          return new SeelectricianrewardsUploadPdfCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_upload_pdf_category is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSUPLOADQRCODECATEGORY: {
        if ("layout/seelectricianrewards_upload_qr_code_category_0".equals(tag)) {
          return new SeelectricianrewardsUploadQrCodeCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_upload_qr_code_category is invalid. Received: " + tag);
      }
      // Numbers 46 and 47 use two tags that share a prefix. Only the tag ending in _one_0 reaches
      // this constructor; the shorter one throws here.
      case  LAYOUT_SEELECTRICIANREWARDSUPLOADQRCODECATEGORYONE: {
        if ("layout/seelectricianrewards_upload_qr_code_category_one_0".equals(tag)) {
          return new SeelectricianrewardsUploadQrCodeCategoryOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_upload_qr_code_category_one is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSUSERMOBILENUMBER: {
        if ("layout/seelectricianrewards_user_mobile_number_0".equals(tag)) {
          return new SeelectricianrewardsUserMobileNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_user_mobile_number is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSVIEWCLAIMTARGET: {
        if ("layout/seelectricianrewards_view_claim_target_0".equals(tag)) {
          return new SeelectricianrewardsViewClaimTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_view_claim_target is invalid. Received: " + tag);
      }
      // Number 50 is the last case in this helper. Any number from 1 to 50 that had no case would
      // skip the switch and return null below.
      case  LAYOUT_SEELECTRICIANREWARDSVIEWINVOICEFRAGMENT: {
        if ("layout/seelectricianrewards_view_invoice_fragment_0".equals(tag)) {
          return new SeelectricianrewardsViewInvoiceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_view_invoice_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. getDataBinder passes the null
    // straight back to its own caller.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal numbers 51 to 54, the second bucket
   * of 50. The split keeps each switch method to at most 50 cases. Both helpers read only their
   * arguments and the static constants.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked case: seelectricianrewards_view_qr_voucher_fragment maps to 51, and (51 - 1) / 50 =
      // 1 routes it here.
      case  LAYOUT_SEELECTRICIANREWARDSVIEWQRVOUCHERFRAGMENT: {
        if ("layout/seelectricianrewards_view_qr_voucher_fragment_0".equals(tag)) {
          return new SeelectricianrewardsViewQrVoucherFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_view_qr_voucher_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSVIEWVOUCHERFRAGMENT: {
        if ("layout/seelectricianrewards_view_voucher_fragment_0".equals(tag)) {
          return new SeelectricianrewardsViewVoucherFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_view_voucher_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEELECTRICIANREWARDSWELCOMEBONUS: {
        if ("layout/seelectricianrewards_welcome_bonus_0".equals(tag)) {
          return new SeelectricianrewardsWelcomeBonusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_welcome_bonus is invalid. Received: " + tag);
      }
      // Number 54 is the highest in use. (54 - 1) / 50 = 1, so it also belongs to this helper.
      case  LAYOUT_SEELECTRICIANREWARDSYOUTUBEFRAGMENT: {
        if ("layout/seelectricianrewards_youtube_fragment_0".equals(tag)) {
          return new SeelectricianrewardsYoutubeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seelectricianrewards_youtube_fragment is invalid. Received: " + tag);
      }
    }
    // Null for any number without a case here. getDataBinder sends only bucket-1 numbers, so this
    // is reached only if such a number lacks a case.
    return null;
  }

  /**
   * Entry point for a layout inflated with one root view. layoutId is an R.layout id. The result
   * is a new binding, null when the layout is not listed here, or an exception when the root
   * view's tag is missing or does not match the layout. view is dereferenced only for listed
   * layouts, so an unlisted layoutId returns null even when view is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the private number. An unknown id gives 0, because
    // SparseIntArray.get defaults to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of the 54 listed, so control skips straight to the final
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root carries no tag fails here with RuntimeException, before any
      // helper runs. A tag that is present but wrong is caught later by the helper's
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks a bucket of 50: numbers 1 to 50 give 0 and 51 to 54 give 1. For
      // seelectricianrewards_header, number 12 gives (12 - 1) / 50 = 0. Helper 0 then compares the
      // tag with layout/seelectricianrewards_header_0 and builds
      // SeelectricianrewardsHeaderBindingImpl.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unlisted layouts, and for any bucket value that has no case above.
    return null;
  }

  /**
   * Overload for a layout with several root views. It applies the same lookup and missing-tag
   * check as the single-view form, then builds no binding: every input that does not throw yields
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before the lookup, so index 0 below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view form; 0 means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected. views[0] itself must be non-null when the
      // layout is listed, since getTag is called on it without a check.
      final Object tag = views[0].getTag();
      // A missing tag on a listed layout throws RuntimeException with the same message as the
      // single-view form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every other path ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. A null tag, or a string that is
   * not among the 54 keys, gives 0. For example, layout/seelectricianrewards_welcome_bonus_0 gives
   * R.layout.seelectricianrewards_welcome_bonus, while the same text without the _0 suffix gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes that class and runs its static block, so
    // the HashMap is fully filled before this get reads it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which becomes 0 here. Otherwise the Integer is unboxed to the
    // resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name for ids 0 to 8, held in InnerBrLookup. For example,
   * 3 gives mainActivityViewModel. SparseArray.get returns null for any other id, including
   * negatives, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys runs InnerBrLookup's static initializer on first use, so the array is filled
    // before this read.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call. The list holds the base-adapters
   * DataBinderMapperImpl from the data binding library, a different class from this one despite
   * the shared simple name. Because each call builds a fresh ArrayList, a caller that changes its
   * list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name is the same as this class's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for binding variable ids; within this class only convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 matches the nine entries, ids 0 through 8.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 holds _all. The other eight names are view-model variables, listed in alphabetical
      // order and given ids 1 to 8 in that order.
      sKeys.put(0, "_all");
      sKeys.put(1, "homePageViewModel");
      sKeys.put(2, "invoiceHistoryViewModel");
      sKeys.put(3, "mainActivityViewModel");
      sKeys.put(4, "pointHistoryViewModel");
      sKeys.put(5, "redemptionViewModel");
      sKeys.put(6, "scratchCardViewModel");
      sKeys.put(7, "searchRetailerViewModel");
      sKeys.put(8, "uploadInvoiceViewModel");
    }
  }

  /**
   * Tag-to-layout table behind getLayoutId. Its keys are the same strings the switch helpers
   * compare against, so a tag accepted by a helper is also found here, mapped to the R.layout id
   * that leads to that helper.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 54 keys, one per layout. The keys are distinct strings, so no put below replaces another.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Each key is the exact tag a helper accepts for that layout. Each value is the R.layout id
      // that INTERNAL_LAYOUT_ID_LOOKUP maps to an internal number. A tag changed here must also
      // change in the matching case, or getLayoutId and getDataBinder will disagree.
      sKeys.put("layout/seelectricianrewards_action_scan_qr_code_0", R.layout.seelectricianrewards_action_scan_qr_code);
      sKeys.put("layout/seelectricianrewards_action_upload_invoice_0", R.layout.seelectricianrewards_action_upload_invoice);
      sKeys.put("layout/seelectricianrewards_activity_main_0", R.layout.seelectricianrewards_activity_main);
      sKeys.put("layout/seelectricianrewards_additional_details_fragment_0", R.layout.seelectricianrewards_additional_details_fragment);
      sKeys.put("layout/seelectricianrewards_alert_dialog_retailer_details_0", R.layout.seelectricianrewards_alert_dialog_retailer_details);
      sKeys.put("layout/seelectricianrewards_camera_fragment_0", R.layout.seelectricianrewards_camera_fragment);
      sKeys.put("layout/seelectricianrewards_choose_action_upload_invoice_0", R.layout.seelectricianrewards_choose_action_upload_invoice);
      sKeys.put("layout/seelectricianrewards_file_chooser_dialog_0", R.layout.seelectricianrewards_file_chooser_dialog);
      sKeys.put("layout/seelectricianrewards_gv_ecode_fragment_0", R.layout.seelectricianrewards_gv_ecode_fragment);
      sKeys.put("layout/seelectricianrewards_gv_fragment_0", R.layout.seelectricianrewards_gv_fragment);
      sKeys.put("layout/seelectricianrewards_gvqr_fragment_0", R.layout.seelectricianrewards_gvqr_fragment);
      sKeys.put("layout/seelectricianrewards_header_0", R.layout.seelectricianrewards_header);
      sKeys.put("layout/seelectricianrewards_history_common_history_status_item_0", R.layout.seelectricianrewards_history_common_history_status_item);
      sKeys.put("layout/seelectricianrewards_history_malaysia_status_item_0", R.layout.seelectricianrewards_history_malaysia_status_item);
      sKeys.put("layout/seelectricianrewards_history_pending_fragment_0", R.layout.seelectricianrewards_history_pending_fragment);
      sKeys.put("layout/seelectricianrewards_history_pending_status_item_0", R.layout.seelectricianrewards_history_pending_status_item);
      sKeys.put("layout/seelectricianrewards_history_rejected_fragment_0", R.layout.seelectricianrewards_history_rejected_fragment);
      sKeys.put("layout/seelectricianrewards_history_rejected_status_item_0", R.layout.seelectricianrewards_history_rejected_status_item);
      sKeys.put("layout/seelectricianrewards_history_verified_fragment_0", R.layout.seelectricianrewards_history_verified_fragment);
      sKeys.put("layout/seelectricianrewards_history_verified_status_item_0", R.layout.seelectricianrewards_history_verified_status_item);
      sKeys.put("layout/seelectricianrewards_home_page_fragment_0", R.layout.seelectricianrewards_home_page_fragment);
      sKeys.put("layout/seelectricianrewards_home_page_fragment_new_0", R.layout.seelectricianrewards_home_page_fragment_new);
      sKeys.put("layout/seelectricianrewards_image_preview_fragment_0", R.layout.seelectricianrewards_image_preview_fragment);
      sKeys.put("layout/seelectricianrewards_information_fragment_0", R.layout.seelectricianrewards_information_fragment);
      sKeys.put("layout/seelectricianrewards_invoice_history_fragment_0", R.layout.seelectricianrewards_invoice_history_fragment);
      sKeys.put("layout/seelectricianrewards_invoice_layout_0", R.layout.seelectricianrewards_invoice_layout);
      sKeys.put("layout/seelectricianrewards_language_selection_0", R.layout.seelectricianrewards_language_selection);
      sKeys.put("layout/seelectricianrewards_no_internet_layout_0", R.layout.seelectricianrewards_no_internet_layout);
      sKeys.put("layout/seelectricianrewards_point_history_fragment_0", R.layout.seelectricianrewards_point_history_fragment);
      sKeys.put("layout/seelectricianrewards_qr_fragment_0", R.layout.seelectricianrewards_qr_fragment);
      sKeys.put("layout/seelectricianrewards_question_dialog_fragment_0", R.layout.seelectricianrewards_question_dialog_fragment);
      sKeys.put("layout/seelectricianrewards_redeem_header_0", R.layout.seelectricianrewards_redeem_header);
      sKeys.put("layout/seelectricianrewards_redemption_fragment_0", R.layout.seelectricianrewards_redemption_fragment);
      sKeys.put("layout/seelectricianrewards_redemption_item_0", R.layout.seelectricianrewards_redemption_item);
      sKeys.put("layout/seelectricianrewards_rewards_layout_0", R.layout.seelectricianrewards_rewards_layout);
      sKeys.put("layout/seelectricianrewards_rewards_layout_new_0", R.layout.seelectricianrewards_rewards_layout_new);
      sKeys.put("layout/seelectricianrewards_scratch_card_fragment_0", R.layout.seelectricianrewards_scratch_card_fragment);
      sKeys.put("layout/seelectricianrewards_search_retailer_fragment_0", R.layout.seelectricianrewards_search_retailer_fragment);
      sKeys.put("layout/seelectricianrewards_special_events_fragment_0", R.layout.seelectricianrewards_special_events_fragment);
      sKeys.put("layout/seelectricianrewards_technical_error_0", R.layout.seelectricianrewards_technical_error);
      sKeys.put("layout/seelectricianrewards_upload_image_category_0", R.layout.seelectricianrewards_upload_image_category);
      sKeys.put("layout/seelectricianrewards_upload_invoice_fragment_0", R.layout.seelectricianrewards_upload_invoice_fragment);
      sKeys.put("layout/seelectricianrewards_upload_invoice_layout_new_0", R.layout.seelectricianrewards_upload_invoice_layout_new);
      sKeys.put("layout/seelectricianrewards_upload_max_quantity_category_0", R.layout.seelectricianrewards_upload_max_quantity_category);
      sKeys.put("layout/seelectricianrewards_upload_pdf_category_0", R.layout.seelectricianrewards_upload_pdf_category);
      sKeys.put("layout/seelectricianrewards_upload_qr_code_category_0", R.layout.seelectricianrewards_upload_qr_code_category);
      sKeys.put("layout/seelectricianrewards_upload_qr_code_category_one_0", R.layout.seelectricianrewards_upload_qr_code_category_one);
      sKeys.put("layout/seelectricianrewards_user_mobile_number_0", R.layout.seelectricianrewards_user_mobile_number);
      sKeys.put("layout/seelectricianrewards_view_claim_target_0", R.layout.seelectricianrewards_view_claim_target);
      sKeys.put("layout/seelectricianrewards_view_invoice_fragment_0", R.layout.seelectricianrewards_view_invoice_fragment);
      sKeys.put("layout/seelectricianrewards_view_qr_voucher_fragment_0", R.layout.seelectricianrewards_view_qr_voucher_fragment);
      sKeys.put("layout/seelectricianrewards_view_voucher_fragment_0", R.layout.seelectricianrewards_view_voucher_fragment);
      sKeys.put("layout/seelectricianrewards_welcome_bonus_0", R.layout.seelectricianrewards_welcome_bonus);
      // Last of the 54 keys. The order of these puts has no effect on HashMap lookups.
      sKeys.put("layout/seelectricianrewards_youtube_fragment_0", R.layout.seelectricianrewards_youtube_fragment);
    }
  }
}
