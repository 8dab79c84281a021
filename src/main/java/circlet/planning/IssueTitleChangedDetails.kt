/*
 * Carries an issue's old and new title as change details.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@Deprecated("replaced with MC")
@ApiSerializable
data class IssueTitleChangedDetails(
    val oldTitle: String,
    val newTitle: String
) : IssueChangedM2Details
