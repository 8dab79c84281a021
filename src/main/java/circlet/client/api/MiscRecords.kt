package circlet.client.api

import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * Something that can be linked to, under the text of its [identity].
 */
interface LinkIdentity {
    /**
     * The text the target is known by when linked; two targets with the same text count as one
     * link.
     */
    fun identity(): String
}

/**
 * The identity of the unfurl of the link [id]; unfurls of links written in markdown get their own
 * prefix.
 */
fun unfurlIdentity(id: String, onlyForCustomLinks: Boolean): String =
    (if (onlyForCustomLinks) UnfurlAttachment.CUSTOM_LINK_IDENTITY_PREFIX else UnfurlAttachment.IDENTITY_PREFIX) + id

/**
 * Flags shared by the issue services.
 */
object CommonIssueFlags : ApiFlags("issuesCommon") {
    /**
     * Numbers 1 to 3 are taken in the "issuesCommon" group; a new flag here needs a number none of
     * these use.
     */
    object ExternalIssues : ApiFlag(1, CommonIssueFlags, SpaceOnPremiseVersions.obsolete_v2023_3)
    object ExternalId : ApiFlag(2, CommonIssueFlags, SpaceOnPremiseVersions.obsolete_v2023_3)
    object ExternalIssues2 : ApiFlag(3, CommonIssueFlags, SpaceOnPremiseVersions.obsolete_v2023_3)
}

/**
 * The approval of an absence: who approved it and when, or that it is rejected.
 */
@ApiSerializable
data class AbsenceApproval(
    val approved: Boolean,
    val approvedBy: Ref<TD_MemberProfile>?,
    val approvedAt: KotlinXDateTime?
)

/**
 * The values of a record's custom columns, with the schema they belong to.
 */
@ApiSerializable
data class CustomColumnValuesWithSchemaData(
    val schemaId: String,
    val values: Map<String, String?>
)

/**
 * The kinds of calendar events.
 */
enum class CalendarEventType {
    /**
     * Absence, holiday, non-working and remote days are told apart from meetings by this type
     * alone.
     */
    Meeting,
    Absence,
    Birthday,
    Holiday,
    NonWorkingDay,
    RemoteDay
}

/**
 * An OAuth application: one of the built-in ones or one registered by the organization.
 */
@ApiSerializable
interface ES_OAuthApp

/**
 * A value that an extension action is called with.
 */
@ApiSerializable
data class ExtensionActionArgument(val key: String, val value: String)

/**
 * Why the current user cannot change a feature flag.
 */
enum class FeatureFlagNotEditableReason {
    /**
     * NOT_ADMIN depends on the user's rights; FORCED_BY_ORGANIZATION stays even for an admin,
     * because the organization has fixed the value.
     */
    NOT_ADMIN,
    FORCED_BY_ORGANIZATION
}

/**
 * A file attached to feedback.
 */
@ApiSerializable
data class FeedbackAttachment(val name: String, val contentBase64: String)

/**
 * How a file's content can be shown.
 */
enum class FileViewKind {
    /**
     * Unknown is the kind for content none of the other entries covers.
     */
    Text,
    MD,
    Image,
    CSV,
    JupyterNotebook,
    Unknown
}

/**
 * How a merge of branches ended.
 */
enum class GitMergeStatus {
    /**
     * Success and SuccessfulFastForward both mean the merge finished; only the second moved the
     * branch without a merge commit.
     */
    Success,
    SuccessfulFastForward,
    /**
     * Nothing was merged; the branches stay as they were.
     */
    Conflict
}

/**
 * The settings of a git repository: what pushes it refuses, how merge requests are merged safely,
 * and the hook run before a push is taken.
 */
@ApiSerializable
data class GitRepositorySettings(
    val pushRestrictions: PushRestrictions?,
    val safeMerge: SafeMerge?,
    val preReceiveHook: PreReceiveHook?
) {
    /**
     * What pushes the repository refuses; an unset or false rule refuses nothing.
     */
    @ApiSerializable
    data class PushRestrictions(
        val checkAuthenticatedCommitter: Boolean?,
        val requireSignature: Boolean?,
        val verifySignature: Boolean?,
        val maxFileSize: Long?,
        val defaultForbiddenFilesList: Boolean?,
        val forbiddenFileNames: List<String>?,
        val commitMessageRegex: String?,
        val commitMessageNegativeRegex: String?,
        val windowsCompatibility: Boolean?
    )

    /**
     * The configuration, by its object id, of the checks a merge request passes before merging.
     */
    @ApiSerializable
    data class SafeMerge(val configOid: String)

    /**
     * The hook run before a push is taken: at a server, or as a script given inline or by object id.
     */
    @ApiSerializable
    data class PreReceiveHook(val serverUrl: String?, val script: String?, val scriptOid: String?)
}

/**
 * One day of the billing report: how much was used that day.
 */
@ApiSerializable
data class BillingReportDay(
    val date: KotlinXDate,
    val activeUsers: Int,
    val storage: Long,
    val bandwidth: Long,
    val ciCredits: Long
)

/**
 * The limits of the features of the organization's subscription tier.
 */
@ApiSerializable
data class TierFeatureLimits(val limits: Map<String, Long>)
