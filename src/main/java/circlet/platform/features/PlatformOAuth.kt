/*
 * Feature marker for classes and annotation classes, grouped under PlatformCore.
 */
package circlet.platform.features

import runtime.features.Feature

@PlatformCore
@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class PlatformOAuth
