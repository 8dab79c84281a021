/*
 * Points at one line of a DSL file in a project repository at a commit.
 */
package circlet.pipelines.api

import circlet.client.api.ProjectIdentifier

data class DslCoords(
    val project: ProjectIdentifier,
    val repoName: String,
    val commit: String,
    val filePath: String,
    val lineNumber: Int
)
