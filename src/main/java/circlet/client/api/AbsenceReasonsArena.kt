/*
 * Arena for absence reason records, keyed by the abs-reasons prefix and marked single.
 */
package circlet.client.api

import circlet.platform.api.Arena

object AbsenceReasonsArena : Arena<AbsenceReasonRecord> {
    override val prefix: String get() = "abs-reasons"

    override val single: Boolean
        get() = true
}
