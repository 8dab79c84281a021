/*
 * Resolves a project's issue-tracker extension and picks its default tracker, either by suspending
 * or as a loading property tied to a lifetime, and builds a custom-field scope from a tracker's
 * id.
 */
package circlet.planning.issues

import circlet.client.api.PR_Project
import circlet.planning.IssueTracker
import circlet.planning.ProjectIssueTracker
import circlet.platform.api.customFields.ExtendedTypeScope
import circlet.platform.api.Ref
import circlet.platform.client.resolveOrFetch
import circlet.platform.client.toExtensionRef
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingProperty
import runtime.reactive.load

suspend fun Ref<PR_Project>.issueTracker(): ProjectIssueTracker =
    toExtensionRef(ProjectIssueTracker::class).resolveOrFetch()

/**
 * Takes the first listed tracker, and first() throws NoSuchElementException when the project lists
 * none.
 */
suspend fun Ref<PR_Project>.defaultIssueTracker(): Ref<IssueTracker> {
    return issueTracker().trackers.first().tracker
}

fun Ref<PR_Project>.defaultIssueTrackerProperty(lifetime: Lifetime): LoadingProperty<Ref<IssueTracker>> =
    lifetime.load {
        defaultIssueTracker()
    }

val Ref<IssueTracker>.customFieldScope: ExtendedTypeScope.Container
    get() = ExtendedTypeScope.Container(id)
