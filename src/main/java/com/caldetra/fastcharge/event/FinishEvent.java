package com.caldetra.fastcharge.event;

/**
 * 修改代理商设置成功，关闭页面
 */
public final class FinishEvent {

    public int type;

    /**
     * Always type 0, which closes the screen.
     */
    public FinishEvent() {
        this.type = 0;
    }
}
