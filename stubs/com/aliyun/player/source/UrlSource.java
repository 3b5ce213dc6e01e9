// Stand-in for the Aliyun player SDK (AliPlayer + AlivcPlayerExpand), written from this app's calls;
// nothing is decoded or rendered here.
package com.aliyun.player.source;

/**
 * 普通地址源。
 */
public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
