/*
 * Single-record extension arena, prefixed "ppl-complete", that attaches ProfileSensitiveDataRecord
 * entries to PeopleArena.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

object ProfileSensitiveDataArena : ExtArena<ProfileSensitiveDataRecord> {
    override val prefix: String = "ppl-complete"

    override val single: Boolean = true

    override val parent: PeopleArena get() = PeopleArena
}
