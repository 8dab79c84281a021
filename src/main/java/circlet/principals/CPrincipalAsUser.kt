package circlet.principals

import circlet.client.api.CPrincipal
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref

/**
 * The member profile of a user principal; null for apps, services and other principals.
 */
val CPrincipal.asUserRef: Ref<TD_MemberProfile>?
    get() = getAsUserRef()

/**
 * The profile itself instead of its ref; null as for asUserRef.
 */
val CPrincipal.asUser: TD_MemberProfile?
    get() = getAsUser()
