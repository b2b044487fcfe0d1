package app.login

import androidx.datastore.preferences.core.edit
import app.cache.RegistrationStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

// The registration storage's work that SignInViewModel calls on its RegistrationStore.

/** The dispatcher its disk work runs on. */
fun RegistrationStore.dispatcher(): CoroutineDispatcher = Dispatchers.IO

/** Forgets the avatar picked for the registration. */
suspend fun RegistrationStore.clearCachedAvatar() {
    getDataStore().edit { it.remove(RegistrationStore.avatarPathKey) }
}
