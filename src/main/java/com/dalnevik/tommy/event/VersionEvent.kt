/*
 * Carries a single mutable flag, update, to whoever receives it.
 */
package com.dalnevik.tommy.event

class VersionEvent (
    var update: Boolean
)
