package circlet.client.api.auth.permanentTokens

import circlet.client.api.XScopeApi
import circlet.platform.api.AccessRecord
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable

/**
 * A token that authorises calls without signing in: its name, scope, when it was made, when it expires and when
 * it was last used.
 */
@ApiSerializable
abstract class ES_PermanentToken(
    val id: String,
    val name: String,
    val scope: String,
    val apiScope: XScopeApi,
    val created: KotlinXDateTime,
    val expires: KotlinXDateTime?,
    val lastAccess: AccessRecord?
)
