package startup.tasks

import android.view.View

import app.crash.CrashShield

import com.google.firebase.sessions.FirebaseSessionsRegistrar

import components.BackgroundTask
import components.ComponentContainer
import components.FeatureHandler

import events.EventsManager
import events.SettingsCallback

import factory.Creator

import features.Feature
import features.FeatureCallback
import features.FeatureChecker
import features.SettingsManager
import features.SettingsParser

import filters.BlocklistFilter
import filters.ContentBinding
import filters.ParameterFilter
import filters.RedactionFilter
import filters.RuleFilter
import filters.SensitiveDataFilter

import host.Host

import indexing.IndexingManager
import indexing.IndexingScheduler

import insets.InsetsListener
import insets.InsetsState

import platform.RuntimeCheck

import reporting.ReportUploader

import sdk.SdkSettings
import sdk.UserSettings

import setup.Initializer

/**
 * One class serves several roles chosen by taskId; each callback switches on it.
 */
class InitTask(
    val taskId: Int
) : Initializer, Creator, FeatureCallback, InsetsListener {

    /**
     * Always builds taskId 17, which both createComponent and apply send to their else branches.
     */
    constructor(host: Host) : this(17)

    /**
     * Returns the same insets object unchanged.
     */
    override fun onApplyWindowInsets(v: View, insets: InsetsState): InsetsState {
        insets.impl.getInsets(15)
        return insets
    }

    override fun createComponent(container: ComponentContainer): Any? {
        // Ids not listed here, such as 1 to 3, fall through to the else branch.
        return when (taskId) {
            0 -> {
                val injectedValues = container.setOf(RegistryEntry::class.java)
                // Shared registry, created once under a lock
                val registry = EntryRegistry.instance ?: synchronized(EntryRegistry::class.java) {
                    EntryRegistry.instance ?: EntryRegistry(0).also { EntryRegistry.instance = it }
                }
                DowncastingVectorFactory(
                    injectedValues,
                    registry
                )
            }
            4 -> {
                FirebaseSessionsRegistrar.f(container)
            }
            5 -> {
                FirebaseSessionsRegistrar.e(container)
            }
            6 -> {
                FirebaseSessionsRegistrar.d(container)
            }
            7 -> {
                FirebaseSessionsRegistrar.c(container)
            }
            8 -> {
                FirebaseSessionsRegistrar.a(container)
            }
            else -> {
                FirebaseSessionsRegistrar.b(container)
            }
        }
    }

    /**
     * Every branch acts only when data is true; false is a no-op.
     */
    override fun apply(data: Boolean) {
        when (taskId) {
            12 -> {
                // Feature checks run only when data is true and automatic logging is enabled.
                if (data && UserSettings.isAutoLogEnabled()) {
                    FeatureChecker.check(FeatureHandler(25), Feature.CrashReport)
                    FeatureChecker.check(FeatureHandler(26), Feature.ErrorReport)
                    FeatureChecker.check(FeatureHandler(27), Feature.AnrReport)
                }
            }
            13 -> {
                // A class already marked as crashing is skipped, and any Throwable goes to
                // CrashShield instead of propagating, so one failing feature cannot stop startup.
                if (data && !CrashShield.isCrashing(EventsManager::class.java)) {
                    try {
                        val callback = SettingsCallback()
                        // The callback is registered before loading starts, so an early result
                        // still reaches it.
                        SettingsManager.callbacks.add(callback)
                        SettingsManager.loadAsync()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, EventsManager::class.java)
                    }
                }
            }
            14 -> {
                if (data) {
                    // These flags are only ever set to true here; false never clears them.
                    SdkSettings.customTabsPrefetching = true
                }
            }
            15 -> {
                if (data) {
                    SdkSettings.ignoreAppSwitch = true
                }
            }
            16 -> {
                if (data) {
                    SdkSettings.bypassAppSwitch = true
                }
            }
            22 -> {
                if (data && !CrashShield.isCrashing(ReportUploader::class.java)) {
                    try {
                        // The inner catch swallows every Exception from the executor, so only
                        // Errors reach the outer handler.
                        try {
                            SdkSettings.getExecutor().execute(BackgroundTask(18))
                        } catch (e: Exception) {
                            // ignored
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, ReportUploader::class.java)
                    }
                }
            }
            23 -> {
                if (data && !CrashShield.isCrashing(IndexingManager::class.java)) {
                    try {
                        // Without the runtime, indexing is only scheduled; with it, started is
                        // already true while start() runs.
                        if (!RuntimeCheck.isAvailable()) {
                            IndexingScheduler.schedule()
                        } else {
                            IndexingManager.started.set(true)
                            IndexingManager.start()
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, IndexingManager::class.java)
                    }
                }
            }
            24 -> {
                if (data && !CrashShield.isCrashing(RuleFilter::class.java)) {
                    try {
                        // Rules load only while the filter is disabled. An empty load leaves it
                        // disabled, so the next call loads again.
                        if (!RuleFilter.enabled) {
                            if (!CrashShield.isCrashing(RuleFilter)) {
                                // Query failures are handled here, so the enabled check below
                                // still runs.
                                try {
                                    val settings = SettingsManager.query(SdkSettings.getApplicationId(), false)
                                    if (settings != null) {
                                        RuleFilter.loadRules(settings.filterRules)
                                    }
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(e, RuleFilter)
                                }
                            }
                            // Either a rule or a parameter is enough to enable the filter.
                            RuleFilter.enabled = !RuleFilter.rules.isEmpty() || !RuleFilter.parameters.isEmpty()
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, RuleFilter::class.java)
                    }
                }
            }
            25 -> {
                if (data && !CrashShield.isCrashing(SensitiveDataFilter::class.java)) {
                    try {
                        SensitiveDataFilter.enabled = true
                        SensitiveDataFilter.load()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, SensitiveDataFilter::class.java)
                    }
                }
            }
            26 -> {
                if (data && !CrashShield.isCrashing(ParameterFilter::class.java)) {
                    try {
                        if (!CrashShield.isCrashing(ParameterFilter)) {
                            try {
                                val settings = SettingsManager.query(SdkSettings.getApplicationId(), false)
                                if (settings != null) {
                                    ParameterFilter.config = settings.parameterConfig
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(e, ParameterFilter)
                            }
                        }
                        // A null config, such as after a failed query, leaves enabled unchanged;
                        // it is never set false here.
                        if (ParameterFilter.config != null) {
                            ParameterFilter.enabled = true
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, ParameterFilter::class.java)
                    }
                }
            }
            27 -> {
                if (data && !CrashShield.isCrashing(BlocklistFilter::class.java)) {
                    try {
                        if (!CrashShield.isCrashing(BlocklistFilter)) {
                            try {
                                val settings = SettingsManager.query(SdkSettings.getApplicationId(), false)
                                if (settings != null) {
                                    val events = SettingsParser.parseSet(settings.blockedEventList)
                                    // A null parse result keeps the previously stored blocked
                                    // events.
                                    if (events != null) {
                                        BlocklistFilter.blockedEvents = events
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(e, BlocklistFilter)
                            }
                        }
                        val blockedEvents = BlocklistFilter.blockedEvents
                        // A null or empty set leaves enabled as it was.
                        if (blockedEvents != null && !blockedEvents.isEmpty()) {
                            BlocklistFilter.enabled = true
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, BlocklistFilter::class.java)
                    }
                }
            }
            28 -> {
                if (data && !CrashShield.isCrashing(RedactionFilter::class.java)) {
                    try {
                        RedactionFilter.load()
                        // Enabled only when loading produced at least one rule; an empty result
                        // never disables it.
                        if (!RedactionFilter.rules.isEmpty()) {
                            RedactionFilter.enabled = true
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, RedactionFilter::class.java)
                    }
                }
            }
            else -> {
                if (data && !CrashShield.isCrashing(ContentBinding::class.java)) {
                    try {
                        ContentBinding.load()
                        // The only branch that also sets enabled back to false when nothing was
                        // loaded.
                        if (ContentBinding.rules.isEmpty() && ContentBinding.parameters.isEmpty()) {
                            ContentBinding.enabled = false
                        } else {
                            ContentBinding.enabled = true
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, ContentBinding::class.java)
                    }
                }
            }
        }
    }
}
