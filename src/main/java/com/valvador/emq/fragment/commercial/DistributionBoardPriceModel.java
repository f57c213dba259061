/*
 * Plain mutable holder for a distribution board price result: total current, the overview rows, a
 * CRC value, and the board total kept as text. CommercialUtils.getDistributionBoardPriceData
 * returns it and calculateCRC receives it. The fields are package-private, so classes in this
 * package may read or set them without the accessors.
 */
package com.valvador.emq.fragment.commercial;

import com.valvador.emq.models.DistributionBoardBean;

import java.util.ArrayList;

public class DistributionBoardPriceModel {
    double totalCurrent;
    ArrayList<DistributionBoardBean> distributionBoardOverviewList;
    int crc;
    String boardTotal;

    public double getTotalCurrent() {
        return totalCurrent;
    }

    public void setTotalCurrent(double totalCurrent) {
        this.totalCurrent = totalCurrent;
    }

    public ArrayList<DistributionBoardBean> getDistributionBoardOverviewList() {
        return distributionBoardOverviewList;
    }

    public void setDistributionBoardOverviewList(ArrayList<DistributionBoardBean> distributionBoardOverviewList) {
        this.distributionBoardOverviewList = distributionBoardOverviewList;
    }

    public String getBoardTotal() {
        return boardTotal;
    }

    public void setBoardTotal(String boardTotal) {
        this.boardTotal = boardTotal;
    }

    public int getCrc() {
        return crc;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }
}
