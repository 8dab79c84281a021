/*
 * Holds the editable project choice for a project-wide subscription filter, starting from the
 * project resolved from the initial filter. The subscription input is rebuilt from the current
 * choice on each read. Cloning starts again from the initial filter, not from the edited state.
 */
package circlet.projects

import circlet.client.api.PR_Project
import circlet.client.api.SubscriptionFilterIn
import circlet.client.api.subscriptions.ProjectCommonSubscriptionFilter
import circlet.client.api.subscriptions.ProjectCommonSubscriptionFilterIn
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.subscriptions.SubscriptionFilterVm
import libraries.coroutines.extra.Lifetime
import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty

public class ProjectCommonSubscriptionFilterVm(
    public val lifetime: Lifetime,
    public val client: KCircletClient,
    private val initialFilter: ProjectCommonSubscriptionFilter
) : SubscriptionFilterVm {
    public val project: MutableProperty<PR_Project?> =
        mutableProperty(initialFilter.project?.resolve())

    /**
     * With no project chosen, the filter input carries a null project id.
     */
    override val subscription: SubscriptionFilterIn get() {
        return ProjectCommonSubscriptionFilterIn(project.value?.id)
    }

    override fun cloneInitialState(lifetime: Lifetime): SubscriptionFilterVm {
        return ProjectCommonSubscriptionFilterVm(lifetime, client, initialFilter)
    }
}
