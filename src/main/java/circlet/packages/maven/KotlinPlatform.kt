/*
 * Pairs a Kotlin platform name with its list of target names.
 */
package circlet.packages.maven

public class KotlinPlatform(
    public val name: String,
    public val targets: List<String>
)
