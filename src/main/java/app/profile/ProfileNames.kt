package app.profile

/* Maps the compiled build's made-up names of package app.profile onto the app's own classes. */

/** The gender picker's choice (app.util2.AppHelpers.showGenderPickerDialog): the options and the one chosen. */
typealias GenderSelectionCallback = app.ui.input.SelectionHolder
