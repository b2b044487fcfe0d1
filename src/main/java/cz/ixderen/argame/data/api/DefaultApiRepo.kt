/*
 * Wraps suspend Retrofit calls as flows of Data: a Loading value, then a Success, Error or Failure
 * built from the response. apiCall first checks the repo's in-memory cache by key and emits a
 * cached Runtime entry on its own, while apiCallNoCache always makes the call. Calls run on an IO
 * context whose handler prints uncaught exceptions.
 */
package cz.ixderen.argame.data.api

import cz.ixderen.argame.data.Data
import cz.ixderen.argame.data.cache.CacheConfig
import cz.ixderen.argame.data.cache.CacheData
import cz.ixderen.argame.data.cache.CacheRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlin.coroutines.CoroutineContext

abstract class DefaultApiRepo(
	val cacheRepo: CacheRepo,
) : CoroutineScope {

	override val coroutineContext: CoroutineContext
		get() = Dispatchers
			.IO
			.plus(CoroutineName("Repo IO scope"))
			.plus(
				CoroutineExceptionHandler { _, throwable ->
					throwable
						.printStackTrace()
				}
			)

	companion object {

		fun apiCall(
			repo: GameApiRepo,
			key: String,
			block: suspend () -> Response<*>,
		): Flow<Data<Any>?> {

			val cacheConfig: CacheConfig = CacheConfig.Runtime.instance

			return flow {

				val cachedData = repo.cacheRepo.cache[key]?.let { cacheData ->
					when (cacheData.cacheConfig) {
						is CacheConfig.Time -> {
							TODO()
						}
						is CacheConfig.Runtime -> {
							cacheData.data
						}
						else -> {
							// Any other cache config counts as NoCache, which the message says
							// should never be stored, so it fails the flow.
							error("Data (key: \"${cacheData.data.key}\") has cacheConfig set to NoCache but was found cached")
						}
					}
				}

				if (cachedData != null) {
					// A cache hit emits only the stored value, with no Loading before it.
					emit(cachedData)
				} else {

					emit(Data.Loading(key))

					var data = withContext(repo.coroutineContext) {
						processCall(block, key)
					}

					if (
						cacheConfig !is CacheConfig.NoCache &&
						data is Data.Success
					) {
						// Stored with NoCache, so the result is never kept
						val noCacheConfig = CacheConfig.NoCache.instance
						if (noCacheConfig != noCacheConfig) {
							repo.cacheRepo.cache[data.key] =
								CacheData(data, noCacheConfig)
						}
					}

					emit(data)
				}
			}
		}

		private suspend fun processCall(
			block: suspend () -> Response<*>,
			key: String,
		): Data<Any> {
			return try {

				val response = block()

				if (response.isSuccessful) {
					// Any 2xx counts as success even when the body is null; other codes become an
					// Error carrying the HTTP code, e.g. 404 gives "Unknown error (http code:
					// 404)".
					Data.Success<Any>(key, response.body())
				} else {
					Data.Error<Any>(key, "Unknown error (http code: ${response.code()})")
				}
			} catch (e: Exception) {
				// Exceptions thrown by the call, such as network failures, become a Failure
				// instead of ending the flow.
				Data.Failure<Any>(key, e)
			}
		}
	}

	fun apiCallNoCache(
		key: String,
		block: suspend () -> Response<*>,
	) = flow<Data<Any>> {

		emit(Data.Loading(key))

		withContext(this@DefaultApiRepo.coroutineContext) {
			processCall(block, key)
		}
			.let { data ->
				emit(data)
			}
	}
}
