/*
 * Stand-in for the ByteDance attribution SDK (com.bytedance.applog), which no registry here serves.
 * The settings handed to AppLog.init; they are only recorded.
 */
package com.bytedance.applog;

/**
 * Keeps the aid and channel fixed from construction and each other setting as last set (0 or false
 * until set), all readable through getters and toString.
 */
public class InitConfig {
    private final String aid;
    private final String channel;
    private int uriConfig;
    private boolean oaidEnabled;
    private boolean logEnable;
    private boolean autoTrackEnabled;
    private boolean deferredALinkEnabled;
    private boolean autoStart;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) { this.uriConfig = uriConfig; }

    public void setOaidEnabled(boolean enabled) { this.oaidEnabled = enabled; }

    public void setLogEnable(boolean enabled) { this.logEnable = enabled; }

    public void setAutoTrackEnabled(boolean enabled) { this.autoTrackEnabled = enabled; }

    public void enableDeferredALink() { this.deferredALinkEnabled = true; }

    public void setAutoStart(boolean autoStart) { this.autoStart = autoStart; }

    public String getAid() { return aid; }

    public String getChannel() { return channel; }

    public int getUriConfig() { return uriConfig; }

    public boolean isOaidEnabled() { return oaidEnabled; }

    public boolean isLogEnable() { return logEnable; }

    public boolean isAutoTrackEnabled() { return autoTrackEnabled; }

    public boolean isDeferredALinkEnabled() { return deferredALinkEnabled; }

    public boolean isAutoStart() { return autoStart; }

    @Override
    public String toString() {
        return "InitConfig{aid=" + aid + ", channel=" + channel + ", uriConfig=" + uriConfig + ", oaidEnabled="
                + oaidEnabled + ", logEnable=" + logEnable + ", autoTrack=" + autoTrackEnabled + ", deferredALink="
                + deferredALinkEnabled + ", autoStart=" + autoStart + "}";
    }
}
