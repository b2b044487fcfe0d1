// Stand-in for the event data of the Mapbox Maps SDK's map events
// (com.mapbox.maps.extension.observable.eventdata): when the event began and, if it lasted, ended.
package com.mapbox.maps.extension.observable.eventdata

data class CameraChangedEventData(val begin: Long, val end: Long?)

data class MapIdleEventData(val begin: Long, val end: Long?)
