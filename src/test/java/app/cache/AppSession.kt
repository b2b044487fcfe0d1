package app.cache

import androidx.test.core.app.ApplicationProvider
import app.di.ApplicationComponent
import app.repo.ApiContainer
import cz.ixderen.arthur.ArthurApplication
import kotlinx.coroutines.runBlocking

/** Signs up on the backend stand-in and hands the session to the running app, as its sign-in does. */
fun AppData.signedInApp(email: String, firstname: String = "Ann"): Int {
    val app: ArthurApplication = ApplicationProvider.getApplicationContext()
    val user = runBlocking { signUp(email, firstname) }
    app.preferencesRepo.saveSession(user.id, prefs.accessToken)
    ((app.generatedComponent() as ApplicationComponent).apiContainerProvider.get() as ApiContainer).refreshAll()
    return user.id
}

/** Hands the session of [email], signed in through the app's own clients, to the running app, as its sign-in does. */
fun AppData.handOver(email: String) = runBlocking { signIn(email) }.also {
    val app: ArthurApplication = ApplicationProvider.getApplicationContext()
    app.preferencesRepo.saveSession(it.id, prefs.accessToken)
    ((app.generatedComponent() as ApplicationComponent).apiContainerProvider.get() as ApiContainer).refreshAll()
}
