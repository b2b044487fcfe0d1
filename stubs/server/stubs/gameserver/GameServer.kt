/*
 * Requests reach serve either from the server's own /api/ context, once start has run, or from a
 * host that mounts it; serve turns any exception into a 500 and closes the exchange in every case.
 * handle is synchronized on the instance, as addPlayer is, so one request at a time changes the
 * in-memory maps and lists. It serves files/ without a token, matches the Bearer token of every
 * other request to a player, and then picks the route by method and path. The activities that
 * postActivity records are what score reads and destroy-score removes. The sample game's {base}
 * placeholders become baseUrl only when a game is fetched, and unless the server is mounted,
 * baseUrl needs start to have run first because it reads the bound address.
 */
package stubs.gameserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/**
 * Stands in for the AR game's server (the game API of cz.ixderen.argame.data.api: GameApi,
 * SurveyApi, UtilsApi), which can't be had. It serves those endpoints on this machine from what
 * it holds in memory: one sample game with map panels of each kind the app opens, its survey, and
 * a few elevation points. It accepts the players added with addPlayer (the app sends
 * `Authorization: Bearer <token>`) and refuses any other token; it records the activity posted,
 * scores it (an answer is right when it matches the panel's right answer) and keeps uploads,
 * survey events, statistics e-mail requests, each player's last location and the texts submitted for a game. Files under `files/` (sample pin images, uploaded
 * photos) are served for the pin downloads.
 *
 * Start it with `GameServer().start()` and point the game preference `used_api` at [baseUrl]. The main
 * backend's stand-in mounts it instead ([serve] on its own paths, [mountedAt] its URL), and then
 * [account] names the player of each of the backend's session tokens.
 */
class GameServer(
    private val mountedAt: (() -> String)? = null,
    private val account: (String) -> Player? = { null },
) {

    class Player(val id: Int, val name: String)

    class Activity(
        val userId: Int, val gameId: String, val panelId: Int, val kind: String?, val sessionId: String,
        val correct: Boolean?, val at: Instant, val json: JsonObject,
    )

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val players = mutableMapOf<String, Player>()
    /** The account's players seen, by id. */
    private val accounts = mutableMapOf<Int, Player>()
    private val games = mutableMapOf<String, JsonObject>()
    private val surveys = mutableMapOf<Int, JsonObject>()
    private val elevations = mutableListOf<DoubleArray>()
    private val files = mutableMapOf<String, Pair<String, ByteArray>>()
    private val uploads = mutableListOf<JsonObject>()
    val activities = mutableListOf<Activity>()
    val surveyEvents = mutableListOf<JsonObject>()
    val emailRequests = mutableListOf<Pair<String, String>>()
    /** Each player's last location sent, as lat, lng and alt. */
    val locations = mutableMapOf<Int, DoubleArray>()
    /** The texts submitted, as player id, game id and text. */
    val texts = mutableListOf<Triple<Int, String, String>>()

    private var http: HttpServer? = null
    private var executor: ExecutorService? = null
    private var nextId = 1000

    init {
        val game = JsonParser.parseString(SAMPLE_GAME).asJsonObject
        games[SAMPLE_GAME_ID] = game
        surveys[SAMPLE_SURVEY_ID] = JsonParser.parseString(SAMPLE_SURVEY).asJsonObject
        game["gamepanels"].asJsonArray.map { it.asJsonObject }.filter { it.has("lat") }.forEach {
            elevations += doubleArrayOf(it["lat"].asDouble, it["lng"].asDouble, 240.0 + it["id"].asInt)
        }
        files["pin-201.png"] = "image/png" to png(0x2E7D32)
        files["pin-202.png"] = "image/png" to png(0xC62828)
        files["pin-203.png"] = "image/png" to png(0x6A1B9A)
        files["speech-11.wav"] = "audio/wav" to wav(440.0)
        files["speech-12.wav"] = "audio/wav" to wav(660.0)
    }

    /** Issues a token for a new player, with a profile picture, and returns it; the app sends it as `Bearer <token>`. */
    @Synchronized
    fun addPlayer(id: Int, name: String): String =
        UUID.randomUUID().toString().also { players[it] = Player(id, name); files["avatar-$id.png"] = "image/png" to png(0x1565C0) }

    /** Binds a free port of this machine's loopback address and starts serving. */
    fun start(): GameServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/api/", ::serve)
        executor = Executors.newCachedThreadPool().also { server.executor = it }
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        executor?.shutdownNow()
    }

    val baseUrl: String
        get() = mountedAt?.invoke() ?: http!!.address.let { "http://${it.hostString}:${it.port}/api/" }

    /** Answers one request of the game's API, its path under `/api/`. */
    fun serve(exchange: HttpExchange) {
        try {
            handle(exchange)
        } catch (e: Exception) {
            send(exchange, 500, message(e.toString()))
        } finally {
            exchange.close()
        }
    }

    /** The player of [token]: one added here, else the account's, who gets a profile picture too. */
    private fun player(token: String): Player? = players[token]
        ?: account(token)?.also { accounts[it.id] = it; files.getOrPut("avatar-${it.id}.png") { "image/png" to png(0x1565C0) } }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/")
        val method = exchange.requestMethod
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        if (method == "GET" && path.startsWith("files/")) {
            val file = files[path.removePrefix("files/")] ?: return send(exchange, 404, message("No such file"))
            exchange.responseHeaders.add("Content-Type", file.first)
            exchange.sendResponseHeaders(200, file.second.size.toLong())
            exchange.responseBody.write(file.second)
            return
        }
        val player = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { player(it) }
            ?: return send(exchange, 401, message("Unauthenticated."))
        val body = exchange.requestBody.readBytes()
        val segments = path.split("/")
        when {
            method == "GET" && path == "v2/users/me" -> send(exchange, 200, me(player))
            method == "POST" && path == "v2/games/activity" -> postActivity(exchange, player, JsonParser.parseString(String(body)).asJsonObject)
            method == "GET" && path == "v3/games/score" -> score(exchange, player, query)
            method == "POST" && path == "v2/games/location" -> {
                val (lat, lng, alt) = listOf("lat", "lng", "alt").map { query[it]?.toDoubleOrNull() }
                if (lat == null || lng == null) return send(exchange, 422, message("lat and lng are required"))
                locations[player.id] = doubleArrayOf(lat, lng, alt ?: 0.0)
                send(exchange, 201, null)
            }
            method == "POST" && segments.size == 4 && path.startsWith("v3/games/") && segments[3] == "text" -> {
                if (segments[2] !in games) return send(exchange, 404, message("No game ${segments[2]}"))
                val text = query["text"]?.takeIf { it.isNotBlank() } ?: return send(exchange, 422, message("text is required"))
                texts += Triple(player.id, segments[2], text)
                send(exchange, 201, null)
            }
            method == "DELETE" && path == "v3/games/destroy-score" -> {
                activities.removeAll { it.userId == player.id && it.gameId == query["game_id"] }
                send(exchange, 200, null)
            }
            method == "GET" && segments.size == 3 && path.startsWith("v3/games/") ->
                // Media paths of the game are served here, under files/.
                games[segments[2]]?.let { send(exchange, 200, gson.toJson(it).replace("{base}", baseUrl)) }
                    ?: send(exchange, 404, message("Game not found"))
            method == "POST" && path == "v2/games/upload" -> upload(exchange, player, body)
            method == "GET" && path == "v3/game_statistics/create_email" -> {
                if (games[query["game_id"]] == null) return send(exchange, 404, message("Game not found"))
                emailRequests += query["email"].orEmpty() to query["game_id"]!!
                send(exchange, 200, null)
            }
            method == "GET" && segments.size == 4 && path.startsWith("v2/game_panels/") && segments[3] == "uploads" ->
                send(exchange, 200, JsonObject().apply {
                    add("game_uploads", JsonArray().apply {
                        uploads.filter { it["game_panel_id"].asInt == segments[2].toIntOrNull() }.forEach { add(it) }
                    })
                })
            method == "GET" && segments.size == 3 && path.startsWith("v3/surveys/") ->
                surveys[segments[2].toIntOrNull()]?.let { send(exchange, 200, it) } ?: send(exchange, 404, message("Survey not found"))
            method == "POST" && path == "v3/survey_events" -> surveyEvent(exchange, player, JsonParser.parseString(String(body)).asJsonObject)
            method == "GET" && path == "v2/elevation" -> elevation(exchange, query["locations"].orEmpty())
            else -> send(exchange, 404, message("No route for $method $path"))
        }
    }

    private fun me(player: Player) = JsonObject().apply {
        addProperty("user_id", player.id)
        addProperty("username", player.name)
        addProperty("firstname", player.name.substringBefore(" "))
        addProperty("lastname", player.name.substringAfter(" ", ""))
        addProperty("uid", "user-${player.id}")
        addProperty("active", true)
        addProperty("profile_image_url", "${baseUrl}files/avatar-${player.id}.png")
        add("role", JsonArray().apply { add("player") })
    }

    private fun panel(panelId: Int): Pair<String, JsonObject>? = games.entries.firstNotNullOfOrNull { (gameId, game) ->
        game["gamepanels"].asJsonArray.map { it.asJsonObject }.find { it["id"].asInt == panelId }?.let { gameId to it }
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.int(name: String): Int? = get(name)?.takeUnless { it.isJsonNull }?.asInt

    private fun postActivity(exchange: HttpExchange, player: Player, request: JsonObject) {
        val panelId = request.int("game_panel_id") ?: return send(exchange, 422, message("game_panel_id is required"))
        val (gameId, panel) = panel(panelId) ?: return send(exchange, 422, message("Unknown game panel $panelId"))
        // A question is scored by the answer it carries: the chosen answer's right flag, the
        // button matching right_answer, or the text matching right_text_answer.
        val correct = when {
            panel.str("kind") != "question_panel" -> null
            request.int("gamepanel_answer_id") != null -> panel["answers"]?.asJsonArray?.map { it.asJsonObject }
                ?.find { it["id"].asInt == request.int("gamepanel_answer_id") }?.get("right")?.asBoolean == true
            request.int("button") != null -> request.int("button") == panel.int("right_answer")
            request.str("gamepanel_answer_text") != null ->
                request.str("gamepanel_answer_text")!!.trim().equals(panel.str("right_text_answer")?.trim(), ignoreCase = true)
            else -> null
        }
        val now = Instant.now()
        val record = JsonObject().apply {
            addProperty("id", nextId++)
            addProperty("lat", request.str("lat"))
            addProperty("lng", request.str("lng"))
            addProperty("user_id", player.id)
            addProperty("game_panel_id", panelId)
            addProperty("kind", request.str("kind"))
            add("game_panel_pin_id", request["game_panel_pin_id"])
            add("gamepanel_answer_id", request["gamepanel_answer_id"])
            addProperty("created_at", now.toString())
            addProperty("updated_at", now.toString())
            add("button", request["button"])
            add("gamepanel_answer_text", request["gamepanel_answer_text"])
        }
        activities += Activity(player.id, gameId, panelId, request.str("kind"), request.str("game_session_id").orEmpty(), correct, now, record)
        send(exchange, 200, JsonObject().apply {
            // A wrong answer is answered as such; the game counts the question unsolved.
            addProperty("result", if (correct == false) "nok" else "ok")
            addProperty("message", when (correct) { true -> panel.str("reply_ok"); false -> panel.str("reply_nok"); null -> null })
            add("game_activity", record)
        })
    }

    /**
     * One row per player: the asking player alone in a game played without a session, everyone
     * who played in the session otherwise. Only a player's first answer to a question counts.
     */
    private fun score(exchange: HttpExchange, player: Player, query: Map<String, String>) {
        val gameId = query["game_id"]
        val game = games[gameId] ?: return send(exchange, 404, message("Game not found"))
        val sessionId = query["game_session_id"].orEmpty().takeUnless { it == "null" }.orEmpty()
        val played = activities.filter { it.gameId == gameId && it.sessionId == sessionId }
            .filter { sessionId.isNotEmpty() || it.userId == (query["user_id"]?.toIntOrNull() ?: player.id) }
        val users = JsonArray()
        played.groupBy { it.userId }.forEach { (userId, own) ->
            val answers = own.filter { it.correct != null }.distinctBy { it.panelId }
            val seconds = Duration.between(own.first().at, own.last().at).seconds
            users.add(JsonObject().apply {
                addProperty("user_id", userId)
                addProperty("user_name", (players.values + accounts.values).find { it.id == userId }?.name)
                addProperty("profile_image_url", "${baseUrl}files/avatar-$userId.png")
                addProperty("correct_answers", answers.count { it.correct == true })
                addProperty("total_answers", answers.size)
                addProperty("start_at", own.first().at.toString())
                addProperty("end_at", own.last().at.toString())
                addProperty("total_time", seconds)
                addProperty("total_time_formatted", "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60))
            })
        }
        val mine = users.map { it.asJsonObject }.find { it["user_id"].asInt == player.id }
        send(exchange, 200, JsonObject().apply {
            addProperty("character_url", game["game"].asJsonObject.str("scorepage_avatar_image_url"))
            addProperty("message", mine?.let { "${it["correct_answers"]} of ${it["total_answers"]} answers right" })
            // Ranked: most right answers first; a tie keeps the order of the players' first activity.
            add("users", JsonArray().apply { users.sortedByDescending { it.asJsonObject["correct_answers"].asInt }.forEach(::add) })
        })
    }

    private fun upload(exchange: HttpExchange, player: Player, body: ByteArray) {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
        if (boundary.isNullOrEmpty()) return send(exchange, 400, message("Expected multipart/form-data"))
        // ISO-8859-1 maps each byte to one char, so the file part keeps its bytes.
        val parts = String(body, Charsets.ISO_8859_1).split("--$boundary").drop(1).dropLast(1).associate { part ->
            val headers = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(headers)!!.groupValues[1]
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }
        val panelId = parts["game_panel_id"]?.trim()?.toIntOrNull()
        val file = parts["file"]
        if (panelId == null || panel(panelId) == null || file == null) return send(exchange, 422, message("game_panel_id and file are required"))
        val id = nextId++
        val fileName = "upload-$id.jpeg"
        files[fileName] = "image/jpeg" to file.toByteArray(Charsets.ISO_8859_1)
        val now = Instant.now().toString()
        val upload = JsonObject().apply {
            addProperty("id", id)
            addProperty("mime_type", "image/jpeg")
            addProperty("game_panel_id", panelId)
            addProperty("original_url", "${baseUrl}files/$fileName")
            addProperty("media_url", "${baseUrl}files/$fileName")
            addProperty("file_name", fileName)
            addProperty("user_id", player.id)
            addProperty("user_name", player.name)
            parts["lat"]?.trim()?.toDoubleOrNull()?.let { addProperty("lat", it) }
            parts["lng"]?.trim()?.toDoubleOrNull()?.let { addProperty("lng", it) }
            parts["alt"]?.trim()?.toDoubleOrNull()?.let { addProperty("alt", it) }
            addProperty("created_at", now)
            addProperty("updated_at", now)
        }
        uploads += upload
        send(exchange, 201, upload)
    }

    private fun surveyEvent(exchange: HttpExchange, player: Player, request: JsonObject) {
        val event = request["survey_event"]?.asJsonObject ?: return send(exchange, 422, message("survey_event is required"))
        val survey = surveys[event.int("survey_id")] ?: return send(exchange, 422, message("Unknown survey"))
        val questionIds = survey["survey_questions"].asJsonArray.map { it.asJsonObject["id"].asInt }.toSet()
        if (event["responses"].asJsonArray.any { it.asJsonObject.int("survey_question_id") !in questionIds }) {
            return send(exchange, 422, message("A response names a question outside the survey"))
        }
        surveyEvents += event.deepCopy().apply { addProperty("user_id", player.id) }
        send(exchange, 201, null)
    }

    /** Answers with the elevation of the nearest point it knows. */
    private fun elevation(exchange: HttpExchange, locations: String) {
        val (lat, lng) = locations.split(",").map { it.trim().toDoubleOrNull() }.let { it.getOrNull(0) to it.getOrNull(1) }
        if (lat == null || lng == null) return send(exchange, 400, message("locations must be \"lat, lng\""))
        val nearest = elevations.minBy { (it[0] - lat) * (it[0] - lat) + (it[1] - lng) * (it[1] - lng) }
        send(exchange, 200, JsonObject().apply {
            add("results", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("elevation", nearest[2])
                    add("location", JsonObject().apply { addProperty("lat", lat); addProperty("lng", lng) })
                    addProperty("resolution", 30.0)
                })
            })
            addProperty("status", "OK")
        })
    }

    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    private fun send(exchange: HttpExchange, status: Int, json: JsonObject) = send(exchange, status, gson.toJson(json))

    private fun send(exchange: HttpExchange, status: Int, json: String?) {
        val bytes = json?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun png(rgb: Int): ByteArray {
        val image = BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 32) for (y in 0 until 32) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** The narration's placeholder: a half-second, quiet tone of [hertz] as 8 kHz mono 16-bit PCM WAV. */
    private fun wav(hertz: Double): ByteArray {
        val samples = 4000
        val wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + 2 * samples).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(2 * samples)
        for (i in 0 until samples) wav.putShort((3000 * sin(2 * PI * hertz * i / 8000)).toInt().toShort())
        return wav.array()
    }

    companion object {
        const val SAMPLE_GAME_ID = "7"
        const val SAMPLE_SURVEY_ID = 3

        /** The sample game's panels on the map, in their order, as the main backend's game detail lists them. */
        fun sampleStops(): JsonArray = JsonArray().apply {
            JsonParser.parseString(SAMPLE_GAME).asJsonObject["gamepanels"].asJsonArray.map { it.asJsonObject }
                .filter { it.has("lat") }.sortedBy { it["sort_order"].asInt }.forEach { panel ->
                    add(JsonObject().apply {
                        listOf("id", "kind", "name", "lat", "lng", "sort_order").forEach { add(it, panel[it]) }
                        addProperty("active", true)
                    })
                }
        }

        /** A short walk with an intro, a main description and one map panel of each kind and answer type. */
        private val SAMPLE_GAME = """
        {"game": {"avatar_image_url": null, "game_type": "sequential_mandatory", "trace_source": "points",
                  "scorepage_avatar_image_url": null},
         "routefile": null, "geojson": null,
         "gamepanels": [
          {"id": 10, "kind": "intro_panel", "name": "Old Town walk", "content_1": "Find nine places of the Old Town."},
          {"id": 11, "kind": "description_panel", "main": true, "name": "About the walk",
           "content_1": "The walk starts at the Old Town Square.", "content1_speech_url": "{base}files/speech-11.wav", "content_2": "Answer the questions on the way.",
           "content_3": "Look for the hidden signs."},
          {"id": 12, "kind": "question_panel", "answer_type": "radio", "sort_order": 1, "lat": 50.0875, "lng": 14.4213,
           "name": "The river", "content_1": "Which river flows through the city?", "content1_speech_url": "{base}files/speech-12.wav",
           "reply_ok": "Right, the Vltava.", "reply_nok": "No, it is the Vltava.",
           "answers": [{"id": 101, "content": "Vltava", "right": true, "game_panel_id": 12, "position": 1},
                       {"id": 102, "content": "Danube", "right": false, "game_panel_id": 12, "position": 2}]},
          {"id": 13, "kind": "question_panel", "answer_type": "2_buttons", "sort_order": 2, "lat": 50.0865, "lng": 14.4114,
           "name": "The bridge", "content_1": "Is the bridge older than the clock?", "button1_title": "Yes",
           "button2_title": "No", "right_answer": 1, "reply_ok": "Yes, by a few decades.", "reply_nok": "It is older."},
          {"id": 14, "kind": "question_panel", "answer_type": "text", "sort_order": 3, "lat": 50.0870, "lng": 14.4208,
           "name": "The clock", "content_1": "What is the clock on the Town Hall called?", "right_text_answer": "Orloj",
           "reply_ok": "Right.", "reply_nok": "It is the Orloj."},
          {"id": 18, "kind": "question_panel", "answer_type": "1_button", "sort_order": 7, "lat": 50.0868, "lng": 14.4190,
           "name": "The square", "content_1": "Stand in the middle of the square.", "button1_title": "I am here",
           "reply_ok": "Good, go on."},
          {"id": 15, "kind": "room_searching", "sort_order": 4, "lat": 50.0880, "lng": 14.4200, "name": "Hidden signs",
           "content_1": "Find the two signs around you.",
           "pins": [{"id": 201, "game_panel_id": 15, "lat": 50.0881, "lng": 14.4201, "alt": 245.0, "media_url": "{base}files/pin-201.png"},
                    {"id": 202, "game_panel_id": 15, "lat": 50.0879, "lng": 14.4199, "alt": 246.0, "media_url": "{base}files/pin-202.png", "right_answer": true}]},
          {"id": 16, "kind": "room_signatures", "sort_order": 5, "lat": 50.0890, "lng": 14.4190, "name": "The wall",
           "content_1": "Sign the wall.", "pin_tl": {"lat": "50.0891", "lng": "14.4189", "alt": "250"},
           "pin_br": {"lat": "50.0889", "lng": "14.4191", "alt": "246"}},
          {"id": 17, "kind": "noar", "sort_order": 6, "lat": 50.0900, "lng": 14.4180, "name": "The end",
           "content_1": "Well done.", "final_game": true},
          {"id": 19, "kind": "description_panel", "sort_order": 8, "lat": 50.0885, "lng": 14.4170, "name": "The museum",
           "content_1": "The city museum keeps the clock's first drawings.", "content_2": "Its old map hides one more sign.",
           "button1_title": "Go on"},
          {"id": 20, "kind": "room_big2d_image", "sort_order": 9, "lat": 50.0895, "lng": 14.4160, "name": "The old map",
           "content_1": "Find the sign drawn on the old map.", "reply_ok": "You found it.",
           "pins": [{"id": 203, "game_panel_id": 20, "lat": 50.0896, "lng": 14.4161, "alt": 250.0, "media_url": "{base}files/pin-203.png"}]}
         ]}
        """

        private val SAMPLE_SURVEY = """
        {"id": 3, "name": "How was the walk?", "description": "Three questions", "source_type": "game",
         "survey_questions": [
          {"id": 31, "survey_id": 3, "question_type": "yes_no", "description": "Would you walk it again?"},
          {"id": 32, "survey_id": 3, "question_type": "rating", "description": "How much did you enjoy it?"},
          {"id": 33, "survey_id": 3, "question_type": "text", "description": "What should we change?"}
         ]}
        """
    }
}
