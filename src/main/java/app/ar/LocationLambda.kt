/*
 * Kind 0 forces a location refresh and yields Unit; any other kind asks the core repository for
 * the altitude at the location flow's current coordinates.
 */
package app.ar

class LocationLambda(
    private val appViewModel: ArViewModel,
    private val kind: Int,
) : Function0<Any> {
    override operator fun invoke(): Any =
        when (kind) {
            0 -> {
                appViewModel.forceLocationRefresh()
                Unit
            }

            else -> {
                val loc = appViewModel.locationFlow.value
                appViewModel.repoContainer.coreRepo.getAltitude(loc.latitude, loc.longitude)
            }
        }
}
