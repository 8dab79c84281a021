/*
 * Declares the AbsenceFlags set with one Categories flag, which annotates absence category fields.
 */
package circlet.client.api

import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

object AbsenceFlags : ApiFlags("AbsenceFlags") {
    object Categories : ApiFlag(1, AbsenceFlags, SpaceOnPremiseVersions.obsolete_v2023_2)
}
