/*
 * Serializable inline unfurl payload carrying a project identifier and an issue identifier as
 * plain strings, marked with an obsolete API flag.
 */
package circlet.planning

import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
@ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
data class UnfurlDetailsIssueId(
    val projectId: String,
    val issueId: String
) : InlineUnfurlDetails
