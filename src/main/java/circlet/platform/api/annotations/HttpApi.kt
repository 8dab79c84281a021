package circlet.platform.api.annotations

import runtime.featureFlags.FeatureFlag
import kotlin.reflect.KClass

// Marks interface as HttpApi.
@Target(AnnotationTarget.CLASS)
annotation class HttpApi(
    val resource: String,
    val displayPlural: String = "",
    val displaySingular: String = "",
    @Suppress("HttpApiDeprecated")
    @Deprecated("Use @HttpApiFeatureFlag or @HttpApiDeprecated(..., hidden = true)")
    val hideAllEndpoints: Boolean = false,
    val internal: Boolean = false,
    val featureFlag: KClass<out FeatureFlag> = Nothing::class
)
