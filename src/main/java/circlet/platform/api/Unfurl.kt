package circlet.platform.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/** Details of an unfurl shown within the text. */
interface InlineUnfurlDetails

/** Details of an unfurl shown as an attachment under the message. */
interface AttachmentUnfurlDetails

/** Details of an unfurl shown as a block of the message. */
interface BlockUnfurlDetails

/**
 * The preview of the [link] in a message: shown as [text] under [title], with the [details] of the
 * thing it links to. [onlyForCustomLinks] when it applies only to links written in markdown.
 */
@ApiSerializable
data class Unfurl(
    val title: String,
    val link: String,
    val text: String,
    val details: InlineUnfurlDetails? = null,
    val onlyForCustomLinks: Boolean = false
)

/** How an unfurl may be shown. */
enum class UnfurlViewType {
    INLINE,
    ATTACHMENT,
    BLOCK
}

/**
 * The flag group is known by the name "unfurls"; its flags are nested in it as objects.
 */
object UnfurlApiFlags : ApiFlags("unfurls") {
    /**
     * Flag 1 of UnfurlApiFlags; its third argument names an on-premise version.
     */
    object UnfurlViewTypes : ApiFlag(1, UnfurlApiFlags, SpaceOnPremiseVersions.v2024_1)
}

/** Optional behaviours that a client tells the server it supports. */
enum class ClientSupportFlag {
    DocumentBodyWithoutRefs,
    checklistIssueSystemFieldEnumValues,
    codeDiscussionsWithoutStartingSlashInFilePath,
    importTransactionChecklistAndParentIssueSystemFieldEnumValues,
    reviewContactV3
}
