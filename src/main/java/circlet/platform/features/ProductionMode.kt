package circlet.platform.features

import runtime.features.DisjunctiveTo
import runtime.features.Feature

/**
 * Indicates generic Production mode of operation. Should be used for all the code that have
 * some runtime-dependent behavior based on the Production or Testing mode
 */
@OperatingMode
@DisjunctiveTo(features = [DevelopmentMode::class, TestingMode::class])
@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class ProductionMode
