/*
 * Declares StandaloneSupervisor as a runtime-retained Feature marker for classes or other
 * annotations, listed through DisjunctiveTo against EmbeddedSupervisor.
 */
package circlet.features

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import runtime.features.DisjunctiveTo
import runtime.features.Feature

@Feature
@DisjunctiveTo(features = arrayOf(EmbeddedSupervisor::class))
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class StandaloneSupervisor
