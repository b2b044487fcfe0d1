/*
 * Runs as a started foreground service that follows the device's location and reacts when the
 * player comes near a game panel. onCreate builds the location clients, notification manager and
 * file helper that onStartCommand then relies on. onStartCommand checks location permission,
 * resolves the game's folder and intro name, subscribes to updates through the fused provider or
 * else the GPS provider, and posts the ongoing notification. Both update routes end in
 * checkNearbyPanels, which reads the panels and the seen-notification set from DebugFlags,
 * broadcasts each nearby panel and notifies about it at most once.
 */
package cz.ixderen.argame.service

import app.common.util.AppUtils

import app.player.GamePlayer
import app.player.PlayerAction

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

import cz.ixderen.argame.R
import cz.ixderen.argame.data.GameFilesHelper
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.argame.ui.content.map.GameMapActivity

import app.location3.DebugFlags

import app.arview.ArSensorActivity

import javax.inject.Inject

@SuppressLint("MissingPermission")
class ArGameService : Service() {

    lateinit var notificationManager: NotificationManagerCompat
    @Inject
    lateinit var localGameDataRepo: LocalGameDataRepo
    lateinit var fileHelper: GameFilesHelper
    @Inject
    var locationSettings: ArSensorActivity? = null
    lateinit var locationManager: LocationManager
    /**
     * Null when the Play services client could not be created or its update request failed; null
     * is what sends onStartCommand down the GPS branch.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * The framework listener and the fused callback both feed the same panel check, so either
     * provider gives the same behaviour.
     */
    private val locationListener = LocationListener { checkNearbyPanels(it) }
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let { checkNearbyPanels(it) }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        // The game's repository, over the same preferences the game screens use.
        localGameDataRepo = LocalGameDataRepo(this)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        fusedLocationClient = try {
            LocationServices.getFusedLocationProviderClient(this)
        } catch (e: Exception) {
            null
        }
        notificationManager = NotificationManagerCompat.from(this)
        fileHelper = GameFilesHelper(this)
        isRunning = true
        instance = this
    }

    /**
     * Both kinds of update are removed because onStartCommand may have registered either one.
     */
    override fun onDestroy() {
        locationManager.removeUpdates(locationListener)
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        isRunning = false
        instance = null
        // Every notification recorded as seen is cancelled. The set itself is not cleared, so in
        // the same process those panels stay silent on a later start.
        DebugFlags.gameState.seenNotifications.forEach {
            notificationManager.cancel(it)
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val hasLocationPermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        val hasLocationPermissionCoarse =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        // Neither fine nor coarse access is granted, so this start is dropped, and
        // START_NOT_STICKY keeps the system from recreating the service.
        if (!hasLocationPermission && !hasLocationPermissionCoarse) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        // The game's files lie where the launcher put them: a group session's under the group root.
        fileHelper.gamesFolderName = (if (localGameDataRepo.prefs.getString("session_id", null) == null)
            GameFilesHelper.Root.INDIVIDUAL else GameFilesHelper.Root.GROUP).folderName
        // If game_id is missing or its config has no intro panel, the notification title falls
        // back to "Not Provided".
        val currentGameId = localGameDataRepo.prefs.getString("game_id", null)
        val introName = currentGameId?.let { id ->
            fileHelper.getConfig(id)?.getIntroPanelName()
        } ?: "Not Provided"
        AppUtils.createNotificationChannels(this)

        // The last known location may be absent
        fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
            if (location != null) {
                checkNearbyPanels(location)
            }
        }
        if (fusedLocationClient != null) {
            // Balanced-power fixes are requested about every 5000 ms and delivered on the main
            // looper. A failed request re-runs this whole method, which then takes the GPS branch
            // and reposts the foreground notification.
            fusedLocationClient?.requestLocationUpdates(
                LocationRequest.Builder(
                    Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                    5000
                ).build(), locationCallback, mainLooper
            )
                // A device without Google Play services has no fused provider: its request fails,
                // and the GPS fallback below serves instead.
                ?.addOnFailureListener { fusedLocationClient = null; onStartCommand(intent, flags, startId) }
        } else {
            // The cached GPS fix, if any, is checked at once instead of waiting for the first
            // update.
            val lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            lastLocation?.let { checkNearbyPanels(it) }
            // A minimum distance of 0f delivers every fix, limited only by the 5000 ms interval.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                5000,
                0f,
                locationListener
            )
        }
        val builder = NotificationCompat.Builder(this, "ArthurArGameLifecycleChannel").apply {
            setContentTitle(getString(R.string.ar_game_started, introName))
            setContentText(getString(R.string.ar_game_started_descr))
            setStyle(NotificationCompat.BigTextStyle())
            // From M on the pending intent is made immutable. FLAG_UPDATE_CURRENT replaces the
            // extras of any matching pending intent already held.
            val updateCurrent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            setContentIntent(
                PendingIntent.getActivity(
                    this@ArGameService,
                    0,
                    Intent(this@ArGameService, GameMapActivity::class.java),
                    updateCurrent
                )
            )

            setSmallIcon(R.drawable.ic_logo)
            setAutoCancel(false)
            setOngoing(true)
        }.build()
        // START_STICKY lets the system restart the service after it is killed, possibly with a
        // null intent, which this method never reads.
        startForeground(942, builder)
        return START_STICKY
    }

    /**
     * Swiping the app out of recents stops the game player before the task goes.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        GamePlayer.withPlayer(this, PlayerAction.STOP)
        super.onTaskRemoved(rootIntent)
    }

    @Suppress("DEPRECATION")
    fun checkNearbyPanels(location: Location) {
        // The same Location object is stored here and then altered below, so
        // DebugFlags.lastLocation also shows the replaced altitude.
        DebugFlags.lastLocation = location
        // Fallback altitude when the provider reports none
        if (location.altitude == 0.0) {
            location.altitude = 280.0
        }
        // With no game data loaded, panels is null and nothing happens. Only panels for which
        // isOnMap holds are checked.
        val panels =
            DebugFlags.gameData?.gamePanels?.filter { it.isOnMap() }
        panels?.forEach { gamePanel ->
            val distance = location.distanceTo(gamePanel.getLocation())
            // distanceTo gives metres and the bound is inclusive: a panel 12 m away triggers and
            // one 20 m away is skipped.
            if (distance <= 15.0) {
                val builder = NotificationCompat.Builder(this, "ArthurArGameCheckpointsChannel").apply {
                    setContentTitle(getString(R.string.ar_game_panel_near, gamePanel.name))
                    setStyle(NotificationCompat.BigTextStyle())
                    val updateCurrent =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                    setContentIntent(
                        PendingIntent.getActivity(
                            this@ArGameService,
                            gamePanel.id ?: 0,
                            Intent(this@ArGameService, GameMapActivity::class.java).apply {
                                putExtra("GAME_PANEL", gamePanel)
                            },
                            updateCurrent
                        )
                    )
                    setSmallIcon(R.drawable.ic_logo)
                    setAutoCancel(true)
                }.build()

                val id = gamePanel.getIdValue()
                val intent =
                    Intent("cz.ixderen.argame.NEAR_GAME_PANEL").putExtra("GAME_PANEL", gamePanel)
                // The broadcast goes out on every fix while the player is in range, e.g. every 5 s
                // while standing by a panel, even after that panel's notification has been shown.
                sendBroadcast(intent)
                // A notification is posted only when the developer flag allows it, and only once
                // per id until the service is destroyed.
                if (DebugFlags.developerConfig.showNotifications && !DebugFlags.gameState.seenNotifications.contains(id)) {
                    DebugFlags.gameState.seenNotifications.add(id)
                    notificationManager.notify(id, builder)
                }
            }
        }
    }

    /**
     * Returning null means the service cannot be bound; it is only ever started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so other code can tell whether a service is
         * live and reach it.
         */
        var isRunning = false
        var instance: ArGameService? = null
    }
}
