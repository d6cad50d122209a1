/*
 * Presenter contract the audit screen calls to request its option list.
 */
package com.caldetra.fastcharge.home.freeAccount.freeAccountAudit.presenter;

public interface AuditPresenter {
    void loadAuditOptions();
}
