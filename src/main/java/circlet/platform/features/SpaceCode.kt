/*
 * Feature marker for classes and annotation classes; Space declares itself disjunctive to it.
 */
package circlet.platform.features

import runtime.features.Feature

@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class SpaceCode
