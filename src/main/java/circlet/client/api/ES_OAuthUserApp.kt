/*
 * Serializable OAuth app variant that refers to an app only through a Ref instead of copying its
 * fields.
 */
package circlet.client.api

import circlet.client.api.apps.ES_App
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ES_OAuthUserApp(
        val app: Ref<ES_App>
) : ES_OAuthApp
