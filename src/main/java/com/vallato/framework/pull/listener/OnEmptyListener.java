package com.vallato.framework.pull.listener;

public interface OnEmptyListener {

    /**
     * The flag reports whether the data set is now empty or not.
     */
    void onEmpty(boolean isEmpty);
}
