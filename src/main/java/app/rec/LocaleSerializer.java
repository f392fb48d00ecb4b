package app.rec;

import java.util.Locale;

import s4.KSerializer;

import t4.SerialDescriptor;

import v4.PrimitiveSerialDescriptor;

import x4.Encoder;

import X2.ResultKt;

import X3.KotlinChecks;

import j3.FocusHelper;

public final class LocaleSerializer implements KSerializer {
    public static final LocaleSerializer INSTANCE = new LocaleSerializer();
    public static final PrimitiveSerialDescriptor descriptor =
            FocusHelper.createDescriptor("Locale");

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Locale locale = (Locale) value;
        KotlinChecks.checkNotNullParameter(encoder, "encoder");
        KotlinChecks.checkNotNullParameter(locale, "value");
        // Encoded as a BCP 47 language tag, so the value round-trips through
        // Locale.forLanguageTag.
        String languageTag = locale.toLanguageTag();
        KotlinChecks.checkNotNullExpressionValue(languageTag, "toLanguageTag(...)");
        encoder.encodeString(languageTag);
    }

    @Override
    public final Object deserialize(ResultKt decoder) {
        KotlinChecks.checkNotNullParameter(decoder, "decoder");
        // forLanguageTag does not throw on a malformed tag. It ignores the first ill-formed subtag
        // and every subtag after it.
        Locale locale = Locale.forLanguageTag(decoder.decodeString());
        KotlinChecks.checkNotNullExpressionValue(locale, "forLanguageTag(...)");
        return locale;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
