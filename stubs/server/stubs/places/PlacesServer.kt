package stubs.places

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the Google Maps web API's place autocomplete (maps.googleapis.com/maps/api/
 * place/autocomplete/json), which network/SettingsApi calls at its fixed host. It serves that
 * endpoint on this machine, on a free port, over the addresses [add] gives it: an address matches
 * when each word of `input` starts one of its words, ignoring case, and answers as a prediction
 * with its matched spans, main and secondary text and terms. Statuses: OK, ZERO_RESULTS,
 * INVALID_REQUEST (no input). Place details (place/details/json) answer a prediction's place_id
 * with its address and the position it was added with; NOT_FOUND for an unknown id or an address
 * added without a position.
 *
 * Start it with `PlacesServer().start()`; [url] is the base URL in place of the fixed host's.
 */
class PlacesServer : AutoCloseable {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val addresses = mutableListOf<String>()
    private val positions = mutableMapOf<String, Pair<Double, Double>>()

    val url: String get() = "http://${http.address.hostString}:${http.address.port}/maps/api/"

    fun add(vararg address: String) = apply { synchronized(addresses) { addresses += address } }

    fun add(address: String, latitude: Double, longitude: Double) = add(address).apply { synchronized(addresses) { positions[address] = latitude to longitude } }

    fun start(): PlacesServer {
        http.createContext("/maps/api/place/autocomplete/json") { exchange -> try { reply(exchange, autocomplete(query(exchange)["input"])) } finally { exchange.close() } }
        http.createContext("/maps/api/place/details/json") { exchange -> try { reply(exchange, details(query(exchange)["place_id"])) } finally { exchange.close() } }
        http.start()
        return this
    }

    override fun close() = http.stop(0)

    private fun autocomplete(input: String?): Map<String, Any> {
        val words = input?.lowercase()?.split(Regex("[\\s,]+"))?.filter { it.isNotEmpty() }
        if (words.isNullOrEmpty()) return mapOf("predictions" to emptyList<Any>(), "status" to "INVALID_REQUEST")
        val predictions = synchronized(addresses) { addresses.toList() }.mapNotNull { address ->
            val starts = Regex("[^\\s,]+").findAll(address).map { it.range.first }.toList()
            val spans = words.map { word -> starts.firstOrNull { address.regionMatches(it, word, 0, word.length, true) } ?: return@mapNotNull null }
                .zip(words) { offset, word -> mapOf("offset" to offset, "length" to word.length) }
            val terms = address.split(", ")
            val mainText = terms.first()
            mapOf(
                "description" to address,
                "matched_substrings" to spans,
                "place_id" to "place-${addresses.indexOf(address)}",
                "reference" to "place-${addresses.indexOf(address)}",
                "structured_formatting" to mapOf(
                    "main_text" to mainText,
                    "main_text_matched_substrings" to spans.filter { (it["offset"] as Int) < mainText.length },
                    "secondary_text" to terms.drop(1).joinToString(", "),
                ),
                "terms" to terms.runningFold(0) { offset, term -> offset + term.length + 2 }.zip(terms) { offset, term -> mapOf("offset" to offset, "value" to term) },
                "types" to listOf("geocode"),
            )
        }
        return mapOf("predictions" to predictions, "status" to if (predictions.isEmpty()) "ZERO_RESULTS" else "OK")
    }

    private fun details(placeId: String?): Map<String, Any> {
        if (placeId.isNullOrEmpty()) return mapOf("status" to "INVALID_REQUEST")
        val (address, position) = synchronized(addresses) {
            val address = addresses.getOrNull(placeId.removePrefix("place-").toIntOrNull() ?: -1)
            address to positions[address]
        }
        if (address == null || position == null) return mapOf("status" to "NOT_FOUND")
        val location = mapOf("lat" to position.first, "lng" to position.second)
        return mapOf("status" to "OK", "result" to mapOf("place_id" to placeId, "formatted_address" to address, "geometry" to mapOf("location" to location)))
    }

    private fun query(exchange: HttpExchange): Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&')
        .filter { it.isNotEmpty() }
        .associate { part -> part.substringBefore('=').let { URLDecoder.decode(it, "UTF-8") } to URLDecoder.decode(part.substringAfter('=', ""), "UTF-8") }

    private fun reply(exchange: HttpExchange, json: Any) {
        val bytes = Gson().toJson(json).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
