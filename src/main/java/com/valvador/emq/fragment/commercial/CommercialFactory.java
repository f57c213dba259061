/*
 * Chooses the country-specific BOMCalculation for the country code that CommonUtil has stored, and
 * returns a new instance on every call. A code outside the listed ones falls back to the FR
 * calculation.
 */
package com.valvador.emq.fragment.commercial;

import android.content.Context;

import com.valvador.emq.utils.CommonUtil;

/**
 * CommercialFactory
 */
public class CommercialFactory {
    /**
     * This static field is overwritten on each getBom call, so it only holds the last code read,
     * and all callers share it.
     */
    private static String mPrefCountry;
	
	/**
	 * Returns the BOM calculation for the preferred country, FR by default.
	 */
	public static BOMCalculation getBom(Context context){
	     mPrefCountry = CommonUtil.getInstance().getCountry(context);
		    
		 // The match ignores case, so "fr" and "FR" select the same calculation.
		 if (mPrefCountry.equalsIgnoreCase("FR")) {
	            
	            return new CommercialProposalFR();
	            
	        } else if (mPrefCountry.equalsIgnoreCase("RU")) {
	            
	            return new CommercialProposalRU();
	            
	        } else if (mPrefCountry.equalsIgnoreCase("GB")) {
	            
	            return new CommercialProposalGB();
	            
	        } else if (mPrefCountry.equalsIgnoreCase("ZA")) {
	            
	            // The code "ZA" maps to CommercialProposalSA.
	            return new CommercialProposalSA();
	            
	        } else if (mPrefCountry.equalsIgnoreCase("ES")) {
	            
	            return new CommercialProposalES();
	            
	        } else if (mPrefCountry.equalsIgnoreCase("BR")) {
	            
	            return new CommercialProposalBR();
	            
	        } else if (mPrefCountry.equalsIgnoreCase("SE")) {
	            
	            return new CommercialProposalSE();
	            
	        }      
        
        // Reached when no code matched, for example "DE", so the default is the FR calculation.
        return new CommercialProposalFR();
		
	}

}
