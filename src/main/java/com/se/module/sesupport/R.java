package com.se.module.sesupport;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int sesupport_required = 2130969831;
    }

    public static final class color {
        private color() {
        }

        public static final int salesforce_brand_contrast = 2131101090;
        public static final int salesforce_brand_primary = 2131101091;
        public static final int salesforce_brand_secondary = 2131101094;
        public static final int salesforce_contrast_inverted = 2131101096;
        public static final int salesforce_contrast_primary = 2131101097;
        public static final int salesforce_contrast_quaternary = 2131101098;
        public static final int salesforce_contrast_secondary = 2131101099;
        public static final int salesforce_title_color = 2131101106;
        public static final int salesforce_toolbar = 2131101107;
        public static final int salesforce_toolbar_inverted = 2131101108;
        public static final int smi_color_background = 2131101443;
        public static final int smi_color_error = 2131101445;
        public static final int smi_color_on_background = 2131101452;
        public static final int smi_color_on_primary = 2131101454;
        public static final int smi_color_on_secondary = 2131101455;
        public static final int smi_color_on_surface = 2131101459;
        public static final int smi_color_on_surface_variant = 2131101460;
        public static final int smi_color_primary = 2131101461;
        public static final int smi_color_primary_variant = 2131101462;
        public static final int smi_color_secondary = 2131101463;
        public static final int smi_color_surface = 2131101467;
        public static final int smi_color_surface_secondary = 2131101469;
        public static final int smi_color_surface_variant = 2131101471;
        public static final int smi_end_chat_confirmation_button_background = 2131101478;
    }

    public static final class drawable {
        public static final int sesupport_case_status_bullet_action_required = 2131232313;
        public static final int sesupport_case_status_bullet_closed = 2131232314;
        public static final int sesupport_case_status_bullet_open = 2131232315;
        public static final int sesupport_case_status_display = 2131232316;
        public static final int sesupport_case_status_filter = 2131232317;
        public static final int sesupport_ic_action_add_flat = 2131232318;
        public static final int sesupport_ic_action_attach = 2131232319;
        public static final int sesupport_ic_action_delete_cross = 2131232320;
        public static final int sesupport_ic_action_download_stroke = 2131232321;
        public static final int sesupport_ic_action_scan_qrcode = 2131232322;
        public static final int sesupport_ic_action_search_stroke = 2131232323;
        public static final int sesupport_ic_arrow5_step = 2131232324;
        public static final int sesupport_ic_communication_bubbles3 = 2131232325;
        public static final int sesupport_ic_connection_cloud_connection_error = 2131232326;
        public static final int sesupport_ic_electricity_polarity_positive_plus = 2131232327;
        public static final int sesupport_ic_empty_cases_list = 2131232328;
        public static final int sesupport_ic_folder_search = 2131232329;
        public static final int sesupport_search_border = 2131232330;

        private drawable() {
        }
    }

    public static final class font {
        public static final int sesupport_icon_fonts = 2131296286;

        private font() {
        }
    }

    public static final class id {
        public static final int appBarLayout = 2131362022;
        public static final int caseAddComments = 2131362462;
        public static final int caseAttachmentLayout = 2131362463;
        public static final int caseCardDate = 2131362464;
        public static final int caseCardNumber = 2131362465;
        public static final int caseCardProduct = 2131362466;
        public static final int caseCardSubject = 2131362467;
        public static final int caseCardView = 2131362468;
        public static final int caseCommentAuthor = 2131362469;
        public static final int caseCommentBody = 2131362470;
        public static final int caseCommentDate = 2131362471;
        public static final int caseCommentPopupEditText = 2131362472;
        public static final int caseCommentPopupLayout = 2131362473;
        public static final int caseCreateButton = 2131362474;
        public static final int caseCreateNext = 2131362475;
        public static final int caseDetailsAddCommentsInclude = 2131362476;
        public static final int caseDetailsAutoFollowUpLabel = 2131362477;
        public static final int caseDetailsAutoFollowUpLayout = 2131362478;
        public static final int caseDetailsAutoFollowUpNo = 2131362479;
        public static final int caseDetailsAutoFollowUpYes = 2131362480;
        public static final int caseDetailsCardAttachments = 2131362481;
        public static final int caseDetailsCardComments = 2131362482;
        public static final int caseDetailsLabelAccount = 2131362483;
        public static final int caseDetailsLabelAddAttachmentInclude = 2131362484;
        public static final int caseDetailsLabelAnswer = 2131362485;
        public static final int caseDetailsLabelAttachments = 2131362486;
        public static final int caseDetailsLabelCaseNumber = 2131362487;
        public static final int caseDetailsLabelClosed = 2131362488;
        public static final int caseDetailsLabelComments = 2131362489;
        public static final int caseDetailsLabelContact = 2131362490;
        public static final int caseDetailsLabelCreated = 2131362491;
        public static final int caseDetailsLabelProduct = 2131362492;
        public static final int caseDetailsLabelQuantity = 2131362493;
        public static final int caseDetailsLabelRequest = 2131362494;
        public static final int caseDetailsLabelResolvingAgent = 2131362495;
        public static final int caseDetailsLabelSalesOrderNumber = 2131362496;
        public static final int caseDetailsLabelSubject = 2131362497;
        public static final int caseDetailsLayoutAttachments = 2131362498;
        public static final int caseDetailsLayoutComments = 2131362499;
        public static final int caseDetailsReopenButton = 2131362500;
        public static final int caseDetailsRequestClosure = 2131362501;
        public static final int caseDetailsRequestClosureLayout = 2131362502;
        public static final int caseDetailsRootLayout = 2131362503;
        public static final int caseDetailsSummary = 2131362504;
        public static final int caseDetailsValueAccount = 2131362505;
        public static final int caseDetailsValueAnswer = 2131362506;
        public static final int caseDetailsValueCaseNumber = 2131362507;
        public static final int caseDetailsValueClosed = 2131362508;
        public static final int caseDetailsValueContact = 2131362509;
        public static final int caseDetailsValueCreated = 2131362510;
        public static final int caseDetailsValueProduct = 2131362511;
        public static final int caseDetailsValueQuantity = 2131362512;
        public static final int caseDetailsValueRequest = 2131362513;
        public static final int caseDetailsValueResolvingAgent = 2131362514;
        public static final int caseDetailsValueSalesOrderNumber = 2131362515;
        public static final int caseDetailsValueSubject = 2131362516;
        public static final int caseEmptyListMessage = 2131362517;
        public static final int caseErrorLayout = 2131362518;
        public static final int caseErrorText = 2131362519;
        public static final int caseFileAuthor = 2131362520;
        public static final int caseFileDate = 2131362521;
        public static final int caseFileName = 2131362522;
        public static final int caseFileRemove = 2131362523;
        public static final int caseFiltersRecyclerView = 2131362524;
        public static final int caseLabelAddAttachment = 2131362526;
        public static final int caseListLayout = 2131362527;
        public static final int caseScanQrCode = 2131362528;
        public static final int caseSearchInput = 2131362529;
        public static final int casesListRecyclerView = 2131362530;
        public static final int casesStatusBullet = 2131362531;
        public static final int casesStatusItem = 2131362532;
        public static final int casesStatusText = 2131362533;
        public static final int chatAllCasesButton = 2131362565;
        public static final int chatCategoriesRecyclerView = 2131362566;
        public static final int chatCategoryLabel = 2131362567;
        public static final int chatCreateCaseButton = 2131362569;
        public static final int chatUnavailableLayout = 2131362570;
        public static final int chatUnavailableText = 2131362571;
        public static final int createCaseAttachmentsRecyclerView = 2131362963;
        public static final int createCaseBottomLayout = 2131362964;
        public static final int createCaseCardAttachments = 2131362965;
        public static final int createCaseCategories = 2131362966;
        public static final int createCaseCategoriesLayout = 2131362967;
        public static final int createCaseCategoriesLevel1 = 2131362968;
        public static final int createCaseCategoriesLevel1Layout = 2131362969;
        public static final int createCaseCategoriesLevel2 = 2131362970;
        public static final int createCaseCategoriesLevel2Layout = 2131362971;
        public static final int createCaseHeadingCaseDetails = 2131362972;
        public static final int createCaseLabelAddAttachmentInclude = 2131362973;
        public static final int createCaseLabelAttachments = 2131362974;
        public static final int createCaseLabelProduct = 2131362975;
        public static final int createCaseLabelProductDetails = 2131362976;
        public static final int createCaseLabelQuantity = 2131362977;
        public static final int createCaseLabelRequest = 2131362978;
        public static final int createCaseLabelRequestType = 2131362979;
        public static final int createCaseLabelSalesOrderNumber = 2131362980;
        public static final int createCaseLabelSubject = 2131362981;
        public static final int createCaseLabelUserCompany = 2131362982;
        public static final int createCaseLabelUserDetails = 2131362983;
        public static final int createCaseLabelUserEmail = 2131362984;
        public static final int createCaseLabelUserPhone = 2131362985;
        public static final int createCaseProductDateCode = 2131362986;
        public static final int createCaseProductDateCodeLayout = 2131362987;
        public static final int createCaseProductInclude = 2131362988;
        public static final int createCaseProductLayout = 2131362989;
        public static final int createCaseProductRef = 2131362990;
        public static final int createCaseProductRefLayout = 2131362991;
        public static final int createCaseProductSerialNumber = 2131362992;
        public static final int createCaseProductSerialNumberLayout = 2131362993;
        public static final int createCaseProductSummary = 2131362994;
        public static final int createCaseQuantity = 2131362995;
        public static final int createCaseQuantityLayout = 2131362996;
        public static final int createCaseRequest = 2131362997;
        public static final int createCaseRequestLayout = 2131362998;
        public static final int createCaseSalesOrderNumber = 2131362999;
        public static final int createCaseSalesOrderNumberLayout = 2131363000;
        public static final int createCaseScrollView = 2131363001;
        public static final int createCaseStatusInclude = 2131363002;
        public static final int createCaseSubject = 2131363003;
        public static final int createCaseSubjectLayout = 2131363004;
        public static final int createCaseSubmit = 2131363005;
        public static final int createCaseSummary = 2131363006;
        public static final int createCaseValueProduct = 2131363007;
        public static final int createCaseValueQuantity = 2131363008;
        public static final int createCaseValueRequest = 2131363009;
        public static final int createCaseValueRequestType = 2131363010;
        public static final int createCaseValueSalesOrderNumber = 2131363011;
        public static final int createCaseValueSubject = 2131363012;
        public static final int createCaseValueUserCompany = 2131363013;
        public static final int createCaseValueUserEmail = 2131363014;
        public static final int createCaseValueUserName = 2131363015;
        public static final int createCaseValueUserPhone = 2131363016;
        public static final int faqCardView = 2131363460;
        public static final int faqDetailsErrorIcon = 2131363462;
        public static final int faqDetailsErrorText = 2131363463;
        public static final int faqDetailsProgressBar = 2131363464;
        public static final int faqDetailsRetry = 2131363465;
        public static final int faqItemWebView = 2131363467;
        public static final int faqListItemTitle = 2131363470;
        public static final int faqListView = 2131363471;
        public static final int faqNotFoundContainer = 2131363472;
        public static final int faqNotFoundIcon = 2131363473;
        public static final int faqNotFoundText = 2131363474;
        public static final int faqSearchErrorContainer = 2131363486;
        public static final int faqSearchErrorIcon = 2131363487;
        public static final int faqSearchErrorText = 2131363488;
        public static final int faqSearchInput = 2131363489;
        public static final int faqSearchProgressBar = 2131363490;
        public static final int faqSearchRetry = 2131363491;
        public static final int info = 2131363914;
        public static final int list_item = 2131364287;
        public static final int mainContainer = 2131364371;
        public static final int messagingPreChatFields = 2131364499;
        public static final int messagingStartChatButton = 2131364500;
        public static final int myCasesSpinner = 2131364572;
        public static final int preChatAddress = 2131364838;
        public static final int preChatAddressLayout = 2131364839;
        public static final int preChatCommercialRefNumber = 2131364840;
        public static final int preChatCommercialRefNumberLayout = 2131364841;
        public static final int preChatDescription = 2131364842;
        public static final int preChatDescriptionLayout = 2131364843;
        public static final int preChatEmail = 2131364844;
        public static final int preChatEmailLayout = 2131364845;
        public static final int preChatFirstName = 2131364846;
        public static final int preChatFirstNameLayout = 2131364847;
        public static final int preChatLastName = 2131364848;
        public static final int preChatLastNameLayout = 2131364849;
        public static final int preChatPhone = 2131364850;
        public static final int preChatPhoneLayout = 2131364851;
        public static final int preChatQuantity = 2131364852;
        public static final int preChatQuantityLayout = 2131364853;
        public static final int preChatSalesOrderNumber = 2131364854;
        public static final int preChatSalesOrderNumberLayout = 2131364855;
        public static final int preChatScrollView = 2131364856;
        public static final int preChatSerialNumber = 2131364857;
        public static final int preChatSerialNumberLayout = 2131364858;
        public static final int preChatSubject = 2131364859;
        public static final int preChatSubjectLayout = 2131364860;
        public static final int pre_chat_header_horizontal_rule = 2131364863;
        public static final int pre_chat_header_horizontal_rule_icon = 2131364864;
        public static final int pre_chat_header_text = 2131364865;
        public static final int progressBar = 2131364984;
        public static final int progressBarInclude = 2131364986;
        public static final int progressBarLayout = 2131364987;
        public static final int title = 2131366121;
        public static final int toolbar = 2131366153;

        private id() {
        }
    }

    public static final class layout {
        public static final int pre_chat_field_header = 2131558985;
        public static final int sesupport_activity_se_case_details = 2131559473;
        public static final int sesupport_activity_se_cases_list = 2131559474;
        public static final int sesupport_activity_se_chat = 2131559475;
        public static final int sesupport_activity_se_chat_unavailable = 2131559476;
        public static final int sesupport_activity_se_create_case = 2131559477;
        public static final int sesupport_activity_se_create_case_confirmation = 2131559478;
        public static final int sesupport_activity_se_faq_details = 2131559479;
        public static final int sesupport_activity_se_faq_list = 2131559480;
        public static final int sesupport_activity_se_messaging_pre_chat = 2131559481;
        public static final int sesupport_activity_se_phonecall = 2131559482;
        public static final int sesupport_faq_list_item = 2131559483;
        public static final int sesupport_item_case_comment = 2131559484;
        public static final int sesupport_item_case_file_create = 2131559485;
        public static final int sesupport_item_case_file_details = 2131559486;
        public static final int sesupport_item_case_status = 2131559487;
        public static final int sesupport_item_cases_list = 2131559488;
        public static final int sesupport_item_chat_category = 2131559489;
        public static final int sesupport_item_create_case_product = 2131559490;
        public static final int sesupport_item_loading = 2131559491;
        public static final int sesupport_item_my_cases_spinner = 2131559492;
        public static final int sesupport_item_phonecall_info_menu = 2131559493;
        public static final int sesupport_item_post_comment_button = 2131559494;
        public static final int sesupport_item_post_file_button = 2131559495;
        public static final int sesupport_overlay_loading = 2131559496;
        public static final int sesupport_popup_case_comment = 2131559497;

        private layout() {
        }
    }

    public static final class raw {
        public static final int sesupport_module_info = 2131951669;

        private raw() {
        }
    }

    public static final class string {
        public static final int sesupport_area = 2132025911;
        public static final int sesupport_attachment_documents = 2132025912;
        public static final int sesupport_attachment_gallery = 2132025913;
        public static final int sesupport_between_chars_error = 2132025914;
        public static final int sesupport_call_call_button = 2132025915;
        public static final int sesupport_call_call_ccc = 2132025916;
        public static final int sesupport_call_cancel_button = 2132025917;
        public static final int sesupport_camera_permission_open_settings_dialog_text = 2132025918;
        public static final int sesupport_camera_permission_rationale_dialog_text = 2132025919;
        public static final int sesupport_cancel = 2132025920;
        public static final int sesupport_case__created_date = 2132025921;
        public static final int sesupport_case__type_in_details = 2132025922;
        public static final int sesupport_case_account = 2132025923;
        public static final int sesupport_case_action_required = 2132025924;
        public static final int sesupport_case_add_comment_message = 2132025925;
        public static final int sesupport_case_add_comment_title = 2132025926;
        public static final int sesupport_case_all = 2132025927;
        public static final int sesupport_case_all_cases = 2132025928;
        public static final int sesupport_case_answer = 2132025929;
        public static final int sesupport_case_assignment_in_progress = 2132025930;
        public static final int sesupport_case_attach_more = 2132025931;
        public static final int sesupport_case_attachments = 2132025932;
        public static final int sesupport_case_auto_followup_label = 2132025933;
        public static final int sesupport_case_cancel_creation_confirmation = 2132025934;
        public static final int sesupport_case_cannot_select_category = 2132025935;
        public static final int sesupport_case_case_details = 2132025936;
        public static final int sesupport_case_cases = 2132025937;
        public static final int sesupport_case_choose_area = 2132025938;
        public static final int sesupport_case_choose_file = 2132025939;
        public static final int sesupport_case_choose_product_family = 2132025940;
        public static final int sesupport_case_choose_subarea = 2132025941;
        public static final int sesupport_case_closed = 2132025942;
        public static final int sesupport_case_closed_date = 2132025943;
        public static final int sesupport_case_comments = 2132025944;
        public static final int sesupport_case_commercial_reference = 2132025945;
        public static final int sesupport_case_complete_case_info = 2132025946;
        public static final int sesupport_case_contact = 2132025947;
        public static final int sesupport_case_continue_create_new = 2132025948;
        public static final int sesupport_case_create_new = 2132025949;
        public static final int sesupport_case_created_title1 = 2132025950;
        public static final int sesupport_case_created_title2 = 2132025951;
        public static final int sesupport_case_date_code = 2132025952;
        public static final int sesupport_case_description = 2132025953;
        public static final int sesupport_case_description_label = 2132025954;
        public static final int sesupport_case_description_placeholder = 2132025955;
        public static final int sesupport_case_description_sub_label = 2132025956;
        public static final int sesupport_case_enter_product_name = 2132025957;
        public static final int sesupport_case_error_occurred = 2132025958;
        public static final int sesupport_case_faq_api_error = 2132025959;
        public static final int sesupport_case_faqs = 2132025960;
        public static final int sesupport_case_filter_01 = 2132025961;
        public static final int sesupport_case_filter_02 = 2132025962;
        public static final int sesupport_case_filter_03 = 2132025963;
        public static final int sesupport_case_filter_04 = 2132025964;
        public static final int sesupport_case_filter_11 = 2132025965;
        public static final int sesupport_case_filter_12 = 2132025966;
        public static final int sesupport_case_filter_13 = 2132025967;
        public static final int sesupport_case_filter_14 = 2132025968;
        public static final int sesupport_case_found = 2132025969;
        public static final int sesupport_case_indicate_required_field = 2132025970;
        public static final int sesupport_case_installed_product = 2132025971;
        public static final int sesupport_case_invalid_file_generic_error = 2132025972;
        public static final int sesupport_case_invalid_file_title = 2132025973;
        public static final int sesupport_case_invalid_file_too_big = 2132025974;
        public static final int sesupport_case_invalid_file_valid_extensions = 2132025975;
        public static final int sesupport_case_max_attachment_size = 2132025976;
        public static final int sesupport_case_modify = 2132025977;
        public static final int sesupport_case_my_cases = 2132025978;
        public static final int sesupport_case_no_i_need_additional_support = 2132025979;
        public static final int sesupport_case_no_search_results = 2132025980;
        public static final int sesupport_case_no_similar_cases_found = 2132025981;
        public static final int sesupport_case_number = 2132025982;
        public static final int sesupport_case_open = 2132025983;
        public static final int sesupport_case_product = 2132025984;
        public static final int sesupport_case_product_details = 2132025985;
        public static final int sesupport_case_product_family = 2132025986;
        public static final int sesupport_case_product_not_found_error_message = 2132025987;
        public static final int sesupport_case_product_not_found_error_title = 2132025988;
        public static final int sesupport_case_product_reference_required = 2132025989;
        public static final int sesupport_case_product_with_value = 2132025990;
        public static final int sesupport_case_quantity_placeholder = 2132025991;
        public static final int sesupport_case_quantity_required = 2132025992;
        public static final int sesupport_case_recently_created = 2132025993;
        public static final int sesupport_case_reference = 2132025994;
        public static final int sesupport_case_reopen = 2132025995;
        public static final int sesupport_case_request_closure = 2132025996;
        public static final int sesupport_case_request_closure_sent = 2132025997;
        public static final int sesupport_case_request_type = 2132025998;
        public static final int sesupport_case_resolving_agent = 2132025999;
        public static final int sesupport_case_results_found = 2132026000;
        public static final int sesupport_case_sales_order_nb = 2132026001;
        public static final int sesupport_case_sales_order_number = 2132026002;
        public static final int sesupport_case_scan_qr_code = 2132026003;
        public static final int sesupport_case_se_customer_care = 2132026004;
        public static final int sesupport_case_search = 2132026005;
        public static final int sesupport_case_select_area = 2132026006;
        public static final int sesupport_case_select_category = 2132026007;
        public static final int sesupport_case_select_contract = 2132026008;
        public static final int sesupport_case_select_contract_advanced = 2132026009;
        public static final int sesupport_case_select_line = 2132026010;
        public static final int sesupport_case_select_product_reference = 2132026011;
        public static final int sesupport_case_select_request_type = 2132026012;
        public static final int sesupport_case_select_subarea = 2132026013;
        public static final int sesupport_case_serial_number = 2132026014;
        public static final int sesupport_case_similar_cases_found = 2132026015;
        public static final int sesupport_case_similar_opened_cases = 2132026016;
        public static final int sesupport_case_subject = 2132026017;
        public static final int sesupport_case_subject_required = 2132026018;
        public static final int sesupport_case_subject_required_max_char = 2132026019;
        public static final int sesupport_case_submit = 2132026020;
        public static final int sesupport_case_technical_error = 2132026021;
        public static final int sesupport_case_thanks = 2132026022;
        public static final int sesupport_case_the_installed_product = 2132026023;
        public static final int sesupport_case_the_select_line = 2132026024;
        public static final int sesupport_case_upload_attachment = 2132026025;
        public static final int sesupport_case_user_details = 2132026026;
        public static final int sesupport_case_view_all = 2132026027;
        public static final int sesupport_case_yes_my_case_is_resolved = 2132026028;
        public static final int sesupport_category_claim = 2132026029;
        public static final int sesupport_category_order_management = 2132026030;
        public static final int sesupport_category_others = 2132026031;
        public static final int sesupport_category_install_set_up = 2132027840;
        public static final int sesupport_category_maintenance = 2132027841;
        public static final int sesupport_subcategory_control_products = 2132027842;
        public static final int sesupport_subcategory_distribution_equip = 2132027843;
        public static final int sesupport_subcategory_hmi = 2132027844;
        public static final int sesupport_subcategory_other = 2132027845;
        public static final int sesupport_subcategory_pcl = 2132027846;
        public static final int sesupport_subcategory_power_factor = 2132027847;
        public static final int sesupport_subcategory_power_monitoring = 2132027848;
        public static final int sesupport_subcategory_pressure_float = 2132027849;
        public static final int sesupport_subcategory_protection_relays = 2132027850;
        public static final int sesupport_subcategory_relays_timers = 2132027851;
        public static final int sesupport_subcategory_variable_frequency_drives = 2132027852;
        public static final int sesupport_subcategory_wiser = 2132027853;
        public static final int sesupport_category_pricing = 2132026032;
        public static final int sesupport_category_product = 2132026033;
        public static final int sesupport_category_quotation = 2132026034;
        public static final int sesupport_category_tech_support = 2132026035;
        public static final int sesupport_chat_already_active = 2132026036;
        public static final int sesupport_chat_connecting = 2132026037;
        public static final int sesupport_chat_initiate = 2132026038;
        public static final int sesupport_chat_live_chat = 2132026039;
        public static final int sesupport_check_internet = 2132026040;
        public static final int sesupport_close_button = 2132026041;
        public static final int sesupport_commercial_reference = 2132026042;
        public static final int sesupport_company = 2132026043;
        public static final int sesupport_continue = 2132026044;
        public static final int sesupport_doc_request = 2132026045;
        public static final int sesupport_emailFormMessageCategory = 2132026046;
        public static final int sesupport_emailFormPersonalDetailsCategoryTitle = 2132026047;
        public static final int sesupport_emailFormPersonalDetailsEmail = 2132026048;
        public static final int sesupport_emailFormPersonalDetailsName = 2132026049;
        public static final int sesupport_emailFormPersonalDetailsPhone = 2132026050;
        public static final int sesupport_emailFormProductDetailsCategoryTitle = 2132026051;
        public static final int sesupport_emailFormProductDetailsDateCode = 2132026052;
        public static final int sesupport_emailFormProductDetailsSerialNumber = 2132026053;
        public static final int sesupport_email_sent_succesfully = 2132026054;
        public static final int sesupport_exact_chars_error = 2132026055;
        public static final int sesupport_faqs = 2132026056;
        public static final int sesupport_faqs_help = 2132026057;
        public static final int sesupport_faqs_no_result_found = 2132026058;
        public static final int sesupport_faqs_search_failed = 2132026059;
        public static final int sesupport_found = 2132026060;
        public static final int sesupport_general = 2132026061;
        public static final int sesupport_info = 2132026062;
        public static final int sesupport_invalid_commercial_reference = 2132026063;
        public static final int sesupport_invalid_value = 2132026064;
        public static final int sesupport_max_chars_error = 2132026065;
        public static final int sesupport_min_chars_error = 2132026066;
        public static final int sesupport_more = 2132026067;
        public static final int sesupport_next = 2132026068;
        public static final int sesupport_no_internet = 2132026069;
        public static final int sesupport_no_internet_check_settings = 2132026070;
        public static final int sesupport_ok = 2132026071;
        public static final int sesupport_open_settings = 2132026072;
        public static final int sesupport_order_admin = 2132026073;
        public static final int sesupport_please_enter_valid_email = 2132026074;
        public static final int sesupport_price_availability = 2132026075;
        public static final int sesupport_provide_additional_info = 2132026076;
        public static final int sesupport_remove = 2132026077;
        public static final int sesupport_required_field = 2132026078;
        public static final int sesupport_retry_button = 2132026079;
        public static final int sesupport_sales_assistance = 2132026080;
        public static final int sesupport_scanning = 2132026081;
        public static final int sesupport_send = 2132026082;
        public static final int sesupport_send_anyway = 2132026083;
        public static final int sesupport_subarea = 2132026084;
        public static final int sesupport_submit = 2132026085;
        public static final int sesupport_tech_assistance = 2132026086;
        public static final int sesupport_ticket_category = 2132026087;
        public static final int sesupport_ticket_company = 2132026088;
        public static final int sesupport_ticket_contact_information = 2132026089;
        public static final int sesupport_ticket_create = 2132026090;
        public static final int sesupport_ticket_description = 2132026091;
        public static final int sesupport_ticket_email = 2132026092;
        public static final int sesupport_ticket_name = 2132026093;
        public static final int sesupport_ticket_phone = 2132026094;
        public static final int sesupport_ticket_subject = 2132026095;
        public static final int sesupport_title = 2132026096;
        public static final int sesupportcenter_error = 2132026097;

        private string() {
        }
    }

    public static final class style {
        public static final int ChatStyleTextToolbarTitle = 2132083042;
        public static final int SESupport_OCM_CaseSummary = 2132083320;
        public static final int SESupport_OCM_CaseSummary_Heading = 2132083321;
        public static final int SESupport_OCM_CaseSummary_Label = 2132083322;
        public static final int SESupport_OCM_CaseSummary_Value = 2132083323;
        public static final int SESupport_TextInputLayout = 2132083324;
        public static final int SESupport_TextInputLayout_ExposedDropdownMenu = 2132083325;
        public static final int SalesforceTheme = 2132083448;
        public static final int SalesforceTheme_Floating = 2132083449;
        public static final int smi_theme = 2132084488;

        private style() {
        }
    }

    public static final class styleable {
        public static final int SESupportTextInputLayout_sesupport_required = 0;
        public static final int[] SESupportTextInputLayout = {2130969831};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int sesupport_fileprovider_paths = 2132279310;

        private xml() {
        }
    }
}
