/*
 * Parameter type with no fields, used by DefaultRouterExecutor as its RouterParam.
 */
package com.mh.routersys

class EmptyRouterParam : RouterParam() {
}
