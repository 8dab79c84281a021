/*
 * Extension record listing a member profile's Topic references; arenaId defaults to
 * ProfileTopicsArena's prefix.
 */
package circlet.client.api

import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@Deprecated("Topics are removed on 2023-09-04, but this class is kept for backward compatibility with the old clients")
@ApiSerializable
class ProfileTopicsRecord(
    override val id: String,
    val topics: List<Ref<Topic>>,
    override val arenaId: String = ProfileTopicsArena.prefix
) : ExtRecord<TD_MemberProfile> {
    /**
     * The setter is private and this class never assigns it, so temporaryId stays null.
     */
    override var temporaryId: String? = null
        private set

    override val archived: Boolean get() = false
}
