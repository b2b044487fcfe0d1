/*
 * Shows a photo with four circular handles at the corners of a crop rectangle, plus a white
 * outline of that rectangle. Corner positions live in remembered MutableState offsets, in the
 * image's laid-out pixel space. Each drag step clamps its corner into the measured image size with
 * coerceOffset. Only at drag end does updateCropBounds write the sorted-out rectangle and both
 * sizes into PhotoEditState. Whenever the image's laid-out size changes, resetCorners puts the
 * corners back on the image's edges, so a resize discards any crop dragged so far.
 */
package app.photo.edit

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import java.io.File

@Composable
fun PhotoCropEditor(
    modifier: Modifier,
    file: File,
    state: PhotoEditState,
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    // Remembered so the loader is created once for this composable, not on every recomposition.
    val imageLoader = remember { createImageLoader(context) }
    // All four corners start at the origin until the image is measured and onSizeChanged spreads
    // them to its edges.
    val topLeftOffset = remember { mutableStateOf(Offset.Zero) }
    val topRightOffset = remember { mutableStateOf(Offset.Zero) }
    val bottomLeftOffset = remember { mutableStateOf(Offset.Zero) }
    val bottomRightOffset = remember { mutableStateOf(Offset.Zero) }
    val cropSize = remember { mutableStateOf(Size.Zero) }
    val lastSize = remember { mutableStateOf(Size.Zero) }
    // Counts corner resets; resetCorners increments it, and loadCropImage receives the holder.
    val cropHistory = remember { mutableIntStateOf(0) }

    // Keyed on the file, so a new file cancels the running load and starts another; recompositions
    // with the same file do not rerun it.
    LaunchedEffect(file) {
        loadCropImage(
            imageLoader,
            context,
            file,
            state,
            cropSize,
            topLeftOffset,
            topRightOffset,
            bottomLeftOffset,
            bottomRightOffset,
            lastSize,
            cropHistory
        )
    }

    // The image, canvas and handles all start at the Box's padded top-left, so corner offsets
    // measured on the image line up with the canvas and the handle positions.
    Box(modifier = modifier.cropLayer().padding(screenPadding)) {
        val image = state.image.value
        // Until an image is set, only the outline and the handles are drawn, all collapsed at the
        // origin.
        if (image != null) {
            Image(
                bitmap = image,
                contentDescription = null,
                modifier = Modifier
                    .size(image.width.dp, image.height.dp)
                    .cropLayer()
                    .fillMaxWidth()
                    .onSizeChanged { size ->
                        cropSize.value = size.toSize()
                        // Runs on every size change, not just the first. For a 400×300 px image,
                        // the corners become (0,0), (400,0), (0,300) and (400,300).
                        resetCorners(
                            topLeftOffset,
                            topRightOffset,
                            bottomLeftOffset,
                            bottomRightOffset,
                            cropSize,
                            lastSize,
                            cropHistory,
                            size.toSize()
                        )
                    }
            )
        }

        Canvas(modifier = Modifier.fillMaxSize()) {
            // The outline is the crop that updateCropBounds keeps at drag end, while the corners
            // move.
            val (upperLeft, lowerRight) = cropCorners(topLeftOffset, topRightOffset, bottomRightOffset, bottomLeftOffset)
            // The width is never negative, because upperLeft is taken from the two leftmost
            // corners and lowerRight from the two rightmost. The stroke width is converted from dp
            // so the line looks the same on any screen density.
            drawRect(
                color = Color.White,
                topLeft = upperLeft,
                size = Size(lowerRight.x - upperLeft.x, lowerRight.y - upperLeft.y),
                style = Stroke(width = with(density) { 1.dp.toPx() })
            )
        }

        // Offsets are pixels, so they are converted to dp; subtracting smallPadding, half the 16
        // dp handle, centres the circle on its corner. Padding cannot be negative, so at x=0 or
        // y=0 the value is clamped to 0 dp and the handle sits inside the image instead of centred
        // on the edge.
        val topLeftTop = (with(density) { topLeftOffset.value.y.toDp() } - smallPadding).coerceAtLeast(0.dp)
        Spacer(
            modifier = Modifier
                .padding(
                    start = (with(density) { topLeftOffset.value.x.toDp() } - smallPadding).coerceAtLeast(0.dp),
                    top = topLeftTop
                )
                .size(largePadding)
                .background(MaterialTheme.colors.primary, CircleShape)
                .pointerInput(Unit) {
                    // pointerInput(Unit) never restarts, but the lambdas read each holder's value
                    // when they run, so they always see the current offsets and size. onDrag only
                    // moves this corner; the state is written once, on release.
                    detectDragGestures(
                        onDragEnd = {
                            updateCropBounds(
                                state,
                                topLeftOffset,
                                topRightOffset,
                                bottomRightOffset,
                                bottomLeftOffset,
                                cropSize,
                                lastSize
                            )
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            topLeftOffset.value = coerceOffset(topLeftOffset.value + dragAmount, cropSize.value)
                        }
                    )
                }
        )

        // Same placement as the top-left handle; 8.dp and 16.dp equal smallPadding and
        // largePadding.
        val topRightTop = (with(density) { topRightOffset.value.y.toDp() } - 8.dp).coerceAtLeast(0.dp)
        Spacer(
            modifier = Modifier
                .padding(
                    start = (with(density) { topRightOffset.value.x.toDp() } - 8.dp).coerceAtLeast(0.dp),
                    top = topRightTop
                )
                .size(16.dp)
                .background(MaterialTheme.colors.primary, CircleShape)
                .pointerInput(Unit) {
                    detectDragGestures(
                        onDragEnd = {
                            updateCropBounds(
                                state,
                                topLeftOffset,
                                topRightOffset,
                                bottomRightOffset,
                                bottomLeftOffset,
                                cropSize,
                                lastSize
                            )
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            topRightOffset.value = coerceOffset(topRightOffset.value + dragAmount, cropSize.value)
                        }
                    )
                }
        )

        // Same placement and drag handling as the top-left handle, for the bottom-left corner.
        val bottomLeftTop = (with(density) { bottomLeftOffset.value.y.toDp() } - 8.dp).coerceAtLeast(0.dp)
        Spacer(
            modifier = Modifier
                .padding(
                    start = (with(density) { bottomLeftOffset.value.x.toDp() } - 8.dp).coerceAtLeast(0.dp),
                    top = bottomLeftTop
                )
                .size(16.dp)
                .background(MaterialTheme.colors.primary, CircleShape)
                .pointerInput(Unit) {
                    detectDragGestures(
                        onDragEnd = {
                            updateCropBounds(
                                state,
                                topLeftOffset,
                                topRightOffset,
                                bottomRightOffset,
                                bottomLeftOffset,
                                cropSize,
                                lastSize
                            )
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            bottomLeftOffset.value = coerceOffset(bottomLeftOffset.value + dragAmount, cropSize.value)
                        }
                    )
                }
        )

        // Same placement as the other handles; the drag handling is the shared
        // dragBottomRightCorner.
        val bottomRightTop = (with(density) { bottomRightOffset.value.y.toDp() } - 8.dp).coerceAtLeast(0.dp)
        Spacer(
            modifier = Modifier
                .padding(
                    start = (with(density) { bottomRightOffset.value.x.toDp() } - 8.dp).coerceAtLeast(0.dp),
                    top = bottomRightTop
                )
                .size(16.dp)
                .background(MaterialTheme.colors.primary, CircleShape)
                .pointerInput(Unit) {
                    dragBottomRightCorner(
                        state,
                        topLeftOffset,
                        topRightOffset,
                        bottomRightOffset,
                        bottomLeftOffset,
                        cropSize,
                        lastSize
                    )
                }
        )
    }
}

/**
 * Puts the corners on the four edges of the given size. The call site has just written that size
 * into cropSize.
 */
fun resetCorners(
    topLeftOffset: MutableState<Offset>,
    topRightOffset: MutableState<Offset>,
    bottomLeftOffset: MutableState<Offset>,
    bottomRightOffset: MutableState<Offset>,
    cropSize: MutableState<Size>,
    lastSize: MutableState<Size>,
    cropHistory: MutableIntState,
    size: Size
) {
    topLeftOffset.value = Offset(0f, 0f)
    topRightOffset.value = Offset(size.width, 0f)
    bottomLeftOffset.value = Offset(0f, size.height)
    bottomRightOffset.value = Offset(size.width, size.height)
    // lastSize takes whatever cropSize holds at call time.
    lastSize.value = cropSize.value
    cropHistory.intValue = cropHistory.intValue + 1
}

/**
 * The crop's upper-left and lower-right corners. Corners are dragged independently, so which one
 * is really upper-left or lower-right is worked out from all four. Dragging the top-left corner
 * past the right edge swaps its role.
 */
fun cropCorners(
    topLeftOffset: MutableState<Offset>,
    topRightOffset: MutableState<Offset>,
    bottomRightOffset: MutableState<Offset>,
    bottomLeftOffset: MutableState<Offset>,
): Pair<Offset, Offset> {
    // Split the corners into the left and the right pair, then take the upper and lower corner of each pair
    val corners = listOf(
        topLeftOffset.value,
        topRightOffset.value,
        bottomRightOffset.value,
        bottomLeftOffset.value,
    ).sortedBy { it.x }
    // sortedBy is stable, so corners with equal x keep list order. Unmoved corners on 400×300 sort
    // as (0,0), (0,300), (400,0), (400,300), giving (0,0) and (400,300). Drag the top-left corner
    // to (500,50) and the left pair becomes (0,300) and (400,0). The right pair becomes (400,300)
    // and (500,50). The result is (400,0) to (400,300).
    val leftCorners = corners.subList(0, 2)
    val rightCorners = corners.subList(2, 4)
    // With equal y, minBy and maxBy return the first of the two, which is the earlier one in the
    // sorted list.
    val upperLeft = leftCorners.minBy { it.y }
    val lowerRight = rightCorners.maxBy { it.y }
    return upperLeft to lowerRight
}

/** The crop's corners (cropCorners) into the state, at drag end. */
fun updateCropBounds(
    state: PhotoEditState,
    topLeftOffset: MutableState<Offset>,
    topRightOffset: MutableState<Offset>,
    bottomRightOffset: MutableState<Offset>,
    bottomLeftOffset: MutableState<Offset>,
    cropSize: MutableState<Size>,
    lastSize: MutableState<Size>,
) {
    val (upperLeft, lowerRight) = cropCorners(topLeftOffset, topRightOffset, bottomRightOffset, bottomLeftOffset)
    state.topLeft = upperLeft
    state.bottomRight = lowerRight
    // The measured size the corners were clamped to goes along with them, since the offsets are in
    // that size's pixel space.
    state.cropSize = cropSize.value
    state.lastSize = lastSize.value
}

// Clamps the offset into the rectangle from the origin to the given size
fun coerceOffset(
    offset: Offset,
    bounds: Size
): Offset {
    // The bounds always start at the origin. With bounds 400×300, offset (-20, 350) becomes (0,
    // 300). Before the image is measured the bounds are Size.Zero, so every offset collapses to
    // (0,0).
    val minX = 0f
    val minY = 0f
    val maxX = minX + bounds.width
    val maxY = minY + bounds.height

    return Offset(
        x = when {
            offset.x <= minX -> minX
            offset.x >= maxX -> maxX
            else -> offset.x
        },
        y = when {
            offset.y <= minY -> minY
            offset.y >= maxY -> maxY
            else -> offset.y
        }
    )
}

/**
 * smallPadding is half of largePadding, which is the handle's diameter, so subtracting it centres
 * a handle on its corner. The screen padding reuses the same 16 dp.
 */
val smallPadding = 8.dp
val largePadding = 16.dp
val screenPadding = largePadding
