package app.rec;

/**
 * One function object covering four conversions, picked by kind at construction; each instance
 * keeps the JSON instance it decodes or encodes with.
 */
public final class PrefCodecFunction extends X3.h_2 implements W3.k_2 {
    public final int kind;
    public final w4.b_2 json;

    public PrefCodecFunction(w4.b_2 json, int i) {
        super(1);
        this.kind = i;
        this.json = json;
    }

    // Kinds 0/1 decode/encode the dictionary records, kinds 2/3 decode/encode the locale list.
    @Override
    public final Object k(Object obj) {
        // Even kinds take a stored string and decode it; odd kinds encode a value. Any kind other
        // than 0, 1 or 2 falls into the locale encode branch.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                X3.g_2.e(str, "it");
                w4.b_2 json = this.json;
                json.getClass();
                s4.a_2 serializer = DictRecord.Companion.serializer();
                return json.a(str, new v4.b_2(serializer));
            case 1:
                w4.b_2 json2 = this.json;
                json2.getClass();
                s4.a_2 serializer2 = DictRecord.Companion.serializer();
                return json2.b(new v4.b_2(serializer2), obj);
            case 2:
                String str2 = (String) obj;
                X3.g_2.e(str2, "it");
                w4.b_2 json3 = this.json;
                json3.getClass();
                LocaleSerializer.descriptor.getClass();
                // Decode and encode must build the same wrapper over the same element serializer,
                // or saved strings will not read back.
                v4.J_2 elementSerializer = new v4.J_2();
                return json3.a(str2, new v4.b_2(elementSerializer));
            default:
                w4.b_2 json4 = this.json;
                json4.getClass();
                LocaleSerializer.descriptor.getClass();
                v4.J_2 elementSerializer2 = new v4.J_2();
                return json4.b(new v4.b_2(elementSerializer2), obj);
        }
    }
}
