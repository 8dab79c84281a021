package circlet.platform.features

import runtime.features.DisjunctiveTo
import runtime.features.Feature

/**
 * Generic Space feature
 */
@DisjunctiveTo(features = [SpaceRd::class, SpaceCode::class])
@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class Space
