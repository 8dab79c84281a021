/*
 * Global right for article comments, annotated with Blogs, tied to the BLOGS optional feature and
 * explicitly not Pro.
 */
package circlet.common.permissions

import circlet.features.Blogs
import circlet.platform.api.permissions.UniqueRightCode

@Blogs
object ViewArticleComments : RightImpl(
    RightType.Global,
    UniqueRightCode("Article.Comments.View"),
    "View article comments",
    scope = RightGroup.ArticlesComments,
    requiredFor = setOf(RightFlags.Member, RightFlags.App),
    requiresPro = false,
    feature = null,
    optionalFeature = OptionalFeature.BLOGS
), GlobalRight
