package app.chart

import androidx.compose.runtime.MutableState
import app.navigation.AppViewModel
import app.place.ui.StateSetter
import kotlinx.coroutines.CoroutineScope

class PlaceLoadCoroutine(
    private val category: AppViewModel,
    private val id: Int,
    private val placesId: Boolean,
    private val detailId: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * collect suspends until the visit's stream ends. Each value goes to
     * StateSetter(detailId, 1). scope is not used.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val loadCategory = category.observeVisiting(id, placesId)
        loadCategory.collect(
            StateSetter(detailId, 1)
        )
    }
}
