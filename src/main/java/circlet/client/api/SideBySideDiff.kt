/*
 * Carries a two-sided file diff as ordered fragments with optional left and right contents;
 * hasFilteredFragments defaults to false.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.GeneratePublicJsonifyFunction

@ApiSerializable
@GeneratePublicJsonifyFunction
data class SideBySideDiff(
    val fragments: List<SideBySideDiffFragment>,
    val left: FileContent?,
    val right: FileContent?,
    val hasFilteredFragments: Boolean = false
) : FileContentDiff(null)
