/*
 * Feeds network events into ArthurApplication.connectionState when kind is 0. Available or changed
 * capabilities are turned into a ConnectionState, and a lost network writes ConnectionState(false,
 * false). Any other kind hands every event to the base NetworkCallback.
 */
package app.di

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import cz.ixderen.arthur.ArthurApplication

/** Network callback whose behaviour is selected by [kind]; [target] is the object it works on. */
class MultiNetworkCallback(val target: Any, val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                // The capability lookup runs only below API 26 (O); from O on, onCapabilitiesChanged
                // reports the state.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    var caps: NetworkCapabilities? = null
                    // Any exception from the cast of target or from the lookup leaves caps null,
                    // and then nothing is published.
                    try { 
                        val cm = (target as ArthurApplication).connectivityManager
                        caps = cm.getNetworkCapabilities(network) 
                    } catch (e: Exception) { }
                    caps?.let { publishState(it) }
                }
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            0 -> publishState(networkCapabilities)
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> ArthurApplication.connectionState.value = ConnectionState(false, false)
            else -> super.onLost(network)
        }
    }

    /** Kind 0: the network's capabilities become the application's connection state. */
    private fun publishState(capabilities: NetworkCapabilities) {
        val internet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val notMetered = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        val notRestricted = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        // The first value is true when the network lacks NOT_METERED; the second needs both
        // INTERNET and NOT_RESTRICTED. A metered network with internet and no restriction gives
        // (true, true). An unmetered network without internet gives (false, false).
        ArthurApplication.connectionState.value = ConnectionState(!notMetered, internet && notRestricted)
    }
}
