/*
 * Model contract: one call that produces the audit screen's option list.
 */
package com.caldetra.fastcharge.home.freeAccount.freeAccountAudit.model;

public interface AuditModel {
    void loadAuditOptions();
}
