/*
 * Removes field filters that carry no criteria from an issue search expression tree, then walks
 * what is left. Each Or, And and Not node goes to an acceptor along with a callback for visiting
 * its children, and each leaf filter goes to a visitFilter lambda that runs with the acceptor as
 * its receiver. The blocking and suspend versions mirror each other and prune in the same way. If
 * pruning leaves nothing, acceptEmpty is called and no node is visited. Children are visited only
 * when the acceptor calls the callback it is given.
 */
package circlet.client.api.search

fun <P> visitSearchExpression(searchExpression: IssueSearchExpression,
                              acceptor: SearchExpressionVisitAcceptor<P>,
                              visitFilter: SearchExpressionVisitAcceptor<P>.(IssueFieldFilter) -> Unit) {
    // Pruning runs before any visit, so acceptors only ever see nodes with at least one non-empty
    // filter below them.
    val optimizedSearchExpression = optimize(searchExpression)
    // optimize returns null when every filter in the tree is empty. For example, an And of two
    // AnyOf filters with no values becomes null, so the acceptor gets acceptEmpty instead of an
    // And with no children.
    if (optimizedSearchExpression != null) {
        visitNotEmptySearchExpression(optimizedSearchExpression, acceptor, visitFilter)
    } else {
        acceptor.acceptEmpty()
    }
}

suspend fun <P> visitSearchExpressionAsync(searchExpression: IssueSearchExpression,
                                           acceptor: SearchExpressionVisitAcceptorAsync<P>,
                                           visitFilter: suspend SearchExpressionVisitAcceptorAsync<P>.(IssueFieldFilter) -> Unit) {
    // This uses the same pruning as the blocking version, so both walks see the same tree for the
    // same input.
    val optimizedSearchExpression = optimize(searchExpression)
    if (optimizedSearchExpression != null) {
        visitNotEmptySearchExpressionAsync(optimizedSearchExpression, acceptor, visitFilter)
    } else {
        acceptor.acceptEmpty()
    }
}

private fun <P> visitNotEmptySearchExpression(searchExpression: IssueSearchExpression,
                                              acceptor: SearchExpressionVisitAcceptor<P>,
                                              visitFilter: SearchExpressionVisitAcceptor<P>.(IssueFieldFilter) -> Unit) {
    // This is only called on a pruned tree, so each Or and And here has at least one child and
    // each FieldFilter wraps a non-empty filter.
    when (searchExpression) {
        is IssueSearchExpression.Or -> acceptor.accept(searchExpression) {
            visitNotEmptySearchExpression(it, acceptor, visitFilter)
        }
        is IssueSearchExpression.And -> acceptor.accept(searchExpression) {
            visitNotEmptySearchExpression(it, acceptor, visitFilter)
        }
        is IssueSearchExpression.Not -> acceptor.accept(searchExpression) {
            visitNotEmptySearchExpression(it, acceptor, visitFilter)
        }
        is IssueSearchExpression.FieldFilter -> {
            // visitFilter runs with the acceptor as its receiver, so the lambda can use the
            // acceptor's members directly.
            acceptor.visitFilter(searchExpression.fieldFilter)
        }
    }
}

private suspend fun <P> visitNotEmptySearchExpressionAsync(searchExpression: IssueSearchExpression,
                                                           acceptor: SearchExpressionVisitAcceptorAsync<P>,
                                                           visitFilter: suspend SearchExpressionVisitAcceptorAsync<P>.(IssueFieldFilter) -> Unit) {
    // This matches visitNotEmptySearchExpression case by case, with each recursion and filter
    // visit made as a suspending call.
    when (searchExpression) {
        is IssueSearchExpression.Or -> acceptor.accept(searchExpression) {
            visitNotEmptySearchExpressionAsync(it, acceptor, visitFilter)
        }
        is IssueSearchExpression.And -> acceptor.accept(searchExpression) {
            visitNotEmptySearchExpressionAsync(it, acceptor, visitFilter)
        }
        is IssueSearchExpression.Not -> acceptor.accept(searchExpression) {
            visitNotEmptySearchExpressionAsync(it, acceptor, visitFilter)
        }
        is IssueSearchExpression.FieldFilter -> {
            acceptor.visitFilter(searchExpression.fieldFilter)
        }
    }
}

// Drops empty filters; returns null when nothing is left to search by
private fun optimize(expression: IssueSearchExpression): IssueSearchExpression? {
    return when (expression) {
        is IssueSearchExpression.Or -> {
            // Children are pruned recursively and any that become null are removed. For example,
            // Or[AnyOf with no values, AnyOf with one value] keeps only the second filter.
            val notEmptySubExpressions = expression.subExpressions.mapNotNull { optimize(it) }
            // A new Or is built from the pruned children, so this code never changes the input
            // tree.
            if (notEmptySubExpressions.isNotEmpty()) IssueSearchExpression.Or(notEmptySubExpressions) else null
        }
        is IssueSearchExpression.And -> {
            val notEmptySubExpressions = expression.subExpressions.mapNotNull { optimize(it) }
            if (notEmptySubExpressions.isNotEmpty()) IssueSearchExpression.And(notEmptySubExpressions) else null
        }
        is IssueSearchExpression.Not -> {
            // A Not whose operand pruned away is itself dropped, like an Or or And with no children left.
            optimize(expression.operand)?.let { IssueSearchExpression.Not(it) }
        }
        is IssueSearchExpression.FieldFilter -> {
            // Both field-filter kinds are unwrapped to their inner FieldFilter, so system and
            // custom fields follow the same emptiness rules.
            val filter = when (val fieldFilter = expression.fieldFilter) {
                is IssueFieldFilter.BySystemField -> fieldFilter.filter
                is IssueFieldFilter.ByCustomField -> fieldFilter.filter
            }
            // The result of optimize(filter) is used only as an emptiness test. The original leaf
            // is returned unchanged.
            if (optimize(filter) == null) {
                null
            }
            else expression
        }
    }
}

private fun optimize(filter: FieldFilter): FieldFilter? {
    return when (filter) {
        is DateRangeFilter -> {
            if (!filter.isEmpty()) filter else null
        }
        is RangeFilter -> {
            // A range is kept if either bound is set, so an open-ended range with minValue 5 and
            // maxValue null survives.
            if (filter.minValue != null || filter.maxValue != null) filter else null
        }
        is RangeCFFilter<*> -> {
            if (filter.minValue != null || filter.maxValue != null) filter else null
        }
        is AnyOfFilter -> {
            if (filter.values.isNotEmpty()) filter else null
        }
        is AnyOfCFFilter<*> -> {
            if (filter.values.isNotEmpty()) filter else null
        }
        is TextQueryFilter -> {
            if (filter.query.isNotEmpty()) filter else null
        }
        else -> {
            // Filter kinds not listed above are never treated as empty and are always kept.
            filter
        }
    }
}
