/*
 * Serializer for DocsFormatV2, which has two required elements: docs at index 0, a list of Doc
 * written by the ArrayListSerializer in DocsFormatV2.childSerializers[0], and dict at index 1, a
 * plain string. serialize writes docs then dict. deserialize accepts them in any order, sets bit 1
 * for docs and bit 2 for dict, and builds the object through the mask constructor. That
 * constructor throws a missing field exception unless the mask equals 3 once masked with 3.
 */
package app.sync;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.*;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.Decoder;

public final class DocsFormatV2Serializer implements GeneratedSerializer {

    public static final DocsFormatV2Serializer instance = new DocsFormatV2Serializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DocsFormatV2Serializer serializer = instance;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.dravalia.writebyvoice.helper.DocsFormatV2", serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("docs", false);
        pluginGeneratedSerialDescriptor.addElement("dict", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The second slot of DocsFormatV2.childSerializers is null, so StringSerializer is
        // supplied here for dict directly.
        return new KSerializer[]{DocsFormatV2.childSerializers[0], StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] serializers = DocsFormatV2.childSerializers;
        boolean done = true;
        int bitMask = 0;
        List docs = null;
        String dict = null;
        while (done) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                done = false;
            } else if (index == 0) {
                // The docs decoded so far are passed as the previous value when a docs element
                // repeats. Each list entry is decoded by DocSerializer, which enforces its own
                // title and content check.
                docs = (List) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, serializers[0], docs);
                bitMask |= 1;
            } else if (index == 1) {
                dict = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                // Example: dict alone gives mask 2, docs alone gives 1, and only both together
                // give 3, which the constructor accepts.
                bitMask |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        int count = bitMask;
        // dict comes before docs here because the constructor takes (mask, dict, docs), not the
        // element order.
        return new DocsFormatV2(count, dict, docs);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DocsFormatV2 docsFormatV2 = (DocsFormatV2) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(docsFormatV2, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, DocsFormatV2.childSerializers[0], docsFormatV2.docs);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, docsFormatV2.dict);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
