/*
 * Holds one shared ComposableContent, built once when the class initialises.
 */
package app.support;

import content.ComposableContent;

public abstract class Defaults {

    public static final ComposableContent defaultSpring = new ComposableContent(ComposableConstants.INSTANCE, false, 318489289);
}
