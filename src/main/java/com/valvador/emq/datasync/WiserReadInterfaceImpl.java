/*
 * Downloads each image of a range through Picasso and writes it as a PNG into a WISER folder under
 * the app's files directory. syncWiserImages runs on the UI thread of the given Activity. For each
 * entry it builds a download URL with formWiserImageUrl and a local name with formFileName, then
 * hands the request to a target from picassoImageTarget. That target writes the decoded bitmap on
 * a separate thread, so files appear some time after syncWiserImages returns. Both helpers expect
 * each entry to begin with WISER_IMAGE_URL, because they cut off that many leading characters.
 */
package com.valvador.emq.datasync;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.valvador.emq.api.EndPointMapper;
import com.valvador.networklib.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class WiserReadInterfaceImpl implements DownloadService.WiserReadInterface {
    private static final String wiser = "WISER";
    public static final String WISER_IMAGE_URL = EndPointMapper.WISER_IMAGE_URL;
   @Override
    public void syncWiserImages(final Context context, final String rangeName,final ArrayList<String> rangeImages) {

        // The folder path is resolved once here, but the folder is created inside the loop just
        // before the first request. mkdir makes only this one level.
        final File directory = new File(context.getFilesDir() + File.separator + wiser);

        try {
            ((Activity) context).runOnUiThread(() -> {
                for (int i = 0; i < rangeImages.size(); i++) {
                    // Each entry has its own try, so a bad entry is logged and the rest still
                    // load; an entry shorter than the prefix, for example, fails in substring.
                    try {
                        final String rangeImageurl = formWiserImageUrl(rangeImages.get(i),WISER_IMAGE_URL);
                        final String imageName = formFileName(rangeName, rangeImages.get(i),WISER_IMAGE_URL);
                        if (!directory.exists()) {
                            directory.mkdir();
                        }
                        // The name gets .png appended again, so an entry ending in .png is saved
                        // with a doubled extension, such as r1_a_b.png.png.
                        Picasso.get().load(rangeImageurl).priority(Picasso.Priority.HIGH).noFade().into(picassoImageTarget(context, imageName + ".png"));
                    } catch (Exception e) {
                        LogUtil.i("Error while creating image", Log.getStackTraceString(e));
                    }
                }

            });
        } catch (Exception e) {
            LogUtil.e(DownloadService.WiserReadInterface.class.getSimpleName(), "Exception while loading images" + Log.getStackTraceString(e));
        }
    }

    public static String formWiserImageUrl(final String rangeImageUrl, final String prefix) {
        final int urlPrefixLength = prefix.length();
        final int orgLengthImage = rangeImageUrl.length();
        // For prefix + "a b/c.png" this leaves "a b/c.png". Encoding gives "a+b%2Fc.png", and the
        // replaces turn it into "a%20b/c.png", so slashes stay path separators and spaces become
        // %20.
        final String formedImageName = rangeImageUrl.substring(urlPrefixLength, orgLengthImage);
        try {
            // escaping / in the image name with encoded form
            final String encodedFormedImageName = URLEncoder.encode(formedImageName, "UTF-8").replace("%2F", "/").replace(" ", "%20").replace("+", "%20");
            return (prefix + encodedFormedImageName).replace(" ", "%20");
        } catch (UnsupportedEncodingException e) {
            LogUtil.e("Exception in Range image url form", e);
        }
        // Reached only when encoding fails, so callers get an empty URL instead of an exception.
        return "";
    }

    private String formFileName(final String rangeCode, String rangeImage, final String prefix) {
        final int urlPrefixLength = prefix.length();
        final int orgLengthImage = rangeImage.length();
        final String formedImageName = rangeImage.substring(urlPrefixLength, orgLengthImage);
        // With rangeCode "R-1" and entry prefix + "My Dir/x-y.png", the result is
        // "r_1_my_dir_x_y.png": spaces, %20, hyphens and slashes all become underscores, so the
        // file sits directly in the folder.
        return (rangeCode + "_" + formedImageName.replace("%20", "_").replace(" ", "_")).replace("-", "_").toLowerCase().replace("/", "_").toLowerCase();
    }

    private static Target picassoImageTarget(final Context context, final String imageName) {
        LogUtil.d("picassoImageTarget", " picassoImageTarget");

        return new Target() {

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                // Compression and the file write run on a new thread to keep disk work off the
                // main thread, where Picasso delivers the bitmap. An existing file with the same
                // name is overwritten, and quality 100 has no effect for lossless PNG.
                new Thread(() -> {
                    File file = new File(context.getFilesDir() + File.separator + wiser, imageName);
                    FileOutputStream ostream = null;
                    try {
                        ostream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                    } catch (IOException e) {
                        LogUtil.e("Exception in picasso image", e);
                    } finally {
                        try {
                            if (ostream != null)
                                ostream.close();
                        } catch (IOException e) {
                            LogUtil.e("Exception in picasso image", e);
                        }
                    }

                    // This line runs even when the write above failed.
                    LogUtil.i("image", "image saved to >>>" + file.getAbsolutePath());

                }).start();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // A failed download is only logged; no file is written and the other images are
                // unaffected.
                LogUtil.e("Exception in picasso image", e);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
    }
}
