/*
 * Declares loading-aware reactive properties for the organization's rights set and isSpaceCode
 * flag, plus a package logger.
 */
package circlet.workspaces

import libraries.klogging.KLoggers
import runtime.reactive.LoadingValue
import runtime.reactive.Property

interface OrgSettingsVm {
    val allRights: Property<LoadingValue<Set<String>?>>
    val isSpaceCode: Property<LoadingValue<Boolean>>
}

internal val log = KLoggers.logger(OrgSettingsVm::class)
