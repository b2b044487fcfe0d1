package app.login

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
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

/** Keeps the e-mail and password of the registration's first page in the draft. */
suspend fun RegistrationStore.register(email: String, password: String) {
    getDataStore().edit {
        it[RegistrationStore.emailKey] = email
        it[RegistrationStore.passwordKey] = password
    }
}

/** Keeps the names of the registration's second page in the draft. */
suspend fun RegistrationStore.saveNames(firstname: String, lastname: String) {
    getDataStore().edit {
        it[RegistrationStore.firstNameKey] = firstname
        it[RegistrationStore.lastNameKey] = lastname
    }
}

/** Keeps the last page's gender and avatar in the draft. */
suspend fun RegistrationStore.saveChoices(gender: Int, avatarPath: String?) {
    getDataStore().edit {
        it[RegistrationStore.genderKey] = gender
        if (avatarPath == null) it.remove(RegistrationStore.avatarPathKey) else it[RegistrationStore.avatarPathKey] = avatarPath
    }
}

/** Forgets the whole draft once the account exists. */
suspend fun RegistrationStore.clearDraft() {
    getDataStore().edit { it.clear() }
}

private val codeKey = stringPreferencesKey("registration_code")
private val codeAttemptKey = intPreferencesKey("registration_code_attempt")
private val tokenKey = stringPreferencesKey("registration_token")

/** Keeps the e-mail, the registration code and the number of the attempt in the draft. */
suspend fun RegistrationStore.registerWithCode(attempt: Int, email: String, code: String) {
    getDataStore().edit {
        it[RegistrationStore.emailKey] = email
        it[codeKey] = code
        it[codeAttemptKey] = attempt
    }
}

/** Keeps the token of the registration in the draft. */
suspend fun RegistrationStore.submitToken(token: String) {
    getDataStore().edit { it[tokenKey] = token }
}
