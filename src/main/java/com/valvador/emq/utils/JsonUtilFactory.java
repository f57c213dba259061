/*
 * Creates a JSON utility for a project type and caches it per factory instance.
 */
package com.valvador.emq.utils;

public class JsonUtilFactory {
	private JsonUtilGeneric instance = null;
	public JsonUtilGeneric getJsonUtil(String projType) {
		// Only the first call's projType counts; later calls return the cached object whatever
		// type they pass.
		if (instance == null) {
			instance = getUtil(projType);
		}
		return instance;
	}

	private JsonUtilGeneric getUtil(String projType) {
		// TODO: use enum instead
		switch (projType){
			case "ES":
				return new JsonUtilES();
			default:
				return new JsonUtil();
		}
	}
}
