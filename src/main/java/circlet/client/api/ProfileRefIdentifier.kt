/*
 * Gives profile refs an identifier property, typed ProfileIdentifier.Id, for Java too.
 */
package circlet.client.api

import circlet.platform.api.Ref

@get:JvmName("identifierOfProfileRef")
val Ref<out TD_MemberProfile>.identifier: ProfileIdentifier.Id
    get() = getIdentifier()
