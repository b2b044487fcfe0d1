/*
 * A View subclass with no behaviour of its own, constructible from layout XML.
 */
package cz.ixderen.argame.ui.structure.sheets

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SheetOverlayView constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0)
