/*
 * Rotation listener for the AR activity that does nothing when the orientation settles.
 */
package app.arview;

import cz.ixderen.argame.ar.RotationListener;

public final class RotationHandler extends RotationListener {

  public RotationHandler(ArSensorActivity activity) {
    super(activity);
  }

  @Override
  public final void onOrientationSettled() {}
}
