package app.ui;

import java.io.OutputStream;
import java.util.regex.Pattern;

/* The search of a record's literal (any variant but 0) waits on app.di's DispatchLambda and the
   renamed Kotlin sequence and regex classes:
import app.dict.ShareMapper;
import app.dict.ShareRecord;
import app.di.DispatchLambda;
import kotlin.jvm.functions.Function1;
import sequences.FlowMapper;
import text.Charsets;
import text.RegexMatchTransform;
import text.RegexMatcher;
import core.KotlinUnit;
import valnodex.KotlinChecks;
*/
import kotlin.jvm.internal.Lambda;
import valnodex.PatternHolder;

/**
 * Variant 0 writes the text to a stream; any other variant searches the text for a record's literal.
 */
public final class ShareFileAction extends Lambda implements kotlin.jvm.functions.Function1 {
   public final int variant;
   public final String text;

   public ShareFileAction(String text, int variant) {
      super(1);
      this.variant = variant;
      this.text = text;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         switch (this.variant) {
            case 0:
               {
                  OutputStream stream = (OutputStream) value;
                  kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stream, "$this$shareAsFile");
                  // Always written as UTF-8, whatever the platform default charset.
                  byte[] bytes = this.text.getBytes(kotlin.text.Charsets.UTF_8);
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                  stream.write(bytes);
                  return kotlin.Unit.INSTANCE;
               }
            /* Waits on app.di's DispatchLambda and the renamed Kotlin sequence and regex classes:
            default:
               {
                  ShareRecord record = (ShareRecord) value;
                  KotlinChecks.checkNotNullParameter(record, "rec");
                  // Quoted so the literal matches as plain text and regex metacharacters in it
                  // have no effect.
                  String quoted = Pattern.quote(record.literal);
                  KotlinChecks.checkNotNullExpressionValue(quoted, "quote(...)");
                  // 66 is CASE_INSENSITIVE (2) plus UNICODE_CASE (64), so matching ignores case
                  // beyond ASCII as well.
                  Pattern pattern = Pattern.compile(quoted, 66);
                  KotlinChecks.checkNotNullExpressionValue(pattern, "compile(...)");
                  PatternHolder holder = new PatternHolder(pattern);
                  String input = this.text;
                  KotlinChecks.checkNotNullParameter(input, "input");
                  if (input.length() < 0) {
                     String message = "Start index out of bounds: 0, input length: " + input.length();
                     throw new IndexOutOfBoundsException(message);
                  }
                  // Matching starts at offset 0 of the whole text.
                  RegexMatcher matcher = new RegexMatcher(holder, input, 0);
                  RegexMatchTransform transform = RegexMatchTransform.INSTANCE;
                  // Three FlowMapper stages over the matches: transform each match, apply
                  // ShareMapper, then the dispatch bound to this record.
                  FlowMapper matches = new FlowMapper(2, transform, matcher);
                  ShareMapper mapper = ShareMapper.INSTANCE;
                  FlowMapper mapped = new FlowMapper(1, mapper, matches);
                  DispatchLambda dispatch = new DispatchLambda(10, record);
                  return new FlowMapper(1, dispatch, mapped);
               }
            */
            default:
               throw new UnsupportedOperationException("ShareFileAction variant " + this.variant);
         }
      } catch (Throwable thrown) {
         // Rethrows checked exceptions, such as IOException from write, without wrapping or
         // declaring them.
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
