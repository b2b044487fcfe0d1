/*
 * Receives notice of one changed wall cell, or that the cells were cleared.
 */
package app.game.panels;

import cz.ixderen.argame.data.model.ar.ArWallCell;

public interface WallCellListener {
    void onCellChanged(ArWallCell cell);

    void onCleared();
}
