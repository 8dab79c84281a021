/*
 * Marks a class or annotation class with the Feature, OrgFeature and Packages meta-annotations.
 */
package circlet.packages.features

import circlet.features.OrgFeature
import circlet.features.Packages
import runtime.features.Feature

@Feature
@OrgFeature
@Packages
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class PkgComposer
