/*
 * Declares the RdWarmup event subject that the started, finished and failed warm-up event types
 * all reference.
 */
package circlet.rd.api.subscriptions

import circlet.platform.api.annotations.EventSubjectAnnotation
import circlet.platform.api.subscriptions.EventSubject

@EventSubjectAnnotation(
    code = "RdWarmup",
    name = "Dev Environments Warm-ups",
    description = "Dev Environments Warm-ups"
)
object RdWarmupSubject: EventSubject("RdWarmup")
