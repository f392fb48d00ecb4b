package app.sync;

import descriptors.TypeDescriptor;

import encoding.StructureEncoder;

import java.util.List;

import valnodex.KotlinChecks;

import serial.UnexpectedFieldException;
import serial.ValueSerializer;

import serializers.GeneratedDescriptor;
import serializers.StructSerializer;

import support.ResultKt;

/**
 * Reads and writes DocsFormatV1 as a structure with one required element, "docs".
 */
public final class DocsFormatV1Serializer implements StructSerializer {

    public static final DocsFormatV1Serializer instance = new DocsFormatV1Serializer();

    public static final GeneratedDescriptor descriptor;

    static {
        DocsFormatV1Serializer serializer = instance;
        // Element names are the keys in the encoded text. Renaming "docs" stops text exported
        // earlier from decoding.
        GeneratedDescriptor pluginGeneratedSerialDescriptor = new GeneratedDescriptor("ru.dravalia.writebyvoice.helper.DocsFormatV1", serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("docs", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        return new ValueSerializer[]{DocsFormatV1.childSerializers[0]};
    }

    @Override
    public final Object deserialize(ResultKt decoder) {
        KotlinChecks.checkParameterNotNull(decoder, "decoder");
        GeneratedDescriptor pluginGeneratedSerialDescriptor = descriptor;
        ResultKt compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        ValueSerializer[] serializers = DocsFormatV1.childSerializers;
        // Loops until decodeElementIndex returns -1, meaning no elements remain.
        boolean done = true;
        List docs = null;
        int bitMask = 0;
        while (done) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    docs = (List) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, serializers[0], docs);
                    // Bit 1 records that docs was read. The constructor throws if it is missing,
                    // for example on "{}".
                    bitMask = 1;
                } else {
                    // Any index other than 0 or -1 throws UnexpectedFieldException.
                    throw new UnexpectedFieldException(index);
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
    public final void serialize(StructureEncoder encoder, Object value) {
        DocsFormatV1 docsFormatV1 = (DocsFormatV1) value;
        KotlinChecks.checkParameterNotNull(encoder, "encoder");
        KotlinChecks.checkParameterNotNull(docsFormatV1, "value");
        GeneratedDescriptor pluginGeneratedSerialDescriptor = descriptor;
        StructureEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // docs is always written, since the element is not optional.
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, DocsFormatV1.childSerializers[0], docsFormatV1.docs);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
