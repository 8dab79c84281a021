/*
 * Declares the warm-up finished event under the RdWarmup subject, sending RdWarmupEvent to
 * webhooks and requiring CreateDevEnvironments; sortOrder 2 lists it between started and failed.
 */
package circlet.rd.api.subscriptions

import circlet.common.permissions.CreateDevEnvironments
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

@EventTypeAnnotation(
    code="RdWarmup.Finished",
    name="Warm-up finished",
    webhook = RdWarmupEvent::class,
    rights = CreateDevEnvironments::class,
    description = "",
    subject = RdWarmupSubject::class,
    sortOrder = 2
)
object RdWarmupFinished : EventType
