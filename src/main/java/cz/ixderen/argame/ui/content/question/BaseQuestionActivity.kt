/*
 * Gives each question screen its Hilt component and view model factory, with the layout picked by
 * kind. An injector is registered in the constructor, so it is in place when the context becomes
 * available during super.onCreate. After that, onCreate attaches the component manager's
 * saved-state holder, and onDestroy clears it.
 */
package cz.ixderen.argame.ui.content.question

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.game.GameViewModel
import app.inject.ContextAvailableInjector
import cz.ixderen.argame.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import game.quest.BaseQuestActivity
import kotlin.reflect.KClass

/**
 * Component holder shared by the four question screens, as app.devconfig.ActivityComponentBase
 * is for the panel screens. [kind] picks the layout: 0 one button, 1 radio buttons, 2 text,
 * 3 two buttons.
 */
abstract class BaseQuestionActivity<VM : GameViewModel>(
    viewModelClass: KClass<VM>,
    @JvmField val kind: Int,
) : BaseQuestActivity<VM>(
    when (kind) {
        /**
         * Kind 0, 1 and 2 each have a layout; any other value, not only 3, gets the two-button
         * layout.
         */
        0 -> R.layout.activity_one_button
        1 -> R.layout.activity_radio_buttons
        2 -> R.layout.activity_text
        else -> R.layout.activity_two_buttons
    },
    viewModelClass,
), GeneratedComponentManager<Any> {

    // Set only when the application is itself a generated component manager; otherwise it stays
    // null and onDestroy clears nothing.
    private var holder: SavedStateHandleHolder? = null

    private val componentManager by lazy { ActivityComponentManager(this) }

    @JvmField
    var injected = false

    init {
        // Added at construction so it exists before the activity dispatches context availability.
        addOnContextAvailableListener(ContextAvailableInjector(this, kind))
    }

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    // Hilt's activity factory wraps the factory the superclass would give.
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            holder = componentManager.savedStateHandleHolder.also {
                // An invalid holder takes the activity's default creation extras before any view
                // model reads them.
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        holder?.clear()
    }
}
