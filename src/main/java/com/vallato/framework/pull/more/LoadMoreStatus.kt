/*
 * Names the four states of a load-more operation: complete, loading, failed and end.
 */
package com.vallato.framework.pull.more

enum class LoadMoreStatus {

    Complete,
    Loading,
    Fail,
    End
}
