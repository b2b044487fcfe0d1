package app.di;

import app.alpha.AlphaEntryPoint;
import app.beta.BetaEntryPoint;
import app.delta.DeltaEntryPoint;
import app.delta.DeltaSecondaryEntryPoint;
import app.eta.EtaEntryPoint;
import app.game2.PostDetailFields;
import app.gamma.GammaEntryPoint;
import app.iota.IotaEntryPoint;
import app.kappa.KappaEntryPoint;
import app.lambda.LambdaEntryPoint;
import app.mu.MuEntryPoint;
import app.nu.NuEntryPoint;
import app.theta.ThetaEntryPoint;
import app.xi.XiEntryPoint;
import app.zeta.ZetaEntryPoint;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

/**
 * Component that exposes the listed entry points and keeps references to both its
 * ApplicationComponent and its ServiceComponent.
 */
public final class SubComponent implements
        AlphaEntryPoint,
        BetaEntryPoint,
        GammaEntryPoint,
        DeltaEntryPoint,
        DeltaSecondaryEntryPoint,
        ZetaEntryPoint,
        EtaEntryPoint,
        ThetaEntryPoint,
        PostDetailFields,
        IotaEntryPoint,
        KappaEntryPoint,
        LambdaEntryPoint,
        MuEntryPoint,
        NuEntryPoint,
        XiEntryPoint,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {

    public final ApplicationComponent parent;

    public final ServiceComponent serviceComponent;

    /**
     * Refers to this same instance, so code holding the component can pass it on unchanged.
     */
    public final SubComponent self = this;

    /**
     * Both references are stored exactly as given; nothing here checks them for null.
     */
    public SubComponent(final ApplicationComponent parent, final ServiceComponent serviceComponent) {
        this.parent = parent;
        this.serviceComponent = serviceComponent;
    }

    // Map of class-name lookup keys, each flagged true.
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // 68 equals the number of keys added below; keep it in step with the list when
        // adding or removing a key.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(68);
        // One shared Boolean.TRUE is used for every entry; no key maps to false.
        Boolean trueValue = Boolean.TRUE;
        // All 68 keys are distinct and case-sensitive, so "N9.z" and "N9.K" are separate entries.
        builder.put("sa.c", trueValue);
        builder.put("fa.C", trueValue);
        builder.put("R9.k", trueValue);
        builder.put("ka.e", trueValue);
        builder.put("o9.m", trueValue);
        builder.put("M9.x", trueValue);
        builder.put("Z9.d", trueValue);
        builder.put("P9.i", trueValue);
        builder.put("ba.i", trueValue);
        builder.put("ea.l", trueValue);
        builder.put("j9.c", trueValue);
        builder.put("k9.e", trueValue);
        builder.put("m9.b", trueValue);
        builder.put("Z9.i", trueValue);
        builder.put("ba.y", trueValue);
        builder.put("w9.c", trueValue);
        builder.put("F9.m", trueValue);
        builder.put("ha.c", trueValue);
        builder.put("h9.f", trueValue);
        builder.put("ta.l", trueValue);
        builder.put("aa.h", trueValue);
        builder.put("za.a", trueValue);
        builder.put("Aa.b", trueValue);
        builder.put("S9.n", trueValue);
        builder.put("n9.m", trueValue);
        builder.put("p9.z", trueValue);
        builder.put("T9.v", trueValue);
        builder.put("ma.g", trueValue);
        builder.put("U9.k", trueValue);
        builder.put("U9.A", trueValue);
        builder.put("ba.F", trueValue);
        builder.put("la.h", trueValue);
        builder.put("ja.C", trueValue);
        builder.put("ua.l", trueValue);
        builder.put("N9.z", trueValue);
        builder.put("k9.l", trueValue);
        builder.put("da.j", trueValue);
        builder.put("qa.k", trueValue);
        builder.put("ra.e", trueValue);
        builder.put("wa.g", trueValue);
        builder.put("V9.f", trueValue);
        builder.put("r9.d", trueValue);
        builder.put("Ha.g", trueValue);
        builder.put("ga.q", trueValue);
        builder.put("ga.x", trueValue);
        builder.put("ca.l", trueValue);
        builder.put("ha.v", trueValue);
        builder.put("W9.s", trueValue);
        builder.put("na.o", trueValue);
        builder.put("ia.v", trueValue);
        builder.put("oa.w", trueValue);
        builder.put("ra.i", trueValue);
        builder.put("xa.f", trueValue);
        builder.put("s9.d", trueValue);
        builder.put("N9.K", trueValue);
        builder.put("X9.e", trueValue);
        builder.put("Ba.F", trueValue);
        builder.put("Da.e", trueValue);
        builder.put("Ea.e", trueValue);
        builder.put("Fa.f", trueValue);
        builder.put("Ga.b", trueValue);
        builder.put("va.e", trueValue);
        builder.put("v9.o", trueValue);
        builder.put("t9.c", trueValue);
        builder.put("Y9.t", trueValue);
        builder.put("pa.l", trueValue);
        builder.put("u9.c", trueValue);
        builder.put("i9.h", trueValue);
        // The map is built only after every key has been added; later keys cannot be appended to
        // it.
        ImmutableMap<String, Boolean> keys = builder.build();
        return LazyClassKeyMap.of(keys);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
                getViewModelComponentBuilder());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ComponentBuilders.ViewModelBuilder(parent, serviceComponent);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new ComponentBuilders.FragmentBuilder(self);
    }

}
