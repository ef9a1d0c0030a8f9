package com.vallato.framework.weight;

/**
 * It declares no fields or methods, so it carries no state.
 */
public class asd {
}
