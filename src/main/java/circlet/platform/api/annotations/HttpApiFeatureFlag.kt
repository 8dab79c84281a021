package circlet.platform.api.annotations

import runtime.featureFlags.FeatureFlag
import kotlin.reflect.KClass

/**
 * To hide features. Hides a function, a parameter, or all functions of a given class behind the [flag].
 * Works both on services and on call parameters.
 */
@Target(
    AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER
)
/**
 * Placed on a class, the flag covers every function of that class.
 */
annotation class HttpApiFeatureFlag(val flag: KClass<out FeatureFlag>)
