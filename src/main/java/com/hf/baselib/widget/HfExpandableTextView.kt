package com.hf.baselib.widget

//define EXPAND_TYPE
const val EXPAND_TYPE_DEFAULT = 0
/**
 * Default and layout share the value 0, so the two cannot be told apart.
 */
const val EXPAND_TYPE_LAYOUT = 0
const val EXPAND_TYPE_POPUP = 1

const val ELLIPSIZE_TEXT_LENGTH_MULTIPLIER = 2.0


/**
 * Kotlin extension for providing only set fun
 */
fun HfExpandableTextView.readMoreText(readMore: String) = setReadMoreText(readMore)
fun HfExpandableTextView.readLessText(readLess: String) = setReadLessText(readLess)
