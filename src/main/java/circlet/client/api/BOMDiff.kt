/*
 * Holds the old and new file BOM, either of which may be null, and is gated by the Bom flag.
 */
package circlet.client.api

import platform.common.ApiFlagAnnotation

@ApiFlagAnnotation(CodeViewService.Flags.Bom::class)
data class BOMDiff(
    val old: FileBOM?,
    val new: FileBOM?
)
