/*
 * Holds an IDE type id, an optional preferred version and VM options, which are empty by default.
 */
package circlet.rd.api.spaceport

import circlet.rd.api.ide.versions.PreferredIdeVersion

data class RdCreateDevConfigurationIde(
    val typeId: String,
    val version: PreferredIdeVersion?,
    val vmOptions: List<String> = emptyList()
)
