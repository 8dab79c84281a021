/*
 * Gives a parameter or class an explicit name through its required name value.
 */
package circlet.platform.api.annotations

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.CLASS)
annotation class HttpApiName(
    val name: String
)
