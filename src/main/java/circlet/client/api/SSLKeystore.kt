package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * The keystore an external password module connects to its server with: its type (e.g. JKS or PKCS12), its
 * content in Base64 and its password.
 */
@ApiSerializable
data class SSLKeystore(val type: String, val data: String, val password: String?)
