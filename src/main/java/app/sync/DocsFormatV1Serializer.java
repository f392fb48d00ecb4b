/*
 * Serializer for DocsFormatV1, which has one required element, docs. Encoding, decoding and
 * childSerializers() all use DocsFormatV1.childSerializers[0], so they agree on the list format.
 * Decoding reads element indices until DECODE_DONE and sets the mask to 1 once docs is seen. The
 * DocsFormatV1 mask constructor then rejects input in which docs never appeared. Any other index
 * throws UnknownFieldException.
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

import kotlinx.serialization.encoding.Decoder;

public final class DocsFormatV1Serializer implements GeneratedSerializer {

    public static final DocsFormatV1Serializer instance = new DocsFormatV1Serializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DocsFormatV1Serializer serializer = instance;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.dravalia.writebyvoice.helper.DocsFormatV1", serializer, 1);
        // Passing false makes docs required, so the descriptor and the constructor's mask check
        // agree.
        pluginGeneratedSerialDescriptor.addElement("docs", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{DocsFormatV1.childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] serializers = DocsFormatV1.childSerializers;
        boolean done = true;
        List docs = null;
        int bitMask = 0;
        while (done) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index != CompositeDecoder.DECODE_DONE) {
                if (index == 0) {
                    // The docs read so far are passed as the previous value, so a repeated docs
                    // element is decoded with the earlier list available to the serializer.
                    docs = (List) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, serializers[0], docs);
                    // Plain assignment is enough because docs is the only element; with no docs in
                    // the input the mask stays 0 and construction fails.
                    bitMask = 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                done = false;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        int count = bitMask;
        return new DocsFormatV1(count, docs);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DocsFormatV1 docsFormatV1 = (DocsFormatV1) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(docsFormatV1, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Docs are written through the same list serializer that deserialize uses, so output from
        // serialize can be read back.
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, DocsFormatV1.childSerializers[0], docsFormatV1.docs);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
