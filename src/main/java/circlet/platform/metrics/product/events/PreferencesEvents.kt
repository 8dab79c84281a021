/*
 * Declares the counter-type "preferences" event group and one event object per user-preference
 * change. Each nested object passes this group to its MetricsEvent constructor and declares a
 * single column for the new setting value. String columns are limited through enumeration to a
 * fixed set of values, while the two ligature events record only a Boolean.
 */
package circlet.platform.metrics.product.events

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup
import java.time.DayOfWeek

object PreferencesEvents : MetricsEventGroup("preferences", "Events related to user preferences", MetricsEventGroup.Type.COUNTER, 2) {

    object AppThemeChanged : MetricsEvent(PreferencesEvents, "app-theme-changed", "App theme changed") {
        /**
         * The column is named "state" rather than themeName; DarkThemeChanged reuses that same
         * column name with a different set of allowed values.
         */
        val themeName: Column<String, String> = string("state", "App theme", enumeration("Black", "Blue", "White"))
    }

    object DarkThemeChanged : MetricsEvent(PreferencesEvents, "dark-theme-changed", "Dark theme changed") {
        val themeName: Column<String, String> = string("state", "Dark theme", enumeration("Auto", "Enabled", "Disabled"))
    }

    object FirstDayOfWeekChanged : MetricsEvent(PreferencesEvents, "first-day-of-week-changed", "First day of week changed") {
        /**
         * Allowed values come from the java.time.DayOfWeek constant names, so they are upper-case,
         * MONDAY through SUNDAY.
         */
        val firstDayOfWeek: Column<String, String> = string("firstDayOfWeek", "First day of week", enumeration(*DayOfWeek.values().map { it.name }.toTypedArray()))
    }

    object DefaultDocumentTypeChanged : MetricsEvent(PreferencesEvents, "default-document-type-changed", "Default document type changed") {
        val documentType: Column<String, String> = string("documentType", "Document type", enumeration("rich text", "Markdown"))
    }

    object FontLigaturesInRegularTextChanged : MetricsEvent(PreferencesEvents, "font-ligatures-in-regular-text-changed", "Font ligatures in regular text changed") {
        val enabled: Column<Boolean, Boolean> = boolean("enabled", "Enabled")
    }

    object FontLigaturesInCodeSnippetsChanged : MetricsEvent(PreferencesEvents, "font-ligatures-in-code-snippets-changed", "Font ligatures in code snippets changed") {
        val enabled: Column<Boolean, Boolean> = boolean("enabled", "Enabled")
    }
}
