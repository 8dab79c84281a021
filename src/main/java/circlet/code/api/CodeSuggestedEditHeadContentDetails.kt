/*
 * Describes a message that heads a suggested edit. It can always be reacted to, linked and edited,
 * and it can be deleted unless accepted is true, so null allows deletion.
 */
package circlet.code.api

import circlet.client.api.M2ItemContentDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class CodeSuggestedEditHeadContentDetails(
    val codeDiscussion: Ref<CodeDiscussionRecord>,
    val accepted: Boolean? = false,
) : M2ItemContentDetails {
    override fun canAddReaction(): Boolean = true
    override fun canCopyLink(): Boolean = true
    override fun canEdit(): Boolean = true
    override fun canDelete(): Boolean = accepted != true
}
