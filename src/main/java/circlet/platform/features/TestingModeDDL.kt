package circlet.platform.features

import runtime.features.Feature

/**
 * Indicates that installation is running in a testing DDL mode that's used to build the DB schema
 */
@Feature
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class TestingModeDDL
