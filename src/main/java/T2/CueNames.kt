package T2

import androidx.media3.common.text.Cue

// Maps the compiled build's shrunk name of media3's Cue.Builder (T2.a_2) onto it: a is its text, j
// its text size's type and k its text size, each set through the builder's public setters.

typealias a_2 = Cue.Builder

var Cue.Builder.a: CharSequence?
    get() = text
    set(value) {
        setText(value!!)
    }

var Cue.Builder.j: Int
    get() = textSizeType
    set(value) {
        setTextSize(textSize, value)
    }

var Cue.Builder.k: Float
    get() = textSize
    set(value) {
        setTextSize(value, textSizeType)
    }
