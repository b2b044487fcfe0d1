package app.photo

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage

/** An item's photo from [url], cropped to [modifier]'s size; [placeholder] shows while it loads, and when there is none. */
@Composable
fun Photo(modifier: Modifier, url: String?, placeholder: @Composable BoxScope.() -> Unit) {
    SubcomposeAsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        loading = { placeholder() },
        error = { placeholder() },
        contentScale = ContentScale.Crop,
    )
}
