package app.gwo.shotclean.data.settings

/** What happens to a screenshot kept for a reason; the settings pages list these in this order. */
enum class SmartArchiveAction {
    NEXT_DAY,
    DELAY_7_DAYS,
    DELAY_30_DAYS,
    SKIP_ARCHIVE,
}
