// Stand-in for the Easemob (Hyphenate) chat SDK, written from this app's calls; no chat server can be had here.
package com.hyphenate.chat;

/**
 * 初始化选项，只保存调用方设置的值。
 */
public class EMOptions {
    private boolean acceptInvitationAlways = true;
    private boolean autoTransferMessageAttachments = true;
    private boolean autoDownloadThumbnail = true;

    public boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public boolean getAutoTransferMessageAttachments() {
        return autoTransferMessageAttachments;
    }

    public void setAutoTransferMessageAttachments(boolean value) {
        autoTransferMessageAttachments = value;
    }

    public boolean getAutoDownloadThumbnail() {
        return autoDownloadThumbnail;
    }

    public void setAutoDownloadThumbnail(boolean value) {
        autoDownloadThumbnail = value;
    }
}
