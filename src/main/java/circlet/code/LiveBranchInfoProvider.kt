/*
 * Keeps shared, per-repository live subscriptions for commit branch heads, merge-request creation
 * and branch head refs, keyed by project and repository, and exposes their results as loading
 * properties. Each subscription class registers ids in listenersById, supplies the server API call
 * for those ids, and folds the initial batch and later reactions into mutable properties. The two
 * public functions build derived loading properties on top of these shared sources under the
 * caller's lifetime. Commit subscriptions are created under a mutex, while the merge-request and
 * branch-head registries are plain maps filled with getOrPut.
 */
package circlet.code

import circlet.FluxSubscription
import circlet.client.api.BranchInfo
import circlet.client.api.ProjectKey
import circlet.client.api.ProjectReposRecord
import circlet.client.api.identifier
import circlet.code.api.CodeApiFlags
import circlet.code.api.GitCommitBranchHeads
import circlet.code.api.MergeRequestRecord
import circlet.code.api.branchPair
import circlet.code.api.sourceBranchHead
import circlet.code.api.impl.codeReviewService
import circlet.code.api.impl.codeViewInternalService
import circlet.common.commits.CommitLinksContainer
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.workspaces.ApiVersionsVm

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed

import runtime.reactive.LoadingValue
import runtime.reactive.NULL_PROPERTY
import runtime.reactive.Property
import runtime.reactive.derivedLoading
import runtime.reactive.flatMapLoading
import runtime.reactive.load
import runtime.reactive.loadedValue
import runtime.reactive.mutableProperty
import runtime.reactive.orNull
import runtime.reactive.unsafeOrNull
import runtime.reactive.property.flatMap
import runtime.reactive.property.map

object LiveBranchInfoProvider {
    /**
     * Combines three loading sources into one result: whether a merge request exists for the
     * branch, the branch's current head info, and whether the branch is ahead of the default
     * branch.
     */
    fun getBranchMergeRequestInfo(
        lt: Lifetime,
        client: KCircletClient,
        projectKey: ProjectKey,
        repository: String,
        branchHead: String,
        defaultBranchHead: String
    ): Property<LoadingValue<BranchMergeRequestInfo?>> {
        val hasMergeRequest = lt.derivedLoading(
            LiveBranchInfoProviderGetBranchMergeRequestInfoHasMergeRequestClosure(lt, client, projectKey, repository, branchHead)
        )
        val branchHeadInfo = subscribeBranchHeadChanged(lt, client, projectKey, repository, branchHead)
        // branchRef is derived from branchHeadInfo, and isAheadOfDefault is derived from
        // branchRef, so a change in the branch head flows through this chain into the final
        // result.
        val branchRef = lt.derivedLoading(LiveBranchInfoProviderGetBranchMergeRequestInfoBranchRefClosure(branchHeadInfo))
        val isAheadOfDefault = lt.derivedLoading(
            LiveBranchInfoProviderGetBranchMergeRequestInfoIsAheadOfDefaultClosure(branchRef, client, projectKey, repository, branchHead)
        )
        return lt.derivedLoading(
            LiveBranchInfoProviderGetBranchMergeRequestInfoClosure(branchHeadInfo, isAheadOfDefault, hasMergeRequest)
        )
    }

    fun getCommitBranchesInfo(
        lt: Lifetime,
        client: KCircletClient,
        apiVersionsVm: ApiVersionsVm,
        projectKey: ProjectKey,
        repository: String,
        commitId: String,
        projectRepos: Property<ProjectReposRecord>,
        issueCommits: Property<CommitLinksContainer?>? = null
    ): Property<LoadingValue<CommitBranchesInfo>> {
        // When issueCommits is null, NULL_PROPERTY is passed instead, so flatMap always receives
        // two source properties.
        return lt.flatMap(
            projectRepos,
            issueCommits ?: NULL_PROPERTY,
            LiveBranchInfoProviderGetCommitBranchesInfoClosure(
                repository,
                commitId,
                client,
                apiVersionsVm,
                projectKey
            )
        )
    }

    /**
     * Holding this lock across the lookup, creation and add in subscribeCommitBranchesChanged
     * stops concurrent callers for the same RepoKey from each creating their own subscription.
     */
    private val commitSubscriptionsMutex = Mutex()
    /**
     * As a data class, RepoKey compares by project and repository, so equal pairs find the same
     * registry entry.
     */
    internal data class RepoKey(val projectKey: ProjectKey, val repository: String)

    /**
     * Each commit gets its own result property, which starts as Loading until onInitial or
     * onReaction fills it.
     */
    private class CommitListeners(onEmpty: () -> Unit) : FluxSubscription.Listeners(onEmpty) {
        val result = mutableProperty<LoadingValue<GitCommitBranchHeads>>(LoadingValue.Loading)
    }

    internal class CommitBranchesSubscription(
        val projectKey: ProjectKey,
        val repository: String,
        client: KCircletClient,
        private val apiVersionsVm: ApiVersionsVm
    ) : FluxSubscription<GitCommitBranchHeads>(client) {
        /**
         * Reuses the listeners already stored for commitId, or creates one whose onEmpty callback
         * removes commitId from listenersById. listenersById.value is replaced with a new map
         * rather than changed in place, and every caller for the same commit gets the same result
         * property.
         */
        fun add(commitId: String, lifetime: Lifetime): Property<LoadingValue<GitCommitBranchHeads>> {
            val commitListeners = listenersById.value[commitId] as CommitListeners?
                ?: CommitListeners { listenersById.value = listenersById.value - commitId }
                    .also { listenersById.value = listenersById.value + (commitId to it) }
            commitListeners.add(lifetime)
            return commitListeners.result
        }

        /**
         * ifApiFlagGranted chooses between the two blocks using the ConnectBranchToIssue flag. The
         * first block calls subscribeCommitBranchHeadsChanged and the second calls
         * subscribeBranchHeadsChanged, both for the currently registered ids.
         */
        override suspend fun fluxApiCall(lifetime: LifetimeSource, ids: List<String>) =
            apiVersionsVm.ifApiFlagGranted(
                CodeApiFlags.ConnectBranchToIssue,
                {
                    client.api.codeViewInternalService().subscribeCommitBranchHeadsChanged(lifetime, projectKey, repository, ids)
                },
                {
                    client.api.codeViewInternalService().subscribeBranchHeadsChanged(lifetime, projectKey, repository, ids)
                }
            )

        /**
         * Every registered commit leaves Loading here. A commit with no single match in initial,
         * for example one missing from the batch or listed twice, gets an empty
         * GitCommitBranchHeads with empty lists and both flags false.
         */
        override suspend fun onInitial(initial: List<GitCommitBranchHeads>) {
            listenersById.value.forEach { (commitId, listeners) ->
                (listeners as CommitListeners).result.value = loadedValue(
                    initial.singleOrNull { it.id == commitId } ?: GitCommitBranchHeads(
                        commitId,
                        emptyList(),
                        emptyList(),
                        false,
                        false
                    )
                )
            }
        }

        /**
         * A message for a commit with no registered listeners is dropped.
         */
        override suspend fun onReaction(message: GitCommitBranchHeads) {
            (listenersById.value[message.id] as CommitListeners?)?.result?.value = loadedValue(message)
        }
    }

    internal val commitSubscriptions = mutableMapOf<RepoKey, CommitBranchesSubscription>()

    internal suspend fun subscribeCommitBranchesChanged(
        lifetime: Lifetime,
        client: KCircletClient,
        apiVersionsVm: ApiVersionsVm,
        projectKey: ProjectKey,
        repository: String,
        commitId: String
    ): Property<LoadingValue<GitCommitBranchHeads>> {
        val repoKey = RepoKey(projectKey, repository)
        // The return sits inside withLock, so the subscription is looked up or created, and the
        // commit is added, before the lock is released.
        commitSubscriptionsMutex.withLock {
            val commitSubscription =
                commitSubscriptions[repoKey]
                    ?: CommitBranchesSubscription(
                        projectKey,
                        repository,
                        client,
                        apiVersionsVm
                    ).also { commitSubscriptions[repoKey] = it }.also { lt ->
                        lt.lifetime.add(LiveBranchInfoProviderSubscribeCommitBranchesChangedSubscriptionClosure2x1x1x1(repoKey))
                    }
            return commitSubscription.add(commitId, lifetime)
        }
    }

    /**
     * Keeps a single shared list of branch heads that have merge requests, for all branches being
     * listened to in one repository.
     */
    internal class MergeRequestsSubscription(
        val projectKey: ProjectKey,
        val repository: String,
        client: KCircletClient
    ) : FluxSubscription<Ref<MergeRequestRecord>>(client) {
        private val property = mutableProperty<LoadingValue<List<String>>>(LoadingValue.Loading)
        val branchesWithMergeRequests: Property<LoadingValue<List<String>>> = property

        /**
         * Each branch is registered with the same caller lifetime. Branches already present get
         * only an extra lifetime added to their existing listeners.
         */
        fun add(branches: List<String>, lifetime: Lifetime) {
            branches.forEach { branch ->
                val listeners = listenersById.value[branch]
                    ?: FluxSubscription.Listeners { listenersById.value = listenersById.value - branch }
                        .also { listenersById.value = listenersById.value + (branch to it) }
                listeners.add(lifetime)
            }
        }

        override suspend fun fluxApiCall(lifetime: LifetimeSource, ids: List<String>) =
            client.api.codeReviewService().subscribeMergeRequestCreated(lifetime, projectKey.identifier, repository, ids)

        override suspend fun onInitial(initial: List<Ref<MergeRequestRecord>>) {
            appendBranches(initial)
        }

        override suspend fun onReaction(message: Ref<MergeRequestRecord>) {
            appendBranches(listOf(message))
        }

        /**
         * Each ref is resolved, its source branch head is taken, and nulls are dropped. The heads
         * are appended to the previous list, with Loading counted as empty, and duplicates are
         * kept. For example, with a and b listened to, an initial batch for a gives [a] and the
         * flux keeps running. A later reaction for b gives [a, b], which covers every key, so
         * terminateFlux runs before the value is published. If no keys are registered, containsAll
         * is true on the first call.
         */
        private fun appendBranches(mergeRequests: List<Ref<MergeRequestRecord>>) {
            val branches =
                mergeRequests.mapNotNull { it.resolve().branchPair.sourceBranchHead }
            val oldValue = property.value.orNull ?: emptyList()
            val newValue =
                LoadingValue.Loaded(oldValue + branches)
            // every listened branch already has a merge request, so no more events are needed
            if (newValue.value.containsAll(listenersById.value.keys)) {
                terminateFlux()
            }
            property.value = newValue
        }
    }

    internal val mergeRequestsSubscriptions = mutableMapOf<RepoKey, MergeRequestsSubscription>()

    internal fun subscribeMergeRequestCreated(
        lifetime: Lifetime,
        client: KCircletClient,
        projectKey: ProjectKey,
        repository: String,
        branchHeads: List<String>
    ): Property<LoadingValue<List<String>>> {
        val key = RepoKey(projectKey, repository)
        val mergeRequestsSubscription =
            mergeRequestsSubscriptions.getOrPut(key) {
                MergeRequestsSubscription(projectKey, repository, client).also {
                    lifetime.add(LiveBranchInfoProviderSubscribeMergeRequestCreatedSubscriptionClosure1x1x1(key))
                }
            }
        mergeRequestsSubscription.add(branchHeads, lifetime)
        return mergeRequestsSubscription.branchesWithMergeRequests
    }

    internal class BranchHeadsSubscription(
        val projectKey: ProjectKey,
        val repository: String,
        client: KCircletClient
    ) : FluxSubscription<BranchInfo>(client) {
        /**
         * Maps each branch head to its latest BranchInfo. It stays Loading until the first batch
         * arrives.
         */
        val property = mutableProperty<LoadingValue<Map<String, BranchInfo>>>(LoadingValue.Loading)

        fun add(branch: String, lifetime: Lifetime) {
            val listeners = listenersById.value[branch]
                ?: FluxSubscription.Listeners {
                    listenersById.value = listenersById.value - branch
                }.also { listenersById.value = listenersById.value + (branch to it) }
            listeners.add(lifetime)
        }

        override suspend fun fluxApiCall(lifetime: LifetimeSource, ids: List<String>) =
            client.api.codeViewInternalService().subscribeBranchHeadRefsChanged(lifetime, projectKey, repository, ids)

        override suspend fun onInitial(initial: List<BranchInfo>) {
            appendBranches(initial)
        }

        override suspend fun onReaction(message: BranchInfo) {
            appendBranches(listOf(message))
        }

        /**
         * Merges by head, treating Loading as an empty map, and later entries replace earlier ones
         * for the same head. For example, {main→x} plus a reaction carrying main→y gives {main→y}.
         */
        private fun appendBranches(branches: List<BranchInfo>) {
            property.value = loadedValue(
                property.value.unsafeOrNull.orEmpty() + branches.associateBy { it.head }
            )
        }
    }

    internal val branchSubscriptions = mutableMapOf<RepoKey, BranchHeadsSubscription>()

    private fun subscribeBranchHeadChanged(
        lifetime: Lifetime,
        client: KCircletClient,
        projectKey: ProjectKey,
        repository: String,
        branchHead: String
    ): Property<LoadingValue<BranchInfo?>> {
        val key = RepoKey(projectKey, repository)
        // The branch-head subscription is created once per RepoKey, but branchHead is registered
        // on every call.
        val mergeRequestsSubscription =
            branchSubscriptions.getOrPut(key) {
                BranchHeadsSubscription(projectKey, repository, client).also {
                    lifetime.add(LiveBranchInfoProviderSubscribeBranchHeadChangedSubscriptionClosure1x1x1(key))
                }
            }
        mergeRequestsSubscription.add(branchHead, lifetime)
        // Each caller gets its own property derived from the shared map and its branchHead, scoped
        // to the caller's lifetime.
        return lifetime.derivedLoading(
            LiveBranchInfoProviderSubscribeBranchHeadChangedClosure(mergeRequestsSubscription, branchHead)
        )
    }

    /**
     * Runs the suspend block through load, flattens the loaded property with flatMapLoading, maps
     * the result, and casts it back to the Property<LoadingValue<T>> type.
     */
    internal fun <T> Lifetimed.loadAndFlatten(
        block: suspend () -> Property<LoadingValue<T>>
    ): Property<LoadingValue<T>> =
        map(
            flatMapLoading(
                load(body = LiveBranchInfoProviderLoadAndFlattenClosure(block)),
                LiveBranchInfoProviderLoadAndFlattenClosure2
            ),
            LiveBranchInfoProviderLoadAndFlattenClosure3
        ) as Property<LoadingValue<T>>
}
