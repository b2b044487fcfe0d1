/*
 * Function object that picks one of three mappings by mode, each shared through a companion
 * instance. Mode 0 casts the input to AddressResponse and returns Unit. Mode 1 returns a
 * category's name, or an empty string for null. Any other mode turns the Category held in a
 * DataInputState into a string map.
 */
package app.ui2

import app.cache2.DataInputState
import cz.ixderen.arthur.data.model.Category
import cz.ixderen.arthur.data.model.response.AddressResponse

class CategoryMapper(private val mode: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (mode) {
            // -- addressMapper --
            0 -> {
                input as AddressResponse?
                return Unit
            }
            // -- categoryNameMapper --
            1 -> {
                input as Category?
                input?.name ?: ""
            }
            // -- categoryMapMapper --
            else -> {
                input as DataInputState
                val category: Category? = input.state.value as Category?
                if (category != null) {
                    // Every value is stored as a string, so id and position must be parsed back;
                    // CategoryStateMapper reads these same three keys.
                    val id: String? = category.id.toString()
                    val name: String? = category.name
                    val position: String? = category.position.toString()
                    mapOf<String, String?>(
                        "categoryId" to id,
                        "categoryName" to name,
                        "categoryPosition" to position
                    )
                } else {
                    emptyMap()
                }
            }
        }
    }

    companion object {
        val addressMapper = CategoryMapper(0)

        val categoryNameMapper = CategoryMapper(1)

        val categoryMapMapper = CategoryMapper(2)
    }
}
