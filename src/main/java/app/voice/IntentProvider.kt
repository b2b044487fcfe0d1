package app.voice

import android.content.Intent

/** Makes the intent that LambdaDispatcher kind 10 hands to an activity-result launcher. */
fun interface IntentProvider {
    fun createIntent(): Intent
}
