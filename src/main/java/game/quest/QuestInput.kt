/*
 * Pairs the panel to show with the quest activity class that opens it.
 */
package game.quest

import cz.ixderen.argame.data.model.response.GameConfigurationData.GamePanel

import kotlin.reflect.KClass

data class QuestInput(val gamePanel: GamePanel, val activityClazz: KClass<out BaseQuestActivity<*>>)
