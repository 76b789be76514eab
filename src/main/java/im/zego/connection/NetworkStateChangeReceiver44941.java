/*
 * Watches connectivity broadcasts and pushes the active network's type code, a VPN flag and its
 * text description to native code through onNetTypeChanged, tagged with the pointer stored by
 * setThis. init stores the context, registers for CONNECTIVITY_CHANGE and reports once; onReceive
 * and checkCurrentNetType repeat the report; uninit unregisters and nulls the context, after which
 * CheckNotify returns at once. setThis should run before init, since init already reports with
 * whatever pointer is stored.
 */
package im.zego.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class NetworkStateChangeReceiver44941 extends BroadcastReceiver {
    public long nativePointer;
    public Context context;
    public TelephonyManager telephonyManager;
    public Intent intent = new Intent();
    public int cellSignalDbm = 0;
    public int cellSignalLevel = 0;

    /**
     * Synchronized like init, uninit and onReceive, so uninit cannot clear the context while a
     * report is being built.
     */
    public synchronized void CheckNotify() {
        NetworkInfo networkInfo;
        Context context = this.context;
        if (context == null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        boolean vpn = false;
        if (connectivityManager == null) {
            networkInfo = null;
        } else {
            networkInfo = connectivityManager.getActiveNetworkInfo();
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                // transport 4 is a VPN
                vpn = networkCapabilities != null && networkCapabilities.hasTransport(4);
            }
        }
        String description = "";
        int netType = 0;
        // With no ConnectivityManager or no active network the report carries type 0 and an empty
        // description; getNetworkType never returns 0, so 0 only ever means no network.
        if (networkInfo != null) {
            description = networkInfo.toString();
            netType = getNetworkType(networkInfo);
        }
        onNetTypeChanged(this.nativePointer, netType, vpn ? 1 : 0, description);
    }

    // Maps the Android network type and mobile subtype to the native layer's network type code.
    public final int getNetworkType(NetworkInfo networkInfo) {
        // Type 0 (ConnectivityManager.TYPE_MOBILE) is bucketed by subtype below; type 1
        // (TYPE_WIFI) gives 2, type 9 (TYPE_ETHERNET) gives 1, and any other type gives 32, e.g.
        // type 7 returns 32.
        int type = networkInfo.getType();
        if (type != 0) {
            if (type != 1) {
                return type != 9 ? 32 : 1;
            }
            return 2;
        }
        // Mobile subtypes fall into groups returning 3 to 6; e.g. subtype 13 returns 5 and subtype
        // 20 returns 6, while a subtype not listed returns 32, the same code as an unknown type.
        switch (networkInfo.getSubtype()) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
            case 16:
                return 3;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
                return 4;
            case 13:
            case 18:
                return 5;
            case 20:
                return 6;
            default:
                return 32;
        }
    }

    public static native void onNetTypeChanged(long nativePointer, int netType, int isVpn, String description);

    public void checkCurrentNetType() {
        CheckNotify();
    }

    public int getCellSignalDbm() {
        return this.cellSignalDbm;
    }

    public int getCellSignalLevel() {
        return this.cellSignalLevel;
    }

    public int getWifiSignalDbm() {
        WifiInfo connectionInfo;
        WifiManager wifiManager = (WifiManager) this.context.getSystemService("wifi");
        if (wifiManager == null || !wifiManager.isWifiEnabled() || (connectionInfo = wifiManager.getConnectionInfo()) == null) {
            return 0;
        }
        return connectionInfo.getRssi();
    }

    public int getWifiSignalLevel() {
        WifiInfo connectionInfo;
        WifiManager wifiManager = (WifiManager) this.context.getSystemService("wifi");
        if (wifiManager == null || !wifiManager.isWifiEnabled() || (connectionInfo = wifiManager.getConnectionInfo()) == null) {
            return 0;
        }
        // Buckets the RSSI into 5 levels, so the result is 0 to 4; 0 is also what comes back when
        // wifi is off or there is no connection info.
        return WifiManager.calculateSignalLevel(connectionInfo.getRssi(), 5);
    }

    public synchronized int init(Context context) {
        // The context is stored before the null check, so a null argument leaves the receiver
        // without a context and init returns -1.
        this.context = context;
        if (context == null) {
            return -1;
        }
        this.telephonyManager = (TelephonyManager) context.getSystemService("phone");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.context.registerReceiver(this, intentFilter);
        CheckNotify();
        return 0;
    }

    @Override // android.content.BroadcastReceiver
    public synchronized void onReceive(Context context, Intent intent) {
        CheckNotify();
    }

    public void setThis(long nativePointer) {
        this.nativePointer = nativePointer;
    }

    public synchronized int uninit() {
        Context context = this.context;
        if (context == null) {
            // Returns -1 when init never got a context or uninit already ran, so the receiver is
            // unregistered at most once per successful init.
            return -1;
        }
        context.unregisterReceiver(this);
        this.context = null;
        return 0;
    }
}
