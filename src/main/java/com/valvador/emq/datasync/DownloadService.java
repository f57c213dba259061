/*
 * Collects the names of product images to download and hands them, as full URLs, to a callback
 * that does the downloading. Each instance is built with one of two callbacks, so only one of its
 * two flows can deliver. One flow reads range images from the range and colour tables for a
 * country; the other gathers Wiser images from the configured offer references. The execute
 * methods store the country in a field and start a background thread that later reads that field.
 * The callbacks run on that background thread.
 */
package com.valvador.emq.datasync;

import android.content.Context;

import com.valvador.emq.api.EndPointMapper;
import com.valvador.emq.database.EmqDBHelper;
import com.valvador.emq.launcher.WiserConfigManager;
import com.valvador.emq.launcher.enumerations.WiserType;
import com.valvador.emq.models.ColorInfo;
import com.valvador.emq.utils.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This service is fetching the ranges from DB and download the respective images from server
 */
public class DownloadService {

    public static final String WD_RANGES = "wd-ranges";
    public static final String RANGE_IMAGE_URL = EndPointMapper.RANGE_IMAGE_URL;
    public static final String WISER_IMAGE_URL = EndPointMapper.WISER_IMAGE_URL;

    private Context context;
    private DataReadInterface dataReadInterface;
    private WiserReadInterface wiserReadInterface;
    private String country;

    /**
     * Leaves wiserReadInterface null, so a Wiser fetch on this instance collects references but
     * delivers nothing.
     */
    public DownloadService(Context context, DataReadInterface dataReadInterface) {
        this.context = context;
        this.dataReadInterface = dataReadInterface;
    }

    /**
     * Leaves dataReadInterface null, so a range fetch on this instance delivers nothing.
     */
    public DownloadService(Context context, WiserReadInterface wiserReadInterface) {
        this.context = context;
        this.wiserReadInterface = wiserReadInterface;
    }

    public void executeFetchRangeImages(String country) {
        this.country = country;
        // GB is skipped entirely, matched without regard to case; a null country throws here.
        if (!country.equalsIgnoreCase("GB")) {
            fetchRangeImages();
        }
    }

    public void executeFetchWiserImages(String country) {
        this.country = country;
        // Only FR starts the Wiser fetch; every other country returns without starting a thread.
        if (country.equalsIgnoreCase("FR")) {
            fetchWiserImages();
        }
    }

    private void fetchRangeImages() {
        new Thread(() -> {
            // Both queries use the same table and filter but read different columns.
            // createImageSourcePath pairs the results by index, so it relies on both lists coming
            // back in the same row order.
            List<String> rangeNames = EmqDBHelper.EmqDBHelperGetInstance(context).getValueFromDBList("range_typeEN", "range_v2", "country", country, null, null);
            List<String> rangeColors = EmqDBHelper.EmqDBHelperGetInstance(context).getValueFromDBList("range_colorEN", "range_v2", "country", country, null, null);
            ArrayList<String> imageNames = createImageSourcePath(EmqDBHelper.EmqDBHelperGetInstance(context), rangeNames, country, rangeColors);
            if (dataReadInterface != null) {
                dataReadInterface.syncEQImages(context, country, imageNames, RANGE_IMAGE_URL, WD_RANGES);
            }
        }).start();
    }

    private void fetchWiserImages() {
        new Thread(() -> {
            ArrayList<String> wiserImages = new ArrayList<>();
            // Support is checked against the country CommonUtil reports for the context, not
            // against the country field.
            if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(context),WiserType.HEATING)) {
                for (Map<String, Object> offerRef : WiserConfigManager.getWiserConfigManager(context).allHeatingOfferRefs()) {
                    // Heating and security offers add their "reference" value; lighting, shutter
                    // and comfort offers add their "replaceWithRef" value. The contains check
                    // keeps each value once across all five groups, in first-seen order.
                    if (!wiserImages.contains(offerRef.get("reference"))) {
                        wiserImages.add((String) offerRef.get("reference"));
                    }
                }
            }
            if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(context),WiserType.LIGHTING)) {
                for (Map<String, Object> offerRef : WiserConfigManager.getWiserConfigManager(context).allLightingOfferRefs()) {
                    if (!wiserImages.contains(offerRef.get("replaceWithRef"))) {
                        wiserImages.add((String) offerRef.get("replaceWithRef"));
                    }
                }
            }
            if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(context),WiserType.SHUTTER)) {
                for (Map<String, Object> offerRef : WiserConfigManager.getWiserConfigManager(context).allShutterOfferRefs()) {
                    if (!wiserImages.contains(offerRef.get("replaceWithRef"))) {
                        wiserImages.add((String) offerRef.get("replaceWithRef"));
                    }
                }
            }
            if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(context),WiserType.SECURITY)) {
                for (Map<String, Object> offerRef : WiserConfigManager.getWiserConfigManager(context).allSecurityOfferRefs()) {
                    if (!wiserImages.contains(offerRef.get("reference"))) {
                        wiserImages.add((String) offerRef.get("reference"));
                    }
                }
            }
            if (CommonUtil.getInstance().isWiserSupportedForCountry(CommonUtil.getInstance().getCountry(context),WiserType.COMFORT))
            {
                for (Map<String, Object> offerRef : WiserConfigManager.getWiserConfigManager(context).allComfortOfferRefs()) {
                    if (!wiserImages.contains(offerRef.get("replaceWithRef"))) {
                        wiserImages.add((String) offerRef.get("replaceWithRef"));
                    }
                }
            }

            if (wiserReadInterface != null) {
                ArrayList<String> imageUrls = createWiserImagesPath(wiserImages);
                wiserReadInterface.syncWiserImages(context, this.country, imageUrls);
            }
        }).start();
    }

    /**
     * Prepends WISER_IMAGE_URL to each name, keeping order, with no separator inserted between
     * them.
     */
    public static ArrayList<String> createWiserImagesPath(ArrayList<String> imageNames) {

        ArrayList<String> path = new ArrayList<>();

        for (String image : imageNames) {
            path.add(WISER_IMAGE_URL + image);
        }
        return path;
    }

    /**
     * Builds one base path per index from the parallel lists, as RANGE_IMAGE_URL + country +
     * separator + name + "-" + colour; rangeColorENs must be at least as long as rangeNames. When
     * color_v2 has rows, each base path is followed by one variant per colour recorded for the
     * range id mapped under "name:colour". For example, Odace and White with recorded colours Red
     * and Blue give .../Odace-White, .../Odace-White-Red and .../Odace-White-Blue. If color_v2 is
     * empty, only base paths are returned.
     */
    public static ArrayList<String> createImageSourcePath(EmqDBHelper emqDBHelper, List<String> rangeNames, String country, List<String> rangeColorENs) {
        ArrayList<String> rangeColors = null;
        if (!emqDBHelper.iSTableEmpty("color_v2")) {
            HashMap<String, String> rangeFixIdRangemMap = emqDBHelper.getRangeMap(country);

            List<ColorInfo> allColors = emqDBHelper.getColorInfoList();
            Map<String, ArrayList<String>> rangeColorMap = new HashMap<>();

            // Registers every distinct range id as a key. The loop below fills each key with the
            // English colour names of the rows that share that id, so no stored list is empty.
            for (ColorInfo colorInfo : allColors) {
                rangeColorMap.put(colorInfo.getRangeId(), null);
            }
            Set<String> rangeIdSet = rangeColorMap.keySet();
            Iterator<String> rangeIterator = rangeIdSet.iterator();
            while (rangeIterator.hasNext()) {
                String RangeId = rangeIterator.next();
                rangeColors = new ArrayList<>();
                for (ColorInfo colorInfo : allColors) {
                    String rangeFixedId = colorInfo.getRangeId();
                    if (rangeFixedId.equals(RangeId)) {
                        rangeColors.add(colorInfo.getColorNameEN());
                    }
                    // Putting the value again for an existing key is not a structural change, so
                    // the keySet iteration is not disturbed.
                    rangeColorMap.put(RangeId, rangeColors);
                }
            }

            ArrayList<String> imageNames = new ArrayList<>();
            for (int rangeIndex = 0; rangeIndex < rangeNames.size(); rangeIndex++) {
                imageNames.add(RANGE_IMAGE_URL + country +
                        File.separator + rangeNames.get(rangeIndex) + "-" + rangeColorENs.get(rangeIndex));
                // A pair with no entry in the range map yields only the base path.
                if (rangeColorMap.get(rangeFixIdRangemMap.get(rangeNames.get(rangeIndex) + ":" + rangeColorENs.get(rangeIndex))) != null) {
                    for (int j = 0; j < rangeColorMap.get(rangeFixIdRangemMap.get(rangeNames.get(rangeIndex) + ":" + rangeColorENs.get(rangeIndex))).size(); j++) {
                        imageNames.add(RANGE_IMAGE_URL + country +
                                File.separator + rangeNames.get(rangeIndex) + "-" + rangeColorENs.get(rangeIndex) + "-" + rangeColorMap.get(rangeFixIdRangemMap.get(rangeNames.get(rangeIndex) + ":" + rangeColorENs.get(rangeIndex))).get(j));
                    }
                }
            }
            return imageNames;
        } else {
            ArrayList<String> imageNames = new ArrayList<>();
            for (int rangeIndex = 0; rangeIndex < rangeNames.size(); rangeIndex++) {
                imageNames.add(RANGE_IMAGE_URL + country +
                        File.separator + rangeNames.get(rangeIndex) + "-" + rangeColorENs.get(rangeIndex));
            }
            return imageNames;
        }
    }

    /**
     * The base URL and directory name are passed along, so the implementation can strip the same
     * prefix and choose where to save.
     */
    @FunctionalInterface
    public interface DataReadInterface {
        void syncEQImages(Context context, String country, ArrayList<String> imageNames, String imageUrl, String wdRanges);
    }

    @FunctionalInterface
    public interface WiserReadInterface {
        void syncWiserImages(Context context, String country, ArrayList<String> imageNames);
    }


}
