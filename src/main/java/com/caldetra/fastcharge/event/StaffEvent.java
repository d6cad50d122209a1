/*
 * Carries the staff list or a menu action code. list is set only by the list constructor, and the
 * int constructor leaves it null.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.MyStaffBean;

import java.util.List;

/**
 * 我的员工
 * 0：员工列表，1-7：操作菜单项
 */
public final class StaffEvent {

    public int code;
    public List<MyStaffBean> list;

    public StaffEvent(int code) {
        this.code = code;
    }

    /**
     * A list always gives code 0.
     */
    public StaffEvent(List<MyStaffBean> list) {
        this.code = 0;
        this.list = list;
    }
}
