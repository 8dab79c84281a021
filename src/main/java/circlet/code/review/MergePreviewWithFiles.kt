package circlet.code.review

import circlet.client.api.GitMergedFile
import circlet.client.api.PR_Project
import circlet.platform.api.Ref

/**
 * What merging the source branch into the target branch of a repository would change: the merged
 * files, and whether there were too many changes to list them all.
 */
class MergePreviewWithFiles(
    val project: Ref<PR_Project>,
    val repositoryName: String,
    val sourceBranchRef: String,
    val targetBranchRef: String,
    val files: List<GitMergedFile>,
    val tooManyChanges: Boolean
)
