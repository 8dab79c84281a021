package circlet.code.goto_

/**
 * Constant string keys naming kinds of code entity, from repository files to commits.
 */
object GotoCodeEntityKeys {
    const val repositoryFiles = "repository-files"
    const val fileContents = "file-contents"
    const val repositories = "repositories"
    const val codeReviews = "codeReviews"
    const val branches = "branches"
    const val commits = "commits"
}
