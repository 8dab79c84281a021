/*
 * Group, artifact and version coordinates of a parent, with the version always non-null.
 */
package circlet.packages.maven

public class MavenPackageParent(
    public val group: String,
    public val artifact: String,
    public val version: String
)
