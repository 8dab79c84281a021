/*
 * Joins a membership ref with a fraction; asString gives id:arenaId:ratio, using the fraction's
 * toString.
 */
package circlet.client.api

import circlet.client.api.td.Fraction
import circlet.platform.api.Ref

class MembershipRatio(val membership: Ref<TD_Membership>, val ratio: Fraction) {
    fun asString(): String {
        return membership.id + ":" + membership.arenaId + ":" + ratio
    }
}
