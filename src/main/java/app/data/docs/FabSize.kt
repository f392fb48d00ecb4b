package app.data.docs

/**
 * The sizes of the editor's record button (settings.fab_size, stored as the ordinal, so the order
 * of the constants is part of the stored setting). The dp values are Material's mini, normal and
 * large floating action buttons.
 */
enum class FabSize(@JvmField val sizeDp: Int) {
    S(40),
    M(56),
    L(96),
}
