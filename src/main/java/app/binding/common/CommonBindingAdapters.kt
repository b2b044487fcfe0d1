package app.binding.common

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.home2.IgnoreBooleanAction
import app.home2.PlaceItemCard
import app.search.SeeAllList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.home3.TrackItemContent
import app.home5.TypedPagingSource
import app.state.SystemBarsController
import cz.ixderen.arthur.data.model.local.ListItemContainer
import ui.places.PlaceViewModelFactory
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import cz.ixderen.argame.ui.views.TopBarView
import java.util.Locale

/**
 * The binding adapters of the game's layouts and the helpers beside them.
 */
object CommonBindingAdapters {
    /**
     * The see-all list of a search's places (see-all/places): every place that matches [query], as
     * [viewModel] pages them in, each a place card that opens the place.
     */
    @JvmStatic
    fun showPlaceSearch(navController: NavHostController, viewModel: PlaceViewModelFactory, query: String, systemBars: SystemBarsController, composer: Composer, changed: Int) =
        runComposable(composer, 0) {
            val pages = remember(viewModel, query) { viewModel.lastQuery = query; viewModel.pager.flow }
            SeeAllList(navController, query, pages) { item ->
                if (item is ListItemContainer.PlaceItem) PlaceItemCard(item, viewModel, navController, IgnoreBooleanAction.INSTANCE, true)
            }
        }

    /**
     * The see-all list of a search's tracks (see-all/tracks): every track around the list location
     * that matches [query], paged in as the home tracks page pages them, each a track row that opens
     * the track.
     */
    @JvmStatic
    fun showTrackSearch(navController: NavHostController, viewModel: PlaceViewModelFactory, query: String, systemBars: SystemBarsController, composer: Composer, changed: Int) =
        runComposable(composer, 0) {
            val pages = remember(viewModel, query) {
                val repos = viewModel.repoContainer
                Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)) {
                    TypedPagingSource(repos.cacheRepo, viewModel.coreApi, repos.locationRepo, repos.coreRepo, query, null, viewModel.getApplication<android.app.Application>(), null)
                }.flow
            }
            SeeAllList(navController, query, pages) { item ->
                if (item is ListItemContainer.TrackItem) TrackItemContent(item, navController, viewModel)
            }
        }


    /** Loads the image at [url] into [view]; a null url clears it. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        if (url == null) view.setImageDrawable(null) else Glide.with(view).load(url).into(view)
    }

    /** Shows [view] when [visible], otherwise removes it from the layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** [value] with [decimals] decimal places. */
    @JvmStatic
    fun format(value: Float, decimals: Int): String = String.format(Locale.US, "%.${decimals}f", value)

    /** Shows [html] as formatted text in [view]; null clears it. */
    @JvmStatic
    fun setHtmlText(view: TextView, html: String?) {
        view.text = html?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    /** Hands the top bar's navigation icon clicks to [listener]. */
    @JvmStatic
    fun setTopBarClickListener(topBar: TopBarView, listener: View.OnClickListener?) {
        topBar.setNavIconOnClickListener { listener?.onClick(topBar) }
    }

    /** The top bar's title; null shows none. */
    @JvmStatic
    fun setTopBarTitle(topBar: TopBarView, title: String?) {
        topBar.setTitle(title ?: "")
    }
}
