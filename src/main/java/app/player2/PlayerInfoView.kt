/*
 * A player info row that inflates view_player_info into itself, keeps references to its five child
 * views and fills them from bindPlayer. The init block must stay above the view properties,
 * because they are looked up during construction and the !! lookups throw if inflation has not
 * happened yet.
 */
package app.player2

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.binding.common.CommonBindingAdapters
import cz.ixderen.argame.R

class PlayerInfoView(
    context: Context,
) : LinearLayoutCompat(context, null, 0) {
    init {
        View.inflate(context, R.layout.view_player_info, this)
    }

    val nameText: TextView = findViewById<TextView>(R.id.player_list_item_name)!!
    val subtitleText: TextView = findViewById<TextView>(R.id.player_list_item_subtitle)!!
    val iconView: ImageView = findViewById<ImageView>(R.id.player_icon)!!
    val countText: TextView = findViewById<TextView>(R.id.player_list_item_count)!!
    val timeText: TextView = findViewById<TextView>(R.id.player_list_item_quality)!!

    fun bindPlayer(
        playerName: String,
        iconUrl: String?,
        subtitle: String?,
        cardsCount: Int,
        selectedCount: Int,
        totalTime: String
    ) {
        nameText.text = playerName
        subtitleText.text = subtitle
        CommonBindingAdapters.loadImage(iconView, iconUrl)
        // Without an icon URL the placeholder is tinted with icon_color, while a loaded image has
        // its tint cleared so it keeps its own colors.
        iconView.imageTintList = if (iconUrl == null) {
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.icon_color))
        } else {
            null
        }
        // For example, 3 selected out of 10 cards shows 3/10.
        countText.text = "$selectedCount/$cardsCount"
        timeText.text = totalTime
    }
}
