/*
 * Serializable input naming an issue view: a saved one by id and name, or a predefined quick
 * filter.
 */
package circlet.planning.search

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class UpdatedIssueViewIn {
    data class Saved(val id: String, val name: String) : UpdatedIssueViewIn()
    data class Predefined(val quickFilter: IssueListQuickFilter) : UpdatedIssueViewIn()
}
