package com.se.module.seauth;

public final class R {

    public static final class string {

        public static final int seauth_cty_FR_84 = 0x7f1413aa;

        public static final int seauth_cty_FR_85 = 0x7f1413ab;

        public static final int seauth_cty_FR_86 = 0x7f1413ac;

        public static final int seauth_cty_FR_87 = 0x7f1413ad;

        public static final int seauth_cty_FR_88 = 0x7f1413ae;

        public static final int seauth_cty_FR_89 = 0x7f1413af;

        public static final int seauth_cty_FR_90 = 0x7f1413b0;

        public static final int seauth_cty_FR_91 = 0x7f1413b1;

        public static final int seauth_cty_FR_92 = 0x7f1413b2;

        public static final int seauth_cty_FR_93 = 0x7f1413b3;

        public static final int seauth_cty_FR_94 = 0x7f1413b4;

        public static final int seauth_cty_FR_95 = 0x7f1413b5;

        public static final int seauth_cty_FR_97 = 0x7f1413b6;

        public static final int seauth_cty_FR_971 = 0x7f1413b7;

        public static final int seauth_cty_FR_972 = 0x7f1413b8;

        public static final int seauth_cty_FR_973 = 0x7f1413b9;

        public static final int seauth_cty_FR_974 = 0x7f1413ba;

        public static final int seauth_cty_FR_975 = 0x7f1413bb;

        public static final int seauth_cty_FR_976 = 0x7f1413bc;

        public static final int seauth_cty_FR_99 = 0x7f1413bd;

        public static final int seauth_cty_FR_Z1 = 0x7f1413be;

        public static final int seauth_cty_FR_Z2 = 0x7f1413bf;

        public static final int seauth_cty_FR_Z3 = 0x7f1413c0;

        public static final int seauth_cty_GB_AB = 0x7f1413c1;

        public static final int seauth_cty_GB_AG = 0x7f1413c2;

        public static final int seauth_cty_GB_AL = 0x7f1413c3;

        public static final int seauth_cty_GB_AM = 0x7f1413c4;

        public static final int seauth_cty_GB_AN = 0x7f1413c5;

        public static final int seauth_cty_GB_AR = 0x7f1413c6;

        public static final int seauth_cty_GB_AT = 0x7f1413c7;

        public static final int seauth_cty_GB_AY = 0x7f1413c8;

        public static final int seauth_cty_GB_BA = 0x7f1413c9;

        public static final int seauth_cty_GB_BE = 0x7f1413ca;

        public static final int seauth_cty_GB_BF = 0x7f1413cb;

        public static final int seauth_cty_GB_BK = 0x7f1413cc;

        public static final int seauth_cty_GB_BR = 0x7f1413cd;

        public static final int seauth_cty_GB_BS = 0x7f1413ce;

        public static final int seauth_cty_GB_BT = 0x7f1413cf;

        public static final int seauth_cty_GB_BU = 0x7f1413d0;

        public static final int seauth_cty_GB_BW = 0x7f1413d1;

        public static final int seauth_cty_GB_CA = 0x7f1413d2;

        public static final int seauth_cty_GB_CB = 0x7f1413d3;

        public static final int seauth_cty_GB_CD = 0x7f1413d4;

        public static final int seauth_cty_GB_CF = 0x7f1413d5;

        public static final int seauth_cty_GB_CH = 0x7f1413d6;

        public static final int seauth_cty_GB_CL = 0x7f1413d7;

        public static final int seauth_cty_GB_CM = 0x7f1413d8;

        public static final int seauth_cty_GB_CN = 0x7f1413d9;

        public static final int seauth_cty_GB_CO = 0x7f1413da;

        public static final int seauth_cty_GB_CS = 0x7f1413db;

        public static final int seauth_cty_GB_CT = 0x7f1413dc;

        public static final int seauth_cty_GB_CU = 0x7f1413dd;

        public static final int seauth_cty_GB_CV = 0x7f1413de;

        public static final int seauth_cty_GB_DB = 0x7f1413df;

        public static final int seauth_cty_GB_DD = 0x7f1413e0;

        public static final int seauth_cty_GB_DF = 0x7f1413e1;

        public static final int seauth_cty_GB_DN = 0x7f1413e2;

        public static final int seauth_cty_GB_DO = 0x7f1413e3;

        public static final int seauth_cty_GB_DT = 0x7f1413e4;

        public static final int seauth_cty_GB_DU = 0x7f1413e5;

        public static final int seauth_cty_GB_DV = 0x7f1413e6;

        public static final int seauth_cty_GB_EL = 0x7f1413e7;

        public static final int seauth_cty_GB_ER = 0x7f1413e8;

        public static final int seauth_cty_GB_ES = 0x7f1413e9;

        public static final int seauth_cty_GB_FI = 0x7f1413ea;

        public static final int seauth_cty_GB_FL = 0x7f1413eb;

        public static final int seauth_cty_GB_FM = 0x7f1413ec;

        public static final int seauth_cty_GB_GG = 0x7f1413ed;

        public static final int seauth_cty_GB_GL = 0x7f1413ee;

        public static final int seauth_cty_GB_GM = 0x7f1413ef;

        public static final int seauth_cty_GB_GR = 0x7f1413f0;

        public static final int seauth_cty_GB_GS = 0x7f1413f1;

        public static final int seauth_cty_GB_GW = 0x7f1413f2;

        public static final int seauth_cty_GB_GY = 0x7f1413f3;

        public static final int seauth_cty_GB_HA = 0x7f1413f4;

        public static final int seauth_cty_GB_HI = 0x7f1413f5;

        public static final int seauth_cty_GB_HT = 0x7f1413f6;

        public static final int seauth_cty_GB_HU = 0x7f1413f7;

        public static final int seauth_cty_GB_HW = 0x7f1413f8;

        public static final int seauth_cty_GB_IM = 0x7f1413f9;

        public static final int seauth_cty_GB_IN = 0x7f1413fa;

        public static final int seauth_cty_GB_IW = 0x7f1413fb;

        public static final int seauth_cty_GB_JE = 0x7f1413fc;

        public static final int seauth_cty_GB_KE = 0x7f1413fd;

        public static final int seauth_cty_GB_KI = 0x7f1413fe;

        public static final int seauth_cty_GB_KK = 0x7f1413ff;

        public static final int seauth_cty_GB_KN = 0x7f141400;

        public static final int seauth_cty_GB_LA = 0x7f141401;

        public static final int seauth_cty_GB_LD = 0x7f141402;

        public static final int seauth_cty_GB_LE = 0x7f141403;

        public static final int seauth_cty_GB_LI = 0x7f141404;

        public static final int seauth_cty_GB_LN = 0x7f141405;

        public static final int seauth_cty_GB_LO = 0x7f141406;

        public static final int seauth_cty_GB_LT = 0x7f141407;

        public static final int seauth_cty_GB_MD = 0x7f141408;

        public static final int seauth_cty_GB_ME = 0x7f141409;

        public static final int seauth_cty_GB_MG = 0x7f14140a;

        public static final int seauth_cty_GB_MM = 0x7f14140b;

        public static final int seauth_cty_GB_MR = 0x7f14140c;

        public static final int seauth_cty_GB_MT = 0x7f14140d;

        public static final int seauth_cty_GB_MX = 0x7f14140e;

        public static final int seauth_cty_GB_MY = 0x7f14140f;

        public static final int seauth_cty_GB_ND = 0x7f141410;

        public static final int seauth_cty_GB_NH = 0x7f141411;

        public static final int seauth_cty_GB_NK = 0x7f141412;

        public static final int seauth_cty_GB_NR = 0x7f141413;

        public static final int seauth_cty_GB_NT = 0x7f141414;

        public static final int seauth_cty_GB_NU = 0x7f141415;

        public static final int seauth_cty_GB_OR = 0x7f141416;

        public static final int seauth_cty_GB_OX = 0x7f141417;

        public static final int seauth_cty_GB_PE = 0x7f141418;

        public static final int seauth_cty_GB_PM = 0x7f141419;

        public static final int seauth_cty_GB_PO = 0x7f14141a;

        public static final int seauth_cty_GB_PR = 0x7f14141b;

        public static final int seauth_cty_GB_RA = 0x7f14141c;

        public static final int seauth_cty_GB_RE = 0x7f14141d;

        public static final int seauth_cty_GB_RO = 0x7f14141e;

        public static final int seauth_cty_GB_RU = 0x7f14141f;

        public static final int seauth_cty_GB_RX = 0x7f141420;

        public static final int seauth_cty_GB_SC = 0x7f141421;

        public static final int seauth_cty_GB_SE = 0x7f141422;

        public static final int seauth_cty_GB_SF = 0x7f141423;

        public static final int seauth_cty_GB_SG = 0x7f141424;

        public static final int seauth_cty_GB_SH = 0x7f141425;

        public static final int seauth_cty_GB_SK = 0x7f141426;

        public static final int seauth_cty_GB_SL = 0x7f141427;

        public static final int seauth_cty_GB_SO = 0x7f141428;

        public static final int seauth_cty_GB_ST = 0x7f141429;

        public static final int seauth_cty_GB_SU = 0x7f14142a;

        public static final int seauth_cty_GB_SV = 0x7f14142b;

        public static final int seauth_cty_GB_SW = 0x7f14142c;

        public static final int seauth_cty_GB_SX = 0x7f14142d;

        public static final int seauth_cty_GB_SY = 0x7f14142e;

        public static final int seauth_cty_GB_TA = 0x7f14142f;

        public static final int seauth_cty_GB_TW = 0x7f141430;

        public static final int seauth_cty_GB_TY = 0x7f141431;

        public static final int seauth_cty_GB_WA = 0x7f141432;

        public static final int seauth_cty_GB_WC = 0x7f141433;

        public static final int seauth_cty_GB_WE = 0x7f141434;

        public static final int seauth_cty_GB_WG = 0x7f141435;

        public static final int seauth_cty_GB_WI = 0x7f141436;

        public static final int seauth_cty_GB_WK = 0x7f141437;

        public static final int seauth_cty_GB_WL = 0x7f141438;

        public static final int seauth_cty_GB_WM = 0x7f141439;

        public static final int seauth_cty_GB_WT = 0x7f14143a;

        public static final int seauth_cty_GB_YN = 0x7f14143b;

        public static final int seauth_cty_GB_YS = 0x7f14143c;

        public static final int seauth_cty_GB_YW = 0x7f14143d;

        public static final int seauth_cty_GR_01 = 0x7f14143e;

        public static final int seauth_cty_GR_03 = 0x7f14143f;

        public static final int seauth_cty_GR_04 = 0x7f141440;

        public static final int seauth_cty_GR_05 = 0x7f141441;

        public static final int seauth_cty_GR_06 = 0x7f141442;

        public static final int seauth_cty_GR_07 = 0x7f141443;

        public static final int seauth_cty_GR_11 = 0x7f141444;

        public static final int seauth_cty_GR_12 = 0x7f141445;

        public static final int seauth_cty_GR_13 = 0x7f141446;

        public static final int seauth_cty_GR_14 = 0x7f141447;

        public static final int seauth_cty_GR_15 = 0x7f141448;

        public static final int seauth_cty_GR_16 = 0x7f141449;

        public static final int seauth_cty_GR_17 = 0x7f14144a;

        public static final int seauth_cty_GR_21 = 0x7f14144b;

        public static final int seauth_cty_GR_22 = 0x7f14144c;

        public static final int seauth_cty_GR_23 = 0x7f14144d;

        public static final int seauth_cty_GR_24 = 0x7f14144e;

        public static final int seauth_cty_GR_31 = 0x7f14144f;

        public static final int seauth_cty_GR_32 = 0x7f141450;

        public static final int seauth_cty_GR_33 = 0x7f141451;

        public static final int seauth_cty_GR_34 = 0x7f141452;

        public static final int seauth_cty_GR_41 = 0x7f141453;

        public static final int seauth_cty_GR_42 = 0x7f141454;

        public static final int seauth_cty_GR_43 = 0x7f141455;

        public static final int seauth_cty_GR_44 = 0x7f141456;

        public static final int seauth_cty_GR_51 = 0x7f141457;

        public static final int seauth_cty_GR_52 = 0x7f141458;

        public static final int seauth_cty_GR_53 = 0x7f141459;

        public static final int seauth_cty_GR_54 = 0x7f14145a;

        public static final int seauth_cty_GR_55 = 0x7f14145b;

        public static final int seauth_cty_GR_56 = 0x7f14145c;

        public static final int seauth_cty_GR_57 = 0x7f14145d;

        public static final int seauth_cty_GR_58 = 0x7f14145e;

        public static final int seauth_cty_GR_59 = 0x7f14145f;

        public static final int seauth_cty_GR_61 = 0x7f141460;

        public static final int seauth_cty_GR_62 = 0x7f141461;

        public static final int seauth_cty_GR_63 = 0x7f141462;

        public static final int seauth_cty_GR_64 = 0x7f141463;

        public static final int seauth_cty_GR_69 = 0x7f141464;

        public static final int seauth_cty_GR_71 = 0x7f141465;

        public static final int seauth_cty_GR_73 = 0x7f141466;

        public static final int seauth_cty_GR_81 = 0x7f141467;

        public static final int seauth_cty_GR_82 = 0x7f141468;

        public static final int seauth_cty_GR_83 = 0x7f141469;

        public static final int seauth_cty_GR_84 = 0x7f14146a;

        public static final int seauth_cty_GR_85 = 0x7f14146b;

        public static final int seauth_cty_GR_91 = 0x7f14146c;

        public static final int seauth_cty_GR_92 = 0x7f14146d;

        public static final int seauth_cty_GR_93 = 0x7f14146e;

        public static final int seauth_cty_GR_94 = 0x7f14146f;

        public static final int seauth_cty_GR_A1 = 0x7f141470;

        public static final int seauth_cty_GT_AV = 0x7f141471;

        public static final int seauth_cty_GT_BV = 0x7f141472;

        public static final int seauth_cty_GT_CM = 0x7f141473;

        public static final int seauth_cty_GT_CQ = 0x7f141474;

        public static final int seauth_cty_GT_ES = 0x7f141475;

        public static final int seauth_cty_GT_GU = 0x7f141476;

        public static final int seauth_cty_GT_HU = 0x7f141477;

        public static final int seauth_cty_GT_IZ = 0x7f141478;

        public static final int seauth_cty_GT_JA = 0x7f141479;

        public static final int seauth_cty_GT_JU = 0x7f14147a;

        public static final int seauth_cty_GT_PE = 0x7f14147b;

        public static final int seauth_cty_GT_PR = 0x7f14147c;

        public static final int seauth_cty_GT_QC = 0x7f14147d;

        public static final int seauth_cty_GT_QZ = 0x7f14147e;

        public static final int seauth_cty_GT_RE = 0x7f14147f;

        public static final int seauth_cty_GT_SA = 0x7f141480;

        public static final int seauth_cty_GT_SM = 0x7f141481;

        public static final int seauth_cty_GT_SO = 0x7f141482;

        public static final int seauth_cty_GT_SR = 0x7f141483;

        public static final int seauth_cty_GT_SU = 0x7f141484;

        public static final int seauth_cty_GT_TO = 0x7f141485;

        public static final int seauth_cty_GT_ZA = 0x7f141486;

        public static final int seauth_cty_HK_HK = 0x7f141487;

        public static final int seauth_cty_HK_KLN = 0x7f141488;

        public static final int seauth_cty_HK_NT = 0x7f141489;

        public static final int seauth_cty_HN_AT = 0x7f14148a;

        public static final int seauth_cty_HN_CH = 0x7f14148b;

        public static final int seauth_cty_HN_CL = 0x7f14148c;

        public static final int seauth_cty_HN_CM = 0x7f14148d;

        public static final int seauth_cty_HN_CP = 0x7f14148e;

        public static final int seauth_cty_HN_CR = 0x7f14148f;

        public static final int seauth_cty_HN_EP = 0x7f141490;

        public static final int seauth_cty_HN_FM = 0x7f141491;

        public static final int seauth_cty_HN_GD = 0x7f141492;

        public static final int seauth_cty_HN_IB = 0x7f141493;

        public static final int seauth_cty_HN_IN = 0x7f141494;

        public static final int seauth_cty_HN_LE = 0x7f141495;

        public static final int seauth_cty_HN_LP = 0x7f141496;

        public static final int seauth_cty_HN_OC = 0x7f141497;

        public static final int seauth_cty_HN_OL = 0x7f141498;

        public static final int seauth_cty_HN_SB = 0x7f141499;

        public static final int seauth_cty_HN_VA = 0x7f14149a;

        public static final int seauth_cty_HN_YO = 0x7f14149b;

        public static final int seauth_cty_HR_01 = 0x7f14149c;

        public static final int seauth_cty_HR_02 = 0x7f14149d;

        public static final int seauth_cty_HR_03 = 0x7f14149e;

        public static final int seauth_cty_HR_04 = 0x7f14149f;

        public static final int seauth_cty_HR_05 = 0x7f1414a0;

        public static final int seauth_cty_HR_06 = 0x7f1414a1;

        public static final int seauth_cty_HR_07 = 0x7f1414a2;

        public static final int seauth_cty_HR_08 = 0x7f1414a3;

        public static final int seauth_cty_HR_09 = 0x7f1414a4;

        public static final int seauth_cty_HR_10 = 0x7f1414a5;

        public static final int seauth_cty_HR_11 = 0x7f1414a6;

        public static final int seauth_cty_HR_12 = 0x7f1414a7;

        public static final int seauth_cty_HR_13 = 0x7f1414a8;

        public static final int seauth_cty_HR_14 = 0x7f1414a9;

        public static final int seauth_cty_HR_15 = 0x7f1414aa;

        public static final int seauth_cty_HR_16 = 0x7f1414ab;

        public static final int seauth_cty_HR_17 = 0x7f1414ac;

        public static final int seauth_cty_HR_18 = 0x7f1414ad;

        public static final int seauth_cty_HR_19 = 0x7f1414ae;

        public static final int seauth_cty_HR_20 = 0x7f1414af;

        public static final int seauth_cty_HR_21 = 0x7f1414b0;

        public static final int seauth_cty_HR_A00 = 0x7f1414b1;

        public static final int seauth_cty_HR_B00 = 0x7f1414b2;

        public static final int seauth_cty_HR_C00 = 0x7f1414b3;

        public static final int seauth_cty_HR_D00 = 0x7f1414b4;

        public static final int seauth_cty_HR_E00 = 0x7f1414b5;

        public static final int seauth_cty_HR_F00 = 0x7f1414b6;

        public static final int seauth_cty_HR_G00 = 0x7f1414b7;

        public static final int seauth_cty_HR_H00 = 0x7f1414b8;

        public static final int seauth_cty_HR_I00 = 0x7f1414b9;

        public static final int seauth_cty_HR_J00 = 0x7f1414ba;

        public static final int seauth_cty_HR_K00 = 0x7f1414bb;

        public static final int seauth_cty_HR_L00 = 0x7f1414bc;

        public static final int seauth_cty_HR_M00 = 0x7f1414bd;

        public static final int seauth_cty_HR_N00 = 0x7f1414be;

        public static final int seauth_cty_HR_O00 = 0x7f1414bf;

        public static final int seauth_cty_HR_P00 = 0x7f1414c0;

        public static final int seauth_cty_HR_R00 = 0x7f1414c1;

        public static final int seauth_cty_HR_S00 = 0x7f1414c2;

        public static final int seauth_cty_HR_T00 = 0x7f1414c3;

        public static final int seauth_cty_HR_U00 = 0x7f1414c4;

        public static final int seauth_cty_HR_V00 = 0x7f1414c5;

        public static final int seauth_cty_HU_01 = 0x7f1414c6;

        public static final int seauth_cty_HU_02 = 0x7f1414c7;

        public static final int seauth_cty_HU_03 = 0x7f1414c8;

        public static final int seauth_cty_HU_04 = 0x7f1414c9;

        public static final int seauth_cty_HU_05 = 0x7f1414ca;

        public static final int seauth_cty_HU_06 = 0x7f1414cb;

        public static final int seauth_cty_HU_07 = 0x7f1414cc;

        public static final int seauth_cty_HU_08 = 0x7f1414cd;

        public static final int seauth_cty_HU_09 = 0x7f1414ce;

        public static final int seauth_cty_HU_10 = 0x7f1414cf;

        public static final int seauth_cty_HU_11 = 0x7f1414d0;

        public static final int seauth_cty_HU_12 = 0x7f1414d1;

        public static final int seauth_cty_HU_13 = 0x7f1414d2;

        public static final int seauth_cty_HU_14 = 0x7f1414d3;

        public static final int seauth_cty_HU_15 = 0x7f1414d4;

        public static final int seauth_cty_HU_16 = 0x7f1414d5;

        public static final int seauth_cty_HU_17 = 0x7f1414d6;

        public static final int seauth_cty_HU_18 = 0x7f1414d7;

        public static final int seauth_cty_HU_19 = 0x7f1414d8;

        public static final int seauth_cty_HU_20 = 0x7f1414d9;

        public static final int seauth_cty_HU_21 = 0x7f1414da;

        public static final int seauth_cty_HU_22 = 0x7f1414db;

        public static final int seauth_cty_HU_23 = 0x7f1414dc;

        public static final int seauth_cty_HU_24 = 0x7f1414dd;

        public static final int seauth_cty_HU_25 = 0x7f1414de;

        public static final int seauth_cty_HU_26 = 0x7f1414df;

        public static final int seauth_cty_HU_27 = 0x7f1414e0;

        public static final int seauth_cty_HU_28 = 0x7f1414e1;

        public static final int seauth_cty_HU_29 = 0x7f1414e2;

        public static final int seauth_cty_HU_30 = 0x7f1414e3;

        public static final int seauth_cty_HU_31 = 0x7f1414e4;

        public static final int seauth_cty_HU_32 = 0x7f1414e5;

        public static final int seauth_cty_HU_33 = 0x7f1414e6;

        public static final int seauth_cty_HU_34 = 0x7f1414e7;

        public static final int seauth_cty_HU_35 = 0x7f1414e8;

        public static final int seauth_cty_HU_36 = 0x7f1414e9;

        public static final int seauth_cty_HU_37 = 0x7f1414ea;

        public static final int seauth_cty_HU_38 = 0x7f1414eb;

        public static final int seauth_cty_HU_39 = 0x7f1414ec;

        public static final int seauth_cty_ID_AC = 0x7f1414ed;

        public static final int seauth_cty_ID_BA = 0x7f1414ee;

        public static final int seauth_cty_ID_BB = 0x7f1414ef;

        public static final int seauth_cty_ID_BE = 0x7f1414f0;

        public static final int seauth_cty_ID_BT = 0x7f1414f1;

        public static final int seauth_cty_ID_GO = 0x7f1414f2;

        public static final int seauth_cty_ID_JA = 0x7f1414f3;

        public static final int seauth_cty_ID_JB = 0x7f1414f4;

        public static final int seauth_cty_ID_JI = 0x7f1414f5;

        public static final int seauth_cty_ID_JK = 0x7f1414f6;

        public static final int seauth_cty_ID_JT = 0x7f1414f7;

        public static final int seauth_cty_ID_KB = 0x7f1414f8;

        public static final int seauth_cty_ID_KI = 0x7f1414f9;

        public static final int seauth_cty_ID_KR = 0x7f1414fa;

        public static final int seauth_cty_ID_KS = 0x7f1414fb;

        public static final int seauth_cty_ID_KT = 0x7f1414fc;

        public static final int seauth_cty_ID_KU = 0x7f1414fd;

        public static final int seauth_cty_ID_LA = 0x7f1414fe;

        public static final int seauth_cty_ID_MA = 0x7f1414ff;

        public static final int seauth_cty_ID_MU = 0x7f141500;

        public static final int seauth_cty_ID_NB = 0x7f141501;

        public static final int seauth_cty_ID_NT = 0x7f141502;

        public static final int seauth_cty_ID_PA = 0x7f141503;

        public static final int seauth_cty_ID_PB = 0x7f141504;

        public static final int seauth_cty_ID_RI = 0x7f141505;

        public static final int seauth_cty_ID_SA = 0x7f141506;

        public static final int seauth_cty_ID_SB = 0x7f141507;
    }
}
