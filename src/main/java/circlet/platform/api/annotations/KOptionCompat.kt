package circlet.platform.api.annotations

/**
 * Legacy compatibility mode.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class KOptionCompat
