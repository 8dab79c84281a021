/*
 * Inline unfurl payload that names an external issue by its ExternalIssueId rather than a
 * reference, plus an optional marketplace app id; it is marked with the ExternalIssues flag.
 */
package circlet.planning

import circlet.client.api.CommonIssueFlags
import circlet.client.api.ExternalIssueId
import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues::class)
public class UnfurlDetailsExternalIssueId(public val id: ExternalIssueId, public val marketplaceAppId: String?) : InlineUnfurlDetails
