package circlet.platform.api.annotations

/**
 * Means the endpoint should be hidden from the documentation.
 */
@Target(AnnotationTarget.FUNCTION)
@Deprecated("Use @HttpApiFeatureFlag or @HttpApiDeprecated(..., hidden = true)")
annotation class HttpApiHidden
