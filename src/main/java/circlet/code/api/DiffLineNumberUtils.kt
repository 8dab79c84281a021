/*
 * Reads a diff line position from router parameters: a parsed from-line wins, then a numeric
 * old-line, then new-line. The end of a range comes separately from to-line.
 */
package circlet.code.api

import circlet.client.api.code.DiffLineNumber

import runtime.routing.AsyncRouter

public val AsyncRouter.Builder.diffLineNumberParameter: DiffLineNumber?
    get() {
        val value = getParameterValue("from-line")
        if (value != null) {
            // If from-line is present but cannot be parsed, the old-line and new-line checks still
            // run.
            DiffLineNumber.tryParse(value)?.let { return it }
        }
        getParameterValue("old-line")?.toIntOrNull()?.let { line ->
            return DiffLineNumber(line, DiffLineNumber.Side.OLD)
        }
        getParameterValue("new-line")?.toIntOrNull()?.let { line ->
            return DiffLineNumber(line, DiffLineNumber.Side.NEW)
        }
        // Null when none of the three parameters yields a usable number.
        return null
    }

public val AsyncRouter.Builder.endDiffLineNumberParameter: DiffLineNumber?
    get() = getParameterValue("to-line")?.let { value -> DiffLineNumber.tryParse(value) }
