/*
 * Supplies fixed display metadata for the Maven package type. This covers the labels, icons, theme
 * colours and dependencies tab, plus Maven Central as the default repository.
 */
package circlet.packages.maven

import circlet.client.api.packages.PackageTypeDescriptor
import circlet.client.api.packages.PackagesLink
import platform.common.themes.CommonDarkTheme
import platform.common.themes.CommonTheme

public class MavenPackageTypeDescriptor : PackageTypeDescriptor {
    override val name: String = "Maven"
    override val fullName: String = "Maven Repository"
    override val repositoryName: String = "repository"
    override val description: String = "Maven artifacts (jar, klib, pom, war)"
    override val packageName: String = "artifact"
    override val versionName: String = "version"
    override val icon: String = "maven"
    override val iconSmall: String = "maven-small"
    /**
     * The light and dark colours both reuse each theme's warning colour.
     */
    override val color: String = CommonTheme.warningColor.value
    override val darkColor: String = CommonDarkTheme.warningColor.value
    override val dependencyTab: MavenPackagesDetailsTab = MavenPackagesDetailsTab.DEPENDENCIES

    override val defaultRepository: PackagesLink =
        PackagesLink(
            "https://repo1.maven.org/maven2",
            "Maven Central"
        )

    /**
     * Slashes become colons, so a stored name com/example/lib displays as com:example:lib.
     * Versions pass through unchanged.
     */
    override fun getDisplayName(name: String): String = name.replace("/", ":")
    override fun getDisplayVersion(version: String): String = version
}
