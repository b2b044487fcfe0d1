package xa

import datascreen.DataScreenViewModel

// Maps the compiled build's shrunk view model xa.f_2 (app.resultutil.AppScreens.dataScreen's) onto
// the data screen's view model: e its state, h its data.

typealias f_2 = DataScreenViewModel

val f_2.e get() = state

val f_2.h get() = data
