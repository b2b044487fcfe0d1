/*
 * Implements the raw javax.inject.Provider contract, exposing only get.
 */
package cz.ixderen.argame.data.api;

import javax.inject.Provider;

public final class GameApiRepo_Factory implements Provider {

    @Override
    public Object get() {
        throw null;
    }
}
