/*
 * An abstract activity base that inflates a data-binding layout, binds the view model and the
 * activity into it, and sends window inset changes to onApplyInsets. onCreate must run before
 * anything reads binding, and onDestroy clears it again, so views are reachable only between those
 * two calls. Insets arrive by two paths: the apply listener, which is skipped while a view has
 * focus, and the animation callback, which fires on every frame. onResume draws the layout edge to
 * edge behind transparent bars and picks light or dark bar icons from the night mode. On a real
 * finish, as opposed to a configuration change, onDestroy empties the form view model's error,
 * pending, partner and flow collections.
 */
package app.form

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * state is the view model of the class inlineState names; onDestroy treats it as a FormViewModel
 * through an unchecked cast, so inlineState must name a FormViewModel subclass.
 */
abstract class BaseBindingActivity<VM : ViewModel>(
    val layoutRes: Int,
    inlineState : KClass<VM>
) : AppCompatActivity() {

    /**
     * Hook for subclasses to pad or move views. It can run many times per animation because both
     * inset paths in onCreate call it. The default does nothing.
     */
    open fun onApplyInsets(systemBars: Insets, ime: Insets, original: WindowInsetsCompat) {}

    val systemBarsConfig = SystemBarsConfig()
    /**
     * Created lazily from this activity's viewModelStore and default factory, so a recreated
     * activity gets the same instance back.
     */
    val state by ViewModelLazy(
        inlineState,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    // --- VIEW DATA BINDING ---
    var _binding: ViewDataBinding? = null
    /**
     * Non-null view of _binding that throws NullPointerException when read before onCreate assigns
     * it or after onDestroy clears it.
     */
    val binding: ViewDataBinding
        get() = _binding ?: throw NullPointerException(
            "Views are null. You are touching views before StructureActivity.onCreate() " +
                    "or after StructureActivity.onDestroy()."
        )

    /**
     * Collection runs in lifecycleScope and stops when the activity is destroyed. collectLatest
     * cancels an unfinished collector when a newer value arrives, so only the latest value's
     * handler is sure to complete.
     */
    fun <T> Flow<T>.launchCollecting(
        collector: suspend (T) -> Unit
    ) {
        lifecycleScope.launch { this@launchCollecting.collectLatest(collector) }
    }

    var systemBarsHelper: WindowInsetsControllerCompat? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val vm = state  // force init
        val str = state

        val testLayout = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutRes)

        testLayout.lifecycleOwner = this
        // binding variable ids
        testLayout.setVariable(5, state)
        testLayout.setVariable(1, this)
        systemBarsHelper = WindowInsetsControllerCompat(window, testLayout.root)

        // From here until onDestroy, binding is valid; the listeners below read the root through
        // it.
        _binding = testLayout

        // While any view in the tree holds focus, onApplyInsets is not called.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            if (binding.root.findFocus() == null) {
                onApplyInsets(
                    insets.getInsets(7), // system bars
                    insets.getInsets(8), // IME
                    insets
                )
            }
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        // Calls onApplyInsets on every animation frame with the interpolated insets, so views
        // follow an IME as it slides in instead of jumping when it finishes.
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.root,
            object : WindowInsetsAnimationCompat.Callback(
                0 // dispatch mode stop
            ) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: List<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    onApplyInsets(
                        insets.getInsets(7),
                        insets.getInsets(8),
                        insets
                    )
                    return insets
                }
            }
        )
    }

    /**
     * The listener is removed before _binding is cleared, because binding throws once _binding is
     * null.
     */
    override fun onDestroy() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, null)

        _binding = null

        // ----- CLEAR ALL FORM FIELD -----
        if (!isChangingConfigurations) (state as FormViewModel).apply {
            // Skipped on rotation, so the recreated activity keeps the form state. The cast throws
            // ClassCastException if VM is not a FormViewModel.
            fieldErrors.clear()
            pendingFields.clear()
            pendingPartners.clear()
            fieldFlows.clear()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Infix and binds tighter than ==, so the night bits are masked before the comparison.
        val isDarkMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
        val isLightMode = !isDarkMode

        // Status bar icon appearance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.insetsController?.apply {
                if (isLightMode) {
                    setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                } else {
                    setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isLightMode) {
                // OR and AND with inv() change only the light status bar bit and keep the other
                // flags.
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isLightMode&& ((window.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES)) {
                // Light navigation bar icons are set only from API 26.
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }else {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }
        // Content is drawn behind the bars, so subclasses must pad views in onApplyInsets.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val insetsController = WindowInsetsControllerCompat(window, binding.root)
        // system bars
        insetsController.show(7)
        window.statusBarColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Color.TRANSPARENT
        } else {
            // Below API 23, the status bar takes the theme's colorPrimaryDark, which is read from
            // data after resolving the attribute.
            TypedValue().run {
                theme.resolveAttribute(android.R.attr.colorPrimaryDark, this, true)
                data
            }
        }
        // 0xFF000000 is opaque black in ARGB and is used below API 26.
        window.navigationBarColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Color.TRANSPARENT else 0xFF000000.toInt()
    }
}
