package D6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.common.util.Saveables
import app.compose.valueOf

/* Maps the compiled build's shrunk class D6.a_2 onto the statics of Compose that it merged: rememberSaveable and painterResource. */
object a_2 {
    /** rememberSaveable, with inputs that may hold nulls. */
    @JvmName("rememberSaveableOfNullable")
    fun W(inputs: Array<Any?>, saver: Saver<Any, out Any>?, key: String?, init: () -> Any?, composer: Composer, changed: Int): Any =
        Saveables.rememberSaveable(inputs, saver, key, { init()!! }, composer, changed)

    fun W(inputs: Array<Any>, saver: Saver<Any, out Any>?, key: String?, init: () -> Any?, composer: Composer, changed: Int): Any =
        Saveables.rememberSaveable(arrayOf(*inputs), saver, key, { init()!! }, composer, changed)

    fun M(id: Int, composer: Composer): Painter = valueOf(composer) { painterResource(id) }
}
