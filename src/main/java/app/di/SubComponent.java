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

import y7.h0_2;
import y7.q_2;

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
        Oa.a_2,
        Oa.h_2,
        Pa.g_2,
        Ra.a_2 {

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
    public final Sa.b a() {
        // 68 equals the number of keys added below; keep both 68s in step with the list when
        // adding or removing a key.
        q_2.c(68, "expectedSize");
        G0.a_2 builder = new G0.a_2(68, 19);
        // One shared Boolean.TRUE is used for every entry; no key maps to false.
        Boolean trueValue = Boolean.TRUE;
        // All 68 keys are distinct and case-sensitive, so "N9.z" and "N9.K" are separate entries.
        builder.y("sa.c", trueValue);
        builder.y("fa.C", trueValue);
        builder.y("R9.k", trueValue);
        builder.y("ka.e", trueValue);
        builder.y("o9.m", trueValue);
        builder.y("M9.x", trueValue);
        builder.y("Z9.d", trueValue);
        builder.y("P9.i", trueValue);
        builder.y("ba.i", trueValue);
        builder.y("ea.l", trueValue);
        builder.y("j9.c", trueValue);
        builder.y("k9.e", trueValue);
        builder.y("m9.b", trueValue);
        builder.y("Z9.i", trueValue);
        builder.y("ba.y", trueValue);
        builder.y("w9.c", trueValue);
        builder.y("F9.m", trueValue);
        builder.y("ha.c", trueValue);
        builder.y("h9.f", trueValue);
        builder.y("ta.l", trueValue);
        builder.y("aa.h", trueValue);
        builder.y("za.a", trueValue);
        builder.y("Aa.b", trueValue);
        builder.y("S9.n", trueValue);
        builder.y("n9.m", trueValue);
        builder.y("p9.z", trueValue);
        builder.y("T9.v", trueValue);
        builder.y("ma.g", trueValue);
        builder.y("U9.k", trueValue);
        builder.y("U9.A", trueValue);
        builder.y("ba.F", trueValue);
        builder.y("la.h", trueValue);
        builder.y("ja.C", trueValue);
        builder.y("ua.l", trueValue);
        builder.y("N9.z", trueValue);
        builder.y("k9.l", trueValue);
        builder.y("da.j", trueValue);
        builder.y("qa.k", trueValue);
        builder.y("ra.e", trueValue);
        builder.y("wa.g", trueValue);
        builder.y("V9.f", trueValue);
        builder.y("r9.d", trueValue);
        builder.y("Ha.g", trueValue);
        builder.y("ga.q", trueValue);
        builder.y("ga.x", trueValue);
        builder.y("ca.l", trueValue);
        builder.y("ha.v", trueValue);
        builder.y("W9.s", trueValue);
        builder.y("na.o", trueValue);
        builder.y("ia.v", trueValue);
        builder.y("oa.w", trueValue);
        builder.y("ra.i", trueValue);
        builder.y("xa.f", trueValue);
        builder.y("s9.d", trueValue);
        builder.y("N9.K", trueValue);
        builder.y("X9.e", trueValue);
        builder.y("Ba.F", trueValue);
        builder.y("Da.e", trueValue);
        builder.y("Ea.e", trueValue);
        builder.y("Fa.f", trueValue);
        builder.y("Ga.b", trueValue);
        builder.y("va.e", trueValue);
        builder.y("v9.o", trueValue);
        builder.y("t9.c", trueValue);
        builder.y("Y9.t", trueValue);
        builder.y("pa.l", trueValue);
        builder.y("u9.c", trueValue);
        builder.y("i9.h", trueValue);
        // The map is built only after every key has been added; later keys cannot be appended to
        // it.
        h0_2 keys = builder.d();
        return new Sa.b(keys, 0);
    }

}
