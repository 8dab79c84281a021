package circlet.code

import circlet.client.api.ProjectKey
import circlet.client.api.code.normalizeFilePath
import circlet.code.api.CodeReviewService
import circlet.workspaces.ApiVersionsVm

/**
 * The second argument means keep the leading slash, so the flag's value is negated.
 */
fun String.normalizeFilePath(apiFlags: ApiVersionsVm): String {
    val trimLeadingSlash = apiFlags.flagProperty(CodeReviewService.Flags.GitFilePathsWithoutLeadingSlash).value
    return normalizeFilePath(this, !trimLeadingSlash)
}

/**
 * A file in a repository of a project.
 */
interface FileContentPath {
    val projectKey: ProjectKey
    val repo: String
    val filePath: String

    companion object {
        fun create(projectKey: ProjectKey, repo: String, filePath: String): FileContentPath = FileContentPathImpl(projectKey, repo, filePath)
    }
}

/**
 * A file at a given revision of its repository.
 */
interface FileRevisionContentPath : FileContentPath {
    val revision: String
}
