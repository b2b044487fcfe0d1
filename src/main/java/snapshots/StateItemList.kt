package snapshots

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.photo.edit.PhotoPreview

/** The photos screen's photos, as Compose state (the compiled build's made-up name). */
typealias StateItemList = SnapshotStateList<PhotoPreview>
