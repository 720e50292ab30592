// Stands in for the platform's text toast of an app targeting SDK < 30: Robolectric's ShadowToast gives text toasts no view, the platform builds one (ToastPresenter.getTextToastView) that toast.getView() hands back, as AppUtils.showCustomToast expects.
package campus.shell;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** Registered for every run in robolectric.properties (shadows=). */
@Implements(Toast.class)
public class TextToastHost extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.R) {
            toast.setView(ToastPresenter.getTextToastView(context, text));
        }
        return toast;
    }
}
