/*
 * Like OldHttpApiMethod, but also names the resource, which has no default.
 */
package circlet.platform.api.annotations

@Target(AnnotationTarget.FUNCTION)
annotation class OldRestMethod(val resource: String, val kind: RESTMethodKind)
