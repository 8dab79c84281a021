/*
 * Names one git commit change by project key and repository name, so a change from a
 * repository-qualified result can be handled with its project.
 */
package circlet.code

import circlet.client.api.GitCommitChange
import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.ProjectKey

data class ChangePath(
        val projectKey: ProjectKey,
        val repo: String,
        val change: GitCommitChange
) {
    companion object {
        /**
         * Copies the repository name and the inner change out of the wrapper.
         */
        fun from(projectKey: ProjectKey, change: GitCommitChangeInRepository): ChangePath {
            return ChangePath(
                    projectKey = projectKey,
                    repo = change.repository,
                    change = change.change
            )
        }
    }
}
