package app.sync;

import descriptors.TypeDescriptor;

import encoding.StructureEncoder;

import valnodex.KotlinChecks;

import serial.UnexpectedFieldException;
import serial.ValueSerializer;

import serializers.GeneratedDescriptor;
import serializers.StructSerializer;
import serializers.TextSerializer;

import support.ResultKt;

/**
 * Reads and writes Doc with two required string elements, "title" and "content".
 */
public final class DocSerializer implements StructSerializer {

    public static final DocSerializer instance = new DocSerializer();

    public static final GeneratedDescriptor descriptor;

    static {
        DocSerializer serializer = instance;
        // These names are the keys in the encoded text, and both must be present on input.
        GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("ru.dravalia.writebyvoice.helper.DocsFormatV2.Doc", serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("content", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        TextSerializer stringSerializer = TextSerializer.instance;
        // The same instance serves both elements, in index order: title, then content.
        return new ValueSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(StructureEncoder encoder, Object value) {
        Doc doc = (Doc) value;
        KotlinChecks.checkParameterNotNull(encoder, "encoder");
        KotlinChecks.checkParameterNotNull(doc, "value");
        GeneratedDescriptor pluginGeneratedSerialDescriptor = descriptor;
        StructureEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // title goes to index 0 and content to 1, matching the descriptor order.
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, doc.title);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, doc.content);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Object deserialize(ResultKt decoder) {
        KotlinChecks.checkParameterNotNull(decoder, "decoder");
        GeneratedDescriptor pluginGeneratedSerialDescriptor = descriptor;
        ResultKt compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        boolean done = true;
        int bitMask = 0;
        String title = null;
        String content = null;
        while (done) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                done = false;
            } else if (index == 0) {
                title = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                // title sets bit 1 and content sets bit 2. A Doc with only content gives mask 2
                // and fails in the constructor.
                bitMask |= 1;
            } else if (index == 1) {
                content = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                bitMask |= 2;
            } else {
                // Indices other than -1, 0 and 1 throw UnexpectedFieldException.
                throw new UnexpectedFieldException(index);
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        int count = bitMask;
        // The constructor checks that the mask equals 3 before storing the fields.
        return new Doc(count, title, content);
    }
}
