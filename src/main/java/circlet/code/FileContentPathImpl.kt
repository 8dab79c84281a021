/*
 * Value form of FileContentPath that compares and hashes by project, repository and path.
 */
package circlet.code

import circlet.client.api.ProjectKey

data class FileContentPathImpl(
    override val projectKey: ProjectKey,
    override val repo: String,
    override val filePath: String,
) : FileContentPath
