// Stand-in for JVerification's init settings (JVerificationConfig): holds the app key.
package cn.jiguang.verifysdk.api;

public class JVerificationConfig {
    private String jAppKey;

    public void setjAppKey(String appKey) {
        jAppKey = appKey;
    }
}
