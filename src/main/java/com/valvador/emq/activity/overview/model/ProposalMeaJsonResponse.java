/*
 * Plain holder for a whole response: currency display settings, a total price, a warning flag, and
 * the vdi, distribution board and room sections. It is neither Serializable nor Parcelable.
 */
package com.valvador.emq.activity.overview.model;

import java.math.BigDecimal;

public class ProposalMeaJsonResponse {
    public String currencyCode;

    public String currencySign;

    public Boolean currencyVisible;

    public Boolean currencyLeft;

    public String currencyName;

    public String total_disc;
    public VDIMeaJsonResponse vdi;
    public  BigDecimal totalPrice;
    public   Boolean restrictedWdWarning;
    public  DistributionBoardMeaJsonResponse distributionBoard;

    public RoomMeaJsonResponse roomInfo;
}
