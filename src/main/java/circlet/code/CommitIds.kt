package circlet.code

import circlet.code.api.GitCommitWithGraph
import circlet.common.commits.RepositoryCommitId

/**
 * The commit as selection key: its repository name and hash.
 */
fun GitCommitWithGraph.toRepositoryCommitId(): RepositoryCommitId = RepositoryCommitId(repositoryName, commit.id)
