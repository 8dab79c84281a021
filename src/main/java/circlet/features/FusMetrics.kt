/*
 * Declares FusMetrics as a marker annotation for classes or other annotations, kept at runtime so
 * reflection can read it, and tagged Feature and OrgFeature.
 */
package circlet.features

import circlet.platform.features.Space
import circlet.platform.features.SpaceCode
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import runtime.features.Feature
import runtime.features.ImpliedFrom

/**
 * The repeated ImpliedFrom names both Space and SpaceCode as sources.
 */
@Feature
@OrgFeature
@ImpliedFrom(feature = Space::class)
@ImpliedFrom(feature = SpaceCode::class)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class FusMetrics
