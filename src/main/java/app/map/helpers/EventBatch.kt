package app.map.helpers

import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent

/**
 * Events stored for later sending, grouped by the key they belong to.
 */
class EventBatch(val events: Map<AccessTokenAppIdPair, List<AppEvent>>)
