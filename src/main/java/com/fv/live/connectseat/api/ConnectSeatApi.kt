/*
 * Declares an interface with no members, so it defines no requests.
 */
package com.fv.live.connectseat.api

interface ConnectSeatApi {
}
