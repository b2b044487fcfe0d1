/*
 * Drives the place flows through their view models against a signed-up AppData: a nearby lookup
 * around a picked point, creating a place from the form, loading and editing an existing place,
 * loading a detail with its events, opening a place on a map, and the form's refusals. The inner
 * Form wires eleven text fields, a category, an error text and an open flag into a
 * PlaceUpdateAction. That action's callback records the request it built and hands it on, usually
 * to a view model's onLocationSelected. Each flow starts the work, waits with until for the
 * watched state to succeed, then casts the state's value to the expected response type.
 */
package app.place

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.cache.AppData
import app.cache2.DataInputState
import app.cache2.Invalid
import app.cache2.PasswordState
import app.cache2.ValidatorGroup
import androidx.lifecycle.viewModelScope
import app.place.ui.HomeActionsProvider
import app.place.ui.OpenMapAction
import app.place.ui.PlaceDetailViewModel
import com.google.gson.Gson
import cz.ixderen.arthur.data.model.Category
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventPagingV2Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Creating (after the nearby check), showing and editing a place through its screens' view models. */
@RunWith(RobolectricTestRunner::class)
class PlaceJobsTest {
    /**
     * A successful fix at 50.01, 14.02. It is every Form's default location and the point the
     * address lookup uses, so a place created from the form is expected back at latitude 50.01.
     */
    private val here = Location.Success(50.01, 14.02, 0.0, "gps", true)

    /**
     * The place form and what it sent. Its fields go to the submit action in the order it takes them:
     * country, operator, name, city, content, postal code, phone, street, city part, contact, email.
     */
    private inner class Form(
        detail: PlaceDetailResponse.PlaceDetail? = null,
        val location: Location? = here,
        onUpdate: (PlaceDetailUpdateRequest) -> Unit = {},
    ) {
        // The form's message line. Submitting without a location sets it, and a submit that goes
        // through clears it to an empty string.
        val error = mutableStateOf("")
        // Becomes the place's write access: the edit flow sets it to false and expects write
        // access 2 back.
        val open = mutableStateOf(true)
        // Starts with no category chosen. A submit without updateValue therefore sends a null
        // categoryId.
        val category = DataInputState(field(""), null)
        // Index 2 is the name: an edited place's own name when a detail is given, otherwise "Old
        // Mill". The other ten values are the same for every form.
        val fields = listOf("CZ", "Mlýn s.r.o.", detail?.name ?: "Old Mill", "Praha", "A mill", "11000", "+420 1", "Main 1", "Old Town", "Jan", "jan@example.org")
            .map { field(it) }
        // Validates the eleven fields as one group, so a single field in error stops the whole
        // submit.
        val group = ValidatorGroup(fields)
        // Stays null until a submit passes both the validation and the location check.
        var sent: PlaceDetailUpdateRequest? = null
        // The fields are passed by index in the order the action takes them. The callback stores
        // the request before forwarding it, so a test can inspect it even when onUpdate does
        // nothing.
        val submit = fields.let { f ->
            PlaceUpdateAction(error, open, category, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], group,
                RuntimeEnvironment.getApplication(), location, detail) { sent = it; onUpdate(it) }
        }
    }

    /**
     * Every form field starts with the given text and the same false flag.
     */
    private fun field(text: String) = PasswordState(mutableStateOf(text), false)

    @Test
    fun nearbyCheckFindsThePlaceAlreadyThereThenTheFormCreatesTheNewOne() {
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            // Puts one existing place on the backend before the nearby checks run.
            runBlocking { app.creationApi.getService().updatePlaceDetail(place("Old Mill", 50.0)) }
            // The check the nearby screen runs for the picked point: a place 50 m away is reported,
            // none around a point 10 km away.
            val nearby = app.viewModel(::PlaceViewModel)
            // The action is cast to a suspend CoroutineScope lambda so it can be launched directly
            // as the coroutine's block in the view model's scope.
            nearby.viewModelScope.launch(block = CacheObjectsAction(nearby, 50.0005, 14.0, null) as suspend CoroutineScope.() -> Unit)
            until { nearby.scope.value.isSuccess() }
            assertEquals(listOf("Old Mill"), (nearby.scope.value.value as ObjectEventPagingV2Response).events.map { it.title })
            val elsewhere = app.viewModel(::PlaceViewModel)
            elsewhere.viewModelScope.launch(block = CacheObjectsAction(elsewhere, 50.1, 14.0, null) as suspend CoroutineScope.() -> Unit)
            until { elsewhere.scope.value.isSuccess() }
            // The second point, 0.1 degrees of latitude further north, yields an empty event list
            // rather than an error.
            assertEquals(emptyList<Any>(), (elsewhere.scope.value.value as ObjectEventPagingV2Response).events)

            val vm = app.viewModel(::PlaceViewModel2)
            vm.loadAddress(here)
            // The form is built only after both the address and the categories have loaded.
            until { vm.addressState.value.isSuccess() && vm.categoriesState.value.isSuccess() }
            val form = Form(onUpdate = { vm.onLocationSelected(it) })
            form.category.updateValue(Category(3, "Culture", 1))
            // Builds the request from the form and passes it to onLocationSelected, which fills
            // placeDetailState.
            form.submit()
            until { vm.placeDetailState.value.isSuccess() }
            val shown = (vm.placeDetailState.value.value as PlaceDetailResponse).placeDetail
            assertEquals("Old Mill", shown.name)
            assertEquals("A mill", shown.content)
            assertEquals("jan@example.org", shown.email)
            // The stored latitude is the form's location (50.01), not the 50.0005 point used by
            // the nearby check.
            assertEquals(50.01, shown.latitude!!, 0.0)
            assertEquals(3, shown.categoryId)
            assertEquals(true, shown.canEdit)
        }
    }

    @Test
    fun editedPlaceLoadsIntoTheFormAndKeepsItsId() {
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            // Creates the place and keeps the detail the backend returns, including the id it
            // assigned.
            val created = runBlocking { app.creationApi.getService().updatePlaceDetail(place("Old Mill", 50.0)) }.body()!!.placeDetail
            val vm = app.viewModel(::PlaceViewModel2)
            vm.setPlaceId(created.id)
            // setPlaceId publishes the loaded detail in ratingsState.
            until { vm.ratingsState.value.isSuccess() }
            // Seeding the form with the loaded detail makes the name field start as "Old Mill" and
            // the request carry the existing id. The callback also passes that id to
            // onLocationSelected.
            val form = Form((vm.ratingsState.value.value as PlaceDetailResponse).placeDetail, onUpdate = { vm.onLocationSelected(it, created.id) })
            form.fields[2].text.value = "New Mill"
            form.open.value = false
            form.submit()
            // Checked straight after submit, because the callback fills sent synchronously.
            assertEquals(created.id, form.sent!!.updateData.id)
            // The saved place comes back in galleryState, separate from the state that held the
            // loaded one.
            until { vm.galleryState.value.isSuccess() }
            val shown = (vm.galleryState.value.value as PlaceDetailResponse).placeDetail
            assertEquals(created.id, shown.id)
            assertEquals("New Mill", shown.name)
            // A closed place is sent with write access 2.
            assertEquals(2, shown.writeAccess)
            // A loaded place is not requested again; a new place (no id) loads nothing.
            runBlocking { app.creationApi.getService().updatePlaceDetail(created.id, place("Renamed", 50.0)) }
            vm.setPlaceId(created.id)
            vm.setPlaceId(null)
            // Runs any pending main-looper work before the check, so a repeated load would already
            // have overwritten ratingsState.
            ShadowLooper.idleMainLooper()
            assertEquals("Old Mill", (vm.ratingsState.value.value as PlaceDetailResponse).placeDetail.name)
        }
    }

    @Test
    fun placeDetailLoadsWithTheEventsHeldThereOrAsAnError() {
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            val id = runBlocking { app.creationApi.getService().updatePlaceDetail(place("Old Mill", 50.02)) }.body()!!.placeDetail.id
            runBlocking { app.creationApi.getService().updateActionDetail(event("Mill fest")) }
            val vm = app.viewModel(::PlaceDetailViewModel)
            // setCurrentPlace loads the place into viewModel, and onPlaceSelected loads the events
            // held there into actions. The wait needs both.
            vm.setCurrentPlace(id)
            vm.onPlaceSelected(id)
            until { vm.viewModel.value.isSuccess() && vm.actions.value.isSuccess() }
            assertEquals("Old Mill", (vm.viewModel.value.value as PlaceDetailResponse).placeDetail.name)
            // HomeActionsProvider turns the actions state into a list, and only the event created
            // above is expected.
            assertEquals(listOf("Mill fest"), HomeActionsProvider(vm.actions.value)()!!.map { it.name })

            val unknown = app.viewModel(::PlaceDetailViewModel)
            unknown.setCurrentPlace(999)
            // Waits past both the loading and the empty states, so the check sees whatever the
            // failed request left behind.
            until { !unknown.viewModel.value.isLoading() && !unknown.viewModel.value.isEmpty() }
            assertNull(unknown.viewModel.value.value)
            assertTrue(unknown.viewModel.value.isError())
        }
    }

    @Test
    fun openMapShowsThePlaceOrSaysNoAppCan() {
        val application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The detail is parsed from backend-style JSON, where the name is under "nazev" and the
        // position under "lat" and "lng".
        val detail = Gson().fromJson("""{"id": 1, "nazev": "Old Mill", "lat": 50.5, "lng": 14.25}""", PlaceDetailResponse.PlaceDetail::class.java)
        OpenMapAction(detail, activity)()
        // The geo URI repeats the coordinates as the query and adds the name in brackets.
        assertEquals("geo:50.5,14.25?q=50.5,14.25(Old Mill)", shadowOf(activity).nextStartedActivity.data.toString())
        // With no app that opens geo: links, a toast says so.
        shadowOf(application).checkActivities(true)
        OpenMapAction(detail, activity)()
        assertEquals("No app can show the place on a map", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun placeFormSendsNothingUntilValidAndLocated() {
        val invalid = Form()
        // A single field in error is enough to block the submit.
        invalid.fields[2].setError(Invalid("Enter a name"))
        invalid.submit()
        assertNull(invalid.sent)
        // Every field now shows its verdict.
        assertTrue(invalid.fields.all { it.touched.value })

        val unplaced = Form(location = null)
        unplaced.submit()
        // The missing location stops the submit after validation, so nothing is sent and the error
        // text is set.
        assertNull(unplaced.sent)
        assertEquals("Choose the place's location on the map", unplaced.error.value)

        // A new place has no id (-1), no gallery and no category.
        val fresh = Form()
        // Seeded with a stale message to show that a submit that goes through empties it.
        fresh.error.value = "old"
        fresh.submit()
        assertEquals("", fresh.error.value)
        assertEquals(-1, fresh.sent!!.updateData.id)
        assertEquals(emptyList<Any>(), fresh.sent!!.updateData.gallery)
        assertNull(fresh.sent!!.updateData.categoryId)
    }
}
