/*
 * One callback class with three roles picked by kind: turning a RecOption into its string,
 * selecting a settings item's key in the host's recDict, or building a DictRecordViewModel from
 * the host's recSettings.
 */
package app.dict

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.adapters.SettingsItem
import app.rec.RecOption
import app.state.AdapterDelegate
import kotlin.jvm.internal.Lambda
import ru.dravalia.writebyvoice.MainActivity

class DictRecordCallbacks(
    private val owner: DictRecordHost,
    private val kind: Int,
) : Lambda<Any?>(1),
    (Any?) -> Any?
{

    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> owner.getString((p1 as RecOption).resId)
            1 -> {
                owner.recDict.select(((p1 as AdapterDelegate).item() as SettingsItem).key.toString())
                Unit
            }
            else -> {
                val extras = p1 as CreationExtras
                // Throws IllegalStateException when the creation extras carry no Application; the
                // value itself is not used.
                checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                // The parent fragment is preferred over the activity, and the cast throws unless
                // the chosen object is a MainActivity.
                val host = (owner.parentFragment ?: owner.activity) as MainActivity
                DictRecordViewModel(host.recSettings)
            }
        }
    }
}
