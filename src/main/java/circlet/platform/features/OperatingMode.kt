package circlet.platform.features

import runtime.features.DisjunctiveTo
import runtime.features.Feature

/**
 * Indicates that installation is running in one of the operating modes
 */
@DisjunctiveTo(features = [TestingMode::class])
@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class OperatingMode
