/*
 * Holds one material row of the overview list as four strings: title, reference, quantity and
 * price. OverViewUtil fills these, and what the price means depends on the row. Enclosure rows
 * carry the unit price with quantity "1", while wiring-device and component rows carry quantity
 * times unit price. Implementing Serializable lets Java object serialization write it.
 */
package com.valvador.emq.activity.overview;

import java.io.Serializable;

/**
 * Model class to hold the values for the overview screen material items.
 */
public class OverviewChildDataItem implements Serializable {
	private String overviewChildQuantity;
	private String overviewChildTitle;
	private String overviewChildReference;
	private String overviewChildPrice;

	public String getOverviewChildQuantity() {
		return overviewChildQuantity;
	}

	public void setOverviewChildQuantity(String overviewChildQuantity) {
		this.overviewChildQuantity = overviewChildQuantity;
	}

	public String getOverviewChildTitle() {
		return overviewChildTitle;
	}

	public void setOverviewChildTitle(String overviewChildTitle) {
		this.overviewChildTitle = overviewChildTitle;
	}

	public String getOverviewChildReference() {
		return overviewChildReference;
	}

	public void setOverviewChildReference(String overviewChildReference) {
		this.overviewChildReference = overviewChildReference;
	}

	public String getOverviewChildPrice() {
		return overviewChildPrice;
	}

	public void setOverviewChildPrice(String overviewChildPrice) {
		this.overviewChildPrice = overviewChildPrice;
	}

}
