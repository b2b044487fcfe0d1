package analytics

import app.crash.CrashShield
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import java.util.ArrayList
import java.util.HashSet
import org.json.JSONArray
import org.json.JSONObject

// CLASS: Drops outgoing events whose names are marked as deprecated in the fetched app settings, and keeps the deprecated parameter lists of the other events.
object DeprecatedEventFilter {

    /**
     * When false, removeDeprecatedEvents returns the list unchanged, whatever the caches hold.
     */
    @JvmField
    var enabled = false // FIELD: Whether filtering of deprecated events is active.
    @JvmField
    val deprecatedEvents: ArrayList<DeprecatedEventInfo> = ArrayList() // FIELD: Events that are kept but have deprecated parameters.
    @JvmField
    val deprecatedEventNames: HashSet<String> = HashSet() // FIELD: Names of events that are deprecated as a whole.

    @JvmStatic
    fun removeDeprecatedEvents(events: ArrayList<AppEvent>) { // METHOD: Removes events whose names are registered as deprecated.

        // Once the shield has disabled this class, events pass through unfiltered.
        if (CrashShield.isShielded(DeprecatedEventFilter::class.java)) { // SHIELD: Skip if this class has been disabled after a crash.
            return // JUMP: Return unchanged event list.
        }

        try {
            if (!enabled) { // BRANCH: If filtering is turned off.
                return // JUMP: Leave the list untouched.
            }
            // Removing through the iterator rather than the list avoids
            // ConcurrentModificationException while looping.
            val it = events.iterator() // GET: Iterator over the buffered outgoing events.
            while (it.hasNext()) { // BRANCH: Loop through outgoing events one by one.
                val next = it.next() // GET: Retrieve current event instance.
                // Only whole-event deprecations are dropped here. Events listed in
                // deprecatedEvents are kept.
                if (deprecatedEventNames.contains(next.name)) { // BRANCH: If the event name is registered as deprecated.
                    it.remove() // CALL: Drop the event.
                }
            }
        } catch (th: Throwable) { // TRY/CATCH: Guard against iteration exceptions.
            // Events removed before a failure stay removed, so the list can be left partly
            // filtered.
            CrashShield.handleCrash(th, DeprecatedEventFilter::class.java) // CALL: Report the crash to the shield.
        }
    }

    /**
     * Concurrent loads are serialized on this object's monitor.
     */
    @Synchronized
    fun loadDeprecatedEvents() { // METHOD: Loads the deprecation configuration from the cached app settings.
        if (CrashShield.isShielded(this)) { // BRANCH: Skip if this object has been disabled after a crash.
            return // JUMP: Stop execution.
        }
        try { // TRY: Map JSON payload to model lookup slots.
            // A null settings result leaves both caches as they were.
            val kSettingsForAppID = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return // REF: Load the app settings. If null, exit.
            val deprecatedEventStr = kSettingsForAppID.restrictiveDataSetting // LOAD: JSON object keyed by event name with deprecation instructions.
            // A null or empty payload also leaves the previous caches untouched.
            if (deprecatedEventStr != null && deprecatedEventStr.length > 0) { // BRANCH: Verify the payload string is populated.
                val jSONObject = JSONObject(deprecatedEventStr) // NEW: Construct JSONObject from data string.
                // Only deprecatedEvents is rebuilt. Names already in deprecatedEventNames are
                // never removed here, so they stay dropped.
                deprecatedEvents.clear() // CALL: Wipe existing instructions cache.
                val keys = jSONObject.keys() // GET: Iterator over the event names.
                while (keys.hasNext()) { // BRANCH: Iterate through keys.
                    val key = keys.next() // GET: Current event name.
                    // getJSONObject throws JSONException when the value is not an object. That
                    // ends the load in the Exception catch, with deprecatedEvents only partly
                    // rebuilt.
                    val optJSONObject = jSONObject.getJSONObject(key) // GET: Deprecation instructions for the current event.
                    if (optJSONObject != null) { // NULL-SAFETY: verify instructions are populated.
                        // optBoolean gives false when the flag is absent, so such entries become
                        // parameter rules.
                        if (optJSONObject.optBoolean("is_deprecated_event")) { // BRANCH: Check flag to see if the event itself is obsolete.
                            deprecatedEventNames.add(key) // CALL: Register into deprecated names cache.
                        } else {
                            val optJSONArray: JSONArray? = optJSONObject.optJSONArray("deprecated_param") // GET: Deprecated parameters of the event.
                            val hashMap = ArrayList<String>() // INIT: Empty parameter list.
                            val deprecatedEventInfo = DeprecatedEventInfo() // INIT: Model instructions structure.
                            deprecatedEventInfo.eventName = key // SET: Save key name.
                            // Starts empty, so an entry without "deprecated_param" still yields a
                            // rule with no parameters.
                            deprecatedEventInfo.deprecatedParams = hashMap // SET: Assign empty list.
                            if (optJSONArray != null) { // BRANCH: If deprecated parameters are specified explicitly.
                                deprecatedEventInfo.deprecatedParams = Utility.convertJSONArrayToList(optJSONArray) // CALL & SET: Convert the JSON array into a list.
                            }
                            deprecatedEvents.add(deprecatedEventInfo) // CALL: Register the event's parameter rules.
                        }
                    }
                }
            }
        } catch (e: Exception) { // CATCH: Ignore schema or parsing errors.
        } catch (th: Throwable) { // CATCH: Handle generic throwable.
            // Only non-Exception throwables reach the shield. Parsing errors are swallowed
            // silently.
            CrashShield.handleCrash(th, this) // CALL: Report the crash to the shield.
        }
    }
}
