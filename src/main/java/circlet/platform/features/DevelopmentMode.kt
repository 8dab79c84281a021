package circlet.platform.features

import runtime.features.Feature

/**
 * Indicates some development code running
 */
@OperatingMode
@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class DevelopmentMode
