/*
 * Text for branch labels: the default branch or a named one.
 */
package circlet.rd.spaceport.devenv

interface CreateDevConfBasedDevEnvMessages {
    fun defaultBranch(): String
    fun branch(branch: String): String
}
