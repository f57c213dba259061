/*
 * Shows a downloaded image in an optional ImageView and toggles an optional loading indicator
 * around the request. It also writes the bitmap as a PNG into the app's wd-ranges folder under the
 * given name. Picasso drives it through three callbacks: onPrepareLoad shows the loader, and
 * onBitmapLoaded or onBitmapFailed hides it and sets the image.
 */
package com.valvador.emq.datasync;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.valvador.emq.view.treedotview.LazyDotLoader;
import com.valvador.networklib.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picasso target that toggles a progress loader while an image downloads,
 * shows the result and saves it to the ranges directory.
 */
public class SECustomImageTarget implements Target {

    private final Context context;
    private final ImageView imageView;
    private final LazyDotLoader lazyDotLoader;

    private final String imageName;


    /**
     * imageView and lazyDotLoader may be null, and each helper then skips that view; imageName is
     * used as given, including any extension.
     */
    public SECustomImageTarget(Context context, ImageView imageView, LazyDotLoader lazyDotLoader, String imageName) {
        this.context = context;
        this.imageView = imageView;
        this.lazyDotLoader = lazyDotLoader;
        this.imageName = imageName;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
        // The view is updated before saving starts. The save runs on its own thread so the UI is
        // not held up while the PNG is written.
        setImageView(bitmap, null);
        setProgressBar(View.GONE);
        new Thread(() -> {
            // This folder name matches DownloadService.WD_RANGES. The directory is not created
            // here, so if it is missing the open fails and is logged.
            File file = new File(context.getFilesDir() + File.separator + "wd-ranges", imageName);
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
        setProgressBar(View.GONE);
        setImageView(null, errorDrawable);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        setProgressBar(View.VISIBLE);
    }

    private void setProgressBar(int state) {
        if (lazyDotLoader != null) {
            lazyDotLoader.setVisibility(state);
        }
    }

    /**
     * With both arguments null, the view keeps its current image.
     */
    private void setImageView(Bitmap bitmap, Drawable errorDrawable) {
        if (imageView != null) {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else if (errorDrawable != null) {
                imageView.setImageDrawable(errorDrawable);
            }
        }
    }
}
