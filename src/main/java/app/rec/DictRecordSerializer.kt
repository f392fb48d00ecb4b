/*
 * Encodes a dictionary record as five indexed elements and decodes them in whatever order the
 * input gives, recording each index seen in a bitmask. That mask and the possibly null values go
 * to the DictRecord constructor that takes such a mask.
 */
package app.rec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The JSON form of a [DictRecord] (the dictRecords preference, backups): target, replacement,
 * conditions (enum names), enabled and id. Absent enabled reads as true, absent id as a new UUID.
 */
object DictRecordSerializer : KSerializer<DictRecord> {
    /**
     * Taken from DictRecord's child serializers at index 2. The cast assumes that slot handles
     * Set<RecordCondition>.
     */
    @Suppress("UNCHECKED_CAST")
    private val conditions = DictRecord.childSerializers[2] as KSerializer<Set<RecordCondition>>

    /**
     * The element indices 0 to 4 declared here are the ones serialize and deserialize use, so
     * reordering the elements breaks both.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.rec.DictRecord") {
        element("target", String.serializer().descriptor)
        element("replacement", String.serializer().descriptor)
        element("conditions", conditions.descriptor)
        element("enabled", Boolean.serializer().descriptor, isOptional = true)
        element("id", String.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: DictRecord) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.target)
        encodeStringElement(descriptor, 1, value.replacement)
        @Suppress("UNCHECKED_CAST")
        encodeSerializableElement(descriptor, 2, conditions, value.conditions as Set<RecordCondition>)
        // enabled and id are always written, though decoding accepts input without them.
        encodeBooleanElement(descriptor, 3, value.enabled)
        encodeStringElement(descriptor, 4, value.id)
    }

    override fun deserialize(decoder: Decoder): DictRecord = decoder.decodeStructure(descriptor) {
        var seen = 0
        var target: String? = null
        var replacement: String? = null
        var conds: Set<RecordCondition>? = null
        var enabled = true
        var id: String? = null
        while (true) {
            val index = decodeElementIndex(descriptor)
            // After each element its bit is set, so target, replacement and conditions alone give
            // 0b111 = 7. DECODE_DONE breaks out before also runs, and an index outside 0 to 4
            // throws.
            when (index) {
                0 -> target = decodeStringElement(descriptor, 0)
                1 -> replacement = decodeStringElement(descriptor, 1)
                2 -> conds = decodeSerializableElement(descriptor, 2, conditions)
                3 -> enabled = decodeBooleanElement(descriptor, 3)
                4 -> id = decodeStringElement(descriptor, 4)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }.also { seen = seen or (1 shl index) }
        }
        // Elements that were never read stay null here.
        DictRecord(seen, target, replacement, conds, enabled, id)
    }
}
