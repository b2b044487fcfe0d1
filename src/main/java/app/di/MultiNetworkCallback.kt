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
                    try { 
                        // The cast sits inside the try, so a target that is not an
                        // ArthurApplication, or a failing lookup, leaves caps null and skips the
                        // block below.
                        val cm = (target as ArthurApplication).connectivityManager
                        caps = cm.getNetworkCapabilities(network) 
                    } catch (e: Exception) { }
                    caps?.let {
                        val internet = it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        val notMetered = it.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                        val notRestricted = it.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                        ArthurApplication.connectionState.value = ConnectionState(!notMetered, internet && notRestricted)
                    }
                }
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            0 -> {
                val internet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                val notMetered = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                val notRestricted = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                ArthurApplication.connectionState.value = ConnectionState(!notMetered, internet && notRestricted)
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> ArthurApplication.connectionState.value = ConnectionState(false, false)
            else -> super.onLost(network)
        }
    }
}
