/*
 * Permanent token owned by an application. It adds a Ref to the ES_App and passes the id, name,
 * permission scope, API scope, creation time, optional expiry and optional last access to
 * ES_PermanentToken.
 */
package circlet.client.api.auth.permanentTokens

import circlet.client.api.PermissionScope
import circlet.client.api.XScopeApi
import circlet.client.api.apps.ES_App
import circlet.platform.api.AccessRecord
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ES_ApplicationPermanentToken(
    id: String,
    name: String,
    val application: Ref<ES_App>,
    @PermissionScope
    scope: String,
    apiScope: XScopeApi,
    created: KotlinXDateTime,
    expires: KotlinXDateTime?,
    lastAccess: AccessRecord?
) : ES_PermanentToken(id, name, scope, apiScope, created, expires, lastAccess)
