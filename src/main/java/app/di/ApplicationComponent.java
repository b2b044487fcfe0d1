/*
 * Application-wide container of 32 slot providers, each a DoubleCheck around a DependencyProvider
 * given this component and an index, so each slot builds its object on the first get and returns
 * that same object afterwards. Two alias fields reuse the providers of slots 14 and 24. The
 * component also creates builders for the activity-retained and service child components, each
 * linked back to this instance, and answers Hilt's fragment-context flag query with an empty set.
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.Set;

public final class ApplicationComponent implements ComponentBase, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {

    public final ApplicationContextModule context;

    /**
     * InjectingApplication casts this slot's object to AuthPreferences, so index 0 must produce
     * one.
     */
    public final Provider providerSlot0;

    /**
     * InjectingApplication casts this slot's object to UnauthenticatedApi, so index 1 must produce
     * one.
     */
    public final Provider providerSlot1;

    public final Provider providerSlot2;

    public final Provider providerSlot3;

    public final Provider providerSlot4;

    public final Provider providerSlot5;

    public final Provider providerSlot6;

    public final Provider providerSlot7;

    public final Provider providerSlot8;

    public final Provider providerSlot9;

    public final Provider providerSlot10;

    public final Provider providerSlot11;

    public final Provider providerSlot12;

    public final Provider providerSlot13;

    public final Provider providerSlot14;

    public final Provider providerSlot15;

    public final Provider providerSlot16;

    public final Provider providerSlot17;

    public final Provider providerSlot18;

    public final Provider providerSlot19;

    public final Provider providerSlot20;

    public final Provider providerSlot21;

    public final Provider providerSlot22;

    public final Provider providerSlot23;

    public final Provider providerSlot24;

    public final Provider providerSlot25;

    public final Provider providerSlot26;

    public final Provider providerSlot27;

    public final Provider providerSlot28;

    public final Provider providerSlot29;

    public final Provider providerSlot30;

    public final Provider providerSlot31;

    /** The view-model factories read the ApiContainer (slot 14) and LocalGameDataRepo (slot 24) under these names. */
    public final Provider apiContainerProvider;

    public final Provider localGameDataRepoProvider;

    /**
     * The field initializer runs before the constructor body, so self already equals this there;
     * the builder methods pass it to child components.
     */
    public final ApplicationComponent self = this;

    /**
     * Indices 0 to 31 each appear exactly once, but between slots 3 and 21 the index differs from
     * the slot number except at slot 4: slot 3 uses index 5, slot 14 uses 12 and slot 21 uses 3,
     * so look a slot's index up here before changing either. DoubleCheck.provider only wraps its
     * argument, so nothing is built while this constructor runs.
     */
    public ApplicationComponent(final ApplicationContextModule context, final AppModule module) {
        this.context = context;
        this.providerSlot0 = DoubleCheck.provider(new DependencyProvider(this, 0));
        this.providerSlot1 = DoubleCheck.provider(new DependencyProvider(this, 1));
        this.providerSlot2 = DoubleCheck.provider(new DependencyProvider(this, 2));
        this.providerSlot3 = DoubleCheck.provider(new DependencyProvider(this, 5));
        this.providerSlot4 = DoubleCheck.provider(new DependencyProvider(this, 4));
        this.providerSlot5 = DoubleCheck.provider(new DependencyProvider(this, 6));
        this.providerSlot6 = DoubleCheck.provider(new DependencyProvider(this, 8));
        this.providerSlot7 = DoubleCheck.provider(new DependencyProvider(this, 9));
        this.providerSlot8 = DoubleCheck.provider(new DependencyProvider(this, 10));
        this.providerSlot9 = DoubleCheck.provider(new DependencyProvider(this, 11));
        this.providerSlot10 = DoubleCheck.provider(new DependencyProvider(this, 13));
        this.providerSlot11 = DoubleCheck.provider(new DependencyProvider(this, 14));
        this.providerSlot12 = DoubleCheck.provider(new DependencyProvider(this, 15));
        this.providerSlot13 = DoubleCheck.provider(new DependencyProvider(this, 16));
        // Slot 14 calls index 12; apiContainerProvider shares this exact provider object.
        this.providerSlot14 = DoubleCheck.provider(new DependencyProvider(this, 12));
        this.providerSlot15 = DoubleCheck.provider(new DependencyProvider(this, 7));
        this.providerSlot16 = DoubleCheck.provider(new DependencyProvider(this, 17));
        this.providerSlot17 = DoubleCheck.provider(new DependencyProvider(this, 18));
        this.providerSlot18 = DoubleCheck.provider(new DependencyProvider(this, 19));
        this.providerSlot19 = DoubleCheck.provider(new DependencyProvider(this, 20));
        this.providerSlot20 = DoubleCheck.provider(new DependencyProvider(this, 21));
        // Index 3, skipped by the earlier slots, lands here in slot 21.
        this.providerSlot21 = DoubleCheck.provider(new DependencyProvider(this, 3));
        this.providerSlot22 = DoubleCheck.provider(new DependencyProvider(this, 22));
        this.providerSlot23 = DoubleCheck.provider(new DependencyProvider(this, 23));
        this.providerSlot24 = DoubleCheck.provider(new DependencyProvider(this, 24));
        // From slot 25 on, the index equals the slot number.
        this.providerSlot25 = DoubleCheck.provider(new DependencyProvider(this, 25));
        this.providerSlot26 = DoubleCheck.provider(new DependencyProvider(this, 26));
        this.providerSlot27 = DoubleCheck.provider(new DependencyProvider(this, 27));
        this.providerSlot28 = DoubleCheck.provider(new DependencyProvider(this, 28));
        this.providerSlot29 = DoubleCheck.provider(new DependencyProvider(this, 29));
        this.providerSlot30 = DoubleCheck.provider(new DependencyProvider(this, 30));
        this.providerSlot31 = DoubleCheck.provider(new DependencyProvider(this, 31));
        // The aliases share the slot's DoubleCheck, so both names return one cached instance; Java
        // will not compile a read of providerSlot14 or providerSlot24 before their assignments,
        // which fixes this order.
        this.apiContainerProvider = providerSlot14;
        this.localGameDataRepoProvider = providerSlot24;
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // No value is bound for the flag, so Hilt applies its own default for it.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder per call, each linked to this same application component.
        return new ComponentBuilders.RetainedBuilder(self);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Also a fresh builder per call; ServiceBuilder receives the same self reference.
        return new ComponentBuilders.ServiceBuilder(self);
    }

}
