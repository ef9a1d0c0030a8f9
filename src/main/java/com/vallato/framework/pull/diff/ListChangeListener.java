package com.vallato.framework.pull.diff;

import java.util.List;

/**
 * Gets both lists in one call so old and new contents can be compared.
 */
public interface ListChangeListener<T> {

    /**
     * Called after a new list is set, with the previous list passed as
     * first argument, and the new list passed as the second argument.
     *
     * @param previousList The previous list
     * @param currentList The new list
     */
    void onCurrentListChanged(List<T> previousList, List<T> currentList);
}
