package circlet.platform.features

import runtime.features.Feature

/**
 * Indicates that installation is running in the testing (UI, functional) mode with no external DB
 */
@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class TestingMode
