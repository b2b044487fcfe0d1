package app.post;

import E0.Z_2;

import app.location.DraftData;

import cz.ixderen.arthur.data.model.local.Location;

public final class LocationCoroutine extends ab.j_2 implements hb.e_2 {
    public final Z_2 $locationState;
    public final PostDetailViewModel $viewModel;

    public LocationCoroutine(Z_2 locationState, PostDetailViewModel viewModel, Ya.e_2 continuation) {
        super(2, continuation);
        this.$locationState = locationState;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object h(Object value, Object obj) {
        sb.x_2 scope = (sb.x_2) value;
        LocationCoroutine coroutine = (LocationCoroutine) m((Ya.e_2) obj, scope);
        Ua.o_2 result = Ua.o_2.a;
        coroutine.o(result);
        return result;
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        return new LocationCoroutine(this.$locationState, this.$viewModel, completion);
    }

    @Override
    public final Object o(Object result) {
        I.c.J(result);
        float spacing = PostDetailFields.DEFAULT_SPACING;
        Z_2 mutableState = this.$locationState;
        DraftData tmpDraft = (DraftData) mutableState.getValue();
        Location loc = tmpDraft.location;
        // A draft without a location triggers no address lookup.
        if (loc != null) {
            PostDetailViewModel viewModel = this.$viewModel;
            // The callback gets the same state holder the draft was read from, together with the
            // location that was looked up.
            AddressLookupCallback callback = new AddressLookupCallback(loc, viewModel, mutableState);
            viewModel.lookupAddress(loc, callback);
        }
        return Ua.o_2.a;
    }
}
