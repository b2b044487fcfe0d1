/*
 * Holds a label's name, distance text and id for an AR object.
 */
package app.ar

data class ArMetadata(
    val name: String,
    val distance: String,
    val id: Int,
) {
    override fun toString(): String = "Metadata(name=$name, distance=$distance, id=$id)"
}
