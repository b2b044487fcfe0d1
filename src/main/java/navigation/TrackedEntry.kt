package navigation

/**
 * A map value that com.bumptech.glide.B keeps only while it is neither consumed nor dismissed.
 */
class TrackedEntry(val isConsumed: Boolean, val isDismissed: Boolean)
