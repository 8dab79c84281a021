/*
 * Keeps an editable packages subscription filter as reactive properties seeded from an initial
 * filter, and builds the outgoing filter input from their current values on each read. Clones
 * start again from the initial filter, and repository lookup needs the project property to be set.
 */
package circlet.packages.subscriptions

import circlet.client.api.PR_Project
import circlet.client.api.SubscriptionFilterIn
import circlet.client.api.identifier
import circlet.client.api.packages.ProjectPackageRepository
import circlet.packages.PackageRepositoryInfo
import circlet.packages.api.PackagesSubscriptionFilter
import circlet.packages.api.PackagesSubscriptionFilterIn
import circlet.packages.api.impl.projectPackages
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.subscriptions.SubscriptionFilterVm
import libraries.coroutines.extra.Lifetime
import runtime.matchers.PatternMatcher
import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty

class PackagesSubscriptionFilterVm(
    lifetime: Lifetime,
    val client: KCircletClient,
    private val initialFilter: PackagesSubscriptionFilter
) : SubscriptionFilterVm {
    /**
     * A missing version pattern is held as an empty string, and subscription turns an empty string
     * back into null.
     */
    val versionPattern: MutableProperty<String> = mutableProperty(initialFilter.versionPattern ?: "")
    val namePattern: MutableProperty<List<String>> = mutableProperty(initialFilter.namePattern)

    val repository: MutableProperty<Ref<ProjectPackageRepository>?> = mutableProperty(initialFilter.repository)
    val project: MutableProperty<PR_Project?> = mutableProperty(initialFilter.project?.resolve())

    /**
     * Rebuilt on every read, so it reflects the latest property values, sending only the ids of
     * the project and repository.
     */
    override val subscription: SubscriptionFilterIn
        get() = PackagesSubscriptionFilterIn(
            project = project.value?.id,
            repository = repository.value?.id,
            namePattern = namePattern.value,
            versionPattern = versionPattern.value.takeIf { it.isNotEmpty() }
        )

    override fun cloneInitialState(lifetime: Lifetime): SubscriptionFilterVm =
        PackagesSubscriptionFilterVm(lifetime, client, initialFilter)


    suspend fun getRepositories(matcher: PatternMatcher): List<Ref<ProjectPackageRepository>> {
        // With no project selected, this returns an empty list without calling the API.
        val project = project.value ?: return listOf()

        val packages = client.api.projectPackages()

        val repositories = packages.findRepositories(project.identifier)
        // Each repository is matched by the name of its project repository info wrapper.
        return repositories.filter { matcher.match(PackageRepositoryInfo.Project(it).name) }
    }
}
