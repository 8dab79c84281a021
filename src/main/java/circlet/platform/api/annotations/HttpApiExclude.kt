package circlet.platform.api.annotations

/** Explicitly excludes function from being treated as http api during processing. Use it to drop functions that are
 * hard to make http callable (e.g. returning flow). */
@Target(AnnotationTarget.FUNCTION)
annotation class HttpApiExclude
