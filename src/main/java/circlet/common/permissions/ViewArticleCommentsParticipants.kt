/*
 * Global right for seeing who takes part in article comment threads; apart from its code and
 * labels, it matches ViewArticleComments, including the Blogs annotation and requiresPro false.
 */
package circlet.common.permissions

import circlet.features.Blogs
import circlet.platform.api.permissions.UniqueRightCode

@Blogs
object ViewArticleCommentsParticipants : RightImpl(
    RightType.Global,
    UniqueRightCode("Article.Comments.ViewParticipants"),
    "View participants in article comments threads",
    scope = RightGroup.ArticlesComments,
    requiredFor = setOf(RightFlags.Member, RightFlags.App),
    requiresPro = false,
    feature = null,
    optionalFeature = OptionalFeature.BLOGS
), GlobalRight
