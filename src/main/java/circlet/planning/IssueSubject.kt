package circlet.planning

import circlet.client.api.subscriptions.ProjectSubject
import circlet.platform.api.annotations.EventSubjectAnnotation
import circlet.platform.api.subscriptions.EventSubject

/**
 * Subject of the issue events; registered under ProjectSubject, so they are scoped to a project.
 */
@EventSubjectAnnotation(
    code = "Issue",
    name = "Issue",
    description = "Issue"
)
/**
 * The code "Issue" passed here matches the annotation's code, so change both together.
 */
object IssueSubject : EventSubject("Issue", ProjectSubject)
