// Stand-in for the Luban image compression library (top.zibin.luban), which is not on Maven
// Central. It keeps the builder calls the app makes (with, load, ignoreBy, setTargetDir, filter,
// setCompressListener, launch) and compresses for real: the image is decoded with a power-of-two
// sample size, scaled so its longer side is at most MAX_SIDE pixels, then written as a JPEG into
// the target directory. Work runs on a background thread; callbacks arrive on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses each loaded file on its own thread and posts onStart, then onSuccess or onError, to
 * the main looper, so callbacks for several files can interleave. A 5000x3000 image over ignoreBy
 * KB is decoded at sample 2, because 5000/4 is below 1280, giving 2500x1500. It is then scaled by
 * 1280/2500 to 1280x768 and written as a JPEG at quality 60, while files rejected by the predicate
 * or at most ignoreBy KB come back unchanged.
 */
public class Luban {
    /** Longest side, in pixels, of a compressed image. */
    private static final int MAX_SIDE = 1280;
    /** JPEG quality of a compressed image. */
    private static final int QUALITY = 60;

    private final Context context;
    private final List<File> files;
    private final int ignoreSize;
    private final String targetDir;
    private final CompressionPredicate predicate;
    private final OnCompressListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        this.context = builder.context;
        this.files = builder.files;
        this.ignoreSize = builder.ignoreSize;
        this.targetDir = builder.targetDir;
        this.predicate = builder.predicate;
        this.listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        for (final File file : files) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onStart();
                        }
                    });
                    try {
                        final File result = compress(file);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onSuccess(result);
                            }
                        });
                    } catch (final Throwable e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onError(e);
                            }
                        });
                    }
                }
            }, "luban-compress").start();
        }
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Returns the original file when the predicate rejects it or it is no bigger than ignoreBy KB.
     */
    private File compress(File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("No image file: " + file);
        }
        if (predicate != null && !predicate.apply(file.getAbsolutePath())) {
            return file;
        }
        if (file.length() <= (long) ignoreSize * 1024) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        if (longSide <= 0) {
            throw new IOException("Not a decodable image: " + file);
        }
        // The largest power-of-two sample that still leaves the longer side at least MAX_SIDE.
        int sample = 1;
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(file, options);
        if (bitmap == null) {
            throw new IOException("Not a decodable image: " + file);
        }
        int decodedLong = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLong > MAX_SIDE) {
            float scale = (float) MAX_SIDE / decodedLong;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        File out = new File(getTargetDir(), "luban_" + System.currentTimeMillis() + "_"
                + Math.abs(file.getAbsolutePath().hashCode()) + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                throw new IOException("JPEG encoding failed: " + file);
            }
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /** The target directory, or the app's cache directory when none was given. */
    private File getTargetDir() throws IOException {
        File dir = TextUtils.isEmpty(targetDir) ? context.getCacheDir() : new File(targetDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return dir;
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreSize = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder load(List<File> list) {
            files.addAll(list);
            return this;
        }

        /** Files of at most size KB are handed back unchanged. */
        public Builder ignoreBy(int size) {
            this.ignoreSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every loaded file, each reported separately to the listener. */
        public void launch() {
            new Luban(this).launch();
        }
    }
}
