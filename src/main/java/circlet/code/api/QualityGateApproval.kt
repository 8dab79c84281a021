/*
 * Records a quality gate approval requirement: the minimum approval count, the approvedBy list and
 * a nullable pass result.
 */
package circlet.code.api

data class QualityGateApproval(val minApprovals: Int, val approvedBy: List<String>, val passed: Boolean?)
