package app.di

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import app.audio.NetworkRetryTask
import app.executor.MainThreadExecutor
import app.logging.Logger
import app.state.NetworkStateHolder
import app.state.NetworkStates
import app.ui.util.NetworkMonitor
import cz.ixderen.arthur.ArthurApplication

/** Network callback whose behaviour is selected by [kind]; [target] is the object it works on. */
class MultiNetworkCallback(val target: Any, val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                // The capability lookup runs only below API 26 (O); from O on, kind 0 does nothing
                // here.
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
                        it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        it.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                        it.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                    }
                }
            }
            // Kind 1 needs a NetworkMonitor target; anything else throws ClassCastException on the
            // callback thread.
            1 -> NetworkMonitor.updateNetworkState(target as NetworkMonitor, network, true)
            2 -> {
                // Kind 2 does no work on the callback thread; it posts a NetworkRetryTask to the
                // main handler, flagged true here and false in onLost.
                MainThreadExecutor.mainHandler().post(NetworkRetryTask(this, true, 1))
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            0 -> {
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            }
            3 -> {
                Logger.getInstance().log(NetworkStates.TAG, "Network capabilities changed: $networkCapabilities")
                // Kind 3 ignores the capabilities it was given and recomputes state from the
                // holder's ConnectivityManager.
                val holder = target as NetworkStateHolder
                holder.updateState(NetworkStates.activeNetworkState(holder.connectivityManager))
            }

            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
            }
            1 -> NetworkMonitor.updateNetworkState(target as NetworkMonitor, network, false)
            2 -> {
                MainThreadExecutor.mainHandler().post(NetworkRetryTask(this, false, 1))
            }
            else -> {
                // This branch handles kind 3 and every kind above 3, so a target that is not a
                // NetworkStateHolder throws ClassCastException.
                Logger.getInstance().log(NetworkStates.TAG, "Network connection lost")
                val holder = target as NetworkStateHolder
                holder.updateState(NetworkStates.activeNetworkState(holder.connectivityManager))
            }
        }
    }
}
