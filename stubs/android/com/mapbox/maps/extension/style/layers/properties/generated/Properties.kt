// Stand-in for the Mapbox Maps SDK's style property values
// (com.mapbox.maps.extension.style.layers.properties.generated) that annotations are set with;
// each keeps the value the style specification names.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor(val value: String) { BOTTOM("bottom") }

enum class TextAnchor(val value: String) { BOTTOM("bottom") }

enum class TextJustify(val value: String) { CENTER("center") }

enum class LineJoin(val value: String) { ROUND("round") }
