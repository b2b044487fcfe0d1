/*
 * Checks the model layer without a server: Data's load-state flags, Location comparison and
 * distance, and the values that UserMeV2, Post, ObjectEventV2 and Action derive from JSON read by
 * Gson. Each test builds its models straight from literal JSON, so the field names in the strings
 * must match what the models map. Tests that format dates or texts take resources from
 * Robolectric's application context.
 */
package cz.ixderen.arthur.data.model

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DataError
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.local.ListItemMetadata
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The main app's models: the load states screens switch on, and what models compute from JSON. */
@RunWith(RobolectricTestRunner::class)
class ArthurModelsTest {

    /**
     * A plain Gson instance builds each model directly from the JSON snippets, so values arrive
     * only through the models' own field mappings.
     */
    private val gson = Gson()

    @Test
    fun anErrorWinsOverTheValueItCarries() {
        // Data holds a value and an error at once; the assertions expect the error to decide the
        // state, so neither success nor empty is reported.
        val failed = Data("x", DataError("Error", "boom"))
        assertTrue(failed.isError())
        assertFalse(failed.isSuccess())
        assertFalse(failed.isEmpty())
    }

    @Test
    fun locationsCompareByCoordinatesAndUnknownMatchesNothing() {
        val here = Location.Success.atCoordinates(50.0, 14.0)
        // The extra constructor arguments do not affect the match; only the coordinates are
        // compared.
        assertTrue(here.isAtSamePlace(Location.Success(50.0, 14.0, 300.0, "gps", true)))
        // A difference of one millionth of a degree, a few centimetres, already counts as another
        // place.
        assertFalse(here.isAtSamePlace(Location.Success.atCoordinates(50.0, 14.000001)))
        // Unknown is never at the same place, not even as itself, and is not valid for AR.
        assertFalse(Location.Unknown.isAtSamePlace(Location.Unknown))
        assertFalse(Location.Unknown.isValidForAr())
        // One degree of latitude on a sphere of radius 6371 km is 6371000 × π / 180 ≈ 111195 m;
        // the 500 m tolerance allows for a different Earth model or float rounding.
        assertEquals(111_195f, here.distanceBetween(Location.Success.atCoordinates(51.0, 14.0)), 500f)
    }

    @Test
    fun userFlagsComeFromRolesAndRequestedFields() {
        val user = gson.fromJson(
            """{"user_id": 7, "role": ["USER", "ADMIN"], "firstname": "Jan", "first_name_requested": false,
               "last_name_requested": true}""",
            UserMeV2::class.java
        )
        // Roles come as a JSON array; listing ADMIN makes the user an admin, while no tester role
        // is listed.
        assertTrue(user.isAdmin)
        assertFalse(user.isTester)
        // A requested last name marks profile data as missing, even though the first name is
        // present and not requested.
        assertTrue(user.isProfileDataMissing)
        // With no last name in the JSON, the full name carries the text null after the first name.
        assertEquals("Jan null", user.fullName)
    }

    @Test
    fun likingAPostTogglesItsCount() {
        val post = gson.fromJson(
            """{"id": 1, "like_count": 4, "likes_me": 0, "created_at": "2024-05-03T10:00:00Z",
               "post_at": "2024-05-03T10:00:00Z"}""",
            Post::class.java
        )
        // likes_me 0 means not liked, so the first toggle likes the post and raises 4 to 5, and
        // the second undoes both.
        post.toggleLike()
        assertTrue(post.isLikedByMe)
        assertEquals(5, post.likeCount)
        post.toggleLike()
        assertEquals(4, post.likeCount)
        val item = ListItemContainer.PostItem(ListItemMetadata(), post)
        // Wrapped in a list item, the post's date is formatted with resources; only the year is
        // checked, so the rest of the format may follow the locale.
        assertTrue(item.getFormattedDate(ApplicationProvider.getApplicationContext()).contains("2024"))
    }

    @Test
    fun eventTextsFromTheOldApi() {
        // A fixed default locale keeps number formatting predictable, such as the dot in 1.3 km.
        Locale.setDefault(Locale.US)
        val event = gson.fromJson(
            """{"datum_od": "2024-05-01", "datum_do": "2024-06-03", "ulice": " ", "typ_zaz": 5,
               "like_count": "3", "dislike_count": "x"}""",
            ObjectEventV2::class.java
        )
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Start and end share one year, so each day.month is written without leading zeros, the
        // two are joined by a dash, and the year appears once.
        assertEquals("1.5-3.6. 2024", event.getEventTimeFormatted(context))
        // typ_zaz 5 is expected to mark a track.
        assertTrue(event.isTrack)
        // The counts arrive as strings and one is not a number; with them, rating is expected to
        // be disabled.
        assertTrue(event.isRatingDisabled)
        event.actualDistance = 1250f
        // 1250 m is 1.25 km, shown with one decimal as 1.3 km.
        assertEquals("1.3 km", event.distanceFormatted)
        event.actualDistance = 999.4f
        // Under 1000 m the distance is shown in whole metres, so 999.4 becomes 999 m.
        assertEquals("999 m", event.distanceFormatted)
        // An event built with no fields has no address at all, not an empty one.
        assertNull(ObjectEventV2().addressFormatted)
    }

    @Test
    fun actionDatesShowARangeOrASingleDay() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val range = gson.fromJson("""{"datum_od": "2024-05-01", "datum_do": "2024-06-03"}""", Action::class.java)
        // With an end date the text is a range with a dot after each day.month and the year once;
        // without one, only the start day is shown.
        assertEquals("1.5. - 3.6. 2024", range.getDatesTextFormatted(context))
        val day = gson.fromJson("""{"datum_od": "2024-05-01"}""", Action::class.java)
        assertEquals("1.5. 2024", day.getDatesTextFormatted(context))
    }
}
