/*
 * Declares a suspend API for issue attachment previews, where the attachment and issue are given
 * as id strings and the variant is a PreviewVariant. getPreviewStatus returns PreviewInfo and
 * generateAttachmentPreview requests a preview, and both are gated by the same API flag.
 */
package circlet.planning.attachments

import circlet.client.api.attachments.PreviewInfo
import circlet.common.media.PreviewVariant
import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlagAnnotation
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

interface IssueAttachmentPreviews : Api {

    /**
     * Groups the flags under the "issue-attachment-previews" key, and Previews is flag 1 of that
     * group.
     */
    object Flags : ApiFlags("issue-attachment-previews") {
        object Previews : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
    }

    @ApiFlagAnnotation(Flags.Previews::class)
    suspend fun getPreviewStatus(attachmentIdAsString: String, issueIdAsString: String, previewVariant: PreviewVariant): PreviewInfo?

    @ApiFlagAnnotation(Flags.Previews::class)
    suspend fun generateAttachmentPreview(attachmentIdAsString: String, issueIdAsString: String, previewVariant: PreviewVariant): Boolean?
}
