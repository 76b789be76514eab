package com.fv.live.msg.custommsg;

/**
 * Abstract and empty. It serves only as a parameter type to select SystemPrivateMsg's Parcel
 * constructor, which receives null.
 */
public abstract class PrivateMsgCtorTag {
}
