/*
 * Serializable OAuth app variant identified directly by its name and client id, with no Ref to an
 * app.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ES_OAuthInternalApp(
        val name: String,
        val clientId: String
) : ES_OAuthApp
