package analytics

/**
 * An event that DeprecatedEventFilter keeps, with the names of its parameters that are deprecated.
 */
class DeprecatedEventInfo {
    var eventName: String = ""
    var deprecatedParams: List<String> = ArrayList()
}
