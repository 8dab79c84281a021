package circlet.client.api.search

import circlet.client.api.search.IssueSearchExpression.And
import circlet.client.api.search.IssueSearchExpression.Not
import circlet.client.api.search.IssueSearchExpression.Or
import circlet.platform.api.serialization.ApiSerializable

/**
 * A full-text search condition: operands filter one search field, and they combine with
 * And, Or and Not.
 */
@ApiSerializable
sealed class SearchExpression {
    /**
     * Matches when any sub-expression matches.
     */
    data class Or(val subExpressions: List<SearchExpression>) : SearchExpression()

    /**
     * Matches when every sub-expression matches.
     */
    data class And(val subExpressions: List<SearchExpression>) : SearchExpression()

    /**
     * Matches what operand does not match.
     */
    data class Not(val operand: SearchExpression) : SearchExpression()

    data class Operand(val field: SearchField, val filter: FieldFilter) : SearchExpression()
}

/**
 * Adds weight to the score of the hits that match expression.
 */
@ApiSerializable
data class SearchScorer(val weight: Double, val expression: SearchExpression)

/**
 * Gets the nodes of a pruned issue search expression: composite nodes come with a callback that
 * visits each child, field filters are reported by field.
 */
interface SearchExpressionVisitAcceptor<P> {
    /**
     * Called instead of every other method when nothing is left to filter by.
     */
    fun acceptEmpty()

    /**
     * These take IssueSearchExpression nodes, not SearchExpression ones; visitOperand visits one
     * child, so the acceptor decides when and whether each child is visited.
     */
    fun accept(or: Or, visitOperand: (IssueSearchExpression) -> Unit)

    fun accept(and: And, visitOperand: (IssueSearchExpression) -> Unit)

    fun accept(not: Not, visitOperand: (IssueSearchExpression) -> Unit)

    /**
     * Bounds and specialValue come as strings; null means that part is not set.
     */
    fun acceptDateRange(field: SearchField, specialValue: String?, minValue: String?, maxValue: String?)

    fun acceptRange(field: SearchField, minValue: String?, maxValue: String?)

    fun acceptAnyOf(field: SearchField, values: List<String>)

    fun acceptQuery(field: SearchField, query: String)
}

/**
 * [SearchExpressionVisitAcceptor] for visits that suspend.
 */
interface SearchExpressionVisitAcceptorAsync<P> {
    /**
     * Same calls as the blocking acceptor, but visitOperand suspends too.
     */
    suspend fun acceptEmpty()

    suspend fun accept(or: Or, visitOperand: suspend (IssueSearchExpression) -> Unit)

    suspend fun accept(and: And, visitOperand: suspend (IssueSearchExpression) -> Unit)

    suspend fun accept(not: Not, visitOperand: suspend (IssueSearchExpression) -> Unit)

    suspend fun acceptDateRange(field: SearchField, specialValue: String?, minValue: String?, maxValue: String?)

    suspend fun acceptRange(field: SearchField, minValue: String?, maxValue: String?)

    suspend fun acceptAnyOf(field: SearchField, values: List<String>)

    suspend fun acceptQuery(field: SearchField, query: String)
}
