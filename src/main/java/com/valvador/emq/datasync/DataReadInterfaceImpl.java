/*
 * Downloads range images with Picasso and stores them as PNG files in a subfolder of the app's
 * internal files directory. syncEQImages turns each full image path into an encoded download URL
 * with formRangeImageUrl and into a local file name with formFileName. Both helpers cut off the
 * same base-URL-plus-country prefix. Each load goes to a Target from picassoImageTarget, which
 * writes the bitmap to disk on a new thread. Exceptions in the loop are logged per image, so one
 * bad entry does not stop the rest.
 */
package com.valvador.emq.datasync;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.valvador.networklib.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class DataReadInterfaceImpl implements DownloadService.DataReadInterface {

    @Override
    public void syncEQImages(Context context, String country, ArrayList<String> imageNames, String imageUrl, String wdRanges) {

        File storageDir = new File(String.valueOf(context.getFilesDir() + File.separator + wdRanges));

        try {
           ((Activity) context).runOnUiThread(() -> {
                for (int i = 0; i < imageNames.size(); i++) {
                    try {
                        // Every entry of imageNames is expected to start with exactly this prefix,
                        // because both helpers drop that many characters from the front of it.
                        String rangeUrl = imageUrl + country + "/";
                        String url = formRangeImageUrl(imageNames.get(i), rangeUrl);
                        String filename = formFileName(country, imageNames.get(i), rangeUrl);
                        // Create the ranges directory in the app's internal storage if missing.
                        if (!storageDir.exists()) {
                            // mkdir creates only the last level, which is enough here because
                            // getFilesDir already exists.
                            storageDir.mkdir();
                        }
                        Picasso.get().load(url).priority(Picasso.Priority.HIGH).noFade()
                                .into(picassoImageTarget(context, filename + ".png", wdRanges));
                    } catch (Exception ex) {
                        LogUtil.i("Error while creating image", Log.getStackTraceString(ex));
                    }
                }
            });
        } catch (Exception ex) {
            LogUtil.e("DataReadInterfaceImpl", "Exception while loading images" + Log.getStackTraceString(ex));
        }
    }

    /**
     * Cuts urlPrefix off the front of rangeImageUrl and URL-encodes the rest as UTF-8. It then
     * restores slashes and turns the '+' the encoder writes for spaces into %20. For example, with
     * prefix p the entry p + "Odace Styl-White" becomes p + "Odace%20Styl-White.png". A literal
     * '+' in the name is encoded as %2B and left as it is. Returns an empty string if the encoding
     * is rejected.
     */
    public static String formRangeImageUrl(String rangeImageUrl, String urlPrefix) {
        String rangeName = rangeImageUrl.substring(urlPrefix.length(), rangeImageUrl.length());
        String fileIdentifier;
        try {
            fileIdentifier = urlPrefix + URLEncoder.encode(rangeName, "UTF-8").replace("%2F", "/").replace(" ", "%20").replace("+", "%20");
            fileIdentifier = fileIdentifier.replace(" ", "%20") + ".png";
        } catch (UnsupportedEncodingException e) {
            fileIdentifier = "";
            LogUtil.e("Exception in Range image url form", e);
        }
        return fileIdentifier;
    }

    /**
     * Drops the prefix, turns spaces (raw or as %20), hyphens and slashes into underscores,
     * prefixes the country and lowercases the result. For example, ES with "Odace Styl-White"
     * gives "es_odace_styl_white"; the caller appends the extension.
     */
    private String formFileName(String country, String rangeName, String imageUrl) {
        rangeName = rangeName.substring(imageUrl.length());

        String filename = "";
        String imageName = rangeName.replace("%20", "_").replace(" ", "_");

        filename = country + "_" + imageName;
        filename = filename.replace("-", "_").toLowerCase().replace("/", "_").toLowerCase();
        return filename;
    }

    private static Target picassoImageTarget(Context context, String imageName, final String wdRanges) {
        LogUtil.d("picassoImageTarget", " picassoImageTarget");
        return new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Compression and the file write run on a fresh thread so the thread delivering
                // the bitmap is not held up.
                new Thread(() -> {
                    File file = new File(context.getFilesDir() + File.separator + wdRanges, imageName);
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (IOException e) {
                        LogUtil.e("Exception in picasso image", e);
                    } finally {
                        try {
                            if (out != null) {
                                out.close();
                            }
                        } catch (IOException e) {
                            LogUtil.e("Exception in picasso image", e);
                        }
                    }
                    LogUtil.i("image", "image saved to >>>" + file.getAbsolutePath());
                }).start();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // A failed load is only logged; nothing is retried and no file is written.
                LogUtil.i("Error while creating image", Log.getStackTraceString(e));
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
    }

}
