/*
 * kotlinx serializer that encodes a Locale as one string primitive, its language tag, and decodes
 * it with Locale.forLanguageTag. Example: Locale.US encodes as "en-US" and decodes back to a
 * locale with language "en" and country "US".
 */
package app.rec;

import java.util.Locale;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.descriptors.PrimitiveKind;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.Decoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class LocaleSerializer implements KSerializer {
    public static final LocaleSerializer INSTANCE = new LocaleSerializer();
    /**
     * One shared descriptor named "Locale" of kind STRING, so encoders treat the value as a plain
     * string.
     */
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("Locale", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Locale locale = (Locale) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(locale, "value");
        // toLanguageTag gives the hyphenated well-formed form, for example "en-US" rather than
        // "en_US".
        String languageTag = locale.toLanguageTag();
        Intrinsics.checkNotNullExpressionValue(languageTag, "toLanguageTag(...)");
        encoder.encodeString(languageTag);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoded string is parsed directly as a language tag; the encoded form must therefore
        // stay a language tag, not Locale.toString output.
        Locale locale = Locale.forLanguageTag(decoder.decodeString());
        Intrinsics.checkNotNullExpressionValue(locale, "forLanguageTag(...)");
        return locale;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
