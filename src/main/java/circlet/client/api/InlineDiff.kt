/*
 * Serializable diff of one file as a single list of inline lines. It also carries the Git file
 * type, a filtered-fragments flag, optional line-ending and BOM diffs, and optional code scopes.
 * It extends FileContentDiff and exposes its lines through DiffLinesProvider.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.GeneratePublicJsonifyFunction
import runtime.code.DiffLinesProvider
import runtime.code.InlineDiffLine

@ApiSerializable
@GeneratePublicJsonifyFunction
data class InlineDiff(
    val type: GitFileType,
    override val lines: List<InlineDiffLine>,
    val hasFilteredFragments: Boolean = false,
    val lineEndingDiff: LineEndingDiff? = null,
    @ApiFlagAnnotation(CodeViewService.Flags.Bom::class)
    val bomDiff: BOMDiff? = null,
    val scopes: List<CodeScopeRange>? = null
) : FileContentDiff(), DiffLinesProvider
