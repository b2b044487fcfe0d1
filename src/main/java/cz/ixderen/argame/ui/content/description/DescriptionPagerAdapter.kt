/*
 * Feeds a ViewPager2 one DescriptionPageFragment per page, passing empty strings for null pages or
 * fields. processEvent swaps the list and bumps generation, so every item id changes and the pager
 * builds all fragments anew.
 */
package cz.ixderen.argame.ui.content.description

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cz.ixderen.argame.data.MainDescPanelPageContent
import ui.description.DescriptionPageFragment

/** One DescriptionPageFragment for each intro page. */
class DescriptionPagerAdapter(
    activity: FragmentActivity,
    private var pages: List<MainDescPanelPageContent?>,
) : FragmentStateAdapter(activity) {

    private var generation = 0L

    override fun getItemCount(): Int = pages.size

    /**
     * Generation goes in the high 32 bits and the position in the low 32: generation 1, position 2
     * gives 4294967298.
     */
    override fun getItemId(position: Int): Long = (generation shl 32) or position.toLong()

    /**
     * Ids from an earlier generation, or past the list's end, fail here, so their saved fragments
     * are dropped rather than reused.
     */
    override fun containsItem(itemId: Long): Boolean =
        (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < pages.size

    override fun createFragment(position: Int): Fragment {
        val page = pages[position]
        return DescriptionPageFragment(
            position, page?.text ?: "", page?.imageUrl ?: "", page?.imageAuthor ?: "", page?.audioUrl ?: ""
        )
    }

    /** Shows the pages again with their images pointed at the downloaded files. */
    fun processEvent(files: List<MainDescPanelPageContent?>) {
        pages = files
        generation++
        notifyDataSetChanged()
    }
}
