package viewmodel

import androidx.compose.runtime.Composable
import app.cache2.DataInputState
import cz.ixderen.arthur.data.model.Category

/** The place form's category input (app.ui2.rememberCategoryField), under its made-up name. */
@Composable
fun rememberCategoryField(category: Category?): DataInputState = app.ui2.rememberCategoryField(category)
