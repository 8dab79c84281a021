/*
 * A matrix report field value for a principal, whose display text is the principal's name or null
 * when no principal is set.
 */
package circlet.planning

import circlet.client.api.CPrincipal
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class PrincipalIssueMatrixReportFieldValue(
    val principal: CPrincipal?
) : IssueMatrixReportFieldValue() {

    override val displayText: String? = principal?.name

}
