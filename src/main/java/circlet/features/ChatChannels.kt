package circlet.features

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import runtime.features.Feature
import runtime.features.ImpliedFrom

/**
 * Org-level feature of chat channels, implied by chats.
 */
@Feature
@OrgFeature
@ImpliedFrom(feature = Chats::class)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
public annotation class ChatChannels
