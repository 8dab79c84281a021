/*
 * Permanent token owned by a member profile. It adds a Ref to TD_MemberProfile and passes the id,
 * name, permission scope, API scope, creation time, optional expiry and optional last access to
 * ES_PermanentToken.
 */
package circlet.client.api.auth.permanentTokens

import circlet.client.api.PermissionScope
import circlet.client.api.TD_MemberProfile
import circlet.client.api.XScopeApi
import circlet.platform.api.AccessRecord
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ES_PersonalToken(
    id: String,
    name: String,
    val profile: Ref<TD_MemberProfile>,
    @PermissionScope
    scope: String,
    apiScope: XScopeApi,
    created: KotlinXDateTime,
    expires: KotlinXDateTime?,
    lastAccess: AccessRecord?
) : ES_PermanentToken(id, name, scope, apiScope, created, expires, lastAccess)
