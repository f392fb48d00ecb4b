/*
 * kotlinx.serialization serializer for Doc, which has two required string elements: title at index
 * 0 and content at index 1. serialize writes title then content inside one structure. deserialize
 * accepts the elements in whatever order the decoder reports them and records each one seen as a
 * bit in a mask. It then passes the mask to Doc's mask constructor, which throws a missing field
 * exception unless both bits are set. The shared instance and descriptor are built once in the
 * static initializer.
 */
package app.sync;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.*;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.Decoder;

public final class DocSerializer implements GeneratedSerializer {

    public static final DocSerializer instance = new DocSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DocSerializer serializer = instance;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.dravalia.writebyvoice.helper.DocsFormatV2.Doc", serializer, 2);
        // Passing false marks the element as not optional, so decoding requires it to appear in
        // the input.
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("content", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Doc doc = (Doc) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(doc, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, doc.title);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, doc.content);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The loop keeps going while this is true; it turns false only when the decoder reports
        // DECODE_DONE.
        boolean done = true;
        int bitMask = 0;
        String title = null;
        String content = null;
        while (done) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                done = false;
            } else if (index == 0) {
                title = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                // Bits are title 1 and content 2. Input with only a title gives mask 1, and since
                // 1 & 3 != 3 the Doc constructor throws; both fields give 3. A repeated element
                // overwrites the earlier value and leaves the mask unchanged.
                bitMask |= 1;
            } else if (index == 1) {
                content = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                bitMask |= 2;
            } else {
                // Any index other than 0, 1 or DECODE_DONE stops decoding with an exception.
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        int count = bitMask;
        return new Doc(count, title, content);
    }
}
