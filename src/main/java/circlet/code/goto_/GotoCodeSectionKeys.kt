package circlet.code.goto_

/**
 * Section keys reusing four entity key strings, so each section shares its entity's identifier.
 */
object GotoCodeSectionKeys {

    const val reviews = GotoCodeEntityKeys.codeReviews
    const val repositories = GotoCodeEntityKeys.repositories
    const val files = GotoCodeEntityKeys.repositoryFiles
    const val commits = GotoCodeEntityKeys.commits
}
