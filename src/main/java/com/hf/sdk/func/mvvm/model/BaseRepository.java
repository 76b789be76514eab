/*
 * Empty base type that bounds the repository parameter of the view models.
 */
package com.hf.sdk.func.mvvm.model;

public class BaseRepository {
}
