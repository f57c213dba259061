/*
 * Declares building distribution board answers from a project and two counts, plus a per-room-fill
 * MCB calculation.
 */
package com.valvador.emq.utils;

import com.valvador.emq.models.ProjectList;
import com.valvador.emq.models.RoomFillingGang;

import org.json.JSONObject;

public interface IJsonUtil {
	JSONObject createDistributionBoardAnswers(ProjectList projectList, int elsCount, int esocCount);
	void calculateExtraMCBs(RoomFillingGang roomFill);
}
