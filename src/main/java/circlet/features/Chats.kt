package circlet.features

import circlet.platform.features.Space
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import runtime.features.Feature
import runtime.features.ImpliedFrom

/**
 * Org-level feature of chats, implied by Space.
 */
@Feature
@OrgFeature
@ImpliedFrom(feature = Space::class)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class Chats
