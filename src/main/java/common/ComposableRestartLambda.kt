package common

/*
 * Maps the compiled build's made-up name of the collage's restart onto the first commit's class:
 * ThreePhotoRow's restart (the modifier, the photos and the changed flags, kind 12) is
 * app.followings.ComposeLambdaDispatcher's case 12.
 */
typealias ComposableRestartLambda = app.followings.ComposeLambdaDispatcher
