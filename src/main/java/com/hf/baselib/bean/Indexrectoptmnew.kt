/*
 * Declares an empty class with no properties, constructor parameters or behaviour.
 */
package com.hf.baselib.bean

class Indexrectoptmnew
