package C0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.resultutil.AppScreens
import com.google.android.gms.maps.model.LatLng

// Written from its caller, because the compiled build's body is not in the tree: the restart of the
// first game point's bottom sheet (app.resultutil.AppScreens.firstGamePointBottomSheet), one of C0.U1_2's kinds.

/** Draws the sheet again with the same point and dismissal. */
fun U1_2(firstGamePoint: LatLng, onDismissed: () -> Any?, padding: PaddingValues, changed: Int): (Composer, Int) -> Any? =
    { composer, _ -> AppScreens.firstGamePointBottomSheet(firstGamePoint, onDismissed, composer, E0.q_2.W(changed or 1)) }
