package app.audio

import W1.j
import android.graphics.Typeface

/**
 * Runs one of several small tasks, chosen by [argument], on [type] and [target].
 */
class TaskRunnable(@JvmField val type: Any?, @JvmField val argument: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        // Starting value for the seek position. It is kept when no branch in case 7 assigns one
        // and is the value case 17 compares against.
        var position = -9223372036854775807L
        var flag = false
        // Nonzero means a discontinuity is reported. Case 17 reuses the untouched value 1.
        var discontinuity = 1
        when (this.argument) {
            3 -> {
                val typeface = this.target as Typeface
                (this.type as W1.b).j(typeface)
            }
        }
    }
}
