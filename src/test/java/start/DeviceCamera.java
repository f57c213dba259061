package start;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's camera, in the host's part of the start: one back camera (mounted as on a phone, its sensor turned
 * 90 degrees from the screen) whose preview frames show what it faces: the image read from the file that the
 * "camera.frame" setting names (as the Fotoapparat stand-in's "fotoapparat.frame"), upright in the middle of a white
 * sheet; without one, the white sheet. As a camera does, it hands a preview callback a frame (NV21, the preview size
 * of the camera's parameters) about a tenth of a second after it asks, on the thread that asked. A shown TextureView
 * gets its surface texture as the device's drawing gives one (AppStart calls surfaces as time passes). The camera2 API
 * lists the same camera (install), which is where CameraX looks.
 */
@Implements(Camera.class)
public class DeviceCamera extends ShadowCamera {
    @RealObject private Camera camera;
    /** Frames come a tenth of a second after they are asked for, in real time. */
    private static final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "camera sensor");
        thread.setDaemon(true);
        return thread;
    });
    /** The last frame: what it showed (file, its time, size) and its bytes. */
    private static String shown;
    private static byte[] last;

    /** The device's camera features, as a phone with a camera tells its apps. */
    public static void install(Context app) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // and plays sounds (a scanner's beep)
        // The same back camera as the camera2 API lists it (CameraX's implementation asks there): facing back, its sensor
        // turned 90 degrees, streams of the sizes a phone's camera gives for a preview, an analysis and a picture.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics traits = Shadow.extract(back);
        traits.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        traits.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        traits.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        StreamConfigurationMapBuilder streams = StreamConfigurationMapBuilder.newBuilder();
        for (int format : new int[] {ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21 /* the HAL's BLOB: JPEG */}) {
            streams.addOutputSize(format, new Size(1280, 720)).addOutputSize(format, new Size(640, 480));
        }
        traits.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
        ShadowCameraManager cameras = Shadow.extract(app.getSystemService(CameraManager.class));
        cameras.addCamera("0", back);
    }

    @Implementation
    protected static int getNumberOfCameras() {
        return 1;
    }

    @Implementation
    protected static void getCameraInfo(int id, Camera.CameraInfo info) {
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
    }

    @Override
    @Implementation
    protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        super.setOneShotPreviewCallback(callback);
        frameFor(callback);
    }

    @Override
    @Implementation
    protected void setPreviewCallback(Camera.PreviewCallback callback) {
        super.setPreviewCallback(callback);
        frameFor(callback);
    }

    private void frameFor(Camera.PreviewCallback callback) {
        if (callback == null) return;
        Handler asker = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        clock.schedule(() -> asker.post(() -> {
            if (isPreviewing() && !isReleased()) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                callback.onPreviewFrame(frame(size.width, size.height), camera);
            }
        }), 100, TimeUnit.MILLISECONDS);
    }

    /** A frame of the sensor (width by height, landscape) in NV21: the screen's upright view turned back by the sensor's 90 degrees. */
    static synchronized byte[] frame(int width, int height) {
        String path = System.getProperty("camera.frame", "");
        File file = new File(path);
        String now = path + "@" + file.lastModified() + ":" + width + "x" + height;
        if (now.equals(shown)) return last.clone();
        byte[] data = new byte[width * height * 3 / 2];
        Arrays.fill(data, (byte) 0xff);
        Arrays.fill(data, width * height, data.length, (byte) 128); // no colour
        BufferedImage image = null;
        try {
            if (!path.isEmpty()) image = ImageIO.read(file);
        } catch (Exception e) {
            System.out.println("start: no camera frame " + path + " (" + e + ")");
        }
        System.out.println("start: the camera faces " + (image != null ? path : "a white sheet"));
        shown = now;
        last = data;
        if (image == null) return data.clone();
        // The screen's view is height wide and width high; the image, kept in proportion, takes 60% of its width.
        int viewWidth = height, viewHeight = width;
        double scale = Math.min(viewWidth * 0.6 / image.getWidth(), viewHeight * 0.6 / image.getHeight());
        int left = (int) (viewWidth - image.getWidth() * scale) / 2, top = (int) (viewHeight - image.getHeight() * scale) / 2;
        for (int sy = 0; sy < height; sy++) {
            for (int sx = 0; sx < width; sx++) {
                // The app turns the frame clockwise: sensor (sx, sy) shows at (viewWidth - 1 - sy, sx) on the screen.
                int ix = (int) ((viewWidth - 1 - sy - left) / scale), iy = (int) ((sx - top) / scale);
                if (viewWidth - 1 - sy < left || sx < top || ix >= image.getWidth() || iy >= image.getHeight()) continue;
                int rgb = image.getRGB(ix, iy);
                data[sy * width + sx] = (byte) ((((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000);
            }
        }
        return data.clone();
    }

    /** The size each texture view's listener was last told of. */
    private static final Map<TextureView, String> surfaced = new WeakHashMap<>();

    /**
     * A shown TextureView gets its surface texture as the device's drawing gives it one (Robolectric draws none): its
     * listener hears it available, and its new size when the view's size changes.
     */
    static void surfaces(List<View> windows) {
        List<View> all = new ArrayList<>();
        for (View window : windows) AppStart.collect(window, all);
        for (View view : all) {
            if (!(view instanceof TextureView) || view.getWidth() == 0 || view.getHeight() == 0) continue;
            TextureView texture = (TextureView) view;
            TextureView.SurfaceTextureListener listener = texture.getSurfaceTextureListener();
            String size = view.getWidth() + "x" + view.getHeight();
            if (listener == null || size.equals(surfaced.get(texture)) && texture.getSurfaceTexture() != null) continue;
            if (texture.getSurfaceTexture() == null) {
                texture.setSurfaceTexture(new SurfaceTexture(false));
                listener.onSurfaceTextureAvailable(texture.getSurfaceTexture(), view.getWidth(), view.getHeight());
            } else {
                listener.onSurfaceTextureSizeChanged(texture.getSurfaceTexture(), view.getWidth(), view.getHeight());
            }
            surfaced.put(texture, size);
        }
    }
}
