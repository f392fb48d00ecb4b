package layout

/**
 * The view id of a fragment container. [kind] is the role tag the holder is built with (1: a
 * container id), the same shape as DocumentsFragment's `ValueHolder(R.id.edit_panel, 1)`.
 */
class SwitchState(val id: Int, val kind: Int)
