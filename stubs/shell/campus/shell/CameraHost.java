// Stands in for the device's camera in front of a QR code: the camera the open scanner screen (me.dm7 ZXingScannerView) started hands its preview callback one frame (NV21, the camera's preview size and orientation) showing a QR code of the given text, drawn by ZXing core; the scanner view decodes the frame itself and calls the app's result handler. The preview starts once the screen's preview view has its surface, which the display gives it (Robolectric's surface views get none).
package campus.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraWrapper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

public final class CameraHost {

    private static final Set<View> SHOWN = Collections.newSetFromMap(new WeakHashMap<>());

    private CameraHost() {
    }

    /** A phone's two cameras, the back one (0) and the front one (1), as a device starts (called before each test and shell run). */
    public static void reset() {
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            info.orientation = id == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    /** Shows the scanner open on that screen a QR code of text, as one camera frame; false when its camera shows no preview. */
    public static boolean scan(Activity screen, String text) {
        BarcodeScannerView scanner = scanner(screen.getWindow().getDecorView());
        if (scanner == null) {
            throw new IllegalStateException("no scanner view is on the screen");
        }
        Camera camera;
        try {
            java.lang.reflect.Field field = BarcodeScannerView.class.getDeclaredField("mCameraWrapper");
            field.setAccessible(true);
            CameraWrapper wrapper = (CameraWrapper) field.get(scanner);
            camera = wrapper == null ? null : wrapper.mCamera;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (camera != null && !shadowOf(camera).isPreviewing()) {
            showPreview(scanner);
        }
        if (camera == null || !shadowOf(camera).isPreviewing()) {
            return false;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(scanner, text, size.width, size.height));
        return true;
    }

    /** A camera frame (NV21) of width x height holding the code inside the part of the picture the scanner decodes. */
    private static byte[] frame(BarcodeScannerView scanner, String text, int width, int height) {
        // the scanner turns a portrait frame by quarter turns before it looks at it: the code is drawn in that turned picture
        int turns = scanner.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT
                && scanner.getRotationCount() % 2 == 1 ? scanner.getRotationCount() : 0;
        int w = turns == 0 ? width : height;
        int h = turns == 0 ? height : width;
        Rect area = scanner.getFramingRectInPreview(w, h);
        if (area == null) {
            area = new Rect(0, 0, w, h);
        }
        int side = Math.min(area.width(), area.height()) * 4 / 5;
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        } catch (WriterException e) {
            throw new IllegalArgumentException("no QR code holds \"" + text + "\"", e);
        }
        int left = area.centerX() - code.getWidth() / 2;
        int top = area.centerY() - code.getHeight() / 2;
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // where this camera pixel lands after the scanner's quarter turns clockwise
                int px = x;
                int py = y;
                for (int turn = 0, across = height; turn < turns; turn++, across = width + height - across) {
                    int was = px;
                    px = across - 1 - py;
                    py = was;
                }
                boolean dark = px >= left && py >= top && px - left < code.getWidth() && py - top < code.getHeight() && code.get(px - left, py - top);
                frame[x + y * width] = (byte) (dark ? 16 : 235);
            }
        }
        return frame;
    }

    /** The display gives the scanner's preview view its surface once (Robolectric's surface views never get one); the preview then starts. */
    private static void showPreview(View view) {
        if (view instanceof SurfaceView && SHOWN.add(view)) {
            SurfaceHolder surface = new ShadowSurfaceView.FakeSurfaceHolder() {
                private final Surface shown = new Surface();

                @Override
                public Surface getSurface() {
                    return shown;
                }
            };
            for (SurfaceHolder.Callback callback : new ArrayList<>(((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(surface);
                callback.surfaceChanged(surface, PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                showPreview(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static BarcodeScannerView scanner(View view) {
        if (view instanceof BarcodeScannerView && view.isShown()) {
            return (BarcodeScannerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BarcodeScannerView found = scanner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
