package circlet.platform.api.annotations

/**
 * Means the endpoint class should be hidden from the documentation.
 */
@Target(AnnotationTarget.CLASS)
@Deprecated("Use @HttpApiFeatureFlag or @HttpApiDeprecated(..., hidden = true)")
annotation class HttpApiHiddenSubclass
