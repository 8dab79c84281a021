package circlet.code.api

import circlet.common.permissions.ProjectFeature
import circlet.common.permissions.ProjectRight
import circlet.common.permissions.RightFlags
import circlet.common.permissions.RightGroup
import circlet.common.permissions.RightImpl
import circlet.common.permissions.RightType
import circlet.common.permissions.ViewCodeReview
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.permissions.UniqueRightCode
import circlet.platform.api.serialization.ApiSerializable

/**
 * A change of code suggested in a discussion: the lines [startLineIndex]..[endLineIndexInclusive]
 * of the file at the base commit are to be replaced; status is null while it is pending.
 */
@ApiSerializable
data class CodeDiscussionSuggestedEdit(
    val startLineIndex: Int,
    val endLineIndexInclusive: Int,
    val suggestionCommitId: String?,
    val status: CodeDiscussionSuggestedEditState?,
)

/** What a new discussion suggests: replace the given lines of [arcFilePath] at [baseCommit] with [newCode]. */
@ApiSerializable
data class CodeDiscussionSuggestedEditRequest(
    val arcFilePath: String,
    val baseCommit: String,
    val editingPlaceStartLine: Int,
    val editingPlaceEndLine: Int,
    @HttpApiDoc("The code that replaces the lines")
    val newCode: String,
)

/** The right to suggest edits in code discussions. */
object CreateSuggestedEdit : RightImpl(
    RightType.Project,
    UniqueRightCode("Project.SuggestedEdit.Create"),
    "Suggest edits",
    group = RightGroup.CodeReview,
    flags = setOf(RightFlags.Member, RightFlags.Collaborator, RightFlags.App),
    includes = listOf(ViewCodeReview),
    feature = ProjectFeature.CODE_REVIEWS
), ProjectRight

/** Whether the discussion is resolved; null when it cannot be resolved. */
fun CodeDiscussionRecord.getResolvedOrNull(): Boolean? = if (resolvable == false) null else resolved

/** The name of the discussion's contact: the file it is on, or "Code discussion". */
val CodeDiscussionRecord.contactName: String get() = anchor.filename ?: "Code discussion"

/** The content of a channel of a code discussion. */
interface M2ChannelContentCodeDiscussionBase {
    /**
     * Nullable, so readers of a channel's content must handle one that has no discussion
     * reference.
     */
    val codeDiscussion: Ref<CodeDiscussionRecord>?
}
