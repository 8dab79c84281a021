package circlet.platform.api.subscriptions

/** An event type of the subscriptions; declared by `@EventTypeAnnotation`. */
interface EventType

/** The payload a webhook receives for an event. */
interface WebhookEvent

/**
 * A subject of the subscriptions, known by its [code]; a subject may belong to a [parent] subject
 * (e.g. the events of a project).
 */
open class EventSubject(val code: String, val parent: EventSubject? = null)
