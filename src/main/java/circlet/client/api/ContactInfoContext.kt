/*
 * Groups an optional RefResolver, the me value, and a prefix flag (default false).
 */
package circlet.client.api

import circlet.platform.api.RefResolver

data class ContactInfoContext(
    val resolver: RefResolver?,
    val me: String,
    val withPrefix: Boolean = false
)
