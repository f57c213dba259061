/*
 * Turns a Quote plus an optional ClientInfo into an EQServiceDocument, and separately serializes a
 * whole Quote to JSON for storage. convertEQData reads only the first project for locale, answers,
 * discounts, VAT and names, parses its area/room listing into an answers map, and uses the PS
 * entry of that map to decide whether rooms, functions and extra materials are copied or emptied.
 * Project parameters are split into labour and misc price lines. setProjectToDB pretty-prints the
 * quote with Gson and passes it to EMQInit as a one-element list.
 */
package com.valvador.emq.launcher.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.valvador.emq.activity.EMQInit;
import com.valvador.emq.launcher.model.EQServiceDocument;
import com.valvador.emq.models.quotemodel.AddMaterial;
import com.valvador.emq.models.quotemodel.ClientInfo;
import com.valvador.emq.models.quotemodel.Detail;
import com.valvador.emq.models.quotemodel.Function;
import com.valvador.emq.models.quotemodel.LabourMisc;
import com.valvador.emq.models.quotemodel.Project;
import com.valvador.emq.models.quotemodel.ProjectParam;
import com.valvador.emq.models.quotemodel.Quote;
import com.valvador.emq.models.quotemodel.Room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class converts the input quote into the essential data
 * required by EMQ batch processing.
 */
public class EQServiceDataConverter {

    public static EQServiceDocument convertEQData(Quote input, ClientInfo info) {

        EQServiceDocument eqServiceDocument = new EQServiceDocument();
        // The quote must contain at least one project; only index 0 is used here and for the
        // area/room listing below.
        Project project = input.getProjects().get(0);
        eqServiceDocument.setCountryCode(project.getCountry());
        eqServiceDocument.setLanguageCode(project.getLanguage());
        // Both codes must be non-null; only the language is lowercased, e.g. "EN" and "GB" give
        // "en-GB".
        eqServiceDocument.setLocale(eqServiceDocument.getLanguageCode().toLowerCase() + "-" + eqServiceDocument.getCountryCode());
        eqServiceDocument.setIsMeaQuote(true);

        // getting answers map
        String areaRoomListing = input.getProjects().get(0).getAreaRoomListing();
        // Entries are comma-separated; any entry containing '#' is skipped, and every remaining
        // entry must contain ':' or the split below has no index 1.
        String[] areaRoomArray = areaRoomListing.split(",");
        ArrayList<String> areaRoomList = new ArrayList<>(Arrays.asList(areaRoomArray));
        List<String> regularQuestions = new ArrayList<>();
        for (int i = 0; i < areaRoomList.size(); i++) {
            if (!areaRoomList.get(i).contains("#")) {
                regularQuestions.add(areaRoomList.get(i));
            }
        }
        System.out.println(areaRoomList);
        Map<String, String> areaRoomMap = new HashMap<>();
        for (String regularQuestionString : regularQuestions) {
            // Index 0 is the key and index 1 the value, so "PS:AV_88" maps PS to AV_88 and any
            // later ':' parts are dropped; a repeated key keeps its last value.
            areaRoomMap.put(regularQuestionString.split(":")[0], regularQuestionString.split(":")[1]);
        }
        eqServiceDocument.setAnswers(areaRoomMap);

        // Must run after the answers map is built; a missing PS key compares as not equal, so
        // rooms and functions are copied.
        if (!"AV_88".equals(areaRoomMap.get("PS"))) {
            eqServiceDocument.setRooms(input.getRooms());
            eqServiceDocument.setFunctions(input.getFunctions());
        } else {
            eqServiceDocument.setRooms(new ArrayList<Room>());
            eqServiceDocument.setFunctions(new ArrayList<Function>());
        }

        // This check is independent of the one above, so each PS value empties only its own lists.
        if (!"AV_29".equals(areaRoomMap.get("PS"))) {
            eqServiceDocument.setAddMaterials(input.getAddMaterials());
        } else {
            eqServiceDocument.setAddMaterials(new ArrayList<AddMaterial>());
        }

        // Countries outside these three leave smartHomeDevices null rather than empty; getCountry
        // must not return null here.
        if (project.getCountry().equals("FR") || project.getCountry().equals("ES")
                || project.getCountry().equals("SE")) {
            eqServiceDocument.setSmartHomeDevices(input.getSmartHomeDevices());
        }
        List<ProjectParam> paramList = input.getProjectParams();

        // Both holders start with discount "0" and an empty detail list so the loop below can
        // append to them.
        LabourMisc labourMisc = new LabourMisc();
        labourMisc.setDiscount("0");
        labourMisc.setDetails(new ArrayList<Detail>());

        LabourMisc miscMaterialDetails = new LabourMisc();
        miscMaterialDetails.setDiscount("0");
        miscMaterialDetails.setDetails(new ArrayList<Detail>());

        // paramList and each getParamType must be non-null; each parameter becomes one line of
        // quantity "1" priced at its value, with "Labour" or "LABOUR" going to labour and any
        // other type to misc.
        for (ProjectParam projectParam : paramList) {
            Detail detail = new Detail();
            detail.setReference(projectParam.getParamName());
            detail.setDescription(projectParam.getParamDesc());
            detail.setQuantity("1");
            detail.setPrice(projectParam.getParamValue());
            if (projectParam.getParamType().equalsIgnoreCase("labour")) {
                labourMisc.getDetails().add(detail);
            } else {
                miscMaterialDetails.getDetails().add(detail);
            }
        }

        eqServiceDocument.setLabour(labourMisc);
        eqServiceDocument.setMisc(miscMaterialDetails);
        // Percentages become fractions, e.g. "12.5" gives "0.125"; null or empty gives "0", and
        // non-numeric text throws NumberFormatException.
        eqServiceDocument.setDbDisc(TextUtils.isEmpty(project.getDbDisc()) ? "0" : String.valueOf(Double.parseDouble(project.getDbDisc()) / 100));
        eqServiceDocument.setWdDisc(TextUtils.isEmpty(project.getWdDisc()) ? "0" : String.valueOf(Double.parseDouble(project.getWdDisc()) / 100));
        eqServiceDocument.setVdiDisc(TextUtils.isEmpty(project.getVdiDisc()) ? "0" : String.valueOf(Double.parseDouble(project.getVdiDisc()) / 100));
        eqServiceDocument.setVat(TextUtils.isEmpty(project.getVat()) ? "0" : project.getVat());
        // The quote name comes from the project, while the project name and client fields come
        // from info; a null info leaves those five fields null.
        eqServiceDocument.setQuoteName(project.getProjectName());
        if (info != null) {
            eqServiceDocument.setProjectName(info.getProjectName());
            eqServiceDocument.setClientAddress(info.getClientAddress());
            eqServiceDocument.setClientEmail(info.getClientEmail());
            eqServiceDocument.setClientName(info.getClientName());
            eqServiceDocument.setClientPhone(info.getClientPhone());
        }
        return eqServiceDocument;
    }

    /**
     * This method uses Gson to convert POJO Quote
     * to a pretty-printed Json String.
     *
     * @param input - session POJO.
     * @return -Json String of input POJO.
     */
    private static String convertToJson(Quote input) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(input);
    }

    /**
     * Gson's default settings write every non-transient field of the quote, not only the subset
     * that convertEQData builds.
     */
    public static void setProjectToDB(Context applicationContext, Quote quote) {
        String json = convertToJson(quote);
        ArrayList<String> strings = new ArrayList<>();
        strings.add(json);
        EMQInit.getInstance(applicationContext).setCompleteProjectInfo(applicationContext, strings);
    }
}
