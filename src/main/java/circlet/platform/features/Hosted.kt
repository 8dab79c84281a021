package circlet.platform.features

import runtime.features.DisjunctiveTo
import runtime.features.Feature

/**
 * Installation is running by the provider with underlying cluster support and hosted-specific testing & development code
 */
@DisjunctiveTo(features = [OnPremise::class]) // Hosted and OnPremise installations are mutually exclusive
@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class Hosted
