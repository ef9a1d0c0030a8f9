/*
 * A Glide transformation that rounds all four corners of a loaded bitmap by a fixed pixel radius.
 * The radius feeds the disk cache key, equals and hashCode alike, so cached results are matched
 * only to the same radius.
 */
package com.vallato.framework.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * 圆角处理，四个角使用同一半径（像素）
 */
class RoundedCornersTransformation(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // outWidth and outHeight are not used, so the bitmap keeps its size. The pool is passed so
        // roundedCorners can draw into a bitmap taken from it.
        return TransformationUtils.roundedCorners(pool, toTransform, radius)
    }

    /**
     * The radius is part of the cache key, so images cached with another radius are not reused.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Four big-endian bytes, the ByteBuffer default, written after the class id bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
    }

    override fun equals(other: Any?): Boolean {
        // Equality depends only on the radius, matching the disk key.
        return other is RoundedCornersTransformation && other.radius == radius
    }

    override fun hashCode(): Int {
        // Equal radii give equal hashes, as equals requires.
        return ID.hashCode() + radius * 31
    }

    companion object {
        private const val ID = "com.vallato.framework.image.RoundedCornersTransformation"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
