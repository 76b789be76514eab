/*
 * Process-wide singleton holding ad display settings copied from the server response: a popup
 * switch, a maximum active-day count, the verB popup plan flag, per-room-type group popup counts
 * and per-position chartlet carousel times. Until anything is set, readers return defaults: true
 * for the switch, 0 for counts, false for verB and a per-position carousel time.
 */
package com.fv.live.adsystem.ui.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fv.live.adsystem.ui.bean.GetActivitiesBean;
import com.hf.baselibcore.hflog.HFLog;

import java.util.ArrayList;
import java.util.HashMap;

public class AdsConfig {

  private boolean allowShowPop = true;

  private static volatile AdsConfig instance;
  private int activeDayMax = 0;

  private boolean verB;
  private HashMap groupPopNum;
  private HashMap chartletCarouselTimes;

  public static AdsConfig getInstance() {
    if (instance == null) {
      synchronized (AdsConfig.class) {
        if (instance == null) {
          instance = new AdsConfig();
        }
      }
    }
    return instance;
  }

  private AdsConfig() {
    initChartletTimes();
  }

  /**
   * Fallback time in seconds is 30 for room_mid_bottom and 10 for every other position, including
   * null or empty ones.
   */
  private int getDefaultCarouselTime(String position) {
    int defTime = 10;
    if (!TextUtils.isEmpty(position)) {
      switch (position) {
        case "room_left_top":
        case "index_right_bottom":
        case "room_right_top_2":
        case "room_free":
        case "room_right_bottom":
        case "room_right_top":
        case "room_right_bottom_2":
          defTime = 10;
          break;
        case "room_mid_bottom":
          defTime = 30;
          break;
        default:
          break;
      }
    }
    return defTime;
  }

  private void initChartletTimes() {
    chartletCarouselTimes = new HashMap();
  }

  public int getActiveDayMax() {
    return activeDayMax;
  }

  /**
   * 小图标轮播时间
   *
   * @param position
   * @return carousel time in milliseconds
   */
  public int getChartletCarouseTimeByPosition(String position) {
    // Example: room_mid_bottom with no server entry gives 30 × 1000 = 30000 ms, and a configured 5
    // gives 5000 ms. A negative configured value falls back to the default, while 0 is accepted
    // and yields 0 ms.
    int defTime = getDefaultCarouselTime(position);
    if (chartletCarouselTimes != null) {
      Integer aInt = (Integer) chartletCarouselTimes.get(position);
      if (aInt != null && aInt.intValue() >= 0) {
        defTime = aInt.intValue();
      }
    }
    return defTime * 1000;
  }

  public int getGroupNum(@NonNull String roomType) {
    if (TextUtils.isEmpty(roomType)) return 0;
    if (groupPopNum != null) {
      Integer integer = (Integer) groupPopNum.get(roomType);
      if (integer != null) {
        return integer.intValue();
      }
    }
    return 0;
  }

  public boolean isAllowShowPop() {
    return allowShowPop;
  }

  public boolean isVerB() {
    return verB;
  }

  public void setActiveDayMax(int activeDayMax) {
    this.activeDayMax = activeDayMax;
  }

  public void setAllowShowPop(boolean allowShowPop) {
    this.allowShowPop = allowShowPop;
  }

  /**
   * Entries merge into the existing map, so a later entry for the same position overwrites an
   * earlier one. A second value that fails to parse, including null, skips only that entry.
   */
  public void setChartletCarouselConfig(@NonNull ArrayList<GetActivitiesBean.ChartletCarouselConfig> carouselConfigList) {
    for (GetActivitiesBean.ChartletCarouselConfig config : carouselConfigList) {
      if (config != null) {
        try {
          String postion = config.getPosition();
          Integer time = Integer.parseInt(config.getSecond());
          chartletCarouselTimes.put(postion, time);
        }catch (NumberFormatException e){
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Keeps the given map itself as the lookup table; a null argument leaves the previous table in
   * place.
   */
  public void setGroupPopNumConfig(HashMap<String, Integer> groupPopNum) {
    if (groupPopNum != null) {
      this.groupPopNum = groupPopNum;
    }
  }

  public void setVerB(String popupPlan) {
    HFLog.dToFile("AdsConfig", "setVerB popPlay = " + popupPlan);
    // True only for the exact string "2"; null or any other value turns the flag off.
    verB = TextUtils.equals("2", popupPlan);
  }
}
