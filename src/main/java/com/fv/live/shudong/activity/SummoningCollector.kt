package com.fv.live.shudong.activity

import com.fv.live.shudong.adapter.ShuDongDetailSectionAdapter

import kotlinx.coroutines.flow.FlowCollector

/** Forwards each emitted summoning state to the section adapter. */
class SummoningCollector(private val adapter: ShuDongDetailSectionAdapter) :
  FlowCollector<Boolean> {
  /**
   * Every emitted value, repeats included, is passed on; nothing is filtered here.
   */
  override suspend fun emit(value: Boolean) {
    adapter.updateSummoning(value)
  }
}
