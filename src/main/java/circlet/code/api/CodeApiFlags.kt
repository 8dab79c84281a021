/*
 * Defines the "code" API flag group with a single flag, number 1, tied to an obsolete on-premise
 * version marker.
 */
package circlet.code.api

import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

object CodeApiFlags : ApiFlags("code") {
    object ConnectBranchToIssue : ApiFlag(1, CodeApiFlags, SpaceOnPremiseVersions.obsolete_v2023_3)
}
