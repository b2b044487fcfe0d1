/*
 * Checks GsonConverterFactory, built with a lenient Gson that serializes nulls, through Retrofit's
 * converter lookups. A map request body is written as UTF-8 JSON that keeps non-ASCII text and
 * null values. A response converter rejects a body with data after the JSON document.
 */
package app.gson

import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

/** Request and response bodies as Retrofit converts them through the app's Gson factory. */
class GsonConverterFactoryTest {
    /**
     * Values are nullable so that a null entry can be written; both tests share the type.
     */
    private val type = object : TypeToken<Map<String, String?>>() {}.type

    // The app's clients use a lenient Gson that also writes nulls.
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().serializeNulls().create()))
        .build()

    @Test
    fun requestBodyIsUtf8Json() {
        // linkedMapOf keeps insertion order, which fixes the key order for the exact string
        // comparison.
        val body = retrofit.requestBodyConverter<Map<String, String?>>(type, arrayOf(), arrayOf())
            .convert(linkedMapOf("name" to "Žluťoučký kůň", "bio" to null))!!
        assertEquals("application/json; charset=UTF-8", body.contentType().toString())
        val written = Buffer().also { body.writeTo(it) }.readUtf8()
        assertEquals("{\"name\":\"Žluťoučký kůň\",\"bio\":null}", written)
    }

    @Test
    fun responseBodyMustHoldOneWholeDocument() {
        val converter = retrofit.responseBodyConverter<Map<String, String?>>(type, arrayOf())
        assertEquals(mapOf("a" to "b"), converter.convert("{\"a\":\"b\"}".toResponseBody()))
        // Even with setLenient, trailing text must raise JsonIOException; reaching the throw fails
        // the test.
        try {
            converter.convert("{\"a\":\"b\"} extra".toResponseBody())
            throw AssertionError("trailing data accepted")
        } catch (expected: JsonIOException) {
        }
    }
}
