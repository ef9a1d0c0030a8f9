// Stand-in for the Luban image compression library (top.zibin.luban), which is not on Maven
// Central: decides by path whether a file is compressed at all.
package top.zibin.luban;

/**
 * Luban calls it with the absolute path before the size check, and false returns the file itself.
 */
public interface CompressionPredicate {

    /** True to compress the file at path, false to hand it back unchanged. */
    boolean apply(String path);
}
