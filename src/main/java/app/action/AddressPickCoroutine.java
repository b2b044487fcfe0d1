package app.action;

import app.resultutil.AppUtils;

/**
 * Opens the address picker for a new action, then clears the flag.
 */
public final class AddressPickCoroutine extends ab.j_2 implements hb.e_2 {


    public final Integer actionId;
    public final V3.B_2 navigator;
    public final E0.Z_2 newFlag;

    public AddressPickCoroutine(Integer actionId, V3.B_2 navigator, E0.Z_2 newFlag, Ya.e_2 completion) {
        super(2, completion);
        this.actionId = actionId;
        this.navigator = navigator;
        this.newFlag = newFlag;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((AddressPickCoroutine) m((Ya.e_2) continuation, (sb.x_2) scope)).o(Ua.o_2.a);
    }

    @Override
    public final Ya.e_2 m(Ya.e_2 completion, Object value) {

        // Every copy shares the same flag object, so the reset is seen by later runs.
        return new AddressPickCoroutine(actionId, navigator, newFlag, completion);
    }


    @Override
    public final Object o(Object result) {
        AppUtils.throwIfError(result);

        E0.Z_2 flag = this.newFlag;
        // open the address picker once for a new action
        if (((Boolean) flag.getValue()).booleanValue() && this.actionId == null) {

            String path = "main/pick/address?type={type}&isNew={isNew}";

            path = qb.o_2.V(path, "{type}", "event_action");

            path = qb.o_2.V(path, "{isNew}", String.valueOf(true));

            V3.B_2.m(this.navigator, path, null, 6);
            // Resetting the flag keeps the picker from opening again on the next run.
            flag.setValue(Boolean.FALSE);
        }

        return Ua.o_2.a;
    }
}
