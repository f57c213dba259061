/*
 * Collects range entries in three independent lists of names, image ids and image paths. Each set
 * method appends rather than replaces, and each getter returns the live list, so an entry's
 * position matches across the lists only if callers append to all three in the same order.
 */
package com.valvador.emq.models;

import java.util.ArrayList;
import java.util.List;

public class RangeInfo {
    private final transient List<String> rangeNameList=new ArrayList<>();
    private final transient List<Integer> rangeImageIdList=new ArrayList<>();
    private final transient List<String> rangeImageDrawableList=new ArrayList<>();

    public List<String> getRangeName() {
        return rangeNameList;
    }

    public void setRangeName(String rangeName) {
        rangeNameList.add(rangeName);
    }

    public List<Integer> getImageId() {
        return rangeImageIdList;
    }

    public void setImageDrawableList(String imagePath) {
        rangeImageDrawableList.add(imagePath);
    }
    public List<String> getImageDrawableList() {
        return rangeImageDrawableList;
    }
    public void setImageId(int rangeImageId) {
        rangeImageIdList.add(rangeImageId);
    }
}
