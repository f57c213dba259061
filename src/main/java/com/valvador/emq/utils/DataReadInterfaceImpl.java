/*
 * Downloads a list of remote images with Picasso and saves each one as a PNG file in a subfolder
 * of the app's internal files directory, where the subfolder is named by wdRanges. syncEQImages
 * works out a URL-encoded download address and a lowercased file name for each image path. It then
 * queues a high-priority Picasso load into the Target built by picassoImageTarget, and that target
 * writes the decoded bitmap to disk on a new background thread. The loads are started on the UI
 * thread, so the context passed in must be an Activity.
 */
package com.valvador.emq.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.valvador.emq.datasync.DownloadService;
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
    public void syncEQImages(final Context context, final String projectId, final ArrayList<String> images, final String storagePath, final String wdRanges) {
        // The folder is only created later, inside the loop. It is the same folder that
        // picassoImageTarget writes into.
        File imageDir = new File(
                context.getFilesDir() + File.separator + wdRanges);
        try {
            ((Activity) context).runOnUiThread(() -> {
                for (int j = 0; j < images.size(); j++) {
                    // Each image has its own try, so a bad path only skips that image and the rest
                    // still load.
                    try {
                        // Every image path is expected to begin with storagePath + projectId +
                        // "/". Both helpers strip that prefix by its length.
                        String firebaseURLPath = storagePath + projectId + "/";
                        String imgUrl = formRangeImageUrl(images.get(j), firebaseURLPath);
                        String name = formFileName(projectId, images.get(j), firebaseURLPath);
                        if (!imageDir.exists()) {
                            imageDir.mkdir();
                        }
                        Picasso.get()
                                .load(imgUrl)
                                .priority(Picasso.Priority.HIGH).noFade()
                                .into(picassoImageTarget(context, name + ".png", wdRanges));
                    } catch (Exception e) {
                        LogUtil.i("Error while creating image", Log.getStackTraceString(e));
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e("DataReadInterfaceImpl", "Exception while loading images" + Log.getStackTraceString(e));
        }
    }

    /**
     * Builds the download URL by encoding only the part of the path after the prefix. Example:
     * path "base/P1/folder/My Img" with prefix "base/P1/" gives "folder/My Img". Encoding turns
     * that into "folder%2FMy+Img", and restoring "/" and mapping "+" gives "folder/My%20Img". The
     * result is "base/P1/folder/My%20Img.png". A path shorter than the prefix makes substring
     * throw.
     */
    private String formRangeImageUrl(String path, String firebaseURLPath) {
        String imagename_withoutFirebase = "";
        imagename_withoutFirebase = path.substring(firebaseURLPath.length(), path.length());
        String convertedName = "";
        try {
            convertedName = URLEncoder.encode(imagename_withoutFirebase, "UTF-8");
            convertedName = convertedName.replace("%2F", "/");
            convertedName = convertedName.replace(" ", "%20");
            convertedName = convertedName.replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            LogUtil.e("Exception in Range image url form", e);
            return "";
        }
        return (firebaseURLPath + convertedName).replace(" ", "%20") + ".png";
    }

    /**
     * Example with range "P-1" and path "base/P-1/folder/My Img": stripping the prefix gives
     * "folder/My_Img". Prefixing gives "P-1_folder/My_Img", and replacing dashes gives
     * "P_1_folder/My_Img". Lowercasing and replacing slashes gives "p_1_folder_my_img". The caller
     * adds ".png".
     */
    private String formFileName(String range, String path, String firebaseURLPath) {
        String name = "";
        name = path.substring(firebaseURLPath.length());
        name = name.replace("%20", "_").replace(" ", "_");
        name = (range + "_" + name).replace("-", "_");
        String imageName = name.toLowerCase();
        imageName = imageName.replace("/", "_");
        imageName = imageName.toLowerCase();
        return imageName;
    }

    private Target picassoImageTarget(final Context context, final String imageName, final String wdRanges) {
        Log.d("picassoImageTarget", " picassoImageTarget");
        return new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Compressing and writing the file are done on a new thread so they stay off the
                // thread that delivers the bitmap.
                new Thread(() -> {
                    File file = new File(context.getFilesDir() + File.separator + wdRanges, imageName);
                    FileOutputStream ostream = null;
                    try {
                        ostream = new FileOutputStream(file);
                        // PNG is lossless, so the quality value of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                    } catch (IOException e) {
                        LogUtil.e("Exception in picasso image", e);
                    } finally {
                        // Closing happens in finally, so the stream is released even when compress
                        // or opening the file fails.
                        try {
                            if (ostream != null) {
                                ostream.close();
                            }
                        } catch (IOException e) {
                            LogUtil.e("Exception in picasso image", e);
                        }
                    }
                    // This line is logged whether or not the write succeeded.
                    Log.i("image", "image saved to >>>" + file.getAbsolutePath());
                }).start();
            }

            // A failed load writes no file and reports nothing to the caller.
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
    }
}
