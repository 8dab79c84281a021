package circlet.client.api.mc

/**
 * The kinds of elements of messages built by applications; metrics name element types after it.
 */
object MessageElementTypeRegistry
