package runtime.features

import kotlin.reflect.KClass

/** Marks an annotation class as a feature: code annotated with it belongs to that feature. */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Feature

/** The annotated feature is in effect whenever [feature] is. */
@Repeatable
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ImpliedFrom(val feature: KClass<out Annotation>)

/** The annotated feature and each of [features] are never in effect together. */
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DisjunctiveTo(val features: Array<KClass<out Annotation>>)
