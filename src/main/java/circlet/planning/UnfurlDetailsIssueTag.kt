/*
 * Serializable inline unfurl payload for a planning tag reference, with a strike-through switch
 * and an optional text size.
 */
package circlet.planning

import circlet.client.api.mc.MessageTextSize
import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
class UnfurlDetailsIssueTag(
    val tag: Ref<PlanningTag>,
    val strikeThrough: Boolean,
    @ApiFlagAnnotation(Issues.Flags.UnifySystemMessage::class) val textSize: MessageTextSize? = MessageTextSize.REGULAR
) : InlineUnfurlDetails
