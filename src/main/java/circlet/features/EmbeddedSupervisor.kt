package circlet.features

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import runtime.features.DisjunctiveTo
import runtime.features.Feature

/**
 * The supervisor embedded in the server; the alternative to [StandaloneSupervisor].
 */
@Feature
@DisjunctiveTo(features = arrayOf(StandaloneSupervisor::class))
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class EmbeddedSupervisor
