package app.vector

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import app.compose.runComposable

/*
 * Maps the compiled build's made-up names of package app.vector onto ui's vector graphics: a
 * vector's group (ImageArgsMap) and RenderVectorGroup, which draws it with its configs by name.
 */
typealias ImageArgsMap = VectorGroup

object CmpConfig {
    /** RenderVectorGroup(group, configs) in the compiled form that hand-driven code calls. */
    @Suppress("UNCHECKED_CAST")
    fun renderGroup(group: VectorGroup, configs: Map<*, *>, composer: Composer, changed: Int) =
        runComposable(composer, changed) { RenderVectorGroup(group, configs as Map<String, VectorConfig>) }
}
