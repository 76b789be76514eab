/*
 * Empty class with no members; only its type exists.
 */
package com.v6.core.sdk;

public class RadioPlaceholder {
}
