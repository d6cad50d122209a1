package com.caldetra.fastcharge.event;

/**
 * 线充资费修改成功，关闭页面
 */
public final class RefreshEvent {

    public int status;

    /**
     * Always status 0, which closes the screen.
     */
    public RefreshEvent() {
        this.status = 0;
    }
}
