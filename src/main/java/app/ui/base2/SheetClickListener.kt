package app.ui.base2

import android.view.View
import app.binding.EmailFormBindingBase
import ui.sheet.BottomSheetContainer

/**
 * A bottom sheet's button, chosen by [kind]: 0 is the results e-mail sheet's send button, which
 * hands the typed address to [second]; any other kind closes the sheet [second] and runs the
 * action [first], if any.
 */
class SheetClickListener(private val first: Any?, private val kind: Int, private val second: Any?) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val sheet = first as BottomSheetContainer
                val email = (sheet.getViews() as EmailFormBindingBase).emailLayout.editText?.text?.toString() ?: ""
                (second as (Any?) -> Any?).invoke(email)
            }
            else -> {
                (second as BottomSheetContainer).setExpanded(false)
                (first as (() -> Unit)?)?.invoke()
            }
        }
    }
}
