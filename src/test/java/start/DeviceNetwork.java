package start;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's network, online: it tells a network callback the app (or the work library) registers that its
 * network is there, then that the network reaches the internet and is validated, as a device does once its
 * connectivity check passes (WorkManager's network constraint waits for a validated network).
 */
final class DeviceNetwork {

    private DeviceNetwork() {
    }

    static void tell(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
        Network network = manager.getActiveNetwork();
        callback.onAvailable(network);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        if (capabilities == null) return;
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        callback.onCapabilitiesChanged(network, capabilities);
    }
}
