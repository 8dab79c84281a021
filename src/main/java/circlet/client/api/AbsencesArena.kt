/*
 * Arena for absence records, keyed by the abs-main prefix and marked single.
 */
package circlet.client.api

import circlet.platform.api.Arena

object AbsencesArena : Arena<AbsenceRecord> {
    override val prefix: String get() = "abs-main"

    override val single: Boolean
        get() = true
}
