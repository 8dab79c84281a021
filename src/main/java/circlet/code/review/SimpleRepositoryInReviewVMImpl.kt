/*
 * Tracks one repository, picked by repositoryId from a project's live repository record, as
 * reactive properties for review code. Each property derives from repositoryInfo, so a change to
 * the record recomputes the name, the default branch and isDeleted in turn.
 */
package circlet.code.review

import circlet.client.api.BranchInfo
import circlet.client.api.ProjectReposRecord
import circlet.platform.api.Ref
import circlet.platform.client.property
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.derived
import runtime.reactive.loadedProperty

class SimpleRepositoryInReviewVMImpl(ctx: VMCtx, override val repositoryId: String, private val projectReposRef: Ref<ProjectReposRecord>) : VMBase(ctx),
    RepositoryInReviewVM {

    private val repositoryInfo = derived {
        getLive(projectReposRef.property()).repos.firstOrNull { it.id == repositoryId }
    }

    override val name: Property<String?> = derived {
        getLive(repositoryInfo)?.name
    }

    override val defaultBranch: Property<BranchInfo?> = derived {
        getLive(repositoryInfo)?.defaultBranch
    }

    /**
     * True both when the repository is missing from the record and when its recorded name is null.
     */
    override val isDeleted: Property<Boolean> = derived {
        getLive(name) == null
    }

    override val branchesContainingAllCommits = loadedProperty(null)

}
