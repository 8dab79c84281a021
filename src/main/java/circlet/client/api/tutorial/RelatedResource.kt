package circlet.client.api.tutorial

import kotlin.time.DurationUnit

/**
 * A video, help page or blog post that a tutorial points to, with the time it takes to watch or read.
 */
sealed class RelatedResource(val title: String, val url: String, val duration: Int, val unit: DurationUnit) {
    /**
     * duration counts in unit: 5 with MINUTES is five minutes. The subclasses only set the kind.
     */
    class Video(title: String, url: String, duration: Int, unit: DurationUnit) : RelatedResource(title, url, duration, unit)
    class Documentation(title: String, url: String, duration: Int, unit: DurationUnit) : RelatedResource(title, url, duration, unit)
    class Blog(title: String, url: String, duration: Int, unit: DurationUnit) : RelatedResource(title, url, duration, unit)
}
