/*
 * Declares OrgFeature, a runtime-retained meta-annotation that may only be placed on annotation
 * classes such as Hosting or Planning.
 */
package circlet.features

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
public annotation class OrgFeature
