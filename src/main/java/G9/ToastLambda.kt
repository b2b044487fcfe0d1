package G9

import android.content.Context
import android.widget.Toast

/**
 * The compiled build's merged lambda G9.i_2, of which the app calls kind 4: ComposeUiUtils.showToast
 * posts it to the main thread to show [message] as a short toast.
 */
class i_2(private val context: Context, private val kind: Int, private val message: String?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
