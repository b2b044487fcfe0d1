/*
 * Drives the event screens inside an AppData scope. ActionDetailSubmitter turns the form's states
 * into an ActionDetailRequestResponse and hands it to its callback. ActionViewModel then creates,
 * loads, updates and refreshes the event from that request. The picker predicates decide which
 * days may be chosen. View model results arrive asynchronously, so the tests poll with until. Date
 * parsing runs against a clock fixed through joda's DateTimeUtils, which is reset afterwards.
 */
package app.action

import androidx.compose.runtime.mutableStateOf
import app.cache.AppData
import app.cache2.DataInputState
import app.cache2.Invalid
import app.cache2.PasswordState
import app.cache2.ValidatorGroup
import app.place.until
import app.place.viewModel
import com.google.gson.Gson
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Creating, showing and editing an event through its screens' view model, and the rules of its form. */
@RunWith(RobolectricTestRunner::class)
class ActionJobsTest {
    /**
     * The event form and what it sent. Its fields go to the submit action in the order it takes
     * them: city part, country, operator, contact, city, name, description, phone, street, postal
     * code, email.
     */
    private class Form(
        val location: Location? = Location.Success(50.0, 14.0, 0.0, "gps", true),
        detail: ActionDetailRequestResponse.ActionDetail? = null,
    ) {
        /**
         * Receives the submitter's message when it refuses to send, as it does with no location.
         */
        val error = mutableStateOf("")
        /**
         * Hour and minute are nullable, so a form without a time can be built.
         */
        val hour = mutableStateOf<Int?>(9)
        val minute = mutableStateOf<Int?>(5)
        val allDay = mutableStateOf(false)
        val dateTo = DataInputState(field(""), DateTime(2030, 5, 2, 0, 0))
        val dateFrom = DataInputState(field(""), DateTime(2030, 5, 1, 0, 0))
        val category = DataInputState(field(""), null)
        /**
         * The tests address fields by these indexes: 4 is the city, 5 the name and 6 the
         * description.
         */
        val fields = listOf("Old Town", "CZ", "Mill Club", "Jan", "Praha", "Mill fest", "Music at the mill", "420111", "Main 1", "11000", "jan@example.org")
            .map { field(it) }
        /**
         * Stays null whenever submit declines, which is how the tests see a refused form.
         */
        var sent: ActionDetailRequestResponse? = null
        /**
         * The callback is the only way the built request leaves the submitter. ValidatorGroup
         * covers all eleven fields, so one invalid field stops the send.
         */
        val submit = fields.let { f ->
            ActionDetailSubmitter(error, hour, minute, allDay, dateTo, dateFrom, category, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8],
                f[9], f[10], ValidatorGroup(f), RuntimeEnvironment.getApplication(), location, detail) { sent = it }
        }
    }

    @Test
    fun createdEventLoadsIntoItsDetailAndAnEditShowsThere() {
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            // The creating instance. The detail below uses a second instance, so what it shows is
            // read through its own load.
            val vm = app.viewModel(::ActionViewModel)
            vm.loadAddress(Location.Success(50.0, 14.0, 0.0, "gps", true))
            // The form is sent only once address and categories have both loaded, as they are on
            // the screen.
            until { vm.addressData.value.isSuccess() && vm.categoriesData.value.isSuccess() }
            val form = Form()
            form.submit()
            vm.createAction(form.sent!!)
            until { vm.creationData.value.isSuccess() }
            // The created event's id, read from creationState once creationData succeeds, keys
            // every later call.
            val id = vm.creationState.value.value!!.actionDetail.id!!

            // The event's detail, as its screen loads it.
            val detail = app.viewModel(::ActionViewModel)
            detail.loadActionDetail(id)
            until { detail.detailState.value.isSuccess() }
            val shown = detail.detailState.value.value!!.actionDetail
            assertEquals("Mill fest", shown.name)
            assertEquals("Music at the mill", shown.description)
            assertEquals("Praha", shown.city)
            // Comes from Form's default location, 50.0, 14.0.
            assertEquals(50.0, shown.lat!!, 0.0)
            assertEquals(9, shown.startHour)
            assertEquals(5, shown.startMinute)
            // Days 1 and 2 are the Form's dateFrom and dateTo, 1 and 2 May 2030.
            assertEquals(1, shown.dateFrom2!!.dayOfMonth)
            assertEquals(2, shown.dateTo2!!.dayOfMonth)

            // Edited: a loaded detail is not requested again until the event is refreshed.
            val edit = Form(detail = shown)
            // Index 5 is the name field, so the edit renames Mill fest to Mill fest 2.
            edit.fields[5].text.value = "Mill fest 2"
            edit.submit()
            detail.updateAction(id, edit.sent!!)
            until { detail.updateData.value.isSuccess() }
            // A second loadActionDetail for the same id keeps the earlier detail, so after the
            // main looper drains the old name is still shown.
            detail.loadActionDetail(id)
            ShadowLooper.idleMainLooper()
            assertEquals("Mill fest", detail.detailState.value.value!!.actionDetail.name)
            // refreshAction loads again, and only then does the edited name appear.
            detail.refreshAction(id)
            until { detail.detailState.value.isSuccess() }
            assertEquals("Mill fest 2", detail.detailState.value.value!!.actionDetail.name)
        }
    }

    @Test
    fun anEventsDatesAreReadWholeOnADayTheirMonthHasAndThisOneLacks() {
        // Read on 10 November, a month of 30 days: the 31st of December, and a leap year's 29 February.
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 11, 10, 12, 0).millis)
        try {
            // The dates arrive as day-month-year strings under datum_od and datum_do and are read
            // into dateFrom2 and dateTo2.
            val detail = Gson().fromJson("""{"datum_od": "31-12-2026", "datum_do": "29-02-2028"}""", ActionDetailRequestResponse.ActionDetail::class.java)
            assertEquals(listOf(31, 12, 2026), detail.dateFrom2!!.run { listOf(dayOfMonth, monthOfYear, year) })
            assertEquals(listOf(29, 2, 2028), detail.dateTo2!!.run { listOf(dayOfMonth, monthOfYear, year) })
        } finally {
            // Restored in finally, so later tests get the system clock back even when an assertion
            // fails.
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    @Test
    fun eventFormSendsPaddedTimeAndWaitsForValidFieldsAndPlace() {
        val form = Form()
        form.submit()
        // Hour 9 and minute 5 go as 09:05:00; a form that is not all-day sends write access 2.
        assertEquals(9, form.sent!!.actionDetail.startHour)
        assertEquals(5, form.sent!!.actionDetail.startMinute)
        // With the time sent, writeAccess is 2 because allDay is false.
        assertEquals(2, form.sent!!.actionDetail.writeAccess)

        val allDay = Form()
        allDay.allDay.value = true
        // An all-day form with no minute gets writeAccess 0, and startHour stays null because the
        // time is left out.
        allDay.minute.value = null
        allDay.submit()
        assertEquals(0, allDay.sent!!.actionDetail.writeAccess)
        // Without a minute no time is sent.
        assertNull(allDay.sent!!.actionDetail.startHour)

        val invalid = Form()
        invalid.fields[5].setError(Invalid("Enter a name"))
        invalid.submit()
        assertNull(invalid.sent)
        // A refused submit marks every field touched, so each field's error can show.
        assertTrue(invalid.fields.all { it.touched.value })

        val unplaced = Form(location = null)
        unplaced.submit()
        assertNull(unplaced.sent)
        // With no location the submitter sends nothing and writes this message into error.
        assertEquals("Choose the place on the map", unplaced.error.value)
    }

    @Test
    fun pickableDaysAreTheReferenceDayAndLater() {
        val reference = DateTime(2030, 5, 10, 12, 0)
        // The predicate takes a picker's millis. The reference day counts from its midnight, so
        // 00:00 on 10 May passes though the reference is at noon, while 9 May fails.
        val pickable = IsTodayOrPast(reference)
        assertTrue(pickable(DateTime(2030, 5, 10, 0, 0).millis))
        assertTrue(pickable(DateTime(2030, 6, 1, 0, 0).millis))
        assertFalse(pickable(DateTime(2030, 5, 9, 0, 0).millis))
        // The end date's picker measures from the chosen start date when there is one.
        val afterStart = IsTodayOrPastWithHolder(reference, mutableStateOf(DateTime(2030, 5, 20, 0, 0)))
        assertFalse(afterStart(DateTime(2030, 5, 15, 0, 0).millis))
        // 08:00 on the chosen start day passes, while 15 May, before that start, fails.
        assertTrue(afterStart(DateTime(2030, 5, 20, 8, 0).millis))
        // With no start chosen, the null holder does not block 15 May.
        assertTrue(IsTodayOrPastWithHolder(reference, mutableStateOf(null))(DateTime(2030, 5, 15, 0, 0).millis))
        // Drops the seconds of an hh:mm:ss time.
        assertEquals("09:30", TimeSuffixTrimmer("09:30:00"))
    }
}

/**
 * Each form field is a PasswordState over its own mutable text, which is how tests edit a field
 * through text.value.
 */
private fun field(text: String) = PasswordState(mutableStateOf(text), false)
