package app.gwo.shotclean.data.model

/** Why smart recognition would keep a screenshot; stored by [name]. */
enum class KeepReason {
    NONE,
    QR_CODE,
    TEXT_HEAVY,
    BILL_HINT,
    CONTACT_HINT,
}
