/*
 * Payload-free marker class; receivers can only react to its type.
 */
package com.dalnevik.tommy.event

class PermissionEvent
