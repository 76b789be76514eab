// Stand-in for the SUD mini-game SDK's game-load parameters (SudLoadMGParamModel): a plain data holder.
package tech.sud.gip.core;

import android.app.Activity;

public class SudLoadMGParamModel {
    public Activity activity;
    public String userId;
    public String roomId;
    public String code;
    public long mgId;
    public String language;
}
