/*
 * Loads images into an ImageView through Glide from a local file path, a drawable resource id or a
 * URL string, with optional circle or rounded-corner cropping and an error drawable. getInstance
 * lazily creates one shared object, and every load method adjusts that object's single options
 * field before applying it to the request. No method resets those options, so settings such as an
 * error image, circle crop or disabled disk cache left by one call are not undone by later calls
 * on the same object.
 */
package com.vallato.frame.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 图片加载工具类
 * <p>
 * 图片加载时调用
 */
public class ImageShowUtils {
    /**
     * Created on the first getInstance call; the constructor is public, so other objects with
     * their own options can also exist.
     */
    public static ImageShowUtils instance;

    public static int draw;
    /**
     * Starts with the memory cache skipped and automatic disk caching; setPlaceholder and setError
     * change it for all later loads through this object.
     */
    private RequestOptions options;
    private static float shrink = 0.5f;

    public static ImageShowUtils getInstance() {
        if (instance == null) {
            instance = new ImageShowUtils();
        }
        return instance;
    }

    /**
     * 设置默认图片
     */
    public void setPlaceholder(int resID) {
        options.placeholder(resID);
    }

    /**
     * 设置失败图片
     */
    public void setError(int resID) {
        options.error(resID);
    }

    public ImageShowUtils() {
        options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * 加载本地图片
     */
    public void displayFileImage(String path, ImageView iv) {
        options.dontTransform();
        // File and resource loads turn disk caching off, while URL loads set no strategy of their
        // own.
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(iv.getContext())
                .load(new File(path))
                .apply(options)
                .into(iv);
    }

    public void displayResource(int drawerResource, ImageView iv) {
        options.dontTransform();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(iv.getContext())
                .load(drawerResource)
                .apply(options)
                .into(iv);
    }

    /**
     * 加载本地图片
     */
    public void displayFileImage(String path, ImageView iv, int failureImage) {
        options.dontTransform();
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        // The failure drawable given here takes the place of any error image set earlier,
        // including one from setError.
        options.error(failureImage);
        Glide.with(iv.getContext())
                .load(new File(path))
                .apply(options)
                .into(iv);
    }

    /**
     * 加载网络图片
     */
    public void loadPicture(String url, ImageView iv) {
        options.dontTransform();
        Glide.with(iv.getContext())
                .load(url)
                .apply(options)
                .into(iv);
    }

    /**
     * 加载网络图片
     */
    public void loadPicture(String url, ImageView iv, int failureImage) {
        options.dontTransform();
        options.error(failureImage);
        Glide.with(iv.getContext())
                .load(url)
                .apply(options)
                .into(iv);
    }


    /**
     * 加载网络圆形图片
     */
    public void loadCirclePicture(String url, ImageView iv) {
        options.dontTransform();
        // dontTransform is called first and circleCrop after it, so the circle crop is the
        // transform set for this request.
        options.circleCrop();
        Glide.with(iv.getContext())
                .load(url)
                .apply(options)
                .into(iv);
    }

    /**
     * 加载网络圆形图片
     */
    public void loadCirclePicture(String url, ImageView iv, int failureImage) {
        options.dontTransform();
        options.error(failureImage).circleCrop();
        Glide.with(iv.getContext())
                .load(url)
                .apply(options)
                .into(iv);
    }

    /**
     * 加载网络圆角图
     *
     * @param corner 圆角大小
     */
    public void loadRoundedPicture(String url, ImageView iv, int corner) {
        options.dontTransform();
        // corner goes unchanged to RoundedCornersTransformation, after dontTransform, just as
        // circleCrop does in the circle loaders.
        options.transform(new RoundedCornersTransformation(corner));

        Glide.with(iv.getContext())
                .load(url)
                .apply(options)
                .into(iv);
    }

    /**
     * 加载网络圆角图
     *
     * @param corner 圆角大小
     */
    public void loadRoundedPicture(String url, ImageView iv, int corner, int failureImage) {
        options.dontTransform();
        options.error(failureImage)
                .transform(new RoundedCornersTransformation(corner));
        Glide.with(iv.getContext())
                .load(url)
                .apply(options)
                .into(iv);
    }

}
