package app.action

import android.content.Context
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.cache2.DataInputState
import app.map4.ClusterIcons
import app.ui.follow.FollowContentLambda
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Location
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/** The event's day picked in [state] (UTC midnight millis) as a local day, or null. */
@OptIn(ExperimentalMaterial3Api::class)
private fun pickedDay(state: DatePickerState): DateTime? = state.selectedDateMillis?.let {
    val utc = DateTime(it, DateTimeZone.UTC)
    DateTime(utc.year, utc.monthOfYear, utc.dayOfMonth, 0, 0)
}

private fun DataInputState.show(day: DateTime?) {
    inputState.text.value = FormatDayMonthYear(day)
    updateValue(day)
}

/**
 * Confirms the start day: it fills the start input (with no day picked, the day it shows, today
 * for a new event); an end day before it is cleared, since the end picker takes no day before the start.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateFromConfirmButton(
    state: DatePickerState, dateFromField: DataInputState, dateToField: DataInputState,
    dateFrom: MutableState<DateTime?>, dateTo: MutableState<DateTime?>, visible: MutableState<Boolean>,
) {
    TextButton(onClick = {
        val day = pickedDay(state) ?: dateFromField.state.value as DateTime?
        dateFrom.value = day
        dateFromField.show(day)
        if (day != null && dateTo.value?.isBefore(day) == true) {
            dateTo.value = null
            dateToField.show(null)
        }
        visible.value = false
    }) { Text(stringResource(android.R.string.ok)) }
}

/** Confirms the end day into the end input. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateToConfirmButton(
    state: DatePickerState, dateToField: DataInputState, dateTo: MutableState<DateTime?>,
    dateFrom: MutableState<DateTime?>, visible: MutableState<Boolean>,
) {
    // The compiled slot content, FollowContentLambda's kind 8, draws it on the same arguments.
    FollowContentLambda(state, dateToField, dateTo, dateFrom, visible, 8).invoke(currentComposer, 0)
}

/** The end day's 'OK': the picked day goes to [dateTo] and its input, and the picker closes. */
@OptIn(ExperimentalMaterial3Api::class)
fun confirmDateTo(state: DatePickerState, dateToField: DataInputState, dateTo: MutableState<DateTime?>, visible: MutableState<Boolean>) {
    val day = pickedDay(state)
    dateTo.value = day
    dateToField.show(day)
    visible.value = false
}

/** Confirms the start time: hour and minute, and the time input as "HH:mm". */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeConfirmButton(
    state: TimePickerState, hour: MutableState<*>, minute: MutableState<*>, timeField: DataInputState, visible: MutableState<Boolean>,
) {
    // The compiled slot content, FollowContentLambda's kind 7, draws it on the same arguments.
    FollowContentLambda(state, hour, minute, timeField, visible, 7).invoke(currentComposer, 0)
}

/** The time's 'OK': hour and minute, and the time input as "HH:mm"; the picker closes. */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
fun confirmTime(state: TimePickerState, hour: MutableState<*>, minute: MutableState<*>, timeField: DataInputState, visible: MutableState<*>) {
    (hour as MutableState<Int?>).value = state.hour
    (minute as MutableState<Int?>).value = state.minute
    val time = "%02d:%02d".format(state.hour, state.minute)
    timeField.inputState.text.value = time
    timeField.updateValue(time)
    (visible as MutableState<Boolean>).value = false
}

/** The form's map preview: it keeps the map and its markers in the holders and marks the event's position. */
@Suppress("UNCHECKED_CAST")
fun onLocationMapReady(context: Context, location: Location, mapState: MutableState<*>, markerState: MutableState<*>) =
    { _: MapView, map: MapboxMap, markers: PointAnnotationManager ->
        (mapState as MutableState<Any?>).value = map
        (markerState as MutableState<Any?>).value = markers
        markers.deleteAll()
        markers.create(
            PointAnnotationOptions().withPoint(Point.fromLngLat(location.longitude, location.latitude))
                .withIconImage(ClusterIcons.getCategoryIcon(context, null)).withIconAnchor(IconAnchor.BOTTOM)
        )
        Unit
    }

/** Opens the map to move the event's position. */
fun openLocationMap(navController: NavHostController) = navController.navigate("main/pick/location?type=event_action")
