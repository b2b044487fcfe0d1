/*
 * One page of text, with optional image, image credit and audio.
 */
package cz.ixderen.argame.data

data class MainDescPanelPageContent(
	val text: String,
	val imageUrl: String?,
	val imageAuthor: String?,
	val audioUrl: String?,
)
