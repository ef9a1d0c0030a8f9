package com.vallato.framework.pull.diff;

/**
 * T is the item type that registered listeners receive in both lists.
 */
public interface DifferImp<T> {

    /**
     * Add a listener, which will be notified when a new list is submitted.
     */
    void addListListener(ListChangeListener<T> listener);
}
