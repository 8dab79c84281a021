/*
 * Pairs an IDE type with an optional preferred version and VM options that default to empty.
 */
package circlet.rd.api.spaceport

import circlet.rd.api.IdeType
import circlet.rd.api.ide.versions.PreferredIdeVersion

data class RdDevConfigurationIde(
    val ideType: IdeType,
    val version: PreferredIdeVersion?,
    val vmOptions: List<String> = emptyList()
)
