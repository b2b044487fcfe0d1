package app.inject

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.bootstrap.BasePinActivity
import app.devconfig.ActivityComponentBase
import app.ui.base.InjectedActivity
import cz.ixderen.argame.ui.content.question.BaseQuestionActivity

/**
 * The injecting activities' context-available hook: once the activity has its context it is
 * marked injected. These activities have no injected fields, so marking them is all the
 * injection does. kind names the activity (0-3 the question screens, 1-2 the pin screens, 3-5 the
 * panel screens, 7 developer options, 9 the launcher).
 */
class ContextAvailableInjector(private val activity: Any, private val kind: Int) : OnContextAvailableListener {

    override fun onContextAvailable(context: Context) {
        when (activity) {
            is InjectedActivity<*, *> -> if (!activity.injected) activity.injected = true
            is ActivityComponentBase<*, *> -> if (!activity.injected) activity.injected = true
            is BaseQuestionActivity<*> -> if (!activity.injected) activity.injected = true
            is BasePinActivity -> if (!activity.injected) activity.injected = true
        }
    }
}
