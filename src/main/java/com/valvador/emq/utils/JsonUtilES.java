/*
 * ES variant of JsonUtilGeneric: it counts light and socket circuits from function fixed ids and
 * builds distribution board answers from the project's configuration and type.
 */
package com.valvador.emq.utils;

import android.util.Log;

import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomFillingGang;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

class JsonUtilES extends JsonUtilGeneric {

	@Override
	public void calculateExtraMCBs(RoomFillingGang rF) {
		// Ids not listed leave both inherited counters unchanged.
		switch (rF.getFunctionFixedId()) {
			case "function_ES_15":
			case "function_ES_1":
			case "function_ES_2":
			case "function_ES_3":
			case "function_ES_4":
			case "function_ES_5":
				lightCircuit += 1;
				break;
			case "function_ES_17":
			case "function_ES_6":
				socketCircuit += 1;
				break;
		}
	}

	@Override
	public JSONObject createDistributionBoardAnswers(ProjectList eqSelectedProjectName, int elsCount, int esocCount) {
		JSONObject mJsonObject = new JSONObject();
		try {
			// Configuration and type are joined with a comma, and each comma-separated "key:value"
			// pair without "#" becomes one JSON entry.
			String productType = eqSelectedProjectName.getProjectConfiguration();
			if (productType == null || productType.isEmpty()) {
				productType = "";
			} else {
				productType += ",";
			}
			productType += eqSelectedProjectName.getProjectType();

			List<String> distributionBoardAnswersList = Arrays.asList(productType.split(","));
			for (int i = 0; i < distributionBoardAnswersList.size(); i++) {
				if (!distributionBoardAnswersList.get(i).contains("#")) {
					// ELS with elsCount above 30, or ESOC with esocCount above 20, is set to
					// "AV_26" when the project type contains "AV_28"; "ELS:AV_28,T:AV_28" with
					// elsCount 31 gives ELS=AV_26 and T=AV_28.
					if (distributionBoardAnswersList.get(i).split(":")[0].equals("ELS")
							&& elsCount > 30 && eqSelectedProjectName.getProjectType().contains("AV_28"))
						mJsonObject.put(distributionBoardAnswersList.get(i).split(":")[0], "AV_26");
					else if (distributionBoardAnswersList.get(i).split(":")[0].equals("ESOC")
							&& esocCount > 20 && eqSelectedProjectName.getProjectType().contains("AV_28"))
						mJsonObject.put(distributionBoardAnswersList.get(i).split(":")[0], "AV_26");
					else
						mJsonObject.put(distributionBoardAnswersList.get(i).split(":")[0], distributionBoardAnswersList.get(i).split(":")[1]);
				}
			}

		} catch (Exception e) {
			// Any failure, such as a pair with no value after ':', ends the loop; the returned
			// object keeps the entries added before it.
			LogUtil.i("answers object not created", Log.getStackTraceString(e));
		}
		return mJsonObject;
	}

}
