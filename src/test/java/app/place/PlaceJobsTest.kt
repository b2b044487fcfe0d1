package app.place

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import app.cache.AppData
import app.cache.RequestContinuation
import app.cache2.DataInputState
import app.cache2.Invalid
import app.cache2.PasswordState
import app.cache2.ValidatorGroup
import app.place.ui.OpenMapAction
import com.google.gson.Gson
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.Category
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse
import kotlinx.coroutines.flow.last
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
import org.robolectric.shadows.ShadowToast

/** Creating, showing and editing a place, as its form sends it and its detail loads it. */
@RunWith(RobolectricTestRunner::class)
class PlaceJobsTest {
    private val here = Location.Success(50.01, 14.02, 0.0, "gps", true)

    /**
     * The place form and what it sent. Its fields go to the submit action in the order it takes them:
     * country, operator, name, city, content, postal code, phone, street, city part, contact, email.
     */
    private inner class Form(detail: PlaceDetailResponse.PlaceDetail? = null, val location: Location? = here) {
        val error = mutableStateOf("")
        val open = mutableStateOf(true)
        val category = DataInputState(field(""), null)
        val fields = listOf("CZ", "Mlýn s.r.o.", detail?.name ?: "Old Mill", "Praha", "A mill", "11000", "+420 1", "Main 1", "Old Town", "Jan", "jan@example.org")
            .map { field(it) }
        val group = ValidatorGroup(fields)
        var sent: PlaceDetailUpdateRequest? = null
        val submit = fields.let { f ->
            PlaceUpdateAction(error, open, category, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], group,
                RuntimeEnvironment.getApplication(), location, detail) { sent = it }
        }
    }

    private fun field(text: String) = PasswordState(mutableStateOf(text), false)

    private fun AppData.detail(id: Int): PlaceDetailResponse.PlaceDetail = runBlocking {
        val repository = placeRepository()
        val data = repository.cachedFlow("place_$id", CacheConfig.NoCache, RequestContinuation(repository, id, null, 3)).last()
        (data.value as PlaceDetailResponse).placeDetail
    }

    @Test
    fun createdPlaceLoadsWithWhatTheFormSent() {
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            val form = Form()
            form.category.updateValue(Category(3, "Culture", 1))
            form.submit()
            val id = runBlocking { app.creationApi.getService().updatePlaceDetail(form.sent!!) }.body()!!.placeDetail.id
            val shown = app.detail(id)
            assertEquals("Old Mill", shown.name)
            assertEquals("A mill", shown.content)
            assertEquals("jan@example.org", shown.email)
            assertEquals(50.01, shown.latitude!!, 0.0)
            assertEquals(3, shown.categoryId)
            assertEquals(0, shown.writeAccess)
            assertEquals(true, shown.canEdit)
        }
    }

    @Test
    fun editedPlaceKeepsItsIdAndShowsTheChange() {
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            val created = runBlocking { app.creationApi.getService().updatePlaceDetail(place("Old Mill", 50.0)) }.body()!!.placeDetail
            val form = Form(app.detail(created.id))
            form.fields[2].text.value = "New Mill"
            form.open.value = false
            form.submit()
            val request = form.sent!!
            assertEquals(created.id, request.updateData.id)
            runBlocking { app.creationApi.getService().updatePlaceDetail(created.id, request) }
            val shown = app.detail(created.id)
            assertEquals("New Mill", shown.name)
            // A closed place is sent with write access 2.
            assertEquals(2, shown.writeAccess)
        }
    }

    @Test
    fun openMapShowsThePlaceOrSaysNoAppCan() {
        val application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val detail = Gson().fromJson("""{"id": 1, "nazev": "Old Mill", "lat": 50.5, "lng": 14.25}""", PlaceDetailResponse.PlaceDetail::class.java)
        OpenMapAction(detail, activity)()
        assertEquals("geo:50.5,14.25?q=50.5,14.25(Old Mill)", shadowOf(activity).nextStartedActivity.data.toString())
        // With no app that opens geo: links, a toast says so.
        shadowOf(application).checkActivities(true)
        OpenMapAction(detail, activity)()
        assertEquals("No app can show the place on a map", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unknownPlaceLoadsAsAnError() {
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            val repository = app.placeRepository()
            val data = runBlocking {
                repository.cachedFlow("place_999", CacheConfig.NoCache, RequestContinuation(repository, 999, null, 3)).last()
            }
            assertNull(data.value)
            assertTrue(data.isError())
        }
    }

    @Test
    fun placeFormSendsNothingUntilValidAndLocated() {
        val invalid = Form()
        invalid.fields[2].setError(Invalid("Enter a name"))
        invalid.submit()
        assertNull(invalid.sent)
        // Every field now shows its verdict.
        assertTrue(invalid.fields.all { it.touched.value })

        val unplaced = Form(location = null)
        unplaced.submit()
        assertNull(unplaced.sent)
        assertEquals("Choose the place's location on the map", unplaced.error.value)

        // A new place has no id (-1), no gallery and no category.
        val fresh = Form()
        fresh.error.value = "old"
        fresh.submit()
        assertEquals("", fresh.error.value)
        assertEquals(-1, fresh.sent!!.updateData.id)
        assertEquals(emptyList<Any>(), fresh.sent!!.updateData.gallery)
        assertNull(fresh.sent!!.updateData.categoryId)
    }
}
