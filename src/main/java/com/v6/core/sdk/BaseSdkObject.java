/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.v6.core.sdk;

public abstract class BaseSdkObject {
}
