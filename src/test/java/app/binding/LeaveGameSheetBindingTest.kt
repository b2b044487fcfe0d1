/*
 * Checks that TwoButtonsBinding2, given the root views that the leave-game sheet layout inflates
 * into a container, maps each root to its field in the order the container holds them. It also
 * checks that the binding is tagged on those roots and that it has nothing left pending after a
 * flush.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import cz.ixderen.argame.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeaveGameSheetBindingTest {

    @Test
    fun bindingTakesTheSheetRootsOfItsLayoutInSlotOrder() {
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light
        )
        // As the sheet container does: the layout's roots are inflated into the sheet itself
        val sheet = LinearLayout(context)
        LayoutInflater.from(context).inflate(R.layout.sheet_leave_game, sheet, true)
        // The roots are passed in child order, so a change in the layout's root order changes
        // which view lands in which field.
        val binding = TwoButtonsBinding2(Array(sheet.childCount) { sheet.getChildAt(it) })

        assertEquals("Leave the game?", binding.titleView.text.toString())
        // The expected texts pin the slots: secondButton holds "Leave game" and firstButton holds
        // "Quit game".
        assertEquals("Leave game", binding.secondButton.text.toString())
        assertEquals("Quit game", binding.firstButton.text.toString())
        // each root is tagged with the binding, so it is found from any of them
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.firstButton))
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }
}
