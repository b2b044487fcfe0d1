package app.di;

/**
 * Holds the context and 32 provider slots, all assigned once in the constructor.
 */
public final class ApplicationComponent implements ComponentBase, Ma.a_2, Pa.c, Pa.h_2, Ra.a_2 {

    public final com.google.android.gms.common.g_2 context;

    public final Sa.c providerSlot0;

    public final Sa.c providerSlot1;

    public final Sa.c providerSlot2;

    public final Sa.c providerSlot3;

    public final Sa.c providerSlot4;

    public final Sa.c providerSlot5;

    public final Sa.c providerSlot6;

    public final Sa.c providerSlot7;

    public final Sa.c providerSlot8;

    public final Sa.c providerSlot9;

    public final Sa.c providerSlot10;

    public final Sa.c providerSlot11;

    public final Sa.c providerSlot12;

    public final Sa.c providerSlot13;

    public final Sa.c providerSlot14;

    public final Sa.c providerSlot15;

    public final Sa.c providerSlot16;

    public final Sa.c providerSlot17;

    public final Sa.c providerSlot18;

    public final Sa.c providerSlot19;

    public final Sa.c providerSlot20;

    public final Sa.c providerSlot21;

    public final Sa.c providerSlot22;

    public final Sa.c providerSlot23;

    public final Sa.c providerSlot24;

    public final Sa.c providerSlot25;

    public final Sa.c providerSlot26;

    public final Sa.c providerSlot27;

    public final Sa.c providerSlot28;

    public final Sa.c providerSlot29;

    public final Sa.c providerSlot30;

    public final Sa.c providerSlot31;

    /**
     * Refers to this same instance, so providers and subcomponents can reach the graph through it.
     */
    public final ApplicationComponent self = this;

    public ApplicationComponent(final com.google.android.gms.common.g_2 context, final L6.h_2 module) {
        this.context = context;
        // Each provider receives this while the constructor is still running. Slots assigned later
        // are still null at that point. InjectingApplication casts slot 0 to AuthPreferences and
        // slot 1 to UnauthenticatedApi, so these two slots must keep providing those types.
        this.providerSlot0 = A0.b.n(this, 0);
        this.providerSlot1 = A0.b.n(this, 1);
        this.providerSlot2 = A0.b.n(this, 2);
        // The index passed does not follow the slot number: indices 0 to 24 each appear once, in a
        // different order. For example, providerSlot3 gets 5 and providerSlot21 gets 3. Do not
        // renumber either side alone.
        this.providerSlot3 = A0.b.n(this, 5);
        this.providerSlot4 = A0.b.n(this, 4);
        this.providerSlot5 = A0.b.n(this, 6);
        this.providerSlot6 = A0.b.n(this, 8);
        this.providerSlot7 = A0.b.n(this, 9);
        this.providerSlot8 = A0.b.n(this, 10);
        this.providerSlot9 = A0.b.n(this, 11);
        this.providerSlot10 = A0.b.n(this, 13);
        this.providerSlot11 = A0.b.n(this, 14);
        this.providerSlot12 = A0.b.n(this, 15);
        this.providerSlot13 = A0.b.n(this, 16);
        this.providerSlot14 = A0.b.n(this, 12);
        this.providerSlot15 = A0.b.n(this, 7);
        this.providerSlot16 = A0.b.n(this, 17);
        this.providerSlot17 = A0.b.n(this, 18);
        this.providerSlot18 = A0.b.n(this, 19);
        this.providerSlot19 = A0.b.n(this, 20);
        this.providerSlot20 = A0.b.n(this, 21);
        this.providerSlot21 = A0.b.n(this, 3);
        this.providerSlot22 = A0.b.n(this, 22);
        this.providerSlot23 = A0.b.n(this, 23);
        this.providerSlot24 = A0.b.n(this, 24);
        // Slots 25 to 31 are built differently. Each one wraps a LandscapeHintDialog with
        // Sa.a_2.a, and here the index equals the slot number.
        this.providerSlot25 = Sa.a_2.a(new LandscapeHintDialog(this, 25));
        this.providerSlot26 = Sa.a_2.a(new LandscapeHintDialog(this, 26));
        this.providerSlot27 = Sa.a_2.a(new LandscapeHintDialog(this, 27));
        this.providerSlot28 = Sa.a_2.a(new LandscapeHintDialog(this, 28));
        this.providerSlot29 = Sa.a_2.a(new LandscapeHintDialog(this, 29));
        this.providerSlot30 = Sa.a_2.a(new LandscapeHintDialog(this, 30));
        this.providerSlot31 = Sa.a_2.a(new LandscapeHintDialog(this, 31));
    }

}
