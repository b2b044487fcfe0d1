// Maps the compiled build's made-up name of package sdkinfo onto Android's public API: the
// device's SDK level.
package sdkinfo

import android.os.Build

object PlatformInfo {
    val sdkLevel: Int get() = Build.VERSION.SDK_INT
}
