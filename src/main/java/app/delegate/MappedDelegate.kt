package app.delegate

import app.rec.AudioSessionState
import app.rec.DictRecord
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The dictionary records over [delegate] (their preference): read as stored; a written list keeps
 * only the first record of each id (records a, b, a keep a, b).
 */
class MappedDelegate(private val delegate: ReadWriteProperty<Any?, Any?>) : ReadWriteProperty<Any?, Any?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? =
        delegate.getValue(null, AudioSessionState.properties[0]) as List<*>

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        delegate.setValue(null, AudioSessionState.properties[0], (value as List<*>).distinctBy { (it as DictRecord).id })
    }
}
