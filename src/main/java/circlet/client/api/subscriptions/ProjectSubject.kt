package circlet.client.api.subscriptions

import circlet.platform.api.annotations.EventSubjectAnnotation
import circlet.platform.api.subscriptions.EventSubject

/**
 * Events scoped to a project; the subjects of project entities such as issues sit under it.
 */
@EventSubjectAnnotation(
    code = "Project",
    name = "Project",
    description = "Project"
)
/**
 * This code must match the code in the annotation above.
 */
object ProjectSubject : EventSubject("Project")
