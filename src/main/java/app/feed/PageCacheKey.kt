/*
 * Identifies one cached page, its neighbouring page numbers and its storage key.
 */
package app.feed

data class PageCacheKey(
    val previousPage: Int?,
    val page: Int,
    val nextPage: Int?,
    val cacheKey: String
)
