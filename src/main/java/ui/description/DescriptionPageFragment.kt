/*
 * A single page of a paged description screen that shows a title, an image and a text, and drives
 * the host activity's shared top bar. Hilt-style wiring runs through both onAttach overloads:
 * inject builds a wrapped component context once, and generatedComponent lazily creates the
 * component manager. The binding is created in onCreateView and filled in onViewCreated, so that
 * order is required. In onResume, only the page whose position equals the pager's current item
 * sets the top bar's back action, audio toggle and title, and starts this page's audio.
 */
package ui.description

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.AuthorBinding
import app.binding.MainDescriptionBinding
import app.quest.DescriptionViewModel2
import app.form.BaseBindingActivity
import app.form.FormViewModel
import app.game.GameViewModel
import app.player.GamePlayer
import app.player.PlayerAction
import app.adapters.loadImage
import app.epsilon.EpsilonEntryPoint
import cz.ixderen.argame.R
import cz.ixderen.argame.ui.content.description.MainDescriptionActivity
import dagger.hilt.EntryPoints
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/**
 * position is matched against the host pager's current item; the other arguments are content shown
 * on the page and in the top bar.
 */
class DescriptionPageFragment(
    private val position: Int,
    private val titleText: String,
    private val imageUrl: String,
    private val descriptionText: String,
    private val audioUrl: String
) : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var binding: ViewDataBinding? = null
    /**
     * Built once by inject; a non-null value also marks that inject has already run.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Taken from the flag set in inject; when false, getContext returns null once the fragment has
     * no base context.
     */
    private var contextFixDisabled = false
    /**
     * Volatile so the double-checked creation in generatedComponent publishes the manager to other
     * threads.
     */
    @Volatile private var componentManager: FragmentComponentManager? = null
    /**
     * Scoped to the activity, so every page created in the same activity gets the same instance.
     */
    private val viewModel: FormViewModel by lazy { ViewModelProvider(requireActivity())[DescriptionViewModel2::class.java] }
    private val componentLock = Any()
    /**
     * Shared by both onAttach overloads so the entry-point cast runs only once.
     */
    private var injected = false

    /**
     * On a second attach, the stored component context must unwrap to the same activity; on the
     * first attach it is null and the check is skipped.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        var isFragmentContextSame = true
        var currentContext: Context? = componentContext
        if (currentContext != null) {
            while (true) {
                // Example: a wrapper around a wrapper around the activity unwraps in two steps,
                // then is compared by identity.
                if (currentContext is ContextWrapper && currentContext !is Activity) {
                    currentContext = currentContext.baseContext
                } else {
                    if (currentContext !== activity) {
                        isFragmentContextSame = false
                    }
                    break
                }
            }
        }
        if (!isFragmentContextSame) {
            throw IllegalStateException("onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        }
        inject()
        if (!injected) {
            injected = true

            // The component must provide this fragment's injector
            generatedComponent() as EpsilonEntryPoint
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the view model to be created
        var viewModelKept = viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_description_main, container, false)?.apply {
            lifecycleOwner = viewLifecycleOwner
            setVariable(5, viewModel)
            setVariable(2, this@DescriptionPageFragment)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Rewraps the inflater so views inflated for this fragment get the component context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        val inflaterContext = FragmentComponentManager.createContextWrapper(layoutInflater, this)
        return layoutInflater.cloneInContext(inflaterContext)
    }

    override fun onResume() {
        super.onResume()
        val hostActivity = activity as? MainDescriptionActivity
        // A page that resumes while not the current item leaves the top bar alone.
        if (hostActivity != null && (hostActivity.binding() as MainDescriptionBinding).pager.currentItem == position) {
            (hostActivity.binding() as MainDescriptionBinding).topBar.setNavIconOnClickListener {
                hostActivity.onBackPressed()
            }
            // The icon starts from the stored audio setting before the toggle handler is attached.
            val hasAudio = (hostActivity.viewModel() as GameViewModel).localGameDataRepo.isAudioEnabled()
            (hostActivity.binding() as MainDescriptionBinding).topBar.audioEnabled = hasAudio
            // As on the panels: the choice the icon shows is kept, off stops the speech, on plays the page's again.
            (hostActivity.binding() as MainDescriptionBinding).topBar.onAudioIcon = {
                val topBar = (hostActivity.binding() as MainDescriptionBinding).topBar
                (hostActivity.viewModel() as GameViewModel).localGameDataRepo.gamePrefs.edit().putBoolean("audio_enabled", topBar.audioEnabled).apply()
                if (topBar.audioEnabled) topBar.playAudio(audioUrl) else GamePlayer.withPlayer(hostActivity, PlayerAction.STOP)
            }

            // Runs in the activity's lifecycle scope, so it is tied to the activity rather than to
            // this page's view.
            hostActivity.lifecycleScope.launch { (hostActivity.binding() as MainDescriptionBinding).topBar.playAudio(audioUrl) }
            (hostActivity.binding() as MainDescriptionBinding).topBar.setTitle(titleText)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Relies on onCreateView having set the binding.
        val safeBinding = binding!!
        safeBinding.lifecycleOwner = viewLifecycleOwner


        // Flushes pending binding updates first, so the direct assignments below are applied after
        // them.
        safeBinding.executePendingBindings()
        (safeBinding as AuthorBinding).titleView.text = titleText
        safeBinding.firstControl.loadImage(imageUrl)
        safeBinding.secondControl.text = descriptionText
    }

    /**
     * Does its work only while componentContext is null, so repeated calls are harmless.
     */
    fun inject() {
        if (componentContext == null) {
            val actualContext = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(actualContext!!, this)

            val applicationContext = super.getContext()!!.applicationContext
            val flags = EntryPoints.get(
                Contexts.getApplication(applicationContext),
                FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java
            ).disableFragmentGetContextFix
            // Zero flags count as disabled; exactly one flag supplies the value, e.g. a set
            // holding false leaves the fix active.
            if (flags.size > 1) {
                throw IllegalStateException("Cannot bind the flag @DisableFragmentGetContextFix more than once.")
            }
            contextFixDisabled = flags.isEmpty() || flags.iterator().next()
        }
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is still missing, and the
     * second check stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the default factory with the Hilt fragment factory so view models can be injected.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val delegateFactory = super.defaultViewModelProviderFactory
        return DefaultViewModelFactories.getFragmentFactory(this, delegateFactory)
    }

    /**
     * Returns the wrapped component context rather than the raw one.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) return null
        inject()
        return componentContext
    }

    /**
     * Same injection steps as the Activity overload, without the context-identity check.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val hostActivity = activity
        if (hostActivity is BaseBindingActivity<*>) {
            val formHost = hostActivity as BaseBindingActivity<*>
        }
        inject()
        if (!injected) {
            injected = true
            // The component must provide this fragment's injector
            generatedComponent() as EpsilonEntryPoint
        }
    }
}
