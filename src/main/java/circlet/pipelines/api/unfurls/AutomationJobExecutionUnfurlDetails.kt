/*
 * Holds the job execution id, project reference and repository name needed to show one job
 * execution as an inline or attachment unfurl.
 */
package circlet.pipelines.api.unfurls

import circlet.client.api.PR_Project
import circlet.platform.api.AttachmentUnfurlDetails
import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class AutomationJobExecutionUnfurlDetails(
    val jobExecutionId: String,
    val projectRef: Ref<PR_Project>,
    val repoName: String
) : InlineUnfurlDetails, AttachmentUnfurlDetails
