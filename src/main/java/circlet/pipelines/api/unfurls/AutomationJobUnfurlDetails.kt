/*
 * Describes an unfurl of a whole automation job, identified by job id, name, project and
 * repository, for inline or attachment display.
 */
package circlet.pipelines.api.unfurls

import circlet.client.api.PR_Project
import circlet.client.api.automation.JobExecutionDisplayStatus
import circlet.pipelines.api.JobTriggerType
import circlet.pipelines.types.Branch
import circlet.platform.api.AttachmentUnfurlDetails
import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * The last three fields are nullable, so an unfurl may carry any mix of status, trigger type and
 * branch, including none of them.
 */
@ApiSerializable
data class AutomationJobUnfurlDetails(
    val jobId: String,
    val jobName: String,
    val projectRef: Ref<PR_Project>,
    val repoName: String,
    val jobExecutionDisplayStatusFilter: JobExecutionDisplayStatus?,
    val jobTriggerFilter: JobTriggerType?,
    val branch: Branch?
) : InlineUnfurlDetails, AttachmentUnfurlDetails
