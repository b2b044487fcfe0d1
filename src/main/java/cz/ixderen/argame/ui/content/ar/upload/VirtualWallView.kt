/*
 * Lays a 10-column by 20-row grid of geo-located cells over the view and projects it, along with
 * avatar pins, onto the screen. setBoundaries spreads the cell locations between two corner
 * points. onMeasure turns the wall's real width and height into GridMetrics once the view has a
 * size. updateLocation converts each cell to a vector relative to the player, and
 * updateFromRotation projects those vectors through a matrix, places the grid from one anchor cell
 * and triggers onDraw. onDraw turns the cells by -yawDegrees around the middle cell, and cellAt
 * undoes that turn to find the cell under a tap.
 */
package cz.ixderen.argame.ui.content.ar.upload

import gestures.WallGestureListener

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.location.Location
import android.opengl.Matrix
import android.content.res.Resources
import android.util.TypedValue
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import app.location3.DebugFlags

import app.arview.PaintHolder

import android.webkit.ValueCallback

import app.game.panels.WallCellListener
import app.game.panels.GridMetrics

import cz.ixderen.argame.ar.LocationHelper
import cz.ixderen.argame.data.model.ar.ArWallBoundaries
import cz.ixderen.argame.data.model.ar.ArWallCell
import cz.ixderen.argame.data.model.ar.AvatarPin
import cz.ixderen.argame.data.model.response.GameConfigurationData

import kotlin.math.abs
import kotlin.math.absoluteValue

class VirtualWallView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * rows and columns fix the grid at 20 by 10. setBoundaries allocates exactly 10 * 20 cells,
     * and indexing uses columns * row + column, so changing either count means changing that
     * literal too.
     */
    private val rows: Int
        get() = 20
    private val columns: Int
        get() = 10
    /**
     * Set by setBoundaries. onMeasure needs it to build wallDimensions, and updateFromRotation
     * stops before the grid layout while it is null.
     */
    var boundaries: ArWallBoundaries? = null

    /**
     * Cells are stored row by row, with index = columns * row + column. This is null until
     * setBoundaries. Every method that walks it returns early on null, except updateCellSizes,
     * which asserts it.
     */
    private var cells: Array<ArWallCell>? = null
    /**
     * Built in onMeasure only while still null and only once boundaries exist. setBoundaries
     * requests no layout, so this stays null until the next measure pass. Until then
     * updateFromRotation and the pin drawing in onDraw return early.
     */
    private var wallDimensions: GridMetrics? = null
    var lastLocation: Location? = null
    var wallClickListener: WallCellListener? = null
    var onWallChanged: ValueCallback<*>? = null

    /**
     * onDraw and cellAt both read this, so the drawn turn and the tap mapping stay in step.
     */
    var yawDegrees = 0f       // Kolem osy Y (klopení vlevo/vpravo)

    /**
     * Filled by updateLocation with the player's ECEF point, which serves as the reference for
     * every cell's local vector.
     */
    val rotations = FloatArray(3)

    private val gestureDetector: GestureDetector

    init {
        // Every touch event goes to this detector, built with a WallGestureListener that holds
        // this view.
        gestureDetector = GestureDetector(context, WallGestureListener(this, 3))
    }

    /**
     * Replaces boundaries and rebuilds all 200 cells. Column c lies c tenths of the A-B horizontal
     * difference away from locationA, and row r lies r twentieths of the height difference below
     * it. Cell 0 is therefore exactly locationA, while column 9 and row 19 stop one step short of
     * locationB. Example: A at 250 m and B at 200 m give altStep 2.5, so row 4 sits at 240 m. The
     * new cells get no vectors here, so updateLocation must run before updateFromRotation projects
     * them.
     */
    fun setBoundaries(startPoint: GameConfigurationData.GamePanel.Point, endPoint: GameConfigurationData.GamePanel.Point) {

        boundaries = ArWallBoundaries(startPoint, endPoint)

        val start = boundaries!!.startPoint
        val end = boundaries!!.endPoint

        val locationA = Location("")
        val locationB = Location("")
        orderCorners(start, end, locationA, locationB)

        val deltaLat = (locationA.latitude - locationB.latitude).toFloat()
        val deltaLon = (locationA.longitude - locationB.longitude).toFloat()
        val deltaAlt = (locationA.altitude - locationB.altitude).toFloat()

        val latStep = deltaLat / columns
        val lonStep = deltaLon / columns
        val altStep = deltaAlt / rows

        cells = Array(10 * 20) { i ->
            val col = i % columns
            val row = i / columns

            val location = Location("")
            // deltaLat and deltaLon are A minus B, so columns step from locationA towards locationB.
            location.latitude = locationA.latitude - (latStep * col)
            location.longitude = locationA.longitude - (col * lonStep)
            location.altitude = locationA.altitude - (row * altStep)
            val cell = ArWallCell(i, location)
            // Logs every cell, which is 200 lines per call.
            Log.d("jdoe", "new cell: $location")
            cell

        }

    }

    // Promítne buňky a piny na obrazovku podle matice
    fun updateFromRotation(matrix: FloatArray, rotations: FloatArray) {

        // The rotations parameter shadows the field of the same name that updateLocation fills.
        // Only its index 2 is read here, as yaw.
        yawDegrees = Math.toDegrees(rotations[2].toDouble()).toFloat()
        val pitchDeg = Math.toDegrees(rotations[0].toDouble())
        val rollDeg = Math.toDegrees(rotations[1].toDouble())

        cells?.forEach { cell ->
            val viewWidth = width
            val viewHeight = height

            // 1. Získání pozice v NDC (Normalized Device Coordinates)
            val clipCoords = cell.scale

            // The result is written into cell.scale itself, so afterwards it holds the cell's clip
            // coordinates, and onDraw reads its z (index 2) as depth. cell.rotation must already
            // hold the vector from updateLocation.
            Matrix.multiplyMV(clipCoords, 0, matrix, 0, cell.rotation, 0)

// clipCoords nyní obsahuje x, y, z a w komponenty
            val x = clipCoords[0]
            val y = clipCoords[1]
            val w = clipCoords[3]

// NDC (Normalized Device Coordinates)
            val ndcX = x / w
            val ndcY = y / w

// 2. Převod souřadnic NDC na souřadnice View
            val centerX = (ndcX + 0.5f) * viewWidth
            // NDC 0 maps to the view's middle. With width 1000 and ndcX 0.2, centerX = 0.7 * 1000
            // = 700. Y is flipped: ndcY 0.2 with height 2000 gives 0.3 * 2000 = 600.
            val centerY = (0.5f - ndcY) * viewHeight
            // A changed projected centre clears hasBounds, so updateBounds rebuilds the rectangle.
            // The projected point is kept in prevCenterX/prevCenterY, apart from centerX/centerY,
            // which the grid layout below sets.
            if (cell.prevCenterX != centerX) {
                if (cell.hasBounds) {
                    cell.hasBounds = false
                }
            }
            cell.prevCenterX = centerX
            if (cell.prevCenterY != centerY) {
                cell.hasBounds = false
            }
            cell.prevCenterY = centerY

            cell.updateBounds()

        }

        avatarPins.forEach { pin ->
            val viewWidth = width
            val viewHeight = height
            val clipCoords = pin.projected
            // Pins get the same projection into pin.projected. onDraw later tests projected[2] for
            // pins that have no wall cell, and turns each pin around fallbackX/fallbackY.
            Matrix.multiplyMV(clipCoords, 0, matrix, 0, pin.pinPosition, 0)
            val w = clipCoords[3]
            val ndcY = clipCoords[1] / w
            pin.fallbackX = (clipCoords[0] / w + 0.5f) * viewWidth
            pin.fallbackY = (0.5f - ndcY) * viewHeight
            pin.updateBounds()
        }

        // Without boundaries, cells or wallDimensions the method returns here, before the layout,
        // updateCellSizes and invalidate, so this call triggers no redraw.
        val wallBoundaries = boundaries ?: return
        val wallCells = cells ?: return
        val dims = wallDimensions ?: return

        // Gives the wall size in pixels from GridMetrics. A tenth of the width and a twentieth of
        // the height give each cell's size.
        val wallWidth = dims.scaledWidth * dims.scale * dims.widthRatio
        val wallHeight = dims.scaledHeight * dims.scale * dims.heightRatio
        val cellWidth = wallWidth / columns
        val cellHeight = wallHeight / rows

        // Buňka nejblíže prvnímu rohu zdi slouží jako kotva mřížky
        val corner = Location("")
        // corner receives locationA, the same corner setBoundaries starts the grid from. The
        // second Location is only a placeholder.
        orderCorners(wallBoundaries.startPoint, wallBoundaries.endPoint, corner, Location(""))
        var anchorCell: ArWallCell? = null
        // The first cell is taken outright. A later cell wins on an exact match or on a strictly
        // smaller sum of absolute latitude, longitude and altitude differences, so ties keep the
        // earlier cell. With the grid from setBoundaries, cell 0 lies on corner at distance 0 and
        // stays the anchor.
        for (candidate in wallCells) {
            val candidateLocation = candidate.location
            val current = anchorCell
            if (current != null) {
                if (corner.latitude == candidateLocation.latitude && corner.longitude == candidateLocation.longitude
                    && corner.altitude == candidateLocation.altitude
                ) {
                    anchorCell = candidate
                    break
                }
                val currentLocation = current.location
                val currentDistance = abs(currentLocation.latitude - corner.latitude) +
                        abs(currentLocation.longitude - corner.longitude) +
                        abs(currentLocation.altitude - corner.altitude)
                val candidateDistance = abs(candidateLocation.latitude - corner.latitude) +
                        abs(candidateLocation.longitude - corner.longitude) +
                        abs(candidateLocation.altitude - corner.altitude)
                if (!(candidateDistance < currentDistance)) {
                    continue
                }
            }
            anchorCell = candidate
        }
        // This is never null: cells from setBoundaries always number 200, so the loop sets the
        // anchor at least once.
        val anchor = anchorCell!!

        val rowCount = rows
        for (row in 0 until rowCount) {
            val rowStart = columns * row
            val columnCount = columns
            for (column in 0 until columnCount) {
                val cell = wallCells[rowStart + column]
                // Only the anchor's projected point is used, and every cell is offset from it.
                // Example: with the anchor at (100, 50) and cells 30 by 20 px, cell 23 (row 2,
                // column 3) is centred at (190, 90). Rows grow downwards, matching the falling
                // altitude per row.
                val centerX = column * cellWidth + anchor.prevCenterX
                val centerY = row * cellHeight + anchor.prevCenterY
                if (cell.centerX != centerX && cell.hasBounds) {
                    cell.hasBounds = false
                }
                cell.centerX = centerX
                if (cell.centerY != centerY && cell.hasBounds) {
                    cell.hasBounds = false
                }
                cell.centerY = centerY
                cell.updateBounds()
            }
        }

        // Sizes are set after the centres, then invalidate schedules onDraw.
        updateCellSizes()
        invalidate() // Vyvolá onDraw
    }

    /**
     * Gives every cell the same width and height from wallDimensions and clears hasBounds where
     * the size changed. Its !! assertions need boundaries, cells and wallDimensions set;
     * updateFromRotation calls it only after checking all three.
     */
    private fun updateCellSizes() {
        boundaries!!
        val wallCells = cells!!
        val dims = wallDimensions!!
        val wallWidth = dims.scaledWidth * dims.scale * dims.widthRatio
        val wallHeight = dims.scaledHeight * dims.scale * dims.heightRatio
        val cellWidth = wallWidth / columns
        val cellHeight = wallHeight / rows
        for (cell in wallCells) {
            val viewWidth = measuredWidth
            val viewHeight = measuredHeight
            if (cell.width != cellWidth && cell.hasBounds) {
                cell.hasBounds = false
            }
            cell.width = cellWidth
            if (cell.height != cellHeight && cell.hasBounds) {
                cell.hasBounds = false
            }
            cell.height = cellHeight
            cell.updateBounds()
        }
    }


    /**
     * Draws in two passes: first the cells under one turn around the middle cell, then, after
     * restore, the pins, each turned around its own fallback point.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()

        cells?.let { wallCells ->
// 1. Najdeme prostředek zdi pro pivot rotace
            val middleCell = middleCell(wallCells)
            val pivotX = middleCell.centerX
            val pivotY = middleCell.centerY

// 2. Aplikujeme rotaci
            canvas.rotate(-yawDegrees, pivotX, pivotY)
        }


        cells?.forEach { cell ->

            if (!cell.hasBounds) {
                cell.updateBounds()
            }
            cell.screenRect.set(cell.bounds.left, cell.bounds.top, cell.bounds.right, cell.bounds.bottom)

            // cell.scale holds the clip coordinates from the last updateFromRotation. Only cells
            // with clip z below 10 are checked and drawn. screenRect is refreshed for every cell
            // regardless, so cellAt can hit cells even when nothing is drawn.
            val depth = cell.scale[2]

            if (depth < 10f) {
                // If updateBounds above still left hasBounds false, the draw throws instead of
                // drawing the rectangle.
                if (!cell.hasBounds) {
                    throw IllegalStateException("ArCell is not validated in 2d space. call revalidateCanvasRectangle()")
                }
                // Cells are painted only while the drawArWalls debug flag is on.
                if (DebugFlags.developerConfig.drawArWalls) {
                    cell.labelPaint.color = Color.parseColor("#80FFFFFF")
                    cell.labelPaint.style = Paint.Style.FILL
                    canvas.drawRect(cell.screenRect, cell.labelPaint)
                    cell.labelPaint.color = Color.RED
                    cell.labelPaint.style = Paint.Style.STROKE
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the outline is 2 dp wide on the
                    // system display metrics.
                    cell.labelPaint.strokeWidth = TypedValue.applyDimension(1, 2f, Resources.getSystem().displayMetrics)
                    canvas.drawRect(cell.screenRect, cell.labelPaint)
                    val label = cell.index.toString()
                    cell.labelPaint.style = Paint.Style.FILL
                    cell.labelPaint.color = Color.BLACK
                    cell.labelPaint.strokeWidth = TypedValue.applyDimension(1, 1f, Resources.getSystem().displayMetrics)
                    // The baseline sits half a text size below the rectangle's centre, which
                    // roughly centres the digits vertically.
                    canvas.drawText(label, 0, label.length, cell.screenRect.centerX(), cell.screenRect.centerY() + (cell.labelPaint.textSize / 2), cell.labelPaint)
                }
            }
        }
        canvas.restore()

        // Pins need wallDimensions, because each pin's scale is set to dims.scale before drawing.
        val dims = wallDimensions ?: return
        if (avatarPins.isNotEmpty()) {
            avatarPins.forEach {
                // Správně nastavené RectF (Left, Top, Right, Bottom)
                it.updateBounds()
                // bounds is copied from hitBox after updateBounds, so the bitmap fills the pin's
                // hit box.
                it.bounds.set(it.hitBox.left, it.hitBox.top, it.hitBox.right, it.hitBox.bottom)
                val rotation = -yawDegrees
                val cellWidth = dims.scale
                it.scale = cellWidth
                val wallCell = it.wallCell
                // A pin tied to a wall cell follows that cell's depth test (clip z below 10). A
                // pin without one is drawn only when its own clip z is negative and it has a
                // bitmap.
                if (wallCell != null) {
                    if (wallCell.scale[2] < 10f) {
                        canvas.save()
                        canvas.rotate(rotation, it.fallbackX, it.fallbackY)
                        if (it.bitmap != null) {
                            (it.bitmap)?.let { bitmap -> canvas.drawBitmap(bitmap, null, it.bounds, PaintHolder.PAINT) }
                        }
                        canvas.restore()
                    }
                } else {
                    if (it.projected[2] < 0f && it.bitmap != null) {
                        canvas.save()
                        canvas.rotate(rotation, it.fallbackX, it.fallbackY)
                        if (it.bitmap != null) {
                            (it.bitmap)?.let { bitmap -> canvas.drawBitmap(bitmap, null, it.bounds, PaintHolder.PAINT) }
                        }
                        canvas.restore()
                    }
                }
            }
        }
    }

    /**
     * Width is the metres from startPoint to endAtStartHeight, measured with Location.distanceTo.
     * Height is the absolute altitude gap between startPoint and startAtEndHeight. wallDimensions
     * is built once, so later size changes keep the first measured size, while bounds follows
     * every measure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (wallDimensions == null && boundaries != null) {
            val nearTopLeft = boundaries!!.startPoint
            val nearPitchTop = boundaries!!.endAtStartHeight
            val nearPitchBottom = boundaries!!.startAtEndHeight
            val realWidth = nearTopLeft.distanceTo(nearPitchTop).absoluteValue
            val realHeight = (nearTopLeft.altitude.minus(nearPitchBottom.altitude)).absoluteValue.toFloat();
            val measuredHeight = measuredHeight.toFloat()
            val measuredWidth = measuredWidth.toFloat()
            wallDimensions = GridMetrics(realWidth, realHeight, measuredWidth, measuredHeight)
        }
        bounds.set(
            0f, // Left
            0f, // Top
            measuredWidth.toFloat(), // Right
            measuredHeight.toFloat() // Bottom
        )
    }

    val bounds = RectF(0f, 0f, 0f, 0f)
    /**
     * updateFromRotation projects these pins and onDraw draws them.
     */
    val avatarPins = java.util.ArrayList<AvatarPin>()

    /**
     * Keeps the player's [location] and its ECEF point (in [rotations]), and fills each cell's
     * vector from them as AvatarPin fills its own, for the projection to place the cells.
     */
    fun updateLocation(location: Location) {
        lastLocation = location
        LocationHelper.locationToEcefInto(location, rotations)
        cells?.forEach { cell ->
            LocationHelper.locationToEcefInto(cell.location, cell.position)
            // cell.position receives the cell's ECEF point, and cell.rotation its vector relative
            // to the player, which updateFromRotation multiplies by the matrix.
            LocationHelper.ecefToEnu(location, rotations, cell.position, cell.rotation)
        }
    }

    /**
     * The drawn cell under a tap at ([x], [y]), if any. onDraw turns the cells by -yawDegrees
     * around the middle cell, so the tap is turned back by yawDegrees before the cells are hit.
     */
    fun cellAt(x: Float, y: Float): ArWallCell? {
        val wallCells = cells ?: return null
        val pivot = middleCell(wallCells)
        val angle = Math.toRadians(yawDegrees.toDouble())
        val dx = x - pivot.centerX
        val dy = y - pivot.centerY
        // Rotates the tap by +yawDegrees around the pivot. Example: yaw 90, pivot (500, 500), tap
        // (600, 500): dx 100 and dy 0 give (500, 600), which is the point onDraw's -90 turn draws
        // at the tap.
        val cellX = pivot.centerX + (dx * Math.cos(angle) - dy * Math.sin(angle)).toFloat()
        val cellY = pivot.centerY + (dx * Math.sin(angle) + dy * Math.cos(angle)).toFloat()
        // Only cells with built rectangles are hit. Where rectangles overlap, the higher index
        // wins, since it is drawn later.
        return wallCells.lastOrNull { it.hasBounds && it.screenRect.contains(cellX, cellY) }
    }

    /**
     * Index columns * rows / 2 + columns / 2 = 105, which is row 10, column 5. This is the pivot
     * for both drawing and tap mapping.
     */
    private fun middleCell(wallCells: Array<ArWallCell>) = wallCells[(columns * rows / 2) + (columns / 2)]

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // If the detector returns false for ACTION_DOWN, Android sends this view no further events
        // of that gesture.
        return gestureDetector.onTouchEvent(event)
    }

    companion object {

        /**
         * Latitude and longitude are copied as a pair from the point with the lower longitude
         * (start on a tie). Altitude is chosen separately, with the higher one going to locationA
         * (start on a tie). So A can pair one point's position with the other's height: start at
         * 14.40, 200 m and end at 14.41, 250 m give A the start's position at 250 m.
         */
        fun orderCorners(start: Location, end: Location, locationA: Location, locationB: Location) {
            // locationA dostane polohu s nižší longitude a vyšší výšku, locationB zbytek

            if (start.longitude <= end.longitude) {
                locationA.latitude = start.latitude
                locationA.longitude = start.longitude
                locationB.latitude = end.latitude
                locationB.longitude = end.longitude
            } else {
                locationA.latitude = end.latitude
                locationA.longitude = end.longitude
                locationB.latitude = start.latitude
                locationB.longitude = start.longitude
            }
            if (start.altitude < end.altitude) {
                locationA.altitude = end.altitude
                locationB.altitude = start.altitude
            } else {
                locationA.altitude = start.altitude
                locationB.altitude = end.altitude
            }

        }

    }

}
