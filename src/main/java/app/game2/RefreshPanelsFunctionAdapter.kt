/*
 * Receives the optional quest output of a finished panel activity and passes it, together with the
 * activity, to GameMapActivity.showQuestOutput. Instances can carry different action codes, but
 * every branch in every member does the same thing. The action value therefore changes nothing
 * about behaviour, equality or hashing.
 */
package app.game2

import androidx.activity.result.ActivityResultCallback
import cz.ixderen.argame.data.model.QuestOutput
import cz.ixderen.argame.ui.content.map.GameMapActivity
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

// Adapts GameMapActivity::refreshPanelsOnMapAfterCompleatingPanel to a result callback.
class RefreshPanelsFunctionAdapter(
    private val activity: GameMapActivity,
    private val action: Int
) : ActivityResultCallback<QuestOutput?>, FunctionAdapter {

    /**
     * Each branch builds an arity-1 reference to refreshPanelsOnMapAfterCompleatingPanel bound to
     * the activity. Adapters for the same activity therefore report equal delegates whatever their
     * action.
     */
    override fun getFunctionDelegate(): Function<*> = when (action) {
        0 -> FunctionReferenceImpl(1, activity, GameMapActivity::class.java,
            "refreshPanelsOnMapAfterCompleatingPanel",
            "refreshPanelsOnMapAfterCompleatingPanel(Lcz/ixderen/argame/data/model/QuestOutput;)V", 0)
        1 -> FunctionReferenceImpl(1, activity, GameMapActivity::class.java,
            "refreshPanelsOnMapAfterCompleatingPanel",
            "refreshPanelsOnMapAfterCompleatingPanel(Lcz/ixderen/argame/data/model/QuestOutput;)V", 0)
        2 -> FunctionReferenceImpl(1, activity, GameMapActivity::class.java,
            "refreshPanelsOnMapAfterCompleatingPanel",
            "refreshPanelsOnMapAfterCompleatingPanel(Lcz/ixderen/argame/data/model/QuestOutput;)V", 0)
        else -> FunctionReferenceImpl(1, activity, GameMapActivity::class.java,
            "refreshPanelsOnMapAfterCompleatingPanel",
            "refreshPanelsOnMapAfterCompleatingPanel(Lcz/ixderen/argame/data/model/QuestOutput;)V", 0)
    }

    /**
     * The result is passed on unchanged, with no null check at this point.
     */
    override fun onActivityResult(result: QuestOutput?) {
        when (action) {
            0 -> GameMapActivity.showQuestOutput(result, activity)
            1 -> GameMapActivity.showQuestOutput(result, activity)
            2 -> GameMapActivity.showQuestOutput(result, activity)
            else -> GameMapActivity.showQuestOutput(result, activity)
        }
    }

    /**
     * This adapter is equal to any callback that is also a FunctionAdapter with an equal delegate,
     * so two adapters for the same activity match even when their actions differ.
     */
    override fun equals(other: Any?): Boolean = when (action) {
        0 -> if (other is ActivityResultCallback<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
        1 -> if (other is ActivityResultCallback<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
        2 -> if (other is ActivityResultCallback<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
        else -> if (other is ActivityResultCallback<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    /**
     * The hash comes from the delegate, which keeps it consistent with equals: adapters that
     * compare equal share a hash.
     */
    override fun hashCode(): Int = when (action) {
        0 -> getFunctionDelegate().hashCode()
        1 -> getFunctionDelegate().hashCode()
        2 -> getFunctionDelegate().hashCode()
        else -> getFunctionDelegate().hashCode()
    }
}
