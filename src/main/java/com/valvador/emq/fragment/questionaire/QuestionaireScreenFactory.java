/*
 * Creates the questionnaire fragment that matches a two-letter country code. The code is looked up
 * through CommonUtil only on the first call and then cached in mPrefCountry, so later calls reuse
 * it unless setDeviceCountry changes it. Any code not listed falls back to the FR screen.
 */
package com.valvador.emq.fragment.questionaire;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.valvador.emq.utils.CommonUtil;

public class QuestionaireScreenFactory {

	private String mPrefCountry;

	public Fragment getQuestionairFragment(Context con) {

		if (mPrefCountry == null) {
			setDeviceCountry(CommonUtil.getInstance().getCountry(con));
			mPrefCountry = getDeviceCountry();
		}

		QuestionaireScreenFragmentGeneric questionaireGenericFragment;
		// mPrefCountry must be non-null here, because switching on a null String throws
		// NullPointerException.
		switch (mPrefCountry) {
		case "FR":
			questionaireGenericFragment = new QuestionaireScreenFragmentFR();
			break;
		case "RU":
			questionaireGenericFragment = new QuestionaireScreenFragmentRU();
			break;
		case "SE":
			questionaireGenericFragment = new QuestionaireScreenFragmentSE();
			break;
		case "GB":
			questionaireGenericFragment = new QuestionaireScreenFragmentGB();
			break;
			case "ZA":
				questionaireGenericFragment = new QuestionaireScreenFragmentSA();
				break;
		case "ES":
			questionaireGenericFragment = new QuestionaireScreenFragmentES();
			break;
		case "BR":
			questionaireGenericFragment = new QuestionaireScreenFragmentBR();
			break;
		default:
			questionaireGenericFragment = new QuestionaireScreenFragmentFR();
			break;
		}
		return questionaireGenericFragment;
	}


	public void setDeviceCountry(String country) {
		this.mPrefCountry = country;
	}

	public String getDeviceCountry() {
		return mPrefCountry;
	}
}
