/*
 * Builds a typed Retrofit service over OkHttp that adds language, JSON accept and stored
 * access-token headers to every request. It rebuilds the service lazily when marked dirty. The
 * base URL comes from the stored "used_api" preference, which is read only when the client is
 * built.
 */
package cz.ixderen.argame.data.api

import com.google.gson.GsonBuilder
import cz.ixderen.argame.data.LocalGameDataRepo
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import app.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

abstract class BaseClient<E : Any>(val localRepo: LocalGameDataRepo) {

	/**
	 * Setting this makes the next getClient call rebuild the service, which a new base URL needs
	 * before it applies; the token header does not need it because it is read per request.
	 */
	var dirty = false
	private var client = buildClient()

	@Suppress("UNCHECKED_CAST")
	private fun buildClient(): E {
		return listOf(Protocol.HTTP_1_1)
			.let {
				OkHttpClient
					.Builder()
					.protocols(it)
			}
			.connectTimeout(20, TimeUnit.SECONDS)
			.readTimeout(20, TimeUnit.SECONDS)
			.writeTimeout(20, TimeUnit.SECONDS)
			.addInterceptor { chain ->
				chain
					.request()
					.let { request ->
						request
							.newBuilder()
							.header("Accept-Language", Locale.getDefault().getLanguage())
							.header("Accept", "application/json")
							.apply {
								// Read on each request, so a new token applies without a rebuild;
								// with no stored token the header is left out.
								localRepo.prefs.getString("access_token", null)?.let { header("Authorization", it) }
							}
							.build()
					}
					.let { request ->
						chain.proceed(request)
					}
			}
			.let { client ->
				Retrofit
					.Builder()
					.baseUrl(localRepo.prefs.getString("used_api", null) ?: "https://game-server.example/api/")
					.addConverterFactory(
						GsonBuilder()
							.setLenient()
							.serializeNulls()
							.create()
							.let { gson ->
								GsonConverterFactory.create(gson)
							}
					)
					.client(client.build())
					.build()
					.create(serviceClass().java) as E
			}
	}

	abstract fun serviceClass(): KClass<*>

	fun getClient(): E {
		if (dirty) {
			dirty = false
			client = buildClient()
		}
		return client
	}
}
