/*
 * Declares an abstract class with no members, state or behaviour.
 */
package com.hf.baselib.utils;

public abstract class EmptyUtilBaseC {
}
