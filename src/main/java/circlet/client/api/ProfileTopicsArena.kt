/*
 * Single-record extension arena for ProfileTopicsRecord, keyed by the "ppl-topics" prefix.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

@Deprecated("Topics are removed on 2023-09-04, but this class is kept for backward compatibility with the old clients")
object ProfileTopicsArena : ExtArena<ProfileTopicsRecord> {
    override val prefix: String = "ppl-topics"

    override val single: Boolean = true

    /**
     * parent is a getter that returns PeopleArena and narrows the declared type to it.
     */
    override val parent: PeopleArena get() = PeopleArena
}
