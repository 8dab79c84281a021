/*
 * Serializable inline unfurl payload that references a sprint together with its project.
 */
package circlet.planning

import circlet.client.api.PR_Project
import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
class UnfurlDetailsSprint(
    val project: Ref<PR_Project>,
    val sprint: Ref<SprintRecord>,
    @ApiFlagAnnotation(Issues.Flags.UnifySystemMessage::class) val removed: Boolean? = false
) : InlineUnfurlDetails
