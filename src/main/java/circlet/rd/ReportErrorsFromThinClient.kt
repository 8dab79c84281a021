package circlet.rd

import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Target
import runtime.features.Feature

/**
 * Marks the object (Application class or particular extension) as alive, only if the errors must be reported from the thin client's host.
 */
@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class ReportErrorsFromThinClient
