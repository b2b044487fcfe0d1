package app.quest

import androidx.viewpager2.widget.ViewPager2
import app.binding.MainDescriptionBinding
import cz.ixderen.argame.ui.content.description.MainDescriptionActivity

/** Titles the intro's top bar with the text of the page the pager shows. */
class DescriptionTextUpdater(private val activity: MainDescriptionActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val page = activity.viewModel().descriptionList.value.getOrNull(position) ?: return
        (activity.binding() as MainDescriptionBinding).topBar.setTitle(page.text)
    }
}
