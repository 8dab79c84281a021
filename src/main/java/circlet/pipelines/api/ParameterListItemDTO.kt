/*
 * Holds a key, its value and an optional description that defaults to null.
 */
package circlet.pipelines.api

data class ParameterListItemDTO(
        val key: String,
        val value: String,
        val description: String? = null
)
