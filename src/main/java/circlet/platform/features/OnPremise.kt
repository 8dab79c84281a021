package circlet.platform.features

import runtime.features.Feature

/**
 * Indicates that installation is running on-premise
 */
@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class OnPremise
