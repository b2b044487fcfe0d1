package game.quest

import android.content.Context
import android.content.Intent
import android.os.Build

import compat.IntentExtras

import helpers.ComposeHelpers

import cz.ixderen.argame.data.model.QuestOutput

class QuestResultContract : ComposeHelpers<Input, QuestOutput?>() {

    override fun createLaunchIntent(context: Context, input: Input): Intent {
        val intent = Intent(context, input.activityClazz.java)
            .putExtra("GAME_PANEL", input.gamePanel)
        return intent
    }

    override fun handleActivityResult(intent: Intent?, resultCode: Int): QuestOutput? {
        // A null intent yields null.
        return intent?.let {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getQuestOutput(it)
            } else {
                // The key must match the one written in finishWithResult; a missing extra yields
                // null.
                it.getParcelableExtra("quest_output")
            }
        }
    }
}
