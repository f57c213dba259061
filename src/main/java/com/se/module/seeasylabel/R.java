package com.se.module.seeasylabel;

public final class R {
  private R() {}

  public static final class color {
    public static final int seeasylabel_action_bar_background_white = 0x7f0605da;

    public static final int seeasylabel_background_config_list = 0x7f0605db;

    public static final int seeasylabel_black = 0x7f0605dc;

    public static final int seeasylabel_black_lighter = 0x7f0605dd;

    public static final int seeasylabel_blue = 0x7f0605de;

    public static final int seeasylabel_blue_qod = 0x7f0605df;

    public static final int seeasylabel_blue_text = 0x7f0605e0;

    public static final int seeasylabel_blue_transparent = 0x7f0605e1;

    public static final int seeasylabel_blue_transparent_alpha = 0x7f0605e2;

    public static final int seeasylabel_button_background = 0x7f0605e3;

    public static final int seeasylabel_button_color = 0x7f0605e4;

    public static final int seeasylabel_checkbox_gray = 0x7f0605e5;

    public static final int seeasylabel_choose_electric_pan = 0x7f0605e6;

    public static final int seeasylabel_completed_step = 0x7f0605e7;

    public static final int seeasylabel_dark_black = 0x7f0605e8;

    public static final int seeasylabel_dark_blue = 0x7f0605e9;

    public static final int seeasylabel_dark_blue_alpha = 0x7f0605ea;

    public static final int seeasylabel_dark_gray = 0x7f0605eb;

    public static final int seeasylabel_dark_white = 0x7f0605ec;

    public static final int seeasylabel_divider = 0x7f0605ed;

    public static final int seeasylabel_error_red = 0x7f0605ee;

    public static final int seeasylabel_gray = 0x7f0605ef;

    public static final int seeasylabel_hint_color = 0x7f0605f0;

    public static final int seeasylabel_hint_yellow = 0x7f0605f1;

    public static final int seeasylabel_item_separation = 0x7f0605f2;

    public static final int seeasylabel_light_blue = 0x7f0605f3;

    public static final int seeasylabel_light_gray = 0x7f0605f4;

    public static final int seeasylabel_list_background = 0x7f0605f5;

    public static final int seeasylabel_main_button_color = 0x7f0605f6;

    public static final int seeasylabel_nbr_module_border = 0x7f0605f7;

    public static final int seeasylabel_nbr_module_per_row = 0x7f0605f8;

    public static final int seeasylabel_not_completed_step = 0x7f0605f9;

    public static final int seeasylabel_orange = 0x7f0605fa;

    public static final int seeasylabel_overlay = 0x7f0605fb;

    public static final int seeasylabel_panel_name = 0x7f0605fc;

    public static final int seeasylabel_panel_name_new = 0x7f0605fd;

    public static final int seeasylabel_pdf_green = 0x7f0605fe;

    public static final int seeasylabel_popup_background = 0x7f0605ff;

    public static final int seeasylabel_primary_color = 0x7f060600;

    public static final int seeasylabel_primary_color_50_transparent = 0x7f060601;

    public static final int seeasylabel_primary_color_dark = 0x7f060602;

    public static final int seeasylabel_project_date = 0x7f060603;

    public static final int seeasylabel_project_name = 0x7f060604;

    public static final int seeasylabel_purple = 0x7f060605;

    public static final int seeasylabel_red = 0x7f060606;

    public static final int seeasylabel_schneider = 0x7f060607;

    public static final int seeasylabel_seekbar_dark_grey = 0x7f060608;

    public static final int seeasylabel_seekbar_grey = 0x7f060609;

    public static final int seeasylabel_selected_module = 0x7f06060a;

    public static final int seeasylabel_selector_checkbox = 0x7f06060b;

    public static final int seeasylabel_selector_chip_background = 0x7f06060c;

    public static final int seeasylabel_selector_chip_stroke = 0x7f06060d;

    public static final int seeasylabel_selector_chip_text = 0x7f06060e;

    public static final int seeasylabel_strong_dark_gray = 0x7f06060f;

    public static final int seeasylabel_text = 0x7f060610;

    public static final int seeasylabel_textDisabled = 0x7f060611;

    public static final int seeasylabel_text_base = 0x7f060612;

    public static final int seeasylabel_transparent = 0x7f060613;

    public static final int seeasylabel_transparent_10_black = 0x7f060614;

    public static final int seeasylabel_transparent_55_black = 0x7f060615;

    public static final int seeasylabel_transparent_gray = 0x7f060616;

    public static final int seeasylabel_transparent_white = 0x7f060617;

    public static final int seeasylabel_tutorial_dot_black = 0x7f060618;

    public static final int seeasylabel_tutorial_dot_white = 0x7f060619;

    public static final int seeasylabel_very_light_gray = 0x7f06061a;

    public static final int seeasylabel_white = 0x7f06061b;

    public static final int seeasylabel_white_lighter = 0x7f06061c;

    public static final int seeasylabel_yellow = 0x7f06061d;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070051;

    public static final int activity_vertical_margin = 0x7f070052;

    public static final int dp_0 = 0x7f0700d4;

    public static final int dp_1 = 0x7f0700d5;

    public static final int dp_10 = 0x7f0700d6;

    public static final int dp_100 = 0x7f0700d7;

    public static final int dp_104 = 0x7f0700d8;

    public static final int dp_106 = 0x7f0700d9;

    public static final int dp_112 = 0x7f0700da;

    public static final int dp_12 = 0x7f0700db;

    public static final int dp_120 = 0x7f0700dc;

    public static final int dp_124 = 0x7f0700dd;

    public static final int dp_128 = 0x7f0700de;

    public static final int dp_13 = 0x7f0700df;

    public static final int dp_130 = 0x7f0700e0;

    public static final int dp_14 = 0x7f0700e1;

    public static final int dp_140 = 0x7f0700e2;

    public static final int dp_144 = 0x7f0700e3;

    public static final int dp_15 = 0x7f0700e5;

    public static final int dp_150 = 0x7f0700e6;

    public static final int dp_16 = 0x7f0700e7;

    public static final int dp_160 = 0x7f0700e8;

    public static final int dp_164 = 0x7f0700e9;

    public static final int dp_17 = 0x7f0700ea;

    public static final int dp_170 = 0x7f0700eb;

    public static final int dp_18 = 0x7f0700ec;

    public static final int dp_180 = 0x7f0700ed;

    public static final int dp_2 = 0x7f0700ee;

    public static final int dp_20 = 0x7f0700ef;

    public static final int dp_200 = 0x7f0700f0;

    public static final int dp_22 = 0x7f0700f2;

    public static final int dp_220 = 0x7f0700f3;

    public static final int dp_23 = 0x7f0700f4;

    public static final int dp_24 = 0x7f0700f5;

    public static final int dp_25 = 0x7f0700f7;

    public static final int dp_250 = 0x7f0700f8;

    public static final int dp_26 = 0x7f0700f9;

    public static final int dp_28 = 0x7f0700fa;

    public static final int dp_280 = 0x7f0700fb;

    public static final int dp_3 = 0x7f0700fc;

    public static final int dp_30 = 0x7f0700fd;

    public static final int dp_300 = 0x7f0700fe;

    public static final int dp_32 = 0x7f0700ff;

    public static final int dp_34 = 0x7f070102;

    public static final int dp_36 = 0x7f070103;

    public static final int dp_38 = 0x7f070104;

    public static final int dp_4 = 0x7f070105;

    public static final int dp_40 = 0x7f070106;

    public static final int dp_42 = 0x7f070108;

    public static final int dp_44 = 0x7f070109;

    public static final int dp_46 = 0x7f07010b;

    public static final int dp_48 = 0x7f07010c;

    public static final int dp_5 = 0x7f07010d;

    public static final int dp_50 = 0x7f07010e;

    public static final int dp_52 = 0x7f07010f;

    public static final int dp_54 = 0x7f070110;

    public static final int dp_56 = 0x7f070111;

    public static final int dp_6 = 0x7f070112;

    public static final int dp_60 = 0x7f070113;

    public static final int dp_62 = 0x7f070114;

    public static final int dp_64 = 0x7f070115;

    public static final int dp_65 = 0x7f070116;

    public static final int dp_70 = 0x7f070117;

    public static final int dp_72 = 0x7f070118;

    public static final int dp_74 = 0x7f070119;

    public static final int dp_76 = 0x7f07011a;

    public static final int dp_8 = 0x7f07011b;

    public static final int dp_80 = 0x7f07011c;

    public static final int dp_84 = 0x7f07011d;

    public static final int dp_85 = 0x7f07011e;

    public static final int dp_86 = 0x7f07011f;

    public static final int dp_88 = 0x7f070120;

    public static final int dp_9 = 0x7f070121;

    public static final int dp_90 = 0x7f070122;

    public static final int dp_92 = 0x7f070123;

    public static final int dp_94 = 0x7f070124;

    public static final int fab_margin = 0x7f070135;

    public static final int nav_header_height = 0x7f07043e;

    public static final int nav_header_vertical_spacing = 0x7f07043f;

    public static final int sp_10 = 0x7f070658;

    public static final int sp_11 = 0x7f070659;

    public static final int sp_12 = 0x7f07065a;

    public static final int sp_13 = 0x7f07065b;

    public static final int sp_14 = 0x7f07065c;

    public static final int sp_15 = 0x7f07065d;

    public static final int sp_16 = 0x7f07065e;

    public static final int sp_17 = 0x7f07065f;

    public static final int sp_18 = 0x7f070660;

    public static final int sp_2 = 0x7f070661;

    public static final int sp_20 = 0x7f070662;

    public static final int sp_22 = 0x7f070663;

    public static final int sp_24 = 0x7f070664;

    public static final int sp_26 = 0x7f070665;

    public static final int sp_28 = 0x7f070666;

    public static final int sp_30 = 0x7f070667;

    public static final int sp_32 = 0x7f070668;

    public static final int sp_4 = 0x7f070669;

    public static final int sp_6 = 0x7f07066a;

    public static final int sp_8 = 0x7f07066b;

    public static final int sp_9 = 0x7f07066c;

    private dimen() {}
  }

  public static final class drawable {
    public static final int seeasylabel_2pt_border_radius_shape = 0x7f080434;

    public static final int seeasylabel_abn_amigo = 0x7f080435;

    public static final int seeasylabel_action_close = 0x7f080436;

    public static final int seeasylabel_arrow_back_24 = 0x7f080437;

    public static final int seeasylabel_arrow_background = 0x7f080438;

    public static final int seeasylabel_arrow_right = 0x7f080439;

    public static final int seeasylabel_back_arrow = 0x7f08043a;

    public static final int seeasylabel_baseline_attach_file = 0x7f08043b;

    public static final int seeasylabel_black_border = 0x7f08043c;

    public static final int seeasylabel_black_color = 0x7f08043d;

    public static final int seeasylabel_black_color_selector = 0x7f08043e;

    public static final int seeasylabel_blue_border_us = 0x7f08043f;

    public static final int seeasylabel_blue_color = 0x7f080440;

    public static final int seeasylabel_blue_color_selector = 0x7f080441;

    public static final int seeasylabel_bubble_drawable = 0x7f080442;

    public static final int seeasylabel_button_background = 0x7f080443;

    public static final int seeasylabel_ca_24_space_homeline = 0x7f080444;

    public static final int seeasylabel_ca_24_space_qo = 0x7f080445;

    public static final int seeasylabel_camera_preview_border = 0x7f080446;

    public static final int seeasylabel_circle_background_shape_timeline = 0x7f080447;

    public static final int seeasylabel_circle_icon = 0x7f080448;

    public static final int seeasylabel_click_effect_drawable = 0x7f080449;

    public static final int seeasylabel_colored_shadow_background = 0x7f08044a;

    public static final int seeasylabel_create_label_icon = 0x7f08044b;

    public static final int seeasylabel_dark_dot = 0x7f08044c;

    public static final int seeasylabel_dark_light = 0x7f08044d;

    public static final int seeasylabel_din_rail_down_svg = 0x7f08044e;

    public static final int seeasylabel_din_rail_up_svg = 0x7f08044f;

    public static final int seeasylabel_distributor_locator = 0x7f080450;

    public static final int seeasylabel_divider_bottom = 0x7f080451;

    public static final int seeasylabel_divider_top = 0x7f080452;

    public static final int seeasylabel_divider_top_bottom = 0x7f080453;

    public static final int seeasylabel_document_icon = 0x7f080454;

    public static final int seeasylabel_dots = 0x7f080455;

    public static final int seeasylabel_dotted_line = 0x7f080456;

    public static final int seeasylabel_easy9 = 0x7f080457;

    public static final int seeasylabel_eye_icon = 0x7f080458;

    public static final int seeasylabel_green_color = 0x7f080459;

    public static final int seeasylabel_green_color_selector = 0x7f08045a;

    public static final int seeasylabel_grey_color = 0x7f08045b;

    public static final int seeasylabel_grey_color_selector = 0x7f08045c;

    public static final int seeasylabel_hand = 0x7f08045d;

    public static final int seeasylabel_hand_icon = 0x7f08045e;

    public static final int seeasylabel_hand_near_module = 0x7f08045f;

    public static final int seeasylabel_help_icon = 0x7f080460;

    public static final int seeasylabel_help_qox_step_1_mx = 0x7f080461;

    public static final int seeasylabel_help_qox_step_2_mx = 0x7f080462;

    public static final int seeasylabel_help_qox_step_3_mx = 0x7f080463;

    public static final int seeasylabel_help_qox_step_4_mx = 0x7f080464;

    public static final int seeasylabel_help_qox_step_5_mx = 0x7f080465;

    public static final int seeasylabel_help_qox_step_6_mx = 0x7f080466;

    public static final int seeasylabel_help_qox_step_7_mx = 0x7f080467;

    public static final int seeasylabel_help_qox_step_8_mx = 0x7f080468;

    public static final int seeasylabel_help_qox_step_9_mx = 0x7f080469;

    public static final int seeasylabel_help_step_1 = 0x7f08046a;

    public static final int seeasylabel_help_step_1_a_us = 0x7f08046b;

    public static final int seeasylabel_help_step_1_b_us = 0x7f08046c;

    public static final int seeasylabel_help_step_1_be = 0x7f08046d;

    public static final int seeasylabel_help_step_1_c_us = 0x7f08046e;

    public static final int seeasylabel_help_step_1_de = 0x7f08046f;

    public static final int seeasylabel_help_step_1_es = 0x7f080470;

    public static final int seeasylabel_help_step_1_gr = 0x7f080471;

    public static final int seeasylabel_help_step_1_mx = 0x7f080472;

    public static final int seeasylabel_help_step_1_se = 0x7f080473;

    public static final int seeasylabel_help_step_1_ua = 0x7f080474;

    public static final int seeasylabel_help_step_1_us = 0x7f080475;

    public static final int seeasylabel_help_step_1_us_anim = 0x7f080476;

    public static final int seeasylabel_help_step_2_a = 0x7f080477;

    public static final int seeasylabel_help_step_2_a_be = 0x7f080478;

    public static final int seeasylabel_help_step_2_a_de = 0x7f080479;

    public static final int seeasylabel_help_step_2_a_es = 0x7f08047a;

    public static final int seeasylabel_help_step_2_a_gr = 0x7f08047b;

    public static final int seeasylabel_help_step_2_a_mx = 0x7f08047c;

    public static final int seeasylabel_help_step_2_a_se = 0x7f08047d;

    public static final int seeasylabel_help_step_2_a_ua = 0x7f08047e;

    public static final int seeasylabel_help_step_2_a_us = 0x7f08047f;

    public static final int seeasylabel_help_step_2_anim = 0x7f080480;

    public static final int seeasylabel_help_step_2_anim_be = 0x7f080481;

    public static final int seeasylabel_help_step_2_anim_de = 0x7f080482;

    public static final int seeasylabel_help_step_2_anim_es = 0x7f080483;

    public static final int seeasylabel_help_step_2_anim_gr = 0x7f080484;

    public static final int seeasylabel_help_step_2_anim_mx = 0x7f080485;

    public static final int seeasylabel_help_step_2_anim_se = 0x7f080486;

    public static final int seeasylabel_help_step_2_anim_ua = 0x7f080487;

    public static final int seeasylabel_help_step_2_b = 0x7f080488;

    public static final int seeasylabel_help_step_2_b_be = 0x7f080489;

    public static final int seeasylabel_help_step_2_b_de = 0x7f08048a;

    public static final int seeasylabel_help_step_2_b_es = 0x7f08048b;

    public static final int seeasylabel_help_step_2_b_gr = 0x7f08048c;

    public static final int seeasylabel_help_step_2_b_mx = 0x7f08048d;

    public static final int seeasylabel_help_step_2_b_se = 0x7f08048e;

    public static final int seeasylabel_help_step_2_b_ua = 0x7f08048f;

    public static final int seeasylabel_help_step_2_b_us = 0x7f080490;

    public static final int seeasylabel_help_step_2_c_us = 0x7f080491;

    public static final int seeasylabel_help_step_2_d_us = 0x7f080492;

    public static final int seeasylabel_help_step_2_e_us = 0x7f080493;

    public static final int seeasylabel_help_step_2_f_us = 0x7f080494;

    public static final int seeasylabel_help_step_2_us_anim = 0x7f080495;

    public static final int seeasylabel_help_step_3_a = 0x7f080496;

    public static final int seeasylabel_help_step_3_a_be = 0x7f080497;

    public static final int seeasylabel_help_step_3_a_de = 0x7f080498;

    public static final int seeasylabel_help_step_3_a_es = 0x7f080499;

    public static final int seeasylabel_help_step_3_a_gr = 0x7f08049a;

    public static final int seeasylabel_help_step_3_a_mx = 0x7f08049b;

    public static final int seeasylabel_help_step_3_a_se = 0x7f08049c;

    public static final int seeasylabel_help_step_3_a_ua = 0x7f08049d;

    public static final int seeasylabel_help_step_3_a_us = 0x7f08049e;

    public static final int seeasylabel_help_step_3_anim = 0x7f08049f;

    public static final int seeasylabel_help_step_3_anim_be = 0x7f0804a0;

    public static final int seeasylabel_help_step_3_anim_de = 0x7f0804a1;

    public static final int seeasylabel_help_step_3_anim_es = 0x7f0804a2;

    public static final int seeasylabel_help_step_3_anim_gr = 0x7f0804a3;

    public static final int seeasylabel_help_step_3_anim_mx = 0x7f0804a4;

    public static final int seeasylabel_help_step_3_anim_se = 0x7f0804a5;

    public static final int seeasylabel_help_step_3_anim_ua = 0x7f0804a6;

    public static final int seeasylabel_help_step_3_b = 0x7f0804a7;

    public static final int seeasylabel_help_step_3_b_be = 0x7f0804a8;

    public static final int seeasylabel_help_step_3_b_de = 0x7f0804a9;

    public static final int seeasylabel_help_step_3_b_es = 0x7f0804aa;

    public static final int seeasylabel_help_step_3_b_gr = 0x7f0804ab;

    public static final int seeasylabel_help_step_3_b_mx = 0x7f0804ac;

    public static final int seeasylabel_help_step_3_b_se = 0x7f0804ad;

    public static final int seeasylabel_help_step_3_b_ua = 0x7f0804ae;

    public static final int seeasylabel_help_step_3_b_us = 0x7f0804af;

    public static final int seeasylabel_help_step_3_c = 0x7f0804b0;

    public static final int seeasylabel_help_step_3_c_be = 0x7f0804b1;

    public static final int seeasylabel_help_step_3_c_de = 0x7f0804b2;

    public static final int seeasylabel_help_step_3_c_es = 0x7f0804b3;

    public static final int seeasylabel_help_step_3_c_gr = 0x7f0804b4;

    public static final int seeasylabel_help_step_3_c_mx = 0x7f0804b5;

    public static final int seeasylabel_help_step_3_c_se = 0x7f0804b6;

    public static final int seeasylabel_help_step_3_c_ua = 0x7f0804b7;

    public static final int seeasylabel_help_step_3_c_us = 0x7f0804b8;

    public static final int seeasylabel_help_step_3_d = 0x7f0804b9;

    public static final int seeasylabel_help_step_3_d_be = 0x7f0804ba;

    public static final int seeasylabel_help_step_3_d_de = 0x7f0804bb;

    public static final int seeasylabel_help_step_3_d_es = 0x7f0804bc;

    public static final int seeasylabel_help_step_3_d_gr = 0x7f0804bd;

    public static final int seeasylabel_help_step_3_d_mx = 0x7f0804be;

    public static final int seeasylabel_help_step_3_d_se = 0x7f0804bf;

    public static final int seeasylabel_help_step_3_d_ua = 0x7f0804c0;

    public static final int seeasylabel_help_step_3_d_us = 0x7f0804c1;

    public static final int seeasylabel_help_step_3_e = 0x7f0804c2;

    public static final int seeasylabel_help_step_3_e_be = 0x7f0804c3;

    public static final int seeasylabel_help_step_3_e_de = 0x7f0804c4;

    public static final int seeasylabel_help_step_3_e_es = 0x7f0804c5;

    public static final int seeasylabel_help_step_3_e_mx = 0x7f0804c6;

    public static final int seeasylabel_help_step_3_e_us = 0x7f0804c7;

    public static final int seeasylabel_help_step_3_f = 0x7f0804c8;

    public static final int seeasylabel_help_step_3_f_de = 0x7f0804c9;

    public static final int seeasylabel_help_step_3_f_us = 0x7f0804ca;

    public static final int seeasylabel_help_step_3_g = 0x7f0804cb;

    public static final int seeasylabel_help_step_3_us_anim = 0x7f0804cc;

    public static final int seeasylabel_home = 0x7f0804cd;

    public static final int seeasylabel_ic_pencil = 0x7f0804ce;

    public static final int seeasylabel_ic_sort_a_z = 0x7f0804cf;

    public static final int seeasylabel_ic_sort_a_z_new = 0x7f0804d0;

    public static final int seeasylabel_ic_sort_default = 0x7f0804d1;

    public static final int seeasylabel_ic_sort_default_new = 0x7f0804d2;

    public static final int seeasylabel_ic_sort_z_a = 0x7f0804d3;

    public static final int seeasylabel_ic_sort_z_a_new = 0x7f0804d4;

    public static final int seeasylabel_ic_triangle_right = 0x7f0804d5;

    public static final int seeasylabel_icon_cancel = 0x7f0804d6;

    public static final int seeasylabel_icv_light_torch_off = 0x7f0804d7;

    public static final int seeasylabel_icv_light_torch_on = 0x7f0804d8;

    public static final int seeasylabel_info_icon = 0x7f0804d9;

    public static final int seeasylabel_info_icon_blue = 0x7f0804da;

    public static final int seeasylabel_info_svg = 0x7f0804db;

    public static final int seeasylabel_label_icon = 0x7f0804dc;

    public static final int seeasylabel_labelling_tool = 0x7f0804dd;

    public static final int seeasylabel_learning = 0x7f0804de;

    public static final int seeasylabel_learning_icon = 0x7f0804df;

    public static final int seeasylabel_left_arrow_disabled_svg = 0x7f0804e0;

    public static final int seeasylabel_left_arrow_icon = 0x7f0804e1;

    public static final int seeasylabel_left_arrow_selector = 0x7f0804e2;

    public static final int seeasylabel_left_arrow_svg = 0x7f0804e3;

    public static final int seeasylabel_left_circle_arrow_svg = 0x7f0804e4;

    public static final int seeasylabel_line = 0x7f0804e5;

    public static final int seeasylabel_mcb = 0x7f0804e6;

    public static final int seeasylabel_module_number_selector = 0x7f0804e7;

    public static final int seeasylabel_more_icon = 0x7f0804e8;

    public static final int seeasylabel_mureva_2x12 = 0x7f0804e9;

    public static final int seeasylabel_mureva_min = 0x7f0804ea;

    public static final int seeasylabel_my_assets = 0x7f0804eb;

    public static final int seeasylabel_nbr_modules_border = 0x7f0804ec;

    public static final int seeasylabel_nbr_modules_border_selected_state = 0x7f0804ed;

    public static final int seeasylabel_option_menu = 0x7f0804ee;

    public static final int seeasylabel_orange_color = 0x7f0804ef;

    public static final int seeasylabel_orange_color_selector = 0x7f0804f0;

    public static final int seeasylabel_panel = 0x7f0804f1;

    public static final int seeasylabel_panel_help_img = 0x7f0804f2;

    public static final int seeasylabel_panel_type_selected_shape = 0x7f0804f3;

    public static final int seeasylabel_panel_type_unselected_shape = 0x7f0804f4;

    public static final int seeasylabel_pdf_icon = 0x7f0804f5;

    public static final int seeasylabel_polygon = 0x7f0804f6;

    public static final int seeasylabel_pragma_min = 0x7f0804f7;

    public static final int seeasylabel_printer_icon = 0x7f0804f8;

    public static final int seeasylabel_prismaset_s = 0x7f0804f9;

    public static final int seeasylabel_prismaset_s_4x24 = 0x7f0804fa;

    public static final int seeasylabel_prismaset_xs_flush_4x24 = 0x7f0804fb;

    public static final int seeasylabel_prismaset_xs_surface_4x24 = 0x7f0804fc;

    public static final int seeasylabel_project_icon = 0x7f0804fd;

    public static final int seeasylabel_purple_color = 0x7f0804fe;

    public static final int seeasylabel_purple_color_selector = 0x7f0804ff;

    public static final int seeasylabel_qod = 0x7f080500;

    public static final int seeasylabel_qox = 0x7f080501;

    public static final int seeasylabel_rectangular_blue_background = 0x7f080502;

    public static final int seeasylabel_rectangular_white_background = 0x7f080503;

    public static final int seeasylabel_rectangular_white_background_edit = 0x7f080504;

    public static final int seeasylabel_rectangular_white_background_tool_tip = 0x7f080505;

    public static final int seeasylabel_red_color = 0x7f080506;

    public static final int seeasylabel_red_color_selector = 0x7f080507;

    public static final int seeasylabel_resi9_cx_2x13 = 0x7f080508;

    public static final int seeasylabel_resi9_kv = 0x7f080509;

    public static final int seeasylabel_resi9_kv_3x12 = 0x7f08050a;

    public static final int seeasylabel_resi9_min = 0x7f08050b;

    public static final int seeasylabel_resi9_mp = 0x7f08050c;

    public static final int seeasylabel_resi9_mp_2x12 = 0x7f08050d;

    public static final int seeasylabel_rewards = 0x7f08050e;

    public static final int seeasylabel_right_arrow = 0x7f08050f;

    public static final int seeasylabel_right_arrow_icon = 0x7f080510;

    public static final int seeasylabel_ripple_gray = 0x7f080511;

    public static final int seeasylabel_ripple_green = 0x7f080512;

    public static final int seeasylabel_ripple_green_selector = 0x7f080513;

    public static final int seeasylabel_ripple_grey = 0x7f080514;

    public static final int seeasylabel_room_equipment_iem_selector = 0x7f080515;

    public static final int seeasylabel_round_button = 0x7f080516;

    public static final int seeasylabel_round_shape = 0x7f080517;

    public static final int seeasylabel_schneider_logo = 0x7f080518;

    public static final int seeasylabel_scroll_bar_style = 0x7f080519;

    public static final int seeasylabel_selected = 0x7f08051a;

    public static final int seeasylabel_selected_color_black = 0x7f08051b;

    public static final int seeasylabel_selected_color_blue = 0x7f08051c;

    public static final int seeasylabel_selected_color_green = 0x7f08051d;

    public static final int seeasylabel_selected_color_grey = 0x7f08051e;

    public static final int seeasylabel_selected_color_orange = 0x7f08051f;

    public static final int seeasylabel_selected_color_purple = 0x7f080520;

    public static final int seeasylabel_selected_color_red = 0x7f080521;

    public static final int seeasylabel_selected_color_yellow = 0x7f080522;

    public static final int seeasylabel_shadow = 0x7f080523;

    public static final int seeasylabel_shadow_view = 0x7f080524;

    public static final int seeasylabel_shape_project_item = 0x7f080525;

    public static final int seeasylabel_square_d_logo = 0x7f080526;

    public static final int seeasylabel_squared_logo_rgb_green = 0x7f080527;

    public static final int seeasylabel_stroke_dark = 0x7f080528;

    public static final int seeasylabel_stroke_light = 0x7f080529;

    public static final int seeasylabel_successfully_deleted = 0x7f08052a;

    public static final int seeasylabel_tick_icon = 0x7f08052b;

    public static final int seeasylabel_top_rounded_corner = 0x7f08052c;

    public static final int seeasylabel_top_rounded_corner_tutorial = 0x7f08052d;

    public static final int seeasylabel_tutorial_help = 0x7f08052e;

    public static final int seeasylabel_ua_easy9_eu = 0x7f08052f;

    public static final int seeasylabel_ua_mureva = 0x7f080530;

    public static final int seeasylabel_ua_prisma_set_s = 0x7f080531;

    public static final int seeasylabel_ua_prisma_set_xs = 0x7f080532;

    public static final int seeasylabel_ua_resi9_mp = 0x7f080533;

    public static final int seeasylabel_unselected = 0x7f080534;

    public static final int seeasylabel_up_arrow = 0x7f080535;

    public static final int seeasylabel_us_24_space_homeline = 0x7f080536;

    public static final int seeasylabel_us_24_space_qo = 0x7f080537;

    public static final int seeasylabel_warning_icon = 0x7f080538;

    public static final int seeasylabel_white_border = 0x7f080539;

    public static final int seeasylabel_yellow_color = 0x7f08053a;

    public static final int seeasylabel_yellow_color_selector = 0x7f08053b;

    public static final int seeasylabels_help_stroke_icon = 0x7f08053c;

    private drawable() {}
  }

  public static final class font {
    public static final int nunito_extrabold = 0x7f090008;

    public static final int nunito_extralight = 0x7f090009;

    public static final int nunito_light = 0x7f09000a;

    public static final int nunito_regular = 0x7f09000e;

    public static final int nunito_semibold = 0x7f090010;

    public static final int se_icon = 0x7f090019;

    public static final int seeasylabel_se_icon = 0x7f09001a;

    public static final int seeasylabel_three_position_switch = 0x7f09001b;

    private font() {}
  }

  public static final class id {
    public static final int access_label_container = 0x7f0a0030;

    public static final int access_label_container_layout = 0x7f0a0031;

    public static final int action_done = 0x7f0a0080;

    public static final int action_edit = 0x7f0a0081;

    public static final int addCustomLayout = 0x7f0a00b5;

    public static final int addUsageTv = 0x7f0a00c0;

    public static final int appUsageCancelView = 0x7f0a00f4;

    public static final int applicationLayout = 0x7f0a0119;

    public static final int applicationTv = 0x7f0a011a;

    public static final int arrowView = 0x7f0a012c;

    public static final int backArrowIv = 0x7f0a0154;

    public static final int blackBackgroundView = 0x7f0a017d;

    public static final int blackColorIv = 0x7f0a017e;

    public static final int blackColorIv1 = 0x7f0a017f;

    public static final int blueColorIv = 0x7f0a0183;

    public static final int blueColorIv1 = 0x7f0a0184;

    public static final int bottomCardView = 0x7f0a018b;

    public static final int bottomCardView2 = 0x7f0a018c;

    public static final int bottomCardView3 = 0x7f0a018d;

    public static final int bottomFl = 0x7f0a018e;

    public static final int bottomLayout = 0x7f0a0191;

    public static final int bottomLeft = 0x7f0a0192;

    public static final int bottomRight = 0x7f0a0195;

    public static final int btn = 0x7f0a01ac;

    public static final int btn_container = 0x7f0a0203;

    public static final int btn_container_get_it = 0x7f0a0204;

    public static final int btn_creer_projet = 0x7f0a0206;

    public static final int btn_dots = 0x7f0a020b;

    public static final int btn_equipement = 0x7f0a0210;

    public static final int btn_equipment = 0x7f0a0211;

    public static final int btn_finish_project = 0x7f0a0215;

    public static final int btn_flash = 0x7f0a0216;

    public static final int btn_generate_pdf = 0x7f0a0217;

    public static final int btn_next = 0x7f0a021b;

    public static final int btn_piece = 0x7f0a0223;

    public static final int btn_previous = 0x7f0a0225;

    public static final int btn_save = 0x7f0a022c;

    public static final int btn_start_edition = 0x7f0a0230;

    public static final int btn_take_again_picture = 0x7f0a0234;

    public static final int btn_take_photo = 0x7f0a0235;

    public static final int btn_take_photo_text = 0x7f0a0236;

    public static final int btn_use_picture = 0x7f0a0238;

    public static final int btns_container = 0x7f0a023d;

    public static final int camera_view = 0x7f0a0262;

    public static final int cancelTv = 0x7f0a0264;

    public static final int cancelView = 0x7f0a0265;

    public static final int card = 0x7f0a026f;

    public static final int cell_with_equipment_layout = 0x7f0a02ef;

    public static final int centerContentCl = 0x7f0a02f1;

    public static final int centerDotIv = 0x7f0a02f3;

    public static final int centerDotIv2 = 0x7f0a02f4;

    public static final int centerDotIv3 = 0x7f0a02f5;

    public static final int checkBox = 0x7f0a033a;

    public static final int checkbox = 0x7f0a0344;

    public static final int chip_group = 0x7f0a034d;

    public static final int chooseProjectTv = 0x7f0a034e;

    public static final int chooseProjectTv3 = 0x7f0a034f;

    public static final int choose_installation_icon = 0x7f0a0350;

    public static final int choose_nbr_of_module_icon = 0x7f0a0351;

    public static final int choose_nbr_of_rows_icon = 0x7f0a0352;

    public static final int choose_pan_icon = 0x7f0a0353;

    public static final int clearRowModuleConfigCl = 0x7f0a0369;

    public static final int clearRowTv = 0x7f0a036a;

    public static final int colorsCl = 0x7f0a0380;

    public static final int confirmMsgTv = 0x7f0a03b2;

    public static final int confirmTv = 0x7f0a03b3;

    public static final int confirmationCl = 0x7f0a03b5;

    public static final int confirmationTv = 0x7f0a03b6;

    public static final int constraint_2 = 0x7f0a03c1;

    public static final int constraint_attach = 0x7f0a03cc;

    public static final int content = 0x7f0a046b;

    public static final int contentLayout = 0x7f0a0470;

    public static final int contentLinearLayout = 0x7f0a0471;

    public static final int contentLogo = 0x7f0a0472;

    public static final int contraint_image = 0x7f0a0479;

    public static final int createLabelCl = 0x7f0a04c9;

    public static final int createLabelIv = 0x7f0a04ca;

    public static final int create_grid_step = 0x7f0a04cd;

    public static final int create_grid_steps = 0x7f0a04ce;

    public static final int create_label_steps = 0x7f0a04cf;

    public static final int create_labeling_container = 0x7f0a04d0;

    public static final int create_project_container = 0x7f0a04d1;

    public static final int create_project_scrollview = 0x7f0a04d2;

    public static final int customLabelRecyclerview = 0x7f0a04d9;

    public static final int customizedApplicationCl = 0x7f0a04e0;

    public static final int customizedApplicationTv = 0x7f0a04e1;

    public static final int deleteButton = 0x7f0a0507;

    public static final int deleteCl = 0x7f0a0508;

    public static final int delete_project_container = 0x7f0a0509;

    public static final int description = 0x7f0a050e;

    public static final int distributorLocatorCl = 0x7f0a0565;

    public static final int distributorLocatorIv = 0x7f0a0566;

    public static final int dividerView = 0x7f0a056d;

    public static final int documentIv = 0x7f0a057b;

    public static final int documentListGuideCl = 0x7f0a057c;

    public static final int documentsTv = 0x7f0a0583;

    public static final int doneBt = 0x7f0a0586;

    public static final int dots = 0x7f0a0587;

    public static final int dotsIv = 0x7f0a0588;

    public static final int dotsIv2 = 0x7f0a0589;

    public static final int dottedLineView = 0x7f0a058a;

    public static final int downArrowBt = 0x7f0a058b;

    public static final int down_arrow_frequent = 0x7f0a058c;

    public static final int down_arrow_frequently_used = 0x7f0a058d;

    public static final int down_arrow_other = 0x7f0a058e;

    public static final int editIcon = 0x7f0a05b4;

    public static final int editLabelCl = 0x7f0a05b5;

    public static final int edit_area = 0x7f0a05b9;

    public static final int edit_button = 0x7f0a05ba;

    public static final int editingTv = 0x7f0a05c0;

    public static final int electric_tab = 0x7f0a05ce;

    public static final int electric_tab_container = 0x7f0a05cf;

    public static final int electric_tab_text = 0x7f0a05d0;

    public static final int emptyApplication = 0x7f0a05ef;

    public static final int emptyLocation = 0x7f0a05f4;

    public static final int empty_grid = 0x7f0a0606;

    public static final int endEquipment = 0x7f0a0618;

    public static final int endRoom = 0x7f0a0619;

    public static final int equipment = 0x7f0a0632;

    public static final int equipmentNameTv = 0x7f0a0633;

    public static final int equipment_logo = 0x7f0a0634;

    public static final int equipment_name = 0x7f0a0635;

    public static final int equipment_title = 0x7f0a0636;

    public static final int evenNumberRecyclerView = 0x7f0a066a;

    public static final int export_label_container = 0x7f0a067c;

    public static final int export_label_container_layout = 0x7f0a067d;

    public static final int firstDivider = 0x7f0a06da;

    public static final int firstDividerIv = 0x7f0a06db;

    public static final int frequent_room = 0x7f0a073b;

    public static final int frequent_room_text = 0x7f0a073c;

    public static final int frequently_used_equipment = 0x7f0a073d;

    public static final int frequently_used_equipment_list = 0x7f0a073e;

    public static final int frequently_used_equipment_text = 0x7f0a073f;

    public static final int goToDocumentsTv = 0x7f0a0755;

    public static final int gotItTv = 0x7f0a0757;

    public static final int greenColorIv = 0x7f0a0765;

    public static final int greenColorIv1 = 0x7f0a0766;

    public static final int greyColorIv1 = 0x7f0a0773;

    public static final int grid_setup_container = 0x7f0a0774;

    public static final int handIconView = 0x7f0a078f;

    public static final int help = 0x7f0a079b;

    public static final int helpIv = 0x7f0a079d;

    public static final int help_icon = 0x7f0a079e;

    public static final int help_instructions_view = 0x7f0a079f;

    public static final int help_instructions_view_US = 0x7f0a07a0;

    public static final int help_main_container = 0x7f0a07a1;

    public static final int help_txt = 0x7f0a07a2;

    public static final int help_txt_1 = 0x7f0a07a3;

    public static final int homeCl = 0x7f0a07ac;

    public static final int homeIv = 0x7f0a07ad;

    public static final int home_return_container = 0x7f0a07b0;

    public static final int icon = 0x7f0a07bc;

    public static final int iconColorLayout = 0x7f0a07bd;

    public static final int iconColorTv = 0x7f0a07be;

    public static final int iconNameOptionCl = 0x7f0a07c3;

    public static final int iconNameSelectionRg = 0x7f0a07c4;

    public static final int iconTv = 0x7f0a07c9;

    public static final int imageViewMain = 0x7f0a07da;

    public static final int image_layout = 0x7f0a07df;

    public static final int img = 0x7f0a07e7;

    public static final int infoIconIv = 0x7f0a084c;

    public static final int infoTv = 0x7f0a084e;

    public static final int installationTypeLayout = 0x7f0a086a;

    public static final int installationTypeTxt = 0x7f0a086b;

    public static final int items1 = 0x7f0a0903;

    public static final int items2 = 0x7f0a0904;

    public static final int label1Cl = 0x7f0a0934;

    public static final int label1Iv = 0x7f0a0935;

    public static final int label1Tv = 0x7f0a0936;

    public static final int label2Cl = 0x7f0a0937;

    public static final int label2Iv = 0x7f0a0938;

    public static final int label2Tv = 0x7f0a0939;

    public static final int labellingToolCv = 0x7f0a093b;

    public static final int labellingToolIv = 0x7f0a093c;

    public static final int leftArrowBt = 0x7f0a098f;

    public static final int leftArrowIv = 0x7f0a0990;

    public static final int leftArrowIv2 = 0x7f0a0991;

    public static final int leftArrowIv3 = 0x7f0a0992;

    public static final int leftDotIv = 0x7f0a0993;

    public static final int leftDotIv2 = 0x7f0a0994;

    public static final int leftDotIv3 = 0x7f0a0995;

    public static final int linearlayout_setting_layout_viewstub = 0x7f0a09b1;

    public static final int listview_background_shape = 0x7f0a09c2;

    public static final int llsubhead = 0x7f0a09d9;

    public static final int load_image = 0x7f0a09de;

    public static final int locationUsageCancelView = 0x7f0a09eb;

    public static final int maximumNumberCharsTv = 0x7f0a0a41;

    public static final int moduleCombineHelpView = 0x7f0a0a99;

    public static final int moduleCombineTextView = 0x7f0a0a9a;

    public static final int moduleCountTxt = 0x7f0a0a9b;

    public static final int moduleIconNameLl = 0x7f0a0a9c;

    public static final int moduleIconTv = 0x7f0a0a9d;

    public static final int moduleNameTv = 0x7f0a0a9e;

    public static final int module_icon = 0x7f0a0a9f;

    public static final int module_name = 0x7f0a0aa0;

    public static final int module_room = 0x7f0a0aa1;

    public static final int moreCl = 0x7f0a0aaf;

    public static final int moreDetailsTv = 0x7f0a0ab0;

    public static final int moreIv = 0x7f0a0ab1;

    public static final int nameIconOptionSelectionIv = 0x7f0a0ae2;

    public static final int nameTv = 0x7f0a0ae3;

    public static final int nameYourApplicationEt = 0x7f0a0ae4;

    public static final int nameYourApplicationTv = 0x7f0a0ae5;

    public static final int nbr_module = 0x7f0a0af2;

    public static final int nbr_module_container = 0x7f0a0af3;

    public static final int nbr_module_text = 0x7f0a0af4;

    public static final int nbr_row = 0x7f0a0af5;

    public static final int nbr_row_container = 0x7f0a0af6;

    public static final int need_help_container = 0x7f0a0af7;

    public static final int nextModuleBt = 0x7f0a0b09;

    public static final int nextTv = 0x7f0a0b0a;

    public static final int nextTv3 = 0x7f0a0b0b;

    public static final int nonSwedenColorCl = 0x7f0a0b16;

    public static final int noteTv = 0x7f0a0b23;

    public static final int notificationOkTv = 0x7f0a0b25;

    public static final int numberOfCharactersTv = 0x7f0a0b2d;

    public static final int numberOfMergedModules = 0x7f0a0b2e;

    public static final int numberTextView = 0x7f0a0b2f;

    public static final int oddNumberRecyclerView = 0x7f0a0b3a;

    public static final int okBtn = 0x7f0a0b40;

    public static final int okTv = 0x7f0a0b41;

    public static final int orangeColorIv = 0x7f0a0b61;

    public static final int orientationCl = 0x7f0a0b64;

    public static final int orientationTv = 0x7f0a0b65;

    public static final int other_equipment = 0x7f0a0b67;

    public static final int other_equipment_list = 0x7f0a0b68;

    public static final int other_equipment_text = 0x7f0a0b69;

    public static final int other_room = 0x7f0a0b6a;

    public static final int other_room_text = 0x7f0a0b6b;

    public static final int overlay = 0x7f0a0b72;

    public static final int overlayPanel = 0x7f0a0b73;

    public static final int overlay_translucent = 0x7f0a0b74;

    public static final int overview = 0x7f0a0b76;

    public static final int pageCl = 0x7f0a0b7a;

    public static final int pageCl2 = 0x7f0a0b7b;

    public static final int pageCl3 = 0x7f0a0b7c;

    public static final int panelIv = 0x7f0a0b83;

    public static final int panelNameTv = 0x7f0a0b84;

    public static final int panelPicture = 0x7f0a0b85;

    public static final int panel_grid = 0x7f0a0b86;

    public static final int panel_type_container = 0x7f0a0b87;

    public static final int parentCl = 0x7f0a0b8b;

    public static final int parentLl = 0x7f0a0b8c;

    public static final int parent_layout = 0x7f0a0b8d;

    public static final int pdf1 = 0x7f0a0b9a;

    public static final int pdf2 = 0x7f0a0b9b;

    public static final int percentageTv = 0x7f0a0ba0;

    public static final int photo_arrow = 0x7f0a0bad;

    public static final int photo_used = 0x7f0a0baf;

    public static final int photo_used_container = 0x7f0a0bb0;

    public static final int photo_used_text = 0x7f0a0bb1;

    public static final int portraitLandscapeTv = 0x7f0a0be0;

    public static final int previousModuleBt = 0x7f0a0c0c;

    public static final int printOrientationTv = 0x7f0a0c15;

    public static final int printerTv = 0x7f0a0c16;

    public static final int printingInstructions = 0x7f0a0c17;

    public static final int printingInstructionsTv = 0x7f0a0c18;

    public static final int printingMessageTv = 0x7f0a0c19;

    public static final int printingTutorial = 0x7f0a0c1a;

    public static final int productsCl = 0x7f0a0c47;

    public static final int productsIv = 0x7f0a0c4a;

    public static final int productsTv = 0x7f0a0c4e;

    public static final int project1Cl = 0x7f0a0c8f;

    public static final int project1HeaderCl = 0x7f0a0c90;

    public static final int project1HeaderTv = 0x7f0a0c91;

    public static final int project1Iv = 0x7f0a0c92;

    public static final int project1Tv = 0x7f0a0c93;

    public static final int project2Cl = 0x7f0a0c94;

    public static final int project2Iv = 0x7f0a0c95;

    public static final int project2Tv = 0x7f0a0c96;

    public static final int projectGuideCl = 0x7f0a0c9a;

    public static final int projectListGuideCl = 0x7f0a0c9c;

    public static final int projectListTv = 0x7f0a0c9d;

    public static final int projectListTv3 = 0x7f0a0c9e;

    public static final int projectsFl = 0x7f0a0ca1;

    public static final int projectsIv = 0x7f0a0ca2;

    public static final int project_item_container = 0x7f0a0ca0;

    public static final int purpleColorIv = 0x7f0a0cad;

    public static final int range = 0x7f0a0cd4;

    public static final int range_container = 0x7f0a0cd6;

    public static final int recyclerOverlay1 = 0x7f0a0cef;

    public static final int recyclerOverlay2 = 0x7f0a0cf0;

    public static final int recyclerView_otherRooms = 0x7f0a0d01;

    public static final int recyclerView_rooms = 0x7f0a0d03;

    public static final int recyclerview__nbr_module = 0x7f0a0d0f;

    public static final int recyclerview_electric_pan_type = 0x7f0a0d10;

    public static final int recyclerview_nbr_rows = 0x7f0a0d11;

    public static final int recyclerview_project_list = 0x7f0a0d13;

    public static final int redColorIv = 0x7f0a0d15;

    public static final int redColorIv1 = 0x7f0a0d16;

    public static final int reminderTv = 0x7f0a0d38;

    public static final int rightArrowBt = 0x7f0a0d82;

    public static final int rightArrowIv = 0x7f0a0d83;

    public static final int rightArrowIv2 = 0x7f0a0d84;

    public static final int rightArrowIv3 = 0x7f0a0d85;

    public static final int rightDotIv = 0x7f0a0d86;

    public static final int rightDotIv2 = 0x7f0a0d87;

    public static final int rightDotIv3 = 0x7f0a0d88;

    public static final int roomLayout = 0x7f0a0d9f;

    public static final int room_name = 0x7f0a0da1;

    public static final int room_title = 0x7f0a0da2;

    public static final int save_row = 0x7f0a0df4;

    public static final int scaleCl = 0x7f0a0df7;

    public static final int scaleTv = 0x7f0a0df8;

    public static final int scrollHelpText = 0x7f0a0e09;

    public static final int scrollView = 0x7f0a0e0e;

    public static final int secondDividerIv = 0x7f0a0e49;

    public static final int seeasylabelButton = 0x7f0a0e78;

    public static final int seeasylabelCheckbox = 0x7f0a0e79;

    public static final int seeasylabelCheckbox2 = 0x7f0a0e7a;

    public static final int seeasylabelDeleteTextview = 0x7f0a0e7b;

    public static final int seeasylabelDeleteTv = 0x7f0a0e7c;

    public static final int seeasylabelEdittexttextpersonname = 0x7f0a0e7d;

    public static final int seeasylabelEdittexttextpersonname1 = 0x7f0a0e7e;

    public static final int seeasylabelEdittexttextpersonname2 = 0x7f0a0e7f;

    public static final int seeasylabelEdittexttextpersonname3 = 0x7f0a0e80;

    public static final int seeasylabelEdittexttextpersonname4 = 0x7f0a0e81;

    public static final int seeasylabelGuideline2 = 0x7f0a0e82;

    public static final int seeasylabelGuideline3 = 0x7f0a0e83;

    public static final int seeasylabelGuideline4 = 0x7f0a0e84;

    public static final int seeasylabelGuideline5 = 0x7f0a0e85;

    public static final int seeasylabelImageview = 0x7f0a0e86;

    public static final int seeasylabelRecyclerview = 0x7f0a0e87;

    public static final int seeasylabelRecyclerview2 = 0x7f0a0e88;

    public static final int seeasylabelRecyclerview3 = 0x7f0a0e89;

    public static final int seeasylabelSortButton = 0x7f0a0e8a;

    public static final int seeasylabelSortTypeTextView = 0x7f0a0e8b;

    public static final int seeasylabelTablayout = 0x7f0a0e8c;

    public static final int seeasylabelTextview10 = 0x7f0a0e8d;

    public static final int seeasylabelTextview11 = 0x7f0a0e8e;

    public static final int seeasylabelTextview12 = 0x7f0a0e8f;

    public static final int seeasylabelTextview13 = 0x7f0a0e90;

    public static final int seeasylabelTextview14 = 0x7f0a0e91;

    public static final int seeasylabelTextview15 = 0x7f0a0e92;

    public static final int seeasylabelTextview2 = 0x7f0a0e93;

    public static final int seeasylabelTextview3 = 0x7f0a0e94;

    public static final int seeasylabelTextview4 = 0x7f0a0e95;

    public static final int seeasylabelTextview5 = 0x7f0a0e96;

    public static final int seeasylabelTextview6 = 0x7f0a0e97;

    public static final int seeasylabelTextview7 = 0x7f0a0e98;

    public static final int seeasylabelTextview8 = 0x7f0a0e99;

    public static final int seeasylabelTextview9 = 0x7f0a0e9a;

    public static final int seeasylabel_Sortby = 0x7f0a0e9b;

    public static final int seeasylabel_border_bottom = 0x7f0a0e9c;

    public static final int seeasylabel_border_left = 0x7f0a0e9d;

    public static final int seeasylabel_border_right = 0x7f0a0e9e;

    public static final int seeasylabel_border_top = 0x7f0a0e9f;

    public static final int seeasylabel_din_rail_location = 0x7f0a0ea0;

    public static final int seeasylabel_green_cell = 0x7f0a0ea1;

    public static final int seeasylabel_guideline_1 = 0x7f0a0ea2;

    public static final int seeasylabel_guideline_2 = 0x7f0a0ea3;

    public static final int seeasylabel_guideline_3 = 0x7f0a0ea4;

    public static final int seeasylabel_textLayout = 0x7f0a0ea5;

    public static final int seeasylabel_tooltip_nav_down = 0x7f0a0ea6;

    public static final int seeasylabel_tooltip_nav_up = 0x7f0a0ea7;

    public static final int seeasylabel_tooltip_text = 0x7f0a0ea8;

    public static final int seeasylabel_transparent_cell_1 = 0x7f0a0ea9;

    public static final int seeasylabel_transparent_cell_2 = 0x7f0a0eaa;

    public static final int seeasylabel_white_cell = 0x7f0a0eab;

    public static final int selectCardView = 0x7f0a0f60;

    public static final int selectTextView = 0x7f0a0f65;

    public static final int selectTv = 0x7f0a0f66;

    public static final int select_installation_type = 0x7f0a0f68;

    public static final int selectableContainer = 0x7f0a0f69;

    public static final int selectable_container = 0x7f0a0f6a;

    public static final int selectable_icon = 0x7f0a0f6b;

    public static final int selectable_name = 0x7f0a0f6c;

    public static final int selected = 0x7f0a0f6d;

    public static final int selectedItemCardView = 0x7f0a0f6e;

    public static final int selectedItemCl = 0x7f0a0f6f;

    public static final int separation1 = 0x7f0a0f76;

    public static final int separation2 = 0x7f0a0f77;

    public static final int separation3 = 0x7f0a0f78;

    public static final int setting_layout_viewstub = 0x7f0a0f8a;

    public static final int setting_layout_viewstub_us = 0x7f0a0f8b;

    public static final int shape = 0x7f0a0fa4;

    public static final int showIconNameRb = 0x7f0a0fb5;

    public static final int showIconRb = 0x7f0a0fb6;

    public static final int showNameRb = 0x7f0a0fb7;

    public static final int skipTv = 0x7f0a0fc2;

    public static final int sortBYDefaultCl = 0x7f0a0fd0;

    public static final int spaceCalculationView = 0x7f0a0fd8;

    public static final int step_1 = 0x7f0a0ffe;

    public static final int step_2 = 0x7f0a0fff;

    public static final int step_3 = 0x7f0a1000;

    public static final int subview = 0x7f0a1029;

    public static final int successCl = 0x7f0a102a;

    public static final int successfullyDeletedTv = 0x7f0a102c;

    public static final int swedenColorCl = 0x7f0a103c;

    public static final int tabList = 0x7f0a1055;

    public static final int take_picture_menu = 0x7f0a106c;

    public static final int tandemCheckbox = 0x7f0a106d;

    public static final int textEdit = 0x7f0a1083;

    public static final int tickIconTv = 0x7f0a10da;

    public static final int timeline_number_step_1 = 0x7f0a10dd;

    public static final int timeline_number_step_2 = 0x7f0a10de;

    public static final int timeline_number_step_3 = 0x7f0a10df;

    public static final int timeline_number_step_4 = 0x7f0a10e0;

    public static final int timeline_separator_step_1 = 0x7f0a10e1;

    public static final int timeline_separator_step_2 = 0x7f0a10e2;

    public static final int timeline_separator_step_3 = 0x7f0a10e3;

    public static final int timeline_text_step_1 = 0x7f0a10e4;

    public static final int timeline_text_step_2 = 0x7f0a10e5;

    public static final int timeline_text_step_3 = 0x7f0a10e6;

    public static final int timeline_text_step_4 = 0x7f0a10e7;

    public static final int tipIv = 0x7f0a10e8;

    public static final int title = 0x7f0a10e9;

    public static final int titleEditLl = 0x7f0a10f2;

    public static final int titleTv = 0x7f0a10fe;

    public static final int title_list_separation = 0x7f0a1101;

    public static final int title_text = 0x7f0a1103;

    public static final int topLeft = 0x7f0a1125;

    public static final int topLineView = 0x7f0a1126;

    public static final int topRight = 0x7f0a1128;

    public static final int tv_arrow_icon = 0x7f0a1194;

    public static final int tv_choose_installation = 0x7f0a11a7;

    public static final int tv_choose_nbr_of_module = 0x7f0a11a8;

    public static final int tv_choose_nbr_of_rows = 0x7f0a11a9;

    public static final int tv_choose_pan = 0x7f0a11aa;

    public static final int tv_project_date = 0x7f0a1221;

    public static final int tv_project_name = 0x7f0a1222;

    public static final int tv_room = 0x7f0a1253;

    public static final int txt = 0x7f0a1293;

    public static final int txt_access_labels = 0x7f0a130a;

    public static final int txt_delete_project = 0x7f0a1323;

    public static final int txt_export_labels = 0x7f0a1333;

    public static final int txt_module_configuration = 0x7f0a1357;

    public static final int txt_remove = 0x7f0a1379;

    public static final int txt_return_labels = 0x7f0a137a;

    public static final int type_1 = 0x7f0a13a5;

    public static final int type_2 = 0x7f0a13a6;

    public static final int unselectTv = 0x7f0a13b0;

    public static final int upArrowBt = 0x7f0a13b2;

    public static final int us_saved_grid_layout = 0x7f0a13c3;

    public static final int usageContentLayout = 0x7f0a13c4;

    public static final int usageLogoView = 0x7f0a13c5;

    public static final int usageNameView = 0x7f0a13c6;

    public static final int valid = 0x7f0a13cb;

    public static final int viewLabelHeaderTv = 0x7f0a140a;

    public static final int viewLabelHeaderTv2 = 0x7f0a140b;

    public static final int viewLabelHeaderTv3 = 0x7f0a140c;

    public static final int viewLabelsCl = 0x7f0a140d;

    public static final int viewLabelsIv = 0x7f0a140e;

    public static final int viewMyLabels = 0x7f0a1414;

    public static final int viewMyLabelsTv = 0x7f0a1415;

    public static final int view_pager = 0x7f0a1431;

    public static final int view_pager2 = 0x7f0a1432;

    public static final int warningIv = 0x7f0a144c;

    public static final int welcome_screen_title = 0x7f0a145b;

    public static final int whiteLine = 0x7f0a1461;

    public static final int yellowColorIv1 = 0x7f0a1475;

    public static final int zoom_layout = 0x7f0a1481;

    private id() {}
  }

  public static final class layout {
    public static final int generic_cell_with_equipment_mx = 0x7f0d010a;

    public static final int generic_cell_with_equipment_us = 0x7f0d010b;

    public static final int generic_item_section = 0x7f0d010c;

    public static final int seeasylabel_activity_customized_equipment = 0x7f0d02db;

    public static final int seeasylabel_activity_customized_room = 0x7f0d02dc;

    public static final int seeasylabel_activity_delete_custom_label = 0x7f0d02dd;

    public static final int seeasylabel_activity_labels_screen_new = 0x7f0d02de;

    public static final int seeasylabel_activity_new_label = 0x7f0d02df;

    public static final int seeasylabel_activity_new_label_screen = 0x7f0d02e0;

    public static final int seeasylabel_adapter_label_item = 0x7f0d02e1;

    public static final int seeasylabel_add_detail_dialog = 0x7f0d02e2;

    public static final int seeasylabel_adjustment_info = 0x7f0d02e3;

    public static final int seeasylabel_cell_empty = 0x7f0d02e4;

    public static final int seeasylabel_cell_with_icon = 0x7f0d02e5;

    public static final int seeasylabel_cell_with_icon_edit = 0x7f0d02e6;

    public static final int seeasylabel_chip = 0x7f0d02e7;

    public static final int seeasylabel_create_grid_steps = 0x7f0d02e8;

    public static final int seeasylabel_create_grid_steps_qod = 0x7f0d02e9;

    public static final int seeasylabel_crop_photo_screen = 0x7f0d02ea;

    public static final int seeasylabel_delete_selectable = 0x7f0d02eb;

    public static final int seeasylabel_dialog = 0x7f0d02ec;

    public static final int seeasylabel_dialog_printer_info = 0x7f0d02ed;

    public static final int seeasylabel_edit_row_button = 0x7f0d02ee;

    public static final int seeasylabel_editable_dialog = 0x7f0d02ef;

    public static final int seeasylabel_equipment_cell_ca = 0x7f0d02f0;

    public static final int seeasylabel_fragment_confirmation_dialog = 0x7f0d02f1;

    public static final int seeasylabel_fragment_delete_row_dialog = 0x7f0d02f2;

    public static final int seeasylabel_fragment_grid_setup_tutorial_dialog = 0x7f0d02f3;

    public static final int seeasylabel_fragment_guest_user_dialog = 0x7f0d02f4;

    public static final int seeasylabel_fragment_label_warning_dialog = 0x7f0d02f5;

    public static final int seeasylabel_fragment_list = 0x7f0d02f6;

    public static final int seeasylabel_fragment_list_new = 0x7f0d02f7;

    public static final int seeasylabel_fragment_logged_in_user_dialog = 0x7f0d02f8;

    public static final int seeasylabel_fragment_printing_instructions_dialog = 0x7f0d02f9;

    public static final int seeasylabel_generic_icon_button = 0x7f0d02fa;

    public static final int seeasylabel_generic_item_overview = 0x7f0d02fb;

    public static final int seeasylabel_grid_setup_help_screen = 0x7f0d02fc;

    public static final int seeasylabel_grid_setup_screen = 0x7f0d02fd;

    public static final int seeasylabel_grid_setup_screen_ca = 0x7f0d02fe;

    public static final int seeasylabel_grid_setup_screen_us = 0x7f0d02ff;

    public static final int seeasylabel_help_view = 0x7f0d0300;

    public static final int seeasylabel_helpview_us_adapter_item = 0x7f0d0301;

    public static final int seeasylabel_label_row_screen = 0x7f0d0302;

    public static final int seeasylabel_label_row_screen_ca = 0x7f0d0303;

    public static final int seeasylabel_label_row_screen_qod = 0x7f0d0304;

    public static final int seeasylabel_label_row_screen_qox = 0x7f0d0305;

    public static final int seeasylabel_label_row_screen_us = 0x7f0d0306;

    public static final int seeasylabel_label_screen = 0x7f0d0307;

    public static final int seeasylabel_label_screen_qod = 0x7f0d0308;

    public static final int seeasylabel_labels_equipment_screen = 0x7f0d0309;

    public static final int seeasylabel_labels_room_screen = 0x7f0d030a;

    public static final int seeasylabel_merge_count_popup = 0x7f0d030b;

    public static final int seeasylabel_nbr_module_per_row_item = 0x7f0d030c;

    public static final int seeasylabel_new_grid_screen = 0x7f0d030d;

    public static final int seeasylabel_number_adapter_mx = 0x7f0d030e;

    public static final int seeasylabel_number_adapter_us = 0x7f0d030f;

    public static final int seeasylabel_panel_type_item = 0x7f0d0310;

    public static final int seeasylabel_project_item = 0x7f0d0311;

    public static final int seeasylabel_saved_grid_layout = 0x7f0d0312;

    public static final int seeasylabel_saved_grid_screen = 0x7f0d0313;

    public static final int seeasylabel_saved_grid_view_image = 0x7f0d0314;

    public static final int seeasylabel_saved_labels_guide_bottom_sheet = 0x7f0d0315;

    public static final int seeasylabel_selectable = 0x7f0d0316;

    public static final int seeasylabel_take_photo_screen = 0x7f0d0317;

    public static final int seeasylabel_tooltip_layout = 0x7f0d0318;

    public static final int seeasylabel_us_labels_equipment_screen = 0x7f0d0319;

    public static final int seeasylabel_us_saved_grid_layout = 0x7f0d031a;

    public static final int seeasylabel_welcome_screen = 0x7f0d031b;

    private layout() {}
  }

  public static final class menu {
    public static final int seeasylabel_help = 0x7f0f0020;

    public static final int seeasylabel_label_row_screen_us = 0x7f0f0021;

    public static final int seeasylabel_printing_tutorials_list_menu = 0x7f0f0022;

    public static final int seeasylabel_printing_tutorials_menu = 0x7f0f0023;

    public static final int seeasylabel_saved_project_menu = 0x7f0f0024;

    public static final int seeasylabel_take_picture_menu = 0x7f0f0025;

    private menu() {}
  }

  public static final class plurals {
    public static final int seeasylabel_number_of_module = 0x7f120003;

    private plurals() {}
  }

  public static final class raw {
    public static final int seeasylabel_module_info = 0x7f130020;

    private raw() {}
  }

  public static final class string {
    public static final int seeasylabelDon_t_show_me_again = 0x7f141c11;

    public static final int seeasylabelName_your_application = 0x7f141c12;

    public static final int seeasylabelName_your_location = 0x7f141c13;

    public static final int seeasylabelSelect = 0x7f141c14;

    public static final int seeasylabel_0_27 = 0x7f141c15;

    public static final int seeasylabel_100 = 0x7f141c16;

    public static final int seeasylabel_Blinds = 0x7f141c17;

    public static final int seeasylabel_Cellar = 0x7f141c18;

    public static final int seeasylabel_Company = 0x7f141c19;

    public static final int seeasylabel_Contact = 0x7f141c1a;

    public static final int seeasylabel_Drive_way = 0x7f141c1b;

    public static final int seeasylabel_EV_Charger = 0x7f141c1c;

    public static final int seeasylabel_Electric_Heater = 0x7f141c1d;

    public static final int seeasylabel_Entry = 0x7f141c1e;

    public static final int seeasylabel_Floor_Heater = 0x7f141c1f;

    public static final int seeasylabel_Furnace = 0x7f141c20;

    public static final int seeasylabel_Hot_Tub = 0x7f141c21;

    public static final int seeasylabel_Label_with_maximum = 0x7f141c22;

    public static final int seeasylabel_Laundry_Room = 0x7f141c23;

    public static final int seeasylabel_Lights = 0x7f141c24;

    public static final int seeasylabel_Office = 0x7f141c25;

    public static final int seeasylabel_Patio = 0x7f141c26;

    public static final int seeasylabel_Phone_Number = 0x7f141c27;

    public static final int seeasylabel_Pool_Pump = 0x7f141c28;

    public static final int seeasylabel_Security = 0x7f141c29;

    public static final int seeasylabel_Solar_Panel = 0x7f141c2a;

    public static final int seeasylabel_Sprinkler = 0x7f141c2b;

    public static final int seeasylabel_Sump_Pump = 0x7f141c2c;

    public static final int seeasylabel_Swim_Pool = 0x7f141c2d;

    public static final int seeasylabel_Utility_Room = 0x7f141c2e;

    public static final int seeasylabel_Vacuum = 0x7f141c2f;

    public static final int seeasylabel_add_usage = 0x7f141c30;

    public static final int seeasylabel_add_your_details = 0x7f141c31;

    public static final int seeasylabel_adjustment_help = 0x7f141c32;

    public static final int seeasylabel_adjustment_help_title = 0x7f141c33;

    public static final int seeasylabel_all = 0x7f141c34;

    public static final int seeasylabel_alphabetical_order = 0x7f141c35;

    public static final int seeasylabel_alphabetical_reverse_order = 0x7f141c36;

    public static final int seeasylabel_application = 0x7f141c37;

    public static final int seeasylabel_applications = 0x7f141c38;

    public static final int seeasylabel_automatic_master_switch = 0x7f141c39;

    public static final int seeasylabel_backyard = 0x7f141c3a;

    public static final int seeasylabel_bath = 0x7f141c3b;

    public static final int seeasylabel_bath_2 = 0x7f141c3c;

    public static final int seeasylabel_bath_3 = 0x7f141c3d;

    public static final int seeasylabel_camera = 0x7f141c3e;

    public static final int seeasylabel_camera_permission_denial = 0x7f141c3f;

    public static final int seeasylabel_cancel = 0x7f141c40;

    public static final int seeasylabel_choose_icon = 0x7f141c41;

    public static final int seeasylabel_choose_project = 0x7f141c42;

    public static final int seeasylabel_clear_row = 0x7f141c43;

    public static final int seeasylabel_clear_row_confirmation = 0x7f141c44;

    public static final int seeasylabel_company_logo = 0x7f141c45;

    public static final int seeasylabel_confirm = 0x7f141c46;

    public static final int seeasylabel_confirm_msg = 0x7f141c47;

    public static final int seeasylabel_confirmation = 0x7f141c48;

    public static final int seeasylabel_createLabeling_Select_range = 0x7f141c49;

    public static final int seeasylabel_createLabeling_centerPhoto = 0x7f141c4a;

    public static final int seeasylabel_createLabeling_chooseInstallationType = 0x7f141c4b;

    public static final int seeasylabel_createLabeling_choosePanel = 0x7f141c4c;

    public static final int seeasylabel_createLabeling_editRow = 0x7f141c4d;

    public static final int seeasylabel_createLabeling_emptyGrid = 0x7f141c4e;

    public static final int seeasylabel_createLabeling_example = 0x7f141c4f;

    public static final int seeasylabel_createLabeling_example_US = 0x7f141c50;

    public static final int seeasylabel_createLabeling_existingPhoto = 0x7f141c51;

    public static final int seeasylabel_createLabeling_exportPdf = 0x7f141c52;

    public static final int seeasylabel_createLabeling_maxNumber = 0x7f141c53;

    public static final int seeasylabel_createLabeling_name = 0x7f141c54;

    public static final int seeasylabel_createLabeling_rowsNumber = 0x7f141c55;

    public static final int seeasylabel_createLabeling_save = 0x7f141c56;

    public static final int seeasylabel_createLabeling_spaceNumber = 0x7f141c57;

    public static final int seeasylabel_createLabeling_takeAgain = 0x7f141c58;

    public static final int seeasylabel_createLabeling_usePhoto = 0x7f141c59;

    public static final int seeasylabel_croperror = 0x7f141c5a;

    public static final int seeasylabel_custom_application_placeholder = 0x7f141c5b;

    public static final int seeasylabel_custom_equipment_placeholder = 0x7f141c5c;

    public static final int seeasylabel_customize_application_view = 0x7f141c5d;

    public static final int seeasylabel_customized = 0x7f141c5e;

    public static final int seeasylabel_date = 0x7f141c5f;

    public static final int seeasylabel_default_order = 0x7f141c60;

    public static final int seeasylabel_delete = 0x7f141c61;

    public static final int seeasylabel_delete_cancel = 0x7f141c62;

    public static final int seeasylabel_delete_confirmation_message = 0x7f141c63;

    public static final int seeasylabel_delete_customized = 0x7f141c64;

    public static final int seeasylabel_description = 0x7f141c65;

    public static final int seeasylabel_devices = 0x7f141c66;

    public static final int seeasylabel_din_rail_location_help = 0x7f141c67;

    public static final int seeasylabel_dining_living_room = 0x7f141c68;

    public static final int seeasylabel_distribution = 0x7f141c69;

    public static final int seeasylabel_distributor_locator = 0x7f141c6a;

    public static final int seeasylabel_document = 0x7f141c6b;

    public static final int seeasylabel_done = 0x7f141c6c;

    public static final int seeasylabel_down_arrow = 0x7f141c6d;

    public static final int seeasylabel_duplicate_name_error_message = 0x7f141c6e;

    public static final int seeasylabel_easy_module_selection = 0x7f141c6f;

    public static final int seeasylabel_editLabel_continueEdition = 0x7f141c70;

    public static final int seeasylabel_editLabel_next = 0x7f141c71;

    public static final int seeasylabel_editLabel_overViewDescription = 0x7f141c72;

    public static final int seeasylabel_editLabel_overViewTitle = 0x7f141c73;

    public static final int seeasylabel_editLabel_previous = 0x7f141c74;

    public static final int seeasylabel_editLabel_startEdition = 0x7f141c75;

    public static final int seeasylabel_editLabel_title = 0x7f141c76;

    public static final int seeasylabel_editLabeling_equipment = 0x7f141c77;

    public static final int seeasylabel_editLabeling_moduleConfiguration = 0x7f141c78;

    public static final int seeasylabel_editLabeling_room = 0x7f141c79;

    public static final int seeasylabel_editLabeling_save = 0x7f141c7a;

    public static final int seeasylabel_editLabeling_title = 0x7f141c7b;

    public static final int seeasylabel_editLabeling_usage = 0x7f141c7c;

    public static final int seeasylabel_edit_room_dialog_header_FR = 0x7f141c7d;

    public static final int seeasylabel_edit_room_dialog_header_RU = 0x7f141c7e;

    public static final int seeasylabel_edit_room_screen_header_RU = 0x7f141c7f;

    public static final int seeasylabel_editing = 0x7f141c80;

    public static final int seeasylabel_electric_fence = 0x7f141c81;

    public static final int seeasylabel_electric_shower = 0x7f141c82;

    public static final int seeasylabel_enter = 0x7f141c83;

    public static final int seeasylabel_equipment_Ceiling_fan = 0x7f141c84;

    public static final int seeasylabel_equipment_Doorbell = 0x7f141c85;

    public static final int seeasylabel_equipment_Photovoltaic = 0x7f141c86;

    public static final int seeasylabel_equipment_RCВО = 0x7f141c87;

    public static final int seeasylabel_equipment_Water_filter = 0x7f141c88;

    public static final int seeasylabel_equipment_add_custom = 0x7f141c89;

    public static final int seeasylabel_equipment_add_custom_btn = 0x7f141c8a;

    public static final int seeasylabel_equipment_afdd = 0x7f141c8b;

    public static final int seeasylabel_equipment_airConditioner = 0x7f141c8c;

    public static final int seeasylabel_equipment_air_conditioning = 0x7f141c8d;

    public static final int seeasylabel_equipment_air_convector = 0x7f141c8e;

    public static final int seeasylabel_equipment_alarm = 0x7f141c8f;

    public static final int seeasylabel_equipment_bakingTray = 0x7f141c90;

    public static final int seeasylabel_equipment_baking_oven = 0x7f141c91;

    public static final int seeasylabel_equipment_bell = 0x7f141c92;

    public static final int seeasylabel_equipment_boiler = 0x7f141c93;

    public static final int seeasylabel_equipment_branchCircuits = 0x7f141c94;

    public static final int seeasylabel_equipment_cee_socket = 0x7f141c95;

    public static final int seeasylabel_equipment_centralVacuum = 0x7f141c96;

    public static final int seeasylabel_equipment_changeover_switch = 0x7f141c97;

    public static final int seeasylabel_equipment_charger = 0x7f141c98;

    public static final int seeasylabel_equipment_charging_station = 0x7f141c99;

    public static final int seeasylabel_equipment_cmv = 0x7f141c9a;

    public static final int seeasylabel_equipment_cookTop = 0x7f141c9b;

    public static final int seeasylabel_equipment_cook_top = 0x7f141c9c;

    public static final int seeasylabel_equipment_cooking_plate = 0x7f141c9d;

    public static final int seeasylabel_equipment_day_night_switch = 0x7f141c9e;

    public static final int seeasylabel_equipment_device_breaker = 0x7f141c9f;

    public static final int seeasylabel_equipment_device_cctv = 0x7f141ca0;

    public static final int seeasylabel_equipment_dishwasher = 0x7f141ca1;

    public static final int seeasylabel_equipment_dryTowel = 0x7f141ca2;

    public static final int seeasylabel_equipment_dryer = 0x7f141ca3;

    public static final int seeasylabel_equipment_elctrical_lock = 0x7f141ca4;

    public static final int seeasylabel_equipment_electric_boiler = 0x7f141ca5;

    public static final int seeasylabel_equipment_elevator = 0x7f141ca6;

    public static final int seeasylabel_equipment_energy_management = 0x7f141ca7;

    public static final int seeasylabel_equipment_engine = 0x7f141ca8;

    public static final int seeasylabel_equipment_exterior_lightning = 0x7f141ca9;

    public static final int seeasylabel_equipment_exterior_outlets = 0x7f141caa;

    public static final int seeasylabel_equipment_fire_alarm = 0x7f141cab;

    public static final int seeasylabel_equipment_floorHeating = 0x7f141cac;

    public static final int seeasylabel_equipment_freezer = 0x7f141cad;

    public static final int seeasylabel_equipment_fridge = 0x7f141cae;

    public static final int seeasylabel_equipment_garageDoor = 0x7f141caf;

    public static final int seeasylabel_equipment_garage_door = 0x7f141cb0;

    public static final int seeasylabel_equipment_garbage_dispaosal = 0x7f141cb1;

    public static final int seeasylabel_equipment_gas_boiler = 0x7f141cb2;

    public static final int seeasylabel_equipment_gate = 0x7f141cb3;

    public static final int seeasylabel_equipment_generator = 0x7f141cb4;

    public static final int seeasylabel_equipment_heatPump = 0x7f141cb5;

    public static final int seeasylabel_equipment_heating = 0x7f141cb6;

    public static final int seeasylabel_equipment_hifi = 0x7f141cb7;

    public static final int seeasylabel_equipment_hifi_system = 0x7f141cb8;

    public static final int seeasylabel_equipment_hood = 0x7f141cb9;

    public static final int seeasylabel_equipment_hydronic_floor_heating = 0x7f141cba;

    public static final int seeasylabel_equipment_intercom = 0x7f141cbb;

    public static final int seeasylabel_equipment_intercomSecurity = 0x7f141cbc;

    public static final int seeasylabel_equipment_inverter = 0x7f141cbd;

    public static final int seeasylabel_equipment_landscapeLighting = 0x7f141cbe;

    public static final int seeasylabel_equipment_lift_elevator = 0x7f141cbf;

    public static final int seeasylabel_equipment_light_points = 0x7f141cc0;

    public static final int seeasylabel_equipment_lighting = 0x7f141cc1;

    public static final int seeasylabel_equipment_lighting_sockets = 0x7f141cc2;

    public static final int seeasylabel_equipment_main_fuse = 0x7f141cc3;

    public static final int seeasylabel_equipment_mcb = 0x7f141cc4;

    public static final int seeasylabel_equipment_mechanical_ventilation = 0x7f141cc5;

    public static final int seeasylabel_equipment_microwave = 0x7f141cc6;

    public static final int seeasylabel_equipment_motor = 0x7f141cc7;

    public static final int seeasylabel_equipment_other_load = 0x7f141cc8;

    public static final int seeasylabel_equipment_outdoorLighting = 0x7f141cc9;

    public static final int seeasylabel_equipment_outdoorPlug = 0x7f141cca;

    public static final int seeasylabel_equipment_outdoor_socket = 0x7f141ccb;

    public static final int seeasylabel_equipment_outlets = 0x7f141ccc;

    public static final int seeasylabel_equipment_outlets_1 = 0x7f141ccd;

    public static final int seeasylabel_equipment_oven = 0x7f141cce;

    public static final int seeasylabel_equipment_personal_computer = 0x7f141ccf;

    public static final int seeasylabel_equipment_plug = 0x7f141cd0;

    public static final int seeasylabel_equipment_pool = 0x7f141cd1;

    public static final int seeasylabel_equipment_portal = 0x7f141cd2;

    public static final int seeasylabel_equipment_power_outlets = 0x7f141cd3;

    public static final int seeasylabel_equipment_printer = 0x7f141cd4;

    public static final int seeasylabel_equipment_refrigerator = 0x7f141cd5;

    public static final int seeasylabel_equipment_relay = 0x7f141cd6;

    public static final int seeasylabel_equipment_remote_switch = 0x7f141cd7;

    public static final int seeasylabel_equipment_ring = 0x7f141cd8;

    public static final int seeasylabel_equipment_rollerShutter = 0x7f141cd9;

    public static final int seeasylabel_equipment_sauna = 0x7f141cda;

    public static final int seeasylabel_equipment_security = 0x7f141cdb;

    public static final int seeasylabel_equipment_select_application = 0x7f141cdc;

    public static final int seeasylabel_equipment_server = 0x7f141cdd;

    public static final int seeasylabel_equipment_shower_cabin = 0x7f141cde;

    public static final int seeasylabel_equipment_shutter = 0x7f141cdf;

    public static final int seeasylabel_equipment_solarPanel = 0x7f141ce0;

    public static final int seeasylabel_equipment_sprinklerSystem = 0x7f141ce1;

    public static final int seeasylabel_equipment_stove = 0x7f141ce2;

    public static final int seeasylabel_equipment_sumpPump = 0x7f141ce3;

    public static final int seeasylabel_equipment_surgeArrester = 0x7f141ce4;

    public static final int seeasylabel_equipment_surge_arrester = 0x7f141ce5;

    public static final int seeasylabel_equipment_switch = 0x7f141ce6;

    public static final int seeasylabel_equipment_title = 0x7f141ce7;

    public static final int seeasylabel_equipment_titlePopup = 0x7f141ce8;

    public static final int seeasylabel_equipment_tumble_dryer = 0x7f141ce9;

    public static final int seeasylabel_equipment_tv = 0x7f141cea;

    public static final int seeasylabel_equipment_underfloor_heating = 0x7f141ceb;

    public static final int seeasylabel_equipment_ups = 0x7f141cec;

    public static final int seeasylabel_equipment_video = 0x7f141ced;

    public static final int seeasylabel_equipment_voltage_relay = 0x7f141cee;

    public static final int seeasylabel_equipment_washingMachine = 0x7f141cef;

    public static final int seeasylabel_equipment_washingMachine_1 = 0x7f141cf0;

    public static final int seeasylabel_equipment_waterHeater = 0x7f141cf1;

    public static final int seeasylabel_equipment_water_pump = 0x7f141cf2;

    public static final int seeasylabel_equipment_wifi = 0x7f141cf3;

    public static final int seeasylabel_extractor = 0x7f141cf4;

    public static final int seeasylabel_flush_mounted = 0x7f141cf5;

    public static final int seeasylabel_flush_mounted_with_new_line = 0x7f141cf6;

    public static final int seeasylabel_front_yard = 0x7f141cf7;

    public static final int seeasylabel_generally = 0x7f141cf8;

    public static final int seeasylabel_go_to_document = 0x7f141cf9;

    public static final int seeasylabel_go_to_settings = 0x7f141cfa;

    public static final int seeasylabel_got_it = 0x7f141cfb;

    public static final int seeasylabel_grid = 0x7f141cfc;

    public static final int seeasylabel_grid_help_txt = 0x7f141cfd;

    public static final int seeasylabel_guest_reminder_message = 0x7f141cfe;

    public static final int seeasylabel_half_bath = 0x7f141cff;

    public static final int seeasylabel_help = 0x7f141d00;

    public static final int seeasylabel_helpFirstStep = 0x7f141d01;

    public static final int seeasylabel_helpSecondStep = 0x7f141d02;

    public static final int seeasylabel_helpThirdStep = 0x7f141d03;

    public static final int seeasylabel_help_icon = 0x7f141d04;

    public static final int seeasylabel_help_us_step_2 = 0x7f141d05;

    public static final int seeasylabel_help_us_title = 0x7f141d06;

    public static final int seeasylabel_home = 0x7f141d07;

    public static final int seeasylabel_home_return = 0x7f141d08;

    public static final int seeasylabel_house_maid_bath = 0x7f141d09;

    public static final int seeasylabel_house_maid_room = 0x7f141d0a;

    public static final int seeasylabel_icon_buy_digital_modules = 0x7f141d0b;

    public static final int seeasylabel_icon_delete = 0x7f141d0c;

    public static final int seeasylabel_icon_export = 0x7f141d0d;

    public static final int seeasylabel_icon_generate_labels = 0x7f141d0e;

    public static final int seeasylabel_icon_name = 0x7f141d0f;

    public static final int seeasylabel_icon_only = 0x7f141d10;

    public static final int seeasylabel_icon_panel_builder = 0x7f141d11;

    public static final int seeasylabel_icon_pencil = 0x7f141d12;

    public static final int seeasylabel_icon_phase_icon = 0x7f141d13;

    public static final int seeasylabel_image_too_large = 0x7f141d14;

    public static final int seeasylabel_incorrect_name_error = 0x7f141d15;

    public static final int seeasylabel_incorrect_name_error_message = 0x7f141d16;

    public static final int seeasylabel_incorrect_name_header = 0x7f141d17;

    public static final int seeasylabel_info_icon = 0x7f141d18;

    public static final int seeasylabel_information = 0x7f141d19;

    public static final int seeasylabel_installation_type = 0x7f141d1a;

    public static final int seeasylabel_installation_type_icon = 0x7f141d1b;

    public static final int seeasylabel_is_check = 0x7f141d1c;

    public static final int seeasylabel_items = 0x7f141d1d;

    public static final int seeasylabel_jacuzzi = 0x7f141d1e;

    public static final int seeasylabel_job_name = 0x7f141d1f;

    public static final int seeasylabel_label_name = 0x7f141d20;

    public static final int seeasylabel_labeling = 0x7f141d21;

    public static final int seeasylabel_labeling_accessLabels = 0x7f141d22;

    public static final int seeasylabel_labeling_delete = 0x7f141d23;

    public static final int seeasylabel_labeling_deletePopup = 0x7f141d24;

    public static final int seeasylabel_labeling_electricPanel = 0x7f141d25;

    public static final int seeasylabel_labeling_exportAsPdf = 0x7f141d26;

    public static final int seeasylabel_labeling_modulesNumber = 0x7f141d27;

    public static final int seeasylabel_labeling_photographyUsed = 0x7f141d28;

    public static final int seeasylabel_labeling_renamePopup = 0x7f141d29;

    public static final int seeasylabel_labeling_rowsNumber = 0x7f141d2a;

    public static final int seeasylabel_labelling_access_edit_labels = 0x7f141d2b;

    public static final int seeasylabel_labelling_panel_spaces_number = 0x7f141d2c;

    public static final int seeasylabel_labelling_tool = 0x7f141d2d;

    public static final int seeasylabel_landscape = 0x7f141d2e;

    public static final int seeasylabel_learning = 0x7f141d2f;

    public static final int seeasylabel_light_group_off = 0x7f141d30;

    public static final int seeasylabel_listHeader = 0x7f141d31;

    public static final int seeasylabel_location_add_custom = 0x7f141d32;

    public static final int seeasylabel_locations = 0x7f141d33;

    public static final int seeasylabel_main_breaker = 0x7f141d34;

    public static final int seeasylabel_maximum_characters = 0x7f141d35;

    public static final int seeasylabel_memoryerror = 0x7f141d36;

    public static final int seeasylabel_module = 0x7f141d37;

    public static final int seeasylabel_module_name = 0x7f141d38;

    public static final int seeasylabel_modules = 0x7f141d39;

    public static final int seeasylabel_monophase = 0x7f141d3a;

    public static final int seeasylabel_more = 0x7f141d3b;

    public static final int seeasylabel_more_details = 0x7f141d3c;

    public static final int seeasylabel_my_assets = 0x7f141d3d;

    public static final int seeasylabel_name = 0x7f141d3e;

    public static final int seeasylabel_name_2 = 0x7f141d3f;

    public static final int seeasylabel_name_only = 0x7f141d40;

    public static final int seeasylabel_needHelp = 0x7f141d41;

    public static final int seeasylabel_next = 0x7f141d42;

    public static final int seeasylabel_no = 0x7f141d43;

    public static final int seeasylabel_not_applicable = 0x7f141d44;

    public static final int seeasylabel_note_delete_message = 0x7f141d45;

    public static final int seeasylabel_notification_ok_wired = 0x7f141d46;

    public static final int seeasylabel_ok = 0x7f141d47;

    public static final int seeasylabel_orientation = 0x7f141d48;

    public static final int seeasylabel_orientation_horizontal = 0x7f141d49;

    public static final int seeasylabel_orientation_vertical = 0x7f141d4a;

    public static final int seeasylabel_others = 0x7f141d4b;

    public static final int seeasylabel_over_voltage_protection = 0x7f141d4c;

    public static final int seeasylabel_pdf = 0x7f141d4d;

    public static final int seeasylabel_pdf_details_note = 0x7f141d4e;

    public static final int seeasylabel_pdf_rowNumber = 0x7f141d4f;

    public static final int seeasylabel_pen_editor = 0x7f141d50;

    public static final int seeasylabel_photography = 0x7f141d51;

    public static final int seeasylabel_play_room = 0x7f141d52;

    public static final int seeasylabel_playroom = 0x7f141d53;

    public static final int seeasylabel_portrait = 0x7f141d54;

    public static final int seeasylabel_previous = 0x7f141d55;

    public static final int seeasylabel_print = 0x7f141d56;

    public static final int seeasylabel_printing_information = 0x7f141d57;

    public static final int seeasylabel_printing_information_description = 0x7f141d58;

    public static final int seeasylabel_printing_instructions = 0x7f141d59;

    public static final int seeasylabel_printing_message = 0x7f141d5a;

    public static final int seeasylabel_printing_tutorial = 0x7f141d5b;

    public static final int seeasylabel_products = 0x7f141d5c;

    public static final int seeasylabel_products_tutorial = 0x7f141d5d;

    public static final int seeasylabel_project1 = 0x7f141d5e;

    public static final int seeasylabel_project2 = 0x7f141d5f;

    public static final int seeasylabel_project_list = 0x7f141d60;

    public static final int seeasylabel_projects = 0x7f141d61;

    public static final int seeasylabel_recommended = 0x7f141d62;

    public static final int seeasylabel_regler_grille = 0x7f141d63;

    public static final int seeasylabel_rewards = 0x7f141d64;

    public static final int seeasylabel_right_arrow = 0x7f141d65;

    public static final int seeasylabel_room_Billiard_game_room = 0x7f141d66;

    public static final int seeasylabel_room_add_custom_btn = 0x7f141d67;

    public static final int seeasylabel_room_alley = 0x7f141d68;

    public static final int seeasylabel_room_attic = 0x7f141d69;

    public static final int seeasylabel_room_backBedroom = 0x7f141d6a;

    public static final int seeasylabel_room_balcony = 0x7f141d6b;

    public static final int seeasylabel_room_banya = 0x7f141d6c;

    public static final int seeasylabel_room_basement = 0x7f141d6d;

    public static final int seeasylabel_room_bathroom = 0x7f141d6e;

    public static final int seeasylabel_room_bedroom = 0x7f141d6f;

    public static final int seeasylabel_room_bedroom_2 = 0x7f141d70;

    public static final int seeasylabel_room_bedroom_3 = 0x7f141d71;

    public static final int seeasylabel_room_boilerRoom = 0x7f141d72;

    public static final int seeasylabel_room_carPark = 0x7f141d73;

    public static final int seeasylabel_room_cellar = 0x7f141d74;

    public static final int seeasylabel_room_children_room = 0x7f141d75;

    public static final int seeasylabel_room_corridor = 0x7f141d76;

    public static final int seeasylabel_room_corridor_hallway = 0x7f141d77;

    public static final int seeasylabel_room_diningRoom = 0x7f141d78;

    public static final int seeasylabel_room_dressing = 0x7f141d79;

    public static final int seeasylabel_room_dressing_Room = 0x7f141d7a;

    public static final int seeasylabel_room_entrance = 0x7f141d7b;

    public static final int seeasylabel_room_entryway = 0x7f141d7c;

    public static final int seeasylabel_room_exterior = 0x7f141d7d;

    public static final int seeasylabel_room_familyRoom = 0x7f141d7e;

    public static final int seeasylabel_room_frontBedroom = 0x7f141d7f;

    public static final int seeasylabel_room_gameRoom = 0x7f141d80;

    public static final int seeasylabel_room_gamingRoom = 0x7f141d81;

    public static final int seeasylabel_room_garage = 0x7f141d82;

    public static final int seeasylabel_room_garden = 0x7f141d83;

    public static final int seeasylabel_room_gazebo = 0x7f141d84;

    public static final int seeasylabel_room_guard_house = 0x7f141d85;

    public static final int seeasylabel_room_guestRoom = 0x7f141d86;

    public static final int seeasylabel_room_guest_house = 0x7f141d87;

    public static final int seeasylabel_room_hall = 0x7f141d88;

    public static final int seeasylabel_room_hallway = 0x7f141d89;

    public static final int seeasylabel_room_home_office = 0x7f141d8a;

    public static final int seeasylabel_room_kidBedroom = 0x7f141d8b;

    public static final int seeasylabel_room_kitchen = 0x7f141d8c;

    public static final int seeasylabel_room_larder = 0x7f141d8d;

    public static final int seeasylabel_room_laundryRoom = 0x7f141d8e;

    public static final int seeasylabel_room_livingRoom = 0x7f141d8f;

    public static final int seeasylabel_room_lobby = 0x7f141d90;

    public static final int seeasylabel_room_masterBath = 0x7f141d91;

    public static final int seeasylabel_room_masterBedroom = 0x7f141d92;

    public static final int seeasylabel_room_mezzanine = 0x7f141d93;

    public static final int seeasylabel_room_office = 0x7f141d94;

    public static final int seeasylabel_room_outdoor = 0x7f141d95;

    public static final int seeasylabel_room_outside = 0x7f141d96;

    public static final int seeasylabel_room_pantry = 0x7f141d97;

    public static final int seeasylabel_room_range = 0x7f141d98;

    public static final int seeasylabel_room_sauna = 0x7f141d99;

    public static final int seeasylabel_room_screen_location = 0x7f141d9a;

    public static final int seeasylabel_room_shower = 0x7f141d9b;

    public static final int seeasylabel_room_stairs = 0x7f141d9c;

    public static final int seeasylabel_room_stairs_2 = 0x7f141d9d;

    public static final int seeasylabel_room_terrace = 0x7f141d9e;

    public static final int seeasylabel_room_title = 0x7f141d9f;

    public static final int seeasylabel_room_veranda = 0x7f141da0;

    public static final int seeasylabel_room_wc = 0x7f141da1;

    public static final int seeasylabel_room_wineCellar = 0x7f141da2;

    public static final int seeasylabel_room_winter_garden = 0x7f141da3;

    public static final int seeasylabel_room_workshop = 0x7f141da4;

    public static final int seeasylabel_save_my_details = 0x7f141da5;

    public static final int seeasylabel_scale = 0x7f141da6;

    public static final int seeasylabel_select = 0x7f141da7;

    public static final int seeasylabel_select_application = 0x7f141da8;

    public static final int seeasylabel_select_application_title = 0x7f141da9;

    public static final int seeasylabel_select_icon_color_title = 0x7f141daa;

    public static final int seeasylabel_select_location = 0x7f141dab;

    public static final int seeasylabel_select_project = 0x7f141dac;

    public static final int seeasylabel_select_tab = 0x7f141dad;

    public static final int seeasylabel_select_tandem = 0x7f141dae;

    public static final int seeasylabel_shared_bath = 0x7f141daf;

    public static final int seeasylabel_skip = 0x7f141db0;

    public static final int seeasylabel_sort_of_entry = 0x7f141db1;

    public static final int seeasylabel_sortby = 0x7f141db2;

    public static final int seeasylabel_sprinkler = 0x7f141db3;

    public static final int seeasylabel_staircase = 0x7f141db4;

    public static final int seeasylabel_study_office = 0x7f141db5;

    public static final int seeasylabel_sucessfully_deleted = 0x7f141db6;

    public static final int seeasylabel_sunroom = 0x7f141db7;

    public static final int seeasylabel_surface_mounted = 0x7f141db8;

    public static final int seeasylabel_swipe_to_see_all_modules = 0x7f141db9;

    public static final int seeasylabel_tandem = 0x7f141dba;

    public static final int seeasylabel_tandem_added = 0x7f141dbb;

    public static final int seeasylabel_toilet = 0x7f141dbc;

    public static final int seeasylabel_triphase = 0x7f141dbd;

    public static final int seeasylabel_understood = 0x7f141dbe;

    public static final int seeasylabel_unselect = 0x7f141dbf;

    public static final int seeasylabel_up_arrow = 0x7f141dc0;

    public static final int seeasylabel_usage_title = 0x7f141dc1;

    public static final int seeasylabel_usage_titlePopup = 0x7f141dc2;

    public static final int seeasylabel_usages = 0x7f141dc3;

    public static final int seeasylabel_validate = 0x7f141dc4;

    public static final int seeasylabel_vertical_dots = 0x7f141dc5;

    public static final int seeasylabel_view_labels = 0x7f141dc6;

    public static final int seeasylabel_view_labels_document_header = 0x7f141dc7;

    public static final int seeasylabel_view_labels_header = 0x7f141dc8;

    public static final int seeasylabel_wall_mounted = 0x7f141dc9;

    public static final int seeasylabel_wall_mounted_with_new_line = 0x7f141dca;

    public static final int seeasylabel_welcome_createButton = 0x7f141dcb;

    public static final int seeasylabel_welcome_createLabel = 0x7f141dcc;

    public static final int seeasylabel_welcome_dateToday = 0x7f141dcd;

    public static final int seeasylabel_welcome_dateYesterday = 0x7f141dce;

    public static final int seeasylabel_welcome_popupDescription = 0x7f141dcf;

    public static final int seeasylabel_welcome_popupTitle = 0x7f141dd0;

    public static final int seeasylabel_welcome_title = 0x7f141dd1;

    public static final int seeasylabel_welcome_titleLabel = 0x7f141dd2;

    public static final int seeasylabel_yes = 0x7f141dd3;

    private string() {}
  }

  public static final class style {
    public static final int SEEasyLabel_Widget_App_Chip = 0x7f15025a;

    public static final int seeasylabelActionBarTheme = 0x7f1506a2;

    public static final int seeasylabelActivityStyle = 0x7f1506a3;

    public static final int seeasylabelAlertDialogRegularSmallText = 0x7f1506a4;

    public static final int seeasylabelAlertDialogStyle = 0x7f1506a5;

    public static final int seeasylabelLightText = 0x7f1506a6;

    public static final int seeasylabelRegularSmallText = 0x7f1506a7;

    public static final int seeasylabel_ScotTextBase = 0x7f1506a8;

    public static final int seeasylabel_ScotTextHelp = 0x7f1506a9;

    public static final int seeasylabel_checkbox = 0x7f1506aa;

    public static final int seeasylabel_radioButton_style = 0x7f1506ab;

    public static final int seeasylabel_shadow_text = 0x7f1506ac;

    public static final int seeasylabel_tab_text = 0x7f1506ad;

    private style() {}
  }
}
