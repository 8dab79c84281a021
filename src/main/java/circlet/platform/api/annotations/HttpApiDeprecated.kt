package circlet.platform.api.annotations

/**
 * Marks a type, function or parameter of the http api as deprecated.
 *
 * @param since The date the type, function or parameter was deprecated
 * @param hidden The flag shows the deprecated type, function or parameter should be hidden from the users
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class HttpApiDeprecated(val message: String, val since: String, val forRemoval: Boolean = false, val hidden: Boolean = false)
