/*
 * Holds one MutableState and a switchId, and each call either writes a fixed value, flips a
 * Boolean or reads a typed payload out of the state, as the id selects.
 */
package app.chart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import cz.ixderen.arthur.data.model.response.CategoriesResponse
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse

// Performs the state change or read selected by switchId
class StateToggleAction(
    private val state: MutableState<*>,
    private val switchId: Int,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The cast is unchecked, so a value of the wrong type only fails at the casts below, or in
        // whoever reads the state after a write.
        val state = this.state as MutableState<Any?>
        when(switchId){
            0 -> state.value = false
            1 -> state.value = true
            2 -> state.value = true
            3 -> state.value = false
            // Read variants return the Data's payload cast to the expected response type, or null
            // when the payload is null, and they never write.
            4 -> return ((state.value as Data<*>).value as ActionDetailRequestResponse?)
            5 -> return ((state.value as Data<*>).value as CategoriesResponse?)?.categories
            6 -> state.value = true
            7 -> state.value = true
            // Flip variants need a non-null Boolean; e.g. false becomes true, while a null value
            // throws.
            8 -> state.value = !(state.value as Boolean)
            9 -> state.value = !(state.value as Boolean)
            10 -> state.value = true
            11 -> state.value = !(state.value as Boolean)
            12 -> state.value = true
            13 -> state.value =  true
            14 -> state.value = true
            15 -> state.value =  true
            16-> state.value =  false
            17-> state.value =  false
            18 -> state.value = false
            19 -> return ((state.value as Data<*>).value as PlaceDetailResponse?)
            20 -> return ((state.value as Data<*>).value as CategoriesResponse?)?.categories
            21 -> state.value = !(state.value as Boolean)
            22 -> state.value = true
            23 -> state.value = !(state.value as Boolean)
            24 -> state.value = !(state.value as Boolean)
            // Each call returns a new double state seeded from the Location, so writes to it do
            // not reach the stored Location.
            25 -> return mutableDoubleStateOf(((state.value as Location).latitude))
            26 -> return mutableDoubleStateOf(((state.value as Location).longitude))
            27-> state.value =  null
            28-> {
                state.value =  1
            }
            else -> {
                // Any id outside 0 to 28 stores 5.
                state.value = 5
            }
        }
        // Write variants return Unit; only the read variants return a value.
        return Unit
    }
}
