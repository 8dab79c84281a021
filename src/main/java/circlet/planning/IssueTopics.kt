/*
 * Stores an issue's topic references as an extension record of the issue. Unlike the time tracking
 * record, the arena id is passed in rather than derived.
 */
package circlet.planning

import circlet.client.api.Topic
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@Deprecated("Topics are removed on 2023-09-04, but this class is kept for backward compatibility with the old clients")
data class IssueTopics(
    override val id: String,
    @NotHttpApi
    val topics: List<Ref<Topic>>,
    override val arenaId: String
) : ExtRecord<Issue> {
    override var temporaryId: String? = null
        private set
    /**
     * Fixed at false, so this record never reports as archived.
     */
    override val archived: Boolean get() = false
}
