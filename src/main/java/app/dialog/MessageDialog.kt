package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import app.util.dpToPx

/**
 * A plain dialog that shows one message; it closes on back or a tap outside.
 */
open class MessageDialog(context: Context, private val message: String) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = 24.dpToPx
        setContentView(TextView(context).apply {
            text = message
            setPadding(padding, padding, padding, padding)
        })
    }
}
