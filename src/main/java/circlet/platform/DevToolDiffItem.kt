/*
 * Pairs an integer change amount with its kind, which marks the item as new or as increased.
 */
package circlet.platform

data class DevToolDiffItem(
    val delta: Int,
    val kind: DevToolDiffKind
)
