package circlet.code.commitList

import circlet.client.api.BranchInfo
import circlet.client.api.ProjectKey
import circlet.client.api.impl.codeViewService
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.Ui
import runtime.reactive.Property
import runtime.reactive.RefComparableMap
import runtime.reactive.mutableProperty
import runtime.reactive.refComparable

/**
 * The default branch of each repository, by repository name. Every repository starts with null and
 * gets its branch as soon as the server tells it, one repository after the other.
 */
fun repoDefaultBranches(
    lifetimed: Lifetimed,
    client: KCircletClient,
    projectKey: ProjectKey,
    repos: List<String>
): Property<RefComparableMap<String, BranchInfo?>> {
    // Every repository gets a null entry up front, so the map's keys stay fixed and only values
    // change.
    val branches = mutableProperty(repos.associateWith { null as BranchInfo? }.refComparable())
    lifetimed.launch(Ui) {
        // Requests run one at a time; a failing request ends the loop, leaving later repositories
        // null.
        for (repo in repos) {
            val head: BranchInfo = client.api.codeViewService().getDefaultHead(projectKey, repo)
            branches.value = (branches.value + (repo to head)).refComparable()
        }
    }
    return branches
}
