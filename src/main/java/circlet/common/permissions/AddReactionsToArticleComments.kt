package circlet.common.permissions

import circlet.common.permissions.RightFlags.*
import circlet.common.permissions.RightGroup.*
import circlet.features.Blogs
import circlet.platform.api.permissions.UniqueRightCode

/**
 * Allows to add reactions to article comments
 */
@Blogs
object AddReactionsToArticleComments : RightImpl(
    RightType.Global,
    UniqueRightCode("Article.Comments.AddReactions"),
    title = "Add reactions to article comments",
    group = ArticlesComments,
    defaults = setOf(Member),
    requirements = listOf(ViewArticleComments),
    allowedInherently = true,
    requiredProjectFeature = null,
    optionalFeature = OptionalFeature.BLOGS
), GlobalRight
