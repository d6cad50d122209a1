/*
 * Forwards option requests straight to an AuditModelImpl it creates itself; results travel by
 * event bus, not by return value.
 */
package com.caldetra.fastcharge.home.freeAccount.freeAccountAudit.presenter;

import com.caldetra.fastcharge.home.freeAccount.freeAccountAudit.model.AuditModel;
import com.caldetra.fastcharge.home.freeAccount.freeAccountAudit.model.AuditModelImpl;

public final class AuditPresenterImpl implements AuditPresenter{

    private AuditModel model;

    public AuditPresenterImpl() {
        model = new AuditModelImpl();
    }

    @Override
    public void loadAuditOptions() {
        model.loadAuditOptions();
    }

}
