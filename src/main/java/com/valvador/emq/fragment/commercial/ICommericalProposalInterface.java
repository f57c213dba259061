/*
 * Declares the operations a commercial proposal implementation supplies. These cover reacting to
 * configuration changes, mapping rooms onto distribution board groups, pole free space, mono-block
 * checks, gang reference and wiring-device lookups, level-2 gangs, subtitles and CRC calculation.
 * Most methods return void while taking lists, maps or a DistributionBoardPriceModel, so their
 * results must travel through those arguments or through state inside the implementation.
 */
package com.valvador.emq.fragment.commercial;

import android.content.Context;

import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.models.BoardGroupDetails;
import com.valvador.emq.models.DistributionBoardBean;
import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ICommericalProposalInterface {

    void projectConfigChange();

    /**
     * mapDetails, mGroup1 and mGroupx share names and types with the parameters of
     * CommercialUtils' board price and current methods.
     */
    void boardMappingStringLevel(String AVBoardName, List<RoomList> mRoomList, ProjectList mProjectInfo, List<BoardGroupDetails> mBoardGroupDetails,
                                 Map<String, String> mNominalCurrent, List<DistributionBoardBean> mDistributionBoardOverviewBeans,
                                 List<BoardGroupDetails> mBoardGroupDetailsList, Map<String, String> avBoardName, Map<String, Map<String, String>> mapDetails, List<String> mGroup1, List<String> mGroupx, EmqDBHelper emqDBHelper);

    int addPoleFreeSpace(int pole);

    boolean checkMonoBlocks(String key, List<RoomFillingGang> mGangList, int i, String mGangName);

    HashMap<String, HashMap<String, String>> getGangReferenceMapping(EmqDBHelper emqDBHelper, String mGangName, String mGangType, String mFunctionId);

    void setLevel2Gang(EmqDBHelper emqDBHelper, List<RoomList> mRoomList, int mainRoom);

    void setSubTitles(Context context, DistributionBoardBean mBean);

    void wdTypeMonoBlock(ArrayList<String> wdFittingsReferenceNumberList);

    HashMap<String, String> getWiringDeviceDetails(EmqDBHelper mEmqDBHelper, String functionId);

    void calculateCRC(EmqDBHelper emqDBHelper, DistributionBoardPriceModel distributionBoardPriceModel, ArrayList<String> referenceList, ArrayList<String> groupxList, String boardTotal);
}
