// Stands in for the device's network switch (Wi-Fi on or off): ConnectivityManager's state and its connectivity broadcast, and, while off, no request of the app leaves the device (its HTTP clients find no route: Volley, Glide and Ion through HttpURLConnection or the proxy selector, Retrofit and the chat socket through OkHttp, which asks the selector it took at its start and uses no connection it kept open).
package campus.shell;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

public final class NetworkHost {

    /** The switch, one for the JVM (every test's app shares it): "off" while the device has no network. */
    static final String STATE = "campus.network";

    private NetworkHost() {
    }

    /** A device that starts: the network is on, and the app's connections pass through the switch (called before each test and shell run). */
    public static void reset() {
        System.setProperty(STATE, "on");
        if (!ProxySelector.getDefault().getClass().getName().equals(Switch.class.getName())) {
            ProxySelector.setDefault(new Switch(ProxySelector.getDefault()));
        }
    }

    public static void offline(Context context) {
        set(context, false);
    }

    public static void online(Context context) {
        set(context, true);
    }

    private static void set(Context context, boolean on) {
        System.setProperty(STATE, on ? "on" : "off");
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        shadowOf(manager).setDefaultNetworkActive(on);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        if (!on) {
            change.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
        }
        context.getApplicationContext().sendBroadcast(change);
    }

    /** The connections an OkHttp client keeps open die with the network: while it is off, none is used again (registered in robolectric.properties, shadows=). */
    @Implements(className = "okhttp3.internal.connection.RealConnection", isInAndroidSdk = false)
    public static class KeptConnection {
        @RealObject
        private Object connection;

        @Implementation
        public boolean isHealthy(boolean extensive) {
            return !"off".equals(System.getProperty(STATE)) && reflector(Healthy.class, connection).isHealthy(extensive);
        }
    }

    @ForType(className = "okhttp3.internal.connection.RealConnection")
    interface Healthy {
        @Direct
        boolean isHealthy(boolean extensive);
    }

    /** Routes every connection as the device did while the network is on; while off, to a loopback port where nothing listens. */
    private static final class Switch extends ProxySelector {
        private static final List<Proxy> NO_ROUTE = Collections.singletonList(
                new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), 1)));
        private final ProxySelector device;

        Switch(ProxySelector device) {
            this.device = device;
        }

        @Override
        public List<Proxy> select(URI uri) {
            return "off".equals(System.getProperty(STATE)) ? NO_ROUTE : device.select(uri);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
            if (!"off".equals(System.getProperty(STATE))) {
                device.connectFailed(uri, address, e);
            }
        }
    }
}
