/*
 * Holds the three remember-me TTL values as plain integers.
 */
package circlet.client.api.auth.modules

data class AuthConfig(
    val dontRememberMeTtl: Int,
    val adminRememberMeTtl: Int,
    val userRememberMeTtl: Int
)
