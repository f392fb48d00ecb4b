/*
 * JSON codec functions built on the Json instance that AudioSessionState passes in. They convert
 * between stored strings and lists, either of DictRecord or of nullable Locale. Each decode kind
 * pairs with the encode kind one above it, and the pairs serve as the read and write converters of
 * two preferences.
 */
package app.rec;

public final class PrefCodecFunction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final kotlinx.serialization.json.Json json;

    public PrefCodecFunction(kotlinx.serialization.json.Json json, int i) {
        super(1);
        this.kind = i;
        this.json = json;
    }

    // Kinds 0/1 decode/encode the dictionary records, kinds 2/3 decode/encode the locale list.
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                kotlinx.serialization.json.Json json = this.json;
                json.getClass();
                kotlinx.serialization.KSerializer serializer = DictRecord.Companion.serializer();
                // decodeFromString throws if the stored string is not a JSON array of DictRecord;
                // for example [] decodes to an empty list.
                return json.decodeFromString(new kotlinx.serialization.internal.ArrayListSerializer(serializer), str);
            case 1:
                kotlinx.serialization.json.Json json2 = this.json;
                json2.getClass();
                kotlinx.serialization.KSerializer serializer2 = DictRecord.Companion.serializer();
                // obj must be a list of DictRecord; the result is a JSON array string that case 0
                // can read back.
                return json2.encodeToString(new kotlinx.serialization.internal.ArrayListSerializer(serializer2), obj);
            case 2:
                String str2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
                kotlinx.serialization.json.Json json3 = this.json;
                json3.getClass();
                LocaleSerializer.descriptor.getClass();
                // Elements are nullable, so a JSON null inside the array decodes to a null entry;
                // for example [null] gives a list with one null element.
                kotlinx.serialization.KSerializer elementSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(LocaleSerializer.INSTANCE);
                return json3.decodeFromString(new kotlinx.serialization.internal.ArrayListSerializer(elementSerializer), str2);
            default:
                // Any kind other than 0, 1 or 2, including 3, encodes a locale list, with null
                // entries written as null.
                kotlinx.serialization.json.Json json4 = this.json;
                json4.getClass();
                LocaleSerializer.descriptor.getClass();
                kotlinx.serialization.KSerializer elementSerializer2 = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(LocaleSerializer.INSTANCE);
                return json4.encodeToString(new kotlinx.serialization.internal.ArrayListSerializer(elementSerializer2), obj);
        }
    }
}
