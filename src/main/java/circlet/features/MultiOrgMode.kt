/*
 * Declares MultiOrgMode as a runtime-retained Feature marker for classes or other annotations,
 * with no OrgFeature or ImpliedFrom tags.
 */
package circlet.features

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import runtime.features.Feature

@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class MultiOrgMode
