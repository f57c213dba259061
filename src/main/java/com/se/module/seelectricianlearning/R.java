package com.se.module.seelectricianlearning;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int seelectricianlearning_button_text = 0x7f06061e;

    public static final int seelectricianlearning_main_background = 0x7f06061f;

    public static final int seelectricianlearning_set_hint_text = 0x7f060620;

    public static final int seelectricianlearning_set_primary_color = 0x7f060621;

    public static final int seelectricianlearning_set_primary_quarter = 0x7f060622;

    private color() {
    }
  }

  public static final class dimen {
    public static final int seelectricianlearning_dimen_0 = 0x7f0704fe;

    public static final int seelectricianlearning_dimen_1 = 0x7f0704ff;

    public static final int seelectricianlearning_dimen_10 = 0x7f070500;

    public static final int seelectricianlearning_dimen_100 = 0x7f070501;

    public static final int seelectricianlearning_dimen_11 = 0x7f070502;

    public static final int seelectricianlearning_dimen_110 = 0x7f070503;

    public static final int seelectricianlearning_dimen_12 = 0x7f070504;

    public static final int seelectricianlearning_dimen_120 = 0x7f070505;

    public static final int seelectricianlearning_dimen_124 = 0x7f070506;

    public static final int seelectricianlearning_dimen_125 = 0x7f070507;

    public static final int seelectricianlearning_dimen_13 = 0x7f070508;

    public static final int seelectricianlearning_dimen_130 = 0x7f070509;

    public static final int seelectricianlearning_dimen_14 = 0x7f07050a;

    public static final int seelectricianlearning_dimen_15 = 0x7f07050b;

    public static final int seelectricianlearning_dimen_150 = 0x7f07050c;

    public static final int seelectricianlearning_dimen_16 = 0x7f07050d;

    public static final int seelectricianlearning_dimen_160 = 0x7f07050e;

    public static final int seelectricianlearning_dimen_17 = 0x7f07050f;

    public static final int seelectricianlearning_dimen_170 = 0x7f070510;

    public static final int seelectricianlearning_dimen_18 = 0x7f070511;

    public static final int seelectricianlearning_dimen_180 = 0x7f070512;

    public static final int seelectricianlearning_dimen_190 = 0x7f070513;

    public static final int seelectricianlearning_dimen_2 = 0x7f070514;

    public static final int seelectricianlearning_dimen_20 = 0x7f070515;

    public static final int seelectricianlearning_dimen_200 = 0x7f070516;

    public static final int seelectricianlearning_dimen_220 = 0x7f070517;

    public static final int seelectricianlearning_dimen_232 = 0x7f070518;

    public static final int seelectricianlearning_dimen_24 = 0x7f070519;

    public static final int seelectricianlearning_dimen_25 = 0x7f07051a;

    public static final int seelectricianlearning_dimen_250 = 0x7f07051b;

    public static final int seelectricianlearning_dimen_28 = 0x7f07051c;

    public static final int seelectricianlearning_dimen_30 = 0x7f07051d;

    public static final int seelectricianlearning_dimen_32 = 0x7f07051e;

    public static final int seelectricianlearning_dimen_33 = 0x7f07051f;

    public static final int seelectricianlearning_dimen_34 = 0x7f070520;

    public static final int seelectricianlearning_dimen_36 = 0x7f070521;

    public static final int seelectricianlearning_dimen_39 = 0x7f070522;

    public static final int seelectricianlearning_dimen_4 = 0x7f070523;

    public static final int seelectricianlearning_dimen_40 = 0x7f070524;

    public static final int seelectricianlearning_dimen_42 = 0x7f070525;

    public static final int seelectricianlearning_dimen_44 = 0x7f070526;

    public static final int seelectricianlearning_dimen_45 = 0x7f070527;

    public static final int seelectricianlearning_dimen_48 = 0x7f070528;

    public static final int seelectricianlearning_dimen_5 = 0x7f070529;

    public static final int seelectricianlearning_dimen_50 = 0x7f07052a;

    public static final int seelectricianlearning_dimen_52 = 0x7f07052b;

    public static final int seelectricianlearning_dimen_54 = 0x7f07052c;

    public static final int seelectricianlearning_dimen_55 = 0x7f07052d;

    public static final int seelectricianlearning_dimen_56 = 0x7f07052e;

    public static final int seelectricianlearning_dimen_6 = 0x7f07052f;

    public static final int seelectricianlearning_dimen_60 = 0x7f070530;

    public static final int seelectricianlearning_dimen_64 = 0x7f070531;

    public static final int seelectricianlearning_dimen_65 = 0x7f070532;

    public static final int seelectricianlearning_dimen_7 = 0x7f070533;

    public static final int seelectricianlearning_dimen_70 = 0x7f070534;

    public static final int seelectricianlearning_dimen_72 = 0x7f070535;

    public static final int seelectricianlearning_dimen_74 = 0x7f070536;

    public static final int seelectricianlearning_dimen_78 = 0x7f070537;

    public static final int seelectricianlearning_dimen_8 = 0x7f070538;

    public static final int seelectricianlearning_dimen_80 = 0x7f070539;

    public static final int seelectricianlearning_dimen_9 = 0x7f07053a;

    public static final int seelectricianlearning_dimen_90 = 0x7f07053b;

    public static final int seelectricianlearning_dimen_96 = 0x7f07053c;

    public static final int seelectricianlearning_dimen_minus_15 = 0x7f07053d;

    public static final int seelectricianlearning_set_hint_text_size = 0x7f07053e;

    public static final int seelectricianlearning_set_text_size = 0x7f07053f;

    public static final int seelectricianlearning_set_title_text_size = 0x7f070540;

    public static final int seelectricianlearning_text_size_10 = 0x7f070541;

    public static final int seelectricianlearning_text_size_100 = 0x7f070542;

    public static final int seelectricianlearning_text_size_11 = 0x7f070543;

    public static final int seelectricianlearning_text_size_12 = 0x7f070544;

    public static final int seelectricianlearning_text_size_13 = 0x7f070545;

    public static final int seelectricianlearning_text_size_14 = 0x7f070546;

    public static final int seelectricianlearning_text_size_15 = 0x7f070547;

    public static final int seelectricianlearning_text_size_16 = 0x7f070548;

    public static final int seelectricianlearning_text_size_17 = 0x7f070549;

    public static final int seelectricianlearning_text_size_18 = 0x7f07054a;

    public static final int seelectricianlearning_text_size_20 = 0x7f07054b;

    public static final int seelectricianlearning_text_size_22 = 0x7f07054c;

    public static final int seelectricianlearning_text_size_25 = 0x7f07054d;

    public static final int seelectricianlearning_text_size_28 = 0x7f07054e;

    public static final int seelectricianlearning_text_size_30 = 0x7f07054f;

    public static final int seelectricianlearning_text_size_34 = 0x7f070550;

    public static final int seelectricianlearning_text_size_35 = 0x7f070551;

    public static final int seelectricianlearning_text_size_40 = 0x7f070552;

    public static final int seelectricianlearning_text_size_44 = 0x7f070553;

    public static final int seelectricianlearning_text_size_48 = 0x7f070554;

    public static final int seelectricianlearning_text_size_50 = 0x7f070555;

    public static final int seelectricianlearning_text_size_56 = 0x7f070556;

    public static final int seelectricianlearning_text_size_64 = 0x7f070557;

    public static final int seelectricianlearning_text_size_80 = 0x7f070558;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int progress_dialog_drawable = 0x7f0803ba;

    public static final int seelectricianlearning_action_close = 0x7f08053d;

    public static final int seelectricianlearning_action_filter = 0x7f08053e;

    public static final int seelectricianlearning_back_arrow = 0x7f08053f;

    public static final int seelectricianlearning_background = 0x7f080540;

    public static final int seelectricianlearning_badge = 0x7f080541;

    public static final int seelectricianlearning_checkbox_selector = 0x7f080542;

    public static final int seelectricianlearning_checked_item = 0x7f080543;

    public static final int seelectricianlearning_checkedbox = 0x7f080544;

    public static final int seelectricianlearning_cursor = 0x7f080545;

    public static final int seelectricianlearning_dialog_action_close = 0x7f080546;

    public static final int seelectricianlearning_dialog_ellipse = 0x7f080547;

    public static final int seelectricianlearning_dialog_green_circle = 0x7f080548;

    public static final int seelectricianlearning_dialog_media_player_playrun = 0x7f080549;

    public static final int seelectricianlearning_dialog_rounded_rectangle_background = 0x7f08054a;

    public static final int seelectricianlearning_dialog_star_stroke = 0x7f08054b;

    public static final int seelectricianlearning_dialog_transparent_circle = 0x7f08054c;

    public static final int seelectricianlearning_dialog_white_circle = 0x7f08054d;

    public static final int seelectricianlearning_dialog_white_circle_with_shadow = 0x7f08054e;

    public static final int seelectricianlearning_empty = 0x7f08054f;

    public static final int seelectricianlearning_filter = 0x7f080550;

    public static final int seelectricianlearning_filter_close_action = 0x7f080551;

    public static final int seelectricianlearning_gift = 0x7f080552;

    public static final int seelectricianlearning_green_background = 0x7f080553;

    public static final int seelectricianlearning_language_selection_icon = 0x7f080554;

    public static final int seelectricianlearning_logo_schneider_electric_logotype = 0x7f080555;

    public static final int seelectricianlearning_media_player_playrun = 0x7f080556;

    public static final int seelectricianlearning_media_player_playrun_background = 0x7f080557;

    public static final int seelectricianlearning_media_player_playrun_black = 0x7f080558;

    public static final int seelectricianlearning_notification_ok_stroke = 0x7f080559;

    public static final int seelectricianlearning_play_background = 0x7f08055a;

    public static final int seelectricianlearning_red_background = 0x7f08055b;

    public static final int seelectricianlearning_remove_favorite = 0x7f08055c;

    public static final int seelectricianlearning_reward_background = 0x7f08055d;

    public static final int seelectricianlearning_reward_gift = 0x7f08055e;

    public static final int seelectricianlearning_rounded_rectangle_background_grey = 0x7f08055f;

    public static final int seelectricianlearning_search_icon = 0x7f080560;

    public static final int seelectricianlearning_selected_language_circle = 0x7f080561;

    public static final int seelectricianlearning_star_favorite = 0x7f080562;

    public static final int seelectricianlearning_star_plain = 0x7f080563;

    public static final int seelectricianlearning_star_stroke = 0x7f080564;

    public static final int seelectricianlearning_stateunchecked_layer = 0x7f080565;

    public static final int seelectricianlearning_technical_error_icon = 0x7f080566;

    public static final int seelectricianlearning_time_chrono_meter = 0x7f080567;

    public static final int seelectricianlearning_time_chronometer = 0x7f080568;

    public static final int seelectricianlearning_transparent_rounded_rectangle_background_grey = 0x7f080569;

    public static final int seelectricianlearning_uncheckedbox = 0x7f08056a;

    public static final int seelectricianlearning_white_circle = 0x7f08056b;

    public static final int star = 0x7f0806cc;

    private drawable() {
    }
  }

  public static final class id {
    public static final int applyCl = 0x7f0a011d;

    public static final int apply_button = 0x7f0a011f;

    public static final int back_button = 0x7f0a0156;

    public static final int browse_videos_btn = 0x7f0a01a5;

    public static final int btn_add = 0x7f0a01f9;

    public static final int btn_cancel = 0x7f0a01fe;

    public static final int btn_submit = 0x7f0a0232;

    public static final int cardview_parent_layout = 0x7f0a0288;

    public static final int checkIv = 0x7f0a033e;

    public static final int clear_filter_cl = 0x7f0a036c;

    public static final int clear_filter_iv = 0x7f0a036d;

    public static final int close_button = 0x7f0a0379;

    public static final int congratulationsTv = 0x7f0a03b7;

    public static final int constraint = 0x7f0a03bc;

    public static final int constraint_blank_screen = 0x7f0a03d0;

    public static final int constraint_first_lan = 0x7f0a03e3;

    public static final int constraint_language_selection_layout = 0x7f0a0405;

    public static final int constraint_mobile = 0x7f0a0407;

    public static final int constraint_mobile_error = 0x7f0a0408;

    public static final int constraint_no_internet_layout = 0x7f0a040d;

    public static final int constraint_parent_layout = 0x7f0a0412;

    public static final int constraint_second_lan = 0x7f0a043b;

    public static final int constraint_third_lan = 0x7f0a043f;

    public static final int description_tv = 0x7f0a0518;

    public static final int dialogParentCardView = 0x7f0a052b;

    public static final int dialog_close_cl = 0x7f0a0535;

    public static final int dialog_close_iv = 0x7f0a0536;

    public static final int dialog_description_tv = 0x7f0a0538;

    public static final int dialog_divider_Iv = 0x7f0a0539;

    public static final int dialog_earn_points_iv = 0x7f0a053a;

    public static final int dialog_earn_points_tv = 0x7f0a053b;

    public static final int dialog_earn_tv = 0x7f0a053c;

    public static final int dialog_earned_points_tv = 0x7f0a053d;

    public static final int dialog_favorite_cl = 0x7f0a053e;

    public static final int dialog_favorite_iv = 0x7f0a053f;

    public static final int dialog_first_cl = 0x7f0a0540;

    public static final int dialog_media_play_cl = 0x7f0a0541;

    public static final int dialog_media_play_iv = 0x7f0a0542;

    public static final int dialog_points_tv = 0x7f0a0543;

    public static final int dialog_rewards_points_tv = 0x7f0a0544;

    public static final int dialog_second_cl = 0x7f0a0545;

    public static final int dialog_second_sv = 0x7f0a0546;

    public static final int dialog_third_cl = 0x7f0a0548;

    public static final int dialog_thumbnail_iv = 0x7f0a0549;

    public static final int dialog_title_tv = 0x7f0a054c;

    public static final int dialog_video_duration_iv = 0x7f0a054d;

    public static final int dialog_video_duration_tv = 0x7f0a054e;

    public static final int divider_Iv = 0x7f0a0570;

    public static final int earnPointCl = 0x7f0a05a3;

    public static final int earn_points_iv = 0x7f0a05a5;

    public static final int earn_points_tv = 0x7f0a05a6;

    public static final int earn_tv = 0x7f0a05a7;

    public static final int earned_points_tv = 0x7f0a05a8;

    public static final int et_country_code = 0x7f0a0644;

    public static final int et_mobile_number = 0x7f0a0647;

    public static final int favorite = 0x7f0a06a8;

    public static final int favoriteCl = 0x7f0a06aa;

    public static final int favorite_cl = 0x7f0a06af;

    public static final int favorite_empty_iv = 0x7f0a06b0;

    public static final int favorite_empty_tv = 0x7f0a06b1;

    public static final int favorite_filter_cl = 0x7f0a06b2;

    public static final int favorite_iv = 0x7f0a06b3;

    public static final int favorite_not_added_details_tv = 0x7f0a06b4;

    public static final int favorite_video_recycler_view = 0x7f0a06b5;

    public static final int filter = 0x7f0a06c8;

    public static final int filterCl = 0x7f0a06c9;

    public static final int filterTopicRv = 0x7f0a06ca;

    public static final int filter_topic_recycler_view = 0x7f0a06d4;

    public static final int filter_tv = 0x7f0a06d5;

    public static final int first_cl = 0x7f0a06de;

    public static final int header = 0x7f0a0790;

    public static final int headerTitleTv = 0x7f0a0794;

    public static final int img_first_lan_tick = 0x7f0a081c;

    public static final int img_mobile_info = 0x7f0a0827;

    public static final int img_no_internet = 0x7f0a0829;

    public static final int img_sec_lan_tick = 0x7f0a0836;

    public static final int img_third_lan_tick = 0x7f0a083a;

    public static final int internetNotAvailable = 0x7f0a086c;

    public static final int languageSelectionIv = 0x7f0a0940;

    public static final int learning_video_recycler_view = 0x7f0a098d;

    public static final int logo_cl = 0x7f0a09fe;

    public static final int media_play_iv = 0x7f0a0a82;

    public static final int mobileNumberDialogParentCl = 0x7f0a0a98;

    public static final int na_tv = 0x7f0a0ade;

    public static final int okTv = 0x7f0a0b41;

    public static final int parentCardView = 0x7f0a0b8a;

    public static final int parentCl = 0x7f0a0b8b;

    public static final int pointValueTv = 0x7f0a0bd8;

    public static final int pointsTv = 0x7f0a0bdb;

    public static final int points_cl = 0x7f0a0bdc;

    public static final int points_tv = 0x7f0a0bde;

    public static final int progressBar = 0x7f0a0c78;

    public static final int radioGroup = 0x7f0a0cca;

    public static final int recent_search_parent_cl = 0x7f0a0ce1;

    public static final int recent_search_recycler_view = 0x7f0a0ce2;

    public static final int rewardIv = 0x7f0a0d67;

    public static final int reward_disable_cl = 0x7f0a0d68;

    public static final int reward_points_tv = 0x7f0a0d6a;

    public static final int search = 0x7f0a0e16;

    public static final int searchCl = 0x7f0a0e1a;

    public static final int searchHeader = 0x7f0a0e21;

    public static final int searchIv = 0x7f0a0e27;

    public static final int search_favorite_filter_cl = 0x7f0a0e3d;

    public static final int search_videos_recycler_view = 0x7f0a0e47;

    public static final int second_cl = 0x7f0a0e4b;

    public static final int seelectricianlearningChooseLanguageDialogAction = 0x7f0a0eae;

    public static final int seelectricianlearningChooseLanguageDialogFragmentNavID = 0x7f0a0eaf;

    public static final int seelectricianlearningEarnRewardDialogAction = 0x7f0a0eb0;

    public static final int seelectricianlearningEarnRewardDialogFragmentNavID = 0x7f0a0eb1;

    public static final int seelectricianlearningFilterByTopicAction = 0x7f0a0eb2;

    public static final int seelectricianlearningFilterByTopicFragmentNavID = 0x7f0a0eb3;

    public static final int seelectricianlearningFragmentContainerView = 0x7f0a0eb4;

    public static final int seelectricianlearningLearningAction = 0x7f0a0eb5;

    public static final int seelectricianlearningLearningFragmentNavID = 0x7f0a0eb6;

    public static final int seelectricianlearningSearchAction = 0x7f0a0eb7;

    public static final int seelectricianlearningSearchFragmentNavID = 0x7f0a0eb8;

    public static final int seelectricianlearningTechnicalErrorDialogAction = 0x7f0a0eb9;

    public static final int seelectricianlearningTechnicalErrorDialogFragmentNavID = 0x7f0a0eba;

    public static final int seelectricianlearningUserMobileNumberDialogAction = 0x7f0a0ebb;

    public static final int seelectricianlearningUserMobileNumberDialogFragmentNavID = 0x7f0a0ebc;

    public static final int seelectricianlearningVideoDialogAction = 0x7f0a0ebd;

    public static final int seelectricianlearningVideoDialogFragmentNavID = 0x7f0a0ebe;

    public static final int seelectricianlearningWelcomeBonusDialogAction = 0x7f0a0ebf;

    public static final int seelectricianlearningWelcomeBonusDialogFragmentNavID = 0x7f0a0ec0;

    public static final int seelectricianlearningYoutubePlayerAction = 0x7f0a0ec1;

    public static final int seelectricianlearningYoutubePlayerFragmentNavID = 0x7f0a0ec2;

    public static final int technicalErrorIcon = 0x7f0a1071;

    public static final int technicalErrorInfoTv = 0x7f0a1072;

    public static final int technicalErrorTv = 0x7f0a1073;

    public static final int third_cl = 0x7f0a10d7;

    public static final int thumbnail_iv = 0x7f0a10d8;

    public static final int title_tv = 0x7f0a1104;

    public static final int topicNamesTv = 0x7f0a112c;

    public static final int topic_name_tv = 0x7f0a112d;

    public static final int tvCancel = 0x7f0a116a;

    public static final int tvFirstLan = 0x7f0a1176;

    public static final int tvMessage = 0x7f0a117d;

    public static final int tvOk = 0x7f0a117e;

    public static final int tvSecondLan = 0x7f0a1182;

    public static final int tvThirdLan = 0x7f0a1185;

    public static final int tv_header = 0x7f0a11df;

    public static final int tv_internet_msg = 0x7f0a11e4;

    public static final int tv_mobile_empty_msg = 0x7f0a11f8;

    public static final int tv_no_internet = 0x7f0a11fd;

    public static final int tv_note = 0x7f0a1202;

    public static final int tv_retry = 0x7f0a1246;

    public static final int tv_screen_title = 0x7f0a125f;

    public static final int video_count_cl = 0x7f0a13f3;

    public static final int video_count_tv = 0x7f0a13f4;

    public static final int video_details_cl = 0x7f0a13f5;

    public static final int video_duration_iv = 0x7f0a13f7;

    public static final int video_duration_tv = 0x7f0a13f8;

    public static final int video_header_cl = 0x7f0a13f9;

    public static final int video_tv = 0x7f0a13fb;

    public static final int video_title_tv = 0x7f0a13fa;

    public static final int videoDialogParentCl = 0x7f0a13f0;

    public static final int videos_recycler_view = 0x7f0a13fd;

    public static final int youHaveEarnedTv = 0x7f0a1476;

    public static final int youTubePlayerView = 0x7f0a1477;

    public static final int youtubePlayerParentCl = 0x7f0a147a;

    public static final int your_favorite_video_tv = 0x7f0a1478;

    private id() {
    }
  }

  public static final class layout {
    public static final int seelectricianlearning_choose_language_dialog_fragment = 0x7f0d031c;

    public static final int seelectricianlearning_custom_dialog = 0x7f0d031d;

    public static final int seelectricianlearning_earn_point_dialog_fragment = 0x7f0d031e;

    public static final int seelectricianlearning_filter_by_topic_fragment = 0x7f0d031f;

    public static final int seelectricianlearning_filter_by_topic_row_item = 0x7f0d0320;

    public static final int seelectricianlearning_filter_row_item = 0x7f0d0321;

    public static final int seelectricianlearning_header_layout = 0x7f0d0322;

    public static final int seelectricianlearning_internet_not_available = 0x7f0d0323;

    public static final int seelectricianlearning_learning_fragment = 0x7f0d0324;

    public static final int seelectricianlearning_navigation_activity = 0x7f0d0325;

    public static final int seelectricianlearning_search_fragment = 0x7f0d0326;

    public static final int seelectricianlearning_technical_error_dialog_fragment = 0x7f0d0327;

    public static final int seelectricianlearning_user_mobile_number_dialog_fragment = 0x7f0d0328;

    public static final int seelectricianlearning_video_dialog_fragment = 0x7f0d0329;

    public static final int seelectricianlearning_video_row_item = 0x7f0d032a;

    public static final int seelectricianlearning_videos_list_by_topic_row_item = 0x7f0d032b;

    public static final int seelectricianlearning_welcome_bonus_dialog_fragment = 0x7f0d032c;

    public static final int seelectricianlearning_youtube_player_fragment = 0x7f0d032d;

    private layout() {
    }
  }

  public static final class navigation {
    public static final int seelectricianlearning_navigation_graph = 0x7f110003;

    private navigation() {
    }
  }

  public static final class raw {
    public static final int seelectricianlearning_module_info = 0x7f130021;

    public static final int seelectricianlearning_server = 0x7f130022;

    public static final int seelectricianlearning_server_ppr = 0x7f130023;

    public static final int seelectricianlearning_server_uat = 0x7f130024;

    public static final int seelectricianlearning_server_uat_akamai = 0x7f130025;

    private raw() {
    }
  }

  public static final class string {
    public static final int seelectricianlearningNo_videos_available = 0x7f141dd4;

    public static final int seelectricianlearning_add = 0x7f141dd5;

    public static final int seelectricianlearning_added_to_favorite = 0x7f141dd6;

    public static final int seelectricianlearning_all_videos = 0x7f141dd7;

    public static final int seelectricianlearning_apply = 0x7f141dd8;

    public static final int seelectricianlearning_browse_videos = 0x7f141dd9;

    public static final int seelectricianlearning_cancel = 0x7f141dda;

    public static final int seelectricianlearning_clear_filters = 0x7f141ddb;

    public static final int seelectricianlearning_congratulations = 0x7f141ddc;

    public static final int seelectricianlearning_country_code = 0x7f141ddd;

    public static final int seelectricianlearning_description_not_available = 0x7f141dde;

    public static final int seelectricianlearning_duration_not_available = 0x7f141ddf;

    public static final int seelectricianlearning_earn = 0x7f141de0;

    public static final int seelectricianlearning_earned_points = 0x7f141de1;

    public static final int seelectricianlearning_favorite_empty = 0x7f141de2;

    public static final int seelectricianlearning_favorite_video_not_added = 0x7f141de3;

    public static final int seelectricianlearning_field_empty_message = 0x7f141de4;

    public static final int seelectricianlearning_filter_by = 0x7f141de5;

    public static final int seelectricianlearning_first_lang = 0x7f141de6;

    public static final int seelectricianlearning_info_icon = 0x7f141de7;

    public static final int seelectricianlearning_learning = 0x7f141de8;

    public static final int seelectricianlearning_mobile_number = 0x7f141de9;

    public static final int seelectricianlearning_mobile_number_not_entered = 0x7f141dea;

    public static final int seelectricianlearning_na = 0x7f141deb;

    public static final int seelectricianlearning_no_internet = 0x7f141dec;

    public static final int seelectricianlearning_no_internet_image = 0x7f141ded;

    public static final int seelectricianlearning_ok = 0x7f141dee;

    public static final int seelectricianlearning_please_check_internet_connection = 0x7f141def;

    public static final int seelectricianlearning_points = 0x7f141df0;

    public static final int seelectricianlearning_popular_videos = 0x7f141df1;

    public static final int seelectricianlearning_recent_search = 0x7f141df2;

    public static final int seelectricianlearning_removed_from_favorite = 0x7f141df3;

    public static final int seelectricianlearning_retry = 0x7f141df4;

    public static final int seelectricianlearning_rewards_points = 0x7f141df5;

    public static final int seelectricianlearning_search_videos = 0x7f141df6;

    public static final int seelectricianlearning_second_lang = 0x7f141df7;

    public static final int seelectricianlearning_select_language_note = 0x7f141df8;

    public static final int seelectricianlearning_select_language_title = 0x7f141df9;

    public static final int seelectricianlearning_something_went_wrong_try_again = 0x7f141dfa;

    public static final int seelectricianlearning_submit = 0x7f141dfb;

    public static final int seelectricianlearning_technical_error = 0x7f141dfc;

    public static final int seelectricianlearning_technical_error_info = 0x7f141dfd;

    public static final int seelectricianlearning_third_lang = 0x7f141dfe;

    public static final int seelectricianlearning_topic_count = 0x7f141dff;

    public static final int seelectricianlearning_video = 0x7f141e00;

    public static final int seelectricianlearning_videos = 0x7f141e01;

    public static final int seelectricianlearning_you_have_earned = 0x7f141e02;

    public static final int seelectricianlearning_your_favorite_videos = 0x7f141e03;

    private string() {
    }
  }

  public static final class style {
    public static final int SEElectricianLearningFilterText = 0x7f15025c;

    public static final int SEElectricianLearningGreenButton = 0x7f15025d;

    public static final int SEElectricianLearningHeader = 0x7f15025e;

    public static final int SEElectricianLearningMyAlertDialogTheme = 0x7f15025f;

    public static final int SEElectricianLearningText = 0x7f150260;

    public static final int SEElectricianLearningTheme = 0x7f150261;

    public static final int SEElectricianLearningTheme_SearchViewTheme = 0x7f150262;

    public static final int SEElectricianLearningTheme_TabLayoutTheme = 0x7f150263;

    public static final int SEElectricianLearningTopicText = 0x7f150264;

    private style() {
    }
  }

  public static final class xml {
    public static final int network_security_config = 0x7f180007;

    private xml() {
    }
  }
}
