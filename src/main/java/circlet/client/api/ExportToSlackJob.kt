/*
 * Holds one export-to-Slack job: its target channels, who launched it and when, an optional finish
 * time and an optional zip link.
 */
package circlet.client.api

import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ExportToSlackJob(
    val id: String,
    val channels: List<String>,
    val launchedBy: Ref<TD_MemberProfile>,
    val launchedAt: KotlinXDateTime,
    val finishedAt: KotlinXDateTime?,
    val zipLink: String? = null
)
