/*
 * Groups code owner patterns with their owners, a minimum approval count and a passed flag.
 */
package circlet.code.api

data class GroupedQualityGateCodeOwnersApproval(
    val patterns : List<String>,
    val owners : List<QualityGateCodeOwner>,
    val minApprovals : Int,
    val passed : Boolean
)
