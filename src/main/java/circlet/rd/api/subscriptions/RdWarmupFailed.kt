/*
 * Declares the warm-up failure event under the RdWarmup subject, sending RdWarmupEvent to webhooks
 * and requiring CreateDevEnvironments; sortOrder 3 lists it after started and finished.
 */
package circlet.rd.api.subscriptions

import circlet.common.permissions.CreateDevEnvironments
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

@EventTypeAnnotation(
    code="RdWarmup.Failed",
    name="Warm-up failed",
    webhook = RdWarmupEvent::class,
    rights = CreateDevEnvironments::class,
    description = "",
    subject = RdWarmupSubject::class,
    sortOrder = 3
)
object RdWarmupFailed : EventType
