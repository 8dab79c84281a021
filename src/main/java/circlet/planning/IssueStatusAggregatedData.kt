/*
 * Pairs a status name with a color that may be null.
 */
package circlet.planning

data class IssueStatusAggregatedData(
    val name: String,
    val commonColor: String?
)
