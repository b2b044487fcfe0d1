package app.home4

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

// Empty page content
@OptIn(ExperimentalFoundationApi::class)
val ProfilePageLambda: @Composable PagerScope.(Int) -> Unit = { }
