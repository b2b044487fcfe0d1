package network

import app.location.AuthPreferences
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.gson.GsonConverterFactory

// CLASS: Base Retrofit client builder handling timeouts, JSON serialization and rebuilding after the token changes.
abstract class BaseApi<S : Any> constructor(val settings: AuthPreferences) {
    var needsRefresh: Boolean = false // FIELD: Whether the service must be rebuilt on the next access.
    /**
     * This runs inside the base constructor, before token is assigned and before subclass fields
     * exist. Overrides used by createService must return constants. The interceptor reads token
     * only later, at request time.
     */
    @JvmField
    var service: S = createService() // FIELD: Cached instance of the target Retrofit service interface.
    var token: String? = settings.accessToken   // FIELD: Bearer token read from device settings.

    abstract fun getServiceClass(): KClass<*> // METHOD: Retrofit interface created by this client.
    open val baseUrl: String
        get() {
            // The elvis covers a null from the platform call, so the URL is never null.
            return settings.persistentPrefs.getString("API_URL", "https://service.example/api/") ?: "https://service.example/api/" // REF: Base URL from local config, with a default.
        }

    open fun requiresAuth(): Boolean = true // METHOD: Whether requests carry the Authorization header.

    fun getService(): S {  // METHOD: Returns the Retrofit service, rebuilding it if flagged.
        // The rebuild is lazy. Callers already holding the old service keep using it.
        if (needsRefresh) { // BRANCH: Rebuild the service after the token was invalidated.
            needsRefresh = false    // SET: Clear the rebuild flag.
            service = createService()   // NEW & SET: Create a fresh service.
        }
        return service
    }

    @Suppress("UNCHECKED_CAST")
    fun createService(): S {    // METHOD: Constructs the Retrofit service with an OkHttp client and a Gson converter.
        // CALL: Configure timeouts and the header interceptor.
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(getConnectTimeoutSeconds(), TimeUnit.SECONDS)
        clientBuilder.readTimeout(getReadTimeoutSeconds(), TimeUnit.SECONDS)
        // The write timeout is fixed for every subclass. Only connect and read are overridable.
        clientBuilder.writeTimeout(20, TimeUnit.SECONDS)
        clientBuilder.addInterceptor(AuthHeaderInterceptor(this))

        // REF & CALL: Lenient Gson that also serializes nulls.
        val gsonFactory = GsonConverterFactory.create(
            GsonBuilder().setLenient().serializeNulls().create()
        )

        // REF & CALL: Base URL, converter and client for Retrofit.
        val retrofitBuilder = Retrofit.Builder()
        // Retrofit rejects a base URL that does not end in "/", and the default does end in one.
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.addConverterFactory(gsonFactory)
        retrofitBuilder.client(clientBuilder.build())

        // CALL & RETURN: Instantiate the target service interface.
        return retrofitBuilder.build().create(getServiceClass().java) as S
    }

    fun invalidateToken() { // METHOD: Reloads the token and flags the service for rebuild on next access.
        needsRefresh = true
        // The interceptor picks this value up on the next request. The rebuild only replaces the
        // client.
        token = settings.accessToken     // REF: Read and hold the latest saved user token.
    }

    // MAGIC: Default connect and read timeouts are 20 seconds.
    open fun getReadTimeoutSeconds(): Long = 20   // METHOD: Read timeout in seconds.
    open fun getConnectTimeoutSeconds(): Long = 20   // METHOD: Connect timeout in seconds.
}
