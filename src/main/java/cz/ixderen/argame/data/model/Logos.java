/*
 * Empty final class with no fields or methods; it carries no data.
 */
package cz.ixderen.argame.data.model;

public final class Logos {
}
