/*
 * Gathers several unrelated behaviours behind one class, selected by the type code given at
 * construction. flagValue switches on type to read one configuration value per code. The
 * view-model factory methods always produce a PlainViewModel, and get returns a fixed string. The
 * diagnostics callbacks log profile-install results under the ProfileInstaller tag. Only flagValue
 * depends on type, so every other method behaves the same on every instance.
 */
package app.analytics;

import android.util.Log;

import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.C4_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.D4_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.E4_2;
import com.google.android.gms.internal.measurement.F3;
import com.google.android.gms.internal.measurement.F4_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.H4_2;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.M3;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.u4;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.v4_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.measurement.x4_2;

import java.util.Objects;

import drawing.StrokeSpec;
import extras.CreationData;
import factories.FactoryDefaults;
import models.PlainViewModel;
import profiling.DiagnosticsListener;
import providers.ValueProvider;
import runtime.ParamChecks;
import runtime.TypeToken;

public final class FlexibleFactory implements FlagSource, DiagnosticsListener, androidx.lifecycle.b0_2, ValueProvider {
    /**
     * Selects the flagValue branch. Codes 0 to 22 have their own case, and any other value,
     * including 29 from the stroke constructor, takes the default branch.
     */
    public final int type;

    public FlexibleFactory(int type) {
        this.type = type;
    }

    /**
     * Fixes type at 29 and rejects a null progress or track spec with a NullPointerException.
     * Neither spec is stored.
     */
    public FlexibleFactory(StrokeSpec progressStrokeWidth, StrokeSpec trackStrokeWidth) {
        this.type = 29;
        Objects.requireNonNull(progressStrokeWidth);
        Objects.requireNonNull(trackStrokeWidth);
        float f = 0.0f;
        boolean strokeWidthsAreValid = 0.0f <= f;
        if (strokeWidthsAreValid) {
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override // app.analytics.FlagSource
    public final Object flagValue() {
        // Every branch fetches a holder object, casts it twice and null-checks it, then returns
        // the value of a static flag. The holder is used only for that check. Result types: 0, 4
        // and 5 are Long; 2 is Double; 3 is Integer; 6 to 9 are String; every other code is
        // Boolean.
        switch (this.type) {
            case 0:
                n3_2 nFlag = (n3_2) ((k3_2) l3_2.B.get());
                Objects.requireNonNull(nFlag);
                Long l = (Long) n3_2.x.a();
                // getClass throws NullPointerException if the flag returned null. Together with
                // the unboxing in case 3, this means no numeric or Boolean case ever returns null.
                l.getClass();
                return l;
            case 1:
                // Cases 1 and 2 read the same holder type but different static flags, one Boolean
                // and one Double.
                j4_2 jFlag = (j4_2) ((g4_2) h4_2.B.get());
                Objects.requireNonNull(jFlag);
                Boolean b = (Boolean) j4_2.a.a();
                b.getClass();
                return b;
            case 2:
                j4_2 jFlag2 = (j4_2) ((g4_2) h4_2.B.get());
                Objects.requireNonNull(jFlag2);
                Double d = (Double) j4_2.b.a();
                d.getClass();
                return d;
            case 3:
                n3_2 nFlag2 = (n3_2) ((k3_2) l3_2.B.get());
                Objects.requireNonNull(nFlag2);
                // The cast narrows the long to int and keeps the low 32 bits: 4294967297L becomes
                // 1, and 2147483648L becomes -2147483648.
                return (int) ((Long) n3_2.n.a()).longValue();
            case 4:
                // Cases 0 and 3 to 9 all go through the same holder type. They differ only in
                // which static flag is read and how its value is typed.
                n3_2 nFlag3 = (n3_2) ((k3_2) l3_2.B.get());
                Objects.requireNonNull(nFlag3);
                Long l2 = (Long) n3_2.E.a();
                l2.getClass();
                return l2;
            case 5:
                n3_2 nFlag4 = (n3_2) ((k3_2) l3_2.B.get());
                Objects.requireNonNull(nFlag4);
                Long l3 = (Long) n3_2.F.a();
                l3.getClass();
                return l3;
            case 6:
                n3_2 nFlag5 = (n3_2) ((k3_2) l3_2.B.get());
                Objects.requireNonNull(nFlag5);
                // The String cases skip the getClass check, so a null flag value is returned as it
                // is.
                return (String) n3_2.A.a();
            case 7:
                n3_2 nFlag6 = (n3_2) ((k3_2) l3_2.B.get());
                Objects.requireNonNull(nFlag6);
                return (String) n3_2.B.a();
            case 8:
                n3_2 nFlag7 = (n3_2) ((k3_2) l3_2.B.get());
                Objects.requireNonNull(nFlag7);
                return (String) n3_2.i.a();
            case 9:
                n3_2 nFlag8 = (n3_2) ((k3_2) l3_2.B.get());
                Objects.requireNonNull(nFlag8);
                return (String) n3_2.C.a();
            case 10:
                // From case 10 on, holder chains vary. Cases 12 and 13, 14 and 15, 17 and 20, and
                // 19 and 21 each share a holder type and differ only in the static flag read.
                M3 mFlag = (M3) ((N3_2) K3_2.B.get());
                Objects.requireNonNull(mFlag);
                Boolean b2 = (Boolean) M3.c.a();
                b2.getClass();
                return b2;
            case 11:
                e4_2 eFlag = (e4_2) ((f4_2) c4_2.B.get());
                Objects.requireNonNull(eFlag);
                Boolean b3 = (Boolean) e4_2.a.a();
                b3.getClass();
                return b3;
            case 12:
                G3_2 gFlag = (G3_2) ((H3_2) E3_2.B.get());
                Objects.requireNonNull(gFlag);
                Boolean b4 = (Boolean) G3_2.a.a();
                b4.getClass();
                return b4;
            case 13:
                G3_2 gFlag2 = (G3_2) ((H3_2) E3_2.B.get());
                Objects.requireNonNull(gFlag2);
                Boolean b5 = (Boolean) G3_2.b.a();
                b5.getClass();
                return b5;
            case 14:
                H4_2 hFlag = (H4_2) ((E4_2) F4_2.B.get());
                Objects.requireNonNull(hFlag);
                Boolean b6 = (Boolean) H4_2.b.a();
                b6.getClass();
                return b6;
            case 15:
                H4_2 hFlag2 = (H4_2) ((E4_2) F4_2.B.get());
                Objects.requireNonNull(hFlag2);
                Boolean b7 = (Boolean) H4_2.a.a();
                b7.getClass();
                return b7;
            case 16:
                w4_2 wFlag = (w4_2) ((x4_2) u4.B.get());
                Objects.requireNonNull(wFlag);
                Boolean b8 = (Boolean) w4_2.a.a();
                b8.getClass();
                return b8;
            case 17:
                u3_2 uFlag = (u3_2) ((v3_2) s3_2.B.get());
                Objects.requireNonNull(uFlag);
                Boolean b9 = (Boolean) u3_2.a.a();
                b9.getClass();
                return b9;
            case 18:
                v4_2 vFlag = (v4_2) ((s4_2) t4_2.B.get());
                Objects.requireNonNull(vFlag);
                Boolean b10 = (Boolean) v4_2.a.a();
                b10.getClass();
                return b10;
            case 19:
                p4_2 pFlag = (p4_2) ((m4_2) n4_2.B.get());
                Objects.requireNonNull(pFlag);
                Boolean b11 = (Boolean) p4_2.e.a();
                b11.getClass();
                return b11;
            case 20:
                u3_2 uFlag2 = (u3_2) ((v3_2) s3_2.B.get());
                Objects.requireNonNull(uFlag2);
                Boolean b12 = (Boolean) u3_2.b.a();
                b12.getClass();
                return b12;
            case 21:
                p4_2 pFlag2 = (p4_2) ((m4_2) n4_2.B.get());
                Objects.requireNonNull(pFlag2);
                Boolean b13 = (Boolean) p4_2.c.a();
                b13.getClass();
                return b13;
            case 22:
                C4_2 cFlag = (C4_2) ((D4_2) A4_2.B.get());
                Objects.requireNonNull(cFlag);
                Boolean b14 = (Boolean) C4_2.b.a();
                b14.getClass();
                return b14;
            default:
                // The default covers every code not listed, such as 23, 29 or -1, and reads a
                // Boolean flag.
                F3 fFlag = (F3) ((C3_2) D3_2.B.get());
                Objects.requireNonNull(fFlag);
                Boolean b15 = (Boolean) F3.c.a();
                b15.getClass();
                return b15;
        }
    }

    /**
     * Ignores the requested class and always returns a new PlainViewModel.
     */
    public androidx.lifecycle.a0_2 b(Class cls) {
        return new PlainViewModel();
    }

    @Override // androidx.lifecycle.b0_2
    public androidx.lifecycle.a0_2 c(TypeToken typeToken, CreationData extras) {
        return FactoryDefaults.create(this, typeToken, extras);
    }

    @Override // androidx.lifecycle.b0_2
    public androidx.lifecycle.a0_2 i(Class cls, CreationData extras) {
        // extras must be non-null even though b never uses it. The check runs before any model is
        // created.
        ParamChecks.checkNotNull(extras, "extras");
        return b(cls);
    }

    @Override // providers.ValueProvider
    public final Object get() {
        // Returns the same constant for every type value.
        return "com.google.android.datatransport.events";
    }

    @Override // profiling.DiagnosticsListener
    public final void logProfileCompressed() {
        // Logs at debug level only and takes no input, unlike reportResult, which has an error
        // path.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override // profiling.DiagnosticsListener
    public final void reportResult(int i, Object obj) {
        String str;
        // Codes 1 to 8, 10 and 11 map to named labels. Any other code, such as 0 or 9, gets an
        // empty label that is still logged at debug level.
        switch (i) {
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 go to the error log with obj as the throwable. For those codes obj must
        // be a Throwable or null, or the cast throws ClassCastException. Every other code ignores
        // obj.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
    }
}
