package app.action;

import app.resultutil.AppUtils;

import app.ui2.CategoryMapper;

import cz.ixderen.arthur.data.model.local.Location;

/**
 * Starts an address search for the captured location with the address mapper. A null location is
 * ignored.
 */
public final class LocationSaveCoroutine extends ab.j_2 implements hb.e_2 {


    public final Location location;
    public final ActionViewModel viewModel;

    public LocationSaveCoroutine(Location location, ActionViewModel viewModel, Ya.e_2 completion) {
        super(2, completion);
        this.location = location;
        this.viewModel = viewModel;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((LocationSaveCoroutine) m((Ya.e_2) continuation, (sb.x_2) scope)).o(Ua.o_2.a);
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {
        // The copy keeps the same location and view model; only the continuation changes.
        return new LocationSaveCoroutine(location, viewModel, completion);
    }


    @Override
    public final Object o(Object result) {
        AppUtils.throwIfError(result);

        Location loc = this.location;
        ActionViewModel vm = viewModel;
        if (loc != null) {
            vm.searchAddress(loc, CategoryMapper.addressMapper);
        }
        return Ua.o_2.a;
    }
}
