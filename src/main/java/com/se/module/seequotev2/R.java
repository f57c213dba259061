package com.se.module.seequotev2;

public final class R {
  private R() {}

  public static final class attr {
    public static final int dragEdge = 2130969034;

    public static final int flingVelocity = 2130969143;

    public static final int minDistRequestDisallowParent = 2130969524;

    public static final int mode = 2130969538;

    private attr() {}
  }

  public static final class color {
    public static final int SEEQuoteV2_add = 2131099648;

    public static final int SEEQuoteV2_available = 2131099649;

    public static final int SEEQuoteV2_background = 2131099650;

    public static final int SEEQuoteV2_background_one = 2131099651;

    public static final int SEEQuoteV2_black = 2131099652;

    public static final int SEEQuoteV2_blue = 2131099653;

    public static final int SEEQuoteV2_blue_dark = 2131099654;

    public static final int SEEQuoteV2_border = 2131099655;

    public static final int SEEQuoteV2_green = 2131099656;

    public static final int SEEQuoteV2_green_dark = 2131099657;

    public static final int SEEQuoteV2_grey = 2131099658;

    public static final int SEEQuoteV2_purple_200 = 2131099659;

    public static final int SEEQuoteV2_purple_500 = 2131099660;

    public static final int SEEQuoteV2_purple_700 = 2131099661;

    public static final int SEEQuoteV2_red = 2131099662;

    public static final int SEEQuoteV2_switch_background = 2131099663;

    public static final int SEEQuoteV2_switch_inactive = 2131099664;

    public static final int SEEQuoteV2_teal_200 = 2131099665;

    public static final int SEEQuoteV2_teal_700 = 2131099666;

    public static final int SEEQuoteV2_text_light = 2131099667;

    public static final int SEEQuoteV2_white = 2131099668;

    public static final int seequotev2_radio_tint_blue = 2131101223;

    public static final int seequotev2_selector_chip_background = 2131101224;

    public static final int seequotev2_selector_chip_background_disabled = 2131101225;

    public static final int seequotev2_selector_chip_background_enabled = 2131101226;

    public static final int seequotev2_selector_chip_text = 2131101227;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131165265;

    public static final int activity_vertical_margin = 2131165266;

    public static final int dp_0 = 2131165396;

    public static final int dp_1 = 2131165397;

    public static final int dp_10 = 2131165398;

    public static final int dp_100 = 2131165399;

    public static final int dp_104 = 2131165400;

    public static final int dp_106 = 2131165401;

    public static final int dp_112 = 2131165402;

    public static final int dp_12 = 2131165403;

    public static final int dp_124 = 2131165405;

    public static final int dp_128 = 2131165406;

    public static final int dp_13 = 2131165407;

    public static final int dp_130 = 2131165408;

    public static final int dp_14 = 2131165409;

    public static final int dp_140 = 2131165410;

    public static final int dp_144 = 2131165411;

    public static final int dp_15 = 2131165413;

    public static final int dp_150 = 2131165414;

    public static final int dp_16 = 2131165415;

    public static final int dp_160 = 2131165416;

    public static final int dp_164 = 2131165417;

    public static final int dp_17 = 2131165418;

    public static final int dp_170 = 2131165419;

    public static final int dp_18 = 2131165420;

    public static final int dp_180 = 2131165421;

    public static final int dp_2 = 2131165422;

    public static final int dp_20 = 2131165423;

    public static final int dp_200 = 2131165424;

    public static final int dp_22 = 2131165426;

    public static final int dp_24 = 2131165429;

    public static final int dp_25 = 2131165431;

    public static final int dp_250 = 2131165432;

    public static final int dp_26 = 2131165433;

    public static final int dp_28 = 2131165434;

    public static final int dp_3 = 2131165436;

    public static final int dp_30 = 2131165437;

    public static final int dp_300 = 2131165438;

    public static final int dp_32 = 2131165439;

    public static final int dp_34 = 2131165442;

    public static final int dp_36 = 2131165443;

    public static final int dp_38 = 2131165444;

    public static final int dp_4 = 2131165445;

    public static final int dp_40 = 2131165446;

    public static final int dp_400 = 2131165447;

    public static final int dp_42 = 2131165448;

    public static final int dp_44 = 2131165449;

    public static final int dp_46 = 2131165451;

    public static final int dp_48 = 2131165452;

    public static final int dp_5 = 2131165453;

    public static final int dp_50 = 2131165454;

    public static final int dp_54 = 2131165456;

    public static final int dp_56 = 2131165457;

    public static final int dp_6 = 2131165458;

    public static final int dp_60 = 2131165459;

    public static final int dp_62 = 2131165460;

    public static final int dp_64 = 2131165461;

    public static final int dp_65 = 2131165462;

    public static final int dp_70 = 2131165463;

    public static final int dp_72 = 2131165464;

    public static final int dp_74 = 2131165465;

    public static final int dp_76 = 2131165466;

    public static final int dp_8 = 2131165467;

    public static final int dp_80 = 2131165468;

    public static final int dp_84 = 2131165469;

    public static final int dp_86 = 2131165471;

    public static final int dp_88 = 2131165472;

    public static final int dp_9 = 2131165473;

    public static final int dp_90 = 2131165474;

    public static final int dp_92 = 2131165475;

    public static final int dp_94 = 2131165476;

    public static final int fab_margin = 2131165493;

    public static final int nav_header_height = 2131166270;

    public static final int nav_header_vertical_spacing = 2131166271;

    public static final int sp_10 = 2131166808;

    public static final int sp_11 = 2131166809;

    public static final int sp_12 = 2131166810;

    public static final int sp_13 = 2131166811;

    public static final int sp_14 = 2131166812;

    public static final int sp_15 = 2131166813;

    public static final int sp_16 = 2131166814;

    public static final int sp_17 = 2131166815;

    public static final int sp_18 = 2131166816;

    public static final int sp_2 = 2131166817;

    public static final int sp_20 = 2131166818;

    public static final int sp_24 = 2131166820;

    public static final int sp_26 = 2131166821;

    public static final int sp_28 = 2131166822;

    public static final int sp_4 = 2131166825;

    public static final int sp_6 = 2131166826;

    public static final int sp_8 = 2131166827;

    public static final int sp_9 = 2131166828;

    private dimen() {}
  }

  public static final class drawable {
    public static final int seequotev2_ic_baseline_arrow_back_24 = 2131232183;

    public static final int seequotev2_ic_edit = 2131232184;

    public static final int seequotev2_ic_flat = 2131232185;

    public static final int seequotev2_ic_house = 2131232186;

    public static final int seequotev2_ic_radio_one = 2131232187;

    public static final int seequotev2_ic_radio_two = 2131232188;

    public static final int seequotev2_ic_save = 2131232189;

    public static final int seequotev2_ic_yes = 2131232190;

    public static final int seequotev2_radio_drawable = 2131232191;

    public static final int seequotev2_shape_round_black = 2131232192;

    public static final int seequotev2_solid_add = 2131232193;

    public static final int seequotev2_solid_blue = 2131232194;

    public static final int seequotev2_solid_border = 2131232195;

    public static final int seequotev2_solid_dark = 2131232196;

    public static final int seequotev2_solid_round_grey = 2131232197;

    public static final int seequotev2_stroke = 2131232198;

    public static final int seequotev2_stroke_blue = 2131232199;

    public static final int seequotev2_stroke_bottom = 2131232200;

    public static final int seequotev2_stroke_bottom_green = 2131232201;

    public static final int seequotev2_stroke_bottom_light = 2131232202;

    public static final int seequotev2_stroke_bottom_null = 2131232203;

    public static final int seequotev2_stroke_dark = 2131232204;

    public static final int seequotev2_stroke_dash = 2131232205;

    public static final int seequotev2_stroke_dash_housing_style = 2131232206;

    public static final int seequotev2_stroke_green = 2131232207;

    public static final int seequotev2_stroke_left = 2131232208;

    public static final int seequotev2_stroke_light_grey = 2131232209;

    public static final int seequotev2_stroke_right = 2131232210;

    public static final int seequotev2_stroke_top = 2131232211;

    public static final int seequotev2_stroke_transparent_bg = 2131232212;

    public static final int seequotev2_toggle_green = 2131232213;

    private drawable() {}
  }

  public static final class font {
    public static final int nunito_bold = 2131296262;

    public static final int nunito_extrabold = 2131296264;

    public static final int nunito_extralight = 2131296265;

    public static final int nunito_light = 2131296266;

    public static final int nunito_regular = 2131296270;

    public static final int nunito_semibold = 2131296272;

    public static final int se_icon = 2131296281;

    private font() {}
  }

  public static final class id {
    public static final int add = 2131361967;

    public static final int back = 2131362131;

    public static final int boxes_list = 2131362207;

    public static final int boxes_title = 2131362208;

    public static final int btn_done = 2131362314;

    public static final int btn_save = 2131362348;

    public static final int btn_submit = 2131362354;

    public static final int cardview = 2131362439;

    public static final int checkBox = 2131362618;

    public static final int chipGroup = 2131362636;

    public static final int chip_group = 2131362637;

    public static final int cl_add_labours = 2131362659;

    public static final int cl_add_others = 2131362660;

    public static final int close = 2131362676;

    public static final int communication_list = 2131362700;

    public static final int constraint = 2131362748;

    public static final int constraint_11 = 2131362750;

    public static final int constraint_12 = 2131362751;

    public static final int constraint_13 = 2131362752;

    public static final int constraint_21 = 2131362754;

    public static final int constraint_22 = 2131362755;

    public static final int constraint_23 = 2131362756;

    public static final int constraint_boxes = 2131362770;

    public static final int constraint_framework = 2131362788;

    public static final int constraint_function = 2131362790;

    public static final int constraint_heating = 2131362797;

    public static final int constraint_retry = 2131362860;

    public static final int constraint_suggestion = 2131362878;

    public static final int constraint_view_selection = 2131362900;

    public static final int constraint_wiser = 2131362902;

    public static final int contraint = 2131362935;

    public static final int coordinator = 2131362939;

    public static final int copy = 2131362942;

    public static final int currency = 2131363028;

    public static final int delete = 2131363077;

    public static final int description = 2131363086;

    public static final int edit = 2131363248;

    public static final int etx_name = 2131363407;

    public static final int etxt_1 = 2131363408;

    public static final int etxt_10 = 2131363409;

    public static final int etxt_2 = 2131363410;

    public static final int etxt_3 = 2131363411;

    public static final int etxt_4 = 2131363412;

    public static final int etxt_5 = 2131363413;

    public static final int etxt_6 = 2131363414;

    public static final int etxt_7 = 2131363415;

    public static final int etxt_8 = 2131363416;

    public static final int etxt_9 = 2131363417;

    public static final int etxt_description = 2131363418;

    public static final int etxt_ean_reference = 2131363420;

    public static final int etxt_hour = 2131363422;

    public static final int etxt_percent = 2131363427;

    public static final int etxt_price = 2131363429;

    public static final int etxt_quantity = 2131363430;

    public static final int etxt_reference = 2131363431;

    public static final int excel = 2131363436;

    public static final int fragment_container = 2131363632;

    public static final int framework_list = 2131363640;

    public static final int framework_title = 2131363641;

    public static final int function_list = 2131363652;

    public static final int function_title = 2131363653;

    public static final int heading = 2131363737;

    public static final int hours = 2131363767;

    public static final int housingStyle = 2131363768;

    public static final int image = 2131363795;

    public static final int imageView = 2131363799;

    public static final int image_main = 2131363810;

    public static final int img = 2131363815;

    public static final int imgView = 2131363848;

    public static final int img_ = 2131363849;

    public static final int img_alpha = 2131363851;

    public static final int img_selected = 2131363895;

    public static final int info = 2131363914;

    public static final int item = 2131363975;

    public static final int labours_add = 2131364157;

    public static final int linear = 2131364264;

    public static final int linear_1 = 2131364266;

    public static final int linear_container = 2131364267;

    public static final int linear_customize = 2131364268;

    public static final int linear_list = 2131364270;

    public static final int linear_price = 2131364271;

    public static final int linear_vat_amt = 2131364272;

    public static final int list = 2131364279;

    public static final int list_labour = 2131364288;

    public static final int list_other = 2131364289;

    public static final int ll_communication = 2131364296;

    public static final int ll_parent = 2131364301;

    public static final int ll_smart_home = 2131364304;

    public static final int ll_switchboard = 2131364305;

    public static final int ll_switches_and_sockets = 2131364306;

    public static final int loader = 2131364320;

    public static final int manualShutter = 2131364378;

    public static final int menu_edit = 2131364494;

    public static final int menu_save = 2131364495;

    public static final int name = 2131364575;

    public static final int nestedScrollView = 2131364600;

    public static final int next = 2131364616;

    public static final int normal = 2131364634;

    public static final int options = 2131364703;

    public static final int others_add = 2131364716;

    public static final int parent = 2131364745;

    public static final int pdf = 2131364761;

    public static final int previous = 2131364875;

    public static final int price = 2131364877;

    public static final int product_list = 2131364933;

    public static final int progress_bar = 2131364995;

    public static final int quantity = 2131365045;

    public static final int radio_excel = 2131365072;

    public static final int radio_group = 2131365073;

    public static final int radio_group_one = 2131365074;

    public static final int radio_pdf = 2131365075;

    public static final int rc_labour = 2131365085;

    public static final int rc_other = 2131365086;

    public static final int recyclerView = 2131365107;

    public static final int recyclerView_heating = 2131365120;

    public static final int recyclerView_products = 2131365122;

    public static final int recyclerView_size = 2131365124;

    public static final int recyclerView_type = 2131365125;

    public static final int recycler_view = 2131365129;

    public static final int reference = 2131365149;

    public static final int relative = 2131365165;

    public static final int relative_fd_discount = 2131365166;

    public static final int relative_ll_discount = 2131365171;

    public static final int relative_sub_total = 2131365172;

    public static final int relative_vdi_discount = 2131365173;

    public static final int relative_ws_discount = 2131365174;

    public static final int reset = 2131365183;

    public static final int rl_bottom = 2131365268;

    public static final int rl_communication = 2131365269;

    public static final int rl_doc = 2131365270;

    public static final int rl_element = 2131365271;

    public static final int rl_function = 2131365272;

    public static final int rl_function_group = 2131365273;

    public static final int rl_installation_type = 2131365274;

    public static final int rl_smart_home = 2131365275;

    public static final int rl_switchboard = 2131365276;

    public static final int rl_switches_and_sockets = 2131365277;

    public static final int rl_total = 2131365278;

    public static final int roomStyle = 2131365280;

    public static final int same_level = 2131365358;

    public static final int save = 2131365360;

    public static final int scroll_view = 2131365392;

    public static final int seequotev2Button = 2131365636;

    public static final int seequotev2Button1 = 2131365637;

    public static final int seequotev2Button2 = 2131365638;

    public static final int seequotev2Cardview = 2131365639;

    public static final int seequotev2Constraintlayout = 2131365640;

    public static final int seequotev2Constraintlayout10 = 2131365641;

    public static final int seequotev2Constraintlayout2 = 2131365642;

    public static final int seequotev2Constraintlayout23 = 2131365643;

    public static final int seequotev2Constraintlayout3 = 2131365644;

    public static final int seequotev2Constraintlayout4 = 2131365645;

    public static final int seequotev2Constraintlayout5 = 2131365646;

    public static final int seequotev2Constraintlayout6 = 2131365647;

    public static final int seequotev2Constraintlayout7 = 2131365648;

    public static final int seequotev2Constraintlayout8 = 2131365649;

    public static final int seequotev2Constraintlayout9 = 2131365650;

    public static final int seequotev2Imageview = 2131365651;

    public static final int seequotev2Linearlayout = 2131365652;

    public static final int seequotev2Progressbar = 2131365653;

    public static final int seequotev2Radiobutton = 2131365654;

    public static final int seequotev2Radiobutton2 = 2131365655;

    public static final int seequotev2Radiogroup = 2131365656;

    public static final int seequotev2Space = 2131365657;

    public static final int seequotev2Space2 = 2131365658;

    public static final int seequotev2Textview = 2131365659;

    public static final int seequotev2Textview10 = 2131365660;

    public static final int seequotev2Textview11 = 2131365661;

    public static final int seequotev2Textview12 = 2131365662;

    public static final int seequotev2Textview13 = 2131365663;

    public static final int seequotev2Textview14 = 2131365664;

    public static final int seequotev2Textview15 = 2131365665;

    public static final int seequotev2Textview16 = 2131365666;

    public static final int seequotev2Textview17 = 2131365667;

    public static final int seequotev2Textview18 = 2131365668;

    public static final int seequotev2Textview19 = 2131365669;

    public static final int seequotev2Textview2 = 2131365670;

    public static final int seequotev2Textview20 = 2131365671;

    public static final int seequotev2Textview21 = 2131365672;

    public static final int seequotev2Textview22 = 2131365673;

    public static final int seequotev2Textview23 = 2131365674;

    public static final int seequotev2Textview24 = 2131365675;

    public static final int seequotev2Textview25 = 2131365676;

    public static final int seequotev2Textview26 = 2131365677;

    public static final int seequotev2Textview27 = 2131365678;

    public static final int seequotev2Textview28 = 2131365679;

    public static final int seequotev2Textview29 = 2131365680;

    public static final int seequotev2Textview3 = 2131365681;

    public static final int seequotev2Textview30 = 2131365682;

    public static final int seequotev2Textview31 = 2131365683;

    public static final int seequotev2Textview32 = 2131365684;

    public static final int seequotev2Textview33 = 2131365685;

    public static final int seequotev2Textview34 = 2131365686;

    public static final int seequotev2Textview35 = 2131365687;

    public static final int seequotev2Textview36 = 2131365688;

    public static final int seequotev2Textview37 = 2131365689;

    public static final int seequotev2Textview38 = 2131365690;

    public static final int seequotev2Textview39 = 2131365691;

    public static final int seequotev2Textview4 = 2131365692;

    public static final int seequotev2Textview40 = 2131365693;

    public static final int seequotev2Textview41 = 2131365694;

    public static final int seequotev2Textview42 = 2131365695;

    public static final int seequotev2Textview43 = 2131365696;

    public static final int seequotev2Textview44 = 2131365697;

    public static final int seequotev2Textview45 = 2131365698;

    public static final int seequotev2Textview46 = 2131365699;

    public static final int seequotev2Textview47 = 2131365700;

    public static final int seequotev2Textview48 = 2131365701;

    public static final int seequotev2Textview49 = 2131365702;

    public static final int seequotev2Textview5 = 2131365703;

    public static final int seequotev2Textview50 = 2131365704;

    public static final int seequotev2Textview51 = 2131365705;

    public static final int seequotev2Textview52 = 2131365706;

    public static final int seequotev2Textview53 = 2131365707;

    public static final int seequotev2Textview54 = 2131365708;

    public static final int seequotev2Textview55 = 2131365709;

    public static final int seequotev2Textview6 = 2131365710;

    public static final int seequotev2Textview7 = 2131365711;

    public static final int seequotev2Textview8 = 2131365712;

    public static final int seequotev2Textview9 = 2131365713;

    public static final int seequotev2_constraint_fragment_hub = 2131365714;

    public static final int seequotev2_excel = 2131365715;

    public static final int seequotev2_fragment_devices_scroll_view = 2131365716;

    public static final int seequotev2_labour_constration = 2131365717;

    public static final int seequotev2_option_nested_scroll_view = 2131365718;

    public static final int seequotev2_others_constraint = 2131365719;

    public static final int seequotev2_pdf = 2131365720;

    public static final int seequotev2_product_list_scrollview = 2131365721;

    public static final int share = 2131365797;

    public static final int shareAll = 2131365798;

    public static final int smart_home_list = 2131365831;

    public static final int spinner = 2131365856;

    public static final int swipelayout = 2131365952;

    public static final int switch_21 = 2131365956;

    public static final int switch_22 = 2131365957;

    public static final int switch_23 = 2131365958;

    public static final int switch_bom = 2131365959;

    public static final int switch_label = 2131365960;

    public static final int switch_sld = 2131365962;

    public static final int switch_swb = 2131365963;

    public static final int switchboard_list = 2131365964;

    public static final int switches_list = 2131365965;

    public static final int tablayout = 2131365975;

    public static final int tablayout1 = 2131365976;

    public static final int text = 2131366013;

    public static final int textView = 2131366035;

    public static final int textView10 = 2131366036;

    public static final int textView11 = 2131366037;

    public static final int textView12 = 2131366038;

    public static final int textView2 = 2131366040;

    public static final int textView3 = 2131366041;

    public static final int textView4 = 2131366042;

    public static final int textView5 = 2131366043;

    public static final int textView6 = 2131366044;

    public static final int textView7 = 2131366045;

    public static final int textView8 = 2131366046;

    public static final int textView9 = 2131366047;

    public static final int text_view1 = 2131366083;

    public static final int thermostat = 2131366101;

    public static final int title = 2131366121;

    public static final int toggle = 2131366150;

    public static final int toggle_manual_shutter = 2131366151;

    public static final int toggle_smart_home = 2131366152;

    public static final int toolbar = 2131366153;

    public static final int tv_communication = 2131366321;

    public static final int tv_edit = 2131366339;

    public static final int tv_fun_grp = 2131366357;

    public static final int tv_fung = 2131366358;

    public static final int tv_percent = 2131366410;

    public static final int tv_percent_communication = 2131366411;

    public static final int tv_percent_smart = 2131366412;

    public static final int tv_percent_switchboard = 2131366413;

    public static final int tv_percent_vat = 2131366414;

    public static final int tv_quantity = 2131366443;

    public static final int tv_quantity_communication = 2131366444;

    public static final int tv_quantity_electricial = 2131366445;

    public static final int tv_quantity_smart = 2131366446;

    public static final int tv_samrt_home = 2131366484;

    public static final int tv_sc = 2131366486;

    public static final int tv_sub_total = 2131366511;

    public static final int tv_switchboard = 2131366516;

    public static final int tv_title = 2131366518;

    public static final int tv_tot = 2131366519;

    public static final int tv_vat = 2131366532;

    public static final int txt = 2131366547;

    public static final int txt_1 = 2131366651;

    public static final int txt_10 = 2131366652;

    public static final int txt_2 = 2131366653;

    public static final int txt_21 = 2131366654;

    public static final int txt_22 = 2131366655;

    public static final int txt_23 = 2131366656;

    public static final int txt_3 = 2131366657;

    public static final int txt_4 = 2131366658;

    public static final int txt_5 = 2131366659;

    public static final int txt_6 = 2131366660;

    public static final int txt_7 = 2131366661;

    public static final int txt_8 = 2131366662;

    public static final int txt_9 = 2131366663;

    public static final int txt_add = 2131366667;

    public static final int txt_add_room = 2131366673;

    public static final int txt_close = 2131366683;

    public static final int txt_count = 2131366685;

    public static final int txt_cross = 2131366686;

    public static final int txt_customize = 2131366688;

    public static final int txt_description = 2131366696;

    public static final int txt_diagram = 2131366697;

    public static final int txt_discount1 = 2131366698;

    public static final int txt_discount2 = 2131366699;

    public static final int txt_discount3 = 2131366700;

    public static final int txt_discount4 = 2131366701;

    public static final int txt_documents = 2131366702;

    public static final int txt_ean_reference = 2131366703;

    public static final int txt_fd_price = 2131366708;

    public static final int txt_features = 2131366709;

    public static final int txt_hour_info = 2131366719;

    public static final int txt_icon = 2131366722;

    public static final int txt_info = 2131366725;

    public static final int txt_label = 2131366736;

    public static final int txt_labour = 2131366737;

    public static final int txt_minus = 2131366742;

    public static final int txt_name = 2131366744;

    public static final int txt_other = 2131366750;

    public static final int txt_pdf = 2131366753;

    public static final int txt_plus = 2131366755;

    public static final int txt_price_boxes = 2131366757;

    public static final int txt_price_info = 2131366758;

    public static final int txt_price_smart = 2131366759;

    public static final int txt_price_switchboard = 2131366760;

    public static final int txt_price_switches = 2131366761;

    public static final int txt_product_list = 2131366762;

    public static final int txt_quantity = 2131366769;

    public static final int txt_quantity_boxes = 2131366770;

    public static final int txt_quantity_info = 2131366771;

    public static final int txt_quantity_smart = 2131366772;

    public static final int txt_quantity_switchboard = 2131366773;

    public static final int txt_quantity_switches = 2131366774;

    public static final int txt_reference = 2131366776;

    public static final int txt_rooms_title = 2131366780;

    public static final int txt_sub_total = 2131366792;

    public static final int txt_switchboard = 2131366796;

    public static final int txt_title = 2131366799;

    public static final int txt_total = 2131366800;

    public static final int txt_vat = 2131366810;

    public static final int txt_vat_amt = 2131366811;

    public static final int txt_vdi_price = 2131366812;

    public static final int txt_wd_price = 2131366815;

    public static final int txt_wireless = 2131366817;

    public static final int txt_ws_price = 2131366818;

    public static final int update = 2131366836;

    public static final int view = 2131366910;

    public static final int viewAll = 2131366911;

    public static final int view_border = 2131366952;

    public static final int viewpager = 2131366978;

    public static final int webView = 2131367000;

    public static final int wiser_list = 2131367013;

    private id() {}
  }

  public static final class layout {
    public static final int seequotev2_activity_project_configuration = 2131559306;

    public static final int seequotev2_adapter_add_room = 2131559307;

    public static final int seequotev2_adapter_devices_header = 2131559308;

    public static final int seequotev2_adapter_devices_item = 2131559309;

    public static final int seequotev2_adapter_devices_wiser_header = 2131559310;

    public static final int seequotev2_adapter_document = 2131559311;

    public static final int seequotev2_adapter_function_group_sub_row_one = 2131559312;

    public static final int seequotev2_adapter_function_group_sub_row_two = 2131559313;

    public static final int seequotev2_adapter_function_groups = 2131559314;

    public static final int seequotev2_adapter_functions_item = 2131559315;

    public static final int seequotev2_adapter_heating = 2131559316;

    public static final int seequotev2_adapter_housing_size = 2131559317;

    public static final int seequotev2_adapter_housing_type = 2131559318;

    public static final int seequotev2_adapter_hub_product = 2131559319;

    public static final int seequotev2_adapter_hub_room = 2131559320;

    public static final int seequotev2_adapter_labours = 2131559321;

    public static final int seequotev2_adapter_options_dropdown = 2131559322;

    public static final int seequotev2_adapter_options_radio = 2131559323;

    public static final int seequotev2_adapter_options_toggle = 2131559324;

    public static final int seequotev2_adapter_other = 2131559325;

    public static final int seequotev2_adapter_product_list_row = 2131559326;

    public static final int seequotev2_adapter_product_scope = 2131559327;

    public static final int seequotev2_adapter_room_options = 2131559328;

    public static final int seequotev2_adapter_style_item = 2131559329;

    public static final int seequotev2_adapter_switches_socket = 2131559330;

    public static final int seequotev2_chip = 2131559331;

    public static final int seequotev2_chip_disabled = 2131559332;

    public static final int seequotev2_chip_enabled = 2131559333;

    public static final int seequotev2_dialog_add_function_webview = 2131559334;

    public static final int seequotev2_dialog_add_room = 2131559335;

    public static final int seequotev2_dialog_delete = 2131559336;

    public static final int seequotev2_dialog_discount = 2131559337;

    public static final int seequotev2_dialog_document = 2131559338;

    public static final int seequotev2_dialog_document_declaration = 2131559339;

    public static final int seequotev2_dialog_document_options = 2131559340;

    public static final int seequotev2_dialog_function_groups = 2131559341;

    public static final int seequotev2_dialog_installation_type = 2131559342;

    public static final int seequotev2_dialog_labour = 2131559343;

    public static final int seequotev2_dialog_loader = 2131559344;

    public static final int seequotev2_dialog_modify_room = 2131559345;

    public static final int seequotev2_dialog_odace_migration = 2131559346;

    public static final int seequotev2_dialog_others = 2131559347;

    public static final int seequotev2_dialog_quantity = 2131559348;

    public static final int seequotev2_dialog_quit = 2131559349;

    public static final int seequotev2_dialog_save = 2131559350;

    public static final int seequotev2_dialog_style = 2131559351;

    public static final int seequotev2_dialog_view_selection = 2131559352;

    public static final int seequotev2_dialog_wiser_devices_count = 2131559353;

    public static final int seequotev2_fragment_add_function = 2131559354;

    public static final int seequotev2_fragment_boxes = 2131559355;

    public static final int seequotev2_fragment_customize = 2131559356;

    public static final int seequotev2_fragment_devices = 2131559357;

    public static final int seequotev2_fragment_hub = 2131559358;

    public static final int seequotev2_fragment_hub_wiser = 2131559359;

    public static final int seequotev2_fragment_options = 2131559360;

    public static final int seequotev2_fragment_pdf_viewer = 2131559361;

    public static final int seequotev2_fragment_product_list = 2131559362;

    public static final int seequotev2_fragment_project = 2131559363;

    public static final int seequotev2_fragment_switchboard = 2131559364;

    public static final int seequotev2_fragment_switches_socket = 2131559365;

    public static final int seequotev2_function_group_product_title_only = 2131559366;

    public static final int seequotev2_hub_common_body = 2131559367;

    public static final int seequotev2_hub_common_footer = 2131559368;

    public static final int seequotev2_hub_common_fragment = 2131559369;

    public static final int seequotev2_hub_common_header = 2131559370;

    public static final int seequotev2_installation_type_row = 2131559371;

    public static final int seequotev2_spinner_textview = 2131559372;

    public static final int seequotev2_view_empty = 2131559373;

    private layout() {}
  }

  public static final class menu {
    public static final int seequotev2_menu_one_icon = 2131689510;

    public static final int seequotev2_menu_two_icon = 2131689511;

    private menu() {}
  }

  public static final class raw {
    public static final int seequotev2_module_info = 2131951658;

    private raw() {}
  }

  public static final class string {
    public static final int seequotev2_action_doc_term_of_use = 2132025184;

    public static final int seequotev2_app_name = 2132025185;

    public static final int seequotev2_cancel = 2132025186;

    public static final int seequotev2_close = 2132025187;

    public static final int seequotev2_configure_screen_title = 2132025188;

    public static final int seequotev2_connection_cloud_connection_error = 2132025189;

    public static final int seequotev2_cross = 2132025190;

    public static final int seequotev2_currency = 2132025191;

    public static final int seequotev2_download_failed = 2132025192;

    public static final int seequotev2_download_failed_sld = 2132025193;

    public static final int seequotev2_download_failed_sld_msg = 2132025194;

    public static final int seequotev2_edit = 2132025195;

    public static final int seequotev2_edittext_date = 2132025196;

    public static final int seequotev2_edittext_decimal = 2132025197;

    public static final int seequotev2_edittext_number = 2132025198;

    public static final int seequotev2_edittext_phone = 2132025199;

    public static final int seequotev2_edittext_text = 2132025200;

    public static final int seequotev2_edittext_text_address_alpha = 2132025201;

    public static final int seequotev2_edittext_text_alpha = 2132025202;

    public static final int seequotev2_enter_quantity = 2132025203;

    public static final int seequotev2_excel = 2132025204;

    public static final int seequotev2_file_provider_authority = 2132025205;

    public static final int seequotev2_icon_accessories = 2132025206;

    public static final int seequotev2_icon_action_add_stroke = 2132025207;

    public static final int seequotev2_icon_bedroom = 2132025208;

    public static final int seequotev2_icon_bin = 2132025209;

    public static final int seequotev2_icon_boiler = 2132025210;

    public static final int seequotev2_icon_close = 2132025211;

    public static final int seequotev2_icon_comfort = 2132025212;

    public static final int seequotev2_icon_copy = 2132025213;

    public static final int seequotev2_icon_correct = 2132025214;

    public static final int seequotev2_icon_delete = 2132025215;

    public static final int seequotev2_icon_doc_export = 2132025216;

    public static final int seequotev2_icon_down = 2132025217;

    public static final int seequotev2_icon_edit = 2132025218;

    public static final int seequotev2_icon_electricity_current_alternating_view = 2132025219;

    public static final int seequotev2_icon_electricity_switch = 2132025220;

    public static final int seequotev2_icon_electricity_switchboard_hv = 2132025221;

    public static final int seequotev2_icon_file_xlsx = 2132025222;

    public static final int seequotev2_icon_home = 2132025223;

    public static final int seequotev2_icon_information_stroke = 2132025224;

    public static final int seequotev2_icon_left_arrow = 2132025225;

    public static final int seequotev2_icon_list = 2132025226;

    public static final int seequotev2_icon_logo_Wiser = 2132025227;

    public static final int seequotev2_icon_minus = 2132025228;

    public static final int seequotev2_icon_page = 2132025229;

    public static final int seequotev2_icon_pdf = 2132025230;

    public static final int seequotev2_icon_plus = 2132025231;

    public static final int seequotev2_icon_radiator = 2132025232;

    public static final int seequotev2_icon_right_arrow = 2132025233;

    public static final int seequotev2_icon_save = 2132025234;

    public static final int seequotev2_icon_setting = 2132025235;

    public static final int seequotev2_icon_share = 2132025236;

    public static final int seequotev2_icon_socket = 2132025237;

    public static final int seequotev2_icon_tick = 2132025238;

    public static final int seequotev2_icon_up = 2132025239;

    public static final int seequotev2_icon_wireless = 2132025240;

    public static final int seequotev2_pdf = 2132025241;

    public static final int seequotev2_percent = 2132025242;

    public static final int seequotev2_product_list_screen_title = 2132025243;

    public static final int seequotev2_quit_dialog_title = 2132025244;

    public static final int seequotev2_range = 2132025245;

    public static final int seequotev2_reached_room_limit = 2132025246;

    public static final int seequotev2_save = 2132025247;

    public static final int seequotev2_saved_successfully = 2132025248;

    public static final int seequotev2_zero = 2132025249;

    private string() {}
  }

  public static final class style {
    public static final int SEEQuoteV2_BottomSheetDialog_ThemeNoFloating = 2132083279;

    public static final int SEEQuoteV2_DialogTheme = 2132083280;

    public static final int SEEQuoteV2_FullScreenDialog = 2132083281;

    public static final int SEEQuoteV2_ModuleTheme = 2132083282;

    public static final int SEEQuoteV2_Switch_Blue = 2132083283;

    public static final int SEEQuoteV2_Switch_Green = 2132083284;

    public static final int SEEQuoteV2_Tab_TextAppearance = 2132083285;

    public static final int SEEQuoteV2_Toolbar_TitleText = 2132083286;

    public static final int SEEQuoteV2_Widget_App_Chip = 2132083287;

    public static final int SEEQuoteV2_Widget_App_Chip_Disabled = 2132083288;

    public static final int SEEQuoteV2_Widget_App_Chip_Enabled = 2132083289;

    private style() {}
  }

  public static final class styleable {
    /**
     * @attr name com.se.module.seequotev2:dragEdge
     * @attr name com.se.module.seequotev2:flingVelocity
     * @attr name com.se.module.seequotev2:minDistRequestDisallowParent
     * @attr name com.se.module.seequotev2:mode
     */
    public static final int[] SwipeRevealLayout = { 2130969034, 2130969143, 2130969524, 2130969538 };

    /**
     * <p>This symbol is the offset where the {@link
     * com.se.module.seequotev2.R.attr#dragEdge} attribute's value can be found in the {@link #SwipeRevealLayout} array.
     *
     * @attr name com.se.module.seequotev2:dragEdge
     */
    public static final int SwipeRevealLayout_dragEdge = 0;

    /**
     * <p>This symbol is the offset where the {@link
     * com.se.module.seequotev2.R.attr#flingVelocity} attribute's value can be found in the {@link #SwipeRevealLayout} array.
     *
     * @attr name com.se.module.seequotev2:flingVelocity
     */
    public static final int SwipeRevealLayout_flingVelocity = 1;

    /**
     * <p>This symbol is the offset where the {@link
     * com.se.module.seequotev2.R.attr#minDistRequestDisallowParent} attribute's value can be found in the {@link #SwipeRevealLayout} array.
     *
     * @attr name com.se.module.seequotev2:minDistRequestDisallowParent
     */
    public static final int SwipeRevealLayout_minDistRequestDisallowParent = 2;

    /**
     * <p>This symbol is the offset where the {@link
     * com.se.module.seequotev2.R.attr#mode} attribute's value can be found in the {@link #SwipeRevealLayout} array.
     *
     * @attr name com.se.module.seequotev2:mode
     */
    public static final int SwipeRevealLayout_mode = 3;

    private styleable() {}
  }

  public static final class xml {
    public static final int network_security_config = 2132279303;

    public static final int seequotev2_filepath = 2132279308;

    private xml() {}
  }
}
