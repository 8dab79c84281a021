package circlet.platform.features

import runtime.features.Feature

/**
 * Features to be compiled only when core part of Platform is required and not excluded from compilation
 */
@Feature
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class PlatformCore
