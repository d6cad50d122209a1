package com.caldetra.fastcharge.event;

/**
 * 分润设置提交成功，关闭页面
 */
public final class ActivityFinishEvent {

    public int type;

    /**
     * Always type 0, which closes the screen.
     */
    public ActivityFinishEvent() {
        this.type = 0;
    }
}
