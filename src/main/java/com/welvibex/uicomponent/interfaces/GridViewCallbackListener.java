package com.welvibex.uicomponent.interfaces;

/**
 * Callbacks from a grid view to its host
 * 
 */
public interface GridViewCallbackListener {
	
	/**
	 * Passes help text along with the position of the shown help image and the total image count.
	 */
	public void setHelpString(String helpString,int posHelpImage,int totalHelpimagecount);
	public void setValues(String name,String value);
}
