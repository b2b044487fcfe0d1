package app.chart

import androidx.compose.runtime.MutableState
import app.place.ui.StateSetter
import kotlinx.coroutines.CoroutineScope

class PlaceLoadCoroutine(
    private val category: SearchResultsSection,
    private val id: Int,
    private val placesId: Boolean,
    private val detailId: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * collect suspends until the stream from loadDetail ends. Each value goes to
     * StateSetter(detailId, 1). scope is not used.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val loadCategory = category.loadDetail(id, placesId)
        loadCategory.collect(
            StateSetter(detailId, 1)
        )
    }
}
