/*
 * Plain holder of four issue counts, one per quick filter.
 */
package circlet.planning

public data class IssueQuickFiltersData(
    public val unresolved: Int,
    public val resolved: Int,
    public val forMe: Int,
    public val forMeAndUnresolved: Int
)
