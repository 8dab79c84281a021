/*
 * Inline unfurl payload that refers to an external issue record; it is marked with the
 * ExternalIssues flag from CommonIssueFlags.
 */
package circlet.planning

import circlet.client.api.CommonIssueFlags
import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(cls = CommonIssueFlags.ExternalIssues::class)
public class UnfurlDetailsExternalIssue(public val issue: Ref<ExternalIssue>) : InlineUnfurlDetails
