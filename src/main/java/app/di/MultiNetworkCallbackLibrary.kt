/*
 * Routes the system's network callbacks to one of three handlers picked by kind. Kind 1 tells a
 * NetworkMonitor target whether a network came or went, and kind 2 posts a NetworkRetryTask to the
 * main thread. Kind 3 logs and recomputes a NetworkStateHolder target's state. Each branch casts
 * target, so its type must match the kind.
 */
package app.di

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.audio.NetworkRetryTask
import app.executor.MainThreadExecutor
import app.logging.Logger
import app.state.NetworkStateHolder
import app.state.NetworkStates
import app.ui.util.NetworkMonitor

/**
 * Kinds 1-3 of [MultiNetworkCallback], moved here: they are libraries' own network callbacks
 * merged into the class (Glide's connectivity monitor, WorkManager's network state tracker), on
 * names of their internals. Not built (see build-excludes.txt).
 */
class MultiNetworkCallbackLibrary(val target: Any, val kind: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // A new network reaches only kinds 1 and 2; other kinds do nothing here.
        when (kind) {
            1 -> NetworkMonitor.updateNetworkState(target as NetworkMonitor, network, true)
            2 -> {
                MainThreadExecutor.mainHandler().post(NetworkRetryTask(this, true, 1))
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            3 -> {
                Logger.getInstance().log(NetworkStates.TAG, "Network capabilities changed: $networkCapabilities")
                val holder = target as NetworkStateHolder
                // The state is read afresh from the connectivity manager, not from the callback's
                // network or capabilities.
                holder.updateState(NetworkStates.activeNetworkState(holder.connectivityManager))
            }
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            1 -> NetworkMonitor.updateNetworkState(target as NetworkMonitor, network, false)
            2 -> {
                // The retry task is posted to the main thread's handler instead of running on the
                // callback's thread.
                MainThreadExecutor.mainHandler().post(NetworkRetryTask(this, false, 1))
            }
            else -> {
                // Every kind other than 1 and 2, not just 3, lands here, so its target must be a
                // NetworkStateHolder.
                Logger.getInstance().log(NetworkStates.TAG, "Network connection lost")
                val holder = target as NetworkStateHolder
                holder.updateState(NetworkStates.activeNetworkState(holder.connectivityManager))
            }
        }
    }
}
