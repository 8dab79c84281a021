/*
 * Extension record attaching topic references to a plan item; callers must supply the arena id.
 */
package circlet.planning

import circlet.client.api.Topic
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@Deprecated("Topics are removed on 2023-09-04, but this class is kept for backward compatibility with the old clients")
class PlanItemTopics(override val id: String, val topics: List<Ref<Topic>>, override val arenaId: String) : ExtRecord<PlanItem> {
    override val archived: Boolean
        get() = false
    /**
     * Only this class may set it, and nothing here assigns it, so it stays null.
     */
    override var temporaryId: String? = null
        private set
}
