/*
 * Click action that starts an Android intent chosen by kind, with text as its payload: 0 and 3
 * view a URI, 1 dials a number, 2 opens an email chooser, and any other kind shows a short toast.
 * The secondary constructor defaults to dialing.
 */
package app.map

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

class IntentLauncher(
    context: Context,
    private val kind: Int,
    private val text: String?,
) : () -> Unit {

    private val context = context

    constructor(context: Context, text: String?) : this(context, 1, text)

    override fun invoke() {
        when (kind) {
            0 -> {
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(text!!))
                context.startActivity(intent)
            }
            1 -> {
                val intent = Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:$text"))
                // Dialing starts only when some activity can handle it; otherwise the call does
                // nothing instead of throwing.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
            }
            2 -> {
                // An empty mailto data URI limits the choices to email apps, and the address goes
                // in EXTRA_EMAIL as a one-element array.
                val intent = Intent(Intent.ACTION_SENDTO)
                    .setData(Uri.parse("mailto:"))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Intent.EXTRA_EMAIL, arrayOf(text))
                context.startActivity(Intent.createChooser(intent, context.getString(2131886108)))
            }
            3 -> {
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(text))
                context.startActivity(intent)
            }
            else -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
