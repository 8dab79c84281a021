/*
 * Declares the warm-up started event under the RdWarmup subject, sending RdWarmupEvent to webhooks
 * and requiring CreateDevEnvironments; sortOrder 1 lists it first among the three warm-up events.
 */
package circlet.rd.api.subscriptions

import circlet.common.permissions.CreateDevEnvironments
import circlet.platform.api.annotations.EventTypeAnnotation
import circlet.platform.api.subscriptions.EventType

@EventTypeAnnotation(
    code="RdWarmup.Started",
    name="Warm-up started",
    webhook = RdWarmupEvent::class,
    rights = CreateDevEnvironments::class,
    description = "",
    subject = RdWarmupSubject::class,
    sortOrder = 1
)
object RdWarmupStarted : EventType
