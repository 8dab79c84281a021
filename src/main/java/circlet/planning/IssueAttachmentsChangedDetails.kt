/*
 * Deprecated serializable details naming attachments added to or removed from an issue; either
 * list may be null.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@Deprecated("replaced with MC")
data class IssueAttachmentsChangedDetails(
    val addedNames : List<String>?,
    val removedNames : List<String>?
) : IssueChangedM2Details
