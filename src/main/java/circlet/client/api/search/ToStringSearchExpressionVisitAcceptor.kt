/*
 * Renders a search expression tree as readable text by appending to one shared Appendable while a
 * visitor walks the tree. Each accept method writes its own node's text and calls visitOperand to
 * recurse into children. Or and And wrap multi-part operands in parentheses, while an And made
 * only of plain or negated field filters becomes period-separated sentences. A Not over a single
 * field filter sets a flag instead of writing a prefix, so the leaf methods word their own
 * negation; any other Not writes "not (...)".
 */
package circlet.client.api.search

import circlet.client.api.search.IssueSearchExpression.And
import circlet.client.api.search.IssueSearchExpression.FieldFilter
import circlet.client.api.search.IssueSearchExpression.Not
import circlet.client.api.search.IssueSearchExpression.Or

class ToStringSearchExpressionVisitAcceptor(val out: Appendable, val empty: String): SearchExpressionVisitAcceptor<String> {
    // True while the operand of a negated field filter is being visited
    private var notOperand = false

    override fun acceptEmpty() {
        out.append(empty)
    }

    override fun accept(or: Or, visitOperand: (IssueSearchExpression) -> Unit) {
        // A single operand is written bare, with no parentheses or separator.
        if (or.subExpressions.size == 1) {
            visitOperand(or.subExpressions.first())
        } else {
            or.subExpressions.forEachIndexed { i, e ->
                if (i > 0) {
                    out.append(" or ")
                }
                out.append('(')
                visitOperand(e)
                out.append(')')
            }
        }
    }

    override fun accept(and: And, visitOperand: (IssueSearchExpression) -> Unit) {
        // Plain (possibly negated) field filters are written as sentences, anything else is parenthesized
        if (and.subExpressions.size == 1 || and.subExpressions.all { it is FieldFilter || (it is Not && it.operand is FieldFilter) }) {
            and.subExpressions.forEachIndexed { i, e ->
                if (i > 0) {
                    out.append(". ")
                }
                visitOperand(e)
            }
            // For filters A and B this yields "A. B."; a lone operand gets no trailing period.
            if (and.subExpressions.size > 1) {
                out.append('.')
            }
        } else {
            and.subExpressions.forEachIndexed { i, e ->
                if (i > 0) {
                    out.append(" and ")
                }
                out.append("(")
                visitOperand(e)
                out.append(")")
            }
        }
    }

    override fun accept(not: Not, visitOperand: (IssueSearchExpression) -> Unit) {
        if (not.operand is FieldFilter) {
            // The flag is raised only around this one visit, so the leaf reads negated, for
            // example "Status is not Open", instead of being prefixed with "not".
            notOperand = true
            visitOperand(not.operand)
            notOperand = false
        } else {
            out.append("not (")
            visitOperand(not.operand)
            out.append(")")
        }
    }

    override fun acceptDateRange(field: SearchField, specialValue: String?, minValue: String?, maxValue: String?) {
        if (specialValue != null) {
            out.append(field.displayName)
            out.append(if (!notOperand) " is " else " is not ")
            out.append(specialValue)
        } else {
            // Without a special value the range wording is used, and it still honours the negation
            // flag.
            acceptRange(field, minValue, maxValue)
        }
    }

    override fun acceptRange(field: SearchField, minValue: String?, maxValue: String?) {
        when {
            // With min 1 and max 5 on Size this gives "1 ≤ Size ≤ 5", or "Size not between 1 .. 5"
            // when negated.
            minValue != null && maxValue != null -> {
                if (notOperand) {
                    out.append(field.displayName)
                    out.append(" not between ")
                    out.append(minValue)
                    out.append(" .. ")
                    out.append(maxValue)
                } else {
                    out.append(minValue)
                    out.append(" ≤ ")
                    out.append(field.displayName)
                    out.append(" ≤ ")
                    out.append(maxValue)
                }
            }

            minValue != null -> {
                out.append(field.displayName)
                // Negating a lower bound flips it to a strict comparison: "Size ≥ 3" becomes "Size
                // < 3".
                if (notOperand) {
                    out.append(" < ")
                } else {
                    out.append(" ≥ ")
                }
                out.append(minValue)
            }

            maxValue != null -> {
                out.append(field.displayName)
                if (notOperand) {
                    out.append(" > ")
                } else {
                    out.append(" ≤ ")
                }
                out.append(maxValue)
            }

            else -> {
                // With neither bound the range restricts nothing, so it is written as TRUE.
                out.append("TRUE")
            }
        }
    }

    override fun acceptAnyOf(field: SearchField, values: List<String>) {
        if (values.isEmpty()) {
            // An empty value list matches nothing, so it reads FALSE, and its negation reads TRUE.
            if (notOperand) out.append("TRUE") else out.append("FALSE")
        } else {
            out.append(field.displayName)
            // The operator depends on negation and count: values [A, B] give "is any of A, B" or,
            // negated, "is none of A, B"; one value gives "is A" or "is not A".
            val op = when {
                !notOperand && values.size == 1 -> " is "
                !notOperand -> " is any of "
                values.size == 1 -> " is not "
                else -> " is none of "
            }
            out.append(op)
            values.forEachIndexed { index, v ->
                if (index > 0) {
                    out.append(", ")
                }
                out.append(v)
            }
        }
    }

    override fun acceptQuery(field: SearchField, query: String) {
        out.append(field.displayName)
        if (notOperand) {
            // The query text is placed between double quotes as is, with no escaping of quotes it
            // contains.
            out.append(" doesn't match \"")
            out.append(query)
            out.append('\"')
        } else {
            out.append(" matches \"")
            out.append(query)
            out.append('\"')
        }
    }
}
