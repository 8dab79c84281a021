/*
 * Describes the DSL runtime by a Maven repository URL and Maven coordinates.
 */
package circlet.pipelines.api

data class DslRuntimeInfo(
    val mavenRepoUrl: String,
    val mavenCoordinates: MavenCoordinates
)
