/*
 * Zero-argument factories for a DictRecordHost, picked by kind. Kind 0 turns the host's recDict
 * items into a StateFlow in the host's lifecycleScope that starts at null. Any other kind returns
 * the recDict of a DictRecordViewModel scoped to the host.
 */
package app.dict

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.viewModelFactory
import app.core.FlowWrapper
import app.data.MappedFlow
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.stateIn
import l4.X_2

class DictRecordSource(
    private val owner: DictRecordHost,
    private val kind: Int,
) : Lambda<Any?>(0),
    () -> Any?
{

    override operator fun invoke(): Any? {
        return when(kind) {
            0 -> FlowWrapper(MappedFlow(owner.recDict.items, 6, owner), 21)
                .stateIn(owner.lifecycleScope, X_2.a(), null)

            else -> {
                @Suppress("UNCHECKED_CAST")
                val initializer = DictRecordCallbacks(
                    owner,
                    2
                ) as CreationExtras.() -> DictRecordViewModel

                val factory = viewModelFactory {
                    addInitializer(DictRecordViewModel::class, initializer)
                }

                // ViewModelProvider returns the model already stored for this owner if there is
                // one, so the initializer runs only on first creation.
                ViewModelProvider.create(owner, factory)[DictRecordViewModel::class].recDict
            }
        }
    }
}
