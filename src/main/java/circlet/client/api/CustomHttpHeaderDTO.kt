/*
 * Custom HTTP header as a name and value, with an optional description.
 */
package circlet.client.api

data class CustomHttpHeaderDTO(
    val name: String,
    val value: String,
    val description: String?
)
