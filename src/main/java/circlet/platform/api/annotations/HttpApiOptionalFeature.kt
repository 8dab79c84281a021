package circlet.platform.api.annotations

import circlet.platform.api.HttpApiOptionalFeatureDefinition
import kotlin.reflect.KClass

/*
    An alternative way to enable/disable feature flags when it comes to api codegen and documentation.
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class HttpApiOptionalFeature(val feature: KClass<out HttpApiOptionalFeatureDefinition>)
