package picker

/** The draft that holds a form's picked photos, under the place form's made-up name. */
typealias PickerState = app.location.DraftData
