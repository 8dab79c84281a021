/*
 * Feature marker for classes and annotation classes, with no meta-annotations.
 */
package circlet.platform.features

import runtime.features.Feature

@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class Rd
