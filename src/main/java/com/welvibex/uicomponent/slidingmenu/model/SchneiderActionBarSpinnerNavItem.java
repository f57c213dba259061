package com.welvibex.uicomponent.slidingmenu.model;

/**
 * Holds one spinner entry's title, which is set only in the constructor.
 */
public class SchneiderActionBarSpinnerNavItem 
{
	/** Title of the item */
	private String title;

	/**Public Constructor for setting the Title of the Item*/
	public SchneiderActionBarSpinnerNavItem(String title)
	{
		this.title = title;
	}
	
	/** Returns the Title of the Item */
	public String getTitle()
	{
		return this.title;
	}
}
