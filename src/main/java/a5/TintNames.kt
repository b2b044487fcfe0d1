package a5

import android.content.res.ColorStateList
import android.content.res.TypedArray
import androidx.appcompat.widget.TintTypedArray

// Maps the compiled build's shrunk name of appcompat's TintTypedArray (a5.n) onto it: y is the
// TypedArray it wraps, H its colour state list at an index.

typealias n = TintTypedArray

val TintTypedArray.y: TypedArray get() = wrappedTypeArray

fun TintTypedArray.H(index: Int): ColorStateList? = getColorStateList(index)
