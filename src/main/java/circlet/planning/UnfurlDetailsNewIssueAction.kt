/*
 * Serializable inline unfurl payload pairing a title string with a project reference, marked with
 * an obsolete API flag; as a plain class, it compares by identity.
 */
package circlet.planning

import circlet.client.api.PR_Project
import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
@ApiFlagAnnotation(CommonFlags.obsolete_v2023_3::class)
class UnfurlDetailsNewIssueAction(
    val title: String,
    val project: Ref<PR_Project>
) : InlineUnfurlDetails
