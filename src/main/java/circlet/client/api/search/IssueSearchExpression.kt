/*
 * Boolean query tree: Or and And combine subexpression lists, Not negates one, and FieldFilter
 * leaves test a single issue field.
 */
package circlet.client.api.search

import platform.common.GeneratePublicJsonifyFunction

@GeneratePublicJsonifyFunction
sealed class IssueSearchExpression {
    data class Or(val subExpressions: List<IssueSearchExpression>) : IssueSearchExpression()

    data class And(val subExpressions: List<IssueSearchExpression>) : IssueSearchExpression()

    data class Not(val operand: IssueSearchExpression) : IssueSearchExpression()

    data class FieldFilter(val fieldFilter: IssueFieldFilter) : IssueSearchExpression()

    companion object {
        /**
         * Shared And with no operands.
         */
        val EMPTY = And(emptyList())
    }
}
