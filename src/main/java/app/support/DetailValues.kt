package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data

/** The value [data] holds once it has loaded, else null (while it loads, or after an error). */
@Composable
fun rememberLoadedValue(data: Data<*>): Any? = remember(data) { if (data.isSuccess()) data.value else null }

/** The category of [categoryId]; an unknown or missing id is the "other" category. */
@Composable
fun rememberCategory(categoryId: Int?): CategoryData =
    remember(categoryId) { CategoryData.entries.firstOrNull { it.id == categoryId } ?: CategoryData.OTHER }
