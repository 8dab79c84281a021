/*
 * Serializable ARecord for an issue draft, linked by reference to a project and an issue tracker.
 */
package circlet.planning

import circlet.client.api.PR_Project
import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * Only messagePermalink and temporaryId default to null; every other field, including archived,
 * must be supplied.
 */
@ApiSerializable
data class IssueDraft(
    override val id: String,
    override val arenaId: String,
    val project: Ref<PR_Project>,
    val tracker: Ref<IssueTracker>,
    val title: String,
    val attachmentsCount: Int,
    val creationTime: KotlinXDateTime,
    val messagePermalink: String? = null,
    override val archived: Boolean,
    override val temporaryId: String? = null
) : ARecord
