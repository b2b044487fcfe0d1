package app.form

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import cz.ixderen.argame.data.Data
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Base ViewModel that keeps per-field error messages, publishes them as one aggregated text
 * and tracks which fields are waiting for a server check.
 */
abstract class FormViewModel(application: Application) : AndroidViewModel(application) {

    // ── Utility ─────────────────────────────────────────────────────────────────

    val appContext: Context get() = getApplication<Application>().applicationContext

    // ── Observable state ────────────────────────────────────────────────────────

    /** True while one or more fields have in-flight server checks. */
    val isBusy = MutableStateFlow(false)

    /** Fields currently waiting for a server round-trip. */
    val pendingFields = mutableSetOf<String>()
    /** Busy flag per field, switched on and off together with [pendingFields]. */
    val pendingPartners = hashMapOf<String, MutableStateFlow<Boolean>>()

    // ── Core error helpers ───────────────────────────────────────────────────────

    /** Error message per field. Key = field constant. */
    val fieldErrors = hashMapOf<String, String?>()
    /** Receives the latest error string of each registered field. */
    val fieldFlows = hashMapOf<String, MutableStateFlow<String?>>()

    /** Set an error message for a specific form [field] and republish the aggregated errors. */
    suspend fun setFieldError(field: String, msg: String?) {
        fieldErrors[field] = msg
        fieldFlows[field]?.value = msg
        publishErrors()
    }

    /** Aggregated message from all field errors; null after the errors were cleared. */
    val errorText = MutableStateFlow<String?>(null)

    /** True when the aggregated error text is not blank. */
    val hasErrors = MutableStateFlow(false)

    /** Clear the errors of all fields. */
    suspend fun clearFieldErrors() {
        // The aggregate flows and every fieldFlows entry are reset here.
        fieldErrors.clear()
        for (flow in fieldFlows.values) flow.value = null
        hasErrors.emit(false)
        errorText.emit(null)
    }

    // ── Pending-check tracking ──────────────────────────────────────────────────

    /** Mark [field] as having an in-flight server check; light up [isBusy]. */
    suspend fun markPending(field: String) {
        // A set, so marking a field twice needs only one clearPending to clear it.
        pendingFields.add(field)
        pendingPartners[field]?.value = true
        // Busy is recomputed from the whole set, so one finished check leaves isBusy true while
        // others are pending.
        isBusy.emit(pendingFields.isNotEmpty())
    }

    /** Mark [field] as done; clear busy flag when no other fields remain pending. */
    suspend fun clearPending(field: String) {
        // Removing a field that was never marked changes nothing, but isBusy is still re-emitted.
        pendingFields.remove(field)
        pendingPartners[field]?.value = false
        isBusy.emit(pendingFields.isNotEmpty())
    }

    /** Joins all field messages, one per line, without a trailing line break. */
    suspend fun publishErrors() {
        val builder = StringBuilder()
        for (msg in fieldErrors.values) {
            if (msg == null) continue
            builder.append(msg)
            builder.append("\n")
        }
        // Example: messages "a" and "b" give "a\nb". Lines follow HashMap iteration order, not the
        // order the fields were set. With no fields the text is "" (not null) and hasErrors
        // becomes false.
        val msgs = builder.removeSuffix("\n").toString()

        errorText.emit(msgs)
        hasErrors.emit(!msgs.isBlank())
    }

    // ── Validation outcome helpers ──────────────────────────────────────────────

    /** Bridge [Data.Error] and [Data.Failure] to [setFieldError]. */
    suspend fun handleErrorFromServer(error: Data.Error<*>) {
        val msg = error.message
        setFieldError(error.key, msg)
        publishErrors()
    }

    suspend fun handleErrorFromServer(error: Data.Failure<*>) {
        // Falls back to toString() when the exception carries no message, so the field still gets
        // some text.
        val msg = error.exception?.message ?: error.exception.toString()
        setFieldError(error.key, msg)
        publishErrors()
    }

    // ── Request helper ──────────────────────────────────────────────────────────

    /**
     * Clear all field errors, run [request] and hand every result of the returned flow
     * to the given callbacks.
     *
     * @param request   Suspend call that returns a flow of [Data] results.
     * @param onSuccess Called for each result that is not an error.
     * @param adapter   Optional hook called for every result.
     * @param onData    Optional hook called after [onSuccess].
     * @param onError   Optional hook called after an error result was routed to its field.
     */
    suspend fun <T : Any> submitRequest(
        request: suspend () -> Flow<Data<T>>,
        onSuccess: suspend (Data<T>) -> Unit,
        adapter: (suspend (Data<T>) -> Unit)? = null,
        onData: (suspend (Data<T>) -> Unit)? = null,
        onError: (suspend (Data<T>) -> Unit)? = null
    ) {
        // Errors from an earlier submission are removed before the new request starts, so only
        // this run's messages are shown.
        clearFieldErrors()
        val flow = request()
        // collectLatest cancels the callbacks still running for one result as soon as the flow
        // emits the next.
        flow.collectLatest { result ->
            adapter?.invoke(result)
            when (result) {
                is Data.Error -> {
                    handleErrorFromServer(result)
                    onError?.invoke(result)
                }
                is Data.Failure -> {
                    handleErrorFromServer(result)
                    onError?.invoke(result)
                }
                else -> {
                    onSuccess(result)
                    onData?.invoke(result)
                }
            }
        }
    }
}
