/*
 * Empty final class with no members; it carries no state.
 */
package cz.ixderen.argame.data.model.response;

public final class GameConfigurationDataKt {
}
