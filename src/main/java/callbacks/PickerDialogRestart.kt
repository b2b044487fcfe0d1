package callbacks

/** The compiled build's restart of the photo picker's sheet (com.bumptech.glide.c.d), under its made-up name: app.search.ScreenLambda's kind 6. */
typealias PickerDialogRestart = app.search.ScreenLambda
