/*
 * Class marker annotation whose resource name defaults to an empty string.
 */
package circlet.platform.api.annotations

@Target(AnnotationTarget.CLASS)
annotation class OldHttpApi(val resource: String = "")
