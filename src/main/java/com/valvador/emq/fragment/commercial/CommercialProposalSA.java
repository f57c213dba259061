/*
 * Supplies a BOMCalculation variant with three differences. Its mono-block check is a fixed list
 * of function ids, its level-2 gangs come from one stored colon-separated value per room, and its
 * board subtitle is a localised string resource. setLevel2Gang changes the chosen RoomList entry
 * in place and does nothing unless mPrefCountry is "ZA".
 */
package com.valvador.emq.fragment.commercial;

import android.content.Context;

import com.valvador.emq.R;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;
import com.valvador.emq.utils.LocaleUtilsKt;

import java.util.HashMap;
import java.util.List;

public class CommercialProposalSA extends BOMCalculation {

    /**
     * Both arrays give the same answer in checkMonoBlocks, because a match in either one returns
     * true.
     */
    private static final String[] MONO_BLOCKS_GANG_RESTRICTED_FUNCTION_ARRAY_RSA = {"function_RSA_10", "function_RSA_11", "function_RSA_20", "function_RSA_21", "function_RSA_22"};
    private static final String[] MONO_BLOCKS_GANG_UNRESTRICTED_FUNCTION_ARRAY_RSA = {"function_RSA_1", "function_RSA_2", "function_RSA_5", "function_RSA_6", "function_RSA_23"};

    /**
     * Index 1 and index 2 name the gangs built in setLevel2Gang; index 0 is not read here.
     */
    private static final String[] LEVEL_TWO_GANGS_NAME = {"1-gang", "2-gang", "3-gang"};

    @Override
    public HashMap<String, String> getWiringDeviceDetails(EmqDBHelper emqDbHelper, String deviceType) {
        // deviceType is not used; every call sends the same fixed arguments.
        return emqDbHelper.getWiringDeviceReferenceDetails("", "");
    }

    @Override
    public boolean checkMonoBlocks(String funcType, List<RoomFillingGang> gangBeanList, int i, String rangeName) {
        for (int j = 0; j < MONO_BLOCKS_GANG_RESTRICTED_FUNCTION_ARRAY_RSA.length; j++) {
            if (MONO_BLOCKS_GANG_RESTRICTED_FUNCTION_ARRAY_RSA[j].equals(funcType)) {
                return true;
            }
        }
        for (int k = 0; k < MONO_BLOCKS_GANG_UNRESTRICTED_FUNCTION_ARRAY_RSA.length; k++) {
            if (MONO_BLOCKS_GANG_UNRESTRICTED_FUNCTION_ARRAY_RSA[k].equals(funcType))
                return true;
        }
        // Any funcType in neither array, null included, gives false.
        return false;
    }

    @Override
    public void setLevel2Gang(EmqDBHelper emqDbHelper, List<RoomList> roomList, int userSelectedRoomPos) {
        if (mPrefCountry.equals("ZA")) {
            // Reads the stored level-2 gang value for the selected room, which is expected to hold
            // colon-separated counts.
            String rsaLevle2Gangs = emqDbHelper.getValueFromDB("rsa_level2_gangs", "accomodationfilling", "room_id", roomList.get(userSelectedRoomPos).getRoomId(), null, null);
            if (rsaLevle2Gangs != null && rsaLevle2Gangs.length() > 0 && rsaLevle2Gangs.contains(":")) {
                String text[] = rsaLevle2Gangs.split(":");
                // text[1] is the 2-gang count and text[2] the 3-gang count; text[0] is not used.
                // For "0:2:0" only the 2-gang entry is built, with count "2". The value needs at
                // least three fields holding integers, or parsing throws.
                if (Integer.parseInt(text[1]) > 0) {
                    roomList.get(userSelectedRoomPos).setLevel2gang2(CommercialUtils.getInstance().createLevel2Gang(LEVEL_TWO_GANGS_NAME[1], text[1], emqDbHelper));
                }

                if (Integer.parseInt(text[2]) > 0) {
                    roomList.get(userSelectedRoomPos).setLevel2gang3(CommercialUtils.getInstance().createLevel2Gang(LEVEL_TWO_GANGS_NAME[2], text[2], emqDbHelper));
                }
            }
        }
    }

    @Override
    public void setSubTitles(Context context, DistributionBoardBean distributionPriceModeTemp) {
        // Every board row gets the same localised eq_dis_board text, replacing whatever subtitle
        // it held before.
        distributionPriceModeTemp.setSubTitles(LocaleUtilsKt.getLocalizedString(context, R.string.eq_dis_board));
    }
}
