/*
 * Feature marker for classes and annotation classes, tagged as implied from both Hosted and
 * Internal.
 */
package circlet.platform.features

import runtime.features.Feature
import runtime.features.ImpliedFrom

@ImpliedFrom(feature = Hosted::class)
@ImpliedFrom(feature = Internal::class)
@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class BillingInDb
