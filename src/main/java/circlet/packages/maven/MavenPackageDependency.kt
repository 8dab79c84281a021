/*
 * Describes one Maven dependency by scope and coordinates, and exposes a readable name and a
 * common description.
 */
package circlet.packages.maven

import circlet.packages.api.CommonDependencyDescription
import circlet.packages.api.CommonDependencyType
import circlet.packages.api.PackageDependency

public class MavenPackageDependency(
    public val scope: String,
    public val group: String,
    public val artifact: String,
    override val version: String?
) : PackageDependency {

    override val readableName: String

    /**
     * Group org.x, artifact lib and version 1.0 give org.x:lib:1.0. A null version drops the
     * suffix and gives org.x:lib.
     */
    init {
        val name = buildString {
            append("$group:$artifact")
            version?.let { append(":$version") }
        }

        this.readableName = name
    }

    /**
     * The scope is left out of the common description, which carries only the type, group,
     * artifact and version.
     */
    override fun commonDescription(): CommonDependencyDescription =
        CommonDependencyDescription(CommonDependencyType.Maven, group, artifact, version)
}
