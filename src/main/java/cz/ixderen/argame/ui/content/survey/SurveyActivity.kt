/*
 * Shows a survey by id. It wires its own component manager and saved-state holder for dependency
 * injection instead of relying on a generated base class. onCreate runs the base setup through
 * injectIfNeeded, switches to edge-to-edge drawing, and loads the game. It then checks the "id"
 * extra and collects uiState into the adapter before starting LoadSurveyJob in viewModelScope.
 * onDestroy clears the game, then runs the base onDestroy and clears the holder.
 */
package cz.ixderen.argame.ui.content.survey

import android.os.Bundle
import app.util.dpToPx
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import app.form.BaseBindingActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import cz.ixderen.argame.R
import app.binding.SurveyBindingBase
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import androidx.core.graphics.Insets
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.survey.LoadSurveyJob
import app.survey.SurveyAdapter
import app.survey.SurveyViewModel
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

class SurveyActivity : BaseBindingActivity<SurveyViewModel>(R.layout.activity_survey, SurveyViewModel::class), GeneratedComponentManager<Any> {

    init {
        // The first time a context becomes available, injected is set to true. Later calls leave
        // it unchanged.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
            }
        }
    }

    private var surveyComponent: SavedStateHandleHolder? = null

    val answersAdapter = SurveyAdapter()

    /**
     * Alias for the base class's state, so the rest of the class can call it viewModel.
     */
    private val viewModel get() = state

    /**
     * Wraps the base default factory with DefaultViewModelFactories, so view models are created
     * through the activity's component.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because it calls super.onCreate before anything else in this method.
        injectIfNeeded(savedInstanceState)

        // Content now draws behind the system bars, and onApplyInsets supplies the padding that
        // keeps it clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        viewModel.loadGame()

        // A missing extra yields -1, and takeIf also rejects 0 and negative ids. For example, 0
        // becomes null and the activity finishes.
        val id = intent.getIntExtra("id", -1).takeIf { it > 0 }

        if (id == null) {
            Log.e("SurveyActivity", "Unable to show survey because id was not provided, make sure to call intent.putInt(\"id\", surveyId) when launching SurveyActivity!")
            finish()
            // Without this return, the rest of onCreate would still run after finish().
            return
        }

        with((binding as SurveyBindingBase).recyclerView) {
            adapter = answersAdapter
        }

        viewModel.run {
            uiState.launchCollecting { survey ->
                // Each survey loaded lists its questions, none answered yet.
                answersAdapter.items = survey?.survey?.questions.orEmpty()
                answersAdapter.textAnswers = HashMap()
                answersAdapter.choiceAnswers = HashMap()
                answersAdapter.booleanAnswers = HashMap()
                // The whole list is replaced, so every row is redrawn.
                answersAdapter.notifyDataSetChanged()
            }

            // surveyId is set before the load job starts.
            surveyId = id
            // The job gets the view model and id, then is invoked with the coroutine scope.
            // Running in viewModelScope ties it to the view model's lifetime.
            viewModelScope.launch { LoadSurveyJob(this@run, id)(this) }
        }
    }

    /**
     * clearGame() runs before the base onDestroy, which is called inside releaseComponent just before
     * the component's owner is cleared.
     */
    override fun onDestroy() {
        viewModel.clearGame()
        releaseComponent()
    }

    override fun onApplyInsets(
        insets: Insets,
        extraInsets: Insets,
        original: WindowInsetsCompat
    ) {
        (binding as SurveyBindingBase).container.let {
            // Side padding is kept. For example, a 48px system inset plus a 0px extra inset gives
            // 48px plus 16dp at the bottom.
            it.setPadding(
                /* left = */ it.paddingLeft,
                /* top = */ insets.top,
                /* right = */ it.paddingRight,
                /* bottom = */ insets.bottom + extraInsets.bottom + 16.dpToPx
            )
        }

    }

    override fun generatedComponent(): Any {
        // Delegates to the component manager, creating it on the first call.
        return getComponentManager().generatedComponent()
    }

    /**
     * Volatile lets the unlocked null check see a manager set by another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock: Any = Object()
    private var injected = false

    /**
     * The second null check inside the lock stops two racing threads from each creating a manager.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Both branches leave the field set, so it is non-null here.
        return componentManager!!
    }

    /**
     * Despite the name, this is the only place the base onCreate runs for this activity.
     */
    private fun injectIfNeeded(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A holder is taken only when the application is a GeneratedComponentManager. Otherwise
        // surveyComponent stays null and releaseComponent has nothing to clear.
        if (application is GeneratedComponentManager<*>) {
            val component = getComponentManager().savedStateHandleHolder
            surveyComponent = component
            // Extras are replaced with the default creation extras only while the holder reports
            // itself invalid.
            if (component.isInvalid) component.setExtras(defaultViewModelCreationExtras)
        }
    }

    private fun releaseComponent() {
        // The base onDestroy runs first, and only then is the holder cleared.
        super.onDestroy()
        surveyComponent?.clear()
    }
}
