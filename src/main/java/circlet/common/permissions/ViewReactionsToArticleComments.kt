/*
 * Declares the visible global right "Article.Comments.ViewReactions" for members and apps, marked
 * with the Blogs annotation, gated by the BLOGS optional feature, and listing ViewArticleComments
 * as its parent right.
 */
package circlet.common.permissions

import circlet.features.Blogs
import circlet.platform.api.permissions.UniqueRightCode

@Blogs
object ViewReactionsToArticleComments : RightImpl(
    RightType.Global,
    UniqueRightCode("Article.Comments.ViewReactions"),
    "View reactions to article comments",
    availableTo = setOf(RightFlags.Member, RightFlags.App),
    hidden = false,
    group = RightGroup.ArticlesComments,
    requiredProjectFeature = null,
    optionalFeature = OptionalFeature.BLOGS,
    parentRightCodes = listOf(ViewArticleComments)
), GlobalRight
