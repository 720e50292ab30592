// Stands in for the Google Play services app on the device (a host the app only asks whether it is there): a Robolectric shadow of GoogleApiAvailability that answers that Play services are installed and current.
package campus.shell;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Registered for every run in robolectric.properties (shadows=). */
@Implements(GoogleApiAvailability.class)
public class PlayServicesHost {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
