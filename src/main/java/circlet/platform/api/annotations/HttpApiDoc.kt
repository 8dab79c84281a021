/*
 * Attaches documentation text, and optionally a help topic, to a class, function or parameter.
 */
package circlet.platform.api.annotations

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class HttpApiDoc(val doc: String, val helpTopic: String = "")
