/*
 * Marker annotation with no members, allowed on classes, parameters and properties.
 */
package circlet.platform.api.annotations

@Target(AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
annotation class NotHttpApi
