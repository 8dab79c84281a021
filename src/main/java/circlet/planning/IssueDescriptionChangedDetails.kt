/*
 * Deprecated record of an issue description change; either side may be null.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@Deprecated("replaced with MC")
@ApiSerializable
data class IssueDescriptionChangedDetails(
    val oldDescription: String?,
    val newDescription: String?
) : IssueChangedM2Details
