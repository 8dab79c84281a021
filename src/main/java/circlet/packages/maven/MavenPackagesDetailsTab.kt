/*
 * Defines the tabs of a Maven package details view, each with an id derived from its title, and
 * resolves a tab string back to its entry.
 */
package circlet.packages.maven

import circlet.client.api.packages.PackagesDetailsTab

enum class MavenPackagesDetailsTab(override val title: String,
                                   override val id: String = title.lowercase()) : PackagesDetailsTab {
    OVERVIEW("Overview"),
    DEPENDENCIES("Dependencies"),
    FILES("Files"),
    VERSIONS("Versions"),
    ;

    companion object {
        val DEFAULT: MavenPackagesDetailsTab = OVERVIEW

        /**
         * Matching is exact against the lowercased id, so "files" gives FILES while "Files" gives
         * null.
         */
        fun parse(tab: String): MavenPackagesDetailsTab? = entries.firstOrNull { it.id == tab }
    }
}
