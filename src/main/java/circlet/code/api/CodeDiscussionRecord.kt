/*
 * Serializable API record for a code discussion: its code anchor and optional end anchor, snippet,
 * suggested edit, the chat channel holding its messages, resolution state and owning review. As an
 * ARecord it also supplies id, archived, temporaryId and arenaId.
 */
package circlet.code.api

import circlet.client.api.CPrincipal
import circlet.client.api.M2ChannelRecord
import circlet.client.api.PR_Project
import circlet.platform.api.ARecord
import circlet.platform.api.KDateTime
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

/**
 * arenaId defaults to the discussion arena prefix plus the project reference id. It falls back to
 * the deprecated projectId only when project is null, so a null project with projectId "p1" gives
 * the prefix followed by "p1".
 */
@ApiSerializable
data class CodeDiscussionRecord(
    override val id: String,
    @HttpApiDeprecated(message = "Use project instead", since = "2020-01-18", forRemoval = false)
    @Deprecated("Use [project], it will become non-nullable soon!")
    val projectId: String,
    val project: Ref<PR_Project>?,
    val anchor: CodeDiscussionAnchor,
    val endAnchor: CodeDiscussionAnchor?,
    val created: KDateTime,
    val channel: Ref<M2ChannelRecord>,
    val resolvable: Boolean?,
    val resolved: Boolean,
    val snippet: CodeDiscussionSnippet?,
    val suggestedEdit: CodeDiscussionSuggestedEdit?,
    val resolvedBy: CPrincipal? = null,
    val pending: Boolean? = null,
    val review: Ref<CodeReviewRecord>?,
    val feedItemId: String? = null,
    @NotHttpApi
    @ApiFlagAnnotation(cls = CodeReviewService.Flags.ProperHandlingForDeletedDiscussions::class)
    val rootMessageDeleted: Boolean? = null,
    @Deprecated("Use review instead")
    val reviews: List<Ref<CodeReviewRecord>>? = null,
    override val archived: Boolean,
    override val temporaryId: String? = null,
    override val arenaId: String = CodeDiscussionArena.prefix + (project?.id ?: projectId)
) : ARecord
