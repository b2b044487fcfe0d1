package pickers

/* Maps the photo picker's made-up name of activity's photo picker contract onto it: the device's photos, several at once. */
typealias PickMediaContract = androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
