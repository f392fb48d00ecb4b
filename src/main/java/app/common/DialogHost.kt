package app.common

/**
 * A fragment whose dialogs reach its model through it: a dialog shown by the fragment reads its
 * parent's [entryPoint] (DocumentsFragment gives its PremiumViewModel).
 */
interface DialogHost {
    val entryPoint: Any
}
