/*
 * Stores a new query text in one of two Compose states, writes false into the other one, and
 * records the current wall-clock time in queryTime. Which state gets the text depends on kind. The
 * four-argument constructor takes kind from the caller, and the three-argument one always uses 3.
 * Kind 0 writes the text to firstState and records the time only for non-blank text. Every other
 * kind writes it to secondState and always records the time.
 */
package app.search

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Handles a new query text; [kind] selects which states are updated and in which order.
 */
class QueryChangeHandler private constructor(
    val kind: Int,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val queryTime: MutableLongState
) : Lambda<Unit>(1), (String) -> Unit {

    /**
     * Any kind other than 0, 1 or 2 takes the else branch and behaves like kind 3.
     */
    constructor(
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        queryTime: MutableLongState,
        kind: Int
    ) : this(kind, firstState, secondState, queryTime)

    constructor(
        firstState: MutableState<Any?>,
        queryTime: MutableLongState,
        secondState: MutableState<Any?>
    ) : this(3, firstState, secondState, queryTime)

    override operator fun invoke(text: String) {
        when (kind) {
            0 -> {
                firstState.value = text
                secondState.value = false
                // Reads back the text just stored. For example, "  " is blank, so queryTime keeps
                // its old value, while "ab" updates it.
                if ((firstState.value as String).isNotBlank()) {
                    queryTime.longValue = System.currentTimeMillis()
                }
            }
            1 -> {
                firstState.value = false
                secondState.value = text
                queryTime.longValue = System.currentTimeMillis()
            }
            2 -> {
                firstState.value = false
                secondState.value = text
                queryTime.longValue = System.currentTimeMillis()
            }
            else -> {
                // These are the same writes as in kinds 1 and 2, but here queryTime is written
                // before secondState.
                firstState.value = false
                queryTime.longValue = System.currentTimeMillis()
                secondState.value = text
            }
        }
    }
}
