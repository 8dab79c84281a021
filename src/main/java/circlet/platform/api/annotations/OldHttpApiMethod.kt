/*
 * Tags a function with the RESTMethodKind it stands for.
 */
package circlet.platform.api.annotations

@Target(AnnotationTarget.FUNCTION)
annotation class OldHttpApiMethod(
    val kind: RESTMethodKind
)
