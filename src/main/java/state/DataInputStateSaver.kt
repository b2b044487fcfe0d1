package state

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import app.cache2.DataInputState
import app.cache2.PasswordState
import app.ui2.CategoryMapper
import app.ui2.CategoryStateMapper

/**
 * Saves a category input: the input's text and touched flag, and the chosen category as the map
 * of [CategoryMapper.categoryMapMapper], which [CategoryStateMapper.categoryStateMapper] reads back.
 */
class DataInputStateSaver : Saver<DataInputState, List<Any?>> {

    override fun SaverScope.save(value: DataInputState): List<Any?> =
        listOf(value.inputState.text.value, value.inputState.touched.value, CategoryMapper.categoryMapMapper(value))

    override fun restore(value: List<Any?>): DataInputState =
        CategoryStateMapper.categoryStateMapper(
            value[2], PasswordState(mutableStateOf(value[0] as String), value[1] as Boolean)
        ) as DataInputState
}
