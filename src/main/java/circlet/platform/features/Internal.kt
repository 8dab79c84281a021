package circlet.platform.features

import runtime.features.Feature

/**
 * Indicates that installation is running in the Internal data center
 */
@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class Internal
