/*
 * Sets up the process by starting Firebase with Crashlytics collection on. It then requests an
 * internet-capable Wi-Fi or cellular network, with results going to MultiNetworkCallback. A
 * process-wide Compose state holds the current ConnectionState.
 */
package cz.ixderen.arthur

import app.di.ConnectionState
import app.di.InjectingApplication
import app.di.MultiNetworkCallback
import app.location.AuthPreferences
import network.UnauthenticatedApi
import checks.NullChecks
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

open class ArthurApplication : InjectingApplication() {

    companion object {
        val connectionState: MutableState<ConnectionState> = mutableStateOf(ConnectionState())
    }

    lateinit var preferencesRepo: AuthPreferences
    lateinit var authApi: UnauthenticatedApi

    lateinit var connectivityManager: ConnectivityManager

    private val networkCallback = MultiNetworkCallback(this, 0)

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // One request lists both transports, so the system may satisfy it with either.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        connectivityManager.requestNetwork(networkRequest, networkCallback)

        // Reading an unassigned lateinit property throws, so both must have been assigned before
        // this line.
        NullChecks.ensureNotNull(preferencesRepo, authApi)
    }
}
