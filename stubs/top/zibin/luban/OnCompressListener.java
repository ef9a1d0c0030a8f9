// Stand-in for the Luban image compression library (top.zibin.luban), which is not on Maven
// Central: the callback interface that Luban.Builder.launch() reports to, on the main thread.
package top.zibin.luban;

import java.io.File;

/**
 * For every loaded file, Luban calls onStart and then exactly one of onSuccess or onError, each on
 * the main thread.
 */
public interface OnCompressListener {

    /** Called before a file is compressed. */
    void onStart();

    /** Called with the compressed file, or the original one when it was not compressed. */
    void onSuccess(File file);

    /** Called when a file could not be read or written. */
    void onError(Throwable e);
}
