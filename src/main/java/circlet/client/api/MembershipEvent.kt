/*
 * Pairs a member profile ref with an array of TD_Membership values.
 */
package circlet.client.api

import circlet.platform.api.Ref

@Suppress("ArrayInDataClass")
data class MembershipEvent(val profile : Ref<TD_MemberProfile>, val membership : Array<TD_Membership>)
