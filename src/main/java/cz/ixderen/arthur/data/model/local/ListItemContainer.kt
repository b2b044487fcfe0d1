/*
 * Wraps each kind of list entry in one sealed type so a single list can mix announcements,
 * actions, games, places, tracks, posts and follow suggestions, and a when over the subclasses
 * must cover them all. Every subclass passes its ListItemMetadata to the base class. All but
 * FollowSuggestions hold one model object in data, while FollowSuggestions holds a list of
 * profiles. Place, track and post items add small helpers that read from or write to the wrapped
 * model.
 */
package cz.ixderen.arthur.data.model.local

import util.formatDate

import android.content.Context

import androidx.annotation.Keep

import cz.ixderen.arthur.data.model.Action
import cz.ixderen.arthur.data.model.Announcement
import cz.ixderen.arthur.data.model.Game
import cz.ixderen.arthur.data.model.Place
import cz.ixderen.arthur.data.model.Post
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.Track

@Keep
sealed class ListItemContainer(
    val metadata: ListItemMetadata,
) {
    @Keep
    class AnnouncementItem(
        metadata: ListItemMetadata,
        val data: Announcement,
    ) : ListItemContainer(metadata)

    @Keep
    class ActionItem(
        metadata: ListItemMetadata,
        val data: Action,
    ) : ListItemContainer(metadata)

    @Keep
    class GameItem(
        metadata: ListItemMetadata,
        val data: Game,
    ) : ListItemContainer(metadata)

    @Keep
    class PlaceItem(
        metadata: ListItemMetadata,
        val data: Place,
    ) : ListItemContainer(metadata) {
        /**
         * A null isPremium on the place counts as not premium.
         */
        val isPremium: Boolean get() = data.isPremium == true

        /**
         * Reads and writes go straight to the wrapped Place, so setting this changes the same
         * object that anyone else holding it sees.
         */
        var isVisited: Boolean
            get() = data.isVisited
            set(value) {
                data.isVisited = value
            }
    }

    @Keep
    class TrackItem(
        metadata: ListItemMetadata,
        val data: Track,
    ) : ListItemContainer(metadata) {
        var isVisited: Boolean
            get() = data.isVisited
            set(value) {
                data.isVisited = value
            }
    }

    @Keep
    class PostItem(
        metadata: ListItemMetadata,
        val data: Post,
    ) : ListItemContainer(metadata) {
        /**
         * Returns an empty string when the post has no date.
         */
        fun getFormattedDate(context: Context): String = data.postAtDateTime?.formatDate(context) ?: ""
    }

    /**
     * Unlike the other subclasses, this takes its payload before the metadata, so positional calls
     * must follow this order.
     */
    @Keep
    class FollowSuggestions(
        val profiles: List<ProfileToFollowSuggestion>,
        metadata: ListItemMetadata,
    ) : ListItemContainer(metadata)
}
