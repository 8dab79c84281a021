/*
 * Arena for TD_Membership with the prefix "mrb" and single always true.
 */
package circlet.client.api

import circlet.platform.api.Arena

object MembershipArea : Arena<TD_Membership> {
    override val prefix: String
        get() = "mrb"

    override val single: Boolean
        get() = true
}
