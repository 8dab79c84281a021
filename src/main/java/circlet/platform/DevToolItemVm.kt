/*
 * Pairs an ArenaDebugInfo with an optional DevToolDiffItem, which is null when no change is
 * attached.
 */
package circlet.platform

import circlet.platform.client.ArenaDebugInfo

data class DevToolItemVm(
    val value: ArenaDebugInfo,
    val diff: DevToolDiffItem?
)
