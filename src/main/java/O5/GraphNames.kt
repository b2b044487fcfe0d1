package O5

// Maps the compiled build's shrunk name of facebook-core's GraphRequest.Callback (O5.Q_2) onto it.

typealias Q_2 = com.facebook.GraphRequest.Callback
