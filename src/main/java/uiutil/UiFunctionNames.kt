// Maps the compiled build's made-up name of package uiutil onto foundation-layout's Spacer, called
// on the Composer that hand-driven code holds (widgets.Spacers).
package uiutil

typealias UiFunctions = widgets.Spacers
