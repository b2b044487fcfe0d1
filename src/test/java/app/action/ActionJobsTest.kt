package app.action

import androidx.compose.runtime.mutableStateOf
import app.cache.AppData
import app.cache.RequestContinuation
import app.cache2.DataInputState
import app.cache2.Invalid
import app.cache2.PasswordState
import app.cache2.ValidatorGroup
import app.place.placeRepository
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Creating an event as its form sends it, and the rules of its dates and times. */
@RunWith(RobolectricTestRunner::class)
class ActionJobsTest {
    /**
     * The event form and what it sent. Its fields go to the submit action in the order it takes
     * them: city part, country, operator, contact, city, name, description, phone, street, postal
     * code, email.
     */
    private class Form(val location: Location? = Location.Success(50.0, 14.0, 0.0, "gps", true)) {
        val error = mutableStateOf("")
        val hour = mutableStateOf<Int?>(9)
        val minute = mutableStateOf<Int?>(5)
        val allDay = mutableStateOf(false)
        val dateTo = DataInputState(field(""), DateTime(2030, 5, 2, 0, 0))
        val dateFrom = DataInputState(field(""), DateTime(2030, 5, 1, 0, 0))
        val category = DataInputState(field(""), null)
        val fields = listOf("Old Town", "CZ", "Mill Club", "Jan", "Praha", "Mill fest", "Music at the mill", "420111", "Main 1", "11000", "jan@example.org")
            .map { field(it) }
        var sent: ActionDetailRequestResponse? = null
        val submit = fields.let { f ->
            ActionDetailSubmitter(error, hour, minute, allDay, dateTo, dateFrom, category, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8],
                f[9], f[10], ValidatorGroup(f), RuntimeEnvironment.getApplication(), location, null) { sent = it }
        }
    }

    @Test
    fun createdEventLoadsWithWhatTheFormSent() {
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            val form = Form()
            form.submit()
            val id = runBlocking { app.creationApi.getService().updateActionDetail(form.sent!!) }.body()!!.actionDetail.id!!
            val repository = app.placeRepository()
            val shown = runBlocking {
                repository.cachedFlow("action_$id", CacheConfig.NoCache, RequestContinuation(repository, id, null, 0)).last()
            }.value as ActionDetailRequestResponse
            val detail = shown.actionDetail
            assertEquals("Mill fest", detail.name)
            assertEquals("Music at the mill", detail.description)
            assertEquals("Praha", detail.city)
            assertEquals(50.0, detail.lat!!, 0.0)
            assertEquals(9, detail.startHour)
            assertEquals(5, detail.startMinute)
            assertEquals(1, detail.dateFrom2!!.dayOfMonth)
            assertEquals(2, detail.dateTo2!!.dayOfMonth)
        }
    }

    @Test
    fun eventFormSendsPaddedTimeAndWaitsForValidFieldsAndPlace() {
        val form = Form()
        form.submit()
        // Hour 9 and minute 5 go as 09:05:00; a form that is not all-day sends write access 2.
        assertEquals(9, form.sent!!.actionDetail.startHour)
        assertEquals(5, form.sent!!.actionDetail.startMinute)
        assertEquals(2, form.sent!!.actionDetail.writeAccess)

        val allDay = Form()
        allDay.allDay.value = true
        allDay.minute.value = null
        allDay.submit()
        assertEquals(0, allDay.sent!!.actionDetail.writeAccess)
        // Without a minute no time is sent.
        assertNull(allDay.sent!!.actionDetail.startHour)

        val invalid = Form()
        invalid.fields[5].setError(Invalid("Enter a name"))
        invalid.submit()
        assertNull(invalid.sent)
        assertTrue(invalid.fields.all { it.touched.value })

        val unplaced = Form(location = null)
        unplaced.submit()
        assertNull(unplaced.sent)
        assertEquals("Choose the place on the map", unplaced.error.value)
    }

    @Test
    fun pickableDaysAreTheReferenceDayAndLater() {
        val reference = DateTime(2030, 5, 10, 12, 0)
        val pickable = IsTodayOrPast(reference)
        assertTrue(pickable(DateTime(2030, 5, 10, 0, 0).millis))
        assertTrue(pickable(DateTime(2030, 6, 1, 0, 0).millis))
        assertFalse(pickable(DateTime(2030, 5, 9, 0, 0).millis))
        // The end date's picker measures from the chosen start date when there is one.
        val afterStart = IsTodayOrPastWithHolder(reference, mutableStateOf(DateTime(2030, 5, 20, 0, 0)))
        assertFalse(afterStart(DateTime(2030, 5, 15, 0, 0).millis))
        assertTrue(afterStart(DateTime(2030, 5, 20, 8, 0).millis))
        assertTrue(IsTodayOrPastWithHolder(reference, mutableStateOf(null))(DateTime(2030, 5, 15, 0, 0).millis))
        assertEquals("09:30", TimeSuffixTrimmer("09:30:00"))
    }
}

private fun field(text: String) = PasswordState(mutableStateOf(text), false)
