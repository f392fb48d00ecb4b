/*
 * Writes a file in a subdirectory of the app's private files directory and returns it. It creates
 * the directory, optionally empties it, creates the file, lets the writer fill the stream and then
 * closes the stream. Any failure, checked or not, propagates unchanged out of invoke.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.FileOutputStream;

public final class WriteFileAction extends Lambda<Object> implements Function0<Object> {
   public final Context context;
   public final String dirName;
   public final boolean clearExisting;
   public final String fileName;
   public final Function1 writer;

   public WriteFileAction(Context context, String dirName, boolean clearExisting, String fileName, Function1 writer) {
      super(0);
      this.context = context;
      this.dirName = dirName;
      this.clearExisting = clearExisting;
      this.fileName = fileName;
      this.writer = writer;
   }

   @Override
   public final Object invoke() {
      try {
         File dir = new File(this.context.getFilesDir(), this.dirName);
         // mkdir creates only one level and its result is ignored, so an existing directory is
         // simply reused.
         dir.mkdir();
         if (this.clearExisting) {
            // listFiles returns null when dir is not a readable directory, which skips the
            // clearing. File.delete does not remove non-empty subdirectories, and its return value
            // is not checked.
            File[] files = dir.listFiles();
            if (files != null) {
               for (File existing : files) {
                  existing.delete();
               }
            }
         }

         File target = new File(dir, this.fileName);
         target.createNewFile();
         // createNewFile leaves an existing file in place, and this stream then truncates it, so
         // the writer always starts from an empty file.
         FileOutputStream out = new FileOutputStream(target);
         Function1 writer = this.writer;

         try {
            writer.invoke(out);
         } catch (Throwable error) {
            // The writer's error is rethrown after closeFinally closes the stream, and any failure
            // on close is attached to that error as suppressed instead of replacing it.
            try {
               throw error;
            } finally {
               CloseableKt.closeFinally(out, error);
            }
         }
         // On success the stream is closed here, and the file is returned only after that close.
         CloseableKt.closeFinally(out, null);
         return target;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
