// Stand-in for the SUD mini-game SDK's init parameters (SudInitSDKParamModel): a plain data holder.
package tech.sud.gip.core;

import android.content.Context;

public class SudInitSDKParamModel {
    public Context context;
    public String appId;
    public String appKey;
    public boolean isTestEnv;
    public String userId;
}
