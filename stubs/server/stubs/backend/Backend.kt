/*
 * Each request arrives as a Call and leaves as JSON, or as an ApiError carrying a status and a
 * message. route first answers sign-up, sign-in, email checks, password resets and anonymous
 * device tokens without looking at any session. It then resolves the caller from the call's token,
 * or as the guest for the reads that guestMayRead allows, and records any lat and lng the call
 * sent. Finally it hands over to the private route, which picks a branch by the path segments and
 * the method. One counter numbers users, items, images, comments, follow requests, groups and
 * sessions alike, so no two records share an id.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDateTime
import stubs.gameserver.GameServer
import java.util.UUID
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The data and rules of the main backend stand-in ([BackendServer]), all in memory: accounts and
 * their tokens, follows and follow requests, posts, places and events with their photos, likes and
 * comments, the announcements it publishes ([announce]) and the devices that hid them, game groups and group
 * sessions, a sample game, bug reports and device tokens. [route] answers one
 * request with the JSON that the app's response models read.
 */
class Backend(private val baseUrl: () -> String) {
    class User(val id: Int, var email: String?, var password: String?, var firstname: String, var lastname: String, val externalId: String?) {
        var gender: Int? = null
        var about: String? = null
        var autoConfirm = true
        var avatarUrl: String? = null
        /** The roles /users/me reports (ADMIN and TESTER open the developer tools). */
        val roles = mutableListOf("user")
        val fullName get() = "$firstname $lastname".trim()
        /** The last position that a call of this user sent ("lat", "lng"), and those saved. */
        var position: Pair<Double, Double>? = null
        val locations = mutableListOf<Pair<Double, Double>>()
    }

    /** A post, place or event; [fields] are the ones the app sent. */
    class Item(val id: Int, val kind: String, val authorId: Int, val createdAt: String, var fields: JsonObject) {
        val images = mutableListOf<Int>()
        val likes = mutableSetOf<Int>()
        val dislikes = mutableSetOf<Int>()
        val lat get() = fields.number("lat")
        val lng get() = fields.number("lng")
        val categoryId get() = fields.number("category_id")?.toInt()
        val text get() = listOfNotNull(fields.string("nazev"), fields.string("obsah"), fields.string("misto")).joinToString(" ")
    }

    class Image(val id: Int, val userId: Int, val lat: Double?, val lng: Double?, val mimeType: String, val bytes: ByteArray, val createdAt: String)
    class Comment(val id: Int, val itemId: Int, val userId: Int, val message: String, val createdAt: String)
    class FollowRequest(val id: Int, val from: Int, val to: Int, val token: String, val createdAt: String)
    class Group(val id: Int, var name: String) {
        val members = linkedMapOf<Int, String>()
    }
    class Session(val id: Int, val name: String, val eventId: Int, val groupIds: List<Int>, val updatedAt: String, val maxPlayers: Int? = null, val players: List<String>? = null)

    private var nextId = 1
    val users = linkedMapOf<Int, User>()
    private val tokens = mutableMapOf<String, Int>()
    val items = linkedMapOf<Int, Item>()
    private val announcements = linkedMapOf<Int, Item>()
    /** (device token, announcement id) of each announcement hidden on a device. */
    private val hidden = mutableSetOf<Pair<String?, Int>>()
    private val images = mutableMapOf<Int, Image>()
    private val comments = mutableListOf<Comment>()
    private val follows = mutableSetOf<Pair<Int, Int>>()
    /** (user id, object id) of each visit a user recorded. */
    private val visits = mutableSetOf<Pair<Int, Int>>()
    private val requests = mutableListOf<FollowRequest>()
    private val groups = linkedMapOf<Int, Group>()
    private val sessions = mutableListOf<Session>()
    val deviceTokens = mutableMapOf<String, Int?>()
    val bugReports = mutableListOf<JsonObject>()
    val passwordResets = mutableListOf<String>()

    /** Reference data: the categories of each kind of object, and the kinds of bug report. */
    private val categories = listOf(
        "place" to "Nature", "place" to "Culture", "place" to "Sport", "event_action" to "Concert",
        "event_action" to "Exhibition", "event_action" to "Race", "track" to "Walk", "track" to "Bike",
        "game" to "Quest", "post" to "Tip",
    ).mapIndexed { index, (type, name) -> Triple(index + 1, type, name) }
    private val bugTypes = listOf("Wrong location", "Wrong information", "Inappropriate content", "Other")

    /** The games the app can open: the game server stand-in's sample walk, as its detail shows it. */
    private val games = mapOf(SAMPLE_GAME_ID to JsonParser.parseString(SAMPLE_GAME).asJsonObject.apply { add("gamepanels", GameServer.sampleStops()) })

    private val kindCodes = mapOf("place" to 1, "event_action" to 2, "track" to 3, "post" to 4, "game" to 5, "announcement" to 6)

    /** The user whose session [token] is, if it is still signed in. */
    fun userOf(token: String): User? = tokens[token]?.let { users[it] }

    private fun id() = nextId++
    private fun now() = LocalDateTime.now().withNano(0).toString()
    private fun imageUrl(id: Int) = baseUrl() + "images/$id"
    fun image(id: Int) = images[id] ?: throw ApiError(404, "Image not found")

    /** Publishes an announcement, listed ahead of the posts of the home feed; answers its id. */
    fun announce(title: String, text: String): Int {
        val fields = JsonObject().apply { addProperty("nazev", title); addProperty("obsah", text) }
        return Item(id(), "announcement", 0, now(), fields).also { announcements[it.id] = it }.id
    }

    fun route(call: Call): JsonElement {
        when {
            call.at("auth", "register") -> return register(call.json())
            call.at("auth", "login") -> {
                val body = call.json()
                val user = users.values.find { it.email != null && it.email.equals(body.string("username"), true) }
                if (user == null || user.password != body.string("password")) throw ApiError(400, "Wrong email or password")
                return session(user)
            }
            call.at("auth", "google") -> {
                val idToken = call.json().string("id_token")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "id_token is missing")
                return session(externalUser("google:$idToken", "", ""))
            }
            call.at("auth", "facebook") -> {
                val uid = call.query["uid"]?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "uid is missing")
                val name = call.query["full_name"].orEmpty().trim()
                return session(externalUser("facebook:$uid", name.substringBefore(' '), name.substringAfter(' ', "")))
            }
            call.at("auth", "email_check") -> {
                val email = call.query["email"]?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "email is missing")
                if (users.values.any { it.email.equals(email, true) }) throw ApiError(400, "This email is already registered")
                return JsonObject()
            }
            call.at("auth", "password_reset") -> {
                val email = call.query["email"].orEmpty()
                if (users.values.none { it.email.equals(email, true) }) throw ApiError(404, "No account uses this email")
                passwordResets += email
                return JsonObject()
            }
            call.at("notifications", "token", "anonymous") -> {
                deviceTokens[deviceToken(call)] = null
                return JsonObject()
            }
        }
        // Without a session a read is answered as to a user who follows no one; what needs a user stays refused.
        val me = call.token?.let { tokens[it] }?.let { users[it] } ?: guest.takeIf { call.token == null && guestMayRead(call) } ?: throw ApiError(401, "Sign in first")
        call.doubleParam("lat")?.let { lat -> call.doubleParam("lng")?.let { me.position = lat to it } }
        return route(call, me)
    }

    /** Whom a call without a session reads as: no account's id (nor an announcement's author's, 0), no follows. */
    private val guest = User(-1, null, null, "", "", null)

    /** Reads (and the map's clusters, asked by POST) other than one's own profile, suggestions, follow requests, groups, game sessions and tokens, and the admin's. */
    private fun guestMayRead(call: Call) = (call.method == "GET" || call.at("map", "clusters")) &&
        call.segments.firstOrNull() !in setOf("follow_requests", "groups", "game_sessions", "admin") &&
        !call.at("users", "me") && !call.at("users", "me", "locations") && !call.at("users", "suggestions") && !call.at("games", "token") && !call.at("games", null, "sessions")

    private fun route(call: Call, me: User): JsonElement = when {
        call.at("notifications", "token") -> JsonObject().also { deviceTokens[deviceToken(call)] = me.id }
        call.at("auth", "logout") -> JsonObject().also { tokens.remove(call.token) }
        call.at("users", "me") && call.method == "GET" -> meJson(me)
        call.at("users", "me") && call.method == "PUT" -> {
            val body = call.json()
            me.firstname = body.string("firstname")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "Enter your first name")
            me.lastname = body.string("lastname")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "Enter your last name")
            body.number("gender")?.let { me.gender = it.toInt() }
            body.get("friends_auto_confirm")?.takeUnless { it.isJsonNull }?.let { me.autoConfirm = it.asBoolean }
            me.about = body.string("about") ?: me.about
            body.string("username")?.let { email ->
                if (users.values.any { it !== me && it.email.equals(email, true) }) throw ApiError(400, "This email is already registered")
                me.email = email
            }
            meJson(me)
        }
        call.at("users", "me", "friends_auto_confirm") -> {
            me.autoConfirm = call.query["enabled"]?.toBooleanStrictOrNull() ?: throw ApiError(400, "enabled must be true or false")
            meJson(me)
        }
        call.at("users", "me") && call.method == "DELETE" -> JsonObject().also { deleteAccount(me) }
        call.at("users", "me", "locations") && call.method == "POST" ->
            JsonObject().also { me.locations += me.position ?: throw ApiError(400, "No position is known yet") }
        call.at("users", "me", "locations") -> jsonArray(me.locations.map { (lat, lng) -> JsonObject().apply { addProperty("lat", lat); addProperty("lng", lng) } })
        call.at("users", "suggestions") -> {
            val candidates = users.values.filter { it !== me && (me.id to it.id) !in follows }
                .sortedWith(compareByDescending<User> { u -> follows.count { it.second == u.id } }.thenBy { it.id })
            val per = call.intParam("per") ?: 20
            JsonObject().apply {
                add("results", jsonArray(candidates.page(call.intParam("page"), per).map { suggestionJson(it) }))
                addProperty("total_pages", ceil(candidates.size / per.toDouble()).toInt())
                addProperty("total_results", candidates.size)
            }
        }
        call.at("users", "search") -> {
            val query = call.query["query"].orEmpty()
            val found = users.values.filter { it.fullName.contains(query, true) }
            JsonObject().apply { add("users", jsonArray(found.page(call.intParam("page"), call.intParam("per") ?: 20).map { searchUserJson(it) })) }
        }
        call.at("users", null) -> profileResponse(me, user(call.int(1)))
        call.at("users", null, "places") -> paging(items.values.filter { it.kind == "place" && it.authorId == call.int(1) }, call, me)
        call.at("users", null, "posts") ->
            paging(items.values.filter { it.kind == "post" && it.authorId == call.int(1) && visible(it, me) }.reversed(), call, me)
        call.at("users", null, "followers") -> user(call.int(1)).let { user ->
            val followers = follows.filter { it.second == user.id }.mapNotNull { users[it.first] }
            JsonObject().apply { add("users", jsonArray(followers.map { followingJson(me, it, null) })) }
        }
        call.at("users", null, "followings") -> user(call.int(1)).let { user ->
            val followed = follows.filter { it.first == user.id }.map { it.second to null } + requests.filter { it.from == user.id }.map { it.to to it }
            JsonObject().apply { add("users", jsonArray(followed.mapNotNull { (id, request) -> users[id]?.let { followingJson(me, it, request) } })) }
        }
        call.at("users", null, "follow") && call.method == "POST" -> {
            val target = user(call.int(1))
            if (target === me) throw ApiError(400, "You can't follow yourself")
            if ((me.id to target.id) !in follows && pending(me.id, target.id) == null) {
                if (target.autoConfirm) follows += me.id to target.id
                else requests += FollowRequest(id(), me.id, target.id, UUID.randomUUID().toString(), now())
            }
            profileResponse(me, target)
        }
        // Unfollowing also withdraws a request still waiting for the user's answer.
        call.at("users", null, "follow") -> user(call.int(1)).let { follows -= me.id to it.id; requests.remove(pending(me.id, it.id)); profileResponse(me, it) }
        call.at("users", null, "follow_request") && call.method == "DELETE" -> {
            val target = user(call.int(1))
            requests -= pending(me.id, target.id) ?: throw ApiError(404, "No follow request to this user")
            profileResponse(me, target)
        }
        call.at("users", null, "follower") -> user(call.int(1)).let { follows -= it.id to me.id; profileResponse(me, it) }
        call.at("users", null, "follow_request") -> {
            val request = pending(call.int(1), me.id)?.takeIf { r -> call.query["confirm_token"].let { it.isNullOrEmpty() || it == r.token } }
            answer(request ?: throw ApiError(404, "No follow request from this user"), call.query["accept"] != "false")
        }
        call.at("follow_requests") -> JsonObject().apply {
            add("requests", jsonArray(requests.filter { it.to == me.id }.map { followRequestJson(it) }))
        }
        call.at("follow_requests", null, "accept") || call.at("follow_requests", null, "decline") -> {
            val request = requests.find { it.token == call.segments[1] && it.to == me.id } ?: throw ApiError(404, "No such follow request")
            answer(request, call.segments[2] == "accept")
        }
        call.at("images", "avatar") -> {
            val parts = call.parts()
            if (parts["resource_type"]?.let { String(it) } != "user" || parts["resource_id"]?.let { String(it) } != "${me.id}") {
                throw ApiError(403, "You can only change your own avatar")
            }
            val image = upload(me, parts, null, null)
            me.avatarUrl = imageUrl(image.id)
            imageJson(image)
        }
        call.at("images") -> {
            if (call.query["token"]?.let { tokens[it] }?.let { it != me.id } == true) throw ApiError(401, "The token is not yours")
            val image = upload(me, call.parts(), call.doubleParam("lat"), call.doubleParam("lng"))
            call.intParam("post_id")?.let { ownItem(it, me).images += image.id }
            imageJson(image)
        }
        call.at("images", null) -> {
            val image = image(call.int(1))
            if (image.userId != me.id) throw ApiError(403, "Not your photo")
            images -= image.id
            items.values.forEach { it.images -= image.id }
            JsonObject()
        }
        call.at("posts") -> JsonObject().apply { add("post", itemJson(create(me, "post", call.json()), me, null)) }
        call.at("posts", null) && call.method == "GET" -> JsonObject().apply { add("post", itemJson(visibleItem(call.int(1), me).takeIf { it.kind == "post" } ?: throw ApiError(404, "Not found"), me, null)) }
        call.at("posts", null) -> JsonObject().apply { add("post", itemJson(update(me, "post", call), me, null)) }
        call.at("places", null) && call.method == "GET" -> JsonObject().apply { add("place", detailJson(ofKind(call.int(1), "place"), me)) }
        call.at("event_actions", null) && call.method == "GET" ->
            JsonObject().apply { add("event_action", detailJson(ofKind(call.int(1), "event_action"), me)) }
        call.at("tracks", null) && call.method == "GET" -> JsonObject().apply { add("track", detailJson(ofKind(call.int(1), "track"), me)) }
        call.at("search") -> search(call, me)
        call.at("places") -> JsonObject().apply { add("place", detailJson(create(me, "place", call.json()), me)) }
        call.at("places", null) -> JsonObject().apply { add("place", detailJson(update(me, "place", call), me)) }
        call.at("event_actions") -> JsonObject().apply { add("event_action", detailJson(create(me, "event_action", call.json()), me)) }
        call.at("event_actions", null) -> JsonObject().apply { add("event_action", detailJson(update(me, "event_action", call), me)) }
        call.at("objects", null) && call.method == "DELETE" -> JsonObject().also { items -= ownItem(call.int(1), me).id }
        call.at("announcements", null, "hide") -> {
            val announcement = announcements[call.int(1)] ?: throw ApiError(404, "Announcement not found")
            JsonObject().also { hidden += call.json().string("hash") to announcement.id }
        }
        call.at("objects", "nearby") -> JsonObject().apply {
            val lat = call.doubleParam("lat") ?: throw ApiError(400, "lat is missing")
            val lng = call.doubleParam("lng") ?: throw ApiError(400, "lng is missing")
            val close = items.values.filter { it.kind != "post" && visible(it, me) && (distance(lat, lng, it) ?: Double.MAX_VALUE) <= NEARBY_METRES }
            add("events", jsonArray(close.sortedBy { distance(lat, lng, it) }.map { objectJson(it, me) }))
        }
        call.at("objects", null) -> JsonObject().apply { add("events", jsonArray(listOf(objectJson(visibleItem(call.int(1), me), me)))) }
        call.at("objects", null, "like") -> visibleItem(call.int(1), me).let { it.dislikes -= me.id; it.likes += me.id; JsonObject() }
        call.at("objects", null, "dislike") -> visibleItem(call.int(1), me).let { it.likes -= me.id; it.dislikes += me.id; JsonObject() }
        call.at("objects", null, "visit") -> visibleItem(call.int(1), me).let {
            if (call.query["place"] == "true" && it.kind != "place") throw ApiError(404, "Place not found")
            visits += me.id to it.id; JsonObject()
        }
        call.at("comments") && call.method == "POST" -> {
            val body = call.json()
            val item = visibleItem(body.number("event_id")?.toInt() ?: throw ApiError(400, "event_id is missing"), me)
            val message = body.string("message")?.trim()?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "Write a comment first")
            commentJson(Comment(id(), item.id, me.id, message, now()).also { comments += it }, me)
        }
        call.at("comments") -> {
            val item = visibleItem(call.intParam("event_id") ?: throw ApiError(400, "event_id is missing"), me)
            val all = comments.filter { it.itemId == item.id }
            val page = call.intParam("page") ?: 1
            val per = call.intParam("per") ?: 20
            JsonObject().apply {
                add("comments", jsonArray(all.page(page, per).map { commentJson(it, me) }))
                addProperty("page", page); addProperty("per", per); addProperty("total", all.size)
            }
        }
        call.at("categories") -> JsonObject().apply {
            add("categories", jsonArray(categories.filter { call.query["type"].let { type -> type == null || it.second == type } }.mapIndexed { index, (id, _, name) ->
                JsonObject().apply {
                    addProperty("id", id); addProperty("name", name); addProperty("pozice", index)
                    addProperty("is_in_filter", true); addProperty("is_enabled_for_use", true)
                }
            }))
        }
        call.at("elevation") -> {
            val point = call.query["locations"].orEmpty().split(',').mapNotNull { it.trim().toDoubleOrNull() }
            if (point.size != 2) throw ApiError(400, "locations must be 'lat, lng'")
            elevation(point[0], point[1])
        }
        call.at("elevation", "point") -> elevation(call.doubleParam("lat") ?: throw ApiError(400, "lat is missing"), call.doubleParam("lng") ?: throw ApiError(400, "lng is missing"))
        call.at("home", "posts") -> paging(
            announcements.values.filter { (call.query["device_token"] to it.id) !in hidden } +
                items.values.filter { it.kind == "post" && visible(it, me) }.reversed(), call, me,
        )
        call.at("home", "places") -> paging(near(call, "place", me), call, me)
        call.at("ar", "places") -> JsonObject().apply {
            val from = (call.doubleParam("lat") ?: throw ApiError(400, "lat is missing")) to (call.doubleParam("lng") ?: throw ApiError(400, "lng is missing"))
            add("results", jsonArray(near(call, "place", me).map { itemJson(it, me, from) }))
        }
        call.at("ar", "objects", null) -> JsonObject().apply { add("events", jsonArray(listOf(objectJson(visibleItem(call.int(2), me), me)))) }
        // The events page sends its radius in kilometres.
        call.at("home", "event_actions") -> paging(near(call, "event_action", me, 1000), call, me)
        call.at("home", "tracks") -> paging(near(call, "track", me), call, me)
        call.at("home", "games") -> paging(near(call, "game", me), call, me)
        call.at("map", "clusters") -> clusters(call.json(), me)
        call.at("address") -> address(call.doubleParam("lat") ?: throw ApiError(400, "lat is missing"), call.doubleParam("lng") ?: throw ApiError(400, "lng is missing"))
        call.at("groups") && call.method == "POST" -> {
            val name = call.json().getAsJsonObject("group")?.string("name")?.trim()?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "Name the group")
            groupJson(Group(id(), name).also { it.members[me.id] = "owner"; groups[it.id] = it })
        }
        call.at("groups") -> {
            val mine = groups.values.filter { me.id in it.members }
            val offset = call.intParam("offset") ?: 0
            JsonObject().apply { add("groups", jsonArray(mine.drop(offset).take(call.intParam("limit") ?: mine.size).map { groupJson(it) })) }
        }
        call.at("groups", "users") -> {
            val body = call.json()
            val group = adminGroup(body.number("group_id")?.toInt(), me)
            val user = user(body.number("user_id")?.toInt() ?: throw ApiError(400, "user_id is missing"))
            group.members[user.id] = body.string("role") ?: "member"
            groupDetail(group)
        }
        call.at("groups", null) && call.method == "GET" -> {
            val group = groups[call.int(1)]?.takeIf { me.id in it.members } ?: throw ApiError(404, "Group not found")
            groupDetail(group)
        }
        call.at("groups", null, "users", null) -> {
            val group = groups[call.int(1)] ?: throw ApiError(404, "Group not found")
            val userId = call.int(3)
            if (userId != me.id) adminGroup(group.id, me)
            if (group.members.remove(userId) == null) throw ApiError(404, "The user is not in the group")
            groupDetail(group)
        }
        call.at("groups", null, "user_search") -> {
            val group = adminGroup(call.int(1), me)
            val query = call.query["query"].orEmpty()
            val found = users.values.filter { it.fullName.contains(query, true) || it.email?.contains(query, true) == true }
            val per = call.intParam("per") ?: 20
            val page = call.intParam("page") ?: 1
            JsonObject().apply {
                addProperty("page", page); addProperty("per", per)
                addProperty("total_pages", ceil(found.size / per.toDouble()).toInt()); addProperty("total_results", found.size)
                add("users", jsonArray(found.page(page, per).map { groupUserJson(it, group.members[it.id]) }))
            }
        }
        call.at("games", "token") -> JsonObject().apply { addProperty("token", call.token) }
        call.at("games", "by_key", null) -> call.segments[2].toIntOrNull()?.let { games[it] } ?: throw ApiError(404, "Game not found")
        call.at("games", null) || call.at("games", null, "detail") -> games[call.int(1)] ?: throw ApiError(404, "Game not found")
        call.at("games", null, "sessions") -> JsonObject().apply {
            val mine = groups.values.filter { me.id in it.members }.map { it.id }.toSet()
            add("game_sessions", jsonArray(sessions.filter { s -> s.eventId == call.int(1) && s.groupIds.any { it in mine } }.map { sessionJson(it) }))
        }
        call.at("game_sessions") -> {
            val session = call.json().getAsJsonObject("game_session") ?: throw ApiError(400, "game_session is missing")
            val name = session.string("name")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "Name the session")
            val groupIds = session.getAsJsonArray("group_ids")?.map { it.asInt }.orEmpty()
            if (groupIds.isEmpty() || groupIds.any { groups[it]?.members?.containsKey(me.id) != true }) throw ApiError(403, "Choose groups you belong to")
            sessionJson(Session(id(), name, session.number("event_id")?.toInt() ?: throw ApiError(400, "event_id is missing"), groupIds, now(),
                session.number("max_players")?.toInt(), session.get("players")?.takeUnless { it.isJsonNull }?.asJsonArray?.map { it.asString }).also { sessions += it })
        }
        call.at("game_sessions", null) && call.method == "DELETE" -> {
            val session = sessions.find { it.id == call.int(1) } ?: throw ApiError(404, "Session not found")
            if (session.groupIds.none { groups[it]?.members?.containsKey(me.id) == true }) throw ApiError(403, "Choose groups you belong to")
            JsonObject().also { sessions -= session }
        }
        call.at("leaderboard") -> leaderboard(me)
        call.at("leaderboard", "coins") -> JsonObject().apply {
            add("users", jsonArray(users.values.sortedWith(compareByDescending<User> { score(it) }.thenBy { it.id }).map { u ->
                JsonObject().apply {
                    addProperty("coin", score(u)); addProperty("firstname", u.firstname); addProperty("full_name", u.fullName)
                    addProperty("lastname", u.lastname); addProperty("profile_image_url", u.avatarUrl); addProperty("score_helper", score(u))
                    addProperty("user_id", u.id); addProperty("username", u.email)
                }
            }))
        }
        call.at("admin", "backend_status") -> {
            if ("ADMIN" !in me.roles) throw ApiError(403, "Admins only")
            val usage = listOf("Users" to users.size, "Signed-in sessions" to tokens.size, "Posts, places and events" to items.size,
                "Groups" to groups.size, "Game sessions" to sessions.size, "Bug reports" to bugReports.size)
            JsonObject().apply { add("items", jsonArray(usage.map { (name, value) -> JsonObject().apply { addProperty("name", name); addProperty("value", value.toString()) } })) }
        }
        call.at("bug_types") -> jsonArray(bugTypes.mapIndexed { index, name -> JsonObject().apply { addProperty("id", index + 1); addProperty("name", name) } })
        call.at("bug_reports") -> {
            val body = call.json()
            if (body.number("bug_type_id")?.toInt() !in 1..bugTypes.size) throw ApiError(400, "Choose a report type")
            body.number("event_id")?.let { visibleItem(it.toInt(), me) }
            bugReports += body.apply { addProperty("user_id", me.id) }
            JsonObject()
        }
        else -> throw ApiError(404, "No endpoint ${call.method} ${call.segments.joinToString("/")}")
    }

    // ---- accounts

    private fun register(body: JsonObject): JsonElement {
        val email = body.string("username")?.trim().orEmpty()
        if (!email.contains('@')) throw ApiError(400, "Enter a valid email")
        if (users.values.any { it.email.equals(email, true) }) throw ApiError(400, "This email is already registered")
        val password = body.string("password").orEmpty()
        if (password.length < 6) throw ApiError(400, "The password needs at least 6 characters")
        val firstname = body.string("firstname")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "Enter your first name")
        val lastname = body.string("lastname")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "Enter your last name")
        val user = User(id(), email, password, firstname, lastname, null).apply { gender = body.number("gender")?.toInt() }
        users[user.id] = user
        return session(user)
    }

    private fun externalUser(externalId: String, firstname: String, lastname: String): User =
        users.values.find { it.externalId == externalId }
            ?: User(id(), null, null, firstname, lastname, externalId).also { users[it.id] = it }

    /** Issues a new token for [user]; earlier tokens stay valid until their logout. */
    private fun session(user: User): JsonObject {
        val token = UUID.randomUUID().toString()
        tokens[token] = user.id
        return JsonObject().apply { add("user", meJson(user)); addProperty("token", token) }
    }

    private fun deleteAccount(me: User) {
        users -= me.id
        tokens.values.removeAll { it == me.id }
        follows.removeAll { it.first == me.id || it.second == me.id }
        requests.removeAll { it.from == me.id || it.to == me.id }
        groups.values.forEach { it.members -= me.id }
        items.values.removeAll { it.authorId == me.id }
        comments.removeAll { it.userId == me.id }
    }

    private fun deviceToken(call: Call) = call.json().string("token")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "token is missing")

    private fun user(id: Int) = users[id] ?: throw ApiError(404, "User not found")

    // ---- follows

    private fun pending(from: Int, to: Int) = requests.find { it.from == from && it.to == to }

    private fun answer(request: FollowRequest, accept: Boolean): JsonElement {
        requests -= request
        if (accept) follows += request.from to request.to
        return JsonObject()
    }

    private fun followStatus(me: User, user: User) = when {
        (me.id to user.id) in follows -> "yes"
        pending(me.id, user.id) != null -> "pending"
        else -> "no"
    }

    // ---- objects

    private fun create(me: User, kind: String, body: JsonObject): Item {
        val fields = body.getAsJsonObject(kind) ?: throw ApiError(400, "$kind is missing")
        val item = Item(id(), kind, me.id, now(), fields)
        check(item)
        attach(item, fields, me)
        items[item.id] = item
        return item
    }

    private fun update(me: User, kind: String, call: Call): Item {
        val item = ownItem(call.int(1), me).takeIf { it.kind == kind } ?: throw ApiError(404, "Not found")
        val fields = call.json().getAsJsonObject(kind) ?: throw ApiError(400, "$kind is missing")
        val updated = Item(item.id, kind, me.id, item.createdAt, fields)
        check(updated)
        attach(item, fields, me)
        item.fields = fields
        return item
    }

    private fun check(item: Item) {
        if (item.kind == "post") {
            val photos = item.fields.getAsJsonArray("add_image_ids")?.size() ?: 0
            if (item.fields.string("obsah").isNullOrBlank() && photos == 0) throw ApiError(400, "Write something first")
        } else {
            if (item.fields.string("nazev").isNullOrBlank()) throw ApiError(400, "Enter a name")
            if (item.lat == null || item.lng == null) throw ApiError(400, "Choose a location")
        }
    }

    private fun attach(item: Item, fields: JsonObject, me: User) {
        fields.getAsJsonArray("add_image_ids")?.map { it.asInt }?.forEach { id ->
            if (images[id]?.userId != me.id) throw ApiError(400, "Unknown photo $id")
            if (id !in item.images) item.images += id
        }
    }

    private fun ownItem(id: Int, me: User) = (items[id] ?: throw ApiError(404, "Not found")).also {
        if (it.authorId != me.id) throw ApiError(403, "Only the author can change this")
    }

    /** Posts shared in the app (privacy 0) are seen by everyone; others by the author and followers. */
    private fun visible(item: Item, me: User) = item.kind != "post" || item.authorId == me.id ||
        item.fields.number("privacy")?.toInt() == 0 || (me.id to item.authorId) in follows

    private fun ofKind(id: Int, kind: String) = items[id]?.takeIf { it.kind == kind } ?: throw ApiError(404, "Not found")

    /** The first three places, events and tracks near lat/lng whose text holds the query, and five users. */
    private fun search(call: Call, me: User): JsonObject {
        val query = call.query["query"]?.trim()?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "query is missing")
        val from = call.doubleParam("lat")?.let { it to (call.doubleParam("lng") ?: 0.0) }
        val people = users.values.filter { it.fullName.contains(query, true) }
        return JsonObject().apply {
            for ((kind, key) in listOf("place" to "places", "event_action" to "event_actions", "track" to "tracks")) {
                val found = near(call, kind, me)
                add(key, jsonArray(found.take(3).map { JsonObject().apply { add(kind, itemJson(it, me, from)) } }))
                addProperty("${key}_total", found.size)
            }
            add("users", jsonArray(people.take(5).map { u ->
                JsonObject().apply { addProperty("id", u.id); addProperty("full_name", u.fullName); addProperty("profile_image_url", u.avatarUrl) }
            }))
            addProperty("users_total", people.size)
        }
    }

    private fun visibleItem(id: Int, me: User) = (items[id] ?: announcements[id])?.takeIf { visible(it, me) } ?: throw ApiError(404, "Not found")

    private fun upload(me: User, parts: Map<String, ByteArray>, lat: Double?, lng: Double?): Image {
        val bytes = parts["file"]?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "file is missing")
        val mime = when {
            bytes.size > 8 && String(bytes, 4, 4, Charsets.ISO_8859_1) == "ftyp" -> "video/mp4"
            bytes.size > 3 && String(bytes, 0, 3, Charsets.ISO_8859_1) == "ID3" -> "audio/mpeg"
            bytes.size > 3 && bytes[1] == 'P'.code.toByte() -> "image/png"
            else -> "image/jpeg"
        }
        return Image(id(), me.id, lat, lng, mime, bytes, now()).also { images[it.id] = it }
    }

    // ---- lists

    private fun <T> List<T>.page(page: Int?, per: Int): List<T> = drop(((page ?: 1) - 1).coerceAtLeast(0) * per).take(per)

    /**
     * Objects of [kind] by distance from lat/lng, within the radius (in units of [radiusUnit]
     * metres), of a category and a track difficulty, matching query.
     */
    private fun near(call: Call, kind: String, me: User, radiusUnit: Int = 1): List<Item> {
        val lat = call.doubleParam("lat")
        val lng = call.doubleParam("lng")
        val query = call.query["query"].orEmpty()
        val radius = call.intParam("radius")?.times(radiusUnit)
        val category = call.intParam("category_id")
        val difficulty = call.intParam("difficulty")
        val place = call.intParam("place_id")?.let { items[it] ?: throw ApiError(404, "Place not found") }
        return items.values.filter { item ->
            item.kind == kind && visible(item, me) && item.text.contains(query, true) &&
                (category == null || item.categoryId == category) &&
                (difficulty == null || item.fields.number("track_difficulty")?.toInt() == difficulty) &&
                (radius == null || (distance(lat, lng, item) ?: Double.MAX_VALUE) <= radius) &&
                (place == null || (distance(place.lat, place.lng, item) ?: Double.MAX_VALUE) <= 200)
        }.sortedBy { distance(lat, lng, it) ?: Double.MAX_VALUE }
    }

    private fun paging(list: List<Item>, call: Call, me: User): JsonObject {
        val from = call.doubleParam("lat")?.let { it to (call.doubleParam("lng") ?: 0.0) }
        return JsonObject().apply {
            add("results", jsonArray(list.page(call.intParam("page"), call.intParam("per") ?: 20).map { item ->
                JsonObject().apply { add(item.kind, itemJson(item, me, from)) }
            }))
        }
    }

    private fun distance(lat: Double?, lng: Double?, item: Item): Double? {
        if (lat == null || lng == null) return null
        val lat2 = item.lat ?: return null
        val lng2 = item.lng ?: return null
        val dLat = Math.toRadians(lat2 - lat)
        val dLng = Math.toRadians(lng2 - lng)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 6_371_000 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    private fun elevation(lat: Double, lng: Double): JsonObject {
        val known = items.values.filter { it.fields.number("alt") != null }
            .map { it to (distance(lat, lng, it) ?: Double.MAX_VALUE) }.filter { it.second <= 1000 }.minByOrNull { it.second }?.first
        return JsonObject().apply {
            add("results", jsonArray(listOfNotNull(known).map {
                JsonObject().apply {
                    addProperty("elevation", it.fields.number("alt"))
                    add("location", JsonObject().apply { addProperty("lat", lat); addProperty("lng", lng) })
                }
            }))
            addProperty("status", if (known == null) "ZERO_RESULTS" else "OK")
        }
    }

    private fun address(lat: Double, lng: Double): JsonObject {
        val item = items.values.filter { it.kind != "post" && it.fields.string("mesto") != null }
            .mapNotNull { item -> distance(lat, lng, item)?.takeIf { it <= 100 }?.let { item to it } }.minByOrNull { it.second }?.first
        return JsonObject().apply {
            addProperty("lat", lat.toString()); addProperty("lng", lng.toString())
            if (item == null) add("errors", jsonArray(listOf(com.google.gson.JsonPrimitive("No address known at this point"))))
            else add("address", JsonObject().apply {
                listOf("castmesta" to "adresa2", "country" to "country", "mesto" to "mesto", "psc" to "psc", "ulice" to "ulice")
                    .forEach { (key, field) -> addProperty(key, item.fields.string(field)) }
            })
        }
    }

    /**
     * Places and events in the box [west, south, east, north], one point a grid cell of the zoom; a
     * single one names its kind ("place", "track", ...), which the map's marker taps go by.
     */
    private fun clusters(body: JsonObject, me: User): JsonObject {
        val box = body.getAsJsonArray("bbox")?.map { it.asDouble }?.takeIf { it.size == 4 } ?: throw ApiError(400, "bbox needs 4 numbers")
        val zoom = body.number("zoom")?.toInt() ?: throw ApiError(400, "zoom is missing")
        val type = body.string("typ_zaz")
        val category = body.number("category_id")?.toInt()
        val inBox = items.values.filter {
            it.kind != "post" && visible(it, me) && (type == null || it.kind == type) &&
                (category == null || it.categoryId == category) &&
                it.lng!! in box[0]..box[2] && it.lat!! in box[1]..box[3]
        }
        val cell = 360.0 / 2.0.pow(zoom) / 8
        val points = inBox.groupBy { floor(it.lat!! / cell) to floor(it.lng!! / cell) }.values.map { group ->
            val single = group.singleOrNull()
            JsonObject().apply {
                addProperty("count", group.size)
                addProperty("lat", group.map { it.lat!! }.average()); addProperty("lng", group.map { it.lng!! }.average())
                if (single != null) {
                    addProperty("event_id", single.id); addProperty("name", single.fields.string("nazev"))
                    addProperty("typ_zaz", single.kind); addProperty("category_id", single.categoryId)
                }
            }
        }
        return JsonObject().apply { addProperty("count", inBox.size); add("points", jsonArray(points)) }
    }

    // ---- scores: 10 for a place or event, 5 for a post; visits count the likes received

    private fun score(user: User) = items.values.filter { it.authorId == user.id }.sumOf { if (it.kind == "post") 5 else 10 }
    private fun likesOf(user: User) = items.values.filter { it.authorId == user.id }.sumOf { it.likes.size }

    private fun leaderboard(me: User): JsonObject {
        val ranked = users.values.sortedWith(compareByDescending<User> { score(it) }.thenBy { it.id })
        val byVisits = users.values.sortedWith(compareByDescending<User> { likesOf(it) }.thenBy { it.id })
        fun line(u: User) = JsonObject().apply {
            addProperty("full_name", u.fullName); addProperty("profile_image_url", u.avatarUrl); addProperty("user_id", u.id)
            addProperty("visits", likesOf(u)); addProperty("score_helper", score(u)); addProperty("visits_position", byVisits.indexOf(u) + 1)
            addProperty("score", score(u)); addProperty("score_position", ranked.indexOf(u) + 1)
        }
        val mine = ranked.indexOf(me)
        // Signed out, the caller has no line of their own.
        if (mine < 0) return JsonObject().apply { add("best", jsonArray(ranked.take(10).map { line(it) })); add("better_than_me", JsonArray()); add("worse_than_me", JsonArray()) }
        return JsonObject().apply {
            add("best", jsonArray(ranked.take(10).map { line(it) }))
            add("better_than_me", jsonArray(ranked.subList((mine - 3).coerceAtLeast(0), mine).map { line(it) }))
            add("me", line(me))
            add("worse_than_me", jsonArray(ranked.drop(mine + 1).take(3).map { line(it) }))
        }
    }

    // ---- JSON the response models read

    private fun meJson(u: User) = JsonObject().apply {
        addProperty("active", true); addProperty("firstname", u.firstname); addProperty("friends_auto_confirm", u.autoConfirm)
        addProperty("gender", u.gender); addProperty("lastname", u.lastname); addProperty("profile_image_url", u.avatarUrl)
        addProperty("reg_version", "3.4.16"); add("role", jsonArray(u.roles.map { com.google.gson.JsonPrimitive(it) }))
        addProperty("username", u.email); addProperty("current_souhlas", true); addProperty("need_update_username", u.email == null)
        addProperty("first_name_requested", u.firstname.isBlank()); addProperty("email_requested", u.email == null)
        addProperty("last_name_requested", u.lastname.isBlank()); addProperty("user_id", u.id); addProperty("about", u.about)
    }

    private fun profileResponse(me: User, u: User) = JsonObject().apply {
        add("user", JsonObject().apply {
            addProperty("about", u.about.orEmpty()); addProperty("firstname", u.firstname)
            addProperty("follow_count", follows.count { it.first == u.id }); addProperty("followers_count", follows.count { it.second == u.id })
            addProperty("full_name", u.fullName); addProperty("id", u.id); addProperty("lastname", u.lastname)
            addProperty("profile_image_url", u.avatarUrl)
        })
        addProperty("follow_status", followStatus(me, u))
    }

    private fun searchUserJson(u: User) = JsonObject().apply {
        addProperty("user_id", u.id); addProperty("firstname", u.firstname); addProperty("lastname", u.lastname)
        addProperty("profile_image_url", u.avatarUrl)
    }

    private fun suggestionJson(u: User) = JsonObject().apply {
        addProperty("firstname", u.firstname); addProperty("lastname", u.lastname)
        addProperty("profile_image_url", u.avatarUrl); addProperty("user_id", u.id)
    }

    /** A followed user, or one asked to be followed ([request] pending), as the follower lists show it. */
    private fun followingJson(me: User, u: User, request: FollowRequest?) = JsonObject().apply {
        addProperty("confirm_token", request?.token ?: "${me.id}_${u.id}"); addProperty("confirmed", request == null)
        addProperty("firstname", u.firstname); addProperty("follow_me", (u.id to me.id) in follows)
        addProperty("follow_status", followStatus(me, u)); addProperty("lastname", u.lastname)
        addProperty("profile_image_url", u.avatarUrl); addProperty("user_id", u.id); addProperty("username", u.email)
    }

    private fun followRequestJson(r: FollowRequest) = JsonObject().apply {
        val from = users[r.from]
        addProperty("id", r.id); addProperty("user_id1", r.from); addProperty("user_id2", r.to); addProperty("confirmed", false)
        addProperty("created_at", r.createdAt); addProperty("updated_at", r.createdAt); addProperty("confirm_token", r.token)
        add("from_user", JsonObject().apply {
            addProperty("user_id", r.from); addProperty("username", from?.email); addProperty("gender", from?.gender?.toString())
            addProperty("firstname", from?.firstname); addProperty("lastname", from?.lastname)
            addProperty("friends_auto_confirm", from?.autoConfirm); addProperty("profile_image_url", from?.avatarUrl)
        })
    }

    private fun galleryJson(item: Item) = jsonArray(item.images.mapNotNull { images[it] }.map { image ->
        val author = users[image.userId]
        JsonObject().apply {
            addProperty("author_name", author?.fullName); addProperty("id", image.id); addProperty("size2_s3url", imageUrl(image.id))
            addProperty("user_id", image.userId); addProperty("user_profile_image_url", author?.avatarUrl)
        }
    })

    /** A post, place or event as the home lists and the post detail show it. */
    private fun itemJson(item: Item, me: User, from: Pair<Double, Double>?): JsonObject = item.fields.deepCopy().apply {
        val author = users[item.authorId]
        val metres = distance(from?.first, from?.second, item)
        addProperty("id", item.id); addProperty("typ_zaz", kindCodes[item.kind])
        isoStart()
        addProperty("display_distance", metres?.let { if (it < 1000) "${it.roundToInt()} m" else "%.1f km".format(it / 1000) } ?: "")
        addProperty("distance_m", metres)
        addProperty("image_url", item.images.firstOrNull()?.let { imageUrl(it) })
        addProperty("is_visited", (me.id to item.id) in visits)
        if (item.kind == "post") {
            addProperty("arthur_user_id", item.authorId); addProperty("user_full_name", author?.fullName)
            addProperty("user_avatar_url", author?.avatarUrl); addProperty("created_at", item.createdAt); addProperty("post_at", item.createdAt)
            addProperty("comments_count", comments.count { it.itemId == item.id })
            addProperty("like_count", item.likes.size); addProperty("dislike_count", item.dislikes.size)
            addProperty("likes_me", if (me.id in item.likes) 1 else 0)
            add("photos", jsonArray(item.images.map { com.google.gson.JsonPrimitive(imageUrl(it)) }))
            add("gallery", galleryJson(item))
            addProperty("can_edit", item.authorId == me.id); addProperty("can_delete", item.authorId == me.id)
        }
        if (item.kind == "announcement") {
            addProperty("like_count", item.likes.size); addProperty("likes_me", if (me.id in item.likes) 1 else 0)
            addProperty("comments_count", comments.count { it.itemId == item.id })
        }
    }

    /**
     * An event's start as the lists and the old detail give it, which the app parses as a date and
     * time: the start date (yyyy-MM-dd) and the time that the event form sent (HH:mm:ss), ISO.
     */
    private fun JsonObject.isoStart() {
        val time = string("time_start")?.takeUnless { 'T' in it } ?: return
        string("datum_od")?.let { addProperty("time_start", "${it}T$time") }
    }

    /** A place or event as its detail and its create or update answer show it. */
    private fun detailJson(item: Item, me: User) = item.fields.deepCopy().apply {
        // Event dates come in as yyyy-MM-dd and go out day first (d-M-yyyy), as the app reads them.
        for (key in listOf("datum_od", "datum_do")) string(key)?.split('-')?.takeIf { it.size == 3 }?.let {
            addProperty(key, "${it[2].toInt()}-${it[1].toInt()}-${it[0]}")
        }
        addProperty("id", item.id); add("gallery", galleryJson(item)); add("gallery_video", JsonArray()); add("gallery_audio", JsonArray())
        addProperty("can_edit", item.authorId == me.id); addProperty("can_destroy", item.authorId == me.id)
        addProperty("can_add_photo", true); addProperty("visited", (me.id to item.id) in visits)
        addProperty("comments_count", comments.count { it.itemId == item.id })
        // The detail's contact section reads the website, given as www, under link_popis.
        string("www")?.let { addProperty("link_popis", it) }
    }

    /** Any object in the form of the old object detail. */
    private fun objectJson(item: Item, me: User) = item.fields.deepCopy().apply {
        remove("id"); remove("gallery")
        isoStart()
        val author = users[item.authorId]
        addProperty("detail_zaznamu_id", item.id); addProperty("typ_zaz", kindCodes[item.kind]); addProperty("taggroup_id", item.categoryId)
        addProperty("user_name", author?.fullName); addProperty("arthur_user_id", item.authorId)
        addProperty("user_profile_image_url", author?.avatarUrl); addProperty("comments_count", comments.count { it.itemId == item.id })
        addProperty("like_count", item.likes.size.toString()); addProperty("dislike_count", item.dislikes.size.toString())
        addProperty("likes_me", if (me.id in item.likes) "1" else "0"); addProperty("dislikes_me", if (me.id in item.dislikes) "1" else "0")
        addProperty("can_comment", true); addProperty("can_edit", item.authorId == me.id); addProperty("can_destroy", item.authorId == me.id)
        addProperty("can_add_photo", item.kind != "post" || item.authorId == me.id)
        addProperty("visited", (me.id to item.id) in visits)
        add("gallery_full", jsonArray(item.images.mapNotNull { images[it] }.map { image ->
            JsonObject().apply {
                val media = image.mimeType.substringBefore('/').takeIf { it == "video" || it == "audio" } ?: "image"
                addProperty("id", image.id); addProperty("media_type", media); addProperty("author_name", users[image.userId]?.fullName)
                addProperty("size0_s3url", imageUrl(image.id))
                if (media != "image") addProperty(media + "0_url", imageUrl(image.id))
            }
        }))
    }

    private fun imageJson(image: Image) = JsonObject().apply {
        addProperty("id", image.id); addProperty("original_s3url", imageUrl(image.id)); addProperty("lat", image.lat)
        addProperty("lng", image.lng); addProperty("mime_type", image.mimeType); addProperty("arthur_user_id", image.userId)
        addProperty("created_at", image.createdAt)
    }

    private fun commentJson(c: Comment, me: User) = JsonObject().apply {
        val author = users[c.userId]
        addProperty("can_destroy_comment", c.userId == me.id); addProperty("created_at", c.createdAt); addProperty("id", c.id)
        addProperty("message", c.message); addProperty("user_avatar_url", author?.avatarUrl); addProperty("user_full_name", author?.fullName)
        addProperty("user_id", c.userId)
    }

    private fun groupJson(g: Group) = JsonObject().apply { addProperty("id", g.id); addProperty("name", g.name) }

    private fun adminGroup(id: Int?, me: User): Group {
        val group = groups[id ?: throw ApiError(400, "group_id is missing")] ?: throw ApiError(404, "Group not found")
        if (group.members[me.id] != "owner") throw ApiError(403, "Only the group's owner can do this")
        return group
    }

    private fun groupUserJson(u: User, role: String?) = JsonObject().apply {
        addProperty("user_id", u.id); addProperty("firstname", u.firstname); addProperty("lastname", u.lastname)
        addProperty("profile_image_url", u.avatarUrl); addProperty("group_role", role)
    }

    private fun groupDetail(g: Group) = JsonObject().apply {
        add("users", jsonArray(g.members.mapNotNull { (id, role) -> users[id]?.let { groupUserJson(it, role) } }))
    }

    private fun sessionJson(s: Session) = JsonObject().apply {
        addProperty("id", s.id); addProperty("name", s.name); addProperty("event_id", s.eventId); addProperty("updated_at", s.updatedAt)
        add("groups", jsonArray(s.groupIds.mapNotNull { groups[it] }.map { groupJson(it) }))
        // Its players: those named when it was made, else the members of its groups.
        s.maxPlayers?.let { addProperty("max_players", it) }
        val players = s.players ?: s.groupIds.mapNotNull { groups[it] }.flatMap { it.members.keys }.distinct().mapNotNull { users[it]?.fullName }
        add("players", jsonArray(players.map { com.google.gson.JsonPrimitive(it) }))
    }

    companion object {
        const val SAMPLE_GAME_ID = 7

        /** How close another place or event stands for objects/nearby to report it. */
        const val NEARBY_METRES = 100.0

        /** The game server's sample walk (stubs.gameserver.GameServer.SAMPLE_GAME_ID, its survey 3). */
        private val SAMPLE_GAME = """
        {"game": {"nazev": "Old Town walk", "obsah": "Find nine places of the Old Town.", "page_id": 3, "survey_id": 3,
                  "category_id": 9, "ulice": "Old Town Square", "mesto": "Prague", "psc": "110 00", "country": "Czechia",
                  "jmeno": "Old Town", "firma": "City museum", "email": "walks@museum.example", "tel": null, "www": null,
                  "gallery": [], "visited": false, "like_count": 0, "dislike_count": 0, "comment_count": 0,
                  "can_add_photo": false, "can_comment": false, "can_destroy": false, "can_edit": false,
                  "link_map": "", "avatar_image_url": null, "game_author": "City museum", "obsah_speech_url": null, "track_difficulty": 2},
         "geojson": null, "routefile": null}
        """
    }
}
