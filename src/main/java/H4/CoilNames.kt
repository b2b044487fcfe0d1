package H4

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/*
 * Maps the compiled build's shrunk names of coil-compose (package H4) onto it: the scope of
 * SubcomposeAsyncImage's slots and the painter's loading and error states.
 */
typealias v_2 = SubcomposeAsyncImageScope

typealias f_2 = AsyncImagePainter.State.Loading

typealias e_2 = AsyncImagePainter.State.Error
