/*
 * Extension arena under PeopleArena, with prefix "ppl-logins" and single set to true, for
 * ProfileLoginsRecord entries.
 */
package circlet.client.api.auth.modules

import circlet.client.api.PeopleArena
import circlet.platform.api.ExtArena

object ProfileLoginsArena : ExtArena<ProfileLoginsRecord> {
    override val prefix: String
        get() = "ppl-logins"
    override val single: Boolean
        get() = true
    override val parent: PeopleArena
        get() = PeopleArena
}
