package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import stubs.gameserver.GameServer

/**
 * Stand-in for the main app's backend, the REST API that the clients in `network/` reach at the
 * API_URL setting (network/BaseApi.kt). It serves every endpoint that the Retrofit interfaces of
 * `network/` declare, on this machine, on a free port, and holds its data in memory ([Backend]);
 * the AR game's API, which the app's Play hands the same URL and token, is served beside them ([game]).
 * Sign-in answers a token that the calls which need a user carry as `Authorization: Bearer <token>`;
 * such a call without it, or any call with an unknown token, is refused with 401, while a read
 * without a token is answered as to a user who follows no one. Errors answer `{"error": "..."}`.
 *
 * Start it with `BackendServer().start()` and point the app at [url].
 */
class BackendServer : AutoCloseable {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val gson = Gson()
    val backend = Backend { url }

    /** The AR game's API (v2/, v3/ and its files/), served on this backend's sessions and URL. */
    val game = GameServer({ url }) { token -> synchronized(backend) { backend.userOf(token) }?.let { GameServer.Player(it.id, it.fullName) } }

    /** The base URL to store as the app's API_URL setting. */
    val url: String get() = "http://${http.address.hostString}:${http.address.port}/api/"

    fun start(): BackendServer {
        http.createContext("/api/") { exchange -> try { serve(exchange) } finally { exchange.close() } }
        listOf("v2", "v3", "files").forEach { http.createContext("/api/$it/", game::serve) }
        http.start()
        return this
    }

    override fun close() = http.stop(0)

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix("/api/").trimEnd('/')
        val body = exchange.requestBody.readBytes()
        val reply = try {
            val call = Call(
                exchange.requestMethod, path.split('/').map { URLDecoder.decode(it, "UTF-8") },
                query(exchange.requestURI.rawQuery), exchange.requestHeaders.getFirst("Authorization"),
                exchange.requestHeaders.getFirst("Content-Type") ?: "", body,
            )
            if (call.method == "GET" && call.at("images", null)) {
                val image = backend.image(call.int(1))
                exchange.responseHeaders.add("Content-Type", image.mimeType)
                exchange.sendResponseHeaders(200, image.bytes.size.toLong())
                exchange.responseBody.write(image.bytes)
                return
            }
            Reply(200, synchronized(backend) { backend.route(call) })
        } catch (e: ApiError) {
            Reply(e.code, JsonObject().apply { addProperty("error", e.message) })
        } catch (e: Exception) {
            Reply(500, JsonObject().apply { addProperty("error", e.toString()) })
        }
        val bytes = gson.toJson(reply.json).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { part ->
            val (name, value) = (part.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private class Reply(val code: Int, val json: JsonElement)
}

/** A refused request: answered with [code] and `{"error": message}`. */
class ApiError(val code: Int, message: String) : Exception(message)

/** One request: its path segments, query, bearer token and body. */
class Call(
    val method: String,
    val segments: List<String>,
    val query: Map<String, String>,
    authorization: String?,
    private val contentType: String,
    private val body: ByteArray,
) {
    val token: String? = authorization?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    /** Whether the path is [pattern], where a null segment matches any one segment. */
    fun at(vararg pattern: String?): Boolean =
        segments.size == pattern.size && pattern.indices.all { pattern[it] == null || pattern[it] == segments[it] }

    fun int(segment: Int): Int = segments[segment].toIntOrNull() ?: throw ApiError(404, "Not found")

    fun intParam(name: String): Int? = query[name]?.takeIf { it.isNotEmpty() }?.let {
        it.toIntOrNull() ?: throw ApiError(400, "$name must be a number")
    }

    fun doubleParam(name: String): Double? = query[name]?.takeIf { it.isNotEmpty() }?.let {
        it.toDoubleOrNull() ?: throw ApiError(400, "$name must be a number")
    }

    fun json(): JsonObject = try {
        JsonParser.parseString(String(body)).asJsonObject
    } catch (e: Exception) {
        throw ApiError(400, "The body must be a JSON object")
    }

    /** The parts of a multipart/form-data body by name. */
    fun parts(): Map<String, ByteArray> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (!contentType.startsWith("multipart/") || boundary.isEmpty()) throw ApiError(400, "Expected a multipart body")
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }
}

internal fun JsonObject.string(name: String): String? =
    get(name)?.takeUnless { it.isJsonNull }?.asString

internal fun JsonObject.number(name: String): Double? =
    get(name)?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull()

internal fun jsonArray(items: Iterable<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
