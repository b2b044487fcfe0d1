package app.ui

/* Maps the compiled build's made-up names of package app.ui: the form fields' holder (CheckBindingAdapters) is app.form's. */
typealias CheckBindingAdapters = app.form.CheckBindingAdapters
