package common

/**
 * A segment that PathBuilder.findSegmentOfType and hasSegmentOfType look up by its class.
 */
interface Segment
