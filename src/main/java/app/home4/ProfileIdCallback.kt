package app.home4

import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.ProfileResponse

// Passes the profile id (or -1) on; type 0 sends true, any other type false
class ProfileIdCallback(
    private val onProfileClick: (Int, Boolean) -> Unit,
    private val profile: Data<ProfileResponse>,
    private val type: Int,
) : Function0<Unit> {
    override fun invoke() {
        // -1 is passed when the profile or its id is missing, so receivers must handle it.
        val id = profile.value?.profile?.id ?: -1
        when (type) {
            0 -> onProfileClick(id, true)
            else -> onProfileClick(id, false)
        }
    }
}
