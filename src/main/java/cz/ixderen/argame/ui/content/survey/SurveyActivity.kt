package cz.ixderen.argame.ui.content.survey

import android.os.Bundle
import android.support.v4.media.session.b
import android.util.Log
import androidx.lifecycle.X_2
import androidx.lifecycle.e0_2
import app.form.BaseBindingActivity
import com.bumptech.glide.c
import components.ComponentOwner
import coroutines.launchJob
import cz.ixderen.argame.R
import app.binding.SurveyBindingBase
import holders.SurveyComponent
import insets.ScreenInsets
import app.hilt.ActivityComponentManager
import app.survey.SurveyAdapter
import app.survey.SurveyViewModel
import systembars.SystemBarsHelper
import windowstate.ScrollableState

class SurveyActivity : BaseBindingActivity<SurveyViewModel>(R.layout.activity_survey, SurveyViewModel::class), ComponentOwner {

    /**
     * The flag is set on the first run only, and nothing here sets it back to false.
     */
    init {
        k {
            if (!injected) {
                injected = true
            }
        }
    }

    private var surveyComponent: SurveyComponent? = null

    private val answersAdapter = SurveyAdapter()

    override fun d(): e0_2 =
        c.u(this, super.d())

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs inside injectIfNeeded, so this call must stay first, before the
        // view model or binding is used.
        injectIfNeeded(savedInstanceState)

        SystemBarsHelper.setUp(this)

        viewModel.start()

        // A missing extra (default -1) and any id of zero or below are both treated as absent.
        val id = intent.getIntExtra("id", -1).takeIf { it > 0 }

        // With no valid id the activity finishes at once and none of the later setup runs.
        if (id == null) {
            Log.e("SurveyActivity", "Unable to show survey because id was not provided, make sure to call intent.putInt(\"id\", surveyId) when launching SurveyActivity!")
            finish()
            return
        }

        with((binding as SurveyBindingBase).recyclerView) {
            adapter = answersAdapter
        }

        viewModel.run {
            collectFlow(uiState) { }

            currentQuestion = id
            X_2.j(this).launchJob { }
        }
    }

    /**
     * stop() runs before the base onDestroy, which is called inside releaseComponent just before
     * the component's owner is cleared.
     */
    override fun onDestroy() {
        viewModel.stop()
        releaseComponent()
    }

    override fun applyWindowInsets(
        insets: ScreenInsets,
        extraInsets: ScreenInsets,
        original: ScrollableState
    ) {
        (binding as SurveyBindingBase).content.let {
            it.setPadding(
                /* left = */ it.paddingLeft,
                /* top = */ insets.top,
                /* right = */ it.paddingRight,
                /* bottom = */ insets.bottom + extraInsets.bottom + b.y(16)
            )
        }

    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock: Any = Object()
    private var injected = false

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    private fun injectIfNeeded(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A component is created only when the application is a ComponentOwner. Otherwise
        // surveyComponent stays null and releaseComponent has no owner to clear.
        if (application is ComponentOwner) {
            val component = getComponentManager().createActivityComponent()
            surveyComponent = component
            if (component.needsInjection()) component.owner = e()
        }
    }

    private fun releaseComponent() {
        super.onDestroy()
        surveyComponent?.owner = null
    }
}
