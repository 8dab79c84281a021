package circlet.platform.api.annotations

import kotlin.reflect.KClass

/**
 * The rights a caller needs for a call (any of them).
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class Rights(vararg val rights: KClass<*>)

/**
 * The defaults of the HTTP parameters of a call: each [Param] gives the default of one parameter
 * as its JSON text.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class DefaultParameterValues(vararg val params: Param) {
    /**
     * The default is JSON text: a string needs its quotes, as "\"open\"", while a number or
     * boolean is written bare, as "10" or "true".
     */
    annotation class Param(val name: String, val defaultValue: String)
}

/**
 * Declares an event type of the subscriptions: its [code] and [name], the [webhook] payload class,
 * the [rights] a subscriber needs and the [subject] it belongs to.
 */
@Target(AnnotationTarget.CLASS)
annotation class EventTypeAnnotation(
    val code: String,
    val name: String,
    val webhook: KClass<*>,
    val rights: KClass<*>,
    val description: String,
    val subject: KClass<*>,
    val sortOrder: Int = 0
)

/** Declares a subject of the subscriptions: the things whose events one subscribes to. */
@Target(AnnotationTarget.CLASS)
annotation class EventSubjectAnnotation(val code: String, val name: String, val description: String)

/**
 * Marks a class whose fields the HTTP API shows as fields of the [bases] classes.
 */
@Target(AnnotationTarget.CLASS)
annotation class HttpApiSideExtension(vararg val bases: KClass<*>)

/** Marks an annotation class as a tag of the HTTP API named [name]. */
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class HttpApiTag(val name: String)
