/*
 * Holds a collaborator's name, email and avatar URL as strings.
 */
package circlet.code.api

data class GitHubCollaborator(val name: String, val email: String, val avatarUrl: String)
