// Maps the compiled build's shrunk names of package D6 that D6.AppUtils' parcel readers use onto
// play-services-basement's public API (its SafeParcelReader, whose readers AppUtils copies).
package D6

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/** SafeParcelReader.ParseException: a parcel that doesn't hold what its header says. */
typealias t_2 = SafeParcelReader.ParseException
