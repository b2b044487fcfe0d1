// Stand-in for the Mapbox Maps SDK's PuckBearingSource (com.mapbox.maps.plugin): what turns the
// location puck, the device's heading or its course.
package com.mapbox.maps.plugin

enum class PuckBearingSource { HEADING, COURSE }
