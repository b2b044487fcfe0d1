/*
 * Builds a top bar from an inflated layout with a title, a navigation icon, an audio toggle and a
 * trailing stop icon, set up from XML attributes. playAudio and playAudioList show the audio icon
 * and hand work to GamePlayer only while audioEnabled is true. A null url or an empty list stops
 * the player instead. A tap on the audio icon flips audioEnabled, whose setter swaps the drawable
 * and the stop icon's visibility, and then calls onAudioIcon.
 */
package cz.ixderen.argame.ui.views

import audio.AudioPlaylist
import app.player.GamePlayer
import app.player.PlayerAction
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import cz.ixderen.argame.R

class TopBarView constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs, 0) {

    private val titleView: TextView
    private val navIcon: ImageView
    private val audioIcon: ImageView
    private val trailingIcon: ImageView

    var audioEnabled: Boolean = false
        set(value) {
            field = value
            // The stop icon shows only when audio is enabled and a play call has already made the
            // audio icon visible.
            val shouldBeVisible = value && audioIcon.visibility == VISIBLE
            trailingIcon.visibility = if (shouldBeVisible) VISIBLE else GONE
            val drawable = when (value) {
                true -> {
                    context.getDrawable(R.drawable.ic_audio_on)
                }
                false -> {
                    context.getDrawable(R.drawable.ic_audio_off)
                }
            }
            audioIcon.setImageDrawable(drawable!!)
        }

    var onAudioIcon: (() -> Unit)? = null

    init {

        // Inflation must come before the lookups below, and a missing id fails their not-null
        // assertions.
        View.inflate(context, R.layout.top_nav_composable, this)

        orientation = HORIZONTAL

        titleView = findViewById<TextView>(R.id.title)!!
        navIcon = findViewById<ImageView>(R.id.navIcon)!!
        audioIcon = findViewById<ImageView>(R.id.audioIcon)!!
        trailingIcon = findViewById<ImageView>(R.id.trailingIcon)!!

        val a = context.obtainStyledAttributes(attrs, R.styleable.TopBarView)
        val title = a.getString(R.styleable.TopBarView_title) ?: ""
        titleView.text = title
        navIcon.setImageDrawable(a.getDrawable(R.styleable.TopBarView_navIcon))

        // -1 marks an absent attribute, so the icon keeps its layout size unless navIconSize is
        // set.
        val size = a.getDimensionPixelSize(R.styleable.TopBarView_navIconSize, -1).takeIf { it != -1 }
        if (size != null) {
            val layoutParams = navIcon.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = size
            layoutParams.height = size
            navIcon.layoutParams = layoutParams
        }

        a.recycle()

        audioIcon.setOnClickListener {
            // The setter runs before the callback, so onAudioIcon sees the new audioEnabled value.
            audioEnabled = !audioEnabled
            onAudioIcon?.invoke()
        }
        trailingIcon.setOnClickListener {
            GamePlayer.withPlayer(context, PlayerAction.STOP)
        }
    }

    fun playAudio(url: String?) {
        url?.let {
            audioIcon.visibility = VISIBLE
            trailingIcon.visibility = if (audioEnabled) VISIBLE else GONE
            if (audioEnabled) {
                // The url is not stored, so enabling audio afterwards needs another play call
                // before anything plays.
                GamePlayer.playUrl(context, it)
            }
        } ?: run {
            // A null url stops the player and leaves icon visibility as it was.
            GamePlayer.withPlayer(context, PlayerAction.STOP)
        }
    }

    fun playAudioList(audio: List<String?>?) {
        // Null entries are dropped, so a null or all-null list counts as empty and stops playback.
        val urls = ArrayList(audio.orEmpty().filterNotNull())
        if (urls.isEmpty()) {
            GamePlayer.withPlayer(context, PlayerAction.STOP)
            return
        }
        audioIcon.visibility = VISIBLE
        trailingIcon.visibility = if (audioEnabled) VISIBLE else GONE
        if (audioEnabled) {
            // Only hand over the playlist when it differs from the one already playing
            if (urls != GamePlayer.pendingState) {
                GamePlayer.withPlayer(context, AudioPlaylist(urls))
            }
        }
    }

    fun setNavIconOnClickListener(listener: (() -> Unit)?) {
        navIcon.setOnClickListener {
            listener?.invoke()
        }
    }

    fun setTitle(text: String) {
        titleView.text = text
    }

    companion object {
        private const val defaultMode = 0
    }

}
